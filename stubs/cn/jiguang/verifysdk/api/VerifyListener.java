// Stand-in for JVerification (JIGUANG one-tap login SDK, not served): cn.jiguang.verifysdk.api.VerifyListener.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
