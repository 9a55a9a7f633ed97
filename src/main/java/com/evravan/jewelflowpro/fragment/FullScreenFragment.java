package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MirrarJewelleryTryOnActivity;
import com.evravan.jewelflowpro.ProductCartStyle1Activity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.FullScreenViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.SubProductPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.KeyboardEventListener;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.interfaces.OnProductGrossNetWtChangeListener;
import com.evravan.jewelflowpro.interfaces.OnQuantityChangeListerer;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomScrollView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicatorForViewPager2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields are public and some listeners, such as onQuantityChangeListerer, are assigned
 * from outside; this class invokes those listeners only when they are non-null, so they may stay
 * unset.
 */
public class FullScreenFragment extends Fragment {
    public View Fullscreen;
    public BottomSheetLayout main_holder;
    private RelativeLayout rl_product_image;
    private TextView tv_product_name, tv_product_code, tvProductCode, tv_select, tvquantity_name, tv_fslv_total_gwt_label;
    TextView tv_total_gross_wt, tv_total_net_wt;
    private TextView tv_total_diamond_cts;
    /**
     * These start as empty strings, but onCreateView overwrites them with Bundle.getString
     * results, which are null for keys the caller did not supply, so code reading them later
     * cannot assume non-null.
     */
    public String product_id = "", cartId = "", orderId = "";
    private TextView text_remarks;
    private Button btn_addtocart_secoundry, btn_updatecart_secoundry;
    /**
     * table names the server list the next payload targets, "temp_cart" or "temp_wishlist"; every
     * action button assigns it before calling generateJSONString, and addToCart's reply handler
     * reads it again to decide whether the cart or the wishlist state is updated.
     */
    public String table, mode, catId, from_where;
    public String whichMaster = "", cartItemId = "", searchkey = "";
    private ViewPager productDetailsPager;
    private LinearLayout fslv_product_name, fslv_product_code, fslv_Checkbox, llSubProductCheckBox;
    private TextView tv_vendor_mfg_code;
    private LinearLayout fslv_product_vendor_mfg_code, fslv_quantity, fslv_remark, fslv_ref_no;
    private InkPageIndicatorForViewPager2 indicator;
    private LinearLayout loader;
    private TextView loader_text;
    private ProgressBar loader_progress;
    private HorizontalScrollView hs_thumb_view;
    private LinearLayout thumbnails;
    private LinearLayout ll_tone_list, ll_image_tone;
    private LinearLayout ll_recommended_products, fslv_total_gross_wt, fslv_total_diamond_cts, fslv_total_net_wt;
    private ImageView fab_next, fab_prev;
    /**
     * Index into product.imageToneList of the swatch drawn as selected; load_product_tone_options
     * sets it to the entry flagged is_selected "1", and updateProductSelectedTon changes it when
     * another swatch is tapped.
     */
    public int selectedTone = 0;
    /**
     * Screen size in pixels, filled in load_product_image from the display metrics and used there
     * to size the image pager.
     */
    public int height, width;
    /**
     * References to the shared SingletonClass lists for the current master (design or inventory),
     * chosen once in onCreateView; the add buttons consult them only to decide whether to show the
     * duplicate-entry alert.
     */
    private ArrayList<String> inCartIds;
    private ArrayList<String> inWishListIds;
    public ArrayList<Products> productList;
    private FullScreenViewPagerAdapter productImageViewPagerAdapter;
    private SubProductPagerAdapter mSubProductPagerAdapter;
    public ViewPager2 imageViewPager;
    private ImageView ivInCart, ivInWishList, ivBtnCart, ivBtnWishList, ivBtnUpdate;
    /**
     * Handed to SubProductPagerAdapter and read back here as SubProductFragment instances;
     * position i lines up with subProductCheckedList position i and with checkbox tag i, and
     * position 0 is the main product whose productId becomes parent_id in every payload.
     */
    public ArrayList<Fragment> subProductFragmentList = new ArrayList<>();

    /**
     * Set by other components; the quantity TextWatcher calls the first when
     * show_big_total_wt_in_fsv is "Yes" and the second when change_wt_based_on_qty is "Yes",
     * passing the parsed quantity.
     */
    public OnQuantityChangeListerer onQuantityChangeListerer, onQuantityChangeListerer_oro;
    public OnProductGrossNetWtChangeListener onProductGrossNetWtChangeListener;
    public Products product;
    private LinearLayout llUsp, llScrollToTop;

    /**
     * Minimum order quantity taken from the product; the decrement button never goes below it
     * unless allow_lessthan_moq is "Yes", and an empty quantity field is treated as this value.
     */
    public int default_min_quantity;
    /**
     * Last successfully parsed quantity; it starts at the product's minimum order quantity and is
     * updated by the TextWatcher and by the bottom-sheet input.
     */
    public int current_qty;

    public OnProductAddRemoveListener onAddToCartAndWishList;
    public String featured_id;
    public String sort;
    Activity activity;
    public int matrix_position;
    public int matrix_count;
    public ArrayList<String> catalogue_keys;
    public String collection_id;
    private NetworkCommunication net;
    public String catalogueId;
    private TextView etQuantity;
    private EditText etRemark, etref_no;
    private ImageView img_inc, img_dec;
    /**
     * Working value for the stepper buttons, re-read from the quantity field on each tap, so text
     * typed directly is respected.
     */
    public int quantity = 1;
    private LinearLayout btnWishList, btnCart, btnRemove, btnTryOn, btnUpdate, ll_action_View, ll_action_btn;
    private TextView tvwishlist, tvcart, tvBtnRemove;
    private TextView tvBtnTryOn, tvBtnUpdate;
    private SmartTabLayout subProductTabLayout;
    /**
     * One Boolean per checkbox, in creation order, so an entry's index equals its checkbox tag;
     * rebuilt in every initialize call and passed by reference to the sub-product pager adapter.
     */
    public ArrayList<Boolean> subProductCheckedList;
    /**
     * Both lists come from the arguments only in UpdateCart mode: cartProductList supplies the
     * saved quantity, remarks, reference number and tone, and cartCheckboxes supplies which
     * products of the set were already in the list.
     */
    public ArrayList<Cart.Product> cartProductList;
    public ArrayList<Cart.Product> cartCheckboxes;
    private LinearLayout ll_product_details_main;
    private HashMap<String, String> filterSendMap;
    private HashMap<String, String> searchDataMap;
    private HashMap<String, String> advanceFilterSendMap;
    /**
     * Holds the subscription of the product fetch so that onDestroy can dispose it; the local
     * ConnectionDetector variables named cd inside the click handlers shadow this field.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    /**
     * Last ack string from an AddtoCart or UpdateCart reply; AddtoCart only treats "1" as success.
     */
    public String ack;

    /**
     * The font scale is adjusted before any view is inflated, so onCreateView already uses it;
     * setRetainInstance(true) keeps this instance and its fields across configuration changes,
     * while onCreateView still runs again and starts a new fetch.
     */
    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        Common.init().adjustFontScale(getLifecycleActivity(), getResources().getConfiguration());
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    public int navigationBg, navigationFg, bodygbcolor, fsv_title_color, buttonPrimary, buttonForePrimary, buttonSecondary, buttonForeSecondary, highLightColor;
    public View view;

