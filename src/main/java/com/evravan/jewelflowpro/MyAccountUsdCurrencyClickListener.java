/*
 * Click handler for the second option of the currency dialog. It makes entry 1 of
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

class MyAccountUsdCurrencyClickListener implements View.OnClickListener {
    private final MyAccountActivity activity;
    private final SharedPreferences sp;
    private final ImageView ivInr;
    private final ImageView ivUsd;
    private final Dialog dialog;

    MyAccountUsdCurrencyClickListener(MyAccountActivity activity, SharedPreferences sp, ImageView ivInr, ImageView ivUsd, Dialog dialog) {
        this.activity = activity;
        this.sp = sp;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The in-memory index and the stored "currency" string must agree, and both point at entry
        // 1 here.
        SingletonClass.getinstance().currencyIndexPosition = 1;
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString("currency", "1");
            // The locale comes from the same entry, so the currencies list must hold at least two
            // entries.
            editor.putString("locale", SingletonClass.getinstance().currencies.get(1).locale);
            editor.apply();
        }
        // ivInr goes grey and ivUsd takes the highlight, so exactly one option looks selected.
        ivInr.setColorFilter(activity.getResources().getColor(R.color.grey_80));
        ivUsd.setColorFilter(SingletonClass.getinstance().getHighlightColor());

        JfToast.makeText(activity, "Currency changed to " + SingletonClass.getinstance().currencies.get(1).currency, Toast.LENGTH_SHORT);
        dialog.dismiss();
    }
}
