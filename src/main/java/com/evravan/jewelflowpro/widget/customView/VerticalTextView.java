/*
 * onMeasure asks TextView for a size with the two measure specs exchanged and then swaps the
 * result, so the text layout is built along the view's height. onDraw draws only that layout, on a
 * canvas turned so the layout's x-axis runs up the view.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text runs bottom to top: it is measured with width and height swapped and its
 * content is drawn turned a quarter turn anticlockwise.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A slot 300 px tall arrives as the width limit, so lines wrap at 300 px of vertical run.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        canvas.translate(0, getHeight());
        // Together these map a layout point (x, y) to (y, height - x): text starts at the
        // bottom-left and runs upward.
        canvas.rotate(-90);
        // Applied after turning, so the left padding is measured up from the bottom and the top
        // padding in from the left edge.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
