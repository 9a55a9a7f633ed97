package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.FollowUsHelper;

/**
 * Passes the tapped social link entry to the listener.
 */
public interface OnSocialLinkClickListener {
    public void onSocialLinkClicked(FollowUsHelper followUsHelper);
}
