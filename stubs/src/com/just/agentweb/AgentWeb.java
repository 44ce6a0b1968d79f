// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): a plain
// android.webkit.WebView put into a parent view, with the builder chain and accessors our web
// screens call.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * A WebView hosted in a parent view, built through {@link Builder}.
 */
public class AgentWeb {

    private final WebView mWebView;
    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle();

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public AgentWebSettings getAgentWebSettings() {
        return mWebView::getSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /**
     * Back goes one page back when the WebView has history; every other case is left to the caller.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** Gives the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Gives the WebView's settings. */
    public interface AgentWebSettings {
        WebSettings getWebSettings();
    }

    /** Passes the host's lifecycle on to the WebView. */
    public class WebLifeCycle {

        /**
         * This stub only calls the WebView's own onPause and onResume, unlike AgentWeb, which also
         * calls pauseTimers and resumeTimers.
         */
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        /** Takes the WebView out of its parent and destroys it. */
        public void onDestroy() {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    /**
     * Collects the parent and clients, creates the WebView in createAgentWeb and loads the first
     * page in go.
     */
    public static class Builder {

        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private AgentWeb mAgentWeb;

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** No progress bar is drawn, so there is nothing to close. */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        /** Other apps are never opened: navigation stays with the WebViewClient. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** Unknown URL schemes are left to the WebViewClient. */
        public Builder interceptUnkownUrl() {
            return this;
        }

        /** Creates the WebView with JavaScript on and both clients, and adds it to the parent. */
        public Builder createAgentWeb() {
            WebView webView = new WebView(mParent.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(mWebChromeClient);
            webView.setWebViewClient(mWebViewClient);
            mParent.addView(webView, mLayoutParams);
            mAgentWeb = new AgentWeb(webView);
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Loads the url and gives the AgentWeb. */
        public AgentWeb go(String url) {
            mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
