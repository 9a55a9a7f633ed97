/*
 * Click handler for the first option of the currency dialog. It makes entry 0 of
 * SingletonClass.currencies the current currency, both in memory and in the preferences. It then
 * highlights that option's icon, shows the new currency and closes the dialog.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MyAccountInrCurrencyClickListener implements View.OnClickListener {
    private final MyAccountActivity activity;
    private final SharedPreferences sp;
    private final ImageView ivInr;
    private final ImageView ivUsd;
    private final Dialog dialog;

    MyAccountInrCurrencyClickListener(MyAccountActivity activity, SharedPreferences sp, ImageView ivInr, ImageView ivUsd, Dialog dialog) {
        this.activity = activity;
        this.sp = sp;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The in-memory index and the stored "currency" string must agree, and both point at entry
        // 0 here.
        SingletonClass.getinstance().currencyIndexPosition = 0;
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString("currency", "0");
            // The locale comes from the same entry, so the currencies list must hold at least one
            // entry.
            editor.putString("locale", SingletonClass.getinstance().currencies.get(0).locale);
            editor.apply();
        }
        // The chosen icon takes the highlight and the other icon takes grey_80, so exactly one
        // option looks selected.
        ivInr.setColorFilter(SingletonClass.getinstance().getHighlightColor());
        ivUsd.setColorFilter(activity.getResources().getColor(R.color.grey_80));

        JfToast.makeText(activity, "Currency changed to " + SingletonClass.getinstance().currencies.get(0).currency, Toast.LENGTH_SHORT);
        dialog.dismiss();
    }
}
