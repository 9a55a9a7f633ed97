/*
 * Gives each item a gap on its leading sides (left and top) and adds the trailing gap only on the
 * last item, last column or last row, so neighbouring items share one gap instead of two.
 * getItemOffsets works out the display mode on its first call if none was given, keeps it for
 * later calls, then fills outRect according to that mode.
 */
package com.evravan.jewelflowpro.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap (in dp) around and between RecyclerView items. Display mode 0 is a vertical
 * list, 1 a horizontal list, 2 a grid; without a mode it is read from the layout manager.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int GRID = 2;

    private final int spacing;
    private int displayMode;

    public EqualSpacingItemDecoration(int spacing) {
        // -1 means no mode was given, so getItemOffsets reads it from the layout manager the first
        // time it runs.
        this(spacing, -1);
    }

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view that is not bound to an adapter position gets no offsets, because outRect is
            // left unchanged.
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (displayMode == -1) {
            // The mode is stored in the field, so the layout manager is only checked once.
            displayMode = resolveDisplayMode(layoutManager);
        }
        // spacing is in dp and is turned into pixels for the parent's context on every call.
        int gap = Common.init().getPixelsInDP(parent.getContext(), spacing);

        switch (displayMode) {
            case HORIZONTAL:
                outRect.left = gap;
                // Only the last item also gets a right gap. With 3 items that gives 4 equal gaps:
                // one before each item and one after the last.
                outRect.right = position == itemCount - 1 ? gap : 0;
                outRect.top = gap;
                outRect.bottom = gap;
                break;
            case VERTICAL:
                outRect.left = gap;
                outRect.right = gap;
                outRect.top = gap;
                outRect.bottom = position == itemCount - 1 ? gap : 0;
                break;
            case GRID:
                // With any other layout manager, GRID mode leaves outRect unchanged, so the items
                // get no spacing.
                if (layoutManager instanceof GridLayoutManager) {
                    int columns = ((GridLayoutManager) layoutManager).getSpanCount();
                    // For example, 7 items in 3 columns give lastRow = 6 / 3 = 2. Position 6 is in
                    // row 2, so it gets a bottom gap. Position 5 gets a right gap because 5 % 3 ==
                    // 2.
                    int lastRow = (itemCount - 1) / columns;
                    outRect.left = gap;
                    outRect.right = position % columns == columns - 1 ? gap : 0;
                    outRect.top = gap;
                    outRect.bottom = position / columns == lastRow ? gap : 0;
                }
                break;
        }
    }

    private int resolveDisplayMode(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return GRID;
        }
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            return HORIZONTAL;
        }
        return VERTICAL;
    }
}
