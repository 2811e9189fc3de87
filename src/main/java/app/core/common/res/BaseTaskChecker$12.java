package app.core.common.res;

import android.content.Context;

import app.params.ShareParams;
import app.bridge.services.InfoProvider;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$12 extends Lambda implements Function1 {
    public static final BaseTaskChecker$12 INSTANCE = new BaseTaskChecker$12();

    @Override
    public Object invoke(Object p1) {
        invoke((Context) p1);
        return Unit.INSTANCE;
    }

    public BaseTaskChecker$12() {
        super(1);
    }

    public final void invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
        InfoProvider.INSTANCE.getInfo().getDeviceId(it);
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(StringDecoder.decode("EhQGFw0TCjoyCR0BHQwXCg=="));
        shareParams.getBuilder().build();
    }
}
