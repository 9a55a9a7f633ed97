/*
 * Click handler that makes the first entry of the shared currency list the selected currency. It
 * sets the shared index to 0 and writes "currency" as "0" plus that entry's locale into the
 * preferences it was given. It then highlights the first icon, greys the second, shows a toast
 * naming the currency and dismisses the dialog.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CurrencySelectFirstListener implements View.OnClickListener {

	final MyAccountActivityNew activity;
	final SharedPreferences sp;
	final ImageView ivInr;
	final ImageView ivUsd;
	final Dialog dialog;

	CurrencySelectFirstListener(final MyAccountActivityNew activity, final SharedPreferences sp,
			final ImageView ivInr, final ImageView ivUsd, final Dialog dialog) {
		this.activity = activity;
		this.sp = sp;
		this.ivInr = ivInr;
		this.ivUsd = ivUsd;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		SingletonClass.getinstance().currencyIndexPosition = 0;
		SharedPreferences.Editor editor = sp.edit();
		if (editor != null) {
			editor.putString("currency", "0");
			// The list must hold at least one entry; otherwise get(0) throws after the index is
			// already set to 0, and the icons, toast and dismiss never run.
			editor.putString("locale", SingletonClass.getinstance().currencies.get(0).locale);
			editor.apply();

		}

		ivInr.setColorFilter(SingletonClass.getinstance().getHighlightColor());
		ivUsd.setColorFilter(activity.getResources().getColor(R.color.grey_80));

		JfToast.makeText(activity, "Currency changed to " + SingletonClass.getinstance().currencies.get(0).currency,
				Toast.LENGTH_SHORT);

		dialog.dismiss();
	}
}
