package app.cache9;

import java.util.Properties;
import java.util.TreeSet;

import app.core.IoUtils;

/**
 * The signature of an entry's properties: the digest of its "key=value" pairs in key order, joined
 * by "&".
 */
public final class SignatureHelper {
    public static String sign(Properties properties) {
        StringBuilder sb = new StringBuilder();
        for (String key : new TreeSet<>(properties.stringPropertyNames())) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(properties.getProperty(key));
        }
        return IoUtils.hashString(sb.toString());
    }
}
