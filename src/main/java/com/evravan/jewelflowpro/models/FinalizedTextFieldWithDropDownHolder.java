/*
 * Joins a MaterialEditText with a Spinner whose selected position indexes into control_value,
 * giving the typed text plus the chosen option. The two readers return results only when all three
 * parts are non-null; otherwise they return an empty string or an empty array.
 */
package com.evravan.jewelflowpro.models;

import android.widget.Spinner;

import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class FinalizedTextFieldWithDropDownHolder {
    public MaterialEditText editText;
    public Spinner spinner;
    public ArrayList<String> control_value;

    public FinalizedTextFieldWithDropDownHolder(MaterialEditText editText, Spinner spinner, ArrayList<String> control_value)
    {
        this.editText = editText;
        this.spinner = spinner;
        this.control_value = control_value;
    }
    /**
     * For example, text "5" with position 1 of ["g", "kg"] gives "5 kg". The text is not trimmed,
     * and the selected position must be a valid index into control_value.
     */
    public String getValue(){
        if(editText!=null && spinner!=null && control_value!=null){
            return editText.getText().toString()+ " "+  control_value.get(spinner.getSelectedItemPosition());
        }else{
            return "";
        }
    }
    /**
     * The result has length 2 when all parts exist and length 0 otherwise, so callers must check
     * the length before reading arr[1].
     */
    public String[] getValueArray(){
        if(editText!=null && spinner!=null && control_value!=null){
            String[] arr= new String[2];
            arr[0]=editText.getText().toString();
            arr[1]=control_value.get(spinner.getSelectedItemPosition());
            return arr;
        }else{
            return new String[0];
        }
    }
}
