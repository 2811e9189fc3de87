/*
 * Builds a JSON request, signs it, sends it through NetworkManager and unwraps the server's reply
 * envelope into a typed result. send merges the optional common parameters from paramsProvider and
 * then lets the caller fill in the rest. It derives a hex string from the serialized parameters,
 * appends it to the URL and passes it to the optional signer. It then checks the HTTP status, the
 * envelope's status code and its data field before handing that data to the caller's parser.
 * Failures surface as ApiException, carrying either a negative local code or the server's own
 * code.
 */
package app.http.signing;

import android.util.ArrayMap;
import android.util.Log;

import app.crash.util.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStore {
    public static final String TAG;
    public static final boolean DEBUG;
    /**
     * Optional source of shared parameters, nested under one key in every request; null or a null
     * result adds nothing.
     */
    public static Function0<? extends JSONObject> paramsProvider;
    /**
     * Optional signer; when absent or when it returns null, the request goes out without the
     * signature header.
     */
    public static Function1<? super String, String> signer;

    public static final <T> T send(String url, Function1<? super JSONObject, Unit> fillParams, Function1<Object, ? extends T> parse) {
        try {
            JSONObject params = new JSONObject();
            final Function0<? extends JSONObject> provider = CacheStore.paramsProvider;
            if (provider != null) {
                final JSONObject commonParams = provider.invoke();
                if (commonParams != null) {
                    if (CacheStore.DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + commonParams);
                    }
                    params.put(StringDecoder.decode(""), commonParams);
                }
            }
            // Runs after the common parameters are added, so the caller's filler sees them and can
            // overwrite that key.
            fillParams.invoke(params);
            if (CacheStore.DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + params);
            }
            String paramsText = params.toString();
            byte[] paramsBytes = paramsText.getBytes(StandardCharsets.UTF_8);
            // The hex string is computed from the final parameter text, so any change to params
            // after this line would make the URL and signature disagree with the body.
            final String hex = HexDigest.toHex(paramsBytes);
            final ArrayMap<String, String> headers = new ArrayMap<>();
            final Function1<? super String, String> currentSigner = CacheStore.signer;
            if (currentSigner != null) {
                final String signature = currentSigner.invoke(StringDecoder.decode("") + hex);
                if (signature != null) {
                    if (CacheStore.DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + signature);
                    }
                    headers.put(StringDecoder.decode(""), signature);
                }
            }
            final String requestUrl = url + StringDecoder.decode("") + hex;
            if (CacheStore.DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + requestUrl);
            }
            NetworkManager.Response response;
            try {
                final long currentTimeMillis = System.currentTimeMillis();
                NetworkManager manager = NetworkManager.getInstance();
                String bodyText = params.toString();
                byte[] bodyBytes = bodyText.getBytes(StandardCharsets.UTF_8);
                // The body is the same unchanged params object serialized again, so it matches the
                // text the hex string was taken from.
                response = manager.request(requestUrl, bodyBytes, 1, headers);
                if (response == null) {
                    throw new ApiException(-996, StringDecoder.decode(""));
                }
                if (CacheStore.DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
                }
            }
            catch (IllegalArgumentException ex) {
                // Only IllegalArgumentException from the request is mapped here, to -998; the -996
                // ApiException above passes through to the outer catch.
                throw new ApiException(-998, StringDecoder.decode("") + ex.getMessage());
            }
            if (CacheStore.DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + response.statusCode);
            }
            // Any status other than 200 becomes -993, with the status number as the message.
            if (response.statusCode != 200) {
                throw new ApiException(-993, String.valueOf(response.statusCode));
            }
            if (CacheStore.DEBUG) {
                byte[] body = response.data;
                Log.e(TAG, StringDecoder.decode("") + (body != null ? body.toString() : null));
            }
            byte[] body = response.data;
            if (body == null) {
                throw new ApiException(-997, StringDecoder.decode(""));
            }
            final String responseText = new String(body, StandardCharsets.UTF_8);
            try {
                JSONObject result = new JSONObject(responseText);
                final int optInt = result.optInt(StringDecoder.decode(""));
                final String message = result.optString(StringDecoder.decode(""));
                if (CacheStore.DEBUG) {
                    Log.i(TAG, StringDecoder.decode("") + optInt + StringDecoder.decode("") + message + StringDecoder.decode("") + responseText + "]");
                }
                // The envelope's status code must be exactly 1; a missing code reads as 0 through
                // optInt and is treated as a failure.
                if (optInt != 1) {
                    if (optInt == 44007) {
                        // Code 44007 also raises the app-wide login-expired flag before the error
                        // is thrown.
                        LoginExpiredFlag.INSTANCE.postValue(Boolean.TRUE);
                    }
                    String error = result.optString(StringDecoder.decode(""));
                    throw new ApiException(optInt, error);
                }
                // A missing data field and a null result from the parser both map to -994.
                Object data = result.opt(StringDecoder.decode(""));
                if (data == null) {
                    throw new ApiException(-994, StringDecoder.decode(""));
                }
                if (data instanceof JSONObject) {
                    ((JSONObject) data).put(StringDecoder.decode(""), message);
                }
                T parsed = parse.invoke(data);
                if (parsed == null) {
                    throw new ApiException(-994, StringDecoder.decode(""));
                }
                return parsed;
            }
            catch (JSONException ex2) {
                // Reached for malformed response text and for any JSONException from the put above
                // or from the parser; the ApiExceptions thrown in this block are not caught here.
                throw new ApiException(-995, StringDecoder.decode(""));
            }
        }
        catch (Throwable thrown) {
            // Every throwable, including ApiException, is rethrown unchanged, so callers can
            // receive checked exceptions that send does not declare.
            throw sneakyThrow(thrown);
        }
    }

    public static final void setParamsProvider(Function0<? extends JSONObject> provider) {
        paramsProvider = provider;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates; the method never
        // returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        // DEBUG is fixed at false here, so every logging branch in send is skipped.
        DEBUG = false;
        TAG = StringDecoder.decode("");
        StringDecoder.decode("");
        new HashMap<>();
    }
}
