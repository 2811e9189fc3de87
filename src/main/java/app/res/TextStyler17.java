/*
 * Sets a TextView's text to one styled span: the string ResIdsMain.resId18 in color
 * ResIdsDate.dateA, bold, 14sp. The stateless INSTANCE is called through the generic invoke, which
 * forwards to style and returns Unit.
 */
package app.res;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextStyler17 extends Lambda implements Function1 {
    public static final TextStyler17 INSTANCE = new TextStyler17();

    public TextStyler17() {
        super(1);
    }

    
    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a TextView throws ClassCastException here.
        style((android.widget.TextView) p1);
        return Unit.INSTANCE;
    }


    public final void style(TextView textView) {
        Context context = textView.getContext();
        SpanUtils appUtils = SpanUtils.with(textView);
        appUtils.append(context.getString(ResIdsMain.resId18));
        // The color and later setters apply to the text just appended.
        appUtils.setForegroundColor(ContextCompat.getColor(context, ResIdsDate.dateA));
        appUtils.setFontSize(14, true);
        appUtils.setBold();
        // create() builds the spannable and sets it on the view given to with(); without it the
        // view is not changed.
        appUtils.create();
    }
}
