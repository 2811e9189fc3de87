/*
 * A text view that counts its displayed number from the last shown value to a target with a
 * ValueAnimator, reformatting on each animation frame through setNumber. The Formatter and its
 * StringBuilder are static and shared by every instance, so setNumber clears the builder before
 * each format and relies on calls not overlapping, as on the UI thread. setNumber reads the format
 * that animateTo assigns, and that format is null until the first animateTo.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Formatter;

import app.crash.util.StringDecoder;
import app.iap.ui.CacheRecord;

import androidx.appcompat.widget.AppCompatTextView;

public class AnimatedNumberTextView extends AppCompatTextView {
    public static final String EMPTY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String PLAIN_FORMAT = StringDecoder.decode("");
    public static final StringBuilder FORMAT_BUILDER = new StringBuilder();
    public static final Formatter FORMATTER = new Formatter(FORMAT_BUILDER);


    public String format;
    public long duration = 1500;
    public float currentValue;
    public ValueAnimator animator;

    public AnimatedNumberTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initFont(context, StringDecoder.decode(""));
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setNumber(float currentValue) {
        this.currentValue = currentValue;
        StringBuilder sb = FORMAT_BUILDER;
        // Formatter appends to the builder, so without this reset each frame's text would follow
        // the previous frame's text.
        sb.delete(0, sb.length());
        String valueString = FORMATTER.format(format, currentValue).toString();
        // Only for PLAIN_FORMAT is a fixed substring stripped from the formatted text.
        if (PLAIN_FORMAT.equals(format)) {
            valueString = valueString.replace(StringDecoder.decode(""), "");
        }
        setText(valueString);
    }

    public void animateTo(float value, String format) {
        this.format = TextUtils.isEmpty(format) ? EMPTY : format;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from currentValue, the value last shown, lets a new target continue from the
        // visible number: at 40 heading to 100, animateTo(10) runs from 40 down to 10.
        animator = ValueAnimator.ofFloat(currentValue, value);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNumber((float) animation.getAnimatedValue());
            }
        });
        // The duration is read only when an animation starts, so setDuration affects later
        // animateTo calls, not a running one.
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void initFont(Context context, String path) {
        if (TextUtils.isEmpty(path)) return;
        Typeface tf = CacheRecord.loadTypeface(context, path);
        if (tf == null) return;
        setTypeface(tf);
    }
}
