/*
 * Shows filter categories in a RecyclerView, one row per AdvanceFilterParams. A row gets a check
 * icon when its isFiltered flag is set and a highlighted background when it is the one focused
 * row. A tap moves the focus to that row and redraws the list so only that row stays highlighted.
 * It then passes the view and position to the supplied OnFilterItemClickListener. The list is kept
 * by reference, so the caller's changes to it show after the next notify call.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.AdvanceFilterParams;

import java.util.ArrayList;

public class AdvanceFilterListAdapter extends RecyclerView.Adapter<AdvanceFilterListAdapter.ViewMaker> {

    private OnFilterItemClickListener mItemClickListener;
    private ArrayList<AdvanceFilterParams> filterList;
    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    private int focusedItem = 0;

    public AdvanceFilterListAdapter(ArrayList<AdvanceFilterParams> filters, OnFilterItemClickListener listener) {
        this.filterList = filters;
        this.mItemClickListener = listener;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.filter_cat_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, int position) {
        AdvanceFilterParams params = filterList.get(position);
        // A null entry leaves the row's views as they were, which for a recycled holder means the
        // text and state of the row it last showed.
        if (params != null) {

            String filterName = params.filterName;
            holder.filt_text.setText(filterName);
            holder.filt_text.setTextColor(JfColors.get("filter_option_types_title_fg_color"));

            // setSelected on itemView is passed down to its child views, so
            // holder.filter.isSelected() below reads this same value; this line must stay before
            // that check.
            holder.itemView.setSelected(focusedItem == position);

            if (params.isFiltered) {
                holder.filt_check.setVisibility(View.VISIBLE);
                holder.filt_check.setColorFilter(JfColors.get("filter_option_title_fg_color"));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the text
                // does not move when the check toggles.
                holder.filt_check.setVisibility(View.INVISIBLE);
            }

            if (holder.filter.isSelected())
                holder.filter.setBackgroundColor(JfColors.get("filter_option_selected_bg_color"));
            else
                holder.filter.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    /**
     * Sets the caps, 13sp text size and divider colour once per inflated row; the content for each
     * position is set in onBindViewHolder.
     */
    class ViewMaker extends RecyclerView.ViewHolder {

        private TextView filt_text;
        protected RelativeLayout filter;
        private ImageView filt_check;
        private View divider;

        public ViewMaker(View itemView) {
            super(itemView);

            filt_text = (TextView) itemView.findViewById(R.id.filt_text);
            filt_text.setAllCaps(true);
            filt_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            filt_check = (ImageView) itemView.findViewById(R.id.filt_check);
            filter = (RelativeLayout) itemView.findViewById(R.id.filter);


            divider = itemView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old focused row is notified before focusedItem changes, and then the
                    // whole list is redrawn, so every row rebinds against the new index.
                    notifyItemChanged(focusedItem);
                    focusedItem = getLayoutPosition();
                    notifyDataSetChanged();

                    // The listener is optional; the position passed is the row's layout position
                    // at the moment of the tap.
                    if (mItemClickListener != null)
                        mItemClickListener.onFilterItemClicked(v, getLayoutPosition());

                }
            });
        }
    }
}
