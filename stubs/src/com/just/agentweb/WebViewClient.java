// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served on Maven Central): the
// view client type our web screens subclass.
package com.just.agentweb;

/**
 * A plain android.webkit.WebViewClient under AgentWeb's name.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