    /**
     * Reads the launch arguments and starts the fetch only when arguments exist and a host
     * activity is available; with no arguments nothing is fetched and the loader keeps the
     * layout's own state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fullscreen, container, false);
        net = new NetworkCommunication(getLifecycleActivity());
        loader = view.findViewById(R.id.loader);
        main_holder = view.findViewById(R.id.main_holder);
        // The holder and the loader share the fullscreen background color, so the cross-fade in
        // getFsvData does not flash a different color.
        main_holder.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        loader.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        loader_text = view.findViewById(R.id.loader_text);
        loader_text.setTextColor(JfColors.get("fullscreen_title_color"));
        loader_progress = view.findViewById(R.id.loader_progress);
        // SRC_IN replaces the spinner's own color with the title color while keeping its shape.
        loader_progress.getIndeterminateDrawable().setColorFilter(JfColors.get("fullscreen_title_color"), android.graphics.PorterDuff.Mode.SRC_IN);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getString("mode");
            table = args.getString("table");
            catId = args.getString("cat_id");
            collection_id = args.getString("collection_id");
            cartItemId = args.getString("cartItemId");
            product_id = args.getString("product_id");
            featured_id = args.getString("featured_id");
            orderId = args.getString("order_id");
            catalogueId = args.getString("catalogue_id");
            whichMaster = args.getString("which_master");
            from_where = args.getString("from");
            sort = args.getString("sort");
            searchkey = args.getString("search_key");
            matrix_position = args.getInt("matrix_position", 0);
            matrix_count = args.getInt("matrix_count", 0);
            // These casts are unchecked; a missing key yields null, which is passed through
            // unchanged to fetchFullScreen.
            filterSendMap = (HashMap<String, String>) args.getSerializable("filter_data");
            searchDataMap = (HashMap<String, String>) args.getSerializable("searchDataMap");
            advanceFilterSendMap = (HashMap<String, String>) args.getSerializable("advanceFilterSendMap");
            // In UpdateCart mode cartId is read from the same "cat_id" key as catId, and the cart
            // lists and catalogue keys are read only in this mode, so they stay null in all other
            // modes.
            if (mode != null && mode.equals("UpdateCart")) {
                product_id = args.getString("product_id");
                cartId = args.getString("cat_id");
                cartProductList = args.getParcelableArrayList("product_list");
                cartCheckboxes = args.getParcelableArrayList("checkboxes");
                catalogue_keys = args.getStringArrayList("catalogue_keys");
            }
            activity = getLifecycleActivity();
            // The design-master lists are the default; when the shared whichMaster is
            // "inventory_master" the inventory lists are used instead, and the same rule is
            // applied again in refreshInCartInWishList.
            inCartIds = SingletonClass.getinstance().in_cart_id_list_design;
            inWishListIds = SingletonClass.getinstance().in_wishList_id_list_design;
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                inCartIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                inWishListIds = SingletonClass.getinstance().in_wishList_id_list_inventory;
            }
            // Without a host activity the fetch is skipped and the loader shows a message with the
            // spinner hidden, because later steps need the activity for drawables, dialogs and
            // display metrics.
            if (activity == null) {
                Logger.d("fsv_log", "activity null he");
                loader_text.setText("Activity not found");
                loader_progress.setVisibility(View.GONE);
            } else {
                loader_text.setText("Loading...");
                loader_progress.setVisibility(View.VISIBLE);
                Logger.d("FullScreen data", "matrix_position => " + matrix_position + " matrix_count => " + matrix_count);
                getFsvData();
            }
        }

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Hides the content and shows the loader, then runs the blocking fetchFullScreen call on an io
     * thread and handles its single result on the main thread; any exception from the call reaches
     * onError and shows the same text as an empty result.
     */
    public void getFsvData() {
        main_holder.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        loader_progress.setVisibility(View.VISIBLE);
        Observable<ArrayList<Products>> getProduct =
                Observable.create(new ObservableOnSubscribe<ArrayList<Products>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArrayList<Products>> emitter) {
                        // The emitter is checked so that no result is pushed to a subscriber that
                        // onDestroy has already disposed; the network call itself runs here, on
                        // the io scheduler.
                        if (!emitter.isDisposed()) {
                            // matrix_position is sent as a string, so the server returns the
                            // product at that position of the current listing, filtered by the
                            // same maps and keys that produced the listing.
                            emitter.onNext(net.fetchFullScreen(SingletonClass.getinstance().userId, product_id, mode, catId, featured_id, sort, matrix_position + "", "1", catalogueId, orderId, filterSendMap, whichMaster, searchkey, collection_id, searchDataMap, advanceFilterSendMap));
                        }
                    }
                });
        getProduct.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel delivery if the
                        // fragment goes away while the request is still running.
                        cd.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<Products> listProduct) {
                        Logger.d("fsv_time", "onNext : " + System.currentTimeMillis());
                        // The reply can arrive after the host activity has been destroyed;
                        // returning here avoids building views for a screen that no longer exists.
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                        productList = listProduct;
                        // A null or empty list is handled like a failure: the loader stays up with
                        // a message and initialize is never called, so product stays null.
                        if (productList == null || productList.size() <= 0) {
                            loader_text.setText("No Data found");
                            loader_progress.setVisibility(View.GONE);
                        } else {
                            // initialize must run before the holder becomes visible, so the
                            // fade-in shows fully built content instead of empty placeholders.
                            initialize();
                            main_holder.setVisibility(View.VISIBLE);
                            main_holder.setAlpha(0.0f);
                            main_holder.animate()
                                    .alpha(1.0f)
                                    .setDuration(500)
                                    .start();
                            // The loader fades out in 200 ms while the content fades in over 500
                            // ms; only at the end of its fade is the loader set to GONE, which
                            // takes it out of the layout.
                            loader.animate()
                                    .alpha(0f)
                                    .setDuration(200)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            super.onAnimationEnd(animator);
                                            loader.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loader_text.setText("No Data found");
                        loader_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Builds the whole screen from productList, which the caller has checked is non-empty. Order
     * matters: product is assigned before the quantity filter reads it, load_product_image looks
     * up the pager and the recommended-products container that later steps use, and the checkbox
     * list must exist before the sub-product adapter receives it. mode is assumed non-null here
     * because it is compared with equals.
     */
    private void initialize() {

        fab_prev = view.findViewById(R.id.fab_prev);
        fab_next = view.findViewById(R.id.fab_next);

        fab_prev.setColorFilter(JfColors.get("next_previous_fg_color"));
        fab_next.setColorFilter(JfColors.get("next_previous_fg_color"));
        fab_prev.getBackground().setColorFilter(JfColors.get("next_previous_bg_color", 0.8f), android.graphics.PorterDuff.Mode.SRC_IN);
        fab_next.getBackground().setColorFilter(JfColors.get("next_previous_bg_color", 0.8f), android.graphics.PorterDuff.Mode.SRC_IN);
        // Example with matrix_count 5: position 0 shows only next, position 4 only previous,
        // position 2 both; a single product, the home screen and UpdateCart mode hide both arrows.
        if (matrix_count <= 1 || mode.equals("homescreen") || mode.equals("UpdateCart")) {
            fab_prev.setVisibility(View.GONE);
            fab_next.setVisibility(View.GONE);
        } else {
            if (matrix_position == 0) {
                fab_prev.setVisibility(View.GONE);
                fab_next.setVisibility(View.VISIBLE);
            } else if (matrix_position == matrix_count - 1) {
                fab_prev.setVisibility(View.VISIBLE);
                fab_next.setVisibility(View.GONE);
            } else {
                fab_prev.setVisibility(View.VISIBLE);
                fab_next.setVisibility(View.VISIBLE);
            }
        }
        // When the setting is "No" the arrows switch to plain chevron icons; otherwise the images
        // from the layout are kept.
        if (SingletonClass.getinstance().settings.get("show_nextprevtext_in_fsvbutton").equalsIgnoreCase("No")) {
            fab_prev.setImageResource(R.drawable.ic_chevron_left_black_24dp);
            fab_next.setImageResource(R.drawable.ic_chevron_right_black_24dp);
        }
        // Paging is delegated to the host, which is cast to FullScreenActivity, so this fragment
        // must be hosted by that activity for the arrows to work.
        fab_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FullScreenActivity) activity).previous_page();
            }
        });
        fab_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FullScreenActivity) activity).next_page();
            }
        });

        Fullscreen = view.findViewById(R.id.Fullscreen);
        Fullscreen.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        rl_product_image = (RelativeLayout) view.findViewById(R.id.rl_product_image);
        rl_product_image.setBackgroundColor(JfColors.get("body_background"));
        ll_tone_list = view.findViewById(R.id.ll_tone_list);
        ll_image_tone = view.findViewById(R.id.ll_image_tone);
        ll_product_details_main = view.findViewById(R.id.ll_product_details_main);
        ll_product_details_main.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        ll_action_View = view.findViewById(R.id.ll_action_View);
        ll_action_View.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        ll_action_btn = view.findViewById(R.id.ll_action_btn);
        btnRemove = view.findViewById(R.id.btnRemove);
        btnCart = view.findViewById(R.id.btnCart);
        ivBtnCart = view.findViewById(R.id.ivBtnCart);
        // The same tinted cart Drawable instance is then set on both the cart and the update
        // button, so a later change to its filter would show on both icons.
        Drawable drawableCart = ContextCompat.getDrawable(activity, R.drawable.ic_cart);
        drawableCart.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        ivBtnCart.setImageDrawable(drawableCart);
        btnWishList = view.findViewById(R.id.btnWishList);
        btnTryOn = view.findViewById(R.id.btnTryOn);
        ivBtnWishList = view.findViewById(R.id.ivBtnWishlist);
        Drawable drawableWishlist = ContextCompat.getDrawable(activity, R.drawable.ic_heart);
        drawableWishlist.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        ivBtnWishList.setImageDrawable(drawableWishlist);
        btnUpdate = view.findViewById(R.id.btnUpdate);
        ivBtnUpdate = view.findViewById(R.id.ivBtnUpdate);
        ivBtnUpdate.setImageDrawable(drawableCart);
        tvwishlist = view.findViewById(R.id.tvBtnWishlist);
        tvBtnTryOn = view.findViewById(R.id.tvBtnTryOn);
        tvBtnUpdate = view.findViewById(R.id.tvBtnUpdate);
        tvBtnRemove = view.findViewById(R.id.tvBtnRemove);
        tvcart = view.findViewById(R.id.tvBtnCart);
        btn_addtocart_secoundry = view.findViewById(R.id.btn_addtocart_secoundry);
        btn_updatecart_secoundry = view.findViewById(R.id.btn_updatecart_secoundry);
        if (SingletonClass.getinstance().settings.get("shortlist_label").equalsIgnoreCase("Wishlist")) {
            tvwishlist.setText("ADD TO WISHLIST");
        }
        // Removes the product from the cart on the server by its designMasterId. On ack "1" it
        // refreshes the badge counts, clears the local in-cart flag and shared id, notifies the
        // listing screen with code 2 and redraws the in-cart markers. Network errors are ignored.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = net.Server + net.Folder + "Cart/DeleteFromCartFullscreen";
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", SingletonClass.getinstance().userId);
                params.put("product_id", product.designMasterId);
                params.put("company_code", Constants.getCompanyCode());
                JfServer.request(getLifecycleActivity(), url, params, "Fullscreen", "DeleteFromCartFullscreen", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject js = new JSONObject(response);
                            // An "error" key takes priority over "msg"; a reply with neither shows
                            // a generic server-error toast.
                            if (js.has("error")) {
                                String emptyMessage = js.getString("error");
                                JfToast.makeText(activity, emptyMessage, Toast.LENGTH_LONG);
                            } else if (js.has("msg")) {
                                // "ack" is read before the toast; if the key is missing, getString
                                // throws JSONException, the catch below swallows it, and no
                                // message is shown.
                                String ack = js.getString("ack");
                                String msg = js.getString("msg");
                                JfToast.makeText(activity, msg, Toast.LENGTH_LONG);
                                if (ack.equals("1")) {
                                    // When the reply carries cart_total, the counts are taken from
                                    // it and both badges are redrawn at once; otherwise a separate
                                    // CartCount request fetches them.
                                    if (js.has("cart_total")) {
                                        Common.init().setCarData(js.getJSONObject("cart_total"));
                                        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, SingletonClass.getinstance().cartCount + "", "fullScreen");
                                        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, SingletonClass.getinstance().shortlistCount + "", "fullScreen");
                                    } else {
                                        fetchCartProductsCount(SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                    }
                                    product.inCart = "0";
                                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, product.designMasterId);
                                    } else {
                                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, product.designMasterId);
                                    }
                                    if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {
                                        // Code 2 tells the listing screen that the item at
                                        // matrix_position left the cart; addToCart sends code 1
                                        // for an addition.
                                        ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart", 2, matrix_position, "1");
                                    }
                                    refreshInCartInWishList(product);
                                }
                            } else {
                                JfToast.makeText(activity, "Server error, Please try after some time", Toast.LENGTH_LONG);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }

                    @Override
                    public void onRequestStart() {
                    }
                });
            }
        });
        // Adds the checked products to the cart. A logged-out user, login flag "0", is sent to
        // LoginActivity instead. Each checked SubProductFragment becomes one JSON object, so a set
        // with a main product and two checked sub products sends an array of three.
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().loginFlag.equals("0")) {
                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);
                } else {
                    table = "temp_cart";
                    JSONArray outerarr = new JSONArray();
                    // With sub products, only positions whose flag in subProductCheckedList is
                    // true are sent; the checkbox listener keeps at least one box checked, so the
                    // array normally has at least one object.
                    if (product.subProductCount > 0) {
                        Log.i("CheckBOX", "fragementList.selectedSize(): " + subProductFragmentList.size() + "subProductCheckedList: " + subProductCheckedList.size());
                        if (subProductCheckedList != null && subProductCheckedList.size() > 0) {
                            for (int i = 0; i < subProductFragmentList.size(); i++) {
                                SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(i);
                                if (subProductCheckedList != null && subProductCheckedList.get(i)) {
                                    // The arguments are positional: fg.selectedDiamond lands in
                                    // the parameter named catalogueId and becomes
                                    // diamond_catalogue_id under the diamond_group setting, and
                                    // the parent id is always fragment 0's productId.
                                    outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                                }
                            }

                            // When the device reports no connection, an alert is shown and nothing
                            // is sent.
                            ConnectionDetector cd = new ConnectionDetector(activity);
                            cd.isConnectingToInternet();
                            if (cd.isConnectingToInternet() == false) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Common.init().showAlertDialog(activity, "Internet Connection",
                                                "You dont have internet connection");
                                    }
                                });
                            } else {
                                // The duplicate alert appears only when the product id is already
                                // in the shared cart list and alert_duplicate_entry_cart is "yes";
                                // Continue sends the same array, and Cancel drops it.
                                if (inCartIds != null && (inCartIds.contains(product.designMasterId)) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                                    String msg = getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?";
                                    JfAlerts.with(getLifecycleActivity())
                                            .setTitle(true, "Alert")
                                            .setMessage(true, msg)
                                            .setPrimaryButton(true, "Continue")
                                            .setShowCancelBtn(true)
                                            .setCancelable(false)
                                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                                @Override
                                                public void onPrimaryButtonClick() {
                                                    addToCart(outerarr.toString());
                                                }

                                                @Override
                                                public void onSecondaryButtonClick() {

                                                }
                                            })
                                            .show();
                                } else {
                                    addToCart(outerarr.toString());
                                }
                            }
                        } else {
                            // Reached only when the checked list is empty; the error is attached
                            // to the first checkbox so the user sees it next to the selection.
                            CheckBox t = (CheckBox) llSubProductCheckBox.getChildAt(0);
                            t.setError("Please select at least one product");
                        }
                    } else {
                        // A product without sub products still sends one object, built from
                        // fragment 0; nothing happens while no fragment has been created yet.
                        if (subProductFragmentList != null && subProductFragmentList.size() > 0) {
                            Logger.d("fsv", subProductFragmentList + "");
                            SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(0);
                            outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));

                            ConnectionDetector cd = new ConnectionDetector(activity);
                            cd.isConnectingToInternet();
                            if (cd.isConnectingToInternet() == false) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Common.init().showAlertDialog(activity, "Internet Connection",
                                                "You dont have internet connection");
                                    }
                                });
                            } else {
                                if (inCartIds != null && (inCartIds.contains(product.designMasterId)) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                                    String msg = getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?";
                                    JfAlerts.with(getLifecycleActivity())
                                            .setTitle(true, "Alert")
                                            .setMessage(true, msg)
                                            .setPrimaryButton(true, "Continue")
                                            .setShowCancelBtn(true)
                                            .setCancelable(false)
                                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                                @Override
                                                public void onPrimaryButtonClick() {
                                                    addToCart(outerarr.toString());
                                                }

                                                @Override
                                                public void onSecondaryButtonClick() {

                                                }
                                            })
                                            .show();
                                } else {
                                    addToCart(outerarr.toString());
                                }
                            }
                        }
                    }
                }
            }
        });
        // Secondary add-to-cart button: it builds the same payload as btnCart but posts without
        // the duplicate-entry alert, and in the no-sub-product branch it expects fragment 0 to
        // exist.
        btn_addtocart_secoundry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().loginFlag.equals("0")) {
                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);
                } else {
                    table = "temp_cart";
                    JSONArray outerarr = new JSONArray();
                    if (product.subProductCount > 0) {
                        if (subProductCheckedList != null && subProductCheckedList.size() > 0) {
                            for (int i = 0; i < subProductFragmentList.size(); i++) {
                                SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(i);
                                if (subProductCheckedList != null && subProductCheckedList.get(i)) {
                                    outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                                }
                            }
                            ConnectionDetector cd = new ConnectionDetector(activity);
                            cd.isConnectingToInternet();
                            if (cd.isConnectingToInternet() == false) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                    }
                                });
                            } else {
                                addToCart(outerarr.toString());
                            }
                        } else {
                            CheckBox t = (CheckBox) llSubProductCheckBox.getChildAt(0);
                            t.setError("Please select at least one product");
                        }
                    } else {
                        SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(0);
                        outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));

                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        if (cd.isConnectingToInternet() == false) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection",
                                            "You dont have internet connection");
                                }
                            });
                        } else {
                            addToCart(outerarr.toString());
                        }
                    }
                }
            }
        });

        // Secondary update button: from_where "UPDATE CART" targets temp_cart, and "UPDATE
        // SHORTLIST" or "UPDATE FAVOURITE" target temp_wishlist; any other value leaves table as
        // it was. The payload goes to UpdateCart, and no login check is made.
        btn_updatecart_secoundry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from_where.equalsIgnoreCase("UPDATE CART")) {
                    table = "temp_cart";
                } else if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) {
                    table = "temp_wishlist";
                }
                JSONArray outerarr = new JSONArray();
                if (product.subProductCount > 0) {
                    Log.i("CheckBOX", "fragementList.selectedSize(): " + subProductFragmentList.size() + "subProductCheckedList: " + subProductCheckedList.size());
                    if (subProductCheckedList != null && subProductCheckedList.size() > 0) {
                        for (int i = 0; i < subProductFragmentList.size(); i++) {
                            SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(i);
                            if (subProductCheckedList != null && subProductCheckedList.get(i)) {
                                outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                            }
                        }
                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        if (cd.isConnectingToInternet() == false) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                }
                            });
                        } else {
                            updateCart(outerarr.toString());
                        }
                    } else {
                        CheckBox t = (CheckBox) llSubProductCheckBox.getChildAt(0);
                        t.setError("Please select at least one product");
                    }
                } else {
                    SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(0);
                    outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                    ConnectionDetector cd = new ConnectionDetector(activity);
                    cd.isConnectingToInternet();
                    if (cd.isConnectingToInternet() == false) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                            }
                        });
                    } else {
                        updateCart(outerarr.toString());
                    }
                }

            }
        });
        // Same update flow as the secondary button, but it also sets the static reload flag on
        // ProductCartStyle1Activity that matches the list being updated.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewUpdate) {
                if (from_where.equalsIgnoreCase("UPDATE CART")) {
                    table = "temp_cart";
                    ProductCartStyle1Activity.reloadAdvanceCart = true;
                } else if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) {
                    table = "temp_wishlist";
                    ProductCartStyle1Activity.reloadAdvanceShortList = true;
                }
                JSONArray outerarr = new JSONArray();
                if (product.subProductCount > 0) {
                    Log.i("CheckBOX", "fragementList.selectedSize(): " + subProductFragmentList.size() + "subProductCheckedList: " + subProductCheckedList.size());
                    if (subProductCheckedList != null && subProductCheckedList.size() > 0) {
                        for (int i = 0; i < subProductFragmentList.size(); i++) {
                            SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(i);
                            if (subProductCheckedList != null && subProductCheckedList.get(i)) {
                                outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                            }
                        }
                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        if (cd.isConnectingToInternet() == false) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                }
                            });
                        } else {
                            updateCart(outerarr.toString());
                        }
                    } else {
                        CheckBox t = (CheckBox) llSubProductCheckBox.getChildAt(0);
                        t.setError("Please select at least one product");
                    }
                } else {
                    SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(0);
                    outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                    ConnectionDetector cd = new ConnectionDetector(activity);
                    cd.isConnectingToInternet();
                    if (cd.isConnectingToInternet() == false) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                            }
                        });
                    } else {
                        updateCart(outerarr.toString());
                    }
                }
            }
        });

        // Adds to the wishlist through the same AddtoCart endpoint; only the table value
        // "temp_wishlist" inside each object, and the later reply handling, distinguish it from
        // the cart. The duplicate alert checks inWishListIds but uses the same
        // alert_duplicate_entry_cart setting as the cart.
        btnWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().loginFlag.equals("0")) {
                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);
                } else {
                    table = "temp_wishlist";
                    JSONArray outerarr = new JSONArray();
                    if (product.subProductCount > 0) {
                        Log.i("CheckBOX", "fragementList.selectedSize(): " + subProductFragmentList.size() + "subProductCheckedList: " + subProductCheckedList.size());
                        if (subProductCheckedList != null && subProductCheckedList.size() > 0) {
                            for (int i = 0; i < subProductFragmentList.size(); i++) {
                                SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(i);
                                if (subProductCheckedList != null && subProductCheckedList.get(i)) {
                                    outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));
                                }
                            }
                            ConnectionDetector cd = new ConnectionDetector(activity);
                            cd.isConnectingToInternet();
                            if (cd.isConnectingToInternet() == false) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                    }
                                });
                            } else {
                                if (inWishListIds != null && (inWishListIds.contains(product.designMasterId)) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                                    String msg = getProductName() + "Product already added in Wishlist. Are you sure you want to add this product again ?";
                                    JfAlerts.with(getLifecycleActivity())
                                            .setTitle(true, "Alert")
                                            .setMessage(true, msg)
                                            .setPrimaryButton(true, "Continue")
                                            .setShowCancelBtn(true)
                                            .setCancelable(false)
                                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                                @Override
                                                public void onPrimaryButtonClick() {
                                                    addToCart(outerarr.toString());
                                                }

                                                @Override
                                                public void onSecondaryButtonClick() {

                                                }
                                            })
                                            .show();
                                } else {
                                    addToCart(outerarr.toString());
                                }
                            }
                        } else {
                            CheckBox t = (CheckBox) llSubProductCheckBox.getChildAt(0);
                            t.setError("Please select at least one product");
                        }
                    } else {
                        SubProductFragment fg = (SubProductFragment) subProductFragmentList.get(0);
                        outerarr.put(generateJSONString(fg, SingletonClass.getinstance().userId, table, fg.productId, ((SubProductFragment) subProductFragmentList.get(0)).productId, fg.tvSelectedGrossWt.getText().toString(), fg.calculatedNetWt, fg.calculatedGrossWt, fg.selectedSize, fg.selectedPiece, fg.selectedKarat, fg.selectedTone, fg.selectedDiamond, fg.selectedDiamondClarity, fg.selectedDiamondColor, fg.selectedCertification, fg.selectedHallmark, fg.random, fg.changedAmount, fg.customCatalogueList));

                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        if (cd.isConnectingToInternet() == false) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                }
                            });
                        } else {
                            if (inWishListIds != null && (inWishListIds.contains(product.designMasterId)) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                                String msg = getProductName() + "Product already added in Wishlist. Are you sure you want to add this product again ?";
                                JfAlerts.with(getLifecycleActivity())
                                        .setTitle(true, "Alert")
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "Continue")
                                        .setShowCancelBtn(true)
                                        .setCancelable(false)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                addToCart(outerarr.toString());
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {

                                            }
                                        })
                                        .show();
                            } else {
                                addToCart(outerarr.toString());
                            }
                        }
                    }
                }
            }
        });
        // Builds the try-on request by string concatenation and passes it as the "mirrar_data"
        // extra. The item type is category_name unless mirrar_type is "neck" or "ear". For
        // example, type "neck" and mfg_code "N1" give {"options": {"productData": {"Necklaces":
        // {"items": ["N1"],"type": "neck"}}}}.
        btnTryOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String itemType = product.category_name;

                if (product.mirrar_type.equalsIgnoreCase("neck")) {
                    itemType = "Necklaces";
                } else if (product.mirrar_type.equalsIgnoreCase("ear")) {
                    itemType = "Earrings";
                }

                String jsonResponse = "{\"options\": {\"productData\": {\"" + itemType + "\": {\"items\": [\"" + product.mfg_code + "\"],\"type\": \"" + product.mirrar_type + "\"}}}}";
                Intent intent = new Intent(getLifecycleActivity(), MirrarJewelleryTryOnActivity.class);
                intent.putExtra("mirrar_data", jsonResponse);
                startActivity(intent);
            }
        });
        // product must be set before the quantity filter and everything below, which read it
        // directly; the click handlers above only read it when tapped, so they also see this
        // value.
        if (productList != null && productList.size() > 0) {
            product = productList.get(0);
        }
        tvquantity_name = (TextView) view.findViewById(R.id.tvquantity_name);
        tvquantity_name.setTextColor(JfColors.get("fullscreen_label_color"));

        text_remarks = (TextView) view.findViewById(R.id.text_remarks);
        text_remarks.setTextColor(JfColors.get("fullscreen_label_color"));

        tv_select = (TextView) view.findViewById(R.id.tv_select);
        tv_select.setTextColor(JfColors.get("fullscreen_label_color"));

        etQuantity = (TextView) view.findViewById(R.id.etQuantity);
        // The input filter is built from min_order_quantity, which must be a numeric string here,
        // because Integer.parseInt throws otherwise.
        ProductQtyInputFilter moqFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity));
        etQuantity.setFilters(new InputFilter[]{
                moqFilter
        });
        etRemark = view.findViewById(R.id.etremark);
        etref_no = view.findViewById(R.id.etref_no);

        // Two border drawables are created so that the quantity field has its own background,
        // while the remark and reference fields share nx.
        Drawable nx = Common.init().makeFullBorder(activity, JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(activity, 2), Common.init().getPixelsInDP(activity, 1));
        Drawable nx1 = Common.init().makeFullBorder(activity, JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(activity, 2), Common.init().getPixelsInDP(activity, 1));
        etQuantity.setBackground(nx1);
        etRemark.setBackground(nx);
        etref_no.setBackground(nx);
        etQuantity.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
        etRemark.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
        etref_no.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));

        img_dec = view.findViewById(R.id.img_dec);
        img_inc = view.findViewById(R.id.img_inc);
        img_dec.setColorFilter(JfColors.get("stepper_fg_color"));
        img_inc.setColorFilter(JfColors.get("stepper_fg_color"));
        img_dec.getBackground().setColorFilter(JfColors.get("stepper_border_color"), android.graphics.PorterDuff.Mode.SRC_IN);
        img_inc.getBackground().setColorFilter(JfColors.get("stepper_border_color"), android.graphics.PorterDuff.Mode.SRC_IN);

        fslv_product_name = view.findViewById(R.id.fslv_product_name);
        fslv_product_vendor_mfg_code = view.findViewById(R.id.fslv_product_vendor_mfg_code);
        fslv_product_code = view.findViewById(R.id.fslv_product_code);
        tv_product_name = view.findViewById(R.id.tv_product_name);
        tv_product_code = view.findViewById(R.id.tv_product_code);
        tv_vendor_mfg_code = view.findViewById(R.id.tv_vendor_mfg_code);
        fslv_Checkbox = view.findViewById(R.id.fslv_Checkbox);
        llSubProductCheckBox = view.findViewById(R.id.llSubProductCheckBox);
        fslv_quantity = view.findViewById(R.id.fslv_quantity);
        fslv_remark = view.findViewById(R.id.fslv_remark);
        fslv_ref_no = view.findViewById(R.id.fslv_ref_no);
        fslv_total_gross_wt = view.findViewById(R.id.fslv_total_gross_wt);
        tv_total_gross_wt = view.findViewById(R.id.tv_total_gross_wt);
        fslv_total_net_wt = view.findViewById(R.id.fslv_total_net_wt);
        tv_total_net_wt = view.findViewById(R.id.tv_total_net_wt);
        fslv_total_diamond_cts = view.findViewById(R.id.fslv_total_diamond_cts);
        tv_total_diamond_cts = view.findViewById(R.id.tv_total_diamond_cts);
        // The gross-weight row is shown first and may be hidden again further down, depending on
        // the product's short_code.
        fslv_total_gross_wt.setVisibility(View.VISIBLE);
        tv_total_gross_wt.setTextColor(JfColors.get("fullscreen_label_color"));
        tv_fslv_total_gwt_label = view.findViewById(R.id.tv_fslv_total_gwt_label);
        tv_fslv_total_gwt_label.setTextColor(JfColors.get("fullscreen_label_color"));
        if (SingletonClass.getinstance().show_material.equalsIgnoreCase("1")) {
            fslv_total_net_wt.setVisibility(View.VISIBLE);
        } else {
            fslv_total_net_wt.setVisibility(View.GONE);
        }
        // Sums weights over the main product (index -1) and each sub product by reading values at
        // the index named in indexGrossWt or indexNetWt. For example, gross weights 5.2, 1.3 and
        // 0.5 give 7.0, formatted with gwt_decimal_count. A net-weight index past the end of
        // values is skipped, while the gross-weight index is expected to be in range.
        double total_gwt = 0.00;
        double total_nwt = 0.00;
        if (product.subProductList == null) {
            product.subProductList = new ArrayList<Products>();
        }
        // index -1 stands for the main product, the rest for its sub products
        for (int i = -1; i < product.subProductList.size(); i++) {
            Products prdl;
            if (i == -1)
                prdl = product;
            else
                prdl = product.subProductList.get(i);
            if (prdl != null) {
                if (prdl.indexGrossWt != null && !prdl.indexGrossWt.equals("")) {
                    int indxGwt = Integer.parseInt(prdl.indexGrossWt);
                    total_gwt += Double.parseDouble(prdl.values.get(indxGwt));
                }
                if (prdl.indexNetWt != null && !prdl.indexNetWt.equals("")) {
                    int indxNwt = Integer.parseInt(prdl.indexNetWt);
                    if (prdl.values.size() > indxNwt) {
                        total_nwt += Double.parseDouble(prdl.values.get(indxNwt));
                    }
                }
            }
        }


        tv_total_gross_wt.setText(NumberFormatter.decimalFormat(total_gwt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
        tv_total_net_wt.setText(NumberFormatter.decimalFormat(total_nwt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        // short_code is matched as a substring, so any short_code containing "gross_wt" or
        // "net_wt" shows the matching total row.
        if (product.short_code.contains("gross_wt")) {
            fslv_total_gross_wt.setVisibility(View.VISIBLE);
        } else {
            fslv_total_gross_wt.setVisibility(View.GONE);
        }
        if (product.short_code.contains("net_wt")) {
            fslv_total_net_wt.setVisibility(View.VISIBLE);
        } else {
            fslv_total_net_wt.setVisibility(View.GONE);
        }
        // These blocks run in order and later ones override earlier ones: show_fsv_remarks then
        // decides the remark row, and for inventory_master the two inventory settings decide both
        // rows. For example, inventory with show_qty_stepper_in_inventory "Yes" shows quantity
        // even if show_qty_remarks_inventory is "no".
        if (SingletonClass.getinstance().settings.get("show_qty_remarks_inventory").equalsIgnoreCase("no")) {
            fslv_quantity.setVisibility(View.GONE);
            fslv_remark.setVisibility(View.GONE);
        } else {
            fslv_quantity.setVisibility(View.VISIBLE);
            fslv_remark.setVisibility(View.VISIBLE);
        }
        if (SingletonClass.getinstance().settings.get("show_fsv_remarks").equalsIgnoreCase("no")) {
            fslv_remark.setVisibility(View.GONE);
        } else {
            fslv_remark.setVisibility(View.VISIBLE);
        }

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes")) {
                fslv_quantity.setVisibility(View.VISIBLE);
            } else {
                fslv_quantity.setVisibility(View.GONE);
            }
            if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("Yes")) {
                fslv_remark.setVisibility(View.VISIBLE);
            } else {
                fslv_remark.setVisibility(View.GONE);
            }
        }

        // In UpdateCart mode a past order shows the add buttons so the product can be added again,
        // while any other source shows only the update button.
        if (mode != null && mode.equals("UpdateCart")) {
            if (from_where.equalsIgnoreCase("PAST_ORDER")) {
                btnWishList.setVisibility(View.VISIBLE);
                btnCart.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
            } else {
                btnWishList.setVisibility(View.GONE);
                btnCart.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
            }
            // check for selected tone
            if (product.imageToneList != null) {
                for (int i = 0; i < product.imageToneList.size(); i++) {
                    product.imageToneList.get(i).is_selected = "0";
                    if (cartProductList != null && cartProductList.get(0).json != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(cartProductList.get(0).json);
                            if (jsonObject.has("tone")) {
                                if (product.imageToneList.get(i).value.equalsIgnoreCase(jsonObject.getString("tone"))) {
                                    product.imageToneList.get(i).is_selected = "1";
                                    product.imgArr = product.imageToneList.get(i).design_files;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Lays out the bottom buttons at 48dp high. With cart_shortlist_ratio "1" the wishlist
            // and cart buttons get equal weight; otherwise wishlist and remove get weight 2 and
            // cart weight 3, so cart takes about 3/7 of the spare width when all three show.
            if (SingletonClass.getinstance().settings.get("cart_shortlist_ratio").equalsIgnoreCase("1")) {
                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                    LinearLayout.LayoutParams paramsEnablebtn1 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 1.0f);
                    paramsEnablebtn1.leftMargin = Common.init().getPixelsInDP(activity, 0);
                    paramsEnablebtn1.rightMargin = Common.init().getPixelsInDP(activity, 0);
                    btnWishList.setLayoutParams(paramsEnablebtn1);
                    LinearLayout.LayoutParams paramsCartbtn1 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 1.0f);
                    paramsCartbtn1.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    paramsCartbtn1.rightMargin = Common.init().getPixelsInDP(activity, 8);
                    btnCart.setLayoutParams(paramsCartbtn1);
                } else {
                    LinearLayout.LayoutParams paramsShrotListbtn0 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 1.0f);
                    paramsShrotListbtn0.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    paramsShrotListbtn0.rightMargin = Common.init().getPixelsInDP(activity, 4);
                    btnWishList.setLayoutParams(paramsShrotListbtn0);
                    LinearLayout.LayoutParams paramsCartbtn1 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 1.0f);
                    paramsCartbtn1.leftMargin = Common.init().getPixelsInDP(activity, 4);
                    paramsCartbtn1.rightMargin = Common.init().getPixelsInDP(activity, 8);
                    btnCart.setLayoutParams(paramsCartbtn1);
                }
            } else {
                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                    LinearLayout.LayoutParams paramsRemovebtn0 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 2.0f);
                    paramsRemovebtn0.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    paramsRemovebtn0.rightMargin = Common.init().getPixelsInDP(activity, 4);
                    LinearLayout.LayoutParams paramsShrotListbtn0 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 2.0f);
                    paramsShrotListbtn0.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    paramsShrotListbtn0.rightMargin = Common.init().getPixelsInDP(activity, 4);
                    btnWishList.setLayoutParams(paramsShrotListbtn0);
                    LinearLayout.LayoutParams paramsCartbtn1 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 3.0f);
                    paramsCartbtn1.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    paramsCartbtn1.rightMargin = Common.init().getPixelsInDP(activity, 8);
                    btnCart.setLayoutParams(paramsCartbtn1);
                    btnRemove.setLayoutParams(paramsRemovebtn0);
                } else {
                    LinearLayout.LayoutParams paramsRemovebtn0 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 2.0f);
                    paramsRemovebtn0.leftMargin = Common.init().getPixelsInDP(activity, 0);
                    paramsRemovebtn0.rightMargin = Common.init().getPixelsInDP(activity, 0);
                    LinearLayout.LayoutParams paramsShrotListbtn0 = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 2.0f);
                    paramsShrotListbtn0.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    paramsShrotListbtn0.rightMargin = Common.init().getPixelsInDP(activity, 4);
                    btnWishList.setLayoutParams(paramsShrotListbtn0);
                    // This LayoutParams gives the cart button a base width of 60% of the screen
                    // width before weight 3 shares out the remaining space; the screen width is
                    // read from the current display metrics.
                    LinearLayout.LayoutParams paramsCartbtn1 = new LinearLayout.LayoutParams((int) ((activity.getResources().getDisplayMetrics().widthPixels) * 0.6), Common.init().getPixelsInDP(activity, 48), 3.0f);
                    paramsCartbtn1.leftMargin = Common.init().getPixelsInDP(activity, 4);
                    paramsCartbtn1.rightMargin = Common.init().getPixelsInDP(activity, 8);
                    btnCart.setLayoutParams(paramsCartbtn1);
                    btnRemove.setLayoutParams(paramsRemovebtn0);
                }
            }
            btnCart.setVisibility(View.VISIBLE);
            btnWishList.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);
        }
        // When try-on is enabled its button takes weight 1 with 8dp and 4dp margins, and in
        // UpdateCart mode the update button is given matching params so the two share the row
        // evenly.
        if (product.mirrar_status.equalsIgnoreCase("1")) {
            LinearLayout.LayoutParams tryOnParams = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 1.0f);
            tryOnParams.leftMargin = Common.init().getPixelsInDP(activity, 8);
            tryOnParams.rightMargin = Common.init().getPixelsInDP(activity, 4);
            btnTryOn.setLayoutParams(tryOnParams);
            btnTryOn.setVisibility(View.VISIBLE);
            if (mode != null && mode.equals("UpdateCart")) {
                LinearLayout.LayoutParams updateParams = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), 1.0f);
                updateParams.leftMargin = Common.init().getPixelsInDP(activity, 4);
                updateParams.rightMargin = Common.init().getPixelsInDP(activity, 8);
                btnUpdate.setLayoutParams(updateParams);
            }
        }
        // This check runs after the layout branches, so enable_shortlist "no" hides the wishlist
        // button in every mode.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            btnWishList.setVisibility(View.GONE);
        }

        // Decrement: an empty field counts as the minimum order quantity. With allow_lessthan_moq
        // "Yes" the floor is 1; otherwise it is the MOQ. For example, with MOQ 3, 4 becomes 3 and
        // 3 stays 3.
        img_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etQuantity.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(etQuantity.getText().toString());
                } else {
                    quantity = default_min_quantity;
                }
                if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                    if (quantity >= 2) {
                        quantity--;
                    }
                } else {
                    if (quantity >= default_min_quantity + 1) {
                        quantity--;
                    }
                }
                etQuantity.setText(quantity + "");
            }
        });
        // Increment has no upper bound; an empty field starts from the minimum order quantity, so
        // MOQ 3 becomes 4.
        img_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etQuantity.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(etQuantity.getText().toString());
                } else {
                    quantity = default_min_quantity;
                }
                quantity++;
                etQuantity.setText(quantity + "");
            }
        });
        // The field is made focusable again here, but not in touch mode, so a single tap opens
        // the bottom-sheet input below.
        etQuantity.setEnabled(true);
        etQuantity.setFocusable(true);
        etQuantity.setFocusableInTouchMode(false);

        current_qty = Integer.parseInt(product.min_order_quantity);
        // Tapping the quantity opens a numeric bottom sheet seeded with the current text; the
        // submitted value goes through setText, which also fires the TextWatcher and its
        // listeners.
        etQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JfInputBottomSheet.with(activity)
                        .setInput(etQuantity.getText().toString())
                        .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                        .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                            @Override
                            public void onInputSubmit(String val) {
                                etQuantity.setText("" + val);
                                try {
                                    // Text that does not parse leaves current_qty at its previous
                                    // value.
                                    current_qty = Integer.parseInt(etQuantity.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .openBs();
            }
        });

        // Every edit re-parses the quantity and forwards it to the listeners enabled by settings;
        // empty or non-numeric text throws NumberFormatException, which is caught, so listeners
        // are not told about those states.
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    current_qty = Integer.parseInt(s.toString());
                    if (SingletonClass.getinstance().settings.get("show_big_total_wt_in_fsv").equalsIgnoreCase("Yes") && onQuantityChangeListerer != null) {
                        onQuantityChangeListerer.OnQuantityChange(current_qty);
                    }
                    if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes") && onQuantityChangeListerer_oro != null) {
                        onQuantityChangeListerer_oro.OnQuantityChange(current_qty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The remove button gets its own shape from make_secBtn, while the cart, try-on and update
        // buttons keep their layout backgrounds and are only tinted.
        btnRemove.setBackground(make_secBtn());
        tvBtnRemove.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btnCart.getBackground().setColorFilter(JfColors.get("btn_primary_color"), android.graphics.PorterDuff.Mode.SRC_IN);
        tvcart.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btnWishList.setBackground(Common.init().makeFullBorder(getLifecycleActivity(), JfColors.get("btn_secondary_border_color"), JfColors.get("btn_secondary_color"), 4, Common.init().getPixelsInDP(getLifecycleActivity(), 2)));
        btnTryOn.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), android.graphics.PorterDuff.Mode.SRC_IN);
        tvwishlist.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        tvBtnTryOn.setTextColor(JfColors.get("btn_secondary_foreground_color"));

        btn_addtocart_secoundry.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_addtocart_secoundry.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));

        btn_updatecart_secoundry.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_updatecart_secoundry.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));
        btnUpdate.getBackground().setColorFilter(SingletonClass.getinstance().getMatrixUpdateBtnBgColor(), android.graphics.PorterDuff.Mode.SRC_IN);
        tvBtnUpdate.setTextColor(SingletonClass.getinstance().getMatrixUpdateBtnFgColor());
        // The update button's label is from_where as passed in, for example "UPDATE CART".
        tvBtnUpdate.setText(from_where);

        productDetailsPager = (ViewPager) view.findViewById(R.id.pagerProductDetails);
        productDetailsPager.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        subProductTabLayout = view.findViewById(R.id.subProductTabLayout);
        subProductTabLayout.setSelectedIndicatorColors(JfColors.get("fullscreen_title_color"));
        subProductTabLayout.setBackgroundColor(JfColors.get("fullscreen_tab_color"));

        // A new list is created on every initialize call; the pager adapter below receives this
        // exact instance, so the checkbox listeners and the action buttons all work on the same
        // object.
        subProductCheckedList = new ArrayList<>();

        if (product != null) {

            // With allow_lessthan_moq "Yes" the quantity label reads "Pcs:" instead of the
            // layout's text.
            if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                tvquantity_name.setText("Pcs:");
            }
            if (product.min_order_quantity != null) {
                default_min_quantity = Integer.parseInt(product.min_order_quantity);
            } else {
                default_min_quantity = 0;
            }
            // In UpdateCart mode the fields are filled from the first cart product whose in_cart
            // is "1", or from index 0 if none is; a null quantity shows "1" and null remarks or
            // reference show empty text.
            if (mode != null && mode.equals("UpdateCart")) {
                if (cartProductList != null && cartProductList.size() > 0) {
                    int cartInt = 0;
                    for (int i = 0; i < cartProductList.size(); i++) {
                        if (cartProductList.get(i).in_cart.equalsIgnoreCase("1")) {
                            cartInt = i;
                            break;
                        }
                    }
                    Cart.Product cartItem = cartProductList.get(cartInt);
                    if (cartItem.quantity == null) {
                        etQuantity.setText("1");
                    } else {
                        etQuantity.setText(cartItem.quantity + "");
                    }
                    if (cartItem.remarks == null) {
                        etRemark.setText("");
                    } else {
                        etRemark.setText(cartItem.remarks + "");
                    }
                    if (cartItem.ref_no == null) {
                        etref_no.setText("");
                    } else {
                        etref_no.setText(cartItem.ref_no + "");
                    }
                }
            } else {
                // New entries start at the minimum order quantity, or 1 when it is zero; this
                // setText also runs the quantity TextWatcher once.
                if (default_min_quantity > 0) {
                    etQuantity.setText(default_min_quantity + "");
                } else {
                    etQuantity.setText("1");
                }
            }

            Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main", product.user_expired, product.user_expired_popup_txt);
            // Setup Data in FullScreen View

            load_product_image(product);
            load_product_tone_options(product);
            // With fsv_checkbox_position "first", the checkbox row is moved to the top of the
            // action area and the padding is adjusted.
            if (SingletonClass.getinstance().settings.get("fsv_checkbox_position").equalsIgnoreCase("first")) {
                if (ll_action_View != null) {
                    ll_action_View.removeView(fslv_Checkbox);
                    ll_action_View.addView(fslv_Checkbox, 0);
                    ll_action_View.setPadding(0, Common.init().getPixelsInDP(getContext(), 4), 0, Common.init().getPixelsInDP(getContext(), 8));
                }
            }

            fslv_Checkbox.setVisibility(View.VISIBLE);
            llSubProductCheckBox.removeAllViews();
            // The checkbox tint comes from the highlight color, read as three comma-separated
            // parts, each trimmed and parsed as 0 to 255, and applied to the enabled state.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{
                            Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),
                                    Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),
                                    Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim()))
                    }
            );
            llSubProductCheckBox.setVisibility(View.VISIBLE);
            // Creates subProductCount + 1 checkboxes: index 0 is the main product and index i is
            // sub product i - 1, so subProductList must hold at least subProductCount entries. Ids
            // are i*1000 + 1, giving 1, 1001, 2001, and the tag "i" is what the listener uses as
            // the list index.
            for (int i = 0; i < product.subProductCount + 1; i++) {
                CheckBox t = new CheckBox(activity);
                t.setId((i * 1000) + 1);
                t.setTag("" + i);
                t.setAllCaps(true);
                t.setTextColor(JfColors.get("fullscreen_value_color"));
                String prd_id = "";
                if (i != 0) {
                    prd_id = product.subProductList.get(i - 1).designMasterId;
                } else {
                    prd_id = product.designMasterId;
                }
                // In UpdateCart mode a box is checked once any matching cartCheckboxes entry has
                // in_cart other than "0", which ends the search; an entry with "0" unchecks it but
                // the search goes on. Other modes check every box.
                if (this.mode.equals("UpdateCart")) {
                    for (int k = 0; k < cartCheckboxes.size(); k++) {
                        if (cartCheckboxes.get(k).product_id.equalsIgnoreCase(prd_id)) {
                            if (!cartCheckboxes.get(k).in_cart.equalsIgnoreCase("0")) {
                                t.setChecked(true);
                                break;
                            } else {
                                t.setChecked(false);
                            }
                        }
                    }
                } else {
                    t.setChecked(true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    t.setButtonTintList(colorStateList);
                }

                // Entries are added in creation order, which keeps the list index equal to the
                // checkbox tag.
                subProductCheckedList.add(t.isChecked());
                if (i != 0) {
                    String sub_cat_short_code;
                    // Unless show_short_code_in_category is "no", the alias is cut just before its
                    // bracket. For example, "Ring (RG)" has '(' at 5, so substring(0, 4) gives
                    // "Ring"; an alias is assumed to have at least one character before the
                    // bracket.
                    if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                        if (product.subProductList.get(i - 1).cat_alias.contains("(")) {
                            sub_cat_short_code = product.subProductList.get(i - 1).cat_alias.substring(0, product.subProductList.get(i - 1).cat_alias.indexOf('(') - 1);
                        } else {
                            sub_cat_short_code = product.subProductList.get(i - 1).cat_alias;
                        }
                    } else {
                        sub_cat_short_code = product.subProductList.get(i - 1).cat_alias;
                    }
                    // subcat_search_item_code shows alias plus item code, such as "Ring (A12)";
                    // productname_mfg_code shows the product name with mfg_code in brackets when
                    // present; subcat shows the alias alone; any other value falls to the last
                    // branch.
                    if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
                        t.setText(sub_cat_short_code + " (" + product.subProductList.get(i - 1).search_item_code + ")");
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                        String pro_name = product.subProductList.get(i - 1).Product_name;
                        if (!product.subProductList.get(i - 1).mfg_code.isEmpty()) {
                            pro_name += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                        }
                        t.setText(pro_name);
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")) {
                        if (sub_cat_short_code.isEmpty()) {
                            sub_cat_short_code = "";
                        }
                        t.setText(sub_cat_short_code);
                    } else {
                        // Case for productcode-mfgcode
                        if (!product.subProductList.get(i - 1).mfg_code.isEmpty()) {
                            sub_cat_short_code += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                        }
                        t.setText(sub_cat_short_code);
                    }
                } else {
                    String main_cat_short_code;
                    if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                        if (product.cat_alias.contains("(")) {
                            main_cat_short_code = product.cat_alias.substring(0, product.cat_alias.indexOf('(') - 1);
                        } else {
                            main_cat_short_code = product.cat_alias;
                        }
                    } else {
                        main_cat_short_code = product.cat_alias;
                    }
                    // Same naming rules as for sub products, applied to the main product's own
                    // fields.
                    if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
                        t.setText(main_cat_short_code + " (" + product.search_item_code + ")");
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                        String pro_name = product.Product_name;
                        if (!product.mfg_code.isEmpty()) {
                            pro_name += " (" + product.mfg_code + ")";
                        }
                        t.setText(pro_name);
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")) {
                        if (main_cat_short_code.isEmpty()) {
                            main_cat_short_code = "";
                        }
                        t.setText(main_cat_short_code);
                    } else {
                        // Case for productcode-mfgcode
                        if (!product.mfg_code.isEmpty()) {
                            main_cat_short_code += " (" + product.mfg_code + ")";
                        }
                        t.setText(main_cat_short_code);
                    }
                }
                // Checking a box always sets its flag. Unchecking is accepted only while more than
                // one box is checked; for the last one the box is re-checked, which calls this
                // listener again with true. For example, with two checked, one may be cleared, but
                // the remaining one springs back.
                t.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            int id = Integer.parseInt(compoundButton.getTag().toString());
                            subProductCheckedList.set(id, b);
                        } else {
                            // at least one product must stay checked
                            int totalSelected = 0;
                            for (int i = 0; i < subProductCheckedList.size(); i++) {
                                if (subProductCheckedList.get(i)) {
                                    totalSelected += 1;
                                }
                            }
                            if (totalSelected > 1) {
                                int id = Integer.parseInt(compoundButton.getTag().toString());
                                subProductCheckedList.set(id, b);
                            } else {
                                compoundButton.setChecked(true);
                            }
                        }
                    }
                });
                llSubProductCheckBox.addView(t);
            }
            // With inside_subproduct the main quantity, remark, reference and checkbox rows are
            // hidden, and generateJSONString takes quantity and remarks from fragment 0 instead.
            if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                fslv_quantity.setVisibility(View.GONE);
                fslv_remark.setVisibility(View.GONE);
                fslv_ref_no.setVisibility(View.GONE);
                fslv_Checkbox.setVisibility(View.GONE);
            }
            fslv_product_name.setVisibility(View.GONE);
            fslv_product_code.setVisibility(View.GONE);
        }
        if (product != null) {
            // The adapter receives the shared fragment and checkbox lists along with the mode and
            // cart data, which is how the tabs and this fragment work on the same state.
            mSubProductPagerAdapter = new SubProductPagerAdapter(getChildFragmentManager(), product, mode, from_where, whichMaster,
                    matrix_position, product_id, cartProductList, subProductCheckedList, subProductFragmentList, catalogue_keys);
            productDetailsPager.setAdapter(mSubProductPagerAdapter);
            subProductTabLayout.setViewPager(productDetailsPager);
            mSubProductPagerAdapter.notifyDataSetChanged();
            // An offscreen limit equal to the page count keeps every sub-product page alive, so
            // each fragment keeps its selections while the user switches tabs and the action
            // buttons can read all of them.
            productDetailsPager.setOffscreenPageLimit(product.subProductCount + 1);
            productDetailsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    productDetailsPager.setCurrentItem(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Recommended products are built only when the product has at least one group;
            // ll_recommended_products was looked up in load_product_image.
            if (product.recommended_products != null && product.recommended_products.size() > 0) {
                create_recommended_products_list();
            }
            // getTabAt returns null for positions without a tab, hence the check; only tabs that
            // are TextViews get the title color.
            for (int i = 0; i <= product.subProductCount; i++) {
                if (subProductTabLayout.getTabAt(i) != null) {
                    subProductTabLayout.getTabAt(i).setBackgroundColor(JfColors.get("fullscreen_tab_color"));
                    if (subProductTabLayout.getTabAt(i) instanceof TextView) {
                        ((TextView) subProductTabLayout.getTabAt(i)).setTextColor(JfColors.get("fullscreen_title_color"));
                    }
                }
            }
        } else {
            Logger.d("product status : ", "Product is null");
        }
        // With below_subproduct the action area is moved below the detail pager by
        // setActionViewAfterSubProduct.
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("below_subproduct")) {
            setActionViewAfterSubProduct();
        }

        if (SingletonClass.getinstance().settings.get("show_subproduct_tab_fsv").equalsIgnoreCase("No")) {
            subProductTabLayout.setVisibility(View.GONE);
        }

        //Scroll to Top
        ll_action_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        // Elevation exists only from Lollipop on; below that the bar stays flat.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            ll_action_btn.setElevation(Common.init().getPixelsInDP(activity, 8));
        }
        llScrollToTop = view.findViewById(R.id.llScrollToTop);
        ImageView ivScrollUpArrow = view.findViewById(R.id.scroll_up_arrow);
        ivScrollUpArrow.setColorFilter(JfColors.get("fullscreen_label_color"));
        TextView tvScrollUpText = view.findViewById(R.id.scroll_up_text);
        tvScrollUpText.setTextColor(JfColors.get("fullscreen_label_color"));
        // Scrolls back to the top of whichever scroll container the current orientation uses;
        // posting the scroll lets any pending layout finish first.
        llScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                    CustomScrollView fullscreen = view.findViewById(R.id.cs_tab_scroll);
                    fullscreen.post(new Runnable() {
                        @Override
                        public void run() {
                            fullscreen.smoothScrollTo(0, 0);
                        }
                    });
                } else {
                    NestedScrollView fullscreen = view.findViewById(R.id.Fullscreen);
                    fullscreen.post(new Runnable() {
                        @Override
                        public void run() {
                            fullscreen.smoothScrollTo(0, 0);
                        }
                    });
                }
            }
        });
    }

    /**
     * Removes the action area and re-inserts it just before the recommended products, with a
     * negative 48dp top margin that pulls it up under the content above. The index is read after
     * removal, and indexOfChild returns -1 when the container is absent, which addView treats as
     * append at the end.
     */
    private void setActionViewAfterSubProduct() {
        ll_product_details_main.removeView(ll_action_View);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_action_View.getLayoutParams();
        params.setMargins(0, -Common.init().getPixelsInDP(activity, 48), 0, 0);
        ll_action_View.setLayoutParams(params);
        int indxOfRecom = ll_product_details_main.indexOfChild(ll_recommended_products);
        // When recommended products exist, bottom padding on the action area and a 10dp margin
        // under the recommendations keep the two blocks apart.
        if (product != null && product.recommended_products != null && product.recommended_products.size() != 0) {
            ll_product_details_main.addView(ll_action_View, indxOfRecom);
            ll_action_View.setPadding(0, 0, 0, Common.init().getPixelsInDP(activity, 8));

            LinearLayout.LayoutParams lpRecommendedView = (LinearLayout.LayoutParams) ll_recommended_products.getLayoutParams();
            lpRecommendedView.setMargins(0, 0, 0, Common.init().getPixelsInDP(activity, 10));
            ll_recommended_products.setLayoutParams(lpRecommendedView);
        } else {
            ll_product_details_main.addView(ll_action_View, indxOfRecom);
        }
    }

    /**
     * Shape for the remove button: primary fill, 8 px corners and a 3 px stroke in the nav-bar
     * foreground color; these numbers are raw pixels, not dp.
     */
    private Drawable make_secBtn() {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setCornerRadius(8);
        border.setColor(JfColors.get("btn_primary_color"));
        border.setStroke(3, JfColors.get("nav_bar_foreground_color"));
        return border;
    }

    /**
     * Sets up the image pager, cart and wishlist markers, status label, pager size, images, page
     * callback and optional thumbnails for pd. It also stores the screen size in height and width
     * and looks up ll_recommended_products, so later steps in initialize depend on it running
     * first.
     */
    private void load_product_image(final Products pd) {
        if (pd == null) {
            return;
        }
        imageViewPager = (ViewPager2) view.findViewById(R.id.pager);
        indicator = (InkPageIndicatorForViewPager2) view.findViewById(R.id.indicator);
        ivInCart = (ImageView) view.findViewById(R.id.ivInCart);
        ivInWishList = (ImageView) view.findViewById(R.id.ivInWishList);
        if (activity != null) {
            ivInCart.setImageDrawable(Common.init().createCartWishListBadge(activity, R.drawable.ic_in_cart2, SingletonClass.getinstance().getIconHeightColor()));
            ivInWishList.setImageDrawable(Common.init().createCartWishListBadge(activity, R.drawable.ic_in_wishlist2, SingletonClass.getinstance().getIconHeightColor()));
        }
        TextView tv = (TextView) view.findViewById(R.id.tvStatus);
        // Both branches style the status label the same way, except that the inventory branch also
        // sets 15 by 10 pixel padding; an empty or null status hides the label.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            // status
            if (pd.status != null) {
                if (pd.status.isEmpty()) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(pd.status);

                    // The text color comes from foreground_color and the background tint from
                    // background_color; each helper is called once per channel, and a missing
                    // color yields "0,0,0", which is black.
                    int bgColor = android.graphics.Color.rgb(Integer.parseInt((fetchStatusFGColor(pd)[0].trim())), Integer.parseInt((fetchStatusFGColor(pd)[1].trim())), Integer.parseInt((fetchStatusFGColor(pd)[2].trim())));
                    int fgColor = android.graphics.Color.rgb(Integer.parseInt((fetchStatusBGColor(pd)[0].trim())), Integer.parseInt((fetchStatusBGColor(pd)[1].trim())), Integer.parseInt((fetchStatusBGColor(pd)[2].trim())));
                    tv.setTextColor(bgColor);
                    tv.setBackgroundResource(R.drawable.button_background);
                    tv.getBackground().setColorFilter(fgColor, PorterDuff.Mode.SRC_IN);
                    tv.setPadding(15, 10, 15, 10);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                }
            } else {
                tv.setVisibility(View.GONE);
            }

        } else {
            //design master
            if (pd.status != null) {
                if (pd.status.isEmpty()) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(pd.status);

                    int bgColor = android.graphics.Color.rgb(Integer.parseInt((fetchStatusFGColor(pd)[0].trim())), Integer.parseInt((fetchStatusFGColor(pd)[1].trim())), Integer.parseInt((fetchStatusFGColor(pd)[2].trim())));
                    int fgColor = android.graphics.Color.rgb(Integer.parseInt((fetchStatusBGColor(pd)[0].trim())), Integer.parseInt((fetchStatusBGColor(pd)[1].trim())), Integer.parseInt((fetchStatusBGColor(pd)[2].trim())));
                    tv.setTextColor(bgColor);
                    tv.setBackgroundResource(R.drawable.button_background);
                    tv.getBackground().setColorFilter(fgColor, PorterDuff.Mode.SRC_IN);

                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                }
            } else {
                tv.setVisibility(View.GONE);
            }
        }
        // Must follow the view lookups above, because refreshInCartInWishList writes to ivInCart
        // and ivInWishList.
        refreshInCartInWishList(pd);
        // Public hook other components can call to redraw the in-cart and in-wishlist markers for
        // a product; onProductAddRemove does nothing here.
        onAddToCartAndWishList = new OnProductAddRemoveListener() {
            @Override
            public void onAddToCartAndWishList(Products product) {
                refreshInCartInWishList(product);
            }

            @Override
            public void onProductAddRemove(String whichList, int add_or_remove, int pos, String qty) {

            }

        };

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Landscape makes the pager half as tall as it is wide. Portrait uses height minus a third
        // minus 30 px; for example, a height of 2400 gives 2400 - 800 - 30 = 1570.
        if (Common.init().isLandScapeMode(activity)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width / 2);
            imageViewPager.setLayoutParams(layoutParams);
        } else {
            // the product image takes about two thirds of the screen height
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (height / 1) - (height / 3) - 30);
            imageViewPager.setLayoutParams(layoutParams);
        }

        // Copies pd.imgArr into a new list, so appending sub-product images does not change the
        // product's own list; pd.imgArr must be non-null here.
        ArrayList<String> imageList = new ArrayList<String>(pd.imgArr);

        // Sub-product images follow the main images, so pager positions run through the main
        // product first and then each sub product in order.
        if (pd.subProductCount > 0) {
            for (int i = 0; i < pd.subProductList.size(); i++) {
                if (pd.subProductList.get(i).imgArr != null)
                    imageList.addAll(pd.subProductList.get(i).imgArr);
            }
        }
        // With no images at all, the adapter is built with the default image resource, so the
        // pager still shows one page.
        if (imageList.size() > 0) {
            productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, imageList);

        } else {
            productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, R.drawable.default_img);
        }
        imageViewPager.setOffscreenPageLimit(1);
        // With allow_image_upload_from_app_im "Yes", the adapter gets the product's own zoom and
        // small image paths in place of its defaults.
        if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")) {
            productImageViewPagerAdapter.changePath(pd.zoom_image_path, pd.small_image_path);
        }
        imageViewPager.setAdapter(productImageViewPagerAdapter);
        indicator.setViewPager2(imageViewPager);


        // Each page change tells the adapter the new position and highlights the matching
        // thumbnail.
        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (productImageViewPagerAdapter != null)
                    productImageViewPagerAdapter.onPageChange(position);

                selectThumb(position);
            }
        };

        imageViewPager.registerOnPageChangeCallback(pageCallback);

        hs_thumb_view = view.findViewById(R.id.hs_thumb_view);
        thumbnails = view.findViewById(R.id.thumbnails);
        // Looked up here rather than in initialize, so the recommended list and
        // setActionViewAfterSubProduct work only after this method has run.
        ll_recommended_products = view.findViewById(R.id.ll_recommended_products);


        // Thumbnails are built only when thumbnail_in_fsv is "Yes"; reloadThumb then hides the dot
        // indicator.
        if (SingletonClass.getinstance().settings.get("thumbnail_in_fsv").equalsIgnoreCase("Yes")) {
            reloadThumb(imageList);
        }
    }

    /**
     * Returns early while no thumbnail exists for the position. Otherwise it resets every
     * thumbnail to the deselected frame, selects the one at position and scrolls the strip by 80dp
     * per position, the thumbnail width, without the 4dp gaps.
     */
    private void selectThumb(int position) {
        if (thumbViewList == null || thumbViewList.size() <= position) {
            return;
        }
        for (int i = 0; i < thumbViewList.size(); i++) {
            thumbViewList.get(i).setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_deselect));
        }
        thumbViewList.get(position).setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_select));


        hs_thumb_view.scrollTo((Common.init().getPixelsInDP(getContext(), 80)) * position, 0);
    }

    /**
     * Thumbnail views in pager order, so a view's index here is the pager position it opens.
     */
    private ArrayList<ImageView> thumbViewList = new ArrayList<>();

    /**
     * Hides the dot indicator and, with fewer than two images, the strip as well. Otherwise it
     * rebuilds the strip: one 80dp square per image with a 4dp right gap, the first one framed as
     * selected, and a tap moves the pager to that thumbnail's index.
     */
    private void reloadThumb(final ArrayList<String> arrayList) {
        indicator.setVisibility(View.GONE);
        if (arrayList == null || arrayList.size() <= 1) {
            hs_thumb_view.setVisibility(View.GONE);
            return;
        }
        view.findViewById(R.id.row_thumb_top).setVisibility(View.VISIBLE);
        thumbnails.removeAllViews();
        thumbViewList.clear();
        hs_thumb_view.setVisibility(View.VISIBLE);
        hs_thumb_view.setBackgroundColor(JfColors.get("body_background"));
        thumbnails.setBackgroundColor(JfColors.get("body_background"));
        for (int i = 0; i < arrayList.size(); i++) {
            final String img = arrayList.get(i);
            int px = Common.init().getPixelsInDP(getContext(), 80);
            LinearLayout.LayoutParams ll_thumb_layout = new LinearLayout.LayoutParams(px, px);
            final ImageView lastsearch_img = new ImageView(getContext());
            lastsearch_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ll_thumb_layout.setMargins(0, 0, (Common.init().getPixelsInDP(getContext(), 4)), 0);
            lastsearch_img.setLayoutParams(ll_thumb_layout);
            lastsearch_img.setPadding(8, 8, 8, 8);
            thumbViewList.add(lastsearch_img);
            if (i == 0) {
                lastsearch_img.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_select));
            }
            lastsearch_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (thumbViewList.indexOf(lastsearch_img) >= 0) {
                        imageViewPager.setCurrentItem(thumbViewList.indexOf(lastsearch_img));
                        for (int i = 0; i < thumbViewList.size(); i++) {
                            thumbViewList.get(i).setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_deselect));
                        }
                        lastsearch_img.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_select));
                    }
                }
            });
            thumbnails.addView(lastsearch_img);

            // Names containing a common video extension anywhere, in any case (".MP4" matches),
            // get a play icon instead of a loaded picture.
            if (img.toLowerCase().contains(".mp4") || img.toLowerCase().contains(".avi") || img.toLowerCase().contains(".mkv") || img.toLowerCase().contains(".mov") || img.toLowerCase().contains(".wmv")) {
                GlideApp.with(this)
                        .load(R.drawable.ic_play_icon)
                        .into(lastsearch_img);
            } else {

                // The small-image base from SingletonClass is used when it is set; otherwise
                // IMG_SMALL_FOLDER is used, and the file name is appended to either one.
                if (SingletonClass.getinstance().small_image_path != null && !SingletonClass.getinstance().small_image_path.isEmpty()) {
                    GlideApp.with(this)
                            .load(SingletonClass.getinstance().small_image_path + img)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(lastsearch_img);
                } else {
                    GlideApp.with(this)
                            .load(SingletonClass.getinstance().IMG_SMALL_FOLDER + img)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(lastsearch_img);
                }

            }
        }

    }

    /**
     * Draws one 40dp swatch per tone, but only when the product has two or more tones. The swatch
     * flagged is_selected "1" gets the nav-bar foreground tint and becomes selectedTone, the
     * others are transparent, and each swatch passes its own index to updateProductSelectedTon.
     */
    private void load_product_tone_options(final Products product) {
        if (product == null || product.imageToneList == null || product.imageToneList.size() <= 1) {
            return;
        }
        ll_tone_list.setVisibility(View.VISIBLE);
        for (int i = 0; i < product.imageToneList.size(); i++) {
            final ImageView img = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(getContext(), 40), Common.init().getPixelsInDP(getContext(), 40));
            int mpx = Common.init().getPixelsInDP(getContext(), 4);
            params.setMargins(mpx, mpx, 0, mpx);
            img.setLayoutParams(params);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateProductSelectedTon(finalI);
                }
            });
            img.setBackgroundResource(R.drawable.full_border_grey_10_20dp);
            if (product.imageToneList.get(i).is_selected.equalsIgnoreCase("1")) {
                // already colored
                this.selectedTone = i;
                img.getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
            } else {
                img.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);

            }
            GlideApp.with(this).load(product.imageToneList.get(i).tone_image).error(R.drawable.default_img).into(img);
            ll_image_tone.addView(img);
        }

    }

    /**
     * Applies a newly chosen tone. It re-tints the swatches, flags the chosen tone, rebuilds the
     * pager from that tone's files plus every sub product's files at the same tone index, tells
     * each SubProductFragment the tone value, and rebuilds the thumbnails when enabled. Each sub product with
     * tones must have an entry at finalI.
     */
    private void updateProductSelectedTon(int finalI) {
        if (finalI == selectedTone) {
            //same color is clicked dont change anything
            return;
        }
        if (product == null || product.imageToneList == null || product.imageToneList.size() <= finalI) {
            return;
        }
        // Child index is compared with the tone index, which holds because
        // load_product_tone_options adds only swatches, in tone order.
        for (int i = 0; i < ll_image_tone.getChildCount(); i++) {
            if (!(ll_image_tone.getChildAt(i) instanceof ImageView)) {
                continue;
            }
            if (ll_image_tone.getChildAt(i).getBackground() == null) {
                continue;
            }
            if (finalI == i) {
                selectedTone = i;
                product.imageToneList.get(finalI).is_selected = "1";
                ll_image_tone.getChildAt(i).getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
            } else {
                product.imageToneList.get(i).is_selected = "0";
                ll_image_tone.getChildAt(i).getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
            }
        }

        // Without a pager or adapter, only the swatch state changes and the images stay as they
        // are.
        if (imageViewPager == null || productImageViewPagerAdapter == null) {
            return;
        }

        ArrayList<String> array = new ArrayList<>(product.imageToneList.get(finalI).design_files);
        if (product.subProductList != null) {
            for (int i = 0; i < product.subProductList.size(); i++) {
                if (product.subProductList.get(i).imageToneList != null)
                    array.addAll(product.subProductList.get(i).imageToneList.get(finalI).design_files);
            }
        }
        if (array.size() > 0) {
            productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, array);

        } else {
            productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, R.drawable.default_img);
        }
        if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")) {
            productImageViewPagerAdapter.changePath(product.zoom_image_path, product.small_image_path);
        }
        imageViewPager.setAdapter(productImageViewPagerAdapter);
        indicator.setViewPager2(imageViewPager);

        // Null entries are skipped; every other entry is cast to SubProductFragment and told the
        // chosen tone's value.
        for (Fragment fragment : subProductFragmentList) {
            if (fragment == null) {
                continue;
            }

            ((SubProductFragment) fragment).updateToneSelection(product.imageToneList.get(finalI).value);
        }
        if (SingletonClass.getinstance().settings.get("thumbnail_in_fsv").equalsIgnoreCase("Yes")) {
            reloadThumb(array);
        }
    }

    /**
     * Replaces the product's images with the single file name, clearing the same list in place, so
     * anything holding product.imgArr sees the change. It then rebuilds the pager. With uploads
     * enabled, the cdn setting is prefixed to both paths. Needs imageViewPager, which
     * load_product_image sets.
     */
    public void updateProductImage(String path, String path_small, String name) {
        if (product == null || product.imgArr == null) {
            return;
        }
        product.imgArr.clear();
        product.imgArr.add(name);
        productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, product.imgArr);
        if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")) {
            productImageViewPagerAdapter.changePath(SingletonClass.getinstance().settings.get("cdn") + path,
                    SingletonClass.getinstance().settings.get("cdn") + path_small);
        }
        imageViewPager.setAdapter(productImageViewPagerAdapter);
        indicator.setViewPager2(imageViewPager);
    }

    /**
     * For each recommendation group that has products, adds an optional heading (when show_title
     * is "Yes") and a horizontal RecyclerView using HotProductAdapter in "fsv" mode; groups with
     * no products are skipped, heading included.
     */
    private void create_recommended_products_list() {
        ll_recommended_products.removeAllViews();
        if (product.recommended_products == null || product.recommended_products.isEmpty()) {
            return;
        }
        ll_recommended_products.setVisibility(View.VISIBLE);
        for (int i = 0; i < product.recommended_products.size(); i++) {
            View replcHead = getLayoutInflater().inflate(R.layout.fsv_heading, null, false);
            TextView tv = replcHead.findViewById(R.id.title);
            tv.setText(product.recommended_products.get(i).name.toUpperCase());
            tv.setTextColor(JfColors.get("fullscreen_title_color"));
            if (product.recommended_products.get(i).productList.size() != 0) {
                ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout llHolder = new LinearLayout(getLifecycleActivity());
                llHolder.setLayoutParams(lp);
                llHolder.setOrientation(LinearLayout.HORIZONTAL);
                RecyclerView relatedRecycler = new RecyclerView(getLifecycleActivity());
                relatedRecycler.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                LinearLayoutManager linearLayout = new LinearLayoutManager(getLifecycleActivity());
                linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                relatedRecycler.setLayoutManager(linearLayout);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                relatedRecycler.setLayoutParams(param);
                relatedRecycler.setClipToPadding(false);
                relatedRecycler.setHasFixedSize(true);
                // Nested scrolling is turned off, so vertical drags go to the outer scroll view
                // while the row still scrolls sideways.
                relatedRecycler.setNestedScrollingEnabled(false);
                HotProductAdapter hotproducts = new HotProductAdapter(getLifecycleActivity(), product.recommended_products.get(i).productList, product.recommended_products.get(i).imageType, "fsv");
                relatedRecycler.setAdapter(hotproducts);
                ViewCompat.setNestedScrollingEnabled(relatedRecycler, false);
                if (product.recommended_products.get(i).show_title.equalsIgnoreCase("Yes")) {
                    ll_recommended_products.addView(replcHead);
                }
                llHolder.addView(relatedRecycler);
                ll_recommended_products.addView(llHolder);
            }
        }
    }

    private void createUsp() {
        llUsp.removeAllViews();
        if (SingletonClass.getinstance().uspList == null || SingletonClass.getinstance().uspList.size() <= 0) {
            return;
        }
        View uspHeaderView = getLayoutInflater().inflate(R.layout.fsv_heading, null, false);
        TextView tvHead = uspHeaderView.findViewById(R.id.title);
        tvHead.setText(SingletonClass.getinstance().settings.get("USP_HEADING").toUpperCase());
        tvHead.setTextColor(JfColors.get("fullscreen_title_color"));
        llUsp.addView(tvHead);
        for (int i = 0; i < SingletonClass.getinstance().uspList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);
            view.setTag("card_" + i);
            ImageView usp_image = view.findViewById(R.id.iv_usp_image);
            GlideApp.with(activity).load(SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + SingletonClass.getinstance().uspList.get(i).getUsp_img()).into(usp_image);
            TextView title = view.findViewById(R.id.tv_usp_heading);
            title.setText(SingletonClass.getinstance().uspList.get(i).getTitle());
            title.setTextColor(activity.getResources().getColor(R.color.grey_90));
            TextView tv_desc = view.findViewById(R.id.tv_desc);
            tv_desc.setText(SingletonClass.getinstance().uspList.get(i).getDescription());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeUspCardState(view.getTag().toString());
                }
            });
            llUsp.addView(view);
        }
        llUsp.setVisibility(View.VISIBLE);
    }

    private void changeUspCardState(String tag) {
        if (llUsp == null) {
            return;
        }
        for (int i = 1; i < llUsp.getChildCount(); i++) {
            if (tag.equalsIgnoreCase(llUsp.getChildAt(i).getTag().toString())) {
                if (llUsp.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {
                    TextView desc = ((TextView) llUsp.getChildAt(i).findViewById(R.id.tv_desc));
                    ImageView iv = ((ImageView) llUsp.getChildAt(i).findViewById(R.id.iv_tic));
                    desc.setVisibility(View.VISIBLE);
                    iv.setRotation(-90f);
                } else {
                    TextView desc = ((TextView) llUsp.getChildAt(i).findViewById(R.id.tv_desc));
                    ImageView iv = ((ImageView) llUsp.getChildAt(i).findViewById(R.id.iv_tic));
                    desc.setVisibility(View.GONE);
                    iv.setRotation(90f);
                }
            } else {
                TextView desc = ((TextView) llUsp.getChildAt(i).findViewById(R.id.tv_desc));
                ImageView iv = ((ImageView) llUsp.getChildAt(i).findViewById(R.id.iv_tic));
                desc.setVisibility(View.GONE);
                iv.setRotation(90f);
            }
        }
    }

    /**
     * Fetches the cart and shortlist counts and redraws both badges. "count" is required and
     * parsed as an int; shortlist_count and total_weight fall back to "0" and "0.00". On a network
     * error the counts and badges are left as they were.
     */
    private void fetchCartProductsCount(String userId, final LayerDrawable icon) {
        String url = net.Server + net.Folder + "Cart/CartCount";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", "temp_cart");
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", userId);
        }
        // Only salesperson users send their session id; everyone else sends an empty one.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(getLifecycleActivity(), url, params, false, "Fullscreen", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject js;
                try {
                    js = new JSONObject(response);
                    SingletonClass.getinstance().cartCount = Integer.parseInt(js.getString("count"));

                    SingletonClass.getinstance().shortlistCount = Integer.parseInt((js.has("shortlist_count")) ? js.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = (js.has("total_weight")) ? js.getString("total_weight") : "0.00";

                    Common.init().setFsvCartBadgeCount(activity, icon, SingletonClass.getinstance().cartCount + "", "fullScreen");
                    Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, SingletonClass.getinstance().shortlistCount + "", "fullScreen");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }


    /**
     * Posts the JSON array built by a button as "Add_Cart". On ack "1" it updates the cart or
     * wishlist state, chosen by the table field at reply time, then redraws the markers and
     * counts. A user_expired key is handled after any outcome, and network errors are ignored.
     */
    final void addToCart(final String json_params) {
        String url = net.Server + net.Folder + "Cart/AddtoCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("Add_Cart", json_params);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, "Fullscreen", "AddtoCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject js;
                try {
                    js = new JSONObject(response);
                    if (js.has("msg")) {
                        ack = js.getString("ack");
                        String msg = js.getString("msg");
                        JfToast.makeText(activity, msg, Toast.LENGTH_LONG);
                        if (ack.equalsIgnoreCase("1")) {
                            // For the cart, the current quantity text goes to the listing screen;
                            // wishlist additions always report "1". Code 1 marks an addition.
                            if (table.equalsIgnoreCase("temp_cart")) {
                                product.inCart = "1";
                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, product.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, product.designMasterId);

                                }

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {
                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart", 1, matrix_position, etQuantity.getText().toString());
                                }
                            } else {
                                product.inWishList = "1";
                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, product.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, product.designMasterId);
                                }
                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {
                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("wishlist", 1, matrix_position, "1");
                                }
                            }
                            refreshInCartInWishList(product);
                            // When the reply carries cart_total, counts come from it directly;
                            // otherwise an extra CartCount request refreshes them.
                            if (js.has("cart_total")) {
                                Common.init().setCarData(js.getJSONObject("cart_total"));
                                Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, SingletonClass.getinstance().cartCount + "", "fullScreen");
                                Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, SingletonClass.getinstance().shortlistCount + "", "fullScreen");

                            } else {
                                fetchCartProductsCount(SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);

                            }
                        }
                    } else if (js.has("error")) {
                        String emptyMessage = js.getString("error");
                        JfToast.makeText(activity, emptyMessage, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(activity, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                    if (js.has("user_expired")) {
                        String user_expired = js.getString("user_expired");
                        Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main", user_expired, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Posts the JSON array as "Update_Cart". A missing "ack" throws JSONException, which is caught
     * and shows nothing; otherwise "msg" or "error" is toasted, and counts are refreshed as in
     * addToCart. In-cart flags and markers are not changed here.
     */
    private void updateCart(final String updateCartJson) {
        String url = net.Server + net.Folder + "Cart/UpdateCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("Update_Cart", updateCartJson);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, "Fullscreen", "UpdateCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject js;
                try {
                    js = new JSONObject(response);
                    ack = js.getString("ack");
                    if (js.has("msg")) {
                        String msg = js.getString("msg");
                        JfToast.makeText(activity, msg, Toast.LENGTH_LONG);
                        if (js.has("cart_total")) {
                            Common.init().setCarData(js.getJSONObject("cart_total"));
                            Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, SingletonClass.getinstance().cartCount + "", "fullScreen");
                            Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, SingletonClass.getinstance().shortlistCount + "", "fullScreen");

                        } else {
                            fetchCartProductsCount(SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);

                        }
                    } else if (js.has("error")) {
                        String emptyMessage = js.getString("error");
                        JfToast.makeText(activity, emptyMessage, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(activity, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }


    /**
     * Stacks two solid colors: the top layer is inset 4 at the bottom, so the bottom layer shows
     * as a 4-pixel strip along the bottom edge; the insets are used as pixels.
     */
    public Drawable make_border(int x, int y) {
        Drawable d1 = new ColorDrawable(x);
        Drawable d2 = new ColorDrawable(y);
        Drawable[] layers = new Drawable[2];
        layers[0] = d1;
        layers[1] = d2;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int borderWidthInDP = 0, borderWidthBottomInDP = 4;
        layerDrawable.setLayerInset(
                0, // this is the solid color that will appear on the border
                borderWidthInDP, borderWidthInDP, borderWidthInDP,
                borderWidthInDP
        );
        layerDrawable.setLayerInset(
                1, // this is the drawable to be appear in center/over colored area
                borderWidthInDP, borderWidthInDP, borderWidthInDP,
                borderWidthBottomInDP
        );
        return layerDrawable;
    }

    /**
     * Redraws the badge counts, then shows or hides the in-cart and in-wishlist markers by
     * checking pd's designMasterId against the shared lists for the current master. The remove
     * button is hidden only when the cart list is null. It needs the views set up by initialize
     * and load_product_image.
     */
    private void refreshInCartInWishList(final Products pd) {
        resetBadgeCount();
        ArrayList<String> cartIDList = SingletonClass.getinstance().in_cart_id_list_design;
        ArrayList<String> wishListIDList = SingletonClass.getinstance().in_wishList_id_list_design;
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            cartIDList = SingletonClass.getinstance().in_cart_id_list_inventory;
            wishListIDList = SingletonClass.getinstance().in_wishList_id_list_inventory;
        }
        if (cartIDList != null) {
            if ((cartIDList.contains(pd.designMasterId))) {
                ivInCart.setVisibility(View.VISIBLE);
            } else {
                ivInCart.setVisibility(View.GONE);
            }
        } else {
            ivInCart.setVisibility(View.GONE);
            btnRemove.setVisibility(View.GONE);
        }
        if (wishListIDList != null) {
            if ((wishListIDList.contains(pd.designMasterId))) {
                ivInWishList.setVisibility(View.VISIBLE);
            } else {
                ivInWishList.setVisibility(View.GONE);
            }
        } else {
            ivInWishList.setVisibility(View.GONE);
        }
    }

    private void resetBadgeCount(){
        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, SingletonClass.getinstance().cartCount + "", "fullScreen");
        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, SingletonClass.getinstance().shortlistCount + "", "fullScreen");
    }


    /**
     * Drops the first four characters and the last one, then splits on commas; for example,
     * "rgb(10, 20, 30)" gives "10", " 20", " 30", which the caller trims and parses. A null or
     * empty color gives "0" three times.
     */
    public String[] fetchStatusBGColor(Products pd) {
        String[] bgColorSofar = {"0", "0", "0"};
        if (pd.background_color == null || pd.background_color.isEmpty()) {
            return bgColorSofar;
        }
        String background_color = pd.background_color;
        background_color = background_color.substring(4, background_color.length() - 1);
        return background_color.split(",");
    }

    /**
     * Same parsing as fetchStatusBGColor, applied to foreground_color.
     */
    public String[] fetchStatusFGColor(Products pd) {
        String[] fgColorSofar = {"0", "0", "0"};
        if (pd.foreground_color == null || pd.foreground_color.isEmpty()) {
            return fgColorSofar;
        }
        String foreground_color = pd.foreground_color;
        foreground_color = foreground_color.substring(4, foreground_color.length() - 1);
        return foreground_color.split(",");
    }


    /**
     * Name shown at the start of the duplicate alert: the search item code, or name plus mfg_code,
     * depending on sub_product_naming_format. Any other format gives "This", so the alert reads
     * "This Product already added in Cart...".
     */
    private String getProductName() {
        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
            return product.search_item_code;
        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
            String pro_name = product.Product_name;
            if (!product.mfg_code.isEmpty()) {
                pro_name += " (" + product.mfg_code + ")";
            }
            return pro_name;
        }
        return "This";
    }

    /**
     * Builds the JSON object for one sub product. It holds the user and session ids, the table,
     * product and parent ids, master type, weights, size, piece, karat, tone, certification,
     * hallmark, custom catalogue values, diamond fields, price, quantity, remarks, random, device
     * and materials. Values come from the arguments and fg. A JSONException is caught, so a partly
     * built object can be returned.
     */
    private JSONObject generateJSONString(SubProductFragment fg, String userId, String table, String product_id, String parentId, String grosswt, String netWt, String calculatedGrossWt, String size, String piece, String karat, String tone, String catalogueId, String diamondClarity, String diamondColor, String certification, String hallmark, String random, String amount, ArrayList<Products.CustomCatalogue> customCatList) {

        JSONObject mainObject = new JSONObject();
        try {

            // user_id and type_of_user are sent only for logged-in users, login flag other than
            // "0".
            if (!SingletonClass.getinstance().loginFlag.equals("0")) {
                mainObject.put("user_id", userId);
                mainObject.put("type_of_user", "normal_user");
            }
            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                mainObject.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                mainObject.put("session_id", "");
            }
            mainObject.put("table", table);
            mainObject.put("product_id", product_id);
            mainObject.put("parent_id", parentId);
            // mode must be non-null here. The order-related modes always send design_master; every
            // other mode sends design_master or inventory_master from whichMaster. For example,
            // "past_orders" with inventory_master still sends design_master.
            if (mode.equals("filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    mainObject.put("design_inventory", "design_master");
                } else {
                    mainObject.put("design_inventory", "inventory_master");
                }
            } else if ((mode.equals("my_catalogue")) || (mode.equals("catalogue_filter"))) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    mainObject.put("design_inventory", "design_master");
                } else {
                    mainObject.put("design_inventory", "inventory_master");
                }
            } else if (mode.equals("UpdateCart")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    mainObject.put("design_inventory", "design_master");
                } else {
                    mainObject.put("design_inventory", "inventory_master");
                }
            } else if ((mode.equals("all")) || (mode.equals("all_filter"))) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    mainObject.put("design_inventory", "design_master");
                } else {
                    mainObject.put("design_inventory", "inventory_master");
                }
            } else if ((mode.equals("order")) || (mode.equals("order_filter")) || (mode.equals("all_past_orders")) || (mode.equals("past_orders")) || (mode.equals("all_past_orders_filter"))) {
                mainObject.put("design_inventory", "design_master");
            } else {
                if (this.mode.equalsIgnoreCase("featuredBased") || this.mode.equalsIgnoreCase("featuredBased_filter")) {
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        mainObject.put("design_inventory", "design_master");
                    } else {
                        mainObject.put("design_inventory", "inventory_master");
                    }
                } else {
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        mainObject.put("design_inventory", "design_master");
                    } else {
                        mainObject.put("design_inventory", "inventory_master");
                    }
                }

            }


            // With change_wt_based_on_qty "Yes", gross_wt comes from fg's tvgrosswt_oro text, or
            // fg.selectedGross when that view is null. Otherwise the calculated weight wins,
            // unless it is empty: calculated "" with displayed "4.50" sends "4.50".
            // selected_gross_wt always carries the displayed value.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                if (fg.tvgrosswt_oro == null) {
                    mainObject.put("gross_wt", fg.selectedGross);
                } else {
                    mainObject.put("gross_wt", fg.tvgrosswt_oro.getText().toString());
                }
            } else {
                if (calculatedGrossWt.isEmpty()) {
                    mainObject.put("gross_wt", grosswt);
                } else {
                    mainObject.put("gross_wt", calculatedGrossWt);
                }
            }
            Logger.d("fsv_gross", "grossWt: " + grosswt + ", selectedGrossWt: " + calculatedGrossWt);
            mainObject.put("net_wt", netWt);
            mainObject.put("selected_gross_wt", grosswt);
            // All double quotes are stripped from the size, so 7" is sent as 7.
            mainObject.put("size", size.replaceAll("\"", ""));
            // An empty or null piece falls back to the main product's default_piece_id.
            if (piece == null || piece.isEmpty()) {
                mainObject.put("piece", product.default_piece_id);
            } else {
                mainObject.put("piece", piece);
            }

            // karat is first set to fg's default karat and then overwritten by the selected karat
            // when that is non-empty, so a selection always wins.
            if(fg.product != null && fg.product.default_karat_id!= null && !fg.product.default_karat_id.isEmpty()){
                mainObject.put("karat", fg.product.default_karat_id);
            }
            if (karat != null && !karat.isEmpty()) {
                mainObject.put("karat", karat);
            }


            mainObject.put("tone", tone);
            mainObject.put("certification", certification);
            mainObject.put("hallmarking", hallmark);

            // Each custom catalogue value is stored under its own shortCode key; since
            // JSONObject.put replaces, a shortCode equal to an earlier key would overwrite that
            // field.
            if (customCatList != null) {
                for (int i = 0; i < customCatList.size(); i++) {
                    mainObject.put(customCatList.get(i).shortCode, customCatList.get(i).selectedCustomCatalgueValue);
                }
            }
            // individual_color_clarity sends clarity and color ids, and diamond_group sends the
            // catalogue id; any other value sends all three empty.
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                mainObject.put("diamond_catalogue_id", "");
                mainObject.put("diamond_clarity_id", diamondClarity);
                mainObject.put("diamond_color_id", diamondColor);
            } else if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                mainObject.put("diamond_catalogue_id", catalogueId);
                mainObject.put("diamond_clarity_id", "");
                mainObject.put("diamond_color_id", "");
            } else {
                mainObject.put("diamond_catalogue_id", "");
                mainObject.put("diamond_clarity_id", "");
                mainObject.put("diamond_color_id", "");
            }
            mainObject.put("price", amount);
            // With inside_subproduct, the main fields are written first and then replaced by
            // fragment 0's quantity and remark fields, so every object in the array carries
            // fragment 0's values.
            if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                mainObject.put("quantity", etQuantity.getText().toString());
                mainObject.put("remarks", etRemark.getText().toString());
                if (subProductFragmentList != null && subProductCheckedList.size() > 0 && subProductFragmentList.get(0) != null) {
                    mainObject.put("quantity", ((SubProductFragment) subProductFragmentList.get(0)).subProduct_etQuantity.getText().toString());
                    mainObject.put("remarks", ((SubProductFragment) subProductFragmentList.get(0)).subProduct_etremark.getText().toString());
                }
            } else {
                mainObject.put("quantity", etQuantity.getText().toString());
                mainObject.put("remarks", etRemark.getText().toString());
            }
            // UpdateCart reuses the entry's existing random value, except for past orders, which
            // like new additions get a fresh timestamp in dd-MM-yyyy HH:mm:ss format.
            if (mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                mainObject.put("random", random);
                if (from_where.equalsIgnoreCase("PAST_ORDER")) {
                    mainObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
                }
            } else {
                mainObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));

            }
            mainObject.put("device", "android-mobile");
            JSONArray chnageMatArray = new JSONArray();

            // One material object per entry in fg's changeMaterialList; id, material, weight, cts
            // and pieces are built with "" + value, so a null becomes the text "null", while the
            // optional ids fall back to "" and other_charges to "0.00".
            if (fg.product.changeMaterialList != null) {
                for (int i = 0; i < fg.product.changeMaterialList.size(); i++) {
                    // A null weight is filled from the first material group of the main product at
                    // the same index, only when that group has an entry there and
                    // groupedMaterialList is at least as long as the change list.
                    if (fg.product.changeMaterialList.get(i).weight == null) {
                        if (product.groupedMaterialList.size() >= fg.product.changeMaterialList.size()) {
                            if (product.groupedMaterialList.get(0).size() >= i + 1) {
                                fg.product.changeMaterialList.get(i).weight = product.groupedMaterialList.get(0).get(i).weight;
                            }
                        }
                    }
                    if (i < 0) {
                        fg.product.changeMaterialList.get(i).shape_id = product.groupedMaterialList.get(0).get(i).shape_id;
                    }
                    JSONObject matObject = new JSONObject();
                    matObject.put("material_table_id", "" + fg.product.changeMaterialList.get(i).id);
                    matObject.put("material_id", "" + fg.product.changeMaterialList.get(i).material_master_id);
                    matObject.put("weight", "" + fg.product.changeMaterialList.get(i).weight);
                    matObject.put("cts", "" + fg.product.changeMaterialList.get(i).cts);
                    matObject.put("pieces", "" + fg.product.changeMaterialList.get(i).pieces);
                    matObject.put("shape_id", (fg.product.changeMaterialList.get(i).shape_id == null) ? "" : fg.product.changeMaterialList.get(i).shape_id);
                    matObject.put("cut_id", (fg.product.changeMaterialList.get(i).cut_id == null) ? "" : fg.product.changeMaterialList.get(i).cut_id);
                    matObject.put("color_id", (fg.product.changeMaterialList.get(i).exColor_id == null) ? "" : fg.product.changeMaterialList.get(i).exColor_id);
                    matObject.put("clarity_id", (fg.product.changeMaterialList.get(i).exClarity_id == null) ? "" : fg.product.changeMaterialList.get(i).exClarity_id);
                    matObject.put("sieve_size_id", (fg.product.changeMaterialList.get(i).seive_size_name == null) ? "" : fg.product.changeMaterialList.get(i).seive_size_name);
                    matObject.put("other_charges", (fg.product.changeMaterialList.get(i).other_charges == null) ? "0.00" : fg.product.changeMaterialList.get(i).other_charges);
                    chnageMatArray.put(matObject);
                }
            }
            mainObject.put("materials", chnageMatArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("add_to_cat_params", mainObject.toString());
        return mainObject;
    }

    /**
     * On resume it redraws the markers (errors swallowed), lets the image adapter resume at the
     * current page, and registers a keyboard listener that scrolls the remark row into view when
     * the keyboard opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (product != null) {
            try {
                refreshInCartInWishList(product);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (imageViewPager != null && productImageViewPagerAdapter != null) {
            productImageViewPagerAdapter.onResume(imageViewPager.getCurrentItem());
        }

        new KeyboardEventListener((AppCompatActivity) getLifecycleActivity(), new KeyboardEventListener.OnKeyboardVisibilityChangeListener() {
            @Override
            public void onKeyboardVisibilityChange(boolean opened) {
                if (opened && view != null) {
                    final View finalElement = fslv_remark;
                    if (subProductFragmentList != null && subProductCheckedList.size() > 0) {
                        subProductFragmentList.get(0);
                    }
                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        CustomScrollView fullscreen = view.findViewById(R.id.cs_tab_scroll);
                        fullscreen.post(new Runnable() {
                            @Override
                            public void run() {
                                // Scroll target: with the remark at window Y 1500, a scroll view
                                // 1200 tall and scrollY 300, the target is 300 + 300 + height +
                                // 20; at Y 800 it is 300 - 400 + height + 20. Window coordinates
                                // are compared directly with the scroll view's height.
                                int[] location = new int[2];
                                finalElement.getLocationInWindow(location);
                                int viewBottomY = location[1];
                                int scrollViewBottomY = fullscreen.getHeight();
                                int scrollViewTopY = fullscreen.getScrollY();
                                int newDestination = 0;
                                if (viewBottomY >= scrollViewBottomY) {
                                    newDestination = scrollViewTopY + Math.abs(viewBottomY - scrollViewBottomY);
                                } else {
                                    newDestination = scrollViewTopY - Math.abs(viewBottomY - scrollViewBottomY);
                                }

                                newDestination += finalElement.getHeight();
                                newDestination += 20;
                                fullscreen.scrollTo(0, newDestination);
                            }
                        });
                    } else {
                        NestedScrollView fullscreen = view.findViewById(R.id.Fullscreen);
                        fullscreen.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same calculation as the landscape branch, applied to the
                                // portrait NestedScrollView.
                                int[] location = new int[2];
                                finalElement.getLocationInWindow(location);
                                int viewBottomY = location[1];
                                int scrollViewBottomY = fullscreen.getHeight();
                                int scrollViewTopY = fullscreen.getScrollY();
                                int newDestination = 0;
                                if (viewBottomY >= scrollViewBottomY) {
                                    newDestination = scrollViewTopY + Math.abs(viewBottomY - scrollViewBottomY);
                                } else {
                                    newDestination = scrollViewTopY - Math.abs(viewBottomY - scrollViewBottomY);
                                }

                                newDestination += finalElement.getHeight();
                                newDestination += 20;
                                fullscreen.scrollTo(0, newDestination);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Lets the image adapter pause while the screen is hidden; it is resumed in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (imageViewPager != null && productImageViewPagerAdapter != null) {
            productImageViewPagerAdapter.onPause();
        }
    }

    /**
     * Releases the adapter's players and disposes the fetch subscription, so a late reply never
     * reaches onNext; because the instance is retained, this runs only when the fragment is
     * finally destroyed, not on rotation.
     */
    @Override
    public void onDestroy() {
        // Release players
        Logger.d("fsv_time", "Distory : " + System.currentTimeMillis());
        if (imageViewPager != null && productImageViewPagerAdapter != null) {
            productImageViewPagerAdapter.releaseAllPlayer();
        }
        cd.dispose();
        super.onDestroy();
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
