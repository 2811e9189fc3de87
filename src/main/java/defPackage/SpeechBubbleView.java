/*
 * Paints a filled speech bubble: a rounded rectangle from y 20 down to the bottom, with a
 * triangular pointer standing on its top edge. onMeasure stores the final size in width and
 * height, which onDraw reads for the rectangle, so drawing depends on measuring having run first.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.core.base.ui.Colors;

public class SpeechBubbleView extends View {
    public int width;
    public int height;
    public Paint paint;

    public SpeechBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制矩形
        canvas.drawRoundRect(new RectF(0, 20, width, height), 20, 20, paint);
        //绘制箭头
        Path path = new Path();
        // The pointer is fixed in pixels, tip at (155, 0) and base from x 130 to 180 on the
        // rectangle's top edge at y 20, regardless of density or width.
        path.moveTo(155, 0);
        path.lineTo(130, 20);
        path.lineTo(180, 20);
        path.close();
        canvas.drawPath(path, paint);
        //保存之前的状态
        canvas.save();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //原始宽度
        int widthSize = getMeasuredWidth();
        //原始高度
        int heightSize = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpace = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpace = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED both fall back to 300 px wide, and the height likewise to 400
        // px, so a wrap_content bubble is 300 by 400 px.
        if (widthMode != MeasureSpec.EXACTLY) {
            //如果外部控件设定的不是确切的
            widthSize = 300;
            width = widthSize;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            //如果外部控件设定的是确切的
            width = widthSpace;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            //如果外部控件设定的不是确切的，使用固定高度
            heightSize = 400;
            height = heightSize;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            //如果外部控件设定的是确切的
            height = heightSpace;
        }
        setMeasuredDimension(width, height);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The fill color comes from a resource and is set once, when the paint is built.
        paint.setColor(getResources().getColor(Colors.bubbleColor));
    }
}
