/*
 * Click handler that opens the AllOrders screen from MainActivity, storing the Intent it builds in
 * the activity's shared intent field before starting it.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class AllOrdersClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    AllOrdersClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.intent = new Intent(mainActivity, AllOrders.class);
        mainActivity.startActivity(mainActivity.intent);
    }
}
