/*
 * A two-button segmented control: a horizontal row of two equal-width buttons, one of them drawn
 * as selected. The click handlers and the title, theme and alpha setters all end in updateTab,
 * which repaints the container and both buttons from the shared fields. A click stores the new
 * index, repaints, and only then notifies the listener, so getSelectedIndex already returns the
 * new value inside the callback. Default colors come from SingletonClass when the view is built,
 * and setTheme can replace them.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class JfSegmentControl extends LinearLayout {

    /**
     * Receives 0 for tabA or 1 for tabB. It also fires when the tab that is already selected is
     * clicked again.
     */
    public interface OnTabChangeListener {
        void onTabChanged(int index);
    }

    Button tabA, tabB;
    int selectedBg, unSelectedBg, selectedFg, unSelectedFg;
    /**
     * Starts at 0, so tabA is drawn as selected before any click. Only the click handlers change
     * it, and only to 0 or 1.
     */
    int selectedIndex = 0;
    String titleA = "Tab A";
    String titleB = "Tab B";
    boolean hasBgAlpha = true;
    OnTabChangeListener listener;

    public JfSegmentControl(Context context) {
        super(context);
        init(context, null, 0);
    }

    public JfSegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public JfSegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        // Clears the will-not-draw flag that a ViewGroup sets by default, so the layout's own
        // drawing pass is not skipped.
        setWillNotDraw(false);
        selectedBg = SingletonClass.getinstance().fetch_menu_segment_active_bg();
        selectedFg = SingletonClass.getinstance().fetch_menu_segment_active_fg();
        unSelectedBg = SingletonClass.getinstance().fetch_menu_segment_inactive_bg();
        unSelectedFg = SingletonClass.getinstance().fetch_menu_segment_inactive_fg();

        tabA = new Button(context);
        tabB = new Button(context);
        // Width 0 with weight 1 splits the row into two equal halves. Both buttons share this one
        // params object.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tabA.setLayoutParams(layoutParams);
        tabB.setLayoutParams(layoutParams);
        tabA.setAllCaps(false);
        tabB.setAllCaps(false);
        tabA.setTextAppearance(context, R.style.segmented_group_button);
        tabB.setTextAppearance(context, R.style.segmented_group_button);
        // Runs before the buttons are added, so they enter the layout already colored with tabA
        // selected.
        updateTab();
        tabA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 0;
                updateTab();
                if (listener != null) listener.onTabChanged(selectedIndex);
            }
        });

        tabB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 1;
                updateTab();
                if (listener != null) listener.onTabChanged(selectedIndex);
            }
        });

        addView(tabA);
        addView(tabB);
    }

    public void setTitle(String titleA, String titleB) {
        this.titleA = titleA;
        this.titleB = titleB;
        updateTab();
    }



    public void setTheme(int selectedBg, int selectedFg, int unSelectedBg, int unSelectedFg) {
        this.selectedBg = selectedBg;
        this.selectedFg = selectedFg;
        this.unSelectedBg = unSelectedBg;
        this.unSelectedFg = unSelectedFg;
        updateTab();
    }

    public void updateTab() {
        setBackground(makeFullBackground(unSelectedBg, hasBgAlpha));
        if (selectedIndex == 0) {
            tabA.setTextColor(selectedFg);
            tabA.setBackground(make_tab_background(selectedBg));
            // The background is cleared and then set transparent, so the unselected button is
            // see-through and shows the container tint behind it.
            tabB.setBackground(null);
            tabB.setTextColor(unSelectedFg);
            tabB.setBackgroundColor(Color.TRANSPARENT);
        } else if (selectedIndex == 1) {
            tabB.setTextColor(selectedFg);
            tabB.setBackground(make_tab_background(selectedBg));
            tabA.setBackground(null);
            tabA.setTextColor(unSelectedFg);
            tabA.setBackgroundColor(Color.TRANSPARENT);
        }
        tabA.setText(titleA);
        tabB.setText(titleB);
    }

    /**
     * The radius of 15 is in pixels, the same radius the container uses.
     */
    public Drawable make_tab_background(int background) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(15);
        return drawable;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public Drawable makeFullBackground(int background, boolean hasAlpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(0, background);
        drawable.setCornerRadius(15);
        // Only the alpha byte is replaced. For example, opaque 0xFF336699 becomes 0x19336699
        // (alpha 25) with the flag on, or 0xE1336699 (alpha 225) with it off.
        drawable.setColor(ColorUtils.setAlphaComponent(background, hasAlpha ? 25 : 225));
        return drawable;
    }

    /**
     * Sets the size on both buttons directly without calling updateTab. Because the unit is sp,
     * the user's font-scale setting applies.
     */
    public void setTextSize(int sp) {
        tabA.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tabB.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setHasBgAlpha(boolean hasAlpha) {
        this.hasBgAlpha = hasAlpha;
        updateTab();
    }
}
