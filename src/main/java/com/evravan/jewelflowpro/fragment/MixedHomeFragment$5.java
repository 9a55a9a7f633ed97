/*
 * Builds the account-upgrade request message and sends it through the fragment's
 * fetchWhatsAppNumber. When loginFlag is 1, the user's name, company, city and mobile follow a
 * blank line. The text matches MixedHomeFragment$22$4, which reaches the fragment through its
 * parent instead.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$5 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$5(final MixedHomeFragment this$0) {
        fragment = this$0;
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
        fragment.fetchWhatsAppNumber(msg);
    }
}
