/*
 * Opens FullScreenActivity for the row behind a clicked view, in UpdateCart mode from a past
 * order. It reads the row's position from the ViewHolder at click time, looks the Cart up in the
 * adapter's list and passes its ids, sub-product lists and catalogue keys as intent extras.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;

class ItemClickListener implements View.OnClickListener {

    final DetailedOrderAdapter.ViewHolder viewHolder;
    final DetailedOrderAdapter adapter;
    final Activity context;
    ItemClickListener(final DetailedOrderAdapter.ViewHolder viewHolder,
                      final DetailedOrderAdapter adapter,
                      final Activity context
                     ) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onClick(View view) {


        // The position is read at click time rather than stored at bind time, so it follows later
        // moves in the list; it is read again for the position extra.
        Cart product = adapter.productList.get((viewHolder.getBindingAdapterPosition()));
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", (viewHolder.getBindingAdapterPosition()));
        // cartItemId comes from the adapter's shared id field, which the latest bind set, not from
        // this row's Cart.
        intent.putExtra("cartItemId", adapter.id);
        intent.putExtra("mode", "UpdateCart");
        intent.putExtra("from", "PAST_ORDER");
        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
        intent.putExtra("cat_id", "0");
        intent.putExtra("product_id", product.designMasterId);
        intent.putExtra("product_list", product.productList);
        intent.putExtra("checkboxes", product.checkboxes);
        intent.putExtra("catalogue_keys", product.catalogueKeys);
        intent.putExtra("which_master", product.which_master);
        intent.putExtra("matrix_position", 0);
        intent.putExtra("matrix_count", 1);
        intent.putExtra("showMenu", false);

        context.startActivity(intent);

    }
}
