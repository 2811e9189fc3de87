package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bridge.services.InfoProvider;

public final class MainMenuActivity$3 extends Lambda implements Function1 {
    public static final MainMenuActivity$3 INSTANCE = new MainMenuActivity$3();

    public MainMenuActivity$3() {
        super(1);
    }

    public final void launch(Context context) {
        WebActivity.Companion.start(context, InfoProvider.INSTANCE.getInfo().getAppName(context));
    }

    @Override
    public Object invoke(Object o) {
        launch((Context) o);
        return Unit.INSTANCE;
    }
}
