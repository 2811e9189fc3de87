/*
 * Parses a JSON response envelope. Empty text or text that is not a JSON object becomes
 * ApiException(-4115). Otherwise it reads a code and a message, reports and throws any failing
 * code, and passes the raw text to a subclass's parseBody. The code, message and parsed object are
 * kept in instance fields, so the last call's values stay readable after parse returns.
 */
package app.net.http.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.request.callback.ResponseParser;
import app.crash.util.StringDecoder;

public abstract class BaseResponseParser<T> implements ResponseParser<T> {
    public Context context;
    public String message;
    public int code;
    public JSONObject json;

    public BaseResponseParser(Context context) {
        // Keeps the application context rather than the passed one, so the parser does not hold on
        // to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    // -4115: empty or malformed response; -4112: default when the response carries no code
    @Override
    public T parse(boolean flag, String data) throws ApiException {
        if (data == null || data.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        } else {
            try {
                this.json = new JSONObject(data);
                // A missing code becomes -4112, which the next check treats the same as 0, i.e.
                // success.
                this.code = this.json.optInt(StringDecoder.decode(""), -4112);
                this.message = this.json.optString(StringDecoder.decode(""));
                // Example: code 1001 is reported to the session if one exists, then thrown as
                // ApiException(1001, message).
                if (this.code != 0 && this.code != -4112) {
                    if (app.sdk.core.SdkCore.getSession() != null) {
                        app.sdk.core.SdkCore.getSession().report(this.context, this.code, this.message);
                    }
                    throw new ApiException(this.code, this.message);
                } else {
                    // parseBody receives the original string; the parsed object is still available
                    // through the json field.
                    return this.parseBody(data);
                }
            } catch (JSONException e) {
                throw new ApiException(-4115, "");
            }
        }
    }

    public abstract T parseBody(String data) throws ApiException;
}
