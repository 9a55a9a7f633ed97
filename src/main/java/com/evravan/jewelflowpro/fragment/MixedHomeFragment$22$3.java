/*
 * Account button handler that opens MyAccountActivityNew when the is_new_account setting equals
 * yes, ignoring case, and MyAccountActivity for any other value.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyAccountActivity;
import com.evravan.jewelflowpro.MyAccountActivityNew;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$22$3 implements View.OnClickListener {
    final MixedHomeFragment$22 parent;

    MixedHomeFragment$22$3(final MixedHomeFragment$22 this$1) {
        parent = this$1;
    }


    public void onClick(final View v) {
        // The comparison is called on the value read from settings, so is_new_account is expected
        // to be present.
        if(SingletonClass.getinstance().settings.get("is_new_account").equalsIgnoreCase("yes")){
            parent.fragment.startActivity(new Intent(parent.fragment.getLifecycleActivity(), MyAccountActivityNew.class));
        }else {
            parent.fragment.startActivity(new Intent(parent.fragment.getLifecycleActivity(), MyAccountActivity.class));
        }
    }
}
