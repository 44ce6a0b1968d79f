// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served on Maven Central): the
// chrome client type our web screens subclass.
package com.just.agentweb;

/**
 * A plain android.webkit.WebChromeClient under AgentWeb's name.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
