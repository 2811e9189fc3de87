package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup13 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup13 INSTANCE = new StringLookup13();

    public StringLookup13() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolLabel3);
        return value;
    }
}
