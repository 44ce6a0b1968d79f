// Stand-in for the youxiao SSP ad SDK's AdClient (com.youxiao.ssp.ad, not served on Maven Central):
// banner requests put a local placeholder in place of a served ad.
package com.youxiao.ssp.ad.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

/**
 * Shows banner ads: each request fills its container with a grey 50dp placeholder naming the ad id.
 */
public class AdClient {

    private final Activity mActivity;

    public AdClient(Activity activity) {
        mActivity = activity;
    }

    public void requestBannerAd(ViewGroup container, String adId, AdLoadAdapter listener) {
        TextView banner = new TextView(mActivity);
        banner.setText("广告 " + adId);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.DKGRAY);
        int height = Math.round(50 * mActivity.getResources().getDisplayMetrics().density);
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listener.onAdLoad(new SSPAd(adId));
    }
}
