package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup7 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup7 INSTANCE = new StringLookup7();

    public StringLookup7() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolValue4);
        return value;
    }
}
