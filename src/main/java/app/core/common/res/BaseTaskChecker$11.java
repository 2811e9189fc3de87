package app.core.common.res;

import android.content.Context;

import app.crash.util.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$11 extends Lambda<String> implements Function1<Context, String> {
    public static final BaseTaskChecker$11 INSTANCE = new BaseTaskChecker$11();

    public BaseTaskChecker$11() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
        String string = it.getString(Strings.SHARE_TO_GET_FEATURE);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSBh0KCxQRPgYdAhoNAB4AAhsHBDoXBxIXXQ=="));
        return string;
    }
}
