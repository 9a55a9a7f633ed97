/*
 * Receives the tapped kamCategory together with its list position.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.kamCategory;

public interface CatItemClickedListener {
    void ItemClicked(kamCategory category,int pos);
}
