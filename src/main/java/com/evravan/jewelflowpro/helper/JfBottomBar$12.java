/*
 * Opens an account screen from the bar's activity, then finishes that activity.
 * MyAccountActivityNew is used when the "is_new_account" setting equals "yes" (ignoring case),
 * otherwise MyAccountActivity; either way the extra "from" is set to "home".
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyAccountActivity;
import com.evravan.jewelflowpro.MyAccountActivityNew;

class JfBottomBar$12 implements View.OnClickListener {
    final JfBottomBar this$0;

    JfBottomBar$12(final JfBottomBar this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onClick(View v) {
        Intent startMyAccount = new Intent(this$0.act, MyAccountActivity.class);
        if (SingletonClass.getinstance().settings.get("is_new_account").equalsIgnoreCase("yes"))
            startMyAccount = new Intent(this$0.act, MyAccountActivityNew.class);
        startMyAccount.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startMyAccount.putExtra("from", "home");
        this$0.act.startActivity(startMyAccount);
        this$0.act.finish();
    }
}
