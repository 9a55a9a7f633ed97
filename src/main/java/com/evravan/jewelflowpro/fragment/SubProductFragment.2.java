/*
 * Builds the detail panel for one product and its sub products inside a full-screen product view.
 * initialize binds every widget from the inflated layout, tints headers, labels and icons from
 * JfColors, and shows or hides parts according to SingletonClass settings. When quantity and
 * remarks are configured to sit inside the sub product panel, it also does the following: builds
 * one checkbox per item, wires the quantity stepper and input sheet, seeds the quantity from the
 * cart or the minimum order, and routes the cart, wishlist and update buttons to their handlers.
 * The parent FullScreenFragment is shared state, supplying the quantity-change listener and the
 * bottom sheet holder used for material info. product, activity, mode, from_where and
 * cartProductList are read during initialize, so they must be filled before it runs.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

/**
 * Fragment whose many public widget and selection fields can be read and written from outside;
 * every widget field stays null until initialize assigns it from the inflated view.
 */
public class SubProductFragment extends Fragment {

    /**
     * Parent fragment, cast in initialize; it supplies the quantity-change listener and the bottom
     * sheet holder for material info.
     */
    private FullScreenFragment fullScreenFragment;
    /**
     * Context used to create the checkboxes and the quantity input sheet, so it must be set before
     * initialize when the inside_subproduct layout is used.
     */
    private Activity activity;
    public TextView header_productdetails;
    public ImageView iv_gross, iv_piece, iv_karat, iv_diamond, iv_dcolor, iv_clarity, iv_size, iv_tone, iv_certification, iv_hallmark;
    public TextView tvGrossLabel, tvPieceLabel, tvKaratLabel, tvDiamondLabel, tvDiamondColorLabel, tvDiamondClarityLabel, tvSizeLabel, tvToneLabel, tvCretiLabel, tvHallmarkLabel;
    public TextView tvquantity_name;
    public TextView header_labourdetails, header_materialdetails, header_taxdetails;
    public LinearLayout layout_main, productDetails, labourDetails, matDetails, taxDetails;
    public LinearLayout llLabour, llMaterial, llSize, llSizeButton, llTax, llTotal, llCertiButton, llHallmarkButton;
    public LinearLayout llToneButton, llDiamondClarityButton, llDiamondColorButtons, ll_fullSelection;
    public LinearLayout llSelectionCatalogues, llGrossWt, llKarat, llDiamond, llDiamondColor, llDiamondClarity, llPiece, llTone, llCerti, llHallmark, llTotal_weight;
    public LinearLayout llShowVideo;
    public TextView totalWeight, tvTotalAmount, totalAmount;
    public LinearLayout line_grand_total, line_total_weight;
    public LinearLayout llGrossWtButtons, llPieceButtons, llKaratButtons, llDiamondButtons;
    /**
     * The gross, karat and size selections start as "0" and are passed as strings to getAvlCount
     * whenever the plus button is pressed, so they should be current before that happens.
     */
    public String selectedGross = "0";
    public TextView tvSelectedGrossWt;
    public String selectedSize = "0";
    public String selectedPiece = "0";
    public String selectedKarat = "0";
    public String selectedDiamond = "0";
    public String selectedDiamondColor = "0";
    public String size = "";
    public TextView tvNotes, tvNotesDesc;
    public EditText etSelectedGrossWt;
    public Products product;
    /**
     * Cart lines for this product; in UpdateCart mode only the first entry is used, to seed
     * quantity and remarks.
     */
    public ArrayList<Cart.Product> cartProductList;
    /**
     * One flag per checkbox, in the same order: index 0 is the main product and index i is sub
     * product i - 1. It is created only when the checkbox row is enabled and otherwise stays null.
     */
    public ArrayList<Boolean> subProductCheckedList;
    public ImageButton grossWtInfo;
    public RelativeLayout rlGrossWtDropdown, rlPieceDropDown, rlKaratDropDown, rlDiamondDropDown, rlDiamondColorDropDown, rvDiamondClarityDropDown;
    public RelativeLayout rlSizeDropDown, rlToneDropDown, rlCertiDropDown, rlHallmarkDropDown;
    /**
     * Behavior of the bottomSheet view, obtained as the last step of initialize.
     */
    public BottomSheetBehavior<View> mBehavior;
    public View mBottomSheet;
    /**
     * Material info sheet view shown by the llMaterial click; it is read when tapped, not in
     * initialize, so it only needs to be assigned before the user taps.
     */
    public View bsMaterialInfo;
    /**
     * Taken from the parent's main_holder during initialize; null means the material tap does
     * nothing.
     */
    public BottomSheetLayout materialBottomSheetHolder;
    public TextView tvSelectedPiece, tvSelectedKarat, tvSelectedDiamond, tvSelectedDiamondColor, tvSelectedDiamondClarity;
    public TextView tvSelectedSize, tvSelectedTone, tvSelectedCerti, tvSelectedHallmark, tv_avl_qty;
    public LinearLayout quantity_rmk_view, subProduct_btns, subProduct_btnWishList, subProduct_btnCart, subProduct_btnUpdate;
    public TextView subProduct_etQuantity, subProduct_tvBtnUpdate;
    public EditText subProduct_etremark;
    public ImageView subProduct_img_dec, subProduct_img_inc, iv_material_info;
    /**
     * Floor for the quantity stepper, parsed from product.min_order_quantity, or 0 when that is
     * null.
     */
    public int subProduct_default_min_quantity;
    /**
     * Shown as the update button's label.
     */
    public String from_where;
    /**
     * Only the value "UpdateCart" changes behavior: quantity and remarks are then prefilled from
     * cartProductList instead of the minimum order.
     */
    public String mode;
    /**
     * Last quantity parsed by the quantity text watcher; it keeps its old value when the text does
     * not parse.
     */
    public int current_qty;
    public LinearLayout subproduct_Checkbox, llSubProductCheckBox, ll_subProduct_quantity, ll_subProduct_remark;
    public Button view_details_btn;

