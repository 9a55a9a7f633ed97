/*
 * Pairs two MaterialEditText fields as a "from" and "to" range and reads their trimmed text in
 * three ways: as a validity check, as one joined string, or as a two-slot array. Either field may
 * be null, and each reader handles that case on its own.
 */
package com.evravan.jewelflowpro.models;

import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public class FinalizedMinMaxHolder
{
    public MaterialEditText etFrom;
    public MaterialEditText etTo;

    public FinalizedMinMaxHolder(MaterialEditText etFrom, MaterialEditText etTo)
    {
        this.etFrom = etFrom;
        this.etTo = etTo;
    }
    /**
     * True only when both fields exist and both trimmed texts are non-empty, so input made only of
     * spaces counts as missing.
     */
    public boolean hasValidRange(){
        if(etFrom!=null && etTo!=null){
            return !(etFrom.getText().toString().trim().isEmpty() || etTo.getText().toString().trim().isEmpty());
        }else{
            return false;
        }
    }
    public String getValue(){
        String val= "";
        if(etFrom!=null){
            val+= this.etFrom.getText().toString().trim();
            // The separator is added only when etFrom exists, so "10" and "20" give "10 to 20",
            // while a null etFrom yields just "20".
            val+=" to ";
        }
        if(etTo!=null){
            val+= this.etTo.getText().toString().trim();
        }
        return  val;
    }
    public String[] getValueArray(){
        // The array always has length 2, and a slot stays null when its field is null.
        String[] val= new String[2];
        if(etFrom!=null){
            val[0]=etFrom.getText().toString().trim();
        }
        if(etTo!=null){
            val[1]=etTo.getText().toString().trim();
        }
        return val;
    }
}
