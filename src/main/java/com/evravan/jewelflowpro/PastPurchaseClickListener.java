/*
 * Click handler that opens ProductViewActivity in client_past_order mode labelled Past Purchase,
 * with category id and matrix count both "0". It differs from NewProductsClickListener only in
 * label and mode; sort, matrix image type and whichMaster come from SingletonClass at click time.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class PastPurchaseClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    PastPurchaseClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, ProductViewActivity.class);
        intent.putExtra("cat_id", "0");
        intent.putExtra("cat_name", "Past Purchase");
        intent.putExtra("matrix_count", "0");
        intent.putExtra("mode", "client_past_order");
        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        mainActivity.startActivity(intent);
    }
}
