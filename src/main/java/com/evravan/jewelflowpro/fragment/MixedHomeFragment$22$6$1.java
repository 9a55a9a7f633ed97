package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;

/**
 * Builds the collection view once the host activity has loaded the collections.
 */
class MixedHomeFragment$22$6$1 implements OnCollectionLoadedListener {
    final MixedHomeFragment$22$6 outer;

    MixedHomeFragment$22$6$1(final MixedHomeFragment$22$6 this$2) {
        outer = this$2;
    }

    @Override
    public void onCollectionLoaded() {
        // Reads the shared collection list, which the fetch fills before calling back.
        outer.parent.owner.create_homeStyle1_view(SingletonClass.getinstance().designMasterCollectionList, true, "COLLECTION");
    }
}
