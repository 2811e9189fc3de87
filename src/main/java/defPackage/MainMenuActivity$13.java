package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainMenuActivity$13 extends Lambda implements Function1 {
    public static final MainMenuActivity$13 INSTANCE = new MainMenuActivity$13();

    public MainMenuActivity$13() {
        super(1);
    }

    public final void launch(Context context) {
        // Selecting this row does nothing.
    }

    @Override
    public Object invoke(Object o) {
        launch((Context) o);
        return Unit.INSTANCE;
    }
}
