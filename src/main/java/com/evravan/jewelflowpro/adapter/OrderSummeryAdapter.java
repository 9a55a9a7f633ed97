/*
 * Shows one card per order-summary entry with a title, a piece count and gross, net and stone
 * weights. Each weight is formatted to the number of decimals stored in the app settings. The
 * title and piece count use the primary button colour, which is read once when the adapter is
 * built. Other colours come from JfColors and are applied once per holder in its constructor. On
 * each bind, a weight whose numeric string is "0" has its row hidden, so a card shows only the
 * weights that are present.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderSummeryHelper;

import java.util.ArrayList;

public class OrderSummeryAdapter extends RecyclerView.Adapter<OrderSummeryAdapter.ViewMaker> {

    /**
     * Backing list, held by reference and not copied; getItemCount and bind both index into it.
     */
    private ArrayList<OrderSummeryHelper> osLis;
    private int buttonPrimary;

    public OrderSummeryAdapter(ArrayList<OrderSummeryHelper> osList){
        osLis = osList;
        // Trims and parses the first three entries of fetchBtnPrimaryColor as red, green and blue.
        // A non-numeric entry throws NumberFormatException here, so the adapter is never created.
        buttonPrimary = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim()));
    }

    @NonNull
    @Override
    public OrderSummeryAdapter.ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain every id looked up in ViewMaker, or the setTextColor
        // calls in its constructor fail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_review_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSummeryAdapter.ViewMaker holder, int position) {
        // The position argument is ignored; bind reads the holder's own binding adapter position
        // instead.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }


    class ViewMaker extends RecyclerView.ViewHolder{

        TextView tv_title, tv_pcs, tv_gross_wt_value, tv_net_wt_value, tv_stone_wt_value, tv_gross_wt_label, tv_net_wt_label, tv_stone_wt_label;
        CardView main_layout;
        LinearLayout ll_gross_wt, ll_net_wt, ll_stone_wt;

        /**
         * Colours are set once here rather than in bind because they do not depend on the row, so
         * recycled holders keep them.
         */
        public ViewMaker(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_title.setTextColor(buttonPrimary);
            tv_pcs = itemView.findViewById(R.id.tv_pcs);
            tv_pcs.setTextColor(buttonPrimary);
            main_layout = itemView.findViewById(R.id.main_layout);
            main_layout.setBackgroundColor(JfColors.get("review_order_cell_bg_color"));

            ll_gross_wt = itemView.findViewById(R.id.ll_gross_wt);
            ll_net_wt = itemView.findViewById(R.id.ll_net_wt);
            ll_stone_wt = itemView.findViewById(R.id.ll_stone_wt);

            tv_gross_wt_value = itemView.findViewById(R.id.tv_gross_wt_value);
            tv_gross_wt_label = itemView.findViewById(R.id.tv_gross_wt_label);
            tv_gross_wt_label.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            tv_gross_wt_value.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));
            tv_net_wt_value = itemView.findViewById(R.id.tv_net_wt_value);
            tv_net_wt_label = itemView.findViewById(R.id.tv_net_wt_label);
            tv_net_wt_label.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            tv_net_wt_value.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));
            tv_stone_wt_value = itemView.findViewById(R.id.tv_stone_wt_value);
            tv_stone_wt_label = itemView.findViewById(R.id.tv_stone_wt_label);
            tv_stone_wt_label.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            tv_stone_wt_value.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));

        }


        /**
         * Fills the card from the list entry at the holder's current binding position. Each
         * decimal count is looked up under its own settings key: gwt_decimal_count for gross,
         * nwt_decimal_count for net and material_decimal_count for stone.
         */
        void bind(){
            OrderSummeryHelper helper = osLis.get(getBindingAdapterPosition());
            tv_title.setText(helper.getTitle());
            // Appends the unit label, so a count of 3 shows as "3 Pcs".
            tv_pcs.setText(helper.getPcs()+" Pcs");
            tv_gross_wt_value.setText(NumberFormatter.decimalFormat(helper.getGrossWt(), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            tv_net_wt_value.setText(NumberFormatter.decimalFormat(helper.getNetWt(), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
            tv_stone_wt_value.setText(NumberFormatter.decimalFormat(helper.getStoneWt(), SingletonClass.getinstance().settings.get("material_decimal_count")));


            // Both branches set visibility on purpose. A recycled holder may still have a row
            // hidden by an earlier entry, so a non-zero weight must show it again.
            if (Common.init().getNumericString(helper.getGrossWt()).equalsIgnoreCase("0")){
                ll_gross_wt.setVisibility(View.GONE);
            }else {
                ll_gross_wt.setVisibility(View.VISIBLE);
            }

            // Same rule for net weight: its row is hidden only when the weight's numeric string
            // equals "0".
            if (Common.init().getNumericString(helper.getNetWt()).equalsIgnoreCase("0")){
                ll_net_wt.setVisibility(View.GONE);
            }else {
                ll_net_wt.setVisibility(View.VISIBLE);
            }

            // Same rule for stone weight, which is the field formatted with
            // material_decimal_count.
            if (Common.init().getNumericString(helper.getStoneWt()).equalsIgnoreCase("0")){
                ll_stone_wt.setVisibility(View.GONE);
            }else {
                ll_stone_wt.setVisibility(View.VISIBLE);
            }


        }
    }
}
