/*
 * Click handler in the currency dialog that selects the second entry of SingletonClass.currencies.
 * It sets the in-memory index to 1, persists that choice and the entry's locale to the given
 * SharedPreferences, greys the INR icon while highlighting the USD icon, shows a toast and
 * dismisses the dialog, mirroring InrCurrencyClickListener.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

class UsdCurrencyClickListener implements View.OnClickListener {

    final MainActivity mainActivity;
    final SharedPreferences sp;
    final ImageView ivInr, ivUsd;
    final Dialog dialog;

    UsdCurrencyClickListener(final MainActivity mainActivity, final SharedPreferences sp, final ImageView ivInr, final ImageView ivUsd, final Dialog dialog) {
        this.mainActivity = mainActivity;
        this.sp = sp;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The index is set before any lookup, so with fewer than two currencies get(1) throws
        // after the index is already 1.
        SingletonClass.getinstance().currencyIndexPosition = 1;
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString("currency", "1");
            editor.putString("locale", SingletonClass.getinstance().currencies.get(1).locale);
            // apply() queues the write to disk without blocking the click handler.
            editor.apply();
        }

        ivInr.setColorFilter(mainActivity.getResources().getColor(R.color.grey_80));
        ivUsd.setColorFilter(SingletonClass.getinstance().getHighlightColor());

        JfToast.makeText(mainActivity, "Currency changed to " + SingletonClass.getinstance().currencies.get(1).currency, Toast.LENGTH_SHORT);
        dialog.dismiss();
    }
}
