/*
 * On click, asks the owning bar to load WhatsApp contacts for its activity.
 */
package com.evravan.jewelflowpro.helper;

import android.view.View;

class JfBottomBar$14 implements View.OnClickListener {
    final JfBottomBar this$0;

    JfBottomBar$14(final JfBottomBar this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onClick(View v) {
        JfBottomBar bar = this$0;
        bar.fetchWhatsAppNumber(bar.act);
    }
}
