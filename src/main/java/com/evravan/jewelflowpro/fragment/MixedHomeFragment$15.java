/*
 * Live-rate listener for the single-rate display. From each updated list it picks the entry whose
 * short code matches the live_rate_homescreen_default_shortcode setting. It shows that entry's
 * rate after a title prefix, together with its time, stores the entry in the fragment's fineGhr
 * field and makes the reload button visible again.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

class MixedHomeFragment$15 implements OnLiveRateListUpdateListener {
    final MixedHomeFragment fragment;
    /**
     * Prefix written before the rate value, so the text reads as the title directly followed by
     * the number.
     */
    final String finalRateTitle;

    MixedHomeFragment$15(final MixedHomeFragment this$0, final String finalRateTitle) {
        fragment = this$0;
        this.finalRateTitle = finalRateTitle;
    }

    @Override
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> list) {
        GoldRateHelper finalGhr = null;
        // fetch rate according to settings
        for (GoldRateHelper ghr : list) {

            // Matching ignores case and the loop does not stop at the first hit, so when short
            // codes repeat, the last matching entry wins.
            if (ghr.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                finalGhr = ghr;
            }
        }
        if (finalGhr != null) {
            // update view here
            if (fragment.ib_reload_rates != null) {
                fragment.ib_reload_rates.setVisibility(View.VISIBLE);
            }
        }else {
            // With no match the views and fineGhr keep their previous contents, and a reload
            // button hidden by MixedHomeFragment$17 stays hidden.
            return;
        }

        if (finalGhr == null || fragment.tv_rate_text == null || fragment.tv_rate_time == null) {
            return;
        }

        fragment.fineGhr = finalGhr;
        fragment.tv_rate_text.setText(finalRateTitle + finalGhr.getRate());
        // Swaps the order of month and day, keeping the 12-hour clock; the result is upper-cased
        // so the AM/PM marker shows in capitals.
        String date = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", finalGhr.getTime());
        fragment.tv_rate_time.setText(date.toUpperCase());
    }
}
