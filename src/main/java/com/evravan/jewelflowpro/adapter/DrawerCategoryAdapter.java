/*
 * Renders drawer category rows, each with a name, an optional count badge and a divider, and
 * reports taps to a listener by adapter position. The four colours are worked out once in the
 * constructor from three-part RGB string arrays held by the shared singleton, then applied on
 * every bind. A "home_screen" mode replaces the row background and name colour with named theme
 * colours. Whether the badge shows depends on the constructor flag together with two settings read
 * at each bind.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

/**
 * Every row is reset fully in onBindViewHolder, because recycled holders keep whatever colours and
 * visibility their last position set.
 */
public class DrawerCategoryAdapter extends RecyclerView.Adapter<DrawerCategoryAdapter.ViewHolder> {

    /**
     * Kept by reference, so the caller's later edits to this list show up here once the adapter is
     * notified.
     */
    private ArrayList<DrawerItem> catList;
    private OnDrawerCategoryItemClickListener listener;
    private int layoutResID;
    /**
     * Compared case-insensitively with "home_screen" on every bind, so it must not be null.
     */
    private String mode;
    private boolean showCatCount;

    private int menuTextColor;
    private int badgeBgColor;
    private int badgeFGColor;
    private int menuSeparatorColor;

    public DrawerCategoryAdapter(int layoutResourceID, ArrayList<DrawerItem> catList,
                                 String mode, boolean showCatCount, OnDrawerCategoryItemClickListener listener) {
        this.catList = catList;
        this.layoutResID = layoutResourceID;
        this.mode = mode;
        // Each fetch returns an array whose elements 0, 1 and 2 are trimmed and parsed as red,
        // green and blue; for example {" 255", "128 ", "0"} gives Color.rgb(255, 128, 0). A part
        // that is not an integer makes the constructor throw NumberFormatException.
        menuTextColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim()));
        badgeBgColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[2].trim()));
        badgeFGColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[2].trim()));
        menuSeparatorColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[2].trim()));

        this.showCatCount = showCatCount;
        this.listener = listener;
    }

    @Override
    public DrawerCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResID, viewGroup, false);
        return new DrawerCategoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerCategoryAdapter.ViewHolder holder, final int position) {

        // The default text colour is set first so that the home_screen branch, when taken,
        // overrides it.
        holder.ItemName.setTextColor(menuTextColor);
        if (mode.equalsIgnoreCase("home_screen")) {
            holder.ll_item.setBackgroundColor(JfColors.get("menu_cell_bg_color"));
            holder.ItemName.setTextColor(JfColors.get("menu_cell_fg_color"));
        }

        holder.ItemCount.setTextColor(badgeFGColor);
        // The background resource is set again on each bind before recolouring, and the cast
        // requires rounded_primary_dark to inflate as a GradientDrawable.
        holder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
        ((GradientDrawable) holder.ItemCount.getBackground()).setColor(badgeBgColor);

        holder.divider.setBackgroundColor(menuSeparatorColor);
        final DrawerItem item = catList.get(position);

        final String itemName = item.getItemName();
        holder.ItemName.setText(itemName);
        // The badge shows only if the constructor flag is true, show_hide_category_counts equals
        // "show" in any case, and show_category_count is not "no". Both settings values are
        // dereferenced, so both keys must be present.
        if (showCatCount && SingletonClass.getinstance().settings.get("show_hide_category_counts").equalsIgnoreCase("show")) {
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                // GONE is set on every path that hides the badge, so a recycled row that showed a
                // count doesn't keep it.
                holder.ItemCount.setVisibility(View.GONE);
            } else {
                holder.ItemCount.setVisibility(View.VISIBLE);
                holder.ItemCount.setText(item.getItemCount());
            }
        } else {
            holder.ItemCount.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    /**
     * The click listener is attached once per holder, not per bind, and reads the position only
     * when a tap happens.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        TextView ItemName, ItemCount;
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            ItemName = itemView.findViewById(R.id.tv_name);
            ItemCount = itemView.findViewById(R.id.tv_count);
            divider = itemView.findViewById(R.id.divider);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the holder has been removed from the adapter before the tap,
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1), and the
                    // listener receives that value.
                    listener.onDrawerCategoryItemClicked(getBindingAdapterPosition());
                }
            });
        }
    }
}
