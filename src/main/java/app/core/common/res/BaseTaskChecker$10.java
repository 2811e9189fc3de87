package app.core.common.res;

import android.content.Context;

import app.crash.util.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$10 extends Lambda<String> implements Function1<Context, String> {
    public static final BaseTaskChecker$10 INSTANCE = new BaseTaskChecker$10();

    public BaseTaskChecker$10() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
        String string = it.getString(Strings.AFTER_WATCHING_AN_AD);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSBgANAgA9Ex0TDQYmLAwXHRwOPBEaFg0RXQ=="));
        return string;
    }
}
