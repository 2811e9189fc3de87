package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a TextView's text piece by piece: each style call applies to the piece appended last.
 */
public final class TextStyler {
    public final TextView view;
    public final SpannableStringBuilder text = new SpannableStringBuilder();
    public int start;
    public boolean clickable;

    private TextStyler(TextView view) {
        this.view = view;
    }

    public static TextStyler of(TextView view) {
        return new TextStyler(view);
    }

    public TextStyler append(CharSequence piece) {
        start = text.length();
        text.append(piece);
        return this;
    }

    public TextStyler newLine() {
        return append("\n");
    }

    public TextStyler setTextColor(int color) {
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TextStyler setTextSize(int size, boolean dip) {
        text.setSpan(new AbsoluteSizeSpan(size, dip), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TextStyler setClickable(final int color, final boolean underline, final View.OnClickListener listener) {
        clickable = true;
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void apply() {
        if (view == null) {
            return;
        }
        view.setText(text);
        if (clickable) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
