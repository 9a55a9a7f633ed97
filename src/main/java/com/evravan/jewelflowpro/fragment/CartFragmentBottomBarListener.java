/*
 * Cart-change callback that writes the new net weight into the cart fragment's total fields and,
 * if the parent activity has a bottom bar, refreshes its cart and shortlist counts.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnchangeInCartListener;

class CartFragmentBottomBarListener implements OnchangeInCartListener {
    final CartFragment cartFragment;

    CartFragmentBottomBarListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void OnchangeInCart(String total_wt, String total_pcs) {
        // Both weight fields use the "nwt_decimal_count" setting; the second only adds the " GMS"
        // suffix.
        cartFragment.total_net.setText(NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        cartFragment.tv_net_wt_value.setText(NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " GMS");

        // The bottom bar reads its counts and total weight from SingletonClass, not from this
        // callback's arguments.
        if(cartFragment.parentActivity.bottomBar!=null){
            cartFragment.parentActivity.bottomBar.setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, SingletonClass.getinstance().totalWt);
            cartFragment.parentActivity.bottomBar.setShortListCount("" + SingletonClass.getinstance().shortlistCount);
        }
    }
}
