/*
 * Turns a parameter map into one query-style string and signs or verifies it through RsaSignature
 * using UTF-8. Both sign and verify first remove a fixed key from the caller's map, changing it in
 * place. The string follows the map's own iteration order, so signer and verifier need maps that
 * iterate alike.
 */
package app.http.signing;

import java.util.Map;

import app.crash.util.StringDecoder;
import kotlin.text.Charsets;

public class ParamSigner {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static boolean verify(Map<String, String> params, String key, String signature) {
        params.remove(StringDecoder.decode(""));
        return RsaSignature.verify(
                buildQuery(params),
                Charsets.UTF_8,
                key,
                signature
        );
    }

    public static String sign(Map<String, String> params, String key) {
        params.remove(StringDecoder.decode(""));
        return RsaSignature.sign(
                buildQuery(params),
                Charsets.UTF_8,
                key
        );
    }

    /**
     * Writes each entry as key, decoded separator, value, decoded separator, then trims the
     * trailing text; a null map gives "", which RsaSignature rejects.
     */
    public static String buildQuery(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        StringBuffer content = new StringBuffer();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            content.append(entry.getKey());
            content.append(StringDecoder.decode(""));
            content.append(entry.getValue());
            content.append(StringDecoder.decode(""));
        }
        String result = content.toString();
        if (result.endsWith(StringDecoder.decode(""))) {
            result = removeSuffix(result, StringDecoder.decode(""));
        }
        return result;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Cuts s at the last occurrence of suffix, e.g. removeSuffix("a&b&", "&") gives "a&b"; empty
     * inputs return s unchanged.
     */
    public static String removeSuffix(String s, String suffix) {
        if (isEmpty(s) || isEmpty(suffix)) {
            return s;
        }
        int suffix_pos = s.lastIndexOf(suffix);
        if (suffix_pos == -1) {
            return s;
        }
        return s.substring(0, suffix_pos);
    }
}