    /**
     * Binds and styles the views of the inflated layout and attaches every listener.
     * getParentFragment must return a FullScreenFragment, or the cast throws ClassCastException.
     */
    private void initialize(View view) {
        fullScreenFragment = ((FullScreenFragment) this.getParentFragment());
        header_productdetails = view.findViewById(R.id.header_productdetails);
        ((CoordinatorLayout) view.findViewById(R.id.cl_sub_product)).setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        layout_main = view.findViewById(R.id.layout_main);
        productDetails = view.findViewById(R.id.prodetails);
        header_labourdetails = view.findViewById(R.id.header_labourdetails);
        header_materialdetails = view.findViewById(R.id.header_materialdetails);

        header_taxdetails = view.findViewById(R.id.header_taxdetails);
        labourDetails = view.findViewById(R.id.labourdetails);
        matDetails = view.findViewById(R.id.matdetails);
        taxDetails = view.findViewById(R.id.taxdetails);

        llShowVideo = view.findViewById(R.id.llShowVideo);
        llSelectionCatalogues = view.findViewById(R.id.llSelectionCatalogues);
        ll_fullSelection = view.findViewById(R.id.ll_fullSelection);
        llGrossWt = view.findViewById(R.id.llGrossWt);
        llKarat = view.findViewById(R.id.llKarat);
        llDiamond = view.findViewById(R.id.llDiamond);
        llDiamondColor = view.findViewById(R.id.llDiamondColor);

        llDiamondClarity = view.findViewById(R.id.llDiamondClarity);
        llSize = view.findViewById(R.id.llSize);
        llPiece = view.findViewById(R.id.llPiece);
        llTone = view.findViewById(R.id.llTone);
        llCerti = view.findViewById(R.id.llCerti);
        llHallmark = view.findViewById(R.id.llHallmark);

        llLabour = view.findViewById(R.id.llLabour);
        llMaterial = view.findViewById(R.id.llMaterial);
        llTax = view.findViewById(R.id.llTax);
        llTotal_weight = view.findViewById(R.id.llTotal_weight);

        line_grand_total = view.findViewById(R.id.line_grand_total);
        line_total_weight = view.findViewById(R.id.line_total_weight);

        //  total weight
        totalWeight = view.findViewById(R.id.totalWeight);

        tvNotes = view.findViewById(R.id.tvNotesLabel);
        tvNotesDesc = view.findViewById(R.id.tvNotesDecs);

        LinearLayout ll_material_detail_header = view.findViewById(R.id.ll_material_detail_header);

        tv_avl_qty = view.findViewById(R.id.tv_avl_qty);

        // SRC_IN recolors the existing header background drawables with the tab color while
        // keeping their shape and alpha, so those backgrounds must be set in the layout.
        header_productdetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        ll_material_detail_header.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        header_labourdetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        header_taxdetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);

