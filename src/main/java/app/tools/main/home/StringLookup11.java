package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup11 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup11 INSTANCE = new StringLookup11();

    public StringLookup11() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolValue1);
        return value;
    }
}
