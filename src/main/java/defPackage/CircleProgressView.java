/*
 * Draws a progress ring whose arc covers current percent of a full turn, stroked with a sweep
 * gradient from a start to an end color. init reads the start position, stroke width and colors
 * from styled attributes and prepares one Paint; onDraw rebuilds the arc bounds and gradient on
 * every draw from the current value. setCurrent redraws right away, and startAnimation drives it
 * from 0 to a target, passing each new integer to the optional listener.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.resources2.ResIdsMisc;

public class CircleProgressView extends View {
    public int startPosition;
    public float strokeWidth;
    public Paint paint;
    public ValueAnimator animator;
    public int progressColorStart = -1;
    public int progressColorEnd = -1;
    public int current;
    public float startAngle;
    public int lastValue = -1;
    public OnAnimProgressListener onAnimProgressListener;

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    public final void init(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResIdsMisc.attrIds);
        // Position 1 to 4 picks a start angle of -180, -90, 0 or 90 degrees, that is left, top,
        // right or bottom on the canvas; any other value leaves startAngle at 0.
        this.startPosition = obtainStyledAttributes.getInt(ResIdsMisc.attrC, 1);
        this.strokeWidth = obtainStyledAttributes.getDimension(ResIdsMisc.attrLast, (float) dpToPx(context, 4.0f));
        int defaultColor = this.progressColorStart;
        // Defaults to the field's initial -1, which as a color int is opaque white.
        this.progressColorStart = obtainStyledAttributes.getColor(ResIdsMisc.attrB, defaultColor);
        // The end color falls back to the resolved start color, so setting only one color
        // attribute gives a single-color ring.
        this.progressColorEnd = obtainStyledAttributes.getColor(ResIdsMisc.attrA, this.progressColorStart);
        obtainStyledAttributes.recycle();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        int position = this.startPosition;
        if (position == 1) {
            this.startAngle = -180.0f;
        } else if (position == 2) {
            this.startAngle = -90.0f;
        } else if (position == 3) {
            this.startAngle = 0.0f;
        } else if (position == 4) {
            this.startAngle = 90.0f;
        }
    }

    public static int dpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.625 is 2.625
        // + 0.5 = 3.125, giving 3.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public int getCurrent() {
        return this.current;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view; a 10 px
        // stroke puts the arc's path 5 px from each edge.
        RectF rectF = new RectF(this.strokeWidth / 2.0f, this.strokeWidth / 2.0f, getWidth() - (this.strokeWidth / 2.0f), getHeight() - (this.strokeWidth / 2.0f));
        // The math is integer before the float cast: current 50 gives 180 degrees, current 33
        // gives 11880 / 100 = 118.
        float f = (float) ((this.current * 360) / 100);
        // Gradient stops at 0 and f/360, so the color change spans the drawn sweep; at 50 percent
        // the end color is reached halfway round.
        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, new int[]{this.progressColorStart, this.progressColorEnd}, new float[]{0.0f, f / 360.0f});
        Matrix matrix = new Matrix();
        // A SweepGradient begins at the 3 o'clock direction; rotating it 264 degrees about the
        // center moves where the start color begins.
        matrix.setRotate(264.0f, (float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() / 2));
        sweepGradient.setLocalMatrix(matrix);
        this.paint.setShader(sweepGradient);
        canvas.drawArc(rectF, this.startAngle, f, false, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides take the smaller spec size, so an offer of 300 by 500 measures 300 by 300.
        if (size < size2) {
            size2 = size;
        }
        setMeasuredDimension(size2, size2);
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener onAnimProgressListener2) {
        this.onAnimProgressListener = onAnimProgressListener2;
    }

    public void setProgressColorEnd(int color) {
        this.progressColorEnd = color;
    }

    public void setProgressColorStart(int color) {
        this.progressColorStart = color;
    }

    public void startAnimation(int progress, int duration) {
        // Each run starts from 0, not from the value currently shown.
        this.animator = ValueAnimator.ofInt(0, progress);
        this.animator.setDuration((long) duration);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // Successive frames can yield the same integer, so this check limits redraws and
                // listener calls to actual changes.
                if (CircleProgressView.this.lastValue != intValue) {
                    OnAnimProgressListener listener;
                    CircleProgressView.this.lastValue = intValue;
                    CircleProgressView.this.setCurrent(intValue);
                    if (CircleProgressView.this.onAnimProgressListener != null) {
                        listener = CircleProgressView.this.onAnimProgressListener;
                        listener.onProgress(intValue);
                    }
                }
            }
        });
        this.animator.start();
    }

    public interface OnAnimProgressListener {
        void onProgress(int progress);
    }
}
