package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bridge.services.ActivityNavigator;

public final class MainMenuActivity$1 extends Lambda implements Function1 {
    public static final MainMenuActivity$1 INSTANCE = new MainMenuActivity$1();

    public MainMenuActivity$1() {
        super(1);
    }

    public final void launch(Context context) {
        ActivityNavigator.LOOKUP.get().startAboutUsActivity(context);
    }

    @Override
    public Object invoke(Object o) {
        launch((Context) o);
        return Unit.INSTANCE;
    }
}
