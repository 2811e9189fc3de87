package app.core.common.res;

import android.content.Context;

import app.crash.util.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$13 extends Lambda<String> implements Function1<Context, String> {
    public static final BaseTaskChecker$13 INSTANCE = new BaseTaskChecker$13();

    public BaseTaskChecker$13() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
        String string = it.getString(Strings.INVITE_FRIENDS_GET_FEATURE);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSHA4QOgELBhwAOh0bLAgTAhcbPBEaFg0RXQ=="));
        return string;
    }
}
