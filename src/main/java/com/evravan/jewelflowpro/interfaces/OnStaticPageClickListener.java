package com.evravan.jewelflowpro.interfaces;

/**
 * Reports a static page tap along with its access method code.
 */
public interface OnStaticPageClickListener {
    public void onStaticPageClicked(int accessMethod);
}
