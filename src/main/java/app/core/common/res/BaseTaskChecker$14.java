package app.core.common.res;

import android.content.Context;

import app.crash.util.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$14 extends Lambda<String> implements Function1<Context, String> {
    public static final BaseTaskChecker$14 INSTANCE = new BaseTaskChecker$14();

    public BaseTaskChecker$14() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
        String string = it.getString(Strings.GIVE_US_FIVE_STAR_FEATURE);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSLRsKAhsWPhsEERsUNhcAABsGDToXBxIXXQ=="));
        return string;
    }
}
