/*
 * When the alert it is registered with is dismissed, it starts FinalizeOrderActivity, reaching the
 * shortlist fragment through this$1.this$0 for the Intent's context and the start call.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.helper.JfAlerts;

 class Style1CartShortlistFragment$27$1 implements JfAlerts.OnDismissListener {
    final Style1CartShortlistFragment$27 this$1;

    Style1CartShortlistFragment$27$1(final Style1CartShortlistFragment$27 this$1) {
        this.this$1 = this$1;

    }

    @Override
    public void onDismiss() {
        Intent intent1 = new Intent(this.this$1.this$0.getLifecycleActivity(), FinalizeOrderActivity.class);
        this.this$1.this$0.startActivity(intent1);
    }
}
