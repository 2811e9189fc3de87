package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bridge.services.StringProvider;

public final class MainMenuActivity$2 extends Lambda implements Function1 {
    public static final MainMenuActivity$2 INSTANCE = new MainMenuActivity$2();

    public MainMenuActivity$2() {
        super(1);
    }

    public final void launch(Context context) {
        WebActivity.Companion.start(context, StringProvider.LOOKUP.get().getDescription(context));
    }

    @Override
    public Object invoke(Object o) {
        launch((Context) o);
        return Unit.INSTANCE;
    }
}
