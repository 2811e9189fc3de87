package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup10 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup10 INSTANCE = new StringLookup10();

    public StringLookup10() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolLabel1);
        return value;
    }
}
