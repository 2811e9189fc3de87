/*
 * Function from a Context to the string resource R.stringSummary, shared as one stateless
 * INSTANCE; MainMenuActivity2 passes it as the text source of its back entry. A null context fails
 * the Kotlin parameter check before any lookup.
 */
package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.module.feature.ui.R;
import app.crash.util.StringDecoder;

public final class TitleProvider extends Lambda<String> implements Function1<Context, String> {
    public static final TitleProvider INSTANCE = new TitleProvider();

    public TitleProvider() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
        String string = context.getString(R.stringSummary);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSBAw8FxYRFBgAOhMXPgEYBxsaPBEaFg0RXQ=="));
        return string;
    }
}
