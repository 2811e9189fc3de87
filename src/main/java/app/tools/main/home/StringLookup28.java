package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup28 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup28 INSTANCE = new StringLookup28();

    public StringLookup28() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolValue3);
        return value;
    }
}
