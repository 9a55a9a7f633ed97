/*
 * Shows a product list in a RecyclerView as two kinds of rows: full-width story images and product
 * cards. Each card is sized once in its ViewHolder from imageType and the screen size. Each bind
 * then reads shared SingletonClass state (the settings map, the cart and wishlist id lists,
 * catalogue edit mode, multi-select mode) to set the image, icons, status badge, label rows and
 * quantity controls. Cart and wishlist actions first set a static reply listener on
 * ProductViewActivity and then ask that activity to send the request. The reply updates the shared
 * id lists and the product's flags, then rebinds that row. The hosting Activity must be a
 * ProductViewActivity, because those calls cast act to it.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MatrixItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.models.Products;

import java.util.ArrayList;

/**
 * Multi-select state comes from SelectableAdapter. This class uses its isSelected, toggleSelection
 * and getSelectedItems methods, and keeps SingletonClass's multi-select lists in step with them.
 */
public class MatrixAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {

    private final Activity act;
    /**
     * Refreshed from SingletonClass.multiSelectMode on each item click outside edit mode. The
     * initial empty value matches neither "select" nor "multi_select", so a click that does not
     * refresh it does nothing.
     */
    private String clickMode = "";
    private final String imageType;
    /**
     * Never null after the constructor: null becomes "", and the show_cart_btn_matrix setting can
     * force it to "Yes". Several visibility and enable checks compare it to "Yes".
     */
    private String show_atc_matrix;
    /**
     * Screen size in pixels, read once in the constructor. Both stay 0 when the activity has no
     * window manager. They feed the card size math in ViewHolder and the story image height.
     */
    private int height, width;

    /**
     * When true, the add-to-cart button and cart icon act as add/remove toggles that send only the
     * minimum order quantity. They do not send the stepper value.
     */
    boolean isMatrixATCBtnHasToggleFunctionality = false;
    /**
     * When true, tapping the cart icon sends the stepper quantity through addAndUpdateToCart
     * instead of toggling the item in or out of the cart.
     */
    boolean isMatrixCartIconHasUpdateFunctionality = false;

    /**
     * Written by ProductImageColorListener on every finished image load. One field is shared by
     * all rows, so it holds the colour from whichever load finished last.
     */
    int finalImageBgColor;
    /**
     * Kept by reference and handed to every ViewHolder. Quantity and cart flags written into its
     * Products are therefore seen by later binds and click handlers.
     */
    private ArrayList<Products> productList;
    private MatrixItemClickListener matrixItemClickListener;

    /**
     * Each settings key read here is dereferenced directly, so the settings map must already
     * contain it. The two cart flags are computed once here and do not follow later settings
     * changes.
     */
    public MatrixAdapter(Activity act, ArrayList<Products> productList, String imageType, String show_atc_matrix, MatrixItemClickListener matrixItemClickListener) {
        this.act = act;
        this.productList = productList;
        this.imageType = imageType;
        this.show_atc_matrix = show_atc_matrix;
        if (show_atc_matrix == null) {
            this.show_atc_matrix = "";
        }
        // This setting overrides the caller's value. Any "Yes" here makes the cart icon visible on
        // every card and enabled by default.
        if (SingletonClass.getinstance().settings.get("show_cart_btn_matrix").equalsIgnoreCase("Yes")) {
            this.show_atc_matrix = "Yes";
        }
        this.matrixItemClickListener = matrixItemClickListener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (act.getWindowManager() != null) {
            // The default display's metrics are used, so on a multi-window screen the size is the
            // display's, not the window's.
            act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        }

        // Example: matrix_add_to_cart_button "yes" with matrix_stepper_and_buttons "no" means
        // there is no stepper to read. The button therefore toggles.
        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes") &&
                SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("no")) {
            isMatrixATCBtnHasToggleFunctionality = true;
        }
        // In inventory mode with the stepper switched off, the button also toggles, whatever
        // matrix_stepper_and_buttons says, as long as the button is enabled.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") &&
                SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no"))
        {
            if(SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")){
                isMatrixATCBtnHasToggleFunctionality = true;
            }
        }


