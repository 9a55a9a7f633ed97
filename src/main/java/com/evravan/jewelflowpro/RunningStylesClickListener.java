/*
 * Click handler that opens ProductViewActivity in all_past_orders mode labelled Running Styles,
 * always for design_master rather than the current SingletonClass whichMaster, after resetting the
 * shared catSearch filter state.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class RunningStylesClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    RunningStylesClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (SingletonClass.getinstance() != null) {
            Intent intent = new Intent(mainActivity, ProductViewActivity.class);
            intent.putExtra("cat_id", "0");
            intent.putExtra("cat_name", "Running Styles");
            intent.putExtra("matrix_count", "0");
            intent.putExtra("mode", "all_past_orders");
            // These extras are read before the reset below, and none of them comes from the
            // catSearch fields being cleared.
            intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
            intent.putExtra("which_master", "design_master");
            intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
            if (SingletonClass.getinstance() != null) {
                // Text filters become empty strings and the piece, width and keyword collections
                // are emptied, so code reading these catSearch fields afterwards finds no filter
                // values; the collections must already exist or clear() throws.
                SingletonClass.getinstance().catSearchDesigNo = "";
                SingletonClass.getinstance().catSearchDesigNoState = "";
                SingletonClass.getinstance().catSearchPriceCode = "";
                SingletonClass.getinstance().catSearchWeightMin = "";
                SingletonClass.getinstance().catSearchWeightMax = "";
                SingletonClass.getinstance().catSearchSelectedCategories = "";
                SingletonClass.getinstance().catSearchSelectedPieces.clear();
                SingletonClass.getinstance().catSearchSelectedWidth.clear();
                SingletonClass.getinstance().catSearchSelectedKeywords.clear();
            }
            mainActivity.startActivity(intent);
        }
    }
}
