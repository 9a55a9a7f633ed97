/*
 * Binding happens in setViewPager2, which captures the pager's adapter at that moment; the page
 * callback then feeds currentPage and pageOffset, and the adapter observer feeds pageCount through
 * updatePageCount. onMeasure asks for exactly one row of dots plus padding, and onDraw centres
 * that row and lays the ink over it. Until a pager with an adapter is bound, pageCount stays 0 and
 * nothing is drawn.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page dots for a ViewPager2: one dot a page, with the current page marked by an "ink" dot that
 * stretches towards the next dot while a page is dragged and settles on it. The dots follow the
 * pager's adapter, so pages added or removed later are shown too. Binding another pager (or the
 * same one again) drops the earlier binding.
 */
public class InkPageIndicatorForViewPager2 extends View {

    private static final int DOT_COLOR = 0x80808080;
    private static final int SELECTED_DOT_COLOR = Color.DKGRAY;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final RectF ink = new RectF();
    /**
     * Pixel sizes converted once from 8dp and 12dp; at density 2 they are 16 px and 24 px.
     */
    private final int dotDiameter;
    private final int dotGap;

    private ViewPager2 viewPager2;
    private RecyclerView.Adapter<?> adapter;
    /**
     * Can fall below currentPage after pages are removed, so onDraw clamps the page it marks.
     */
    private int pageCount;
    private int currentPage;
    /**
     * Fraction of the drag from currentPage towards currentPage + 1, from 0 up to just under 1.
     */
    private float pageOffset;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager2 reports the leftmost visible page here, so a backward drag from page 3
            // arrives as position 2 with an offset near 1, and the ink stays stretched over both
            // dots.
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // While a drag is under way, onPageScrolled owns currentPage; taking the selected page
            // mid-scroll would make the ink jump ahead before the drag has reached it.
            if (pageOffset == 0f) {
                currentPage = position;
                invalidate();
            }
        }
    };

    /**
     * Each notification recounts instead of using the positions, because only the total matters
     * for measuring and drawing.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updatePageCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updatePageCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updatePageCount();
        }
    };

    public InkPageIndicatorForViewPager2(Context context) {
        this(context, null);
    }

    public InkPageIndicatorForViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Math.round keeps the sizes whole pixels, so dots never land on fractional positions that
        // accumulate across the row.
        dotDiameter = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        dotGap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        dotPaint.setColor(DOT_COLOR);
        inkPaint.setColor(SELECTED_DOT_COLOR);
    }

    public void setViewPager2(ViewPager2 pager) {
        // Unregistering first means binding the same pager twice leaves one callback and one
        // observer, not two.
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
            adapter = null;
        }
        viewPager2 = pager;
        if (pager != null) {
            adapter = pager.getAdapter();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            pager.registerOnPageChangeCallback(pageChangeCallback);
            // Starts from the pager's page, so the ink is right before the first scroll event.
            currentPage = pager.getCurrentItem();
        }
        // Drops any half-finished drag from the earlier pager, which would otherwise leave the ink
        // stretched.
        pageOffset = 0f;
        // With a null pager the adapter is null, the count becomes 0, and the view shrinks and
        // draws nothing.
        updatePageCount();
    }

    private void updatePageCount() {
        int count = adapter != null ? adapter.getItemCount() : 0;
        // Only the width depends on the count, so a layout pass is requested just when it changes;
        // a redraw is always requested.
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 pages, 16 px dots and 24 px gaps this is 3*16 + 2*24 = 96 px; Math.max stops 0
        // pages from producing minus one gap.
        int wanted = pageCount * dotDiameter + Math.max(0, pageCount - 1) * dotGap;
        setMeasuredDimension(
                resolveSize(wanted + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dotDiameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Also stops the clamp below from choosing page -1.
        if (pageCount <= 0) {
            return;
        }
        float total = pageCount * dotDiameter + (pageCount - 1) * dotGap;
        // Centres the row inside the padding; if the view is narrower than the row, left drops
        // below the padding and the dots overflow equally on both sides.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotDiameter / 2f;
        // Distance between the left edges of neighbouring dots: 40 px in the example above.
        float step = dotDiameter + dotGap;

        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + i * step + radius, centerY, radius, dotPaint);
        }

        // The ink's leading edge reaches the next dot in the first half of the drag and its
        // trailing edge follows in the second half.
        int page = Math.min(currentPage, pageCount - 1);
        float start = left + page * step;
        float inkLeft = start;
        float inkRight = start + dotDiameter;
        // On the last page there is no next dot, so the ink stays a circle. With step 40: offset
        // 0.25 moves the right edge by 20 px; offset 0.75 moves the right edge by 40 and the left
        // edge by 20; near 1 the ink covers only the next dot.
        if (pageOffset > 0f && page + 1 < pageCount) {
            inkRight += step * Math.min(1f, pageOffset * 2f);
            inkLeft += step * Math.max(0f, pageOffset * 2f - 1f);
        }
        ink.set(inkLeft, centerY - radius, inkRight, centerY + radius);
        // A corner radius of half the diameter rounds the ends, so at rest the ink is a circle
        // exactly over its dot.
        canvas.drawRoundRect(ink, radius, radius, inkPaint);
    }
}
