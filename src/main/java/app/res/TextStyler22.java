/*
 * Fills a TextView with four styled pieces joined into one spannable, each produced by
 * StringDecoder.decode. The pieces alternate between colors ResIdsDate.dateA and ResIdsDate.dateB,
 * and all are bold at 13sp. The stateless INSTANCE is called through the generic invoke, which
 * casts its argument to TextView and returns Unit.
 */
package app.res;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.crash.util.StringDecoder;
import com.blankj.utilcode.util.SpanUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextStyler22 extends Lambda implements Function1 {
    public static final TextStyler22 INSTANCE = new TextStyler22();

    public TextStyler22() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        style((android.widget.TextView) p1);
        return Unit.INSTANCE;
    }


    public final void style(TextView textView) {
        Context context = textView.getContext();
        SpanUtils appUtils = SpanUtils.with(textView);
        appUtils.append(StringDecoder.decode("h8f2kvn7kMjDiNbqht/pm83Wk+/RlPf6heDgldrY"));
        // Each setter applies to the piece just appended, until the next append starts a new
        // piece.
        appUtils.setForegroundColor(ContextCompat.getColor(context, ResIdsDate.dateA));
        appUtils.setBold();
        appUtils.setFontSize(13, true);
        appUtils.append(StringDecoder.decode("h/3ck9/NnPHPh+j/"));
        appUtils.setForegroundColor(ContextCompat.getColor(context, ResIdsDate.dateB));
        appUtils.setBold();
        appUtils.setFontSize(13, true);
        // Only this second piece is italic.
        appUtils.setItalic();
        appUtils.append(StringDecoder.decode("h8Xwk/X0kN/yhM7Uj/jRlt3Km8jp"));
        appUtils.setForegroundColor(ContextCompat.getColor(context, ResIdsDate.dateA));
        appUtils.setBold();
        appUtils.setFontSize(13, true);
        appUtils.append(StringDecoder.decode("hPbUnfnykd75hsfJj/fKl9n5kdr4"));
        appUtils.setForegroundColor(ContextCompat.getColor(context, ResIdsDate.dateB));
        appUtils.setBold();
        appUtils.setFontSize(13, true);
        // Without create() none of the four pieces reaches the view.
        appUtils.create();
    }
}
