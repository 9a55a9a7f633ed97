package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.GoldRateNewActivity;

/**
 * Opens the gold rate screen. There is no login check here and no animation flag, so the default
 * transition plays.
 */
class JfBottomBar$6 implements View.OnClickListener {
    final JfBottomBar this$0;

    JfBottomBar$6(final JfBottomBar this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onClick(View v) {
        Intent startDesign = new Intent(this$0.act, GoldRateNewActivity.class);
        this$0.act.startActivity(startDesign);
    }
}
