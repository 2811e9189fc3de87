// Stand-in for com.chaos.library.PluginResult (the chaos JS bridge SDK, not served): a status and a message for the page.
package com.chaos.library;

public class PluginResult {
    public enum Status {
        OK,
        ERROR
    }

    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
