/*
 * Fills a list of category rows with DrawerItem names and reuses row views through a holder kept
 * in each view's tag. Every row gets the same menu text, icon, background and divider colours from
 * JfColors. The context passed in must be an Activity, since its layout inflater builds the rows.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.List;

public class CatSelectionAdapter extends ArrayAdapter<DrawerItem> {
    private int selectedIndex = 1;
    private Context context;
    private List<DrawerItem> drawerItemList;
    private int layoutResID;

    public CatSelectionAdapter(Context context, List<DrawerItem> listItems, int selectedIndex) {
        super(context, R.layout.select_cat_list_item, listItems);
        this.context = context;
        this.drawerItemList = listItems;
        this.layoutResID = R.layout.select_cat_list_item;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        DrawerItemHolder drawerHolder;
        // Only a fresh row looks up its child views; the holder goes into the tag, and recycled
        // rows take it back from there.
        if (view == null) {
            view = ((Activity) context).getLayoutInflater().inflate(layoutResID, parent, false);
            drawerHolder = new DrawerItemHolder();

            drawerHolder.ll_item = view.findViewById(R.id.ll_item);
            drawerHolder.ItemName = (TextView) view.findViewById(R.id.tv_name);
            drawerHolder.ivRightIcon = (ImageView) view.findViewById(R.id.ivRightIcon);
            drawerHolder.divider = view.findViewById(R.id.divider);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();
        }

        // Only the name depends on the position; the colours are set again on every call, so a
        // recycled row always shows the current JfColors values.
        String itemName = drawerItemList.get(position).getItemName();
        drawerHolder.ItemName.setText(itemName);

        drawerHolder.ItemName.setTextColor(JfColors.get("menu_cell_fg_color"));
        drawerHolder.ivRightIcon.setColorFilter(JfColors.get("menu_cell_fg_color"));
        drawerHolder.ll_item.setBackgroundColor(JfColors.get("menu_cell_bg_color"));
        drawerHolder.divider.setBackgroundColor(JfColors.get("menu_separator_color"));

        return view;
    }

    /**
     * Caches the child views of one row so getView does not search the view tree again on reuse.
     */
    private static class DrawerItemHolder {
        TextView ItemName;
        ImageView ivRightIcon;
        View divider;
        LinearLayout ll_item;
    }
}