        // Header titles share one title color so they contrast with the tinted backgrounds above.
        header_productdetails.setTextColor(JfColors.get("fullscreen_title_color"));
        header_materialdetails.setTextColor(JfColors.get("fullscreen_title_color"));
        header_labourdetails.setTextColor(JfColors.get("fullscreen_title_color"));
        header_taxdetails.setTextColor(JfColors.get("fullscreen_title_color"));

        quantity_rmk_view = view.findViewById(R.id.quantity_rmk_view);
        subProduct_btnWishList = view.findViewById(R.id.subProduct_btnWishList);
        subProduct_btns = view.findViewById(R.id.subProduct_btns);
        subProduct_btnCart = view.findViewById(R.id.subProduct_btnCart);
        subProduct_btnUpdate = view.findViewById(R.id.subProduct_btnUpdate);
        subProduct_tvBtnUpdate = view.findViewById(R.id.subProduct_tvBtnUpdate);
        subProduct_img_dec = view.findViewById(R.id.subProduct_img_dec);
        subProduct_img_inc = view.findViewById(R.id.subProduct_img_inc);
        subProduct_etQuantity = view.findViewById(R.id.subProduct_etQuantity);
        subProduct_etremark = view.findViewById(R.id.subProduct_etremark);

        subproduct_Checkbox = view.findViewById(R.id.subproduct_Checkbox);
        llSubProductCheckBox = view.findViewById(R.id.llSubProductCheckBox);
        ll_subProduct_quantity = view.findViewById(R.id.subProduct_quantity);
        ll_subProduct_remark = view.findViewById(R.id.subProduct_remark);
        tvquantity_name = view.findViewById(R.id.tvquantity_name);

        tvGrossLabel = view.findViewById(R.id.tvGrossLabel);
        tvPieceLabel = view.findViewById(R.id.tvPieceLabel);
        tvKaratLabel = view.findViewById(R.id.tvKaratLabel);
        tvDiamondLabel = view.findViewById(R.id.tvDiamondLabel);
        tvDiamondColorLabel = view.findViewById(R.id.tvDiamondColorLabel);
        tvDiamondClarityLabel = view.findViewById(R.id.tvDiamondClarityLabel);
        tvSizeLabel = view.findViewById(R.id.tvSizeLabel);
        tvToneLabel = view.findViewById(R.id.tvToneLabel);
        tvCretiLabel = view.findViewById(R.id.tvCretiLabel);
        tvHallmarkLabel = view.findViewById(R.id.tvHallmarkLabel);

        // All selection labels take the same label color from JfColors.
        tvGrossLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvPieceLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvKaratLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondColorLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondClarityLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvSizeLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvToneLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvCretiLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvHallmarkLabel.setTextColor(JfColors.get("fullscreen_label_color"));

