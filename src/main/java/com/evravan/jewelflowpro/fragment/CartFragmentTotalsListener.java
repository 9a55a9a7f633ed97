/*
 * Cart-change callback that fills the net weight and piece count fields, and the combined summary
 * line when it exists.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnchangeInCartListener;

class CartFragmentTotalsListener implements OnchangeInCartListener {
    final CartFragment cartFragment;

    CartFragmentTotalsListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void OnchangeInCart(String total_wt, String total_pcs) {

        cartFragment.total_net.setText(NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        cartFragment.total_pcs.setText(total_pcs);
        // total_txt may be absent, so the summary, for example "NET WT : 12.50 / PCS : 3", is
        // written only when it exists.
        if(cartFragment.total_txt!=null){
            cartFragment.total_txt.setText("NET WT : " + NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " / PCS : " + total_pcs);
        }
    }
}
