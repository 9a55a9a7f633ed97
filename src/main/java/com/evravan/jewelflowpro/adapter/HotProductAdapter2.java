/*
 * Shows featured products as cards sized from the screen width. Each card has a thumbnail, an
 * optional colored status badge and a label/value table that is rebuilt on every bind. Touches on
 * a card are handled by its ViewHolder. A quick tap opens FullScreenActivity for that product. A
 * press that is still moving at 130 ms or later opens a peek dialog with the large image and the
 * product's first value as its title, and releasing or cancelling the gesture closes it. The
 * dialog and its open flag are static, so all holders and adapter instances share them, and
 * building an adapter clears the flag.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;

import java.util.ArrayList;
import java.util.Calendar;

public class HotProductAdapter2 extends RecyclerView.Adapter<HotProductAdapter2.ViewHolder> {

    /**
     * Static, so it refers to the peek dialog most recently created by any holder; the up and
     * cancel handlers dismiss whatever it currently refers to.
     */
    private static AlertDialog alertDialog1;
    /**
     * Guards ACTION_MOVE so a continuing drag does not stack a second peek dialog while one is
     * showing.
     */
    private static Boolean isDialogOpen;
    private final ArrayList<Products> thmFeaturedProduct;
    private Activity mContext;
    /**
     * "2" or "5" selects full-width cards in onBindViewHolder; any other value gives a grid-sized
     * card.
     */
    private String imagetype;

    public HotProductAdapter2(Activity context, ArrayList<Products> features, String imagetype) {
        this.mContext = context;
        this.thmFeaturedProduct = features;
        this.imagetype = imagetype;
        // Clears the shared flag so a flag left set by an earlier adapter cannot block peeks in
        // this one.
        isDialogOpen = false;

    }

    /**
     * Sets the shared flag before building the dialog. The title is tinted with the primary button
     * background and foreground colors, and the image comes from the large-image folder plus the
     * given file name.
     */
    private static void createdialog(final Activity mContext, String title, String image) {
        isDialogOpen = true;
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
        final View peekView = mContext.getLayoutInflater().inflate(R.layout.peek_view, null);
        builder1.setView(peekView);

        TextView titleTxt = (TextView) peekView.findViewById(R.id.title);

        ImageView imageView = (ImageView) peekView.findViewById(R.id.pager);

        titleTxt.setText(title);
        // Each fetch runs three times, once per channel, and each part is trimmed before parsing;
        // a non-numeric part throws.
        titleTxt.setBackgroundColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim())));

        titleTxt.setTextColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[2].trim())));
        Picasso.get().load(SingletonClass.getinstance().IMG_LARGE_FOLDER + image)
                .placeholder(R.drawable.default_img).error(R.drawable.default_img).into(imageView);

        alertDialog1 = builder1.create();
        // The animation style is set on the window attributes before show() so that it applies to
        // the dialog's entrance.
        alertDialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog1.show();

    }

    @Override
    public int getItemCount() {
        return thmFeaturedProduct.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View v;

        // View type 1 gets the plain item layout and no touch listener, so those cards neither
        // open a product nor peek; every other type gets the home-screen card with the touch
        // handler.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item, parent, false);
            holder = new ViewHolder(mContext, v, thmFeaturedProduct);
        } else {
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.itemcard_homescreen, parent, false);
            holder = new ViewHolder(mContext, v, thmFeaturedProduct);
            v.setOnTouchListener(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrameLayout.LayoutParams params = null;
        if (position >= 0) {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // Card width depends on orientation and image type. On a 1080 px portrait screen a
            // grid card is 1080/2-5 = 535 px, giving two per row. On a 2400 px landscape screen it
            // is 600 px, giving four per row. Types "2" and "5" take the full width minus 10 px in
            // both orientations.
            if (Common.init().isLandScapeMode(mContext)) { // if its landscape mode
                if (imagetype.equals("2") || imagetype.equals("5")) {
                    params = new FrameLayout.LayoutParams(width - 10, FrameLayout.LayoutParams.MATCH_PARENT);
                    holder.card.setLayoutParams(params);
                } else {
                    params = new FrameLayout.LayoutParams(width / 4, FrameLayout.LayoutParams.WRAP_CONTENT);
                    holder.card.setLayoutParams(params);
                }
            } else {
                if (imagetype.equals("2") || imagetype.equals("5")) {
                    // put 1 spans / row (full view)
                    params = new FrameLayout.LayoutParams(width - 10, FrameLayout.LayoutParams.MATCH_PARENT);
                    holder.card.setLayoutParams(params);
                } else {
                    // put 2 spans / row
                    params = new FrameLayout.LayoutParams(width / 2 - 5, FrameLayout.LayoutParams.WRAP_CONTENT);
                    holder.card.setLayoutParams(params);
                }
            }
            holder.card.setCardBackgroundColor(JfColors.get("body_background"));


            Products product = thmFeaturedProduct.get(position);
            // Label rows are added in code, so a recycled holder would otherwise keep the previous
            // product's rows as well as the new ones.
            holder.llLabels.removeAllViews();

            Picasso.get().load(SingletonClass.getinstance().IMG_THUMB_FOLDER + product.design_files).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(holder.prod_img);

            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                if (product.status != null) {
                    // A null or empty status hides the badge. Otherwise the badge shows the text
                    // in the product's foreground color over a tinted rounded background.
                    if (product.status.isEmpty()) {
                        holder.tvStatus.setVisibility(View.GONE);
                    } else {
                        holder.tvStatus.setVisibility(View.VISIBLE);
                        holder.tvStatus.setText(product.status);

                        // Each fetch helper runs three times and re-parses the same string every
                        // time; its parts are trimmed before Integer.parseInt.
                        int fgColor = Color.rgb(Integer.parseInt(fetchStatusFGColor(product)[0].trim()), Integer.parseInt(fetchStatusFGColor(product)[1].trim()), Integer.parseInt(fetchStatusFGColor(product)[2].trim()));

                        int bgColor = Color.rgb(Integer.parseInt(fetchStatusBGColor(product)[0].trim()), Integer.parseInt(fetchStatusBGColor(product)[1].trim()), Integer.parseInt(fetchStatusBGColor(product)[2].trim()));

                        holder.tvStatus.setTextColor(fgColor);
                        holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                        // SRC_IN keeps the button_background shape and replaces its color with
                        // bgColor.
                        holder.tvStatus.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
                        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
                        holder.tvStatus.setPadding(15, 10, 15, 10);
                        holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    }
                } else {
                    holder.tvStatus.setVisibility(View.GONE);
                }
            } else {
                if (product.status != null) {
                    if (product.status.isEmpty()) {
                        holder.tvStatus.setVisibility(View.GONE);
                    } else {
                        holder.tvStatus.setVisibility(View.VISIBLE);
                        holder.tvStatus.setText(product.status);

                        int fgColor = Color.rgb(Integer.parseInt(fetchStatusFGColor(product)[0].trim()), Integer.parseInt(fetchStatusFGColor(product)[1].trim()), Integer.parseInt(fetchStatusFGColor(product)[2].trim()));

                        int bgColor = Color.rgb(Integer.parseInt(fetchStatusBGColor(product)[0].trim()), Integer.parseInt(fetchStatusBGColor(product)[1].trim()), Integer.parseInt(fetchStatusBGColor(product)[2].trim()));

                        holder.tvStatus.setTextColor(fgColor);
                        holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                        holder.tvStatus.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
                        holder.tvStatus.setPadding(15, 10, 15, 10);
                        holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    }
                } else {
                    holder.tvStatus.setVisibility(View.GONE);
                }
            }

            // labels and values are parallel lists read at the same index i, so values must have
            // at least as many entries as labels. Each pair becomes one row.
            for (int i = 0; i < product.labels.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout labelRow = new LinearLayout(mContext);
                labelRow.setLayoutParams(lp);
                labelRow.setOrientation(LinearLayout.HORIZONTAL);
                // Label and value each get weight 2 of the total 4, so each takes half of the row.
                labelRow.setWeightSum(4f);
                labelRow.setGravity(Gravity.CENTER);

                TextView tvLabel = new TextView(mContext);
                LinearLayout.LayoutParams tvLableParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
                tvLabel.setLayoutParams(tvLableParam);
                tvLabel.setGravity(Gravity.END);
                tvLabel.setText(product.labels.get(i) + " : ");
                tvLabel.setTextAppearance(mContext, R.style.bold_label);
                // Label ids are i and value ids are i + 1000, which keeps the two sets apart
                // within a row.
                tvLabel.setId(i);
                tvLabel.setTextColor(JfColors.get("matrix_label_color"));
                tvLabel.setTextSize(13f);
                // the search item code label is shown only when it is also the MFG code
                if (product.indexSearchItemCode == null || product.indexSearchItemCode.isEmpty() || i != Integer.parseInt(product.indexSearchItemCode)
                        || !product.indexMFGCode.isEmpty() && i == Integer.parseInt(product.indexMFGCode)) {
                    labelRow.addView(tvLabel);
                }


                TextView tvValue = new TextView(mContext);
                tvLableParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
                tvValue.setLayoutParams(tvLableParam);
                tvValue.setGravity(Gravity.START);
                // A null or empty value is shown as a dash.
                if (product.values.get(i) == null || product.values.get(i).equals("")) {
                    tvValue.setText("-");
                } else {
                    // The first matching index wins, so the order matters. Weights are formatted
                    // with the decimal counts from settings, and charges, rate and total go
                    // through the money formatter. MFG and search item codes get a bold, centered
                    // style, and any other column shows the raw value.
                    if (product.indexGrossWt != null && !product.indexGrossWt.isEmpty() && i == Integer.parseInt(product.indexGrossWt)) {
                        tvValue.setText(NumberFormatter.decimalFormat(product.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));

                    } else if (product.indexNetWt != null && !product.indexNetWt.isEmpty() && i == Integer.parseInt(product.indexNetWt)) {
                        tvValue.setText(NumberFormatter.decimalFormat(product.values.get(i), SingletonClass.getinstance().settings.get("nwt_decimal_count")));

                    } else if (product.indexKaratRate != null && !product.indexKaratRate.isEmpty() && i == Integer.parseInt(product.indexKaratRate)) {
                        tvValue.setText(NumberFormatter.convertAndFormatMoney(product.values.get(i)));

                    } else if (product.indexKarat != null && !product.indexKarat.isEmpty() && i == Integer.parseInt(product.indexKarat)) {
                        tvValue.setText(product.values.get(i));

                    } else if (product.indexSize != null && !product.indexSize.isEmpty() && i == Integer.parseInt(product.indexSize)) {
                        tvValue.setText(product.values.get(i));

                    } else if (product.indexLabourCharges != null && !product.indexLabourCharges.isEmpty() && i == Integer.parseInt(product.indexLabourCharges)) {
                        tvValue.setText(NumberFormatter.convertAndFormatMoney(product.values.get(i)));

                    } else if (product.indexGoldCharges != null && !product.indexGoldCharges.isEmpty() && i == Integer.parseInt(product.indexGoldCharges)) {
                        tvValue.setText(NumberFormatter.convertAndFormatMoney(product.values.get(i)));

                    } else if (product.indexTotalCost != null && !product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                        tvValue.setText(NumberFormatter.convertAndFormatMoney(product.values.get(i)));

                    } else if (product.indexMFGCode != null && !product.indexMFGCode.isEmpty() && i == Integer.parseInt(product.indexMFGCode)) {
                        tvValue.setText(product.values.get(i));
                        tvValue.setTextAppearance(mContext, R.style.bold_label);
                        tvValue.setGravity(Gravity.CENTER);
                        tvValue.setTextColor(Color.BLACK);
                    } else if (product.indexSearchItemCode != null && !product.indexSearchItemCode.isEmpty() && i == Integer.parseInt(product.indexSearchItemCode)) {
                        tvValue.setText(product.values.get(i));
                        tvValue.setTextAppearance(mContext, R.style.bold_label);
                        tvValue.setGravity(Gravity.CENTER);
                        tvValue.setTextColor(Color.BLACK);
                    } else {
                        tvValue.setText(product.values.get(i));
                    }
                }

                tvValue.setId(i + 1000);
                tvValue.setTextColor(JfColors.get("matrix_value_color"));
                // Values stay on one line of at most 10 ems and are cut off with an ellipsis at
                // the end.
                tvValue.setMaxLines(1);
                tvValue.setMaxEms(10);
                tvValue.setEllipsize(TextUtils.TruncateAt.END);
                tvValue.setTextSize(13f);
                labelRow.addView(tvValue);
                holder.llLabels.addView(labelRow);

            }
        }
    }

    /**
     * Expects the form "rgb(r,g,b)". It drops the first four characters and the last one, then
     * splits on commas, so "rgb(242,227,127)" gives {"242","227","127"}. Callers trim each part,
     * so spaces after the commas are fine. A null or empty color gives black. A non-empty string
     * shorter than five characters throws StringIndexOutOfBoundsException.
     */
    public String[] fetchStatusBGColor(Products product) {
//        rgb(242,227,127)
        String[] rgb = {"0", "0", "0"};
        if (product.background_color != null && !product.background_color.isEmpty()) {
            String rgbVal = product.background_color;
            rgb = rgbVal.substring(4, rgbVal.length() - 1).split(",");
            return rgb;
        } else {
            return rgb;
        }
    }

    /**
     * Works the same way as fetchStatusBGColor, reading the product's foreground color.
     */
    public String[] fetchStatusFGColor(Products product) {
//        rgb(242,227,127)
        String[] rgb = {"0", "0", "0"};
        if (product.foreground_color != null && !product.foreground_color.isEmpty()) {
            String rgbVal = product.foreground_color;
            rgb = rgbVal.substring(4, rgbVal.length() - 1).split(",");

        }
        return rgb;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        /**
         * Minimum hold time in milliseconds before a move event opens the peek dialog.
         */
        public static final int MIN_CLICK_DURATION = 130;
        protected ImageView prod_img;
        protected LinearLayout llLabels;
        protected CardView card;
        TextView tvStatus;
        public long startClickTime;
        private String productId;
        private Activity mContext;
        private ArrayList<Products> list = null;
        /**
         * Records whether this gesture opened a peek dialog, which decides whether ACTION_UP
         * closes the dialog or opens the product.
         */
        private boolean longClickActive = false;

        public ViewHolder(Activity mContext, View v, ArrayList<Products> list) {
            super(v);
            this.mContext = mContext;
            this.list = list;

            prod_img = (ImageView) v.findViewById(R.id.product_image);
            llLabels = (LinearLayout) v.findViewById(R.id.llLabels);
            tvStatus = (TextView) v.findViewById(R.id.tvStatus);
            card = (CardView) v.findViewById(R.id.item_card);

        }

        @Override
        public boolean onTouch(View v, final MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // start counting milliseconds for long click
                    longClickActive = false;
                    // The timestamp is wall-clock milliseconds from Calendar, which is compared
                    // against on later move events.
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // close the peek dialog after a long click, otherwise open the product
                    if (longClickActive) {
                        isDialogOpen = false;
                        if (alertDialog1 != null) {
                            alertDialog1.dismiss();
                        }
                    } else {
                        isDialogOpen = false;

                        int position = getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            break;
                        }
                        // The product id is read from the shared list at the current position, not
                        // cached at bind time.
                        productId = list.get(position).designMasterId;
                        Intent intent = new Intent(mContext, FullScreenActivity.class);
                        intent.putExtra("title_text", "FEATURED PRODUCT");
                        intent.putExtra("mode", "homescreen");
                        intent.putExtra("cat_id", "");
                        intent.putExtra("product_id", productId);
                        // matrix_count is passed as the int 1 with matrix_position 0, and
                        // which_master comes from the product's designType.
                        intent.putExtra("matrix_count", 1);
                        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        intent.putExtra("matrix_position", 0);
                        intent.putExtra("which_master", list.get(position).designType);
                        mContext.startActivity(intent);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // held long enough: show the peek dialog
                    long timeInMilliseconds = Calendar.getInstance().getTimeInMillis();
                    long intervalInMilliseconds = timeInMilliseconds - startClickTime;
                    // The time is checked only when a move event arrives. Down at t=1000 and a
                    // move at t=1140 gives 140 ≥ 130, so the peek opens; a release before any move
                    // at or after 130 ms counts as a tap.
                    if (intervalInMilliseconds >= MIN_CLICK_DURATION) {
                        if (!isDialogOpen) {
                            int position = getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                break;
                            }
                            Products obj = list.get(position);
                            // The dialog title is the product's first value, and the image is its
                            // design file.
                            createdialog(mContext, obj.values.get(0), obj.design_files);
                            longClickActive = true;
                        } else if (alertDialog1 == null) {
                            isDialogOpen = false;
                        }
                    }
                    break;
                // A cancel, such as when the RecyclerView takes the gesture over for scrolling,
                // closes any peek and clears the flag.
                case MotionEvent.ACTION_CANCEL:
                    isDialogOpen = false;
                    if (alertDialog1 != null) {
                        alertDialog1.dismiss();
                    }
                    break;

            }
            // Returning true consumes every event, so the view's own click and long-click handling
            // never run; this method handles both taps and peeks.
            return true;
        }
    }
}
