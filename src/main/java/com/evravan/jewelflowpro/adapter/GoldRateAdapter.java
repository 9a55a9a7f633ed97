/*
 * Shows a list of rates and colours each one green if it rose or red if it fell, compared with the
 * entry at the same position in a previous list. A coloured rate turns back to black after two
 * seconds. Both lists are copied in the constructor. After each comparison, bind writes the new
 * entry into oldRateList, so a later rebind of that row shows black. Each holder owns a
 * main-thread Handler, and any reset it has pending is cancelled when the holder is rebound.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

public class GoldRateAdapter extends RecyclerView.Adapter<GoldRateAdapter.ViewMaker> {
    /**
     * Both lists are filled with copies of the caller's list contents, so later changes to the
     * caller's lists don't affect the rows.
     */
    private ArrayList<GoldRateHelper> rateList = new ArrayList<>();
    private ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();

    public GoldRateAdapter(ArrayList<GoldRateHelper> oldList, ArrayList<GoldRateHelper> newRateList) {
        // A null old list leaves oldRateList empty, and every row then binds in plain black.
        if (oldList != null) {
            oldRateList.clear();
            oldRateList.addAll(oldList);
        }

        if (newRateList != null) {
            rateList.clear();
            rateList.addAll(newRateList);
        }

    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_short_code, tv_display_name, tv_desc, tv_rate;
        private final Handler resetHandler = new Handler(Looper.getMainLooper());

        public ViewMaker(View itemView) {
            super(itemView);
            tv_short_code = itemView.findViewById(R.id.tv_short_code);
            tv_display_name = itemView.findViewById(R.id.tv_display_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_rate = itemView.findViewById(R.id.tv_rate);

            // SRC_IN tints the background with the highlight colour and keeps the drawable's shape
            // and alpha. This runs once per holder.
            tv_short_code.getBackground().setColorFilter(SingletonClass.getinstance().getHighlightColor(), PorterDuff.Mode.SRC_IN);
            
        }

        private void bind() {
            // Cancels a reset still pending from this holder's previous bind before the new rate
            // and colour are applied.
            resetHandler.removeCallbacksAndMessages(null);
            GoldRateHelper helper = rateList.get(getBindingAdapterPosition());
            tv_short_code.setText(helper.getShort_code());
            tv_display_name.setText(helper.getDisplay_name());
            tv_desc.setText(helper.getDesc());
            tv_rate.setText(helper.getRate());


            // An empty old list means there is nothing to compare, so the rate is shown in black.
            if (oldRateList != null && oldRateList.size() != 0) {
                int gGold = Color.parseColor("#289310");
                int rColor = Color.parseColor("#ca1119");
                try {
                    // Rates are parsed as doubles. For example, old "5120.50" and new "5135.00"
                    // give green, which turns black after 2000 ms. A rate that isn't a number, or
                    // a position past the end of the old list, throws and ends up in the catch
                    // below.
                    if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) < Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_rate.setTextColor(gGold);
                        // The delayed reset holds this holder's view; a rebind cancels it so it
                        // cannot turn a different rate black.
                        resetHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_rate.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) > Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_rate.setTextColor(rColor);
                        resetHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_rate.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else {
                        // An unchanged rate is shown black straight away, with no reset scheduled.
                        tv_rate.setTextColor(Color.BLACK);
                    }
                    // Storing the new entry as the old one makes a later rebind of this row
                    // compare equal and show black. This line is skipped if the comparison threw.
                    oldRateList.set(getBindingAdapterPosition(), rateList.get(getBindingAdapterPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_rate.setTextColor(Color.BLACK);
                }

            } else {
                tv_rate.setTextColor(Color.BLACK);
            }
        }
    }
}
