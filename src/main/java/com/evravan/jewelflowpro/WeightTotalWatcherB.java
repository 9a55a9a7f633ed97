/*
 * Keeps etWeightTotal equal to the quantity times the weight in etWeight whenever the watched text
 * changes, reading both fields rather than the changed text that is passed in.
 */
package com.evravan.jewelflowpro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evravan.jewelflowpro.helper.NumberFormatter;

class WeightTotalWatcherB implements TextWatcher {
    final SubmitYourOwnDesign activity;
    final EditText etWeight;

    WeightTotalWatcherB(final SubmitYourOwnDesign activity, final EditText etWeight) {
        this.activity = activity;
        this.etWeight = etWeight;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If either field is empty or not a number, the total resets to "0.00"; for quantity 4 and
        // weight 2.5 the product 10.0 goes to NumberFormatter.decimalFormat as "10.0" with "3".
        if (!activity.etQuantity.getText().toString().isEmpty() && !etWeight.getText().toString().isEmpty()) {
            try {
                double totalWeight = Double.parseDouble(activity.etQuantity.getText().toString()) * Double.parseDouble(etWeight.getText().toString());
                activity.etWeightTotal.setText(NumberFormatter.decimalFormat(String.valueOf(totalWeight), "3"));
            } catch (NumberFormatException e) {
                activity.etWeightTotal.setText("0.00");
            }
        } else {
            activity.etWeightTotal.setText("0.00");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