        // Update mode needs no separate button, the stepper switched on, and the cart icon shown.
        // For inventory it also needs show_qty_stepper_in_inventory to be "Yes".
        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("No") &&
                SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("Yes") && this.show_atc_matrix.equalsIgnoreCase("Yes")) {
            if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")){
                isMatrixCartIconHasUpdateFunctionality =  SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes");
            }else {
                isMatrixCartIconHasUpdateFunctionality = true;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts both story rows and product rows, since both live in the same list.
        return productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 10 selects the catalogue story layout and 20 the product card. The same two constants
        // are tested in onCreateViewHolder.
        return productList.get(position).isCatStory ? 10 : 20;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType only returns 10 or 20, so one of the two branches below always assigns
        // vh.
        RecyclerView.ViewHolder vh = null;

        if (viewType == 20) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_item, parent, false);
            vh = new ViewHolder(view, productList);
        } else if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_cat_steory, parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Setting full span makes a story row cover every column when the list uses a
            // StaggeredGridLayoutManager. With other layout managers the params are left
            // unchanged.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            vh = new CatStoryViewHolder(view);
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {

        // Product card binding. Every visual property set here must also be reset in the opposite
        // branch, because holders are recycled between products.
        if (commonHolder instanceof ViewHolder) {

            final ViewHolder holder = (ViewHolder) commonHolder;
            holder.ll_container.setBackgroundColor(JfColors.get("body_background"));
            // Selection comes from SelectableAdapter. A selected card shrinks to 90% after a 100
            // ms delay over 200 ms; an unselected one animates back to 100%. This also undoes the
            // shrink on a recycled holder.
            holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.GONE);
            if (isSelected(position)) {
                holder.ll_container.animate().scaleX(0.90f).scaleY(0.90f)
                        .setStartDelay(100)
                        .setDuration(200)
                        .start();

            } else {
                holder.ll_container.animate().scaleX(1.0f).scaleY(1.0f)
                        .setStartDelay(100)
                        .setDuration(200)
                        .start();
            }

            // The checkbox and dimmed look follow the selection when edit mode is on and at least
            // one id is already selected. Otherwise the holder is reset to unchecked and full
            // opacity.
            if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED &&
                    SingletonClass.getinstance().myCatalogueSelectedProductIds != null &&
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.size() > 0) {
                if (SingletonClass.getinstance().myCatalogueSelectedProductIds.contains(productList.get(position).designMasterId)) {
                    holder.cb_catalogue_select.setChecked(true);
                    holder.rv_product_img_container.setAlpha(0.4f);
                    holder.llLabels.setAlpha(0.4f);
                } else {
                    holder.cb_catalogue_select.setChecked(false);
                    holder.rv_product_img_container.setAlpha(1f);
                    holder.llLabels.setAlpha(1f);
                }
            } else {
                holder.cb_catalogue_select.setChecked(false);
                holder.rv_product_img_container.setAlpha(1f);
                holder.llLabels.setAlpha(1f);
            }

            // The product is read again here although position was already used above. Everything
            // below is skipped when the entry is null.
            Products products = productList.get(position);
            if (products != null) {

                // Only user types 1, 14 and 15 pick up locally updated images. The matching entry
                // is removed from the pending list once applied.
                if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes") && (SingletonClass.getinstance().userType.equalsIgnoreCase("1") ||
                        SingletonClass.getinstance().userType.equalsIgnoreCase("14") ||
                        SingletonClass.getinstance().userType.equalsIgnoreCase("15"))) {

                    // Only an image update that matches this product's designMasterId is applied.
                    ImageUpdate isProductHasUpdatedImage = Common.init().isProductHasUpdatedImage(products.designMasterId);
                    if (isProductHasUpdatedImage != null) {
                        // Writing into the product keeps the new image for later binds, even
                        // though the pending entry is removed on the next line.
                        products.image_path = isProductHasUpdatedImage.getPath_large();
                        products.designFiles = isProductHasUpdatedImage.getImage_name();
                        SingletonClass.getinstance().updatedImageProductList.remove(isProductHasUpdatedImage);
                    }
                }

                // A product with no design file shows the default image.
                if (products.designFiles != null && !products.designFiles.equalsIgnoreCase("")) {
                    // Base path: IMG_LARGE_FOLDER by default. When app uploads are allowed, it is
                    // the cdn setting plus the product's own image_path. The file name is appended
                    // in the load call. Example: cdn "C/", image_path "p/", designFiles "a.jpg"
                    // gives "C/p/a.jpg".
                    String cost = SingletonClass.getinstance().IMG_LARGE_FOLDER;
                    if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")) {
                        cost = SingletonClass.getinstance().settings.get("cdn") + products.image_path;
                    }
                    // The bitmap loads at its original size with no transform or animation. The
                    // default image is shown while loading and on error.
                    GlideApp.with(act).asBitmap().load(cost + products.designFiles).apply(new RequestOptions()
                            .placeholder(R.drawable.default_img).dontAnimate()
                            .dontTransform()
                            .error(R.drawable.default_img)
                            .override(Target.SIZE_ORIGINAL)).dontTransform().into(holder.prod_img);
                } else {
                    // Clearing first cancels any request still running for the recycled view, so
                    // an older product's image cannot land after the default is set.
                    GlideApp.with(act).clear(holder.prod_img);
                    holder.prod_img.setImageResource(R.drawable.default_img);
                }
                // Debug dump of the four shared id lists on every bind.
                Logger.d("global list", "************************************************************************************");
                Logger.d("global list cdm", SingletonClass.getinstance().in_cart_id_list_design.toString());
                Logger.d("global list cin", SingletonClass.getinstance().in_cart_id_list_inventory.toString());

                Logger.d("global list wdm", SingletonClass.getinstance().in_wishList_id_list_design.toString());
                Logger.d("global list cin", SingletonClass.getinstance().in_wishList_id_list_inventory.toString());
                Logger.d("global list", "************************************************************************************");

                // Lists are chosen by designType: only "inventory_master" switches to the
                // inventory lists, and any other value uses the design lists. The click handlers
                // in ViewHolder choose the same way.
                ArrayList<String> cartProductIds = SingletonClass.getinstance().in_cart_id_list_design;
                ArrayList<String> wishListProductIds = SingletonClass.getinstance().in_wishList_id_list_design;
                if (products.designType.equalsIgnoreCase("inventory_master")) {
                    cartProductIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                    wishListProductIds = SingletonClass.getinstance().in_wishList_id_list_inventory;
                }

                //shortlist and cart button positions
                if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topleft") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topleft")) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivInCart.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder.ivInCart.setLayoutParams(layoutParams);


                    layoutParams = (RelativeLayout.LayoutParams) holder.ivInWishList.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ivInCart);
                    holder.ivInWishList.setLayoutParams(layoutParams);

                } else if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topright") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topleft")) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivInWishList.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    holder.ivInWishList.setLayoutParams(layoutParams);

                    layoutParams = (RelativeLayout.LayoutParams) holder.ivInCart.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder.ivInCart.setLayoutParams(layoutParams);

                } else if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topleft") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topright")) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivInWishList.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder.ivInWishList.setLayoutParams(layoutParams);

                    layoutParams = (RelativeLayout.LayoutParams) holder.ivInCart.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    holder.ivInCart.setLayoutParams(layoutParams);
                } else if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topright") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topright")) {
                    // With both icons top-right, fresh 30dp params are built for each bind, so
                    // rules left over from an earlier bind do not pile up.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Common.init().getPixelsInDP(act, 30), Common.init().getPixelsInDP(act, 30));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.setMargins(0, Common.init().getPixelsInDP(act, 6), Common.init().getPixelsInDP(act, 6), 0);
                    holder.ivInCart.setLayoutParams(layoutParams);

                    layoutParams = new RelativeLayout.LayoutParams(Common.init().getPixelsInDP(act, 30), Common.init().getPixelsInDP(act, 30));

                    // Example: the product is not in the cart and show_atc_matrix is "No", so the
                    // cart icon will be hidden and the wishlist icon takes the end slot. Otherwise
                    // it sits just before the cart icon.
                    if (!cartProductIds.contains(products.designMasterId) && !show_atc_matrix.equalsIgnoreCase("Yes")) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    } else {
                        layoutParams.addRule(RelativeLayout.START_OF, R.id.ivInCart);
                    }
                    layoutParams.setMargins(0, Common.init().getPixelsInDP(act, 6), Common.init().getPixelsInDP(act, 6), 0);
                    holder.ivInWishList.setLayoutParams(layoutParams);
                }


                // In catalogue edit mode the only control on the card is the selection checkbox.
                if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    holder.ivInCart.setVisibility(View.GONE);
                    holder.ivInWishList.setVisibility(View.GONE);
                    holder.cb_catalogue_select.setVisibility(View.VISIBLE);
                } else {
                    holder.cb_catalogue_select.setVisibility(View.GONE);
                    // With the cart button setting on, the icon shows on every card. Otherwise it
                    // shows only for items already in the cart, and only if matrix_cart_indicator
                    // is "Yes".
                    if (show_atc_matrix.equalsIgnoreCase("Yes")) {
                        holder.ivInCart.setVisibility(View.VISIBLE);
                    } else {
                        if (cartProductIds.contains(products.designMasterId)) {
                            if (SingletonClass.getinstance().settings.get("matrix_cart_indicator").equalsIgnoreCase("Yes")) {
                                holder.ivInCart.setVisibility(View.VISIBLE);
                            } else {
                                holder.ivInCart.setVisibility(View.GONE);
                            }
                        } else {
                            holder.ivInCart.setVisibility(View.GONE);
                        }
                    }

                    // Shortlist switched off hides the wishlist icon entirely. If not, an item in
                    // the wishlist always shows it, and other items show it only when
                    // show_wishlist_btn_matrix is "Yes".
                    if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                        holder.ivInWishList.setVisibility(View.GONE);
                    } else {
                        Logger.d("ivInWishList", "************************************************************************************=+=+=+=+");

                        if (wishListProductIds.contains(products.designMasterId)) {
                            // The in-list badge uses the theme icon colour, and the not-in-list
                            // badge is dark grey. The same pattern is used for the cart badge
                            // below.
                            holder.ivInWishList.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_wishlist2, SingletonClass.getinstance().getIconHeightColor()));
                            holder.ivInWishList.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivInWishList.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_wishlist2, act.getResources().getColor(R.color.dk_grey)));
                            if (SingletonClass.getinstance().settings.get("show_wishlist_btn_matrix").equalsIgnoreCase("Yes")) {
                                holder.ivInWishList.setVisibility(View.VISIBLE);
                                Logger.d("ivInWishList", "************************************************************************************=============");
                            } else {
                                holder.ivInWishList.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Button text follows cart state: "REMOVE" in toggle mode, or "UPDATE CART"
                    // with its own colours, for items in the cart. Items outside the cart show
                    // "ADD TO CART".
                    if (cartProductIds.contains(products.designMasterId)) {
                        holder.ivInCart.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_cart2, SingletonClass.getinstance().getIconHeightColor()));
                        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                            if (isMatrixATCBtnHasToggleFunctionality) {
                                holder.btnAddToCart.setText("REMOVE");
                                holder.btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                                holder.btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                            } else {
                                holder.btnAddToCart.setText("UPDATE CART");
                                holder.btnAddToCart.getBackground().setColorFilter(SingletonClass.getinstance().getMatrixUpdateBtnBgColor(), PorterDuff.Mode.SRC_IN);
                                holder.btnAddToCart.setTextColor(SingletonClass.getinstance().getMatrixUpdateBtnFgColor());
                            }
                        }
                    } else {
                        holder.ivInCart.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_cart2, act.getResources().getColor(R.color.dk_grey)));
                        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                            // The quantity is reset to the minimum order quantity only when the
                            // product was last marked as in the cart, meaning the item has just
                            // left the cart.
                            if ("1".equals(products.inCart)) {
                                products.product_current_quantity = products.min_order_quantity;
                                products.inCart = "0";
                            }
                            holder.btnAddToCart.setText("ADD TO CART");
                            holder.btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                            holder.btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                        }
                    }
                }

                // Edit mode hides the status badge. Outside it, a missing or empty status also
                // hides it.
                if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    holder.tvStatus.setVisibility(View.GONE);
                } else {
                    // Both the inventory branch and the other branch below handle the badge in the
                    // same way.
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {

                        if (products.status != null) {
                            if (products.status.isEmpty()) {
                                holder.tvStatus.setVisibility(View.GONE);
                            } else {
                                holder.tvStatus.setVisibility(View.VISIBLE);
                                holder.tvStatus.setText(products.status);

                                // Each fetch call parses the colour string again, three times per
                                // colour. The variable named foreground_color holds the parsed
                                // background value and tints the badge background, while
                                // fgColor_int colours the text.
                                int fgColor_int = Color.rgb(Integer.parseInt(fetchStatusFGColor(products)[0].trim()), Integer.parseInt(fetchStatusFGColor(products)[1].trim()), Integer.parseInt(fetchStatusFGColor(products)[2].trim()));
                                int foreground_color = Color.rgb(Integer.parseInt(fetchStatusBGColor(products)[0].trim()), Integer.parseInt(fetchStatusBGColor(products)[1].trim()), Integer.parseInt(fetchStatusBGColor(products)[2].trim()));

                                holder.tvStatus.setTextColor(fgColor_int);
                                holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                                holder.tvStatus.getBackground().setColorFilter(foreground_color, PorterDuff.Mode.SRC_IN);
                                // Padding here is in raw pixels, while the text size is in sp.
                                holder.tvStatus.setPadding(15, 10, 15, 10);
                                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                            }
                        } else {
                            holder.tvStatus.setVisibility(View.GONE);
                        }
                    } else {
                        // Same badge handling as the inventory branch above.
                        if (products.status != null) {
                            if (products.status.isEmpty()) {
                                holder.tvStatus.setVisibility(View.GONE);
                            } else {
                                holder.tvStatus.setVisibility(View.VISIBLE);
                                holder.tvStatus.setText(products.status);

                                int fgColor_int = Color.rgb(Integer.parseInt(fetchStatusFGColor(products)[0].trim()), Integer.parseInt(fetchStatusFGColor(products)[1].trim()), Integer.parseInt(fetchStatusFGColor(products)[2].trim()));
                                int foreground_color = Color.rgb(Integer.parseInt(fetchStatusBGColor(products)[0].trim()), Integer.parseInt(fetchStatusBGColor(products)[1].trim()), Integer.parseInt(fetchStatusBGColor(products)[2].trim()));

                                holder.tvStatus.setTextColor(fgColor_int);
                                holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                                holder.tvStatus.getBackground().setColorFilter(foreground_color, PorterDuff.Mode.SRC_IN);
                                holder.tvStatus.setPadding(15, 10, 15, 10);
                                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                            }
                        } else {
                            holder.tvStatus.setVisibility(View.GONE);
                        }
                    }
                }
                // Label rows are rebuilt on each bind, so the views from a recycled product must
                // be removed first.
                holder.llLabels.removeAllViews();
                // At most one centred label is added: the product name, mfg_code or
                // search_item_code, chosen by center_label_matrix_value. Any other value adds
                // none.
                if (SingletonClass.getinstance().settings.get("show_center_label_matrix").equalsIgnoreCase("Yes")) {
                    if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("product_name")) {
                        TextView valueTV = new TextView(act);
                        valueTV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        valueTV.setText(products.Product_name);
                        valueTV.setTextColor(JfColors.get("matrix_value_color"));
                        TextViewCompat.setTextAppearance(valueTV, R.style.matrix_label);
                        valueTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        valueTV.setMaxLines(2);
                        valueTV.setMinLines(2);
                        valueTV.setEllipsize(TextUtils.TruncateAt.END);
                        // Text size follows the screen size class: 16 on xlarge, 14 on large, 13
                        // otherwise. The single-argument setTextSize is in sp.
                        if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            valueTV.setTextSize(16);
                        } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            valueTV.setTextSize(14);
                        } else {
                            valueTV.setTextSize(13);
                        }

                        holder.llLabels.addView(valueTV);
                    } else if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("mfg_code")) {

                        // A null mfg_code adds no centred label at all, rather than an empty line.
                        if (products.mfg_code != null) {
                            TextView valueTV = new TextView(act);
                            valueTV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            valueTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                            valueTV.setText(products.mfg_code);
                            valueTV.setPadding(Common.init().getPixelsInDP(act, 8), 0, Common.init().getPixelsInDP(act, 8), 0);

                            valueTV.setTextColor(JfColors.get("matrix_label_color"));
                            valueTV.setMinLines(2);
                            valueTV.setMaxLines(2);

                            TextViewCompat.setTextAppearance(valueTV, R.style.matrix_label);
                            valueTV.setEllipsize(TextUtils.TruncateAt.END);
                            if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                valueTV.setTextSize(16);
                                // Max height is in pixels, and smaller screens get the larger cap
                                // of 120.
                                valueTV.setMaxHeight(80);
                            } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                                valueTV.setTextSize(14);
                                valueTV.setMaxHeight(80);
                            } else {
                                valueTV.setTextSize(13);
                                valueTV.setMaxHeight(120);
                            }

                            holder.llLabels.addView(valueTV);
                        }
                    } else if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("search_item_code")) {
                        // Unlike the other two centred labels, this one is fully centred and sets
                        // no line count.
                        if (products.search_item_code != null) {
                            TextView valueTV = new TextView(act);
                            valueTV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            valueTV.setGravity(Gravity.CENTER);
                            valueTV.setText(products.search_item_code);

                            valueTV.setTextColor(JfColors.get("matrix_label_color"));
                            TextViewCompat.setTextAppearance(valueTV, R.style.matrix_label);
                            valueTV.setEllipsize(TextUtils.TruncateAt.END);

                            if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                valueTV.setTextSize(16);
                                valueTV.setMaxHeight(80);
                            } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                                valueTV.setTextSize(14);
                                valueTV.setMaxHeight(80);
                            } else {
                                valueTV.setTextSize(13);
                                valueTV.setMaxHeight(120);
                            }

                            holder.llLabels.addView(valueTV);
                        }
                    }
                }
                // labels and values are parallel lists, so values must have at least as many
                // entries as labels. Each index i becomes one horizontal row with a label and a
                // value.
                for (int i = 0; i < products.labels.size(); i++) {
                    LinearLayout row = new LinearLayout(act);
                    row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    // Label and value each take weight 2.9 inside this row.
                    row.setWeightSum(5);
                    row.setGravity(Gravity.CENTER);

                    TextView labelTV = new TextView(act);
                    labelTV.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.9f));
                    labelTV.setGravity(Gravity.END);
                    labelTV.setText(products.labels.get(i) + " : ");
                    TextViewCompat.setTextAppearance(labelTV, R.style.matrix_label);
                    // Label ids run from 0 and value ids from 1000, so the two do not collide
                    // while a product has fewer than 1000 labels.
                    labelTV.setId(i);
                    labelTV.setTextColor(JfColors.get("matrix_label_color"));
                    if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        labelTV.setTextSize(16);
                    } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        labelTV.setTextSize(14);
                    } else {
                        labelTV.setTextSize(13);
                    }

                    // With four or more labels, the label text for the search item code and mfg
                    // code rows is left out. Their values are shown centred in black instead (see
                    // below). These index strings must be non-null here because isEmpty is called
                    // on them directly.
                    if (products.labels.size() >= 4) {
                        if (!products.indexSearchItemCode.isEmpty() && i == Integer.parseInt(products.indexSearchItemCode)) {
                            Logger.d("tag", "skip printing search item code id label is more the 4");
                        } else if (!products.indexMFGCode.isEmpty() && i == Integer.parseInt(products.indexMFGCode)) {
                            Logger.d("tag", "skip printing Mfg code id label is more the 4");
                        } else {
                            row.addView(labelTV);
                        }
                    } else {
                        row.addView(labelTV);
                    }


                    TextView valueTV = new TextView(act);
                    valueTV.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.9f));
                    valueTV.setGravity(Gravity.START);
                    TextViewCompat.setTextAppearance(valueTV, R.style.matrix_value);
                    // An empty value shows "-" so the row keeps its height.
                    if (!products.values.get(i).equals(null) && !products.values.get(i).equals("")) {

                        // Index fields hold a row position as text. They are checked in this order
                        // and the first match decides the format. Example: indexGrossWt "2" means
                        // row 2 is formatted with gwt_decimal_count decimals.
                        if (products.indexGrossWt != null && !products.indexGrossWt.isEmpty() && i == Integer.parseInt(products.indexGrossWt)) {

                            valueTV.setText(NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        } else if (products.indexNetWt != null && !products.indexNetWt.isEmpty() && i == Integer.parseInt(products.indexNetWt)) {

                            valueTV.setText(NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                        } else if (products.indexKaratRate != null && !products.indexKaratRate.isEmpty() && i == Integer.parseInt(products.indexKaratRate)) {

                            // Karat rate, labour, gold and total cost all go through the money
                            // formatter. Karat and size are shown as they are.
                            valueTV.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                        } else if (products.indexKarat != null && !products.indexKarat.isEmpty() && i == Integer.parseInt(products.indexKarat)) {

                            valueTV.setText(products.values.get(i));
                        } else if (products.indexSize != null && !products.indexSize.isEmpty() && i == Integer.parseInt(products.indexSize)) {

                            valueTV.setText(products.values.get(i));
                        } else if (products.indexLabourCharges != null && !products.indexLabourCharges.isEmpty() && i == Integer.parseInt(products.indexLabourCharges)) {

                            valueTV.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                        } else if (products.indexGoldCharges != null && !products.indexGoldCharges.isEmpty() && i == Integer.parseInt(products.indexGoldCharges)) {

                            valueTV.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                        } else if (products.indexTotalCost != null && !products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {

                            valueTV.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                        } else if (products.indexMFGCode != null && !products.indexMFGCode.isEmpty() && i == Integer.parseInt(products.indexMFGCode)) {
                            // An empty label for this row leaves the value view with no text.
                            if (!products.labels.get(i).isEmpty()) {
                                valueTV.setText(products.values.get(i));
                                if (products.labels.size() >= 4) {
                                    TextViewCompat.setTextAppearance(valueTV, R.style.matrix_label);
                                    valueTV.setGravity(Gravity.CENTER);
                                    valueTV.setTextColor(Color.BLACK);
                                }
                            }
                        } else if (products.indexSearchItemCode != null && !products.indexSearchItemCode.isEmpty() && i == Integer.parseInt(products.indexSearchItemCode)) {
                            if (!products.labels.get(i).isEmpty()) {
                                valueTV.setText(products.values.get(i));
                                if (products.labels.size() >= 4) {
                                    TextViewCompat.setTextAppearance(valueTV, R.style.matrix_label);
                                    valueTV.setGravity(Gravity.CENTER);
                                    valueTV.setTextColor(Color.BLACK);
                                }
                            }
                        } else {
                            valueTV.setText(products.values.get(i));
                        }
                    } else {
                        valueTV.setText("-");
                    }
                    // Colour, one-line limit and size are applied after the branch, so they
                    // override any text colour set inside it.
                    valueTV.setId(i + 1000);
                    valueTV.setTextColor(JfColors.get("matrix_value_color"));
                    // Long values are cut to one line of at most 10 ems and end in an ellipsis.
                    valueTV.setMaxLines(1);
                    valueTV.setMaxEms(10);
                    valueTV.setEllipsize(TextUtils.TruncateAt.END);
                    if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        valueTV.setTextSize(16);
                    } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        valueTV.setTextSize(14);
                    } else {
                        valueTV.setTextSize(13);
                    }

                    row.addView(valueTV);

                    holder.llLabels.addView(row);
                    // In landscape the same padding is set again on each row pass. Portrait leaves
                    // whatever padding the layout gave.
                    if (Common.init().isLandScapeMode(act)) {
                        holder.llLabels.setPadding(Common.init().getPixelsInDP(act, 3), Common.init().getPixelsInDP(act, 10), Common.init().getPixelsInDP(act, 3), Common.init().getPixelsInDP(act, 10));

                    }

                }
                // In edit mode the stepper and button are hidden. Outside edit mode they are shown
                // again as the settings allow.
                if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    // Edit mode hides the stepper arrows, quantity box and button. They are shown
                    // again below only when the settings allow it.
                    if (holder.img_dec.getVisibility() == View.VISIBLE || holder.img_inc.getVisibility() == View.VISIBLE) {
                        holder.img_inc.setVisibility(View.GONE);
                        holder.img_dec.setVisibility(View.GONE);
                    }
                    holder.quantity_stepper.setVisibility(View.GONE);
                    holder.btnAddToCart.setVisibility(View.GONE);
                } else {
                    // The stepper shows when matrix_stepper_and_buttons is "yes", unless this is
                    // inventory with show_qty_stepper_in_inventory "no". This branch only makes
                    // views visible and does not hide them.
                    if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes") &&
                            !(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") &&
                                    SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no"))) {
                        holder.img_inc.setVisibility(View.VISIBLE);
                        holder.img_dec.setVisibility(View.VISIBLE);
                        holder.quantity_stepper.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes") || SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                        // In multi-select mode the quantity controls are dimmed to 70% and the
                        // button is disabled. Normal mode restores full opacity and enables the
                        // button.
                        if (SingletonClass.getinstance().multiSelectMode.equalsIgnoreCase("multi_select")) {
                            if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                                holder.quantity_stepper.setAlpha(0.7f);
                                holder.img_inc.setAlpha(0.7f);
                                holder.img_dec.setAlpha(0.7f);
                            }
                            if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                                holder.btnAddToCart.setEnabled(false);
                                holder.btnAddToCart.setAlpha(0.7f);
                            }

                        } else {
                            if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                                holder.quantity_stepper.setAlpha(1f);
                                holder.img_inc.setAlpha(1f);
                                holder.img_dec.setAlpha(1f);
                            }
                            if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                                holder.btnAddToCart.setEnabled(true);
                                holder.btnAddToCart.setAlpha(1f);
                            }
                        }

                        if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {

                            // Re-enabled on each bind because the same holder can come back from a
                            // state where input was blocked.
                            holder.etQuantity.setEnabled(true);
                            holder.etQuantity.setFocusable(true);
                            holder.etQuantity.setClickable(true);
                            holder.quantity_stepper.setClickable(true);
                            holder.quantity_stepper.setFocusable(true);

                            // min_order_quantity must be integer text or parseInt throws. The
                            // filter is told whether the item is already in the cart.
                            ProductQtyInputFilter qtyFilter = new ProductQtyInputFilter(Integer.parseInt(products.min_order_quantity));
                            qtyFilter.updateInCartStatus(cartProductIds.contains(products.designMasterId));

                            holder.etQuantity.setFilters(new InputFilter[]{qtyFilter});
                            // The filter is installed before setText, so this product's text
                            // passes through its own filter. The TextWatcher added in the
                            // constructor then copies the value back into
                            // product_current_quantity.
                            holder.etQuantity.setText(products.product_current_quantity);
                        }
                    }
                }
            }
        }

        // Story rows only need their image. The load uses the default image as placeholder and on
        // error.
        if (commonHolder instanceof CatStoryViewHolder) {
            // catalog story holder:
            CatStoryViewHolder holder = (CatStoryViewHolder) commonHolder;
            Logger.d("story_img_path", productList.get(position).catStoryPath);
            GlideApp.with(act).load(productList.get(position).catStoryPath)
                    .error(R.drawable.default_img).placeholder(R.drawable.default_img)
                    .into(holder.iv_story_image);
        }

    }

    /**
     * Takes a string in "rgb(r, g, b)" form: substring(4, length - 1) removes the four-character
     * prefix and the closing bracket. Example: "rgb(255, 0, 0)" gives "255, 0, 0", which splits
     * into "255", " 0", " 0". Callers trim each part. Null or empty gives black.
     */
    private String[] fetchStatusBGColor(Products products) {
        if (products.background_color == null || products.background_color.isEmpty()) {
            return new String[]{"0", "0", "0"};
        }

        String[] color = products.background_color.substring(4, products.background_color.length() - 1).split(",");

        return color;
    }

    /**
     * Same parsing as fetchStatusBGColor, for the text colour. Null or empty gives black.
     */
    private String[] fetchStatusFGColor(Products products) {
        if (products.foreground_color == null || products.foreground_color.isEmpty()) {
            return new String[]{"0", "0", "0"};
        }

        String[] color = products.foreground_color.substring(4, products.foreground_color.length() - 1).split(",");
        return color;
    }

    public void refill(Products data, int pos) {
        // The product is passed as a change payload. This adapter has no payload-aware bind, so
        // the row is fully rebound.
        notifyItemChanged(pos, data);
    }

    /**
     * Adds the item with its minimum order quantity. The reply callback is set on a static field
     * of ProductViewActivity before the request, which keeps it for that request's reply.
     */
    private void addToCart(Products product, int productIndex) {

        // Only one static listener exists, so a newer cart or wishlist request made before this
        // reply arrives replaces this handler.
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {

            @Override
            public void onProductAddRemove(String listType, int taskStatus, int position, String qty) {
                // Status 1 marks the item as in the cart and adds its id to the list for its type.
                // Any other status marks it out, resets the quantity to the minimum and removes
                // the id.
                if (taskStatus == 1) {
                    product.inCart = "1";

                    // Here only "design_master" uses the design lists, and every other designType
                    // uses the inventory lists.
                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                } else {
                    product.inCart = "0";
                    productList.get(productIndex).product_current_quantity = productList.get(productIndex).min_order_quantity;

                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                }

                // Rebinding lets onBindViewHolder redraw the icon, button and quantity from the
                // updated shared lists.
                notifyItemChanged(productIndex);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }

        };
        ((ProductViewActivity) act).addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", productList.get(productIndex).designMasterId, productList.get(productIndex).min_order_quantity, "with_subproduct");
    }

    /**
     * Sends the given quantity, for both first adds and updates. The button passed in is
     * relabelled as soon as the reply arrives, and notifyItemChanged then redraws the whole row.
     */
    private void addAndUpdateToCart(final Button btnAddToCart, int productIndex, String updatedQTY) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {

            @Override
            public void onProductAddRemove(String listType, int taskStatus, int position, String qty) {

                if (taskStatus == 1) {
                    // The contains check keeps an item that is already in the cart from being
                    // added to the id list a second time on a quantity update.
                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        if (!SingletonClass.getinstance().in_cart_id_list_design.contains(productList.get(productIndex).designMasterId)) {
                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(productIndex).designMasterId);
                        }
                    } else {
                        if (!SingletonClass.getinstance().in_cart_id_list_inventory.contains(productList.get(productIndex).designMasterId)) {
                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(productIndex).designMasterId);
                        }
                    }
                    // Marking the item as in the cart lets the next bind reset its quantity once
                    // the item leaves it (see the inCart check in onBindViewHolder).
                    productList.get(productIndex).inCart = "1";
                    if (isMatrixATCBtnHasToggleFunctionality) {
                        btnAddToCart.setText("REMOVE");
                        btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                        btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                    } else {
                        btnAddToCart.setText("UPDATE CART");
                        btnAddToCart.getBackground().setColorFilter(SingletonClass.getinstance().getMatrixUpdateBtnBgColor(), PorterDuff.Mode.SRC_IN);
                        btnAddToCart.setTextColor(SingletonClass.getinstance().getMatrixUpdateBtnFgColor());
                    }

                } else {
                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                    // Any other status is treated as the item leaving the cart: the quantity goes
                    // back to the minimum order quantity and the button returns to "ADD TO CART".
                    productList.get(productIndex).product_current_quantity = productList.get(productIndex).min_order_quantity;
                    productList.get(productIndex).inCart = "0";
                    btnAddToCart.setText("ADD TO CART");
                    btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                    btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                }

                notifyItemChanged(productIndex);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }

        };
        ((ProductViewActivity) act).addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", productList.get(productIndex).designMasterId, updatedQTY, "with_subproduct");
    }

    /**
     * Asks the activity to remove the item from the cart for the current master type. The reply is
     * handled like addToCart: status 1 records the item as in the cart, and any other status
     * records it as out.
     */
    private void deleteToCart(Products product, int productIndex) {

        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {

            @Override
            public void onProductAddRemove(String listType, int taskStatus, int position, String qty) {
                // The resulting cart state comes from the reported status alone, not from whether
                // this call was a removal.
                if (taskStatus == 1) {
                    product.inCart = "1";

                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                } else {
                    product.inCart = "0";
                    productList.get(productIndex).product_current_quantity = productList.get(productIndex).min_order_quantity;

                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                }

                notifyItemChanged(productIndex);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }

        };
        ((ProductViewActivity) act).removeToCartShortList("temp_cart", SingletonClass.getinstance().userId, productList.get(productIndex).designMasterId, SingletonClass.getinstance().whichMaster);
    }

    /**
     * Sends the item to the wishlist with its minimum order quantity. A status of 1 sets
     * inWishList to "1" and adds the id; any other status clears both.
     */
    private void addToShortList(Products product, int productIndex) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {

            @Override
            public void onProductAddRemove(String listType, int taskStatus, int position, String qty) {
                if (taskStatus == 1) {
                    product.inWishList = "1";
                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                } else {
                    product.inWishList = "0";

                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                }
                notifyItemChanged(productIndex);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }

        };
        ((ProductViewActivity) act).addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", productList.get(productIndex).designMasterId, productList.get(productIndex).min_order_quantity, "with_subproduct");
    }

    /**
     * Asks the activity to remove the item from the wishlist. The reply uses the same status rule
     * as addToShortList: status 1 records it as in the list, and anything else removes it.
     */
    private void deleteToShortList(Products product, int productIndex) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {

            @Override
            public void onProductAddRemove(String listType, int taskStatus, int position, String qty) {
                if (taskStatus == 1) {
                    product.inWishList = "1";
                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                } else {
                    product.inWishList = "0";

                    if (productList.get(productIndex).designType.
                            equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(productIndex).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(productIndex).designMasterId);
                    }

                }

                notifyItemChanged(productIndex);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }

        };
        ((ProductViewActivity) act).removeToCartShortList("temp_wishlist", SingletonClass.getinstance().userId, productList.get(productIndex).designMasterId, SingletonClass.getinstance().whichMaster);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    /**
     * Inner class, so it reads the adapter's flags, act, screen size and private cart methods
     * directly. Layout and listeners are set up once here, and per-product state is applied in
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView prod_img;
        LinearLayout llLabels;
        LinearLayout ll_container;
        RelativeLayout rv_product_img_container;
        RelativeLayout rv_mainLayout;
        LinearLayout ll_detail_container;
        CardView cv_matrix_item;
        LinearLayout quantity_stepper;
        ImageView img_inc, img_dec;
        TextView etQuantity;
        Button btnAddToCart;
        ImageView ivInCart;
        ImageView ivInWishList;
        ImageView iv_watermark;
        ImageView selectedOverlay;
        TextView tvStatus;
        CheckBox cb_catalogue_select;

        /**
         * The same list object the adapter holds; click handlers index it with
         * getBindingAdapterPosition.
         */
        private ArrayList<Products> productList;

        public ViewHolder(View itemView, final ArrayList<Products> productList) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.productList = productList;

            rv_mainLayout = itemView.findViewById(R.id.rv_mainLayout);
            rv_product_img_container = itemView.findViewById(R.id.rv_product_img_container);
            ll_detail_container = itemView.findViewById(R.id.ll_detail_container);
            prod_img = itemView.findViewById(R.id.product_image);
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            llLabels = itemView.findViewById(R.id.llLabels);
            cv_matrix_item = itemView.findViewById(R.id.cv_matrix_item);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            ivInCart = itemView.findViewById(R.id.ivInCart);
            ivInWishList = itemView.findViewById(R.id.ivInWishList);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            btnAddToCart = itemView.findViewById(R.id.btnAddToCart);
            ll_container = itemView.findViewById(R.id.ll_container);
            quantity_stepper = itemView.findViewById(R.id.quantity_staper);

            cb_catalogue_select = itemView.findViewById(R.id.checkbox_mat);

            img_inc = itemView.findViewById(R.id.img_inc);
            img_dec = itemView.findViewById(R.id.img_dec);
            etQuantity = itemView.findViewById(R.id.etQuantity);

            // Theme colours are applied once per holder because they do not depend on the product.
            img_inc.setColorFilter(JfColors.get("stepper_fg_color"));
            img_dec.setColorFilter(JfColors.get("stepper_fg_color"));
            etQuantity.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
            etQuantity.setBackground(Common.init().makeFullBorder(act, JfColors.get("matrix_fsv_textfield_border_color"),
                    JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(act, 2), Common.init().getPixelsInDP(act, 1)));

            img_inc.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);
            img_dec.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);

            // The badge position is set once per holder: top centre, bottom left, bottom right, or
            // top left by default. Margins here are raw pixels, and the bottom positions sit 50px
            // above the bottom edge.
            if (SingletonClass.getinstance().settings.get("matrix_status_badge_position").equalsIgnoreCase("topcenter")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tvStatus.setLayoutParams(layoutParams);
            } else if (SingletonClass.getinstance().settings.get("matrix_status_badge_position").equalsIgnoreCase("bottomleft")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(20, 0, 0, 50);
                tvStatus.setLayoutParams(layoutParams);
            } else if (SingletonClass.getinstance().settings.get("matrix_status_badge_position").equalsIgnoreCase("bottomright")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, 0, 10, 50);
                tvStatus.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tvStatus.setLayoutParams(layoutParams);
            }

            // Toggle mode disables the icon, and the button handles the toggle instead. Update
            // mode enables it. Otherwise it is enabled only when show_atc_matrix is "yes".
            if (isMatrixATCBtnHasToggleFunctionality) {
                ivInCart.setEnabled(false);
            } else if (isMatrixCartIconHasUpdateFunctionality) {
                ivInCart.setEnabled(true);
            } else {
                ivInCart.setEnabled(show_atc_matrix.equalsIgnoreCase("yes") ? true : false);
            }
            // The wishlist icon takes taps only when show_wishlist_btn_matrix is "Yes". Cards that
            // show it only as an in-list marker leave it disabled.
            ivInWishList.setEnabled(SingletonClass.getinstance().settings.get("show_wishlist_btn_matrix").equalsIgnoreCase("Yes") ? true : false);

            ivInCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A loginFlag of "0" opens the login screen instead of sending any cart
                    // request.
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                        Intent intent = new Intent(act, LoginActivity.class);
                        act.startActivity(intent);
                    } else {
                        // Update mode sends the typed quantity, or "1" when there is no stepper.
                        // Clearing focus first ends any editing so the text read is the one on
                        // screen.
                        if (isMatrixCartIconHasUpdateFunctionality) {
                            String upQty = "1";
                            if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                                etQuantity.clearFocus();
                                upQty = etQuantity.getText().toString();
                            }
                            ArrayList<String> cartProductIds = SingletonClass.getinstance().in_cart_id_list_design;

                            if (productList.get(getBindingAdapterPosition()).designType.
                                    equalsIgnoreCase("inventory_master")) {
                                cartProductIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                            }

                            // A first add needs a non-empty, non-"0" quantity, otherwise a toast
                            // is shown. For an item already in the cart, any value, "0" included,
                            // is sent as it is.
                            if (!cartProductIds.contains(productList.get(getBindingAdapterPosition()).designMasterId) && (upQty.isEmpty() || upQty.equals("0"))) {
                                JfToast.makeText(act, "Quantity should be grater then 0", Toast.LENGTH_LONG);
                            } else {
                                addAndUpdateToCart(btnAddToCart, getBindingAdapterPosition(), upQty);
                            }

                        } else {
                            // Without update mode, a tap toggles: an item in the cart is removed,
                            // and any other item is added with its minimum quantity.
                            ArrayList<String> cartProductIds = SingletonClass.getinstance().in_cart_id_list_design;

                            if (productList.get(getBindingAdapterPosition()).designType.
                                    equalsIgnoreCase("inventory_master")) {
                                cartProductIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                            }

                            Products product = productList.get(getBindingAdapterPosition());
                            if (cartProductIds.contains(product.designMasterId)) {
                                deleteToCart(product, getBindingAdapterPosition());
                            } else {
                                addToCart(product, getBindingAdapterPosition());
                            }
                        }

                    }
                }
            });

            ivInWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wishlist taps do nothing in multi-select mode, so the tap is left for
                    // selecting the card.
                    if (!SingletonClass.getinstance().multiSelectMode.equalsIgnoreCase("multi_select")) {

                        Products product = productList.get(getBindingAdapterPosition());

                        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            act.startActivity(intent);
                        } else {
                            ArrayList<String> wishListProductIds = SingletonClass.getinstance().in_wishList_id_list_design;

                            if (productList.get(getBindingAdapterPosition()).designType.
                                    equalsIgnoreCase("inventory_master")) {
                                wishListProductIds = SingletonClass.getinstance().in_wishList_id_list_inventory;
                            }

                            if (wishListProductIds.contains(product.designMasterId)) {
                                deleteToShortList(product, getBindingAdapterPosition());
                            } else {
                                addToShortList(product, getBindingAdapterPosition());
                            }
                        }

                    }


                }
            });


            /******************** card view width and height **********************/

            int cardHeight;
            int cardWidth;

            //height set
            if (Common.init().isLandScapeMode(act)) {
                // Reference card height: screen height minus two getPixelsInDP amounts, 133 and 55
                // in landscape or 125 and 56 in portrait. Example: height 1920 with those calls
                // returning 375 and 168 gives 1377.
                cardHeight = (height - Common.init().getPixelsInDP(act, 133)) - Common.init().getPixelsInDP(act, 55);
            } else {
                cardHeight = (height - Common.init().getPixelsInDP(act, 125)) - Common.init().getPixelsInDP(act, 56);
            }


            //width set
            if (Common.init().isLandScapeMode(act)) {
                // Width drops by 8dp in landscape and 4dp in portrait. The width is later divided
                // by the column count for several layouts.
                cardWidth = width - Common.init().getPixelsInDP(act, 8);
            } else {
                cardWidth = width - Common.init().getPixelsInDP(act, 4);
            }


            FrameLayout.LayoutParams layoutParams;
            LinearLayout.LayoutParams imgParams;

            // imageType picks the card layout. layoutParams sizes the card inside its FrameLayout
            // parent, and imgParams, when set, sizes the image area.
            switch (imageType) {
                case "1":
                case "0":
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) (((cardHeight / 2) * .65)));
                    imgParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                    rv_product_img_container.setLayoutParams(imgParams);

                    break;
                case "2":

                    // Landscape fills the parent and keeps the image size from the layout.
                    // Portrait makes the image as tall as the card is wide.
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        //set parent layout
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                            // Card style takes 12dp off the width before it is used as the image
                            // height, to allow for the card's margins.
                            cardWidth = cardWidth - Common.init().getPixelsInDP(act, 12);
                        }
                        //set relative image height
                        imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardWidth);
                        imgParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(imgParams);
                    }

                    break;
                case "3":
                    if (Common.init().isLandScapeMode(act)) {
                        // Types 3, 4 and 5 split the width into columns: four across (type 3) or
                        // three across (type 4) in landscape, and two across in portrait. Type 5
                        // uses two in both.
                        layoutParams = new FrameLayout.LayoutParams(cardWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(cardWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                    }


                    break;
                case "4":
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(cardWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(cardWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    break;
                case "5":

                    layoutParams = new FrameLayout.LayoutParams(cardWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);

                    break;
                case "6":

                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Landscape type 6 places the details beside the image: the details take
                        // 25% of the width with 24dp side margins, and the image takes the rest by
                        // weight.
                        ll_container.setOrientation(LinearLayout.HORIZONTAL);

                        ll_detail_container.setLayoutParams(new LinearLayout.LayoutParams((int) ((cardWidth * .25)), ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) ll_detail_container.getLayoutParams()).leftMargin = Common.init().getPixelsInDP(act, 24);
                        ((LinearLayout.LayoutParams) ll_detail_container.getLayoutParams()).rightMargin = Common.init().getPixelsInDP(act, 24);
                        ll_detail_container.setGravity(Gravity.CENTER);

                        imgParams = new LinearLayout.LayoutParams(0,
                                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                        imgParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(imgParams);
                    } else {
                        //set parent layout
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (((cardHeight / 2) * .75)));
                        imgParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(imgParams);
                    }
                    break;
                case "8":

                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Type 8 is a horizontal row: the details take half the width, and the image
                    // is 35% of the width tall. For example, cardWidth 1000 gives a 500 px detail
                    // column and a 350 px tall image.
                    ll_container.setOrientation(LinearLayout.HORIZONTAL);

                    int childW = (int) (cardWidth * .50);
                    ll_detail_container.setLayoutParams(new LinearLayout.LayoutParams(childW, ViewGroup.LayoutParams.MATCH_PARENT));
                    ((LinearLayout.LayoutParams) ll_detail_container.getLayoutParams()).leftMargin = Common.init().getPixelsInDP(act, 24);
                    ((LinearLayout.LayoutParams) ll_detail_container.getLayoutParams()).rightMargin = Common.init().getPixelsInDP(act, 24);
                    ll_detail_container.setGravity(Gravity.CENTER_VERTICAL);

                    imgParams = new LinearLayout.LayoutParams(0,
                            (int) (cardWidth * .35), 1f);
                    imgParams.setMargins(0, 0, 0, 0);
                    rv_product_img_container.setLayoutParams(imgParams);

                    // The status badge and cart icon move from the image area to the main layout
                    // so they stay placed on the whole row. A view can only have one parent, which
                    // is why each is removed before it is added.
                    rv_product_img_container.removeView(tvStatus);
                    rv_product_img_container.removeView(ivInCart);

                    rv_mainLayout.addView(tvStatus);
                    rv_mainLayout.addView(ivInCart);

                    break;
                case "9":
                    // Type 9 is one card across the full width.
                    layoutParams = new FrameLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    break;
                default:
                    // Unknown types fall back to four columns in landscape and the type 0/1 image
                    // height in portrait.
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(cardWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (((cardHeight / 2) * .65)));
                        imgParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(imgParams);
                    }
                    break;
            }

            // Card style adds 4dp margins, a 4dp corner radius and 3dp elevation. The column types
            // 3, 4, 5 and 9 get a double right margin. The flat style uses 1dp margins with
            // square, flat cards.
            if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                int spaceMargin = Common.init().getPixelsInDP(act, 4);
                int spaceElevation = Common.init().getPixelsInDP(act, 3);

                if (imageType.equals("3") || imageType.equals("4") || imageType.equals("5") || imageType.equals("9")) {
                    layoutParams.setMargins(spaceMargin, spaceMargin, spaceMargin + spaceMargin, spaceMargin);
                } else {
                    layoutParams.setMargins(spaceMargin, spaceMargin, spaceMargin, spaceMargin);
                }
                /** corner radius */
                cv_matrix_item.setRadius(spaceMargin);
                // View.setElevation exists only from API 21, so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cv_matrix_item.setElevation(spaceElevation);
                }
            } else {
                int margins = Common.init().getPixelsInDP(act, 1);
                layoutParams.setMargins(margins, margins, margins, margins);
                /** corner radius */
                cv_matrix_item.setRadius(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cv_matrix_item.setElevation(0);
                }
            }

            cv_matrix_item.setLayoutParams(layoutParams);


            // Stepper listeners are attached only if the stepper is switched on when the holder is
            // created. A holder created with it off has no stepper handlers.
            if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                if (!(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") &&
                        SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no"))) {
                    quantity_stepper.setVisibility(View.VISIBLE);


                    img_dec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the box does not parse as a number, the minimum order quantity is
                            // used. Example: "3" becomes 2; "abc" becomes the minimum.
                            int qty = Integer.parseInt(productList.get(getBindingAdapterPosition()).min_order_quantity);

                            try {
                                qty = Integer.parseInt(etQuantity.getText().toString()) - 1;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            // Writing the text fires the TextWatcher below, which stores the new
                            // quantity on the bound product.
                            etQuantity.setText(qty + "");
                        }
                    });

                    img_inc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same fallback as decrement. Example: "3" becomes 4.
                            int qty = Integer.parseInt(productList.get(getBindingAdapterPosition()).min_order_quantity);

                            try {
                                qty = Integer.parseInt(etQuantity.getText().toString()) + 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            etQuantity.setText(qty + "");
                        }
                    });


                    etQuantity.setClickable(true);
                    etQuantity.setFocusable(true);
                    // Tapping the quantity opens a number-keyboard bottom sheet prefilled with the
                    // current text. The submitted value is written back through setText, so it
                    // also passes the filter and the watcher.
                    etQuantity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JfInputBottomSheet.with(act)
                                    .setInput(etQuantity.getText().toString())
                                    .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                                    .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                        @Override
                                        public void onInputSubmit(String val) {
                                            etQuantity.setText("" + val);
                                        }
                                    }).openBs();
                        }
                    });


                    // Only afterTextChanged is used: every change, including the setText during
                    // bind, is copied into the product at the holder's current position.
                    etQuantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            productList.get(getBindingAdapterPosition()).product_current_quantity = editable.toString();
                        }
                    });
                }
            }

            // Button colours set here are the "ADD TO CART" defaults; bind recolours the button
            // for items in the cart. Long press is turned off on the button.
            if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                btnAddToCart.setVisibility(View.VISIBLE);
                btnAddToCart.setLongClickable(false);
                btnAddToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            act.startActivity(intent);
                        } else {
                            // Toggle mode removes items already in the cart and adds others with
                            // the minimum quantity. The other branch sends the stepper value, with
                            // the same zero check as the cart icon.
                            if (isMatrixATCBtnHasToggleFunctionality) {
                                ArrayList<String> cartProductIds = SingletonClass.getinstance().in_cart_id_list_design;

                                if (productList.get(getBindingAdapterPosition()).designType.
                                        equalsIgnoreCase("inventory_master")) {
                                    cartProductIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                                }

                                Products product = productList.get(getBindingAdapterPosition());
                                if (cartProductIds.contains(product.designMasterId)) {
                                    deleteToCart(product, getBindingAdapterPosition());
                                } else {
                                    addToCart(product, getBindingAdapterPosition());
                                }
                            } else {
                                String upQty = "1";
                                if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                                    etQuantity.clearFocus();
                                    upQty = etQuantity.getText().toString();
                                }

                                ArrayList<String> cartProductIds = SingletonClass.getinstance().in_cart_id_list_design;

                                if (productList.get(getBindingAdapterPosition()).designType.
                                        equalsIgnoreCase("inventory_master")) {
                                    cartProductIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                                }

                                if (!cartProductIds.contains(productList.get(getBindingAdapterPosition()).designMasterId) && (upQty.isEmpty() || upQty.equals("0"))) {
                                    JfToast.makeText(act, "Quantity should be grater then 0", Toast.LENGTH_LONG);
                                } else {
                                    addAndUpdateToCart(btnAddToCart, getBindingAdapterPosition(), upQty);
                                }


                            }

                        }
                    }
                });
            }
        }


        @Override
        public void onClick(View v) {

            // Catalogue edit mode flips the product's id in myCatalogueSelectedProductIds and
            // updates the checkbox and dimming at once, without a rebind. It then tells the
            // listener.
            if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                if (SingletonClass.getinstance().myCatalogueSelectedProductIds.contains(productList.get(getBindingAdapterPosition()).designMasterId)) {
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.remove(productList.get(getBindingAdapterPosition()).designMasterId);
                    rv_product_img_container.setAlpha(1f);
                    llLabels.setAlpha(1f);
                    cb_catalogue_select.setChecked(false);

                } else {
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.add(productList.get(getBindingAdapterPosition()).designMasterId);
                    rv_product_img_container.setAlpha(0.4f);
                    llLabels.setAlpha(.4f);
                    cb_catalogue_select.setChecked(true);

                }

                matrixItemClickListener.onProductSelected(getBindingAdapterPosition(), productList.get(getBindingAdapterPosition()).designMasterId);
            } else {

                // clickMode is refreshed on every click, so a change of multiSelectMode takes
                // effect with no rebind.
                if (SingletonClass.getinstance() != null){
                    clickMode = SingletonClass.getinstance().multiSelectMode;
                }

                // "select" opens the product through the listener and "multi_select" toggles the
                // card. Other modes ignore the tap.
                if (clickMode.equalsIgnoreCase("select")) {
                    if (matrixItemClickListener != null) {
                        matrixItemClickListener.onSingleClick(getBindingAdapterPosition(), productList.get(getBindingAdapterPosition()).designMasterId);

                    }
                } else if (clickMode.equalsIgnoreCase("multi_select")) {
                    toggleSelection2(getBindingAdapterPosition());
                }
            }
        }

        /**
         * Keeps four shared lists in step with the adapter's selection: min quantity, id, product
         * and position are added or removed together. When the selection becomes empty, all four
         * are cleared.
         */
        private void toggleSelection2(int pos) {
            toggleSelection(pos);

            if (getSelectedItems() != null && getSelectedItems().size() > 0) {

                if (!SingletonClass.getinstance().multiSelectedIds.contains(productList.get(pos).designMasterId)) {
                    SingletonClass.getinstance().multiSelectedMinQty.add(productList.get(pos).min_order_quantity);
                    SingletonClass.getinstance().multiSelectedIds.add(productList.get(pos).designMasterId);
                    SingletonClass.getinstance().multiSelectedProducts.add(productList.get(pos));
                    SingletonClass.getinstance().multiSelectedPos.add(pos + "");
                } else {

                    // Removal by index must come before the id is removed, because the index is
                    // looked up in multiSelectedIds. Example: ids [A, B], min quantities [1, 5];
                    // removing B deletes index 1 and then B.
                    SingletonClass.getinstance().multiSelectedMinQty.remove(SingletonClass.getinstance().multiSelectedIds.indexOf(productList.get(pos).designMasterId));
                    SingletonClass.getinstance().multiSelectedIds.remove(productList.get(pos).designMasterId);
                    SingletonClass.getinstance().multiSelectedProducts.remove(productList.get(pos));
                    SingletonClass.getinstance().multiSelectedPos.remove(pos + "");
                }
            } else {
                SingletonClass.getinstance().multiSelectedMinQty.clear();
                SingletonClass.getinstance().multiSelectedIds.clear();
                SingletonClass.getinstance().multiSelectedProducts.clear();
                SingletonClass.getinstance().multiSelectedPos.clear();
            }

            ((ProductViewActivity) (act)).updateProductSelectionCount(SingletonClass.getinstance().multiSelectedIds.size());
        }
    }

    //matrix catalogue story holder
    class CatStoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Story image height is 65% of the screen width. Example: width 1080 gives 702 px.
         */
        private ImageView iv_story_image;

        public CatStoryViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_story_image = itemView.findViewById(R.id.iv_story_image);
            iv_story_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width * 0.65)));

        }
    }

}
