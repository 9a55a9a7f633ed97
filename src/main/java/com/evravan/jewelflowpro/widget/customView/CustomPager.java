package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that takes the height of the page it shows: the adapter hands it the current page's
 * view through measureCurrentView, and the pager is then measured to that view's height. Until a
 * page is handed over it measures like a plain ViewPager.
 */
public class CustomPager extends ViewPager {

    private View currentView;

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The plain measure populates the pager, which is when the adapter hands over the current
        // page; the pager is then measured again to that page's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (currentView != null) {
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, currentView.getMeasuredHeight());
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Asks for a new layout only when the page changes, because the adapter calls this from every
     * populate pass, which itself runs while the pager is measured.
     */
    public void measureCurrentView(View currentView) {
        if (this.currentView != currentView) {
            this.currentView = currentView;
            requestLayout();
        }
    }
}
