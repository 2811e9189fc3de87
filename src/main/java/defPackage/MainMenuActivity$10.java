package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.res.ResIdsMain;

public final class MainMenuActivity$10 extends Lambda<String> implements Function1<Context, String> {
    public static final MainMenuActivity$10 INSTANCE = new MainMenuActivity$10();

    public MainMenuActivity$10() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        String string = context.getString(ResIdsMain.nameTitle);
        return string;
    }
}
