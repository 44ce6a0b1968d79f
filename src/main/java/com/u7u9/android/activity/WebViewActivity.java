package com.u7u9.android.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.u7u9.android.R;
import com.u7u9.android.base.WebViewBaseActivity;

/**
 * Web page screen: opens the URL from extra KEY_URL (or the default page) in an AgentWeb view.
 */
public class WebViewActivity extends WebViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getLayoutId, so subclasses can swap it as long as web_view_root is
        // kept.
        setContentView(getLayoutId());
        // getUrl is read only once here, so subclasses override it to pick the page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.web_view_root), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    /**
     * The layout must hold a FrameLayout web_view_root for the web view.
     */
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
