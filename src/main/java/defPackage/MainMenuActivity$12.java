package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bridge.services.InfoProvider;

public final class MainMenuActivity$12 extends Lambda implements Function1 {
    public static final MainMenuActivity$12 INSTANCE = new MainMenuActivity$12();

    public MainMenuActivity$12() {
        super(1);
    }

    public final void launch(Context context) {
        WebActivity.Companion.start(context, InfoProvider.INSTANCE.getInfo().getMacAddress(context));
    }

    @Override
    public Object invoke(Object o) {
        launch((Context) o);
        return Unit.INSTANCE;
    }
}
