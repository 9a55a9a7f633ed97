/*
 * Shows a grid of category or subcategory tiles on the home screen, with every row using one of
 * eight tile layouts picked from the remote settings held in SingletonClass. The view type depends
 * only on cameFrom and those settings, never on the position, so all rows of one adapter share a
 * layout. Each holder sizes its media area once in its constructor from the screen width, span
 * count and a height ratio setting. On bind it loads either a looping ExoPlayer video or a Glide
 * image, fills the title and count texts and wires a click. A tap either passes the subcategories
 * to the listener or opens ProductViewActivity, and players are released whenever a row is rebound
 * or recycled.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

import java.util.ArrayList;

/**
 * Rows come from the caller's orderList by reference, so the caller has to notify the adapter
 * after changing that list. Colours, sizes and the tile style are read from SingletonClass
 * settings at construction or bind time rather than stored per item.
 */
public class HomeScreenCategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CustomVideoView videoView;
    private final ArrayList<Category> orderList;
    /**
     * Number of columns the screen width is divided into. Each holder divides by it in integer
     * arithmetic, so a value of 0 makes holder construction throw ArithmeticException.
     */
    private final int spanCount;
    private OnCategoryClickListener listener;
    private Context context;
    /**
     * Opaque colour built once in setUpCatTabUi, because Color.rgb always sets alpha to 255. It
     * paints every card and also tints the block background when borders are switched off.
     */
    private int cardBackGround;
    /**
     * Read in two ways. getItemViewType treats "normal" as top-level categories and any other
     * value as subcategories. The holders separately compare it with "Home_screen_subcat" to pick
     * the subcategory height ratio.
     */
    private String cameFrom;
    /**
     * Display width in pixels, assigned only in setUpCatTabUi. Every holder splits it into column
     * widths.
     */
    private int screenWidth = 0;
    private boolean showCatDesc = false;
    private boolean setCalibri = false;
    /**
     * When true, collection-mode items hide their title, count, thumbnail or details bar,
     * depending on the holder. setUpCatTabUi sets it back to false on construction.
     */
    private boolean hideAllViewForCollection = false;

    /**
     * Defaults cameFrom to "normal", so the category display style and the category height ratio
     * apply. setUpCatTabUi runs last because it reads context, which has to be assigned first.
     */
    public HomeScreenCategoryTabAdapter(Context context, int spanCount, ArrayList<Category> orderList, OnCategoryClickListener listener) {
        this.context = context;
        this.spanCount = spanCount;
        this.orderList = orderList;
        this.listener = listener;
        this.cameFrom = "normal";
        setUpCatTabUi();
    }

    /**
     * Same as the other constructor, but the caller picks cameFrom. For example
     * "Home_screen_subcat" selects the subcategory style key and the subcategory height ratio,
     * while any other non-"normal" string selects the subcategory style but keeps the category
     * height ratio.
     */
    public HomeScreenCategoryTabAdapter(Context context, int spanCount, ArrayList<Category> orderList, String cameFrom, OnCategoryClickListener listener) {
        this.context = context;
        this.spanCount = spanCount;
        this.orderList = orderList;
        this.listener = listener;
        this.cameFrom = cameFrom;
        setUpCatTabUi();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("HomeTabAdapter", "type: " + viewType);
        Log.e("HomeTabAdapter", "cameFrom: " + cameFrom);
        if (viewType == 200) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_thumbimg_centertitle_centercount, parent, false);
            return new Thumbimg_centertitle_centercount(itemView);
        } else if (viewType == 300) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullbgimg_notitle_rightbottomcount, parent, false);
            return new Fullbgimg_notitle_rightbottomcount(itemView);
        } else if (viewType == 400) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullbgimg_notitle_centerbottomcount, parent, false);
            return new Fullbgimg_notitle_centerbottomcount(itemView);
        } else if (viewType == 600) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullstackimg_nllefttitle_slrightcount, parent, false);
            return new Fullstackimg_nllefttitle_slrightcount(itemView);
        } else if (viewType == 800) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_minibgimg_nllefttitle_nlleftcount, parent, false);
            return new Minibgimg_nllefttitle_nlleftcount(itemView);
        } else if (viewType == 900) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullstackimg_nllefttitle_slrightcount_aboveimg, parent, false);
            return new Fullstackimg_nllefttitle_slrightcount_aboveimg(itemView);
        } else if (viewType == 1000) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_minibgimg_centertitle_centercount, parent, false);
            return new Minibgimg_centertitle_centercount(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullbgimg_centertitle_centercount, parent, false);
            return new Fullbgimg_centertitle_centercount(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // One row per Category in the shared list; an empty list shows no tiles.
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (cameFrom.equalsIgnoreCase("normal")) {
            if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("thumbimg_centertitle_centercount")) {
                return 200;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullbgimg_notitle_rightbottomcount")) {
                return 300;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullbgimg_notitle_centerbottomcount")) {
                return 400;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullbgimg_centertitle_centercount")) {
                return 500;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount")) {
                return 600;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount")) {
                return 800;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount_aboveimg")) {
                return 900;
            } else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_centertitle_centercount")) {
                return 1000;
            }
        } else {
                if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("thumbimg_centertitle_centercount")) {
                    return 200;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullbgimg_notitle_rightbottomcount")) {
                    return 300;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullbgimg_notitle_centerbottomcount")) {
                    return 400;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullbgimg_centertitle_centercount")) {
                    return 500;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount")) {
                    return 600;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount")) {
                    return 800;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount_aboveimg")) {
                    return 900;
                } else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_centertitle_centercount")) {
                    return 1000;
                }
        }
        // Shared fallback for both branches when the style value matches no known name.
        return 500;
    }

    /**
     * Reads three colour parts from fetchCatBlockbgColor, trims each and parses it as an int. For
     * example " 255", "240 " and "230" give rgb(255, 240, 230). A non-integer part makes
     * Integer.parseInt throw NumberFormatException, so the adapter cannot be constructed.
     */
    private void setUpCatTabUi() {

        // category card background color
        cardBackGround = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchCatBlockbgColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchCatBlockbgColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchCatBlockbgColor()[2].trim()));

        // set screen width
        hideAllViewForCollection = false;
        // Read once, so holders created later all use the width that was current when the adapter
        // was built.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Builds the media URL from the cdn setting, then the collection path when mode is
     * "collection" (any case) or the category path otherwise, then cat_image. The video test is a
     * case-sensitive substring search anywhere in the URL. So "ring.mp4" plays as video, while
     * "ring.MP4" or a URL without those extensions goes to Glide as an image.
     */
    private void loadMedia(PlayerView cat_video, ImageView background_image, Category subCategory) {
        String imageURL = "";
        if (subCategory.mode.equalsIgnoreCase("collection")) {
            imageURL = SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().collection_image_path + subCategory.cat_image;
        } else {
            imageURL = SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().category_image_path + subCategory.cat_image;
        }
        if (imageURL.contains(".mp4") || imageURL.contains(".avi") || imageURL.contains(".mkv") || imageURL.contains(".mov") || imageURL.contains(".wmv")) {
            cat_video.setVisibility(View.VISIBLE);
            background_image.setVisibility(View.GONE);
            // A reused holder may still hold the player from an earlier bind. Releasing it first
            // means each PlayerView drives at most one live player.
            if (cat_video.getPlayer() != null)
                cat_video.getPlayer().release();
            // A fresh player is built on every video bind. Its data source identifies itself with
            // a user agent built from the app name and reports throughput to the bandwidth meter.
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(imageURL));

            // LoopingMediaSource repeats the clip indefinitely, and setPlayWhenReady(true) starts
            // playback as soon as enough data is buffered. The player is attached to the view only
            // after it is prepared.
            player.prepare(new LoopingMediaSource(mediaSource));
            player.setPlayWhenReady(true);
            cat_video.setPlayer(player);
        } else {
            // The image branch also releases any video player left from the previous item bound to
            // this view.
            cat_video.setVisibility(View.GONE);
            background_image.setVisibility(View.VISIBLE);
            if (cat_video.getPlayer() != null)
                cat_video.getPlayer().release();
            // Glide replaces any request still pending on this ImageView, so a late download for
            // an earlier item does not overwrite this one.
            GlideApp.with(context).load(imageURL).into(background_image);

        }
    }

    /**
     * Used when an item has no cat_image. Showing the ImageView, releasing the player and clearing
     * Glide's target ensures a recycled row does not keep showing the previous category's video or
     * picture.
     */
    private void clearMedia(PlayerView cat_video, ImageView background_image) {
        cat_video.setVisibility(View.GONE);
        background_image.setVisibility(View.VISIBLE);
        if (cat_video.getPlayer() != null)
            cat_video.getPlayer().release();
        GlideApp.with(context).clear(background_image);
    }

    /**
     * Called on every bind, so it replaces the card's earlier listener with one capturing the
     * Category now shown. Stale clicks therefore never open a previously bound item.
     */
    private void onCatClickListener(CardView cardback, Category subcaCategory) {
        cardback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drill-down needs a non-null, non-empty subcategory list and show_subcat equal to
                // "YES" in any case. For example, "yes" with three subcategories calls the
                // listener, while "NO", or "YES" with an empty list, opens the product screen
                // instead.
                if (subcaCategory.subcategories != null && !subcaCategory.subcategories.isEmpty() &&
                        subcaCategory.show_subcat.equalsIgnoreCase("YES")) {
                    listener.OnCategoryClick(subcaCategory, subcaCategory.subcategories, subcaCategory.cat_name);
                } else {
                    // Opens the product list filtered by this category. It passes the id, name,
                    // count, image type and default sort from the Category, the fixed mode
                    // "filter", and the current whichMaster from the singleton.
                    Intent intent = new Intent(context, ProductViewActivity.class);
                    intent.putExtra("cat_id", subcaCategory.id);
                    intent.putExtra("mode", "filter");
                    intent.putExtra("cat_name", subcaCategory.cat_name);
                    intent.putExtra("matrix_count", subcaCategory.count);
                    intent.putExtra("image_type", subcaCategory.image_type);
                    intent.putExtra("sort", subcaCategory.default_sort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof Thumbimg_centertitle_centercount) {
            ((Thumbimg_centertitle_centercount)holder).bindView();
        } else if (holder instanceof Fullbgimg_notitle_rightbottomcount) {
            ((Fullbgimg_notitle_rightbottomcount)holder).bindView();
        } else if (holder instanceof Fullbgimg_notitle_centerbottomcount) {
            ((Fullbgimg_notitle_centerbottomcount) holder).bindView();
        } else if (holder instanceof Fullbgimg_centertitle_centercount) {
            ((Fullbgimg_centertitle_centercount) holder).bindView();
        } else if (holder instanceof Fullstackimg_nllefttitle_slrightcount) {
            ((Fullstackimg_nllefttitle_slrightcount) holder).bindView();
        } else if (holder instanceof Minibgimg_nllefttitle_nlleftcount) {
            ((Minibgimg_nllefttitle_nlleftcount) holder).bindView();
        } else if (holder instanceof Fullstackimg_nllefttitle_slrightcount_aboveimg) {
            ((Fullstackimg_nllefttitle_slrightcount_aboveimg) holder).bindView();
        } else if (holder instanceof Minibgimg_centertitle_centercount) {
            ((Minibgimg_centertitle_centercount) holder).bindView();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        PlayerView cat_video = holder.itemView.findViewById(R.id.cat_video);
        if (cat_video != null && cat_video.getPlayer() != null) {
            cat_video.getPlayer().release();
            cat_video.setPlayer(null);
        }
    }

//    image — thumbnail — thumbimg_
//                    stacked (full stacked image) — fullstackimg_
//                    miniature — minibgimg_
//                    full background image — fullbgimg_
//
//    Name — left title — nllefttitle_
//                    center title — centertitle_
//
//    Count — left count — _nlleftcount
//    right small count — _slrightcount

    public class Thumbimg_centertitle_centercount extends RecyclerView.ViewHolder {

        /**
         * Java runs field initializers after super(itemView) returns, so itemView is already set
         * when this lookup runs and the constructor can use cardback right away.
         */
        private CardView cardback = itemView.findViewById(R.id.cardback);
        private TextView tvChildCatTitle, tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;
        private LinearLayout continer;
        private ImageView ivChildCat;

        /**
         * Layout with a small thumbnail beside centred title and count text. The constructor
         * paints the card, tints the block, then sizes the thumbnail and the media area once.
         * Later binds only change content, not size.
         */
        public Thumbimg_centertitle_centercount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            continer = itemView.findViewById(R.id.continer);
            // SRC_IN replaces the background drawable's colour while keeping its shape. With "Yes"
            // (any case) the border colour shows; otherwise the tint matches the card colour so no
            // border stands out.
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes")) {
                continer.getBackground().setColorFilter(SingletonClass.getinstance().getCatBlockBorderColor(), PorterDuff.Mode.SRC_IN);
            } else {
                continer.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            }
            ivChildCat = itemView.findViewById(R.id.ivChildCat);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            // Column width in pixels. It subtracts one outer margin plus one margin per column,
            // then divides by the span count. For example, width 1080, margin 24 px and 2 columns
            // give (1080 - 24 - 48) / 2 = 504.
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            // thumbnail width follows the category split ratio
            double catSplitRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_split_ratio")));
            // Thumbnail width as a percentage of the column. For example, a split ratio of 40 on a
            // 504 px column gives (int)(40 * 504 / 100.0) = 201 px, while the height follows the
            // parent.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) (catSplitRatio * part / 100.0), LinearLayout.LayoutParams.MATCH_PARENT);
            int imageMargin = Common.init().getPixelsInDP(context, 4);
            imageParams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
            ivChildCat.setLayoutParams(imageParams);
            FrameLayout.LayoutParams params;
            // Uses the category height ratio unless cameFrom is "Home_screen_subcat", in which
            // case the subcategory ratio replaces it.
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            // Height equals column width divided by the ratio. For example, 504 / 1.5 = 336 px. A
            // ratio of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE.
            int height = (int) (part / aspectRatio);
            // One LayoutParams instance is given to the container, the image and the video, so all
            // three get the same computed height.
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            continer.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        /**
         * Loads or clears media, then sets the placeholder thumbnail, the texts and the click.
         * Every view is reset on every bind because holders are reused across different
         * categories.
         */
        void bindView() {
            Category subcategory = orderList.get(getBindingAdapterPosition());
            // A null or empty cat_image skips media loading and clears any image or video left
            // from an earlier bind.
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                loadMedia(cat_video, background_image, subcategory);
            } else {
                clearMedia(cat_video, background_image);
            }
            // A non-clickable thumbnail does not consume touches, so taps on it reach the card's
            // click listener.
            ivChildCat.setClickable(false);
            Picasso.get().load(R.drawable.home_default).into(ivChildCat);
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                tvChildCatTitle.setVisibility(View.GONE);
                tvChildCatCount.setVisibility(View.GONE);
                ivChildCat.setVisibility(View.GONE);
            } else {
                tvChildCatTitle.setVisibility(View.VISIBLE);
                // With media present, the thumbnail is INVISIBLE rather than GONE, so it keeps its
                // space in the row while the media fills the background. Without media, the
                // placeholder thumbnail shows instead.
                if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                    ivChildCat.setVisibility(View.INVISIBLE);
                } else {
                    ivChildCat.setVisibility(View.VISIBLE);
                }
                tvChildCatTitle.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatTitle.setText(subcategory.cat_name);
                // The count shows only when it is non-empty, show_category_count is not "no" and
                // show_hide_category_counts is not "hide", all compared in lower case. For
                // example, count "12" with settings "No" and "show" hides it.
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                // The text is set even when the view is hidden. Count "12" reads "Available : 12
                // Pcs".
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }

    /**
     * Full-background tile with no title, only a count badge. It sizes the block and media like
     * the other full-background layouts.
     */
    public class Fullbgimg_notitle_rightbottomcount extends RecyclerView.ViewHolder {

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private TextView tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;
        private LinearLayout llMasterSubCat;

        /**
         * Same tint and height rules as the thumbnail layout, minus the thumbnail width. The
         * block, image and video share one params object of the computed height.
         */
        public Fullbgimg_notitle_rightbottomcount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llMasterSubCat = itemView.findViewById(R.id.llMasterSubCat);
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes")) {
                llMasterSubCat.getBackground().setColorFilter(SingletonClass.getinstance().getCatBlockBorderColor(), PorterDuff.Mode.SRC_IN);
            } else {
                llMasterSubCat.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            }
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            FrameLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            int height = (int) (part / aspectRatio);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            llMasterSubCat.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);

        }

        void bindView() {
            // Collection items hide only the count when hideAllViewForCollection is set, because
            // this layout has no title to hide.
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                loadMedia(cat_video, background_image, subcategory);
            } else {
                clearMedia(cat_video, background_image);
            }
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                // The badge background takes the item's branding colour at alpha 80 of 255, which
                // is about 31% opaque, so the media shows through. The null check skips tinting
                // when the badge has no background drawable.
                if (tvChildCatCount.getBackground() != null)
                    tvChildCatCount.getBackground().setColorFilter(ColorUtils.setAlphaComponent(subcategory.branding_text_bg_color, 80), PorterDuff.Mode.SRC_IN);
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);

                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }

    /**
     * Full-background tile with no title and a count at the bottom centre. It differs from the
     * right-bottom variant in its layout and in not tinting the count's background.
     */
    public class Fullbgimg_notitle_centerbottomcount extends RecyclerView.ViewHolder {

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private TextView tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;
        private LinearLayout llMasterSubCat;

        public Fullbgimg_notitle_centerbottomcount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llMasterSubCat = itemView.findViewById(R.id.llMasterSubCat);
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes")) {
                llMasterSubCat.getBackground().setColorFilter(SingletonClass.getinstance().getCatBlockBorderColor(), PorterDuff.Mode.SRC_IN);
            } else {
                llMasterSubCat.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            }
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            FrameLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            int height = (int) (part / aspectRatio);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            llMasterSubCat.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);

        }

        void bindView() {
            // Same media handling as the other holders. Only the count's colour, visibility and
            // text vary per item.
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                loadMedia(cat_video, background_image, subcategory);
            } else {
                clearMedia(cat_video, background_image);
            }
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }

    /**
     * Layout used for code 500 and for any unrecognised style value. It shows centred title and
     * count over full-background media, with an optional description line.
     */
    public class Fullbgimg_centertitle_centercount extends RecyclerView.ViewHolder {

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private ImageView background_image;
        private LinearLayout llMasterSubCat;
        private LinearLayout continer;
        private TextView tvChildCatTitle, tvCatDesc;
        private TextView tvChildCatCount;
        private PlayerView cat_video;

        /**
         * All view lookups happen before the border tint, because the tint targets continer. The
         * height math matches the other full-background holders.
         */
        public Fullbgimg_centertitle_centercount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            continer = itemView.findViewById(R.id.continer);
            llMasterSubCat = itemView.findViewById(R.id.llMasterSubCat);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvCatDesc = itemView.findViewById(R.id.tvCatDesc);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes")) {
                continer.getBackground().setColorFilter(SingletonClass.getinstance().getCatBlockBorderColor(), PorterDuff.Mode.SRC_IN);
            } else {
                continer.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            }
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            FrameLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            int height = (int) (part / aspectRatio);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            continer.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            // Besides loading media, this holder moves the text block sideways depending on
            // whether the item has media.
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                loadMedia(cat_video, background_image, subcategory);

                // category split ratio
                int margin = Common.init().getPixelsInDP(context, 8);
                // The left margin pushes the text past the media region. For example, a split
                // ratio of 40 on a 504 px column gives 201.6, cut to 201 px. The cast needs
                // llMasterSubCat's parent to be a LinearLayout.
                int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
                double catSplitRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_split_ratio")));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llMasterSubCat.getLayoutParams();
                double margi = (part * catSplitRatio) / 100.0;
                params.leftMargin = ((int) margi);
                llMasterSubCat.setLayoutParams(params);
            } else {
                clearMedia(cat_video, background_image);
                // Without media the text moves back to a 2 dp margin. This undoes a wider margin
                // left on a reused view.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llMasterSubCat.getLayoutParams();
                params.leftMargin = Common.init().getPixelsInDP(context, 2);
                llMasterSubCat.setLayoutParams(params);
            }
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                tvChildCatTitle.setVisibility(View.GONE);
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                tvChildCatTitle.setVisibility(View.VISIBLE);
                tvChildCatTitle.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatTitle.setText(subcategory.cat_name);
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            // The description is updated only while showCatDesc is true; otherwise the view keeps
            // its layout default. category_desc must be non-null for isEmpty, and the Calibri
            // typeface is created from assets again on each bind.
            if (showCatDesc) {
                if (!subcategory.category_desc.isEmpty()) {
                    tvCatDesc.setVisibility(View.VISIBLE);
                    tvCatDesc.setText(subcategory.category_desc);
                    if (setCalibri) {
                        Typeface pdcFont = Typeface.createFromAsset(context.getAssets(), "fonts/calibri.ttf");
                        tvCatDesc.setTypeface(pdcFont);
                    }
                } else {
                    tvCatDesc.setVisibility(View.GONE);
                }
            }

            onCatClickListener(cardback, subcategory);
        }
    }

    /**
     * Stacked layout: a media box of the computed height sits above a details bar holding the
     * title and count.
     */
    public class Fullstackimg_nllefttitle_slrightcount extends RecyclerView.ViewHolder {
        private ImageView.ScaleType mediaScaleType;

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private RelativeLayout rl_media;
        private LinearLayout llBottomDetails;
        private TextView tvChildCatTitle;
        private TextView tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;

        public Fullstackimg_nllefttitle_slrightcount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            rl_media = itemView.findViewById(R.id.rl_media);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llBottomDetails = itemView.findViewById(R.id.llBottomDetails);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            LinearLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            int height = (int) (part / aspectRatio);
            // The scale type is read from the inflated layout before any bind can change it, so it
            // can be restored for items that have media.
            mediaScaleType = background_image.getScaleType();
            // Only the media box gets the computed height. The details bar below keeps its own
            // size from the layout.
            params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            rl_media.setLayoutParams(params);
        }

        void bindView() {
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                background_image.setScaleType(mediaScaleType);
                loadMedia(cat_video, background_image, subcategory);
            } else {
                // With no media, the placeholder is centred without scaling. Binding media later
                // restores the layout's scale type.
                clearMedia(cat_video, background_image);
                background_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                background_image.setImageResource(R.drawable.home_default);
            }
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                llBottomDetails.setVisibility(View.GONE);
            } else {
                llBottomDetails.setVisibility(View.VISIBLE);
                // The details bar takes the item's branding background at full opacity, and the
                // text uses the branding foreground colour.
                llBottomDetails.setBackgroundColor(subcategory.branding_text_bg_color);
                tvChildCatTitle.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatTitle.setText(subcategory.cat_name);
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }


    /**
     * Mini background layout with the title and count on their own lines. Its bind logic matches
     * the stacked layout: the scale type is restored for media, and a centred placeholder is used
     * when there is none.
     */
    public class Minibgimg_nllefttitle_nlleftcount extends RecyclerView.ViewHolder {
        private ImageView.ScaleType mediaScaleType;

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private RelativeLayout rl_media;
        private LinearLayout llBottomDetails;
        private TextView tvChildCatTitle;
        private TextView tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;

        public Minibgimg_nllefttitle_nlleftcount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            rl_media = itemView.findViewById(R.id.rl_media);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            // Captured right after lookup, before any bind sets CENTER_INSIDE, so this is the
            // layout's own scale type.
            mediaScaleType = background_image.getScaleType();
            llBottomDetails = itemView.findViewById(R.id.llBottomDetails);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            LinearLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            // Same height rule: column width divided by the category or subcategory height ratio.
            int height = (int) (part / aspectRatio);
            params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            rl_media.setLayoutParams(params);
        }

        void bindView() {
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                // Restores the layout's scale type, which an earlier bind of this view may have
                // switched to CENTER_INSIDE for a placeholder.
                background_image.setScaleType(mediaScaleType);
                loadMedia(cat_video, background_image, subcategory);
            } else {
                clearMedia(cat_video, background_image);
                background_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                background_image.setImageResource(R.drawable.home_default);
            }
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                llBottomDetails.setVisibility(View.GONE);
            } else {
                llBottomDetails.setVisibility(View.VISIBLE);
                llBottomDetails.setBackgroundColor(subcategory.branding_text_bg_color);
                tvChildCatTitle.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatTitle.setText(subcategory.cat_name);
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }


    /**
     * Stacked variant whose layout places the title and count relative to the image. The sizing
     * and bind rules match the other stacked holder.
     */
    public class Fullstackimg_nllefttitle_slrightcount_aboveimg extends RecyclerView.ViewHolder {
        private ImageView.ScaleType mediaScaleType;

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private RelativeLayout rl_media;
        private LinearLayout llBottomDetails;
        private TextView tvChildCatTitle;
        private TextView tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;

        public Fullstackimg_nllefttitle_slrightcount_aboveimg(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            rl_media = itemView.findViewById(R.id.rl_media);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            mediaScaleType = background_image.getScaleType();
            llBottomDetails = itemView.findViewById(R.id.llBottomDetails);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            LinearLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            // For example, a 504 px column with ratio 1.0 gives a 504 px square media box.
            int height = (int) (part / aspectRatio);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            rl_media.setLayoutParams(params);
        }

        void bindView() {
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                background_image.setScaleType(mediaScaleType);
                loadMedia(cat_video, background_image, subcategory);
            } else {
                clearMedia(cat_video, background_image);
                // Items without media show the default drawable unscaled and centred. A later bind
                // with media restores mediaScaleType first.
                background_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                background_image.setImageResource(R.drawable.home_default);
            }
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                llBottomDetails.setVisibility(View.GONE);
            } else {
                llBottomDetails.setVisibility(View.VISIBLE);
                llBottomDetails.setBackgroundColor(subcategory.branding_text_bg_color);
                tvChildCatTitle.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatTitle.setText(subcategory.cat_name);
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setText("Available : " + subcategory.count + " Pcs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }

    /**
     * Mini background layout with centred title and count. The thumbnail view is kept in the
     * layout but hidden on every bind, and the count is phrased as designs.
     */
    public class Minibgimg_centertitle_centercount extends RecyclerView.ViewHolder {

        private CardView cardback = itemView.findViewById(R.id.cardback);
        private LinearLayout continer;
        private TextView tvChildCatTitle, tvChildCatCount;
        private PlayerView cat_video;
        private ImageView background_image;

        private ImageView ivChildCat;

        public Minibgimg_centertitle_centercount(@NonNull View itemView) {
            super(itemView);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            continer = itemView.findViewById(R.id.continer);
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes")) {
                continer.getBackground().setColorFilter(SingletonClass.getinstance().getCatBlockBorderColor(), PorterDuff.Mode.SRC_IN);
            } else {
                continer.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            }
            ivChildCat = itemView.findViewById(R.id.ivChildCat);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            int margin = Common.init().getPixelsInDP(context, 8);
            int part = (screenWidth - margin - ((spanCount) * margin)) / spanCount;
            FrameLayout.LayoutParams params;
            double aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat")) {
                aspectRatio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            }
            // Container, image and video share one params object of this height, as in the
            // thumbnail layout.
            int height = (int) (part / aspectRatio);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            continer.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            Category subcategory = orderList.get(getBindingAdapterPosition());
            if (subcategory.cat_image != null && !subcategory.cat_image.equalsIgnoreCase("")) {
                loadMedia(cat_video, background_image, subcategory);
            } else {
                clearMedia(cat_video, background_image);
            }
            // Hidden on every bind regardless of media or mode, so this layout never shows the
            // thumbnail.
            ivChildCat.setVisibility(View.GONE);
            if (hideAllViewForCollection && subcategory.mode.equalsIgnoreCase("collection")) {
                tvChildCatTitle.setVisibility(View.GONE);
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                tvChildCatTitle.setVisibility(View.VISIBLE);
                tvChildCatTitle.setTextColor(subcategory.branding_text_fg_color);
                tvChildCatTitle.setText(subcategory.cat_name);
                // Same three-part visibility rule as the other holders: a non-empty count, with
                // neither setting switching counts off.
                if (!subcategory.count.equals("") && !SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") && !SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                } else {
                    tvChildCatCount.setVisibility(View.GONE);
                }
                tvChildCatCount.setTextColor(subcategory.branding_text_fg_color);
                // Count "12" reads "12 Designs" here, unlike the "Available : 12 Pcs" wording in
                // the other layouts.
                tvChildCatCount.setText(subcategory.count + " Designs");
            }

            onCatClickListener(cardback, subcategory);
        }
    }
}
