/*
 * Click handler that opens ProductViewActivity in newest mode labelled New Products, with category
 * id and matrix count both "0". Sort, matrix image type and whichMaster are read from
 * SingletonClass at click time, so they follow whatever values are current then.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class NewProductsClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    NewProductsClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, ProductViewActivity.class);
        intent.putExtra("cat_id", "0");
        intent.putExtra("cat_name", "New Products");
        intent.putExtra("matrix_count", "0");
        intent.putExtra("mode", "newest");
        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        mainActivity.startActivity(intent);
    }
}
