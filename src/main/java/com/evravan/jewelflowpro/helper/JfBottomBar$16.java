/*
 * Opens the favourites checkout screen only when the shared loginFlag is exactly "1". Any other
 * value, including "0", starts LoginActivity instead, and that launch does not add the
 * no-animation flag.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.CheckoutFavourite;
import com.evravan.jewelflowpro.LoginActivity;

class JfBottomBar$16 implements View.OnClickListener {
    final JfBottomBar this$0;

    JfBottomBar$16(final JfBottomBar this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onClick(View v) {

        if (SingletonClass.getinstance().loginFlag.equals("1")) {
            Intent startDesign = new Intent(this$0.act, CheckoutFavourite.class);
            startDesign.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this$0.act.startActivity(startDesign);
        } else {
            Intent startLogin = new Intent(this$0.act, LoginActivity.class);
            this$0.act.startActivity(startLogin);
        }
    }
}
