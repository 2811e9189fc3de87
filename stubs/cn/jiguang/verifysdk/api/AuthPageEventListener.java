// Stand-in for JVerification (JIGUANG one-tap login SDK, not served): cn.jiguang.verifysdk.api.AuthPageEventListener.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int type, String json);
}
