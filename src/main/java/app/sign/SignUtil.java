/*
 * Produces an uppercase hex digest signature and random uppercase tokens. buildSign joins the
 * qualifying entries in the map's key order, appends the secret from SessionConfig.instance, and
 * hands the text to digestHex. digestHex hashes the UTF-8 bytes and hex-encodes each byte with
 * padding.
 */
package app.sign;

import app.crash.util.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

public class SignUtil {
    /**
     * 构建签名
     */
    public static String buildSign(SortedMap<String, String> param) {
        StringBuffer paramStr = new StringBuffer();
        // Iteration follows the SortedMap's key order, so the same entries give the same string
        // whatever their insertion order.
        for (Map.Entry<String, String> entry : param.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null and empty values are skipped, so an absent parameter and an empty one sign
            // identically.
            if (value == null || "".equals(value)) {
                continue;
            }
            // Entries under two decoded key names are left out of the signed text.
            if (StringDecoder.decode("").equals(key) || StringDecoder.decode("").equals(key)) {
                continue;
            }
            paramStr.append(key + StringDecoder.decode("") + value + StringDecoder.decode(""));
        }

        // SessionConfig.instance is dereferenced here, so it must be set before any signing call.
        paramStr.append(StringDecoder.decode("") + SessionConfig.instance.getSecret());

        return digestHex(paramStr.toString()).toUpperCase();
    }

    /**
     * 随机生成token
     */
    public static String randomToken() {
        // Removes matches of a decoded pattern from the random UUID text before uppercasing it.
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode(""), "").toUpperCase();
    }

    /**
     * 签名字符串
     *
     * @param param 需要签名的字符串
     * @return 签名结果
     */
    public static String digestHex(String param) {
        StringBuffer sb = new StringBuffer();

        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(param.getBytes(StandardCharsets.UTF_8));
            byte bb[] = digest.digest();
            for (int i = 0; i < bb.length; i++) {
                // A byte below 0x10, such as 0x0A, gives a single hex digit, so a decoded padding
                // string is appended first.
                if (Integer.toHexString(0xFF & bb[i]).length() == 1)
                    sb.append(StringDecoder.decode(""));
                sb.append(Integer.toHexString(0xFF & bb[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // do nothing
        }
        // An unavailable algorithm yields an empty string rather than null, and buildSign then
        // returns an empty signature.
        return "";
    }
}
