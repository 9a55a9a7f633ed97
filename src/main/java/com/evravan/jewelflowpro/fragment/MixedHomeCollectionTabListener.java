/*
 * Click handler for the collection tab. Unlike the category tab, it never checks a cache. It
 * always applies the selected styling at once and asks MainActivity to fetch collections for the
 * homeScreen context, and rendering happens in MixedHomeCollectionLoadedListener once loading
 * completes.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeCollectionTabListener implements View.OnClickListener {
    final MixedHomeResponseListener parent;
    final Button tab_collection;
    final Button tab_category;

    MixedHomeCollectionTabListener(final MixedHomeResponseListener responseListener, final Button btn_collection, final Button btn_category) {
        parent = responseListener;
        tab_collection = btn_collection;
        tab_category = btn_category;
    }


    public void onClick(final View v) {
        // Styling runs before the fetch, so the tab switch shows no matter how long loading takes.
        // The category tab loses its fill and keeps primary-colour text.
        tab_collection.setTextColor(JfColors.get("btn_primary_foreground_color"));
        tab_collection.setBackground(parent.owner.make_tab_background(JfColors.get("btn_primary_color")));
        tab_category.setBackground(null);
        tab_category.setTextColor(JfColors.get("btn_primary_color"));
        tab_category.setBackgroundColor(Color.TRANSPARENT);
        ((MainActivity) parent.owner.getLifecycleActivity()).fetchCollection(SingletonClass.getinstance().whichMaster, "homeScreen", new MixedHomeCollectionLoadedListener(this));
    }
}
