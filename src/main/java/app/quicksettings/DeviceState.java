/*
 * Static helpers report two device states: whether the current configuration is in night mode, and
 * whether location is on, judged by two location providers.
 */
package app.quicksettings;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import app.crash.util.StringDecoder;

public class DeviceState {

    public static boolean isDarkMode(@NonNull Context context) {
        // Masking keeps only the night bits of uiMode, so both an undefined and a "no" night mode
        // yield false.
        int nightModeFlags = context.getResources().getConfiguration().uiMode
                             & Configuration.UI_MODE_NIGHT_MASK;

        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean isGpsEnabled =
                locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean isNetworkEnabled =
                locationManager.isProviderEnabled(StringDecoder.decode(""));
        // One enabled provider is enough; false only when both are off.
        return isGpsEnabled || isNetworkEnabled;
    }
}
