/*
 * Click handler in the currency dialog that selects the first entry of SingletonClass.currencies.
 * It sets the in-memory index to 0, persists that choice and the entry's locale to the given
 * SharedPreferences, highlights the INR icon while greying the USD icon, shows a toast and
 * dismisses the dialog. UsdCurrencyClickListener does the same for index 1.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

class InrCurrencyClickListener implements View.OnClickListener {

    final MainActivity mainActivity;
    final SharedPreferences sp;
    final ImageView ivInr, ivUsd;
    final Dialog dialog;

    InrCurrencyClickListener(final MainActivity mainActivity, final SharedPreferences sp, final ImageView ivInr, final ImageView ivUsd, final Dialog dialog) {
        this.mainActivity = mainActivity;
        this.sp = sp;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The in-memory index changes even when no editor is obtained, so memory and stored
        // preference can differ; currencies must hold at least one entry or get(0) throws.
        SingletonClass.getinstance().currencyIndexPosition = 0;
        SharedPreferences.Editor editor = sp.edit();

        if (editor != null) {
            editor.putString("currency", "0");
            editor.putString("locale", SingletonClass.getinstance().currencies.get(0).locale);
            // apply() queues the write to disk without blocking the click handler.
            editor.apply();
        }

        ivInr.setColorFilter(SingletonClass.getinstance().getHighlightColor());
        ivUsd.setColorFilter(mainActivity.getResources().getColor(R.color.grey_80));

        JfToast.makeText(mainActivity, "Currency changed to " + SingletonClass.getinstance().currencies.get(0).currency, Toast.LENGTH_SHORT);
        dialog.dismiss();
    }
}
