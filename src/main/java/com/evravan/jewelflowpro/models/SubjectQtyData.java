/*
 * Bundles a response string, a CartStyle1Helper, a quantity and a click index.
 */
package com.evravan.jewelflowpro.models;

public class SubjectQtyData {

    public String resp;
    public CartStyle1Helper ach;
    public int qty;
    public int clickIndex;

}
