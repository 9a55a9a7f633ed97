/*
 * Backs an ExpandableListView of categories: parents come from an ordered list and each parent's
 * sub-categories from a map keyed by that parent. Group and child labels pass through getCatName,
 * which can drop a bracketed short code depending on settings. A parent without sub-categories
 * shows its own count badge and no arrow, while a parent with sub-categories shows an arrow whose
 * rotation follows its expanded state. Children show their count badge unless show_category_count
 * is "no", and badge colors are parsed from SingletonClass RGB settings at construction.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SubCatExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<Category> expandableParentCat;
	/**
	 * Each Category in expandableParentCat needs an entry here, since child lookups go through the
	 * parent at that group position and a missing entry makes get return null.
	 */
	private LinkedHashMap<Category, ArrayList<Category>> expandableListDetail;

	private int badgeBgColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[2].trim()));
	private int badgeFGColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[2].trim()));


	public SubCatExpandableAdapter(Context context,
								   ArrayList<Category> expandableParentCat,
								   LinkedHashMap<Category, ArrayList<Category>> expandableListDetail) {
		this.context = context;
		this.expandableParentCat = expandableParentCat;
		this.expandableListDetail = expandableListDetail;
	}

	@Override
	public Object getChild(int listPosition, int expandedListPosition) {
		// Returns the display label rather than the Category, which is why getChildView casts the
		// result to String.
		return getCatName(this.expandableListDetail.get(this.expandableParentCat.get(listPosition)).get(expandedListPosition).cat_name);
	}

	@Override
	public long getChildId(int listPosition, int expandedListPosition) {
		// IDs are plain positions; hasStableIds returning false tells the list not to rely on them
		// across data changes.
		return expandedListPosition;
	}

	@Override
	public View getChildView(int listPosition, final int expandedListPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		final String expandedListText = (String) getChild(listPosition, expandedListPosition);
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the root's layout parameters from XML are not resolved
			// against the list.
			convertView = layoutInflater.inflate(R.layout.sub_catlist_item, null);
		}
		TextView expandedListTextView = (TextView) convertView
				.findViewById(R.id.expandedListItem);
		expandedListTextView.setText(expandedListText);

		TextView tvItemCount = (TextView) convertView
				.findViewById(R.id.tvItemCount);
		// Lowercasing first means "No" and "NO" also hide the badge.
		if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
			tvItemCount.setVisibility(View.GONE);
		} else {


			// The count comes from the same child Category whose name labels this row.
			tvItemCount.setText((expandableListDetail.get(expandableParentCat.get(listPosition))).get(expandedListPosition).count);
			tvItemCount.setTextColor(badgeFGColor);
			tvItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
			GradientDrawable itemcountbgShape = (GradientDrawable) tvItemCount.getBackground();
			itemcountbgShape.setColor(badgeBgColor);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int listPosition) {
		return expandableListDetail.get(this.expandableParentCat.get(listPosition)).size();
	}

	@Override
	public int getGroupCount() {
		return this.expandableParentCat.size();
	}

	@Override
	public Object getGroup(int listPosition) {
		return getCatName(this.expandableParentCat.get(listPosition).cat_name);
	}

	@Override
	public long getGroupId(int listPosition) {
		return listPosition;
	}

	@Override
	public View getGroupView(int listPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		String listTitle = (String) getGroup(listPosition);
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.sub_catlist_group,
					null);
		}
		TextView listTitleTextView = (TextView) convertView
				.findViewById(R.id.listTitle);
		listTitleTextView.setText(listTitle);
		TextView tvItemCount = (TextView) convertView
				.findViewById(R.id.tvItemCount);
		ImageView indicator = (ImageView) convertView.findViewById(R.id.indicator);
		// A parent with no sub-categories acts as a leaf: it shows its own count and hides the
		// arrow.
		if (getChildrenCount(listPosition) == 0) {
			indicator.setVisibility(View.GONE);
			// Set VISIBLE explicitly because this view may be reused from a group whose badge was
			// hidden in the other branch.
			tvItemCount.setVisibility(View.VISIBLE);
			tvItemCount.setText(expandableParentCat.get(listPosition).count);
			tvItemCount.setTextColor(badgeFGColor);
			tvItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
			GradientDrawable itemcountbgShape = (GradientDrawable) tvItemCount.getBackground();
			itemcountbgShape.setColor(badgeBgColor);


		} else {
			indicator.setVisibility(View.VISIBLE);
			if (isExpanded) {
				// 0 degrees when expanded and -90 when collapsed, so one arrow image serves both
				// states.
				indicator.setRotation(0);
			} else {
				indicator.setRotation(-90);

			}
			tvItemCount.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int listPosition, int expandedListPosition) {
		return true;
	}

	/**
	 * When show_short_code_in_category is "no", the text from the first "(" onward is cut off and
	 * the rest is trimmed. For example, "Rings (RG)" becomes "Rings".
	 */
	private String getCatName(String cat_name) {
		// A missing singleton yields an empty label; missing settings or a missing
		// show_short_code_in_category key leave the name unchanged.
		if (SingletonClass.getinstance() != null) {
			if (SingletonClass.getinstance().settings != null) {
				if (SingletonClass.getinstance().settings.get("show_short_code_in_category") != null) {
					if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") &&
							cat_name.contains("(")) {
						cat_name = cat_name.substring(0, cat_name.indexOf("(")).trim();
					}
				}
			}
		} else {
			cat_name = "";
		}
		return cat_name;
	}
}
