// Stand-in for JVerification (JIGUANG one-tap login SDK, not served): cn.jiguang.verifysdk.api.RequestCallback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
