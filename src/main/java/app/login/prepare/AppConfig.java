/*
 * Declares the settings an integrating app supplies, from app id and host through timeout, secret
 * and key. The constant initialized is set by calling initialize when the interface is
 * initialized, and initialize always returns true.
 */
package app.login.prepare;

import android.os.Bundle;
import app.crash.util.StringDecoder;

/**
 * 用于应用接入配置。
 *
 */
public interface AppConfig {
    boolean initialized = initialize();

    String getAppId();

    int[] getTypes();

    String getHost();

    String getChannel();

    boolean isDebug();

    Bundle getExtras();

    int getTimeout();

    String getPlatform();

    String getSecret();

    String getKey();

    static boolean initialize(){
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }
}
