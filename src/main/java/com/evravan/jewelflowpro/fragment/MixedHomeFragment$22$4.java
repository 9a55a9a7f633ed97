/*
 * Builds an account-upgrade request message and passes it to the fragment's fetchWhatsAppNumber.
 * When loginFlag is 1, a blank line follows, then the user's full name, company, city and mobile,
 * each on its own line. The text matches MixedHomeFragment$5, so a wording change must be made in
 * both.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$22$4 implements View.OnClickListener {
    final MixedHomeFragment$22 parent;

    MixedHomeFragment$22$4(final MixedHomeFragment$22 this$1) {
        parent = this$1;
    }


    public void onClick(final View v) {
        String msg = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            msg += "\n";
            msg += SingletonClass.getinstance().userFullname + "\n";
            msg += SingletonClass.getinstance().company_name + " \n";
            msg += SingletonClass.getinstance().userCity + "\n";
            msg += SingletonClass.getinstance().userMobile;
        }
        parent.fragment.fetchWhatsAppNumber(msg);

    }
}
