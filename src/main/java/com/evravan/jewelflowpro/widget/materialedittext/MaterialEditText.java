package com.evravan.jewelflowpro.widget.materialedittext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text in the material style: it draws its own underline (thicker and in the primary colour
 * while focused, in the error colour while an error is set), a floating label above the text and
 * the error message below the underline, instead of the framework's error popup.
 * <p>
 * The floating label shows the label text, or the hint when no label text is set, and floats in
 * once the field holds text (FLOATING_LABEL_NORMAL, the default) or not at all
 * (FLOATING_LABEL_NONE). FLOATING_LABEL_HIGHLIGHT also draws it in the primary colour while the
 * field has focus. Room for the label and the message is kept in the padding, so callers set their
 * own padding with setPaddings. As with the framework's setError, editing the text clears the
 * error.
 */
public class MaterialEditText extends AppCompatEditText {

    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private static final int DEFAULT_ERROR_COLOR = 0xffe7492e;

    private int floatingLabel = FLOATING_LABEL_NORMAL;
    private CharSequence floatingLabelText;
    private int floatingLabelTextSize;
    /**
     * Null until set; the label is then drawn in the base colour, faded.
     */
    private Integer floatingLabelTextColor;
    private float floatingLabelFraction;
    private ValueAnimator labelAnimator;

    private int baseColor = Color.BLACK;
    private int primaryColor;
    private int errorColor = DEFAULT_ERROR_COLOR;
    /**
     * Null until set; the idle underline is then a faint line in the base colour.
     */
    private Integer underlineColor;
    private boolean hideUnderline;
    private boolean showClearButton;

    private CharSequence error;

