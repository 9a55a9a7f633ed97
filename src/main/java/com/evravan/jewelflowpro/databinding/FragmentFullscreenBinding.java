/*
 * Holds typed, non-null references to the views of the fragment_fullscreen layout that the rest of
 * the program uses, so callers don't repeat findViewById lookups. Control enters through one of
 * the two inflate methods or directly through bind. inflate builds the view tree and passes its
 * root to bind. bind walks the tree once, looking up each required view by id in a fixed order,
 * and only when every lookup succeeds does it call the private constructor, which stores each
 * reference in a final field. getRoot hands back the top-level RelativeLayout for display, and a
 * missing view makes bind throw rather than return a partly filled object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomPager;
import com.evravan.jewelflowpro.widget.customView.CustomScrollView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicatorForViewPager2;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field has
 * passed a null check in bind (fullscreenMain is the root itself). All fields are final, so the
 * wiring cannot change after construction.
 */
public final class FragmentFullscreenBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; bind stores this same object in fullscreenMain as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, so only View-level calls such as visibility, listeners and layout
     * params are available without a cast; the field keeps the layout id Fullscreen exactly as it
     * stands.
     */
    @NonNull
    public final View Fullscreen;

    /**
     * Most field names are their layout ids with underscores removed and camel-cased
     * (btn_addtocart_secoundry becomes btnAddtocartSecoundry), so renaming an id in the layout
     * renames the field and breaks every caller that uses it.
     */
    @NonNull
    public final Button btnAddtocartSecoundry;

    /**
     * Typed as LinearLayout, not Button, so click handling goes on this container; ivBtnCart and
     * tvBtnCart are separate fields looked up from the same root, and their image or text is
     * changed through those fields.
     */
    @NonNull
    public final LinearLayout btnCart;

    @NonNull
    public final LinearLayout btnRemove;

    @NonNull
    public final LinearLayout btnTryOn;

    @NonNull
    public final LinearLayout btnUpdate;

    @NonNull
    public final Button btnUpdatecartSecoundry;

    @NonNull
    public final LinearLayout btnWishList;

    /**
     * CustomScrollView comes from this app's own widget package, so only the methods that class
     * declares, plus the platform ones it inherits, are available here.
     */
    @NonNull
    public final CustomScrollView csTabScroll;

    /**
     * Typed as TextView although etrefNo and etremark are EditText. A view of any TextView
     * subclass, EditText included, passes the lookup, but callers only get the TextView API
     * without a cast.
     */
    @NonNull
    public final TextView etQuantity;

    /**
     * getText() on this EditText returns its live Editable, so the value read changes as the user
     * types.
     */
    @NonNull
    public final EditText etrefNo;

    @NonNull
    public final EditText etremark;

    /**
     * fabNext and fabPrev are plain ImageViews, so anything they do on tap comes from listeners a
     * caller attaches, not from a floating button widget.
     */
    @NonNull
    public final ImageView fabNext;

    @NonNull
    public final ImageView fabPrev;

    /**
     * The fslv fields are LinearLayout rows, so a caller can hide or show a whole row, label and
     * value together, with one setVisibility call on the container.
     */
    @NonNull
    public final LinearLayout fslvCheckbox;

    @NonNull
    public final LinearLayout fslvProductCode;

    @NonNull
    public final LinearLayout fslvProductName;

    @NonNull
    public final LinearLayout fslvProductVendorMfgCode;

    @NonNull
    public final LinearLayout fslvQuantity;

    @NonNull
    public final LinearLayout fslvRefNo;

    @NonNull
    public final LinearLayout fslvRemark;

    @NonNull
    public final LinearLayout fslvTotalDiamondCts;

    @NonNull
    public final LinearLayout fslvTotalGrossWt;

    @NonNull
    public final LinearLayout fslvTotalNetWt;

    /**
     * Not found by id: bind assigns the root view here, so this is the same object getRoot
     * returns, and changes made through either reference affect one view.
     */
    @NonNull
    public final RelativeLayout fullscreenMain;

    @NonNull
    public final HorizontalScrollView hsThumbView;

    /**
     * imgDec and imgInc are plain ImageViews; any change they make to the quantity shown in
     * etQuantity has to be wired by a caller.
     */
    @NonNull
    public final ImageView imgDec;

    @NonNull
    public final ImageView imgInc;

    /**
     * Typed for ViewPager2, matching the pager field. Its link to a pager is not made here and
     * must be set up by the code that uses this binding.
     */
    @NonNull
    public final InkPageIndicatorForViewPager2 indicator;

    @NonNull
    public final ImageView ivBtnCart;

    @NonNull
    public final ImageView ivBtnUpdate;

    @NonNull
    public final ImageView ivBtnWishlist;

    @NonNull
    public final ImageView ivInCart;

    @NonNull
    public final ImageView ivInWishList;

    @NonNull
    public final LinearLayout llActionBtn;

    @NonNull
    public final LinearLayout llActionView;

    @NonNull
    public final LinearLayout llImageTone;

    @NonNull
    public final LinearLayout llProductDetailsMain;

    @NonNull
    public final LinearLayout llRecommendedProducts;

    @NonNull
    public final LinearLayout llScrollToTop;

    @NonNull
    public final LinearLayout llSubProductCheckBox;

    @NonNull
    public final LinearLayout llToneList;

    @NonNull
    public final LinearLayout llUsp;

    /**
     * loader, loaderProgress and loaderText are three separate lookups. Showing or hiding the
     * loader container does not change the progress bar's own visibility flag.
     */
    @NonNull
    public final LinearLayout loader;

    @NonNull
    public final ProgressBar loaderProgress;

    @NonNull
    public final TextView loaderText;

    /**
     * BottomSheetLayout comes from the flipboard bottomsheet library. It is found by id like the
     * other views and is a separate object from the root RelativeLayout.
     */
    @NonNull
    public final BottomSheetLayout mainHolder;

    /**
     * pager is a ViewPager2, while pagerProductDetails is the app's own CustomPager. These are two
     * distinct paging views with different APIs, so adapters written for one type cannot be
     * assumed to fit the other.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final CustomPager pagerProductDetails;

    @NonNull
    public final RelativeLayout rlProductImage;

    /**
     * Held as a plain View like Fullscreen, so only View-level calls apply without a cast.
     */
    @NonNull
    public final View rowThumbTop;

    @NonNull
    public final ImageView scrollUpArrow;

    @NonNull
    public final TextView scrollUpText;

    /**
     * SmartTabLayout comes from the smarttablayout library, and only its API and inherited View
     * methods are available through this field.
     */
    @NonNull
    public final SmartTabLayout subProductTabLayout;

    @NonNull
    public final TextView textRemarks;

    /**
     * thumbnails is a LinearLayout, and hsThumbView is a HorizontalScrollView looked up
     * separately. Scrolling the row goes through hsThumbView, while adding or removing thumbnail
     * views goes through this field.
     */
    @NonNull
    public final LinearLayout thumbnails;

    @NonNull
    public final TextView tvBtnCart;

    @NonNull
    public final TextView tvBtnRemove;

    @NonNull
    public final TextView tvBtnTryOn;

    @NonNull
    public final TextView tvBtnUpdate;

    @NonNull
    public final TextView tvBtnWishlist;

    /**
     * tvFslvTotalGwtLabel and tvFslvTotalNwtLabel are separate TextViews from the value fields
     * tvTotalGrossWt and tvTotalNetWt. Changing a label's text leaves the matching value view
     * untouched.
     */
    @NonNull
    public final TextView tvFslvTotalGwtLabel;

    @NonNull
    public final TextView tvFslvTotalNwtLabel;

    @NonNull
    public final TextView tvGoldTons;

    /**
     * Bound to the layout id tvProductCode. The similarly named tvProductCode1 is bound to the
     * different id tv_product_code, so the two fields point at two different views.
     */
    @NonNull
    public final TextView tvProductCode;

    /**
     * Bound to id tv_product_code. Its camel-cased name would clash with tvProductCode, so the
     * field carries a 1 suffix; writing to the wrong one of the two updates the other view.
     */
    @NonNull
    public final TextView tvProductCode1;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotalDiamondCts;

    @NonNull
    public final TextView tvTotalGrossWt;

    @NonNull
    public final TextView tvTotalNetWt;

    @NonNull
    public final TextView tvVendorMfgCode;

    /**
     * From id tvquantity_name; the lowercase q after tv is kept as it appears in the id.
     */
    @NonNull
    public final TextView tvquantityName;

    /**
     * Parameters come in the same order as the fields are declared, and bind passes them by
     * position. Many share a type (dozens of TextView and LinearLayout), so swapping two of the
     * same type would compile and silently wire the wrong view to a field.
     */
    private FragmentFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull View Fullscreen,
            @NonNull Button btnAddtocartSecoundry, @NonNull LinearLayout btnCart,
            @NonNull LinearLayout btnRemove, @NonNull LinearLayout btnTryOn,
            @NonNull LinearLayout btnUpdate, @NonNull Button btnUpdatecartSecoundry,
            @NonNull LinearLayout btnWishList, @NonNull CustomScrollView csTabScroll,
            @NonNull TextView etQuantity, @NonNull EditText etrefNo, @NonNull EditText etremark,
            @NonNull ImageView fabNext, @NonNull ImageView fabPrev,
            @NonNull LinearLayout fslvCheckbox, @NonNull LinearLayout fslvProductCode,
            @NonNull LinearLayout fslvProductName,
            @NonNull LinearLayout fslvProductVendorMfgCode, @NonNull LinearLayout fslvQuantity,
            @NonNull LinearLayout fslvRefNo, @NonNull LinearLayout fslvRemark,
            @NonNull LinearLayout fslvTotalDiamondCts, @NonNull LinearLayout fslvTotalGrossWt,
            @NonNull LinearLayout fslvTotalNetWt, @NonNull RelativeLayout fullscreenMain,
            @NonNull HorizontalScrollView hsThumbView, @NonNull ImageView imgDec,
            @NonNull ImageView imgInc, @NonNull InkPageIndicatorForViewPager2 indicator,
            @NonNull ImageView ivBtnCart, @NonNull ImageView ivBtnUpdate,
            @NonNull ImageView ivBtnWishlist, @NonNull ImageView ivInCart,
            @NonNull ImageView ivInWishList, @NonNull LinearLayout llActionBtn,
            @NonNull LinearLayout llActionView, @NonNull LinearLayout llImageTone,
            @NonNull LinearLayout llProductDetailsMain,
            @NonNull LinearLayout llRecommendedProducts, @NonNull LinearLayout llScrollToTop,
            @NonNull LinearLayout llSubProductCheckBox, @NonNull LinearLayout llToneList,
            @NonNull LinearLayout llUsp, @NonNull LinearLayout loader,
            @NonNull ProgressBar loaderProgress, @NonNull TextView loaderText,
            @NonNull BottomSheetLayout mainHolder, @NonNull ViewPager2 pager,
            @NonNull CustomPager pagerProductDetails, @NonNull RelativeLayout rlProductImage,
            @NonNull View rowThumbTop, @NonNull ImageView scrollUpArrow,
            @NonNull TextView scrollUpText, @NonNull SmartTabLayout subProductTabLayout,
            @NonNull TextView textRemarks, @NonNull LinearLayout thumbnails,
            @NonNull TextView tvBtnCart, @NonNull TextView tvBtnRemove,
            @NonNull TextView tvBtnTryOn, @NonNull TextView tvBtnUpdate,
            @NonNull TextView tvBtnWishlist, @NonNull TextView tvFslvTotalGwtLabel,
            @NonNull TextView tvFslvTotalNwtLabel, @NonNull TextView tvGoldTons,
            @NonNull TextView tvProductCode, @NonNull TextView tvProductCode1,
            @NonNull TextView tvProductName, @NonNull TextView tvSelect, @NonNull TextView tvStatus,
            @NonNull TextView tvTotalDiamondCts, @NonNull TextView tvTotalGrossWt,
            @NonNull TextView tvTotalNetWt, @NonNull TextView tvVendorMfgCode,
            @NonNull TextView tvquantityName) {
        // These assignments do no checks: non-null holds only because bind rejects any null lookup
        // before calling this constructor.
        this.rootView = rootView;
        this.Fullscreen = Fullscreen;
        this.btnAddtocartSecoundry = btnAddtocartSecoundry;
        this.btnCart = btnCart;
        this.btnRemove = btnRemove;
        this.btnTryOn = btnTryOn;
        this.btnUpdate = btnUpdate;
        this.btnUpdatecartSecoundry = btnUpdatecartSecoundry;
        this.btnWishList = btnWishList;
        this.csTabScroll = csTabScroll;
        this.etQuantity = etQuantity;
        this.etrefNo = etrefNo;
        this.etremark = etremark;
        this.fabNext = fabNext;
        this.fabPrev = fabPrev;
        this.fslvCheckbox = fslvCheckbox;
        this.fslvProductCode = fslvProductCode;
        this.fslvProductName = fslvProductName;
        this.fslvProductVendorMfgCode = fslvProductVendorMfgCode;
        this.fslvQuantity = fslvQuantity;
        this.fslvRefNo = fslvRefNo;
        this.fslvRemark = fslvRemark;
        this.fslvTotalDiamondCts = fslvTotalDiamondCts;
        this.fslvTotalGrossWt = fslvTotalGrossWt;
        this.fslvTotalNetWt = fslvTotalNetWt;
        this.fullscreenMain = fullscreenMain;
        this.hsThumbView = hsThumbView;
        this.imgDec = imgDec;
        this.imgInc = imgInc;
        this.indicator = indicator;
        this.ivBtnCart = ivBtnCart;
        this.ivBtnUpdate = ivBtnUpdate;
        this.ivBtnWishlist = ivBtnWishlist;
        this.ivInCart = ivInCart;
        this.ivInWishList = ivInWishList;
        this.llActionBtn = llActionBtn;
        this.llActionView = llActionView;
        this.llImageTone = llImageTone;
        this.llProductDetailsMain = llProductDetailsMain;
        this.llRecommendedProducts = llRecommendedProducts;
        this.llScrollToTop = llScrollToTop;
        this.llSubProductCheckBox = llSubProductCheckBox;
        this.llToneList = llToneList;
        this.llUsp = llUsp;
        this.loader = loader;
        this.loaderProgress = loaderProgress;
        this.loaderText = loaderText;
        this.mainHolder = mainHolder;
        this.pager = pager;
        this.pagerProductDetails = pagerProductDetails;
        this.rlProductImage = rlProductImage;
        this.rowThumbTop = rowThumbTop;
        this.scrollUpArrow = scrollUpArrow;
        this.scrollUpText = scrollUpText;
        this.subProductTabLayout = subProductTabLayout;
        this.textRemarks = textRemarks;
        this.thumbnails = thumbnails;
        this.tvBtnCart = tvBtnCart;
        this.tvBtnRemove = tvBtnRemove;
        this.tvBtnTryOn = tvBtnTryOn;
        this.tvBtnUpdate = tvBtnUpdate;
        this.tvBtnWishlist = tvBtnWishlist;
        this.tvFslvTotalGwtLabel = tvFslvTotalGwtLabel;
        this.tvFslvTotalNwtLabel = tvFslvTotalNwtLabel;
        this.tvGoldTons = tvGoldTons;
        this.tvProductCode = tvProductCode;
        this.tvProductCode1 = tvProductCode1;
        this.tvProductName = tvProductName;
        this.tvSelect = tvSelect;
        this.tvStatus = tvStatus;
        this.tvTotalDiamondCts = tvTotalDiamondCts;
        this.tvTotalGrossWt = tvTotalGrossWt;
        this.tvTotalNetWt = tvTotalNetWt;
        this.tvVendorMfgCode = tvVendorMfgCode;
        this.tvquantityName = tvquantityName;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and never attaches, so the root gets no layout params derived from a
     * container, and the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
     * NullPointerException after the whole tree has been inflated.
     */
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. Passing parent still lets
        // the inflater build layout params of the parent's type for the root, and with false the
        // inflater returns the new root itself, not the parent, which bind needs because it treats
        // its argument as the RelativeLayout root.
        View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
        // Attaching by addView after inflation keeps root as the view handed to bind. The root is
        // freshly inflated and has no parent yet, so addView does not hit the already-has-a-parent
        // error.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Can also be called on a tree inflated elsewhere. findViewById searches the root and all its
     * descendants. Because the generic findViewById result is cast on assignment, a view found
     * under the right id but of an incompatible type throws ClassCastException at that step rather
     * than the missing-id error.
     */
    @NonNull
    public static FragmentFullscreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks to the code after this labeled block, and full success
        // returns from inside it, so execution only reaches past the block when a view is missing.
        // id is set before each lookup, so on break it still holds the id that failed.
        missingId: {
            // Lookups run in a fixed order and only the first missing view is reported. If
            // btnTryOn and tvStatus were both absent, the error names btnTryOn because its check
            // comes first; once that is fixed, the next run reports tvStatus.
            id = R.id.Fullscreen;
            View Fullscreen = rootView.findViewById(id);
            if (Fullscreen == null) {
                break missingId;
            }

            id = R.id.btn_addtocart_secoundry;
            Button btnAddtocartSecoundry = rootView.findViewById(id);
            if (btnAddtocartSecoundry == null) {
                break missingId;
            }

            id = R.id.btnCart;
            LinearLayout btnCart = rootView.findViewById(id);
            if (btnCart == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            LinearLayout btnRemove = rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.btnTryOn;
            LinearLayout btnTryOn = rootView.findViewById(id);
            if (btnTryOn == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            LinearLayout btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.btn_updatecart_secoundry;
            Button btnUpdatecartSecoundry = rootView.findViewById(id);
            if (btnUpdatecartSecoundry == null) {
                break missingId;
            }

            id = R.id.btnWishList;
            LinearLayout btnWishList = rootView.findViewById(id);
            if (btnWishList == null) {
                break missingId;
            }

            id = R.id.cs_tab_scroll;
            CustomScrollView csTabScroll = rootView.findViewById(id);
            if (csTabScroll == null) {
                break missingId;
            }

            // The local is declared TextView, so the check passes for a plain TextView or any
            // subclass such as EditText; it would fail only on a view outside that hierarchy.
            id = R.id.etQuantity;
            TextView etQuantity = rootView.findViewById(id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.etref_no;
            EditText etrefNo = rootView.findViewById(id);
            if (etrefNo == null) {
                break missingId;
            }

            id = R.id.etremark;
            EditText etremark = rootView.findViewById(id);
            if (etremark == null) {
                break missingId;
            }

            id = R.id.fab_next;
            ImageView fabNext = rootView.findViewById(id);
            if (fabNext == null) {
                break missingId;
            }

            id = R.id.fab_prev;
            ImageView fabPrev = rootView.findViewById(id);
            if (fabPrev == null) {
                break missingId;
            }

            id = R.id.fslv_Checkbox;
            LinearLayout fslvCheckbox = rootView.findViewById(id);
            if (fslvCheckbox == null) {
                break missingId;
            }

            id = R.id.fslv_product_code;
            LinearLayout fslvProductCode = rootView.findViewById(id);
            if (fslvProductCode == null) {
                break missingId;
            }

            id = R.id.fslv_product_name;
            LinearLayout fslvProductName = rootView.findViewById(id);
            if (fslvProductName == null) {
                break missingId;
            }

            id = R.id.fslv_product_vendor_mfg_code;
            LinearLayout fslvProductVendorMfgCode = rootView.findViewById(id);
            if (fslvProductVendorMfgCode == null) {
                break missingId;
            }

            id = R.id.fslv_quantity;
            LinearLayout fslvQuantity = rootView.findViewById(id);
            if (fslvQuantity == null) {
                break missingId;
            }

            id = R.id.fslv_ref_no;
            LinearLayout fslvRefNo = rootView.findViewById(id);
            if (fslvRefNo == null) {
                break missingId;
            }

            id = R.id.fslv_remark;
            LinearLayout fslvRemark = rootView.findViewById(id);
            if (fslvRemark == null) {
                break missingId;
            }

            id = R.id.fslv_total_diamond_cts;
            LinearLayout fslvTotalDiamondCts = rootView.findViewById(id);
            if (fslvTotalDiamondCts == null) {
                break missingId;
            }

            id = R.id.fslv_total_gross_wt;
            LinearLayout fslvTotalGrossWt = rootView.findViewById(id);
            if (fslvTotalGrossWt == null) {
                break missingId;
            }

            id = R.id.fslv_total_net_wt;
            LinearLayout fslvTotalNetWt = rootView.findViewById(id);
            if (fslvTotalNetWt == null) {
                break missingId;
            }

            // The root is cast here, after the lookups above have passed. If one of those views
            // were missing, the missing-id error would be reported instead of a wrong-root
            // ClassCastException.
            RelativeLayout fullscreenMain = (RelativeLayout) rootView;

            id = R.id.hs_thumb_view;
            HorizontalScrollView hsThumbView = rootView.findViewById(id);
            if (hsThumbView == null) {
                break missingId;
            }

            id = R.id.img_dec;
            ImageView imgDec = rootView.findViewById(id);
            if (imgDec == null) {
                break missingId;
            }

            id = R.id.img_inc;
            ImageView imgInc = rootView.findViewById(id);
            if (imgInc == null) {
                break missingId;
            }

            id = R.id.indicator;
            InkPageIndicatorForViewPager2 indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivBtnCart;
            ImageView ivBtnCart = rootView.findViewById(id);
            if (ivBtnCart == null) {
                break missingId;
            }

            id = R.id.ivBtnUpdate;
            ImageView ivBtnUpdate = rootView.findViewById(id);
            if (ivBtnUpdate == null) {
                break missingId;
            }

            id = R.id.ivBtnWishlist;
            ImageView ivBtnWishlist = rootView.findViewById(id);
            if (ivBtnWishlist == null) {
                break missingId;
            }

            id = R.id.ivInCart;
            ImageView ivInCart = rootView.findViewById(id);
            if (ivInCart == null) {
                break missingId;
            }

            id = R.id.ivInWishList;
            ImageView ivInWishList = rootView.findViewById(id);
            if (ivInWishList == null) {
                break missingId;
            }

            id = R.id.ll_action_btn;
            LinearLayout llActionBtn = rootView.findViewById(id);
            if (llActionBtn == null) {
                break missingId;
            }

            id = R.id.ll_action_View;
            LinearLayout llActionView = rootView.findViewById(id);
            if (llActionView == null) {
                break missingId;
            }

            id = R.id.ll_image_tone;
            LinearLayout llImageTone = rootView.findViewById(id);
            if (llImageTone == null) {
                break missingId;
            }

            id = R.id.ll_product_details_main;
            LinearLayout llProductDetailsMain = rootView.findViewById(id);
            if (llProductDetailsMain == null) {
                break missingId;
            }

            id = R.id.ll_recommended_products;
            LinearLayout llRecommendedProducts = rootView.findViewById(id);
            if (llRecommendedProducts == null) {
                break missingId;
            }

            id = R.id.llScrollToTop;
            LinearLayout llScrollToTop = rootView.findViewById(id);
            if (llScrollToTop == null) {
                break missingId;
            }

            id = R.id.llSubProductCheckBox;
            LinearLayout llSubProductCheckBox = rootView.findViewById(id);
            if (llSubProductCheckBox == null) {
                break missingId;
            }

            id = R.id.ll_tone_list;
            LinearLayout llToneList = rootView.findViewById(id);
            if (llToneList == null) {
                break missingId;
            }

            id = R.id.llUsp;
            LinearLayout llUsp = rootView.findViewById(id);
            if (llUsp == null) {
                break missingId;
            }

            id = R.id.loader;
            LinearLayout loader = rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loader_progress;
            ProgressBar loaderProgress = rootView.findViewById(id);
            if (loaderProgress == null) {
                break missingId;
            }

            id = R.id.loader_text;
            TextView loaderText = rootView.findViewById(id);
            if (loaderText == null) {
                break missingId;
            }

            id = R.id.main_holder;
            BottomSheetLayout mainHolder = rootView.findViewById(id);
            if (mainHolder == null) {
                break missingId;
            }

            // A view with id pager that is not a ViewPager2 would throw ClassCastException here,
            // not the missing-id error.
            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pagerProductDetails;
            CustomPager pagerProductDetails = rootView.findViewById(id);
            if (pagerProductDetails == null) {
                break missingId;
            }

            id = R.id.rl_product_image;
            RelativeLayout rlProductImage = rootView.findViewById(id);
            if (rlProductImage == null) {
                break missingId;
            }

            id = R.id.row_thumb_top;
            View rowThumbTop = rootView.findViewById(id);
            if (rowThumbTop == null) {
                break missingId;
            }

            id = R.id.scroll_up_arrow;
            ImageView scrollUpArrow = rootView.findViewById(id);
            if (scrollUpArrow == null) {
                break missingId;
            }

            id = R.id.scroll_up_text;
            TextView scrollUpText = rootView.findViewById(id);
            if (scrollUpText == null) {
                break missingId;
            }

            id = R.id.subProductTabLayout;
            SmartTabLayout subProductTabLayout = rootView.findViewById(id);
            if (subProductTabLayout == null) {
                break missingId;
            }

            id = R.id.text_remarks;
            TextView textRemarks = rootView.findViewById(id);
            if (textRemarks == null) {
                break missingId;
            }

            id = R.id.thumbnails;
            LinearLayout thumbnails = rootView.findViewById(id);
            if (thumbnails == null) {
                break missingId;
            }

            id = R.id.tvBtnCart;
            TextView tvBtnCart = rootView.findViewById(id);
            if (tvBtnCart == null) {
                break missingId;
            }

            id = R.id.tvBtnRemove;
            TextView tvBtnRemove = rootView.findViewById(id);
            if (tvBtnRemove == null) {
                break missingId;
            }

            id = R.id.tvBtnTryOn;
            TextView tvBtnTryOn = rootView.findViewById(id);
            if (tvBtnTryOn == null) {
                break missingId;
            }

            id = R.id.tvBtnUpdate;
            TextView tvBtnUpdate = rootView.findViewById(id);
            if (tvBtnUpdate == null) {
                break missingId;
            }

            id = R.id.tvBtnWishlist;
            TextView tvBtnWishlist = rootView.findViewById(id);
            if (tvBtnWishlist == null) {
                break missingId;
            }

            id = R.id.tv_fslv_total_gwt_label;
            TextView tvFslvTotalGwtLabel = rootView.findViewById(id);
            if (tvFslvTotalGwtLabel == null) {
                break missingId;
            }

            id = R.id.tv_fslv_total_nwt_label;
            TextView tvFslvTotalNwtLabel = rootView.findViewById(id);
            if (tvFslvTotalNwtLabel == null) {
                break missingId;
            }

            id = R.id.tv_gold_tons;
            TextView tvGoldTons = rootView.findViewById(id);
            if (tvGoldTons == null) {
                break missingId;
            }

            id = R.id.tvProductCode;
            TextView tvProductCode = rootView.findViewById(id);
            if (tvProductCode == null) {
                break missingId;
            }

            // The id tv_product_code goes to the local tvProductCode1, while the id tvProductCode
            // above goes to tvProductCode. Keep this pairing when editing either lookup.
            id = R.id.tv_product_code;
            TextView tvProductCode1 = rootView.findViewById(id);
            if (tvProductCode1 == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_total_diamond_cts;
            TextView tvTotalDiamondCts = rootView.findViewById(id);
            if (tvTotalDiamondCts == null) {
                break missingId;
            }

            id = R.id.tv_total_gross_wt;
            TextView tvTotalGrossWt = rootView.findViewById(id);
            if (tvTotalGrossWt == null) {
                break missingId;
            }

            id = R.id.tv_total_net_wt;
            TextView tvTotalNetWt = rootView.findViewById(id);
            if (tvTotalNetWt == null) {
                break missingId;
            }

            id = R.id.tv_vendor_mfg_code;
            TextView tvVendorMfgCode = rootView.findViewById(id);
            if (tvVendorMfgCode == null) {
                break missingId;
            }

            id = R.id.tvquantity_name;
            TextView tvquantityName = rootView.findViewById(id);
            if (tvquantityName == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order. The root cast here repeats
            // the one made for fullscreenMain, which has already succeeded, so it cannot fail at
            // this point.
            return new FragmentFullscreenBinding((RelativeLayout) rootView, Fullscreen,
                    btnAddtocartSecoundry, btnCart, btnRemove, btnTryOn, btnUpdate,
                    btnUpdatecartSecoundry, btnWishList, csTabScroll, etQuantity, etrefNo, etremark,
                    fabNext, fabPrev, fslvCheckbox, fslvProductCode, fslvProductName,
                    fslvProductVendorMfgCode, fslvQuantity, fslvRefNo, fslvRemark,
                    fslvTotalDiamondCts, fslvTotalGrossWt, fslvTotalNetWt, fullscreenMain,
                    hsThumbView, imgDec, imgInc, indicator, ivBtnCart, ivBtnUpdate, ivBtnWishlist,
                    ivInCart, ivInWishList, llActionBtn, llActionView, llImageTone,
                    llProductDetailsMain, llRecommendedProducts, llScrollToTop,
                    llSubProductCheckBox, llToneList, llUsp, loader, loaderProgress, loaderText,
                    mainHolder, pager, pagerProductDetails, rlProductImage, rowThumbTop,
                    scrollUpArrow, scrollUpText, subProductTabLayout, textRemarks, thumbnails,
                    tvBtnCart, tvBtnRemove, tvBtnTryOn, tvBtnUpdate, tvBtnWishlist,
                    tvFslvTotalGwtLabel, tvFslvTotalNwtLabel, tvGoldTons, tvProductCode,
                    tvProductCode1, tvProductName, tvSelect, tvStatus, tvTotalDiamondCts,
                    tvTotalGrossWt, tvTotalNetWt, tvVendorMfgCode, tvquantityName);
        }
        // Reached only through a break. getResourceName turns the int id into the
        // package:type/entry form; for a missing loader_text the name ends in id/loader_text. An
        // id absent from the resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers handling this case must catch NullPointerException, as no dedicated exception
        // type is used. The message ends with the full resource name, so the missing id can be
        // searched for directly in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
