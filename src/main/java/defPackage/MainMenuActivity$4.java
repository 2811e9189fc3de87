package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bridge.services.StringProvider;

public final class MainMenuActivity$4 extends Lambda implements Function1 {
    public static final MainMenuActivity$4 INSTANCE = new MainMenuActivity$4();

    public MainMenuActivity$4() {
        super(1);
    }

    public final void launch(Context context) {
        WebActivity.Companion.start(context, StringProvider.LOOKUP.get().getName(context));
    }

    @Override
    public Object invoke(Object o) {
        launch((Context) o);
        return Unit.INSTANCE;
    }
}
