/*
 * Keeps the product fragment's gross-weight fields in step with an edit box. Each change is
 * reformatted to the configured gross-weight decimal count and copied into an optional label.
 */
package com.evravan.jewelflowpro.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class GrossWeightWatcher implements TextWatcher
{

    final SubProductFragment fragment;

    GrossWeightWatcher(final SubProductFragment fragment)
    {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable editable)
    {

    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    /**
     * The work runs here rather than in afterTextChanged, so it sees every keystroke. Afterwards
     * selectedGross, changedGross and calculatedGrossWt all hold the same formatted string.
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        try
        {
            fragment.selectedGross = NumberFormatter.decimalFormat(charsequence.toString(), SingletonClass.getinstance().settings.get("gwt_decimal_count")) ;
            fragment.changedGross = fragment.selectedGross;
            if(fragment.tvgrosswt_arihanth != null)
                fragment.tvgrosswt_arihanth.setText(fragment.selectedGross);
        }

        catch (Exception e)
        {
            // Any failure while formatting falls back to a formatted zero, so the fields are reset
            // rather than left holding the previous value.
            e.printStackTrace();
            fragment.selectedGross = NumberFormatter.decimalFormat("0", SingletonClass.getinstance().settings.get("gwt_decimal_count")) ;
            fragment.changedGross = fragment.selectedGross;
            if(fragment.tvgrosswt_arihanth != null)
                fragment.tvgrosswt_arihanth.setText(fragment.selectedGross);
        }

        fragment.calculatedGrossWt = fragment.selectedGross;

    }
}
