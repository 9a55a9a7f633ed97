/* Stand-in for com.tooltip.Tooltip (ViHtarb's Tooltip library), which is not served here. Only the members the
 * app calls. Builder(anchor)...show() shows the text in a PopupWindow next to the anchor view, on the side the
 * gravity names (top, bottom, start/left or end/right), with the given colours, padding and corner radius.
 * A cancelable tooltip goes away on a touch outside it; with dismiss-on-click, on a tap on it. */
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        View anchor = builder.anchorView;
        TextView text = new TextView(anchor.getContext());
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        int padding = (int) builder.padding;
        text.setPadding(padding, padding, padding, padding);
        // The bubble here is a plain rounded rectangle with no arrow, while the library by default
        // draws an arrow pointing at the anchor.
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        text.setBackground(background);

        popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.cancelable);
        if (builder.dismissOnClick) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    private void show(Builder builder) {
        View anchor = builder.anchorView;
        View content = popupWindow.getContentView();
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int centerX = location[0] + anchor.getWidth() / 2 - w / 2;
        int centerY = location[1] + anchor.getHeight() / 2 - h / 2;
        boolean rtl = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int x;
        int y;
        switch (builder.gravity) {
            case Gravity.TOP:
                x = centerX;
                y = location[1] - h;
                break;
            case Gravity.LEFT:
                x = location[0] - w;
                y = centerY;
                break;
            case Gravity.RIGHT:
                x = location[0] + anchor.getWidth();
                y = centerY;
                break;
            case Gravity.START:
                x = rtl ? location[0] + anchor.getWidth() : location[0] - w;
                y = centerY;
                break;
            case Gravity.END:
                x = rtl ? location[0] - w : location[0] + anchor.getWidth();
                y = centerY;
                break;
            case Gravity.BOTTOM:
            default:
                x = centerX;
                y = location[1] + anchor.getHeight();
                break;
        }
        x = Math.max(0, Math.min(screenWidth - w, x));
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, Math.max(0, y));
    }

    public static class Builder {

        private final View anchorView;
        private String text = "";
        private int backgroundColor = Color.GRAY;
        private int textColor = Color.WHITE;
        private float padding;
        private boolean cancelable;
        private boolean dismissOnClick;
        private float cornerRadius;
        private int gravity = Gravity.BOTTOM;

        public Builder(View anchorView) {
            this.anchorView = anchorView;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Padding around the text, in pixels. */
        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /** Corner radius of the background, in pixels. */
        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show(this);
            return tooltip;
        }
    }
}
