/*
 * Click handler that makes the second entry of the shared currency list the selected currency. It
 * sets the shared index to 1 and writes "currency" as "1" plus that entry's locale into the given
 * preferences. It then greys the first icon, highlights the second, shows a toast naming the
 * currency and dismisses the dialog.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CurrencySelectSecondListener implements View.OnClickListener {

	final MyAccountActivityNew activity;
	final SharedPreferences sp;
	final ImageView ivInr;
	final ImageView ivUsd;
	final Dialog dialog;

	CurrencySelectSecondListener(final MyAccountActivityNew activity, final SharedPreferences sp,
			final ImageView ivInr, final ImageView ivUsd, final Dialog dialog) {
		this.activity = activity;
		this.sp = sp;
		this.ivInr = ivInr;
		this.ivUsd = ivUsd;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		SingletonClass.getinstance().currencyIndexPosition = 1;
		SharedPreferences.Editor editor = sp.edit();
		if (editor != null) {
			editor.putString("currency", "1");
			// The list needs at least two entries; with one, get(1) throws after the index is
			// already set to 1, and the icons, toast and dismiss never run.
			editor.putString("locale", SingletonClass.getinstance().currencies.get(1).locale);
			editor.apply();
		}

		ivInr.setColorFilter(activity.getResources().getColor(R.color.grey_80));
		ivUsd.setColorFilter(SingletonClass.getinstance().getHighlightColor());

		JfToast.makeText(activity, "Currency changed to " + SingletonClass.getinstance().currencies.get(1).currency,
				Toast.LENGTH_SHORT);
		dialog.dismiss();

	}
}
