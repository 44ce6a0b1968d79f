// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served on Maven Central): only
// its OpenOtherPageWays enum, which the game detail page passes to the builder.
package com.just.agentweb;

/**
 * Holds the choices for opening pages that belong to other apps.
 */
public class DefaultWebClient {

    private DefaultWebClient() {
    }

    /** Open directly, ask the user first, or never. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
