/*
 * Lists the desired products of a scheduled video call as numbered rows. Each row is titled with
 * the parent category and the category, followed by one text line per range string. Those range
 * lines are built in code inside bindView, so a recycled holder is emptied and then refilled from
 * the product at its binding position.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.DetailDesiredProduct;

import java.util.ArrayList;

public class VcScheduleDetailsDesiredProductAdapter extends RecyclerView.Adapter<VcScheduleDetailsDesiredProductAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by bindView to create the range
     * TextViews and to convert dp to pixels; it is null until the first holder is created.
     */
    private Context context;
    private ArrayList<DetailDesiredProduct> desiredProductList;

    public VcScheduleDetailsDesiredProductAdapter(ArrayList<DetailDesiredProduct> desiredProductList) {
        this.desiredProductList = desiredProductList;
    }

    @Override
    public int getItemCount() {
        return desiredProductList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vc_schedule_details_desired_product_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.bindView();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        LinearLayout ll_range_list;

        public ViewHolder(View v) {
            super(v);

            tv_title = v.findViewById(R.id.tv_title);
            ll_range_list = v.findViewById(R.id.ll_range_list);
        }

        void bindView() {

            // Uses the holder's own binding position rather than the index passed to
            // onBindViewHolder.
            DetailDesiredProduct desiredProduct = desiredProductList.get(getBindingAdapterPosition());


            // Numbering is one-based: position 0 with parent "Rings" and category "Gold" gives "1.
            // Rings - Gold".
            tv_title.setText((getBindingAdapterPosition() + 1) + ". " + desiredProduct.getCat_parent_name() + " - " + desiredProduct.getCat_name());


            // A recycled holder still carries the range rows of the product it showed before, so
            // they are removed first. A null or empty range list then leaves this area empty.
            ll_range_list.removeAllViews();
            if (desiredProduct.getRangeList() != null) {
                if (desiredProduct.getRangeList().size() > 0) {
                    for (int i = 0; i < desiredProduct.getRangeList().size(); i++) {
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.START);
                        textView.setText(desiredProduct.getRangeList().get(i));
                        textView.setTextColor(Color.BLACK);
                        // Adds 4 dp of padding above and below each line, converted to pixels for
                        // the current display by the Common helper.
                        textView.setPadding(0, Common.init().getPixelsInDP(context, 4), 0, Common.init().getPixelsInDP(context, 4));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ll_range_list.addView(textView);
                    }
                }
            }
        }
    }

}
