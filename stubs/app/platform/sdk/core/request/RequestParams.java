// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.platform.sdk.core.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Headers and bodies of the SDK's requests; their fields are the SDK's own and stay empty here. */
public final class RequestParams {
    public static Map<String, String> basicHeaders(Context context) {
        return new HashMap<>();
    }

    public static Map<String, String> commonHeaders(Context context) {
        return new HashMap<>();
    }

    public static Map<String, String> basicRequest(Context context) {
        return new HashMap<>();
    }

    public static Map<String, String> tokenCheckRequest(Context context, String token) {
        return new HashMap<>();
    }

    public static Map<String, String> timedRequest(Context context, String target, String extra) {
        return new HashMap<>();
    }

    public static Map<String, String> codeRequest(Context context, int type, String account, String scene, String password) {
        return new HashMap<>();
    }

    public static Map<String, String> intRequest(Context context, String phone, int type) {
        return new HashMap<>();
    }

    public static Map<String, String> signedRequest(Context context, int type, String target, String scene, String extra, boolean session) {
        return new HashMap<>();
    }

    public static Map<String, String> flaggedRequest(Context context, int type, String token, boolean autoLogin, String scene) {
        return new HashMap<>();
    }

    public static Map<String, String> tokenRequest(Context context, String phone, String extra) {
        return new HashMap<>();
    }

    public static Map<String, String> pairRequest(Context context, String code, String extra) {
        return new HashMap<>();
    }
}