        rlGrossWtDropdown = view.findViewById(R.id.rlGrossWtDropdown);
        rlPieceDropDown = view.findViewById(R.id.rlPieceDropDown);
        rlKaratDropDown = view.findViewById(R.id.rlKaratDropDown);
        rlDiamondDropDown = view.findViewById(R.id.rlDiamondDropDown);
        rlDiamondColorDropDown = view.findViewById(R.id.rlDiamondColorDropDown);
        rvDiamondClarityDropDown = view.findViewById(R.id.rvDiamondClarityDropDown);
        rlSizeDropDown = view.findViewById(R.id.rlSizeDropDown);
        rlToneDropDown = view.findViewById(R.id.rlToneDropDown);
        rlCertiDropDown = view.findViewById(R.id.rlCertiDropDown);
        rlHallmarkDropDown = view.findViewById(R.id.rlHallmarkDropDown);

        grossWtInfo = view.findViewById(R.id.grossWtInfo);
        llGrossWtButtons = view.findViewById(R.id.llGrossWtButtons);
        llPieceButtons = view.findViewById(R.id.llPieceButtons);
        llKaratButtons = view.findViewById(R.id.llKaratButton);
        llDiamondButtons = view.findViewById(R.id.llDiamondButtons);
        llDiamondColorButtons = view.findViewById(R.id.llDiamondColorButtons);
        llDiamondClarityButton = view.findViewById(R.id.llDiamondClarityButton);
        llSizeButton = view.findViewById(R.id.llSizeButton);
        llToneButton = view.findViewById(R.id.llToneButton);
        llCertiButton = view.findViewById(R.id.llCertiButton);
        llHallmarkButton = view.findViewById(R.id.llHallmarkButton);

        llTotal = view.findViewById(R.id.llTotal);
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
        totalAmount = view.findViewById(R.id.totalAmount);

        // A missing product_note hides both note views, a non-empty value shows it as the
        // description, and an empty string hides them as well.
        if (SingletonClass.getinstance().settings.get("product_note") == null) {
            tvNotes.setVisibility(View.GONE);
            tvNotesDesc.setVisibility(View.GONE);
        } else if (!SingletonClass.getinstance().settings.get("product_note").equalsIgnoreCase("") &&
                !SingletonClass.getinstance().settings.get("product_note").isEmpty()) {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotesDesc.setVisibility(View.VISIBLE);
            tvNotesDesc.setText(SingletonClass.getinstance().settings.get("product_note"));
        } else {
            tvNotes.setVisibility(View.GONE);
            tvNotesDesc.setVisibility(View.GONE);
        }

        tvSelectedGrossWt = view.findViewById(R.id.selectedGrossWt);
        etSelectedGrossWt = view.findViewById(R.id.selectedgrosswtedit);
        tvSelectedPiece = view.findViewById(R.id.selectedPiece);
        tvSelectedKarat = view.findViewById(R.id.selectedKarat);
        tvSelectedDiamond = view.findViewById(R.id.selectedDiamond);
        tvSelectedDiamondColor = view.findViewById(R.id.selectedDiamondColor);
        tvSelectedDiamondClarity = view.findViewById(R.id.selectedDiamondClarity);
        tvSelectedSize = view.findViewById(R.id.selectedSize);
        tvSelectedTone = view.findViewById(R.id.selectedTone);
        tvSelectedCerti = view.findViewById(R.id.selectedCerti);
        tvSelectedHallmark = view.findViewById(R.id.selectedHallmark);

        iv_gross = view.findViewById(R.id.iv_gross);
        iv_piece = view.findViewById(R.id.iv_piece);
        iv_karat = view.findViewById(R.id.iv_karat);
        iv_diamond = view.findViewById(R.id.iv_diamond);
        iv_dcolor = view.findViewById(R.id.iv_dcolor);
        iv_clarity = view.findViewById(R.id.iv_clarity);
        iv_size = view.findViewById(R.id.iv_size);
        iv_tone = view.findViewById(R.id.iv_tone);
        iv_certification = view.findViewById(R.id.iv_certification);
        iv_hallmark = view.findViewById(R.id.iv_hallmark);

