/*
 * Fills a ListView with DrawerItem rows, each a name plus a count badge, reusing row views through
 * a holder stored in the view tag. Name text, badge text and badge fill colors are parsed from
 * SingletonClass RGB settings when the adapter is constructed. The show_category_count setting
 * decides on each bind whether the badge is hidden.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.List;

public class SubCatActCatListAdapter extends ArrayAdapter<DrawerItem> {

	Context context;
	private List<DrawerItem> drawerItemList;
	private int layoutResID;

	public SubCatActCatListAdapter(Context context, int layoutResourceID,
			List<DrawerItem> listItems) {
		super(context, layoutResourceID, listItems);
		this.context = context;
		this.drawerItemList = listItems;
		this.layoutResID = layoutResourceID;
	}


	/**
	 * Java runs these field initializers before the constructor body, so the color settings must
	 * already be loaded in SingletonClass when the adapter is created.
	 */
	private int menuBg = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuBgColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuBgColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuBgColor()[2].trim()));
	private int badgeBgColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[2].trim()));
	private int badgeFGColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[2].trim()));


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		DrawerItemHolder drawerHolder;

		if (view == null) {
			// The cast requires the adapter to be built with an Activity context.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			view = inflater.inflate(layoutResID, parent, false);

			drawerHolder = new DrawerItemHolder();

			drawerHolder.ItemName = (TextView) view.findViewById(R.id.tv_name);
			drawerHolder.ItemCount = (TextView) view.findViewById(R.id.tv_count);

			// Styling happens only for newly inflated rows; recycled rows keep it and their holder
			// is recovered from the tag.
			drawerHolder.ItemName.setTextColor(menuBg);
			drawerHolder.ItemCount.setTextColor(badgeFGColor);
			drawerHolder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
			// The rounded background is read back as a GradientDrawable so its fill can be
			// recolored with the badge background color.
			GradientDrawable itemcountbgShape = (GradientDrawable) drawerHolder.ItemCount.getBackground();
			itemcountbgShape.setColor(badgeBgColor);
			view.setTag(drawerHolder);
		} else {
			drawerHolder = (DrawerItemHolder) view.getTag();

		}

		DrawerItem dItem = this.drawerItemList.get(position);
		String title = dItem.getItemName();
		drawerHolder.ItemName.setText(title);
		drawerHolder.ItemCount.setText(dItem.getItemCount());
		// Any value other than "no", compared after lowercasing, keeps the count shown; "no"
		// removes the badge from layout with GONE.
		if (!SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no"))
		{
			drawerHolder.ItemCount.setText(dItem.getItemCount());
		}
		else
		{
			drawerHolder.ItemCount.setVisibility(View.GONE);
		}
		return view;
	}

	private static class DrawerItemHolder {
		TextView ItemName, ItemCount;
	}


}
