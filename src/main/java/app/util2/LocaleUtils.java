/*
 * Builds a short language tag from the default locale; both public lookup methods simply return
 * localeTag.
 */
package app.util2;

import android.text.TextUtils;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LocaleUtils {

    /**
     * Returns the lower-case default language, followed by "-tw" when the default country is Taiwan.
     */
    public static String currentLanguage() {
        return localeTag();
    }

    public static String getLocale() {
        return localeTag();
    }

    public static final String localeTag() {
        String tag = null;
        try {
            tag = Locale.getDefault().getLanguage();
        } catch (Exception e) {
        }

        String country = null;
        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e) {
        }

        // An empty or unavailable language yields null rather than a partial tag.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // The country match ignores case. Example: zh with TW gives zh-tw, while en with US gives
        // en.
        boolean traditional = StringsKt.equals("tw", country, true);
        String region = traditional ? "tw" : null;
        String lang = tag.toLowerCase(Locale.ROOT);
        return !TextUtils.isEmpty(region) ? lang + "-" + region : lang;
    }
}
