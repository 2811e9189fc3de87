package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.res.ResIdsMain;

public final class MainMenuActivity$8 extends Lambda<String> implements Function1<Context, String> {
    public static final MainMenuActivity$8 INSTANCE = new MainMenuActivity$8();

    public MainMenuActivity$8() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String string = context.getString(ResIdsMain.aboutUsTitle);
        return string;
    }
}
