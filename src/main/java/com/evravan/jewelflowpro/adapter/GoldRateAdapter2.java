/*
 * Fills a RecyclerView with live rate rows and section dividers from a list of GoldRateHelper2
 * items. getItemViewType and onCreateViewHolder pick a holder from each item's section flag. Rate
 * holders style their views once, when they are built. On each bind they compare the current bid
 * and ask strings with the item's old values and colour the amounts by direction of change. A
 * setting read once in the constructor decides whether a changed rate keeps its colour or flashes
 * back to black after two seconds.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

public class GoldRateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show here. Every
     * holder reads its item from this list by binding position, so the list must not change
     * without a matching notify call.
     */
    private ArrayList<GoldRateHelper2> rateList;
    /**
     * True when the live_rate_based_on setting equals socket, ignoring case. A changed rate then
     * keeps its green or red colour instead of going back to black after 2000 ms.
     */
    private boolean isSocketBased = false;

    public GoldRateAdapter2(ArrayList<GoldRateHelper2> rateList) {
        this.rateList = rateList;
        // Read only once, so a later change to this setting has no effect on an adapter that is
        // already built.
        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
            isSocketBased = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 10 gives the full rate row and 30 the compact row with short code and description.
        // Any other value, such as the 20 used for sections, gives a section divider.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item_new, parent, false);
            return new ViewMaker(view);
        } else if (viewType == 30) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item, parent, false);
            return new ViewMakerRohtak(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_section, parent, false);
            return new ViewMakerSection(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than on the view type; each bind reads its own
        // item from rateList.
        if (holder instanceof ViewMaker) {
            //bind the values to each row
            ((ViewMaker) holder).bind();
        } else if (holder instanceof ViewMakerRohtak) {
            ((ViewMakerRohtak) holder).bind();
        } else {
            ((ViewMakerSection) holder).bind();
        }

    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Sections map to 20, which onCreateViewHolder treats as a divider; every other item maps
        // to 10, the full rate row.
        if (rateList.get(position).isSection()) {
            return 20;
        } else {
            return 10;
        }
    }

    /**
     * Full rate row showing name, buy, sell, low and high. Its handler holds the delayed colour
     * resets so that the next bind can cancel them.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_rate_name, tv_amount_buy, tv_low, tv_amount_sell, tv_high;
        View divider;
        LinearLayout ll_gold_rate_item;
        LinearLayout ll_buy_rate, ll_sell_rate;
        Handler flashHandler = new Handler(Looper.getMainLooper());

        public ViewMaker(View itemView) {
            super(itemView);
            tv_rate_name = itemView.findViewById(R.id.tv_rate_name);
            tv_amount_buy = itemView.findViewById(R.id.tv_amount_buy);
            tv_low = itemView.findViewById(R.id.tv_low);
            tv_amount_sell = itemView.findViewById(R.id.tv_amount_sell);
            tv_high = itemView.findViewById(R.id.tv_high);
            divider = itemView.findViewById(R.id.divider);
            ll_gold_rate_item = itemView.findViewById(R.id.ll_gold_rate_item);
            ll_buy_rate = itemView.findViewById(R.id.ll_buy_rate);
            ll_sell_rate = itemView.findViewById(R.id.ll_sell_rate);
            // SRC_IN tints the existing background drawable with the icon colour and keeps the
            // drawable's shape.
            tv_rate_name.getBackground().setColorFilter(JfColors.get("live_rate_full_icon_bg_color"), PorterDuff.Mode.SRC_IN);
            tv_rate_name.setTextColor(JfColors.get("live_rate_full_icon_fg_color"));
            divider.setBackgroundColor(JfColors.get("live_rate_hairline_color"));
            tv_amount_buy.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            tv_amount_sell.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            tv_low.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            tv_high.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            ll_gold_rate_item.setBackgroundColor(JfColors.get("live_rate_full_cell_bg_color"));

            // Column visibility is decided from settings once per holder, not per bind, so a
            // recycled holder keeps the choice made when it was created. Each column shows only
            // when its setting equals yes, ignoring case.
            if (SingletonClass.getinstance().settings.get("live_rate_show_buy_rate").equalsIgnoreCase("yes")) {
                ll_buy_rate.setVisibility(View.VISIBLE);
            } else {
                ll_buy_rate.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("live_rate_show_sell_rate").equalsIgnoreCase("yes")) {
                ll_sell_rate.setVisibility(View.VISIBLE);
            } else {
                ll_sell_rate.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("live_rate_show_low_rate").equalsIgnoreCase("yes")) {
                tv_low.setVisibility(View.VISIBLE);
            } else {
                tv_low.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("live_rate_show_high_rate").equalsIgnoreCase("yes")) {
                tv_high.setVisibility(View.VISIBLE);
            } else {
                tv_high.setVisibility(View.GONE);
            }

        }

        private void bind() {
            GoldRateHelper2 helper = rateList.get(getBindingAdapterPosition());
            // Clears every reset this holder posted earlier, for both the buy and the sell amount,
            // before new colours are set.
            flashHandler.removeCallbacksAndMessages(null);
            tv_rate_name.setText(helper.getDisplay_name());
            tv_amount_buy.setText(helper.getBid_rate());
            tv_amount_sell.setText(helper.getAsk_rate());
            // Low and high get L: and H: prefixes; for example, a low of 61800 shows as L:61800.
            tv_low.setText("L:" + helper.getLow_rate());
            tv_high.setText("H:" + helper.getHigh_rate());

            // Colour the rate by its direction of change; non-socket rates flash and go back to black
            if (!helper.getBid_rate().equalsIgnoreCase("0") && !helper.getBid_rate().equalsIgnoreCase(helper.getOld_bid_rate())) {
                // Reached only when the bid is not the string 0 and differs from the old bid as
                // text. The colours are looked up here, so JfColors changes apply at the next
                // bind.
                int green = JfColors.get("live_rate_green_color");
                int red = JfColors.get("live_rate_red_color");
                try {
                    // Compares the values as numbers. For example, an old bid of 62100 and a new
                    // bid of 62150 turns the buy amount green and, outside socket mode, black
                    // again after 2000 ms. An old value of 62100.0 and a new value of 62100 differ
                    // as text but parse equal, so they fall to the plain black branch.
                    if (Double.parseDouble(helper.getOld_bid_rate()) < Double.parseDouble(helper.getBid_rate())) {
                        if (isSocketBased) {
                            tv_amount_buy.setTextColor(green);
                        } else {
                            tv_amount_buy.setTextColor(green);
                            // The delayed reset holds a reference to this holder's view. If the
                            // holder is rebound within two seconds, the pending reset is cancelled
                            // at the start of the next bind.
                            flashHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_buy.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else if (Double.parseDouble(helper.getOld_bid_rate()) > Double.parseDouble(helper.getBid_rate())) {
                        if (isSocketBased) {
                            tv_amount_buy.setTextColor(red);
                        } else {
                            tv_amount_buy.setTextColor(red);
                            flashHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_buy.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else {
                        // Reached when the two bids differ only in formatting, so no direction is
                        // shown.
                        tv_amount_buy.setTextColor(Color.BLACK);
                    }
                } catch (Exception e) {
                    // A bid or old bid that does not parse as a number, such as an empty string,
                    // lands here and leaves the buy amount black.
                    e.printStackTrace();
                    tv_amount_buy.setTextColor(Color.BLACK);
                }
            } else {
                // A zero or textually unchanged bid takes the configured cell foreground colour,
                // while the sell side below falls back to plain black.
                tv_amount_buy.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            }

            // Applies the same rule as the bid above to the ask rate and sell amount. Its reset is
            // posted on the same handler, so the single cancel at the start of bind covers both.
            if (!helper.getAsk_rate().equalsIgnoreCase("0") && !helper.getAsk_rate().equalsIgnoreCase(helper.getOld_ask_rate())) {
                int green = JfColors.get("live_rate_green_color");
                int red = JfColors.get("live_rate_red_color");
                try {
                    // For example, an old ask of 62300 and a new ask of 62250 goes to the red
                    // branch below; the reverse goes green.
                    if (Double.parseDouble(helper.getOld_ask_rate()) < Double.parseDouble(helper.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_amount_sell.setTextColor(green);
                        } else {
                            tv_amount_sell.setTextColor(green);
                            flashHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_sell.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else if (Double.parseDouble(helper.getOld_ask_rate()) > Double.parseDouble(helper.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_amount_sell.setTextColor(red);
                        } else {
                            tv_amount_sell.setTextColor(red);
                            flashHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_sell.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else {
                        tv_amount_sell.setTextColor(Color.BLACK);
                    }
                } catch (Exception e) {
                    // An ask or old ask that fails to parse leaves the sell amount black.
                    e.printStackTrace();
                    tv_amount_sell.setTextColor(Color.BLACK);
                }
            } else {
                tv_amount_sell.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Compact row showing short code, display name, description and the ask rate only. The rate is
     * coloured by the same direction-of-change rule as the full row.
     */
    class ViewMakerRohtak extends RecyclerView.ViewHolder {
        TextView tv_short_code, tv_rate, tv_desc,tv_display_name;
        public ViewMakerRohtak(View itemView) {
            super(itemView);
            tv_short_code = itemView.findViewById(R.id.tv_short_code);
            tv_display_name = itemView.findViewById(R.id.tv_display_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_rate = itemView.findViewById(R.id.tv_rate);

            // The background tint comes from the highlight colour read when the holder is built.
            tv_short_code.getBackground().setColorFilter(SingletonClass.getinstance().getHighlightColor(), PorterDuff.Mode.SRC_IN);

        }

        private void bind() {
            GoldRateHelper2 helper = rateList.get(getBindingAdapterPosition());
            tv_short_code.setText(helper.getShort_code());
            tv_display_name.setText(helper.getDisplay_name());
            tv_desc.setText(helper.getDesc());
            tv_rate.setText(helper.getAsk_rate());

            // Only the ask rate is checked here; a zero or textually unchanged ask leaves the rate
            // black.
            if (!helper.getAsk_rate().equalsIgnoreCase("0") && !helper.getAsk_rate().equalsIgnoreCase(helper.getOld_ask_rate())) {
                int green = JfColors.get("live_rate_green_color");
                int red = JfColors.get("live_rate_red_color");
                try {
                    // For example, an old ask of 62100 and a new ask of 62150 shows green and,
                    // outside socket mode, black after 2000 ms.
                    if (Double.parseDouble(helper.getOld_ask_rate()) < Double.parseDouble(helper.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_rate.setTextColor(green);
                        } else {
                            tv_rate.setTextColor(green);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_rate.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else if (Double.parseDouble(helper.getOld_ask_rate()) > Double.parseDouble(helper.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_rate.setTextColor(red);
                        } else {
                            tv_rate.setTextColor(red);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_rate.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else {
                        tv_rate.setTextColor(Color.BLACK);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparsable rate string leaves the rate black.
                    tv_rate.setTextColor(Color.BLACK);
                }
            } else {
                tv_rate.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Static because it uses no adapter state; it only tints the divider with the hairline colour,
     * and bind has nothing to set.
     */
    static class ViewMakerSection extends RecyclerView.ViewHolder {
        View divider;

        public ViewMakerSection(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("live_rate_hairline_color"));
        }

        void bind() {

        }
    }
}
