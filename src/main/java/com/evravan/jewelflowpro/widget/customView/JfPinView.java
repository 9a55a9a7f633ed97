/*
 * The constructor fixes the box count from maxLength, limits input to that many digits and removes
 * the stock background. onDraw paints the boxes and the digits itself and never calls
 * super.onDraw, so the EditText's own text and cursor do not show. A TextWatcher keeps the cursor
 * at the end and reports each change. setValue raises settingValue around setText, so the
 * synchronous watcher call can tell programmatic changes from typing.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Digit entry drawn as a row of boxes, one digit per box (a PIN or an OTP). The number of boxes is
 * the field's android:maxLength (6 when not set). The listener hears of every change of the value:
 * fromUser is true for typing, false for setValue and clearValue.
 */
public class JfPinView extends AppCompatEditText {

    public interface JfPinViewEventListener {
        /**
         * Also called for deletions and for clearing; the listener compares the length of getValue
         * with the box count to know when entry is complete.
         */
        void onDataEntered(JfPinView pinView, boolean fromUser);
    }

    private static final int DEFAULT_PIN_LENGTH = 6;

    /**
     * Set once in the constructor, and used for the input filter, measuring and drawing alike.
     */
    private int pinLength = DEFAULT_PIN_LENGTH;
    private int pinBackgroundColor = Color.GRAY;
    private JfPinViewEventListener listener;
    /**
     * True only while setValue's setText call runs.
     */
    private boolean settingValue;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Whole-pixel sizes converted from 44dp, 8dp and 1dp.
     */
    private final int boxSize, boxGap, strokeWidth;

    public JfPinView(Context context) {
        this(context, null);
    }

    public JfPinView(Context context, AttributeSet attrs) {
        // Passing editTextStyle gives this view the theme's edit text style, as a plain EditText
        // would have.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public JfPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            // getInt falls back to 6 when the layout has no maxLength.
            pinLength = a.getInt(0, DEFAULT_PIN_LENGTH);
            a.recycle();
        }
        boxSize = dp(44);
        boxGap = dp(8);
        strokeWidth = dp(1);

        // Installed after pinLength is known, so typing or pasting stops at the box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The boxes are the only frame, so the stock underline background is removed.
        setBackground(null);

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(strokeWidth);
        digitPaint.setTextAlign(Paint.Align.CENTER);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cursor kept at the end makes new digits append and backspace remove the last
                // one, matching the boxes, which fill from the left.
                setSelection(s.length());
                if (listener != null) {
                    listener.onDataEntered(JfPinView.this, !settingValue);
                }
            }
        });
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void setJfPinViewEventListener(JfPinViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * The digits entered so far ("" when none).
     */
    public String getValue() {
        return getText() == null ? "" : getText().toString();
    }

    public void setValue(String value) {
        settingValue = true;
        // setText runs afterTextChanged before returning, so the flag is still true when the
        // listener is told.
        setText(value);
        settingValue = false;
    }

    public void clearValue() {
        setValue("");
    }

    /**
     * Colour of the box outlines.
     */
    public void setPinBackgroundColor(int color) {
        pinBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six boxes want 6*44 + 5*8 = 304dp plus padding.
        int wanted = pinLength * boxSize + (pinLength - 1) * boxGap + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize(boxSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes shrink to fit when the view is narrower than they want.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // At density 2 (88 px boxes, 16 px gaps), 240 px of space gives (240 - 5*16) / 6 ≈ 26.7 px
        // boxes; gaps never shrink.
        float size = Math.min(boxSize, (available - (pinLength - 1) * boxGap) / (float) pinLength);
        float total = pinLength * size + (pinLength - 1) * boxGap;
        // The canvas arrives shifted by the EditText's scroll, so adding the scroll keeps the
        // boxes still when the text scrolls.
        float startX = getScrollX() + getPaddingLeft() + (available - total) / 2f;
        float top = getScrollY() + getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;

        String value = getValue();
        digitPaint.setColor(getCurrentTextColor());
        // Digits are half the box height, so they shrink with the boxes.
        digitPaint.setTextSize(size * 0.5f);
        digitPaint.setTypeface(getTypeface());
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < pinLength; i++) {
            float left = startX + i * (size + boxGap);
            // Inset by half the stroke, because strokes are centred on the outline and would
            // otherwise spill outside the box.
            box.set(left + strokeWidth / 2f, top + strokeWidth / 2f, left + size - strokeWidth / 2f, top + size - strokeWidth / 2f);
            // The box the next digit goes into is drawn thicker while the view has focus.
            boxPaint.setStrokeWidth(hasFocus() && i == Math.min(value.length(), pinLength - 1) ? strokeWidth * 2 : strokeWidth);
            boxPaint.setColor(pinBackgroundColor);
            canvas.drawRoundRect(box, strokeWidth * 4, strokeWidth * 4, boxPaint);
            if (i < value.length()) {
                // Ascent is negative, so subtracting half of ascent + descent from the centre puts
                // the baseline where the glyph sits centred vertically.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(value, i, i + 1, box.centerX(), baseline, digitPaint);
            }
        }
    }
}
