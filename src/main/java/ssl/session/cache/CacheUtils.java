/*
 * Shared helpers for both caches: a synchronized CRC32 checksum used for file names and keys, the
 * cache directory under the app's files dir, an address-count cap read from config, and a switch
 * reporting whether caching is off. patchSessionCache walks an SSLSocketFactory's internals by
 * reflection on older Android releases, empties its session map and installs a different client
 * session cache. Three of the looked-up Field objects are kept in static fields and reused on
 * later calls.
 */
package ssl.session.cache;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A17;
import org.A24;

import app.core.AppEnv;
import app.device.util.ByteUtils;

import app.crash.util.StringDecoder;

@SuppressLint({"LongLogTag"})
public class CacheUtils {
    // Filled on the first successful lookup and reused afterwards, which assumes every later
    // factory has the same internal classes.
    public static Field cacheField;
    public static Field contextField;
    // One CRC32 instance for all callers; checksum is synchronized so reset, update and getValue
    // from two threads cannot interleave.
    public static CRC32 crc32 = new CRC32();
    public static Field paramsField;

    public static int getMaxFileCount() {
        return 50;
    }

    public static int getMaxAddressCount() {
        try {
            // The config value is clamped to 1..10: "25" gives 10, "0" gives 1, and text that is
            // not a number gives 10.
            return Math.max(1, Math.min(10, Integer.parseInt(AppEnv.getConfig(StringDecoder.decode(""), String.valueOf(10)))));
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    public static synchronized long checksum(byte[] buffer) {
        crc32.reset();
        crc32.update(buffer);
        return crc32.getValue();
    }

    public static File getCacheDir() {
        // The directory may not exist yet; getCacheFile creates it on demand.
        File filesDir = AppEnv.getContext2().getFilesDir();
        File cacheDir = new File(filesDir, StringDecoder.decode(""));
        return cacheDir;
    }

    public static boolean isDisabled() {
        // Always reports disabled during the first 20 seconds after startup; after that, only when
        // the config value equals a fixed decoded string.
        if (System.currentTimeMillis() - AppEnv.getStartupTime() > 20000) {
            String value = AppEnv.getConfig(StringDecoder.decode(""), StringDecoder.decode(""));
            return StringDecoder.decode("").equals(value);
        }
        return true;
    }

    public static File getCacheFile(String key) {
        // A null key, which SessionCache.buildKey returns when no address is known, gives no file.
        if (key == null) {
            return null;
        }
        File dir = getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    // Below API 28, clears the session map of the factory's session context via reflection
    // and swaps its client session cache for an A17 or A24 instance.
    public static void patchSessionCache(SSLSocketFactory factory) {
        // From API 28 up the factory is left untouched.
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        // Any reflection failure, such as a field absent on this platform build, is swallowed, and
        // whatever steps already ran stay in effect.
        try {
            if (paramsField == null) {
                paramsField = factory.getClass().getDeclaredField(ByteUtils.decodeString(new byte[]{}));
                paramsField.setAccessible(true);
            }
            Object params = paramsField.get(factory);
            if (contextField == null) {
                contextField = params.getClass().getDeclaredField(ByteUtils.decodeString(new byte[]{}));
                contextField.setAccessible(true);
            }
            Object context = contextField.get(params);
            Field mapField = context.getClass().getDeclaredField(StringDecoder.decode(""));
            mapField.setAccessible(true);
            ((Map) mapField.get(context)).clear();
            if (cacheField == null) {
                cacheField = context.getClass().getDeclaredField(ByteUtils.decodeString(new byte[]{}));
                cacheField.setAccessible(true);
            }
            Object currentCache = cacheField.get(context);
            Field field;
            Object replacement;
            // Below API 19 an A17 is installed, otherwise an A24; if the current cache already has
            // that type, the method returns without replacing it.
            if (Build.VERSION.SDK_INT < 19) {
                if (currentCache instanceof A17) {
                    return;
                }
                field = cacheField;
                replacement = new A17();
            } else {
                if (currentCache instanceof A24) {
                    return;
                }
                field = cacheField;
                replacement = new A24();
            }
            field.set(context, replacement);
            cacheField.get(context);
        } catch (Exception e) {
        }
    }
}
