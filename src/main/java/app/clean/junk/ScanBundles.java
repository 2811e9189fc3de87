/*
 * Builds single-entry Android Bundles: one carries an int group type under "cleanPro", and the
 * other a boolean under "isDataFromCache". The static methods delegate to the shared Extras
 * instance, with get and build acting as aliases of cleanPro and create.
 */
package app.clean.junk;

import android.os.Bundle;

public final class ScanBundles {

    public static final ScanBundles.Extras INSTANCE = new Extras();

    public static Bundle cleanPro(int groupType) {
        return INSTANCE.cleanPro(groupType);
    }

    public static Bundle get(int groupType) {
        return cleanPro(groupType);
    }

    public static Bundle create(boolean isFromCache) {
        return INSTANCE.dataFromCache(isFromCache);
    }

    public static Bundle build(boolean isFromCache) {
        return create(isFromCache);
    }


    public static final class Extras {
        public final Bundle dataFromCache(boolean isFromCache) {
            Bundle extras = new Bundle();
            extras.putBoolean("isDataFromCache", isFromCache);
            return extras;
        }

        public final boolean isDataFromCache(Bundle extras) {
            // Returns false for a null bundle and for one lacking the key, since getBoolean
            // defaults to false.
            return extras != null && extras.getBoolean("isDataFromCache");
        }

        public final Bundle cleanPro(int groupType) {
            Bundle extras = new Bundle();
            extras.putInt("cleanPro", groupType);
            return extras;
        }
    }
}
