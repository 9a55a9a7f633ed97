/*
 * When WorkerStatusChange reports a new approval status for an enquiry, this copies it into
 * SubmitYourOwnDesignListing's list and redraws only that row.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.interfaces.WorkerStatusChangeListener;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;

class SyodListingWorkerStatusListener implements WorkerStatusChangeListener {
    final SubmitYourOwnDesignListing listing;

    SyodListingWorkerStatusListener(final SubmitYourOwnDesignListing listing) {
        this.listing = listing;
    }

    @Override
    public void WorkerStatusChange(final String enqid, final String status) {
        // Ids are matched ignoring case, and the loop stops at the first match; an id that is not
        // in the list changes nothing.
        for(int i=0;i<listing.syodList.size();i++){
            if(listing.syodList.get(i).id.equalsIgnoreCase(enqid)){
                listing.syodList.get(i).karigar_approval=status;
                listing.adapter.notifyItemChanged(i);
                break;
            }

        }
    }
}
