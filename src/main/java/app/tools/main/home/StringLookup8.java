package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup8 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup8 INSTANCE = new StringLookup8();

    public StringLookup8() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolValue5);
        return value;
    }
}
