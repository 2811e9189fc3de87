/*
 * Function from a Context to the string resource R.stringSubtitleC, shared as one stateless
 * INSTANCE; MainMenuActivity2 passes it as the text source of its message entry. A null context
 * fails the Kotlin parameter check before any lookup.
 */
package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.module.feature.ui.R;
import app.crash.util.StringDecoder;

public final class SubtitleProvider extends Lambda<String> implements Function1<Context, String> {
    public static final SubtitleProvider INSTANCE = new SubtitleProvider();

    public SubtitleProvider() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
        String string = context.getString(R.stringSubtitleC);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSFxoWCQc9DgQADB8QJQwVHR0HPBEaFg0RXQ=="));
        return string;
    }
}
