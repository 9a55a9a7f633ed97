/*
 * Callback run when a collection load finishes: it rebuilds MainActivity's left navigation for the
 * current SingletonClass whichMaster, then loads the home fragment, in that order.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;

class CollectionLoadedListener implements OnCollectionLoadedListener {

    final MainActivity mainActivity;

    CollectionLoadedListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCollectionLoaded() {
        mainActivity.setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
        mainActivity.loadHomeFragment();
    }
}
