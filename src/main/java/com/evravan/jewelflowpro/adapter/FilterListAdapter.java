/*
 * Lists filter categories, shows a check on each one that is currently filtered, and highlights a
 * single focused row. The focus can be moved one step at a time by D-pad up and down keys on the
 * RecyclerView, or set by tapping a row. focusedItem is the one shared selection index: key moves
 * and clicks both notify the affected rows, and onBindViewHolder works out each row's selected
 * state and background from it. Clicks are also forwarded to the listener with the tapped
 * position.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.FilterParams;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    private OnFilterItemClickListener mItemClickListener;
    private ArrayList<FilterParams> filterList;
    private Context context;
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the row inflated most
     * recently.
     */
    private View itemView;
    private HashMap<String, String> guideMsgMap;

    public FilterListAdapter(Context context, ArrayList<FilterParams> name, HashMap<String, String> guideMsgMap,
                             OnFilterItemClickListener mItemClickListener) {

        this.context = context;
        this.filterList = name;
        this.guideMsgMap = guideMsgMap;
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    /**
     * Starts at 0, so the first row is highlighted before any input. Key moves keep it within 0 to
     * getItemCount() - 1.
     */
    private int focusedItem = 0;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The listener is installed on the RecyclerView itself, so it only receives key events
        // dispatched to that view. Returning true consumes the key.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // Only ACTION_DOWN counts, so each key press moves the focus once rather than
                // on both down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    // on key down
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return tryMoveSelection(lm, 1);
                        case KeyEvent.KEYCODE_DPAD_UP:
                            return tryMoveSelection(lm, -1);
                    }
                }
                // Other keys, key-up events and moves refused at the ends return false, so the
                // framework's default key handling still runs for them.
                return false;
            }

        });
    }

    /**
     * Moves the focus one row in the given direction and returns whether it moved. For example,
     * with 5 rows and focus on 4, DPAD_DOWN tries 5, which fails 5 < 5, so the focus stays and the
     * key is not consumed. DPAD_UP at 0 tries -1 and fails the same way.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {

        int tryFocusItem = focusedItem + direction;

        // If still within valid bounds, move the selection, notify to redraw, and scroll
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            // Both the old and the new position are notified, so the old row loses its highlight
            // and the new one gains it when they are rebound.
            notifyItemChanged(focusedItem);
            focusedItem = tryFocusItem;
            notifyItemChanged(focusedItem);
            // Scrolling keeps the newly focused row on screen when it was outside the visible
            // range.
            lm.scrollToPosition(focusedItem);
            return true;
        }

        return false;
    }

    @Override
    public FilterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_cat_item, parent, false);
        return new FilterListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterListAdapter.ViewHolder ViewHolder, final int i) {

        FilterParams filterParams = (filterList.get(i));

        // A null entry skips all binding, so the recycled holder keeps whatever it showed last.
        if (filterParams != null) {
            String filterName = filterParams.filterName;

            ViewHolder.filt_text.setText(filterName);
            ViewHolder.filt_text.setTextColor(JfColors.get("filter_option_types_title_fg_color"));
            // setSelected on the row also applies to its descendant views, so the check on filter
            // below sees the value set here.
            ViewHolder.itemView.setSelected(focusedItem == i);

            if (filterParams.isFiltered) {
                ViewHolder.filt_check.setVisibility(View.VISIBLE);
                ViewHolder.filt_check.setColorFilter(JfColors.get("filter_option_title_fg_color"));
            } else {
                // INVISIBLE keeps the check's layout space, so the row's layout stays the same
                // whether or not the item is filtered.
                ViewHolder.filt_check.setVisibility(View.INVISIBLE);
            }
            if (ViewHolder.filter.isSelected()) {
                ViewHolder.filter.setBackgroundColor(JfColors.get("filter_option_selected_bg_color"));
            } else {
                ViewHolder.filter.setBackgroundColor(Color.TRANSPARENT);
            }

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView filt_text;
        private ImageView filt_check;
        protected RelativeLayout filter;
        private View divider;
        public ViewHolder(View itemView) {
            super(itemView);
            filt_text = itemView.findViewById(R.id.filt_text);
            filt_check = itemView.findViewById(R.id.filt_check);
            filter = itemView.findViewById(R.id.filter);
            divider = itemView.findViewById(R.id.divider);
            // The hairline colour does not depend on position, so it is set once per holder rather
            // than on every bind.
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old focused row is notified before focusedItem moves to the tapped row,
                    // then every row is refreshed, and the listener receives the same layout
                    // position.
                    notifyItemChanged(focusedItem);
                    focusedItem = getLayoutPosition();
                    notifyDataSetChanged();

                    // The listener may be null, in which case a tap only moves the highlight.
                    if (mItemClickListener != null) {

                        mItemClickListener.onFilterItemClicked(v, getLayoutPosition());
                    }
                }
            });

        }

    }

}
