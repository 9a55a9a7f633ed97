/*
 * Click handler that sends the user home from the bar's activity. For any mode except "myaccount"
 * (ignoring case), it only finishes that activity; in "myaccount" mode it starts MainActivity
 * instead.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class JfBottomBar$1 implements View.OnClickListener {
    final JfBottomBar this$0;
    final String val$mode;

    JfBottomBar$1(final JfBottomBar this$0, final String mode) {
        this.this$0 = this$0;
        val$mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (!val$mode.equalsIgnoreCase("myaccount")) {
            this$0.act.finish();
            return;
        }
        Intent goHome = new Intent(this$0.act, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity below, so MainActivity becomes the only
        // screen on the back stack.
        goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this$0.act.startActivity(goHome);
    }
}
