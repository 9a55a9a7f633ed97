/* Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar of the Crystal range seek bar,
 * which is not served here. Only the members the app calls. A bar between a minimum and a maximum value with two
 * thumbs, drawn with Canvas, that the user drags to select a range (a tap on the bar moves the nearer thumb).
 * The thumbs are kept as positions between 0 and 1 along the range, so a new min/max value keeps their place;
 * setMinStartValue/setMaxStartValue + apply() place them at values. The selected values are reported in the
 * data type set (0 long, 1 double, 2 integer (the default), 3 float, 4 short, 5 byte) to the listener when it is
 * set, on apply() and while a thumb is dragged. */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Setters store into fields that onDraw reads on the next invalidate. Touches pass through
 * onTouchEvent, thumbFor and trackTo, which change only the normalized thumb positions, clamped so
 * the minimum never passes the maximum. Every report goes through notifyListener, which maps a
 * position back to a value with valueAt and converts it with asDataType.
 */
public class CrystalRangeSeekbar extends View {

    private static final int LONG = 0;
    private static final int DOUBLE = 1;
    private static final int INTEGER = 2;
    private static final int FLOAT = 3;
    private static final int SHORT = 4;
    private static final int BYTE = 5;

    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private float absoluteMinValue = 0f;
    private float absoluteMaxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private int dataType = INTEGER;

    private int barColor = Color.GRAY;
    private int barHighlightColor = Color.BLACK;
    private int leftThumbColor = Color.BLACK;
    private int rightThumbColor = Color.BLACK;
    private int leftThumbHighlightColor = Color.DKGRAY;
    private int rightThumbHighlightColor = Color.DKGRAY;
    private float cornerRadius;

    private final float thumbRadius;
    private final float barHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pressedThumb = NO_THUMB;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor reads no custom attributes from attrs, so range values or colors set in a
     * layout file have no effect here, unlike the library, which reads them from the attribute
     * set.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barHeight = 4 * density;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setBarhighLightColor(int barHighlightColor) {
        this.barHighlightColor = barHighlightColor;
        invalidate();
    }

    public void setLeftThumbColor(int leftThumbColor) {
        this.leftThumbColor = leftThumbColor;
        invalidate();
    }

    public void setRightThumbColor(int rightThumbColor) {
        this.rightThumbColor = rightThumbColor;
        invalidate();
    }

    public void setLeftThumbhighLightColor(int leftThumbHighlightColor) {
        this.leftThumbHighlightColor = leftThumbHighlightColor;
        invalidate();
    }

    public void setRightThumbhighLightColor(int rightThumbHighlightColor) {
        this.rightThumbHighlightColor = rightThumbHighlightColor;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        absoluteMinValue = minValue;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        absoluteMaxValue = maxValue;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Places the thumbs at the start values, within the range. */
    public void apply() {
        normalizedMinValue = normalize(minStartValue);
        normalizedMaxValue = Math.max(normalizedMinValue, normalize(maxStartValue));
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return asDataType(valueAt(normalizedMinValue));
    }

    public Number getSelectedMaxValue() {
        return asDataType(valueAt(normalizedMaxValue));
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        onRangeSeekbarChangeListener = listener;
        notifyListener();
    }

    private void notifyListener() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private double normalize(float value) {
        double span = (double) absoluteMaxValue - absoluteMinValue;
        if (span == 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (value - absoluteMinValue) / span));
    }

    private double valueAt(double normalized) {
        if (normalized >= 1d) {
            return absoluteMaxValue;
        }
        return absoluteMinValue + normalized * ((double) absoluteMaxValue - absoluteMinValue);
    }

    private Number asDataType(double value) {
        switch (dataType) {
            case LONG:
                return Math.round(value);
            case DOUBLE:
                return value;
            case FLOAT:
                return (float) value;
            case SHORT:
                return (short) Math.round(value);
            case BYTE:
                return (byte) Math.round(value);
            case INTEGER:
            default:
                return (int) Math.round(value);
        }
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(double normalized) {
        return (float) (barLeft() + normalized * (barRight() - barLeft()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = xOf(normalizedMinValue);
        float maxX = xOf(normalizedMaxValue);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        rect.set(barLeft(), cy - barHeight / 2f, barRight(), cy + barHeight / 2f);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(barHighlightColor);
        rect.set(minX, cy - barHeight / 2f, maxX, cy + barHeight / 2f);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(pressedThumb == MIN_THUMB ? leftThumbHighlightColor : leftThumbColor);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        paint.setColor(pressedThumb == MAX_THUMB ? rightThumbHighlightColor : rightThumbColor);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = thumbFor(x);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) {
                    trackTo(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NO_THUMB;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /** The thumb a touch at x takes: the nearer one; of two thumbs on one spot, the one that can still move that way. */
    private int thumbFor(float x) {
        float dMin = Math.abs(x - xOf(normalizedMinValue));
        float dMax = Math.abs(x - xOf(normalizedMaxValue));
        if (dMin < dMax) {
            return MIN_THUMB;
        }
        if (dMax < dMin) {
            return MAX_THUMB;
        }
        if (x < xOf(normalizedMinValue)) {
            return MIN_THUMB;
        }
        return normalizedMaxValue >= 1d ? MIN_THUMB : MAX_THUMB;
    }

    private void trackTo(float x) {
        float span = barRight() - barLeft();
        double n = span <= 0 ? 0d : Math.max(0d, Math.min(1d, (x - barLeft()) / span));
        if (pressedThumb == MIN_THUMB) {
            normalizedMinValue = Math.min(n, normalizedMaxValue);
        } else {
            normalizedMaxValue = Math.max(n, normalizedMinValue);
        }
        invalidate();
        notifyListener();
    }
}
