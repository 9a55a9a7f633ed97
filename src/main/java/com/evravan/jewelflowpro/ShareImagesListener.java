/*
 * Shares the images of the currently loaded enquiry, passing both its image list and the enquiry
 * object itself to shareImages.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class ShareImagesListener implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    ShareImagesListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImages(activity.syodEnquiry.images, activity.syodEnquiry);
    }
}
