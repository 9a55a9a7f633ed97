package com.evravan.jewelflowpro.interfaces;

/**
 * Reports a product's changed gross and net weights as strings.
 */
public interface OnProductGrossNetWtChangeListener {
    public void onProductGrossNetWtChangeL(String grossWeight, String netWeight);
}
