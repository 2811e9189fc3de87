// Stand-in for Huawei's HMS ads identifier (not served): no HMS Core here, so no advertising id.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    /** Throws as the library does when HMS Core is not installed. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException();
    }

    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
