/*
 * Reads device state from a Context: whether the current configuration is in night mode and
 * whether either of two location providers is switched on.
 */
package app.prironix;

import android.content.Context;
import android.location.LocationManager;

import app.crash.util.StringDecoder;

public class DeviceUtils {
    public static boolean isNightMode(Context context) {
        // Masking uiMode keeps only the night bits, so the type bits that share the field don't
        // affect the comparison.
        int currentNightMode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean networkEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean gpsEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return networkEnabled || gpsEnabled;
    }
}
