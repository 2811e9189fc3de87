package app.tools.main.home;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Styles a row title of the home page list; stateless, so the single INSTANCE is shared.
 */
public final class TextStyler4 extends Lambda implements Function1 {
    public static final TextStyler4 INSTANCE = new TextStyler4();

    public TextStyler4() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        style((TextView) p1);
        return Unit.INSTANCE;
    }

    public final void style(TextView textView) {
        Context context = textView.getContext();
        SpanUtils spanUtils = SpanUtils.with(textView);
        spanUtils.append(context.getString(ResIdsMain.rowText3));
        spanUtils.setForegroundColor(ContextCompat.getColor(context, ResIdsDate.highlightColor));
        spanUtils.setFontSize(14, true);
        spanUtils.setBold();
        spanUtils.create();
    }
}
