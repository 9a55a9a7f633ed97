/*
 * Runs once collections finish loading and renders the collection list cached in SingletonClass in
 * the home view under the COLLECTION label, passing the same true flag the category path uses.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;

class MixedHomeCollectionLoadedListener implements OnCollectionLoadedListener {
    final MixedHomeCollectionTabListener outer;

    MixedHomeCollectionLoadedListener(final MixedHomeCollectionTabListener tabListener) {
        outer = tabListener;
    }

    @Override
    public void onCollectionLoaded() {
        outer.parent.owner.create_homeStyle1_view(SingletonClass.getinstance().designMasterCollectionList, true, "COLLECTION");
    }
}
