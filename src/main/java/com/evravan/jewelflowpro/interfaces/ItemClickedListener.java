package com.evravan.jewelflowpro.interfaces;

/**
 * Generic row tap callback that receives the position of the tapped item.
 */
public interface ItemClickedListener {
    public void ItemClicked(int pos);
}
