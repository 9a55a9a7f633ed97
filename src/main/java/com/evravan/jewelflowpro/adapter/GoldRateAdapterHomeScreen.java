/*
 * Shows rate cards from a list of GoldRateHelper items, each with an image chosen by short code, a
 * display name and a formatted rate. The adapter keeps its own copies of the current and previous
 * rate lists. Each bind compares the two at the card's position, flashes the amount green or red
 * for two seconds, and writes the new item into the previous list. The Context captured in
 * onCreateViewHolder is used by every bind for sizing.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

public class GoldRateAdapterHomeScreen extends RecyclerView.Adapter<GoldRateAdapterHomeScreen.ViewMaker> {
    /**
     * Both lists are the adapter's own ArrayLists. The constructor copies the given items into
     * them, so later adds or removes on the caller's lists do not show here.
     */
    private ArrayList<GoldRateHelper> rateList = new ArrayList<>();
    private ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();
    private Context ctx;
    private int screenWidth;

    /**
     * A null argument leaves that list empty, and an empty old list turns off the colour
     * comparison in bind.
     */
    public GoldRateAdapterHomeScreen(ArrayList<GoldRateHelper> oldRateList, ArrayList<GoldRateHelper> rateList) {
        if (oldRateList != null) {
            this.oldRateList.clear();
            this.oldRateList.addAll(oldRateList);
        }

        if (rateList != null) {
            this.rateList.clear();
            this.rateList.addAll(rateList);
        }
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because bind has no parent to ask. It must be an Activity, since bind
        // casts it for the orientation check.
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item2, parent, false);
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
        private CardView cv_main;
        private TextView tv_amount, tv_detail;
        private ImageView iv_img;
        private final Handler resetHandler = new Handler(Looper.getMainLooper());

        public ViewMaker(View itemView) {
            super(itemView);
            cv_main = itemView.findViewById(R.id.cv_main);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            iv_img = itemView.findViewById(R.id.iv_img);
        }

        void bind() {
            // A pending reset from an earlier bind would turn this card's new rate black early.
            resetHandler.removeCallbacksAndMessages(null);
            // screenWidth is an adapter field that is refreshed on every bind and shared by all
            // holders.
            screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
            // The left margin is 4 dp for every card except the first, which gets 10 dp. Top and
            // bottom margins are 8 dp.
            int m = Common.init().getPixelsInDP(ctx, 4);
            if (getBindingAdapterPosition() == 0) {
                m = Common.init().getPixelsInDP(ctx, 10);
            }
            LinearLayout.LayoutParams params;
            if (Common.init().isLandScapeMode((Activity) ctx)) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(m, Common.init().getPixelsInDP(ctx, 8), 0, Common.init().getPixelsInDP(ctx, 8));
            } else {
                // In portrait each card is about a third of the screen wide: for example, 1080 px
                // / 3.2 = 337.5, truncated to 337 px. Landscape wraps the content instead.
                int width = (int) (screenWidth / 3.2);
                params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(m, Common.init().getPixelsInDP(ctx, 8), 0, Common.init().getPixelsInDP(ctx, 8));
            }
            cv_main.setLayoutParams(params);

            tv_detail.setText(rateList.get(getBindingAdapterPosition()).getDisplay_name());

            // Short code S picks the 999 image and 18KT the 18 carat image, compared ignoring
            // case. Any other code gets the 22 carat image.
            if (rateList.get(getBindingAdapterPosition()).getShort_code().equalsIgnoreCase("S")) {
                iv_img.setImageResource(R.drawable.carat_999);
            } else if (rateList.get(getBindingAdapterPosition()).getShort_code().equalsIgnoreCase("18KT")) {
                iv_img.setImageResource(R.drawable.carat_18);
            } else {
                iv_img.setImageResource(R.drawable.carat_22);
            }

            tv_amount.setText(NumberFormatter.convertAndFormatMoney(rateList.get(getBindingAdapterPosition()).getRate()));

            // Flash the amount green or red against the previous rate, then remember the new one
            if (oldRateList != null && oldRateList.size() != 0) {
                try {
                    // Compares the old and new rates at the same position. For example, an old
                    // rate of 6200 and a new rate of 6250 turns the amount green (#309E48), and
                    // the reset returns it to black after 2000 ms.
                    if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) < Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_amount.setTextColor(Color.parseColor("#309E48"));
                        resetHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_amount.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) > Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_amount.setTextColor(Color.RED);
                        resetHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_amount.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else {
                        tv_amount.setTextColor(Color.BLACK);
                    }
                    // Saving the new item as the old one means a rebind of the same data, such as
                    // after scrolling back, finds equal rates and shows black. An old list shorter
                    // than the position throws before this line, the catch shows black, and
                    // nothing is saved.
                    oldRateList.set(getBindingAdapterPosition(), rateList.get(getBindingAdapterPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_amount.setTextColor(Color.BLACK);
                }
            } else {
                tv_amount.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show in the adapter.
     */
    public ArrayList<GoldRateHelper> getCurrentRateList() {
        return rateList;
    }
}
