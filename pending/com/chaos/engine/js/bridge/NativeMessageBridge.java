package com.chaos.engine.js.bridge;

import com.chaos.engine.js.WebEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;

/**
 * Builds the script on the calling thread, then loads it on the UI thread, where WebView calls
 * must run.
 */
public class NativeMessageBridge extends BridgeMode {

    @Override
    public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue forge, LinkedList<NotifyMessage> queue) {
        final WebEngine engine = (WebEngine) forge.getEngine();
        final String script = buildNotifyScript(queue);
        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engine.loadUrl("javascript:"+script);
            }
        });
    }

    @Override
    public void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> arg0) {
        final String script = buildResultScript(arg0);
        final WebEngine mEngine = (WebEngine) queue.getEngine();
        mEngine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEngine.loadUrl("javascript:"+script);
            }
        });
    }

    public final String buildResultScript(LinkedList<ResultMessage> queue) {
        // Serializes script building for this bridge instance.
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            for(ResultMessage msg : queue) {
                // Each message gets its own try block. With no catch, an exception still
                // propagates, so later messages in the same script do not run.
                sb.append("try{");
                msg.encodeAsJsMessage(sb);
                sb.append("}finally{}");
            }
            return sb.toString();
        }
    }

    public final String buildNotifyScript(LinkedList<NotifyMessage> queue) {
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            for(NotifyMessage msg : queue) {
                sb.append("try{");
                msg.encodeToJs(sb);
                sb.append("}finally{}");
            }
            return sb.toString();
        }
    }

}
