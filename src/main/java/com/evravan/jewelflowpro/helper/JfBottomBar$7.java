package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.SearchInKeywords;

/**
 * Opens keyword search without a login check. The animation flag makes the switch look like a tab
 * change.
 */
class JfBottomBar$7 implements View.OnClickListener {
    final JfBottomBar this$0;

    JfBottomBar$7(final JfBottomBar this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onClick(View v) {
        Intent startDesign = new Intent(this$0.act, SearchInKeywords.class);
        startDesign.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this$0.act.startActivity(startDesign);
    }
}
