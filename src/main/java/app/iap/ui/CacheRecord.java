package app.iap.ui;

import android.content.Context;
import android.graphics.Typeface;

public class CacheRecord {

    public static Typeface typeface;

    /**
     * Loads the typeface from the assets once and caches it; returns null when loading fails.
     */
    public static Typeface loadTypeface(Context context,String fontName){
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(),fontName);
            }

            return typeface;
        } catch (Exception e) {
            return null;
        }
    }



}
