package com.evravan.jewelflowpro.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * Keeps the gross weight fields of SubProductFragment in step with the typed text, formatted to
 * gwt_decimal_count decimals.
 */
class GrossWeightWatcher implements TextWatcher
{

    final SubProductFragment this$0;

    GrossWeightWatcher(final SubProductFragment this$0)
    {
        this.this$0 = this$0;
    }

    public void afterTextChanged(Editable editable)
    {

    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    /**
     * Formats on every keystroke; text that fails to parse falls back to a formatted "0".
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        try
        {
            this$0.selectedGross = NumberFormatter.decimalFormat(charsequence.toString(), SingletonClass.getinstance().settings.get("gwt_decimal_count")) ;
            this$0.changedGross = this$0.selectedGross;
            if(this$0.tvgrosswt_arihanth != null)
                this$0.tvgrosswt_arihanth.setText(this$0.selectedGross);
        }

        catch (Exception e)
        {
            e.printStackTrace();
            this$0.selectedGross = NumberFormatter.decimalFormat("0", SingletonClass.getinstance().settings.get("gwt_decimal_count")) ;
            this$0.changedGross = this$0.selectedGross;
            if(this$0.tvgrosswt_arihanth != null)
                this$0.tvgrosswt_arihanth.setText(this$0.selectedGross);
        }

        // Runs after both the success and failure paths, so the calculated weight always matches
        // selectedGross.
        this$0.calculatedGrossWt = this$0.selectedGross;

    }
}
