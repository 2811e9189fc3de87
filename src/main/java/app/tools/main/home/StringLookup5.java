package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup5 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup5 INSTANCE = new StringLookup5();

    public StringLookup5() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolLabel6);
        return value;
    }
}