        iv_material_info = view.findViewById(R.id.iv_material_info);
        view_details_btn = view.findViewById(R.id.view_details_btn);
        // The details button gets a fixed color on both background and text, independent of
        // JfColors.
        view_details_btn.getBackground().setColorFilter(Color.parseColor("#707070"), PorterDuff.Mode.SRC_IN);
        view_details_btn.setTextColor(Color.parseColor("#707070"));

        // All selection icons get the same dark gray tint.
        iv_gross.setColorFilter(Color.DKGRAY);
        iv_piece.setColorFilter(Color.DKGRAY);
        iv_karat.setColorFilter(Color.DKGRAY);
        iv_diamond.setColorFilter(Color.DKGRAY);
        iv_dcolor.setColorFilter(Color.DKGRAY);
        iv_clarity.setColorFilter(Color.DKGRAY);
        iv_size.setColorFilter(Color.DKGRAY);
        iv_tone.setColorFilter(Color.DKGRAY);
        iv_certification.setColorFilter(Color.DKGRAY);
        iv_hallmark.setColorFilter(Color.DKGRAY);

        // The sub product button row starts hidden, and nothing in initialize makes it visible
        // again.
        subProduct_btns.setVisibility(View.GONE);
        // Everything up to the material click handler applies only when quantity and remarks are
        // placed inside the sub product panel. The settings values used here are dereferenced
        // without a null check, so these keys are expected to be present.
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
            // Setting enable_shortlist to no hides the wishlist button; any other value leaves it
            // as laid out.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                subProduct_btnWishList.setVisibility(View.GONE);
            }
            // With fsv_checkbox_visible set to Yes, a fresh flag list and checkbox row are built,
            // one box per item.
            if (SingletonClass.getinstance().settings.get("fsv_checkbox_visible").equalsIgnoreCase("Yes")) {
                subProductCheckedList = new ArrayList<>();
                subproduct_Checkbox.setVisibility(View.VISIBLE);
                // Clears any boxes left from an earlier call, so repeated calls do not duplicate
                // the row.
                llSubProductCheckBox.removeAllViews();
                // Single-state color list for enabled boxes, using the highlight color whose first
                // three entries are trimmed and parsed as red, green and blue integers.
                ColorStateList csl = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}},
                        new int[]{Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),
                                Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),
                                Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim()))});
                llSubProductCheckBox.setVisibility(View.VISIBLE);
                // Runs subProductCount + 1 times: index 0 is the main product and each later index
                // i refers to subProductList.get(i - 1). A product with 2 sub products therefore
                // gets three boxes.
                for (int i = 0; i < product.subProductCount + 1; i++) {
                    CheckBox checkBox = new CheckBox(activity);
                    // The view id is i * 1000 + 1, giving 1, 1001, 2001 and so on, while the tag
                    // keeps the plain index as text so the listener can map back to
                    // subProductCheckedList.
                    checkBox.setId(i * 1000 + 1);
                    checkBox.setTag(i + "");
                    checkBox.setAllCaps(true);
                    // Every box starts checked, so the flag list starts all true.
                    checkBox.setChecked(true);
                    // setButtonTintList exists only from Lollipop on, so older devices keep the
                    // default box color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        checkBox.setButtonTintList(csl);
                    }
                    // Adding the flag in the same pass keeps the list index equal to the box's
                    // tag.
                    subProductCheckedList.add(checkBox.isChecked());

                    if (i != 0) {
                        String cat_alias = "";
                        // Unless show_short_code_in_category is no, a bracketed short code is cut
                        // off together with the character before the bracket. For "Rings (RG)" the
                        // bracket is at index 6, and substring(0, 5) gives "Rings".
                        if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no"))
                            if (product.subProductList.get(i - 1).cat_alias.contains("("))
                                cat_alias = product.subProductList.get(i - 1).cat_alias.substring(0, product.subProductList.get(i - 1).cat_alias.indexOf('(') - 1);
                            else
                                cat_alias = product.subProductList.get(i - 1).cat_alias;
                        else
                            cat_alias = product.subProductList.get(i - 1).cat_alias;
                        // sub_product_naming_format picks the label. subcat_search_item_code gives
                        // the alias plus search_item_code in brackets. productname_mfg_code gives
                        // Product_name plus mfg_code, only when that is non-empty. subcat gives
                        // the alias alone. Any other value gives the alias plus a non-empty
                        // mfg_code.
                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cat_alias + " (" + product.subProductList.get(i - 1).search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String productName = product.subProductList.get(i - 1).Product_name;
                            if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                                productName += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(productName);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText((cat_alias.isEmpty()) ? "" : cat_alias);
                        else {
                            if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                                cat_alias += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(cat_alias);
                        }
                    } else {
                        // Same trimming and naming rules as above, applied to the main product's
                        // own fields.
                        String cat_alias = "";
                        if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no"))
                            if (product.cat_alias.contains("("))
                                cat_alias = product.cat_alias.substring(0, product.cat_alias.indexOf('(') - 1);
                            else
                                cat_alias = product.cat_alias;
                        else
                            cat_alias = product.cat_alias;
                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cat_alias + " (" + product.search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String productName = product.Product_name;
                            if (!product.mfg_code.isEmpty())
                                productName += " (" + product.mfg_code + ")";
                            checkBox.setText(productName);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText((cat_alias.isEmpty()) ? "" : cat_alias);
                        else {
                            if (!product.mfg_code.isEmpty())
                                cat_alias += " (" + product.mfg_code + ")";
                            checkBox.setText(cat_alias);
                        }
                    }
                    // Keeps at least one item selected by refusing to clear the last checked box.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // at least one sub product has to stay checked
                            if (isChecked) {
                                // Checking always records true at the box's tagged index.
                                int indexFetched = Integer.parseInt(buttonView.getTag().toString());
                                subProductCheckedList.set(indexFetched, isChecked);
                            } else {
                                // Counts flags still true; the list is not yet updated for this
                                // uncheck, so it still includes the box being cleared.
                                int sum = 0;
                                for (int n = 0; n < subProductCheckedList.size(); n++) {
                                    if (subProductCheckedList.get(n)) {
                                        sum += 1;
                                    }
                                }
                                // With 2 or more flagged, the uncheck is recorded and at least one
                                // remains. With only 1, the box is re-checked instead, which fires
                                // this listener again with isChecked true and leaves the flag at
                                // true.
                                if (sum > 1) {
                                    int indexFetched = Integer.parseInt(buttonView.getTag().toString());
                                    subProductCheckedList.set(indexFetched, isChecked);
                                } else {
                                    buttonView.setChecked(true);
                                }
                            }
                        }
                    });
                    llSubProductCheckBox.addView(checkBox);
                }
            }
            // Minus button: reads the current text, or the minimum when it is empty, and lowers it
            // by one only while it is above the minimum. With a minimum of 2, text 3 becomes 2 and
            // text 2 stays 2.
            subProduct_img_dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {
                        subProduct_quantity = subProduct_default_min_quantity;
                    }
                    if (subProduct_quantity >= subProduct_default_min_quantity + 1) {
                        subProduct_quantity--;
                    }
                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            // Plus button: raises the quantity by one and caps it at the getAvlCount result for
            // the current gross, karat and size selections. A count of 0 or less means no cap.
            // With a count of 5, text 5 would become 6 and is pulled back to 5.
            subProduct_img_inc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {
                        subProduct_quantity = subProduct_default_min_quantity;
                    }
                    subProduct_quantity++;
                    int availableCount = getAvlCount(selectedGross, selectedKarat, selectedSize);
                    if (availableCount > 0 && subProduct_quantity > availableCount)
                        subProduct_quantity = availableCount;
                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            // The quantity field opens a numeric input sheet prefilled with its current text. The
            // submitted text replaces the field as is, so values entered there are not held to the
            // stepper's minimum or cap.
            subProduct_etQuantity.setClickable(true);
            subProduct_etQuantity.setFocusable(true);
            subProduct_etQuantity.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    JfInputBottomSheet.with(activity)
                            .setInput(subProduct_etQuantity.getText().toString())
                            .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                            .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                @Override
                                public void onInputSubmit(String val) {
                                    subProduct_etQuantity.setText("" + val);
                                }
                            })
                            .openBs();
                }
            });
            // With change_wt_based_on_qty set to Yes, the label becomes Pcs: and each text change
            // is parsed into current_qty. The value is then passed to the parent's quantity-change
            // listener when one is set. This watcher is attached before the quantity is seeded
            // below, so the seeded value is reported too.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                tvquantity_name.setText("Pcs:");
                subProduct_etQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Text that does not parse, such as an empty field, throws
                        // NumberFormatException here; it is only printed, and current_qty keeps
                        // its previous value.
                        try {
                            current_qty = Integer.parseInt(charSequence.toString());
                            if (fullScreenFragment.onQuantityChangeListerer_oro != null)
                                fullScreenFragment.onQuantityChangeListerer_oro.OnQuantityChange(Integer.parseInt(charSequence.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
            // The update button label comes from from_where.
            subProduct_tvBtnUpdate.setText(from_where);
            // min_order_quantity is parsed as an integer; null gives a floor of 0.
            if (product.min_order_quantity != null) {
                subProduct_default_min_quantity = Integer.parseInt(product.min_order_quantity);
            } else {
                subProduct_default_min_quantity = 0;
                subProduct_default_min_quantity = 0;
            }
            // In UpdateCart mode the first cart line supplies the quantity, defaulting to 1 when
            // null, and the remarks, defaulting to empty. With no cart lines, both fields keep
            // their layout defaults.
            if (mode != null && mode.equals("UpdateCart")) {
                if (cartProductList != null && cartProductList.size() > 0) {
                    Cart.Product subProduct = cartProductList.get(0);
                    if (subProduct.quantity == null)
                        subProduct_etQuantity.setText(String.valueOf(1));
                    else
                        subProduct_etQuantity.setText(subProduct.quantity + "");

                    if (subProduct.remarks == null)
                        subProduct_etremark.setText("");
                    else
                        subProduct_etremark.setText(subProduct.remarks + "");
                }
            } else {
                // Outside UpdateCart the quantity starts at the minimum order when it is positive,
                // and at 1 otherwise.
                if (subProduct_default_min_quantity > 0)
                    subProduct_etQuantity.setText(subProduct_default_min_quantity + "");
                else
                    subProduct_etQuantity.setText(String.valueOf(1));
            }

            // Cart, wishlist and update buttons each delegate to their own handler, which reads
            // the fields set up above.
            subProduct_btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToCart();
                }
            });
            subProduct_btnWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToWishlist();
                }
            });
            subProduct_btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_updateCart();
                }
            });
        }

        // The material info sheet is shown through the parent's holder, so it is taken from the
        // parent rather than from this layout.
        materialBottomSheetHolder = fullScreenFragment.main_holder;
        llMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap first dismisses whatever sheet the holder shows and then opens
                // bsMaterialInfo; without a holder the tap does nothing.
                if (materialBottomSheetHolder != null) {
                    materialBottomSheetHolder.dismissSheet();
                    materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                }
            }
        });


        // BottomSheetBehavior.from needs the view to be a CoordinatorLayout child with a bottom
        // sheet behavior, or it throws IllegalArgumentException.
        mBottomSheet = view.findViewById(R.id.bottomSheet);
        mBehavior = BottomSheetBehavior.from(mBottomSheet);
    }

}
