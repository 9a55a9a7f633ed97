/*
 * Click handler for one follow-us entry. An entry named WhatsApp, in any case, goes through the
 * fragment's fetchWhatsAppNumber with an empty message. Any other entry opens its link with an
 * ACTION_VIEW intent.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evravan.jewelflowpro.models.FollowUsHelper;

class MixedHomeFragment$22$9 implements View.OnClickListener {
    final MixedHomeFragment$22 parent;
    final FollowUsHelper fuh;

    MixedHomeFragment$22$9(final MixedHomeFragment$22 this$1, final FollowUsHelper item) {
        parent = this$1;
        fuh = item;

    }


    public void onClick(final View v) {
        if (fuh.getName().equalsIgnoreCase("WhatsApp")) {
            parent.fragment.fetchWhatsAppNumber("");
        } else {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fuh.getLink()));
                parent.fragment.startActivity(browserIntent);
            } catch (Exception e) {
                // Any exception, for example one thrown when no app can handle the link, is only
                // logged, so the tap then has no visible effect.
                e.printStackTrace();
            }
        }
    }
}
