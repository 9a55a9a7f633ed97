/*
 * Live-rate listener for the rate list view. On each update it copies the rates currently shown
 * into the fragment's oldRateList. It then installs a new GoldRateAdapterHomeScreen built from
 * both the old and the new lists and labels the view with the time of the first entry.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.adapter.GoldRateAdapterHomeScreen;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

class MixedHomeFragment$22$8 implements OnLiveRateListUpdateListener {
    final MixedHomeFragment$22 parent;
    final RecyclerView rv_gold_Rate;
    final TextView date_label;
    final ImageView ib_reload_rates;

    MixedHomeFragment$22$8(final MixedHomeFragment$22 this$1, final RecyclerView rvGoldRate, final TextView dateLabel, final ImageView ivreloadrate) {
        parent = this$1;
        rv_gold_Rate = rvGoldRate;
        date_label = dateLabel;
        ib_reload_rates = ivreloadrate;
    }

    @Override
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> list) {
        // Remove previous rate list first
        parent.fragment.oldRateList.clear();
        if (rv_gold_Rate.getAdapter() != null) {
            // oldRateList is shared fragment state, cleared and then refilled here. On the first
            // update there is no adapter yet, so the old list stays empty.
            parent.fragment.oldRateList.addAll(((GoldRateAdapterHomeScreen) rv_gold_Rate.getAdapter()).getCurrentRateList());
        }
        // Expects at least one entry. The first entry's time, read as day/month/year on a 24-hour
        // clock, is rewritten with an abbreviated month name and 12-hour AM/PM time.
        String date = Common.init().getFormattedDate("dd/MM/yyyy HH:mm:ss", "dd MMM yyyy hh:mm:ss a", list.get(0).getTime());
        date_label.setText(date);
        rv_gold_Rate.setAdapter(new GoldRateAdapterHomeScreen(parent.fragment.oldRateList, list));
        if (ib_reload_rates != null) {
            ib_reload_rates.setVisibility(View.VISIBLE);
        }
    }
}
