package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.res.ResIdsMain;

public final class MainMenuActivity$9 extends Lambda<String> implements Function1<Context, String> {
    public static final MainMenuActivity$9 INSTANCE = new MainMenuActivity$9();

    public MainMenuActivity$9() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String string = context.getString(ResIdsMain.macAddressTitle);
        return string;
    }
}
