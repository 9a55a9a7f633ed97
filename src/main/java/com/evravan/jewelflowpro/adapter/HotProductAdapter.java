/*
 * Shows featured products as cards in a RecyclerView and opens a product's detail screen when its
 * card is tapped. Binding sizes each card from screen width, orientation and imagetype, then loads
 * the thumbnail with Picasso. It styles an optional status badge from colour strings and builds
 * one label/value row per entry of the product's parallel labels and values lists, formatting each
 * value by the column index it matches. Branding products hide all of that and show only a
 * background image. The product list is held by reference and read by position both here and by
 * FeaturedProductClickListener, and the static isDialogOpen is reset to false by each constructor
 * and on every finger-up.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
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

public class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the ViewHolders and FeaturedProductClickListener read it by
     * binding position, so any change to it must be followed by a notify call on this adapter.
     */
    final ArrayList<Products> thmFeaturedProduct;
    /**
     * Overwritten on every bind with the designMasterId of the row just bound.
     */
    String catId = "";
    Activity mContext;
    /**
     * mode is "homescreen" unless the four-argument constructor sets it; only "fsv" changes what a
     * tap puts in the detail Intent.
     */
    String imagetype, mode = "homescreen";
    /**
     * Static, so one value is shared by every adapter instance; constructing any adapter resets it
     * to false.
     */
    public static Boolean isDialogOpen;

    public HotProductAdapter(Activity mContext, ArrayList<Products> thmFeaturedProduct, String imagetype) {
        this.mContext = mContext;
        this.thmFeaturedProduct = thmFeaturedProduct;
        this.imagetype = imagetype;
        isDialogOpen = false;
    }

    public HotProductAdapter(Activity mContext, ArrayList<Products> thmFeaturedProduct, String imagetype, String mode) {
        this.mContext = mContext;
        this.mode = mode;
        this.thmFeaturedProduct = thmFeaturedProduct;
        this.imagetype = imagetype;
        isDialogOpen = false;
    }

    @Override
    public int getItemCount() {
        return thmFeaturedProduct.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself; each holder is given this
        // adapter's list.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcard_homescreen, parent, false);
        ViewHolder viewHolder = new ViewHolder(mContext, itemLayoutView, thmFeaturedProduct);
        // Taps are handled by the holder's onTouch rather than by a click listener.
        itemLayoutView.setOnTouchListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Card width comes from screen pixels. Example with imagetype "1": 1080 px portrait gives
        // 1080 / 2 - 5 = 535 px, two per row; 2400 px landscape gives 2400 / 4 = 600 px, four per
        // row. imagetype "2" or "5" gives a full-width card, screen width less 10 px, that matches
        // its parent's height.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        if (Common.init().isLandScapeMode(mContext)) {
            FrameLayout.LayoutParams lp;
            if (imagetype.equals("2") || imagetype.equals("5")) {
                lp = new FrameLayout.LayoutParams(screenWidth - 10, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new FrameLayout.LayoutParams(screenWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            holder.card.setLayoutParams(lp);
        } else {
            FrameLayout.LayoutParams lp;
            if (imagetype.equals("2") || imagetype.equals("5")) {
                lp = new FrameLayout.LayoutParams(screenWidth - 10, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new FrameLayout.LayoutParams(screenWidth / 2 - 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            holder.card.setLayoutParams(lp);
        }

        Products currentProduct = thmFeaturedProduct.get(position);
        // Image and watermark share one fixed 180dp height, converted to pixels, whatever the card
        // width.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(mContext, 180));
        holder.prod_img.setLayoutParams(imageParams);
        holder.iv_watermark.setLayoutParams(imageParams);
        holder.card.setCardBackgroundColor(JfColors.get("body_background"));
        // Holders are recycled, so label rows from the previously bound product are cleared before
        // new ones are added; without this they would pile up.
        holder.llLabels.removeAllViews();
        catId = currentProduct.designMasterId;
        // Hidden here, then shown again below for non-branding products.
        holder.iv_watermark.setVisibility(View.GONE);
        // The thumbnail URL is IMG_THUMB_FOLDER followed by design_files; default_img is shown
        // while loading and on failure.
        String imgUrl = SingletonClass.getinstance().IMG_THUMB_FOLDER + currentProduct.design_files;
        Picasso.get().load(imgUrl).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(holder.prod_img);

        // Both branches of this whichMaster check style the badge the same way: it is shown only
        // for a non-null, non-empty status.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            if (currentProduct.status != null) {
                if (currentProduct.status.isEmpty()) {
                    holder.tvStatus.setVisibility(View.GONE);
                } else {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(currentProduct.status);
                    // Each colour string is parsed once per component. Every component must be an
                    // integer string after trimming, or parseInt throws; fewer than three parts
                    // throws ArrayIndexOutOfBoundsException. A missing colour gives 0,0,0, which
                    // is black.
                    int rFG = Integer.parseInt(fetchStatusFGColor(currentProduct)[0].trim());
                    int gFG = Integer.parseInt(fetchStatusFGColor(currentProduct)[1].trim());
                    int bFG = Integer.parseInt(fetchStatusFGColor(currentProduct)[2].trim());
                    int colorFG = Color.rgb(rFG, gFG, bFG);
                    int rBG = Integer.parseInt(fetchStatusBGColor(currentProduct)[0].trim());
                    int gBG = Integer.parseInt(fetchStatusBGColor(currentProduct)[1].trim());
                    int bBG = Integer.parseInt(fetchStatusBGColor(currentProduct)[2].trim());
                    int colorBG = Color.rgb(rBG, gBG, bBG);
                    holder.tvStatus.setTextColor(colorFG);
                    holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                    // SRC_IN keeps the button_background shape and fills it with the background
                    // colour.
                    holder.tvStatus.getBackground().setColorFilter(colorBG, PorterDuff.Mode.SRC_IN);
                    // Padding of 15/10 px and 12sp text are set on each bind, so the badge look
                    // does not depend on what the recycled view last showed.
                    holder.tvStatus.setPadding(15, 10, 15, 10);
                    holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } else {
            if (currentProduct.status != null) {
                if (currentProduct.status.isEmpty()) {
                    holder.tvStatus.setVisibility(View.GONE);
                } else {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(currentProduct.status);
                    int rFG = Integer.parseInt(fetchStatusFGColor(currentProduct)[0].trim());
                    int gFG = Integer.parseInt(fetchStatusFGColor(currentProduct)[1].trim());
                    int bFG = Integer.parseInt(fetchStatusFGColor(currentProduct)[2].trim());
                    int colorFG = Color.rgb(rFG, gFG, bFG);
                    int rBG = Integer.parseInt(fetchStatusBGColor(currentProduct)[0].trim());
                    int gBG = Integer.parseInt(fetchStatusBGColor(currentProduct)[1].trim());
                    int bBG = Integer.parseInt(fetchStatusBGColor(currentProduct)[2].trim());
                    int colorBG = Color.rgb(rBG, gBG, bBG);
                    holder.tvStatus.setTextColor(colorFG);
                    holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                    holder.tvStatus.getBackground().setColorFilter(colorBG, PorterDuff.Mode.SRC_IN);
                    holder.tvStatus.setPadding(15, 10, 15, 10);
                    holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        }
        // Both settings keys must be present, because equalsIgnoreCase is called on the value
        // returned. When show_center_label_matrix is not "Yes", or the value names none of the
        // three fields below, no centre label is added.
        if (SingletonClass.getinstance().settings.get("show_center_label_matrix").equalsIgnoreCase("Yes")) {
            if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("product_name")) {
                // The product_name label always takes exactly two lines, min and max both 2,
                // ending in an ellipsis when longer.
                TextView tvCenterLabel = new TextView(mContext);
                LinearLayout.LayoutParams centerLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvCenterLabel.setLayoutParams(centerLabelParams);
                tvCenterLabel.setGravity(Gravity.CENTER);
                tvCenterLabel.setText(currentProduct.Product_name);
                tvCenterLabel.setTextColor(JfColors.get("matrix_value_color"));
                tvCenterLabel.setTextAppearance(mContext, R.style.bold_label);
                tvCenterLabel.setMaxLines(2);
                tvCenterLabel.setMinLines(2);
                tvCenterLabel.setEllipsize(TextUtils.TruncateAt.END);
                // Text grows with the screen: 16, 14, then 13sp.
                if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    tvCenterLabel.setTextSize(16);
                } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    tvCenterLabel.setTextSize(14);
                } else {
                    tvCenterLabel.setTextSize(13);
                }
                holder.llLabels.addView(tvCenterLabel);
            } else if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("mfg_code")) {
                TextView tvCenterLabel = new TextView(mContext);
                LinearLayout.LayoutParams centerLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvCenterLabel.setLayoutParams(centerLabelParams);
                tvCenterLabel.setGravity(Gravity.CENTER);
                tvCenterLabel.setText(currentProduct.mfg_code);
                tvCenterLabel.setTextColor(JfColors.get("matrix_value_color"));
                // mfg_code and search_item_code labels use the matrix_label style and are capped
                // by pixel height instead of line count: 80 px on large and xlarge screens, 120 px
                // otherwise.
                TextViewCompat.setTextAppearance(tvCenterLabel, R.style.matrix_label);
                tvCenterLabel.setEllipsize(TextUtils.TruncateAt.END);
                if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    tvCenterLabel.setTextSize(16);
                    tvCenterLabel.setMaxHeight(80);
                } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    tvCenterLabel.setTextSize(14);
                    tvCenterLabel.setMaxHeight(80);
                } else {
                    tvCenterLabel.setTextSize(13);
                    tvCenterLabel.setMaxHeight(120);
                }
                holder.llLabels.addView(tvCenterLabel);
            } else if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("search_item_code")) {
                TextView tvCenterLabel = new TextView(mContext);
                LinearLayout.LayoutParams centerLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvCenterLabel.setLayoutParams(centerLabelParams);
                tvCenterLabel.setGravity(Gravity.CENTER);
                tvCenterLabel.setText(currentProduct.search_item_code);
                tvCenterLabel.setTextColor(JfColors.get("matrix_value_color"));
                TextViewCompat.setTextAppearance(tvCenterLabel, R.style.matrix_label);
                tvCenterLabel.setEllipsize(TextUtils.TruncateAt.END);
                if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    tvCenterLabel.setTextSize(16);
                    tvCenterLabel.setMaxHeight(80);
                } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    tvCenterLabel.setTextSize(14);
                    tvCenterLabel.setMaxHeight(80);
                } else {
                    tvCenterLabel.setTextSize(13);
                    tvCenterLabel.setMaxHeight(120);
                }
                holder.llLabels.addView(tvCenterLabel);
            }
        }
        // One row per entry of labels; values is indexed with the same i, so it must have at least
        // as many entries as labels.
        for (int i = 0; i < currentProduct.labels.size(); i++) {
            LinearLayout layout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Weight sum 4 with label and value each at weight 2 splits the row in half: the label
            // right-aligned on the left, the value left-aligned on the right.
            layout.setWeightSum(4f);
            layout.setGravity(Gravity.CENTER);

            TextView tvLabel = new TextView(mContext);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
            tvLabel.setLayoutParams(labelParams);
            tvLabel.setGravity(Gravity.END);
            tvLabel.setText(currentProduct.labels.get(i) + " : ");
            TextViewCompat.setTextAppearance(tvLabel, R.style.matrix_label);
            // Labels take id i and values i + 1000, which keeps them distinct within a card while
            // there are fewer than 1000 labels.
            tvLabel.setId(i);
            tvLabel.setTextColor(JfColors.get("matrix_label_color"));
            if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                tvLabel.setTextSize(16);
            } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                tvLabel.setTextSize(14);
            } else {
                tvLabel.setTextSize(13);
            }
            // The label text is left out only for the search-item-code column, and kept when that
            // same index is also the mfg-code column. indexSearchItemCode must be null, empty or
            // numeric, since it is parsed here.
            if (currentProduct.indexSearchItemCode == null || currentProduct.indexSearchItemCode.isEmpty() || i != Integer.parseInt(currentProduct.indexSearchItemCode) || (!currentProduct.indexMFGCode.isEmpty() && i == Integer.parseInt(currentProduct.indexMFGCode))) {
                // When indexSearchItemCode is set and equals i, indexMFGCode is read with isEmpty
                // and no null check, so it must be non-null for such rows.
                layout.addView(tvLabel);
            }
            TextView tvValue = new TextView(mContext);
            LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
            tvValue.setLayoutParams(valueParams);
            tvValue.setGravity(Gravity.START);
            // A null or empty value shows "-" and skips all formatting below.
            if (currentProduct.values.get(i) == null || currentProduct.values.get(i).equals("")) {
                tvValue.setText("-");
            } else if (currentProduct.indexGrossWt != null && !currentProduct.indexGrossWt.isEmpty() && i == Integer.parseInt(currentProduct.indexGrossWt)) {
                tvValue.setText(NumberFormatter.decimalFormat(currentProduct.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            } else if (currentProduct.indexNetWt != null && !currentProduct.indexNetWt.isEmpty() && i == Integer.parseInt(currentProduct.indexNetWt)) {
                tvValue.setText(NumberFormatter.decimalFormat(currentProduct.values.get(i), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
            } else if (currentProduct.indexKaratRate != null && !currentProduct.indexKaratRate.isEmpty() && i == Integer.parseInt(currentProduct.indexKaratRate)) {
                // Karat rate, labour charges, gold charges and total cost all go through
                // convertAndFormatMoney; karat, size and unmatched columns show the raw value.
                tvValue.setText(NumberFormatter.convertAndFormatMoney(currentProduct.values.get(i)));
            } else if (currentProduct.indexKarat != null && !currentProduct.indexKarat.isEmpty() && i == Integer.parseInt(currentProduct.indexKarat)) {
                tvValue.setText(currentProduct.values.get(i));
            } else if (currentProduct.indexSize != null && !currentProduct.indexSize.isEmpty() && i == Integer.parseInt(currentProduct.indexSize)) {
                tvValue.setText(currentProduct.values.get(i));
            } else if (currentProduct.indexLabourCharges != null && !currentProduct.indexLabourCharges.isEmpty() && i == Integer.parseInt(currentProduct.indexLabourCharges)) {
                tvValue.setText(NumberFormatter.convertAndFormatMoney(currentProduct.values.get(i)));
            } else if (currentProduct.indexGoldCharges != null && !currentProduct.indexGoldCharges.isEmpty() && i == Integer.parseInt(currentProduct.indexGoldCharges)) {
                tvValue.setText(NumberFormatter.convertAndFormatMoney(currentProduct.values.get(i)));
            } else if (currentProduct.indexTotalCost != null && !currentProduct.indexTotalCost.isEmpty() && i == Integer.parseInt(currentProduct.indexTotalCost)) {
                tvValue.setText(NumberFormatter.convertAndFormatMoney(currentProduct.values.get(i)));
            } else if (currentProduct.indexMFGCode != null && !currentProduct.indexMFGCode.isEmpty() && i == Integer.parseInt(currentProduct.indexMFGCode)) {
                // mfg code and search item code values are centred and use matrix_label; the black
                // set here is replaced by matrix_value_color a few lines later, so only the style
                // and centring remain.
                tvValue.setText(currentProduct.values.get(i));
                TextViewCompat.setTextAppearance(tvValue, R.style.matrix_label);
                tvValue.setGravity(Gravity.CENTER);
                tvValue.setTextColor(Color.BLACK);
            } else if (currentProduct.indexSearchItemCode != null && !currentProduct.indexSearchItemCode.isEmpty() && i == Integer.parseInt(currentProduct.indexSearchItemCode)) {
                tvValue.setText(currentProduct.values.get(i));
                TextViewCompat.setTextAppearance(tvValue, R.style.matrix_label);
                tvValue.setGravity(Gravity.CENTER);
                tvValue.setTextColor(Color.BLACK);
            } else {
                tvValue.setText(currentProduct.values.get(i));
            }
            tvValue.setId(i + 1000);
            tvValue.setTextColor(JfColors.get("matrix_value_color"));
            // Every value is one line of at most 10 ems, ellipsized at the end.
            tvValue.setMaxLines(1);
            tvValue.setMaxEms(10);
            tvValue.setEllipsize(TextUtils.TruncateAt.END);
            if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                tvValue.setTextSize(16);
            } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                tvValue.setTextSize(14);
            } else {
                tvValue.setTextSize(13);
            }
            layout.addView(tvValue);
            holder.llLabels.addView(layout);
        }
        // Branding products keep the card but hide the image, watermark and labels with INVISIBLE,
        // which keeps their space, and show iv_item_bg instead.
        if (currentProduct.isBrandingTypeProduct) {
            holder.prod_img.setVisibility(View.INVISIBLE);
            holder.iv_watermark.setVisibility(View.INVISIBLE);
            holder.ivInCart.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.llLabels.setVisibility(View.INVISIBLE);
            // Only a branding product at position 0 is fitted to the card; branding products at
            // other positions keep whatever scale type and size iv_item_bg already has, which on a
            // recycled holder may come from an earlier bind.
            if (thmFeaturedProduct.get(position).isBrandingTypeProduct && position == 0) {
                holder.iv_item_bg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Card size is known only after layout, so the resize waits for the next global
                // layout pass and then removes its own listener.
                holder.card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Card width, and card height less 10dp
                        int cardWidth = holder.card.getWidth();
                        int cardHeight = holder.card.getHeight() - Common.init().getPixelsInDP(mContext, 10);

                        // Size the background image to those dimensions
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                        holder.iv_item_bg.setLayoutParams(layoutParams);

                        // Remove the listener to avoid it being called multiple times
                        holder.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
            Log.d("dsds", SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + currentProduct.design_files);
            holder.iv_item_bg.setVisibility(View.VISIBLE);
            // The background URL is the cdn setting followed by uploads/branding_image/featured/
            // and design_files, with default_img shown on load and on failure.
            Picasso.get().load(SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + currentProduct.design_files).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(holder.iv_item_bg);
        } else {
            // Every view the branding branch hides is made visible again here, since a recycled
            // holder may have been used for a branding product.
            holder.prod_img.setVisibility(View.VISIBLE);
            holder.iv_watermark.setVisibility(View.VISIBLE);
            holder.ivInCart.setVisibility(View.GONE);
            // Status follows the same rule as above: it is shown only for a non-null, non-empty
            // status.
            holder.tvStatus.setVisibility(currentProduct.status != null && !currentProduct.status.isEmpty() ? View.VISIBLE : View.GONE);
            holder.llLabels.setVisibility(View.VISIBLE);
            holder.iv_item_bg.setVisibility(View.GONE);
        }
        // The in-cart icon ends up hidden for every product, whichever branch ran.
        holder.ivInCart.setVisibility(View.GONE);
    }

    /**
     * Expects a string with a four-character prefix and one closing character, for example
     * "rgb(10, 20, 30)": substring(4, length - 1) gives "10, 20, 30", which is split on commas
     * into three parts that callers trim. A null or empty colour gives black; a non-empty string
     * shorter than five characters throws StringIndexOutOfBoundsException.
     */
    private String[] fetchStatusBGColor(Products currentProduct) {
        String[] colorArray = null;

        if (currentProduct.background_color != null && !currentProduct.background_color.isEmpty()) {
            String color_string = currentProduct.background_color;
            String str = color_string.substring(4, currentProduct.background_color.length() - 1);

            colorArray = str.split(",");
        } else {
            colorArray = new String[]{"0", "0", "0"};
        }

        return colorArray;
    }

    /**
     * Same parsing as fetchStatusBGColor, applied to foreground_color for the badge text.
     */
    private String[] fetchStatusFGColor(Products currentProduct) {
        String[] colorArray = null;

        if (currentProduct.foreground_color != null && !currentProduct.foreground_color.isEmpty()) {
            String color_string = currentProduct.foreground_color;
            String str = color_string.substring(4, currentProduct.foreground_color.length() - 1);

            colorArray = str.split(",");
        } else {
            colorArray = new String[]{"0", "0", "0"};
        }

        return colorArray;
    }

    /**
     * Holds the card's views and opens the detail screen from its own touch handling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private String productId;

        private ImageView prod_img;
        private ImageView iv_watermark;
        private LinearLayout llLabels;
        private CardView card;
        private TextView tvStatus;
        private ImageView ivInCart;
        private Activity mContext;
        /**
         * The same list object as the adapter's thmFeaturedProduct, passed in by
         * onCreateViewHolder.
         */
        private ArrayList<Products> list;
        /**
         * Set to the current time in milliseconds on each ACTION_DOWN.
         */
        public long startClickTime;
        private ImageView iv_item_bg;

        public ViewHolder(Activity mContext, View itemLayoutView, ArrayList<Products> list) {
            super(itemLayoutView);
            this.mContext = mContext;
            this.list = list;
            iv_item_bg = (ImageView) itemLayoutView.findViewById(R.id.iv_item_bg);
            iv_watermark = (ImageView) itemLayoutView.findViewById(R.id.iv_watermark);
            prod_img = (ImageView) itemLayoutView.findViewById(R.id.product_image);
            llLabels = (LinearLayout) itemLayoutView.findViewById(R.id.llLabels);
            tvStatus = (TextView) itemLayoutView.findViewById(R.id.tvStatus);
            card = (CardView) itemLayoutView.findViewById(R.id.item_card);
            ivInCart = (ImageView) itemLayoutView.findViewById(R.id.ivInCart);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true consumes every touch event, so the item view's own click handling
            // never runs; ACTION_MOVE and ACTION_CANCEL fall through with no action.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // Reset on every finger-up, including on branding rows and unbound holders.
                    isDialogOpen = false;
                    // NO_POSITION (-1) means the holder is not bound to an adapter position, for
                    // example while its row is being removed; reading the list then would throw.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Branding rows do nothing on tap.
                    if (thmFeaturedProduct.get(getBindingAdapterPosition()).isBrandingTypeProduct) {

                    } else {
                        productId = list.get(getBindingAdapterPosition()).designMasterId;
                        Intent intent = null;
                        intent = new Intent(mContext, FullScreenActivity.class);
                        // In "fsv" mode the title is the product's mfg_code and showMenu is false;
                        // otherwise the title is fixed text. The mode extra sent is "homescreen"
                        // in both cases.
                        if (mode.equalsIgnoreCase("fsv")) {
                            intent.putExtra("title_text", list.get(getBindingAdapterPosition()).mfg_code);
                            intent.putExtra("showMenu", false);
                        } else {
                            intent.putExtra("title_text", "FEATURED PRODUCT");
                        }
                        intent.putExtra("mode", "homescreen");
                        intent.putExtra("cat_id", "");
                        intent.putExtra("product_id", productId);
                        // Opens with one product: matrix count 1 at position 0, with this
                        // product's id and an empty cat_id.
                        intent.putExtra("matrix_count", 1);
                        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        intent.putExtra("matrix_position", 0);
                        // which_master comes from the product's own designType, not from the
                        // global whichMaster used when binding.
                        intent.putExtra("which_master", list.get(getBindingAdapterPosition()).designType);
                        mContext.startActivity(intent);
                    }
                    break;
            }
            return true;
        }
    }
}
