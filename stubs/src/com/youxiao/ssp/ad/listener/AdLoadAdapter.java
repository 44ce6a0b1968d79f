// Stand-in for the youxiao SSP ad SDK's AdLoadAdapter (com.youxiao.ssp.ad, not served on Maven
// Central): the ad load callbacks our screens override.
package com.youxiao.ssp.ad.listener;

import com.youxiao.ssp.ad.bean.SSPAd;

/**
 * Ad load callbacks with empty defaults.
 */
public class AdLoadAdapter {

    public void onError(int code, String msg) {
    }

    public void onAdLoad(SSPAd ad) {
    }
}
