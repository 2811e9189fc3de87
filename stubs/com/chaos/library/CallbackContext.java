// Stand-in for com.chaos.library.CallbackContext (the chaos JS bridge SDK, not served): holds the last result sent back to the page.
package com.chaos.library;

public class CallbackContext {
    private PluginResult lastResult;

    public void sendPluginResult(PluginResult result) {
        this.lastResult = result;
    }
}
