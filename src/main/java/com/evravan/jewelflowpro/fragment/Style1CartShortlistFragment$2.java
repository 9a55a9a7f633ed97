/*
 * Menu click listener that opens the CartQrCodeScanner activity, using the
 * Style1CartShortlistFragment kept in this$0 both to start it and to supply the Intent's context.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

 class Style1CartShortlistFragment$2 implements CustomMenuItemClickListener {
    final Style1CartShortlistFragment this$0;

    Style1CartShortlistFragment$2(final Style1CartShortlistFragment this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void CustomMenuItemClicked() {
        this.this$0.startActivity(new Intent(this.this$0.getLifecycleActivity(),
                CartQrCodeScanner.class));
    }
}
