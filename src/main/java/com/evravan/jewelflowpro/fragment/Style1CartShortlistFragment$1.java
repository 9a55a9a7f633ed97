package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

 /**
  * Menu item handler that asks the enclosing fragment to fetch the rate and open its rate dialog.
  */
 class Style1CartShortlistFragment$1 implements CustomMenuItemClickListener {
    final Style1CartShortlistFragment this$0;

    Style1CartShortlistFragment$1(final Style1CartShortlistFragment this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void CustomMenuItemClicked() {
        this.this$0.getRateAndOpenRateDialog();
    }
}
