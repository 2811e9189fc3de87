/*
 * Measures a ConstraintLayout with its width spec passed as the height spec too, so the height is
 * constrained exactly like the width; an exact 200 px width yields a 200 by 200 px layout.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

public final class SquareConstraintLayout extends ConstraintLayout {
    public SquareConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Throws if the context is null.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the width spec is used for both dimensions to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
