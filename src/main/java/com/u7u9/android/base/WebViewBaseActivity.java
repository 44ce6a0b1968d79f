/*
 * Abstract WebView activity built on an AgentWeb instance that subclasses must assign to mAgentWeb
 * before key, pause, resume or destroy events arrive, since those forward to it without a null
 * check. The address comes from the KEY_URL intent extra read in onCreate, with a fixed fallback
 * in getUrl. Its WebViewClient and WebChromeClient forward each callback to an overridable
 * activity method, passing the library default as a function so an override can choose whether to
 * run it. Page titles are written to the support action bar.
 */
package com.u7u9.android.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.webkit.WebViewCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import timber.log.Timber;

public abstract class WebViewBaseActivity extends ActivityBase {

  public final static String KEY_URL = "URL";
  protected AgentWeb mAgentWeb;
  private String mUrl = null;

  /**
   * Clearing the custom string makes WebSettings fall back to its built-in user agent. The method
   * reads that value, then restores the previous string, and needs mAgentWeb to exist.
   */
  protected String getDefaultUA() {
    WebView webView = mAgentWeb.getWebCreator().getWebView();
    String str = webView.getSettings().getUserAgentString();
    webView.getSettings().setUserAgentString(null);
    String defaultUA = webView.getSettings().getUserAgentString();
    webView.getSettings().setUserAgentString(str);
    return defaultUA;
  }

  private void dumpWebViewPackage() {
    WebViewCompat.getCurrentWebViewPackage(this);
  }

  /**
   * An empty or absent extra falls back to the built-in start address.
   */
  protected String getUrl() {
    if (TextUtils.isEmpty(mUrl)) {
      return "https://m.school.example/";
    } else {
      return mUrl;
    }
  }

  /**
   * Passes titles and console messages on to the activity's overridable methods; the console
   * callback still returns the library's result.
   */
  protected WebChromeClient mWebChromeClient = new WebChromeClient() {
    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      WebViewBaseActivity.this.onReceivedTitle(view, title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      WebViewBaseActivity.this.onConsoleMessage(consoleMessage);
      return super.onConsoleMessage(consoleMessage);
    }
  };

  /**
   * Default shows the page title in the action bar when one exists.
   */
  protected void onReceivedTitle(WebView view, String title) {
    Timber.tag(TAG).e("onReceivedTitle");
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
    }
  }

  protected void onConsoleMessage(ConsoleMessage consoleMessage) {
    Timber.tag(TAG).e("onConsoleMessage LEVEL=%s,LINE=%s,SOURCE={%s},MSG={%s}",
        consoleMessage.messageLevel(),
        consoleMessage.lineNumber(),
        consoleMessage.sourceId(),
        consoleMessage.message());
  }

  /**
   * Each callback hands its super call to the activity as a lambda, so overrides of the activity
   * methods decide whether and when the library default runs.
   */
  protected WebViewClient mWebViewClient = new WebViewClient() {
    @Nullable @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      return WebViewBaseActivity.this.shouldInterceptRequest((view1, request1) -> super.shouldInterceptRequest(view1, request1), view, request);
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return WebViewBaseActivity.this.shouldOverrideUrlLoading((view1, request1) -> super.shouldOverrideUrlLoading(view1, request1), view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      WebViewBaseActivity.this.onPageStarted((view1, url1, favicon1) -> super.onPageStarted(view1, url1, favicon1), view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      WebViewBaseActivity.this.onPageFinished((view1, url1) -> super.onPageFinished(view1, url1), view, url);
    }

  };

  public WebResourceResponse shouldInterceptRequest(BiFunction<WebView, WebResourceRequest, WebResourceResponse> superImplementation, WebView view, WebResourceRequest request) {
    Timber.tag(TAG).e("shouldInterceptRequest %s", request.getUrl());
    return superImplementation.apply(view, request);

  }

  /**
   * Ignores superImplementation. Every navigation is loaded in this same WebView and reported as
   * handled by returning true.
   */
  public boolean shouldOverrideUrlLoading(BiFunction<WebView, WebResourceRequest, Boolean> superImplementation, WebView view, WebResourceRequest request) {
    Timber.tag(TAG).e("shouldOverrideUrlLoading %s", request.getUrl());
    view.loadUrl(request.getUrl().toString());
    return true;
  }

  /**
   * Does not call superImplementation, so the library's page-start handling is skipped unless an
   * override invokes it.
   */
  public void onPageStarted(Consumer3<WebView, String, Bitmap> superImplementation, WebView view, String url, Bitmap favicon) {
    Timber.tag(TAG).e("onPageStarted %s", url);
  }

  public void onPageFinished(BiConsumer<WebView, String> superImplementation, WebView view, String url) {
    Timber.tag(TAG).e("onPageFinished %s", url);
    // Runs the default first, then sets the action bar title from the finished page, which can
    // replace a title set earlier by onReceivedTitle.
    superImplementation.accept(view, url);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null){
      actionBar.setTitle(view.getTitle());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a non-empty extra replaces mUrl; otherwise getUrl keeps using its fallback.
    String url = getIntent().getStringExtra(KEY_URL);
    if (!TextUtils.isEmpty(url)) {
      mUrl = url;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When AgentWeb reports the key as handled, the activity's own key handling is skipped.
    if (mAgentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    // The web view is paused before the activity and resumed after it, and destroyed before
    // super.onDestroy.
    mAgentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mAgentWeb.getWebLifeCycle().onResume();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.tag(TAG).i("onResult:"+requestCode +" onResult:"+resultCode);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    mAgentWeb.getWebLifeCycle().onDestroy();
    super.onDestroy();
  }

  /**
   * Three-argument counterpart of BiConsumer, used to pass onPageStarted's default implementation.
   */
  @FunctionalInterface
  public interface Consumer3<T1, T2, T3> {
    void accept(T1 t1, T2 t2, T3 t3);
  }

}
