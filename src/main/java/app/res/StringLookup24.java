/*
 * Returns the string resource ResIdsMain.resId24 for a given Context, as a one-argument Kotlin
 * function shared through INSTANCE.
 */
package app.res;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup24 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup24 INSTANCE = new StringLookup24();

    public StringLookup24() {
        // Arity 1 matches invoke's single Context argument.
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.resId24);
        return value;
    }
}
