package app.core.common.res;

import android.content.Context;

import app.bridge.services.InfoProvider;
import app.crash.util.StringDecoder;
import defPackage.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$16 extends Lambda implements Function1 {
    public static final BaseTaskChecker$16 INSTANCE = new BaseTaskChecker$16();

    @Override
    public Object invoke(Object p1) {
        invoke((Context) p1);
        return Unit.INSTANCE;
    }

    public BaseTaskChecker$16() {
        super(1);
    }

    public final void invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
        WebActivity.Companion.open(it, InfoProvider.INSTANCE.getInfo().getAppId(it));
    }
}
