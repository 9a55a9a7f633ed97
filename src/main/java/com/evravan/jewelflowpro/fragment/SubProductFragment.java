/*
 * Shows one sub-product page of a product details pager. A static factory packs the page index,
 * the product and its display context into the argument Bundle, and also the existing cart item's
 * selections when mode is "UpdateCart". onCreate reads those arguments back into fields and sets
 * isfromcart. onCreateView inflates the details layout, and onViewCreated calls initialize on it
 * and then setData with the product and page. The product is also written to the saved instance
 * state and read back in onActivityCreated.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;

public class SubProductFragment extends Fragment {

    /**
     * Everything is passed through the argument Bundle rather than fields, so when the framework
     * recreates the fragment it gets the same values. mode must be non-null because equals is
     * called on it directly, even though onCreate also handles a null mode. The cart parameters
     * are ignored unless mode is "UpdateCart", so callers in other modes may pass null or empty
     * values for them.
     */
    public static SubProductFragment newInstance(String mode,
                                                 String from_where,
                                                 String whichMaster,
                                                 int matrix_position,
                                                 Products product,
                                                 int position,
                                                 int totalSubProduct,
                                                 String product_id,
                                                 String gross_wt,
                                                 String net_wt,
                                                 String karat,
                                                 String diamond,
                                                 String size,
                                                 String piece,
                                                 String quantityy,
                                                 String remarks,
                                                 String tone,
                                                 String certification,
                                                 String hallmark,
                                                 ArrayList<Boolean> subProductcheckedList,
                                                 ArrayList<Cart.Product> cartProductList, ArrayList<String> catalogue_keys
    ) {

        SubProductFragment f = new SubProductFragment();
        Bundle args = new Bundle();
        args.putInt("page", position);
        args.putInt("totalSubProduct", totalSubProduct);
        args.putParcelable("product", product);
        args.putString("mode", mode);
        args.putString("from_where", from_where);
        args.putString("whichMaster", whichMaster);
        args.putInt("matrix_position", matrix_position);

        // Cart-specific values are only passed when editing an existing cart item
        if (mode.equals("UpdateCart")) {
            args.putString("product_id", product_id);
            args.putString("gross_wt", gross_wt);
            args.putString("net_wt", net_wt);
            args.putString("karat", karat);
            args.putString("diamond", diamond);
            args.putString("size", size);
            args.putString("piece", piece);
            args.putString("tone", tone);
            args.putString("quantityy", quantityy);
            args.putString("remarks", remarks);
            // The key is "certi", not the parameter name, and onCreate reads that same key into
            // certifiaction; both sides must change together.
            args.putString("certi", certification);
            args.putString("hallmark", hallmark);
            // Both lists go in as Serializable, and onCreate casts them back to ArrayList without
            // a type check.
            args.putSerializable("productcheckedlist", subProductcheckedList);
            args.putSerializable("cartProductList", cartProductList);
            args.putStringArrayList("catalogue_keys", catalogue_keys);
        }

        f.setArguments(args);
        return f;
    }

    /**
     * Puts the current product field under "product" alongside the default fragment state.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("product", product);
    }

    /**
     * When saved state exists, the product read from the arguments in onCreate is replaced by the
     * copy saved in onSaveInstanceState.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            product = savedInstanceState.getParcelable("product");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted before any view is inflated, so the layout created in
        // onCreateView uses the adjusted configuration.
        Common.init().adjustFontScale(getActivity(), getResources().getConfiguration());
        activity = getActivity();
        // Screen width in physical pixels, taken once from display metrics; it is not refreshed if
        // the configuration changes later.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or these calls throw.
        page = getArguments().getInt("page");
        totalSubProduct = getArguments().getInt("totalSubProduct");
        product = getArguments().getParcelable("product");
        mode = getArguments().getString("mode");
        from_where = getArguments().getString("from_where");
        whichMaster = getArguments().getString("whichMaster");
        matrix_position = getArguments().getInt("matrix_position");

        // Null-safe here, unlike the factory. When mode is anything other than "UpdateCart", the
        // cart fields below keep their empty-string or null defaults.
        if (mode != null && mode.equals("UpdateCart")) {
            isfromcart = true;
            product_id = getArguments().getString("product_id");
            gross_wt = getArguments().getString("gross_wt");
            net_wt = getArguments().getString("net_wt");
            karat = getArguments().getString("karat");
            diamond = getArguments().getString("diamond");
            size = getArguments().getString("size");
            piece = getArguments().getString("piece");
            tone = getArguments().getString("tone");
            certifiaction = getArguments().getString("certi");
            hallmark = getArguments().getString("hallmark");
            quantityy = getArguments().getString("quantityy");
            remarks = getArguments().getString("remarks");
            // Unchecked casts. Each list is null if the key was never put, which happens whenever
            // the fragment was not built in "UpdateCart" mode.
            ProductCheckedList = (ArrayList<Boolean>) getArguments().getSerializable("productcheckedlist");
            cartProductList = (ArrayList<Cart.Product>) getArguments().getSerializable("cartProductList");
            catalogue_keys = getArguments().getStringArrayList("catalogue_keys");
        } else {
            isfromcart = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize runs first so the view fields are bound before setData fills them with
        // product values.
        initialize(view);
        // Any exception thrown while filling the page is printed and swallowed. The page then
        // stays partly filled instead of crashing the host activity.
        try {
            setData(product, page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Activity activity;
    /**
     * Filled from the arguments in onCreate and possibly replaced from saved state in
     * onActivityCreated; it is the value passed to setData.
     */
    public Products product;
    public ArrayList<Cart.Product> cartProductList;
    public int totalSubProduct;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    public int ids = 1;
    public Button view_details_btn;
    public TextView subProduct_etQuantity;
    public ImageView subProduct_img_inc, subProduct_img_dec;
    public LinearLayout quantity_rmk_view;
    public int subProduct_default_min_quantity;
    /**
     * Starts at one and is separate from subProduct_default_min_quantity, which stays 0 unless
     * something assigns it.
     */
    public int subProduct_quantity = 1;
    public int current_qty;
    public LinearLayout subProduct_btnWishList;
    public LinearLayout subProduct_btnCart, subProduct_btnUpdate;
    public TextView subProduct_tvBtnUpdate;
    public String productId = "";
    public String mode;
    public int page;

    /**
     * These selection strings default to "0", except selectedNetWt, which defaults to the empty
     * string.
     */
    public String selectedGross = "0";
    public String selectedNetWt = "";
    public String selectedSize = "0";
    public String selectedPiece = "0";
    public String selectedKarat = "0";
    public String selectedDiamond = "0";
    public String selectedDiamondColor = "0";
    public String selectedDiamondClarity = "0";
    public String selectedTone = "0";
    public String selectedCertification = "0";
    public String selectedHallmark = "0";
    public String selectedWeightVariant = "0";
    /**
     * These cart values are assigned only in onCreate's "UpdateCart" branch. In every other mode
     * they keep these empty-string defaults.
     */
    public String product_id = "";
    public String gross_wt = "";
    public String net_wt = "";
    public String karat = "";
    public String diamond = "";
    public String size = "";
    public String piece = "";
    public String quantityy = "";
    public String remarks = "";
    public String tone = "";
    /**
     * Filled from the "certi" argument key, not a key named after the field.
     */
    public String certifiaction = "";
    public String hallmark = "";
    /**
     * The previous* strings also start at "0", and the change* and calculated* strings below start
     * empty.
     */
    public String previousSize = "0";
    public String previousKarat = "0";
    public String previousGross = "0";
    public String previousNet = "0";
    public String previousDiamond = "0";
    public String changeKarat = "";
    public String changesize = "";
    public String changeNet = "";
    public String changedGross = "";
    public String changedGrossWts = "";
    public String calculatedGrossWt = "";
    public String calculatedNetWt = "";
    public String random = "";
    public String changedAmount = "";
    /**
     * Set in onCreate only, true exactly when mode equals "UpdateCart".
     */
    public boolean isfromcart = false;
    public boolean isGrossChange = false;
    public boolean isSizechange = false;
    public boolean iskaratchange = false;
    /**
     * Zero until onCreate stores the screen width in pixels.
     */
    public int width = 0;
    private FullScreenFragment fullScreenFragment;
    public BottomSheetBehavior<View> mBehavior;
    public BottomSheetDialog mBottomSheetDialog;
    public BottomSheetBehavior<View> mDialogBehavior;
    public BottomSheetLayout materialBottomSheetHolder;
    public View mBottomSheet, bsMaterialInfo;
    public TextView tvTotalAmount;
    public ImageButton grossWtInfo;
    public double changedGrossWt;
    public LinearLayout llShowVideo, llSelectionCatalogues;
    public LinearLayout llKaratButtons, llKarat, llMaterial, llMaterialBottomSheet,
            llDiamond,
            llDiamondButtons,
            llGrossWt,
            llGrossWtButtons,

            llSize,
            llSizeButton,
            llPiece,
            llPieceButtons,

            llDiamondColor,
            llDiamondColorButtons,
            llDiamondClarity,
            llDiamondClarityButton,
            llCertiButton,
            llHallmarkButton,
            llCerti,
            llTone,
            llHallmark,
            llToneButton,
            llTotal,
            ll_fullSelection,
            line_total_weight,
            ll_subProduct_remark,
            ll_subProduct_quantity,
            subProduct_btns,
            line_grand_total,
            llSubProductCheckBox, llTotal_weight, llLabour, llTax, productDetails, matDetails, labourDetails, taxDetails, subproduct_Checkbox;
    public TextView tvKaratLabel, tvDiamondLabel, tvGrossLabel, tvSizeLabel, tvPieceLabel, tvSelectedKarat, tvSelectedDiamond, tvSelectedSize, tvSelectedPiece, totalWeight, totalAmount;
    public TextView tvDiamondColorLabel, tvDiamondClarityLabel, tvToneLabel, tvCretiLabel, tvHallmarkLabel,
            tvSelectedDiamondColor, tvSelectedDiamondClarity, tvSelectedTone, tvSelectedCerti, tvSelectedHallmark, tvSelectedGrossWt;
    public TextView header_productdetails, header_materialdetails, header_labourdetails, header_taxdetails;
    public ImageView iv_karat, iv_diamond, iv_gross, iv_size, iv_piece, iv_dcolor, iv_clarity, iv_tone,
            iv_certification, iv_hallmark, iv_material_info;
    public RelativeLayout rlKaratDropDown, rlDiamondColorDropDown,
            rvDiamondClarityDropDown,
            rlPieceDropDown,
            rlDiamondDropDown,
            rlToneDropDown,
            rlCertiDropDown,
            rlHallmarkDropDown,
            rlGrossWtDropdown,
            rlSizeDropDown;
    public String whichMaster;
    public EditText etSelectedGrossWt;
    public TextView tvNotesDesc;
    public ToggleButtonGroup2 tbgKarat, tbgGrossWt, toneTbg, tbgSize;
    public EditText subProduct_etremark;
    public int matrix_position = 0;
    /**
     * Both net weight doubles start at zero.
     */
    public double defaultNetWt = 0d;
    public double changedNetWt = 0d;
    public double incrDescValue;
    public TextView tv_piece;
    public ArrayList<Double> materialTotals;
    /**
     * Stays null unless the fragment was created in "UpdateCart" mode with a list. It is a
     * separate field from subProductCheckedList below, which onCreate never assigns.
     */
    public ArrayList<Boolean> ProductCheckedList = null;
    public ArrayList<Boolean> subProductCheckedList;
    /**
     * Read from the arguments only in "UpdateCart" mode, otherwise null.
     */
    public ArrayList<String> catalogue_keys;
    public String from_where;
    public TextView tv_avl_qty, tv_netwt_oro;
    public TextView tvNotes, tvgrosswt_oro, tvgrosswt_arihanth, tvquantity_name;
    public String tvgross_default_saveddata;
    /**
     * One flag for each selectable attribute. Java defaults them to false, and nothing in onCreate
     * sets them.
     */
    public boolean hasKaratSelection,
            hasDiamondSelection,
            hasSizeSelection,
            hasPiecesSelection,
            hasDiamondColorSelection,
            hasDiamondClaritySelection,
            hasToneSelection,
            hasCertificationSelection,
            hasHallmarkingSelection,
            hasGrossWtSelection;
    /**
     * Index fields paired with the attribute flags above. They default to 0, which is also a valid
     * first position, so a 0 here does not by itself mean nothing was chosen.
     */
    public int indexKaratPosi,
            indexDiamondPosi,
            indexSizePosi,
            indexPiecePosi,
            indexDiamondColorPosi,
            indexDiamondClarityPosi,
            indexTonePosi,
            indexCertificationPosi,
            indexHallmarkPosi,
            indexGrossPosi;
    public LinearLayout layout_main;
    public double changedLabourCharges;
    public String previousLabourGross, previousLabournetWt;

}
