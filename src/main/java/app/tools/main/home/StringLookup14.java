package app.tools.main.home;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringLookup14 extends Lambda<String> implements Function1<Context, String> {
    public static final StringLookup14 INSTANCE = new StringLookup14();

    public StringLookup14() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String value = context.getString(ResIdsMain.toolValue2);
        return value;
    }
}