    private int innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom;
    private int labelSpacing;
    private int bottomSpacing;
    private int bottomTextSize;
    private int clearButtonSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public MaterialEditText(Context context) {
        super(context);
        init(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        floatingLabelTextSize = sp(12);
        bottomTextSize = sp(12);
        labelSpacing = dp(4);
        bottomSpacing = dp(8);
        clearButtonSize = dp(24);

        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            primaryColor = value.data;
        } else {
            primaryColor = baseColor;
        }

        innerPaddingLeft = getPaddingLeft();
        innerPaddingTop = getPaddingTop();
        innerPaddingRight = getPaddingRight();
        innerPaddingBottom = getPaddingBottom();
        // The underline is drawn here, so the framework's own edit text background is dropped.
        setBackground(null);
        if (!TextUtils.isEmpty(getText())) {
            floatingLabelFraction = 1f;
        }
        correctPaddings();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (error != null) {
                    error = null;
                    correctPaddings();
                }
                animateFloatingLabel(s.length() > 0 ? 1f : 0f);
                invalidate();
            }
        });
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private int sp(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    private static int withAlpha(int color, float alpha) {
        return (color & 0x00ffffff) | (Math.round(Color.alpha(color) * alpha) << 24);
    }

    /**
     * Applies the inner paddings plus the room the label, the underline, the message and the clear
     * button take.
     */
    private void correctPaddings() {
        int extraTop = floatingLabel != FLOATING_LABEL_NONE ? floatingLabelTextSize + labelSpacing : 0;
        int extraBottom = hideUnderline ? 0 : bottomSpacing;
        if (error != null) {
            textPaint.setTextSize(bottomTextSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            extraBottom += Math.round(fm.descent - fm.ascent) + bottomSpacing / 2;
        }
        int extraRight = showClearButton ? clearButtonSize : 0;
        super.setPadding(innerPaddingLeft, innerPaddingTop + extraTop,
                innerPaddingRight + extraRight, innerPaddingBottom + extraBottom);
    }

    public void setPaddings(int left, int top, int right, int bottom) {
        innerPaddingLeft = left;
        innerPaddingTop = top;
        innerPaddingRight = right;
        innerPaddingBottom = bottom;
        correctPaddings();
    }

    public void setFloatingLabel(int mode) {
        floatingLabel = mode;
        correctPaddings();
        invalidate();
    }

    /**
     * A field with no hint takes the label text as its hint too: it shows while the field is empty,
     * and callers read it back with getHint.
     */
    public void setFloatingLabelText(String text) {
        floatingLabelText = text;
        if (getHint() == null) {
            setHint(text);
        }
        invalidate();
    }

    /**
     * The label text, or the hint when no label text was set (that is what the label shows).
     */
    public CharSequence getFloatingLabelText() {
        return floatingLabelText != null ? floatingLabelText : getHint();
    }

    public void setFloatingLabelTextSize(int size) {
        floatingLabelTextSize = size;
        correctPaddings();
        invalidate();
    }

    public void setFloatingLabelTextColor(int color) {
        floatingLabelTextColor = color;
        invalidate();
    }

    public void setFloatingLabelTextColor(int color, float alpha) {
        setFloatingLabelTextColor(withAlpha(color, alpha));
    }

    /**
     * How far the label has floated in: 0 hidden, 1 fully shown above the text.
     */
    public void setFloatingLabelFraction(float fraction) {
        if (labelAnimator != null) {
            labelAnimator.cancel();
        }
        floatingLabelFraction = fraction;
        invalidate();
    }

    private void animateFloatingLabel(float target) {
        if (floatingLabel == FLOATING_LABEL_NONE || floatingLabelFraction == target) {
            return;
        }
        if (labelAnimator != null) {
            labelAnimator.cancel();
        }
        labelAnimator = ValueAnimator.ofFloat(floatingLabelFraction, target);
        labelAnimator.setDuration(200);
        labelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                floatingLabelFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        labelAnimator.start();
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setErrorColor(int color) {
        errorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setHideUnderline(boolean hide) {
        hideUnderline = hide;
        correctPaddings();
        invalidate();
    }

    public void setShowClearButton(boolean show) {
        showClearButton = show;
        correctPaddings();
        invalidate();
    }

    /**
     * Font of the floating label and of the message below the underline.
     */
    public void setAccentTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setMetHintTextColor(int color) {
        setHintTextColor(color);
    }

    public void setMetHintTextColor(int color, float alpha) {
        setHintTextColor(withAlpha(color, alpha));
    }

    /**
     * Shows the message below the underline (no popup); null clears it.
     */
    @Override
    public void setError(CharSequence error) {
        this.error = error;
        correctPaddings();
        invalidate();
    }

    @Override
    public CharSequence getError() {
        return error;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        invalidate();
    }

    private boolean clearButtonVisible() {
        return showClearButton && isEnabled() && hasFocus() && !TextUtils.isEmpty(getText());
    }

    private boolean insideClearButton(MotionEvent event) {
        float right = getWidth() - innerPaddingRight;
        return event.getX() >= right - clearButtonSize && event.getX() <= right;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearButtonVisible() && insideClearButton(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText(null);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getScrollX() + innerPaddingLeft;
        int right = getScrollX() + getWidth() - innerPaddingRight;
        int textBottom = getScrollY() + getHeight() - getPaddingBottom();
        int lineY = textBottom + (hideUnderline ? 0 : bottomSpacing / 2);

        if (!hideUnderline) {
            int color;
            int thickness = dp(1);
            if (error != null) {
                color = errorColor;
                thickness = dp(2);
            } else if (!isEnabled()) {
                color = withAlpha(baseColor, 0.27f);
            } else if (hasFocus()) {
                color = primaryColor;
                thickness = dp(2);
            } else if (underlineColor != null) {
                color = underlineColor;
            } else {
                color = withAlpha(baseColor, 0.12f);
            }
            paint.setColor(color);
            canvas.drawRect(left, lineY, right, lineY + thickness, paint);
        }

        if (error != null) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(errorColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = lineY + bottomSpacing / 2f - fm.ascent;
            CharSequence shown = TextUtils.ellipsize(error, textPaint, right - left, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), left, baseline, textPaint);
        }

        CharSequence label = getFloatingLabelText();
        if (floatingLabel != FLOATING_LABEL_NONE && floatingLabelFraction > 0 && !TextUtils.isEmpty(label)) {
            int color;
            if (floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus() && isEnabled()) {
                color = primaryColor;
            } else if (floatingLabelTextColor != null) {
                color = floatingLabelTextColor;
            } else {
                color = withAlpha(baseColor, 0.27f);
            }
            textPaint.setTextSize(floatingLabelTextSize);
            textPaint.setColor(withAlpha(color, floatingLabelFraction));
            // The label rises by the spacing as it floats in.
            float baseline = getScrollY() + innerPaddingTop + floatingLabelTextSize
                    + labelSpacing * (1 - floatingLabelFraction);
            CharSequence shown = TextUtils.ellipsize(label, textPaint, right - left, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), left, baseline, textPaint);
        }

        if (clearButtonVisible()) {
            textPaint.setTextSize(clearButtonSize * 0.8f);
            textPaint.setColor(withAlpha(baseColor, 0.54f));
            float x = right - clearButtonSize / 2f - textPaint.measureText("\u00d7") / 2f;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float y = getScrollY() + getPaddingTop()
                    + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText("\u00d7", x, y, textPaint);
        }
    }
}
