/*
 * Returns the id IdProvider.getId gives for a context, under a class-wide lock.
 */
package app.image.cache;

import android.content.Context;

import app.crypto.IdProvider;

public class CacheDirs {
    public  synchronized static String getDir(Context context) {
        return IdProvider.getId(context);
    }
}
