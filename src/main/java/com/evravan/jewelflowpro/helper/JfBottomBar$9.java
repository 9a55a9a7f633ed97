package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.SubmitYourOwnDesign;
import com.evravan.jewelflowpro.SubmitYourOwnDesignListing;

/**
 * Guests, with loginFlag "0", go to login. Users of type "19" or "14" see the design listing, and
 * all other users go straight to the submit form.
 */
class JfBottomBar$9 implements View.OnClickListener {
    final JfBottomBar this$0;

    JfBottomBar$9(final JfBottomBar this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onClick(View v) {
        Intent startDesign;
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            startDesign = new Intent(this$0.act, LoginActivity.class);
            this$0.act.startActivity(startDesign);
        } else {
            // userType must be non-null here, or this throws.
            if (SingletonClass.getinstance().userType.equalsIgnoreCase("19") || SingletonClass.getinstance().userType.equalsIgnoreCase("14"))
                startDesign = new Intent(this$0.act, SubmitYourOwnDesignListing.class);
            else
                startDesign = new Intent(this$0.act, SubmitYourOwnDesign.class);
            this$0.act.startActivity(startDesign);
        }
    }
}
