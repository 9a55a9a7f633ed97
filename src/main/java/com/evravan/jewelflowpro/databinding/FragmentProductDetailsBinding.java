/*
 * Holds typed references to the views of the fragment_product_details layout, so callers can reach
 * each view without looking it up again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required id under the root in a fixed order, stops at the first id it
 * cannot find and throws a NullPointerException naming it; otherwise it hands every found view to
 * the private constructor. The resulting object only stores those references in final fields and
 * keeps no other state; every stored view lies in the hierarchy returned by getRoot.
 */
package com.evravan.jewelflowpro.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same view objects for its whole life, even if a caller
 * later removes or replaces views in the hierarchy; a fresh inflate or bind is needed to see new
 * ones.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is private and reached only through that accessor,
   * which the ViewBinding interface requires, while the same object is also exposed publicly as
   * clSubProduct.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding over the view with id bottomSheet, built by SelectionBottomsheetBinding.bind
   * inside bind. The children of that view are reached through this object's own fields rather
   * than through fields of this class.
   */
  @NonNull
  public final SelectionBottomsheetBinding bottomSheet;

  /**
   * The same object as rootView: bind does not search for it but casts the root itself, so a root
   * that is not a CoordinatorLayout fails with a ClassCastException before any later lookup runs.
   */
  @NonNull
  public final CoordinatorLayout clSubProduct;

  /**
   * Looked up under R.id.grossWtInfo and typed as ImageButton, the only field of that type here. A
   * view of an unrelated type under that id makes the typed assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ImageButton grossWtInfo;

  /**
   * Field names follow the ids in camel case with underscores removed: the id header_labourdetails
   * becomes headerLabourdetails, and the same rule gives the other three header fields from
   * header_materialdetails, header_productdetails and header_taxdetails.
   */
  @NonNull
  public final TextView headerLabourdetails;

  @NonNull
  public final TextView headerMaterialdetails;

  @NonNull
  public final TextView headerProductdetails;

  @NonNull
  public final TextView headerTaxdetails;

  /**
   * Here the id ivBtnCart already has no underscore, so the field name equals the id; the same
   * holds for ivBtnUpdate and ivBtnWishlist below.
   */
  @NonNull
  public final ImageView ivBtnCart;

  @NonNull
  public final ImageView ivBtnUpdate;

  @NonNull
  public final ImageView ivBtnWishlist;

  /**
   * Bound from iv_certification; the underscore is dropped and the next letter raised, giving
   * ivCertification. The other iv_ ids down to iv_tone map the same way.
   */
  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivClarity;

  @NonNull
  public final ImageView ivDcolor;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGross;

  @NonNull
  public final ImageView ivHallmark;

  @NonNull
  public final ImageView ivKarat;

  /**
   * Bound from iv_material_info; each underscore in turn is removed with the following letter
   * upper-cased, so two underscores give ivMaterialInfo.
   */
  @NonNull
  public final ImageView ivMaterialInfo;

  @NonNull
  public final ImageView ivPiece;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivTone;

  /**
   * The id labourdetails is all lower case with no underscore, so the field keeps it unchanged;
   * matdetails, prodetails and taxdetails follow the same pattern.
   */
  @NonNull
  public final LinearLayout labourdetails;

  /**
   * Bound from layout_detils; the field name keeps the id's spelling exactly and only changes the
   * case around the underscore.
   */
  @NonNull
  public final LinearLayout layoutDetils;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Bound from line_grand_total and held as a LinearLayout, like lineTotalWeight from
   * line_total_weight below.
   */
  @NonNull
  public final LinearLayout lineGrandTotal;

  @NonNull
  public final LinearLayout lineTotalWeight;

  @NonNull
  public final LinearLayout llCerti;

  @NonNull
  public final LinearLayout llCertiButton;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llDiamondButtons;

  @NonNull
  public final LinearLayout llDiamondClarity;

  @NonNull
  public final LinearLayout llDiamondClarityButton;

  @NonNull
  public final LinearLayout llDiamondColor;

  @NonNull
  public final LinearLayout llDiamondColorButtons;

  /**
   * Bound from ll_fullSelection. An upper-case letter already inside the id is kept, so the result
   * is llFullSelection rather than a fully lower-cased form.
   */
  @NonNull
  public final LinearLayout llFullSelection;

  @NonNull
  public final LinearLayout llGrossWt;

  @NonNull
  public final LinearLayout llGrossWtButtons;

  @NonNull
  public final LinearLayout llHallmark;

  @NonNull
  public final LinearLayout llHallmarkButton;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final LinearLayout llKaratButton;

  @NonNull
  public final LinearLayout llLabour;

  @NonNull
  public final LinearLayout llMaterial;

  /**
   * Bound from ll_material_detail_header, giving llMaterialDetailHeader by the underscore rule.
   */
  @NonNull
  public final LinearLayout llMaterialDetailHeader;

  @NonNull
  public final LinearLayout llPiece;

  @NonNull
  public final LinearLayout llPieceButtons;

  /**
   * Bound from ll_product_details_shadow, giving llProductDetailsShadow.
   */
  @NonNull
  public final LinearLayout llProductDetailsShadow;

  @NonNull
  public final LinearLayout llSelectionCatalogues;

  @NonNull
  public final LinearLayout llShowVideo;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSizeButton;

  @NonNull
  public final LinearLayout llSubProductCheckBox;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final LinearLayout llTone;

  @NonNull
  public final LinearLayout llToneButton;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Bound from llTotal_above; only the part after the underscore changes case, giving
   * llTotalAbove. llTotalWeight comes from llTotal_weight the same way.
   */
  @NonNull
  public final LinearLayout llTotalAbove;

  @NonNull
  public final LinearLayout llTotalWeight;

  @NonNull
  public final LinearLayout matdetails;

  @NonNull
  public final LinearLayout prodetails;

  /**
   * Bound from quantity_rmk_view and held as a LinearLayout.
   */
  @NonNull
  public final LinearLayout quantityRmkView;

  /**
   * This and the following fields up to rvDiamondClarityDropDown are typed RelativeLayout, so only
   * RelativeLayout members are reachable through them without a further cast.
   */
  @NonNull
  public final RelativeLayout rlCertiDropDown;

  @NonNull
  public final RelativeLayout rlDiamondColorDropDown;

  @NonNull
  public final RelativeLayout rlDiamondDropDown;

  @NonNull
  public final RelativeLayout rlGrossWtDropdown;

  @NonNull
  public final RelativeLayout rlHallmarkDropDown;

  @NonNull
  public final RelativeLayout rlKaratDropDown;

  @NonNull
  public final RelativeLayout rlPieceDropDown;

  @NonNull
  public final RelativeLayout rlSizeDropDown;

  @NonNull
  public final RelativeLayout rlToneDropDown;

  /**
   * Held as a RelativeLayout like the rl fields above, even though its prefix differs; the type of
   * the reference, not its name, fixes what bind's assignment accepts.
   */
  @NonNull
  public final RelativeLayout rvDiamondClarityDropDown;

  /**
   * This and the next nine fields are TextView references found under ids with the same names, so
   * the field and id strings match character for character.
   */
  @NonNull
  public final TextView selectedCerti;

  @NonNull
  public final TextView selectedDiamond;

  @NonNull
  public final TextView selectedDiamondClarity;

  @NonNull
  public final TextView selectedDiamondColor;

  @NonNull
  public final TextView selectedGrossWt;

  @NonNull
  public final TextView selectedHallmark;

  @NonNull
  public final TextView selectedKarat;

  @NonNull
  public final TextView selectedPiece;

  @NonNull
  public final TextView selectedSize;

  @NonNull
  public final TextView selectedTone;

  /**
   * Bound from selectedgrosswtedit, an all lower-case id kept as is, and typed EditText, so
   * editing members are reachable directly, unlike the TextView fields beside it.
   */
  @NonNull
  public final EditText selectedgrosswtedit;

  /**
   * Bound from subProduct_btnCart: the underscore is dropped and b raised, giving
   * subProductBtnCart. The other subProduct_ ids below map the same way.
   */
  @NonNull
  public final LinearLayout subProductBtnCart;

  @NonNull
  public final LinearLayout subProductBtnUpdate;

  @NonNull
  public final LinearLayout subProductBtnWishList;

  @NonNull
  public final LinearLayout subProductBtns;

  /**
   * Bound from subProduct_etQuantity and typed TextView, while subProductEtremark just below is
   * typed EditText; only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView subProductEtQuantity;

  @NonNull
  public final EditText subProductEtremark;

  /**
   * Bound from subProduct_img_dec, two underscores giving subProductImgDec; subProductImgInc comes
   * from subProduct_img_inc.
   */
  @NonNull
  public final ImageView subProductImgDec;

  @NonNull
  public final ImageView subProductImgInc;

  @NonNull
  public final LinearLayout subProductQuantity;

  @NonNull
  public final LinearLayout subProductRemark;

  @NonNull
  public final TextView subProductTvBtnCart;

  @NonNull
  public final TextView subProductTvBtnUpdate;

  @NonNull
  public final TextView subProductTvBtnWishlist;

  /**
   * Bound from subproduct_Checkbox and typed LinearLayout; the capital C already in the id
   * survives, giving subproductCheckbox, distinct from llSubProductCheckBox above.
   */
  @NonNull
  public final LinearLayout subproductCheckbox;

  @NonNull
  public final LinearLayout taxdetails;

  /**
   * totalAmount and totalAmountAbove come from totalAmount and totalAmount_above; the second drops
   * its underscore and raises a.
   */
  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountAbove;

  @NonNull
  public final TextView totalWeight;

  /**
   * Bound from tv_avl_qty, giving tvAvlQty.
   */
  @NonNull
  public final TextView tvAvlQty;

  /**
   * The field name repeats the id tvCretiLabel letter for letter; the name is kept exactly as the
   * id spells it.
   */
  @NonNull
  public final TextView tvCretiLabel;

  @NonNull
  public final TextView tvDiamondClarityLabel;

  @NonNull
  public final TextView tvDiamondColorLabel;

  @NonNull
  public final TextView tvDiamondLabel;

  @NonNull
  public final TextView tvGrossLabel;

  @NonNull
  public final TextView tvHallmarkLabel;

  @NonNull
  public final TextView tvKaratLabel;

  @NonNull
  public final TextView tvNotesDecs;

  @NonNull
  public final TextView tvNotesLabel;

  @NonNull
  public final TextView tvPieceLabel;

  @NonNull
  public final TextView tvSizeLabel;

  @NonNull
  public final TextView tvToneLabel;

  /**
   * tvTotalAmount and tvTotalAmountAbove come from tvTotalAmount and tvTotalAmount_above;
   * tvTotalweight keeps its lower-case w because its id has no underscore there.
   */
  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountAbove;

  @NonNull
  public final TextView tvTotalweight;

  /**
   * Bound from tvquantity_name; only the letter after the underscore is raised, giving
   * tvquantityName.
   */
  @NonNull
  public final TextView tvquantityName;

  /**
   * Bound from view_details_btn and typed Button, the only Button reference in this class.
   */
  @NonNull
  public final Button viewDetailsBtn;

  /**
   * Stores each argument in the field of the same name and does nothing else. The argument order
   * must match the call in bind one for one; many neighbouring parameters share a type, so a
   * swapped pair would still compile and silently bind the wrong views.
   */
  private FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SelectionBottomsheetBinding bottomSheet, @NonNull CoordinatorLayout clSubProduct,
      @NonNull ImageButton grossWtInfo, @NonNull TextView headerLabourdetails,
      @NonNull TextView headerMaterialdetails, @NonNull TextView headerProductdetails,
      @NonNull TextView headerTaxdetails, @NonNull ImageView ivBtnCart,
      @NonNull ImageView ivBtnUpdate, @NonNull ImageView ivBtnWishlist,
      @NonNull ImageView ivCertification, @NonNull ImageView ivClarity, @NonNull ImageView ivDcolor,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivGross, @NonNull ImageView ivHallmark,
      @NonNull ImageView ivKarat, @NonNull ImageView ivMaterialInfo, @NonNull ImageView ivPiece,
      @NonNull ImageView ivSize, @NonNull ImageView ivTone, @NonNull LinearLayout labourdetails,
      @NonNull LinearLayout layoutDetils, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineGrandTotal, @NonNull LinearLayout lineTotalWeight,
      @NonNull LinearLayout llCerti, @NonNull LinearLayout llCertiButton,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llDiamondButtons,
      @NonNull LinearLayout llDiamondClarity, @NonNull LinearLayout llDiamondClarityButton,
      @NonNull LinearLayout llDiamondColor, @NonNull LinearLayout llDiamondColorButtons,
      @NonNull LinearLayout llFullSelection, @NonNull LinearLayout llGrossWt,
      @NonNull LinearLayout llGrossWtButtons, @NonNull LinearLayout llHallmark,
      @NonNull LinearLayout llHallmarkButton, @NonNull LinearLayout llKarat,
      @NonNull LinearLayout llKaratButton, @NonNull LinearLayout llLabour,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout llMaterialDetailHeader,
      @NonNull LinearLayout llPiece, @NonNull LinearLayout llPieceButtons,
      @NonNull LinearLayout llProductDetailsShadow, @NonNull LinearLayout llSelectionCatalogues,
      @NonNull LinearLayout llShowVideo, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llSizeButton, @NonNull LinearLayout llSubProductCheckBox,
      @NonNull LinearLayout llTax, @NonNull LinearLayout llTone,
      @NonNull LinearLayout llToneButton, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTotalAbove, @NonNull LinearLayout llTotalWeight,
      @NonNull LinearLayout matdetails, @NonNull LinearLayout prodetails,
      @NonNull LinearLayout quantityRmkView, @NonNull RelativeLayout rlCertiDropDown,
      @NonNull RelativeLayout rlDiamondColorDropDown, @NonNull RelativeLayout rlDiamondDropDown,
      @NonNull RelativeLayout rlGrossWtDropdown, @NonNull RelativeLayout rlHallmarkDropDown,
      @NonNull RelativeLayout rlKaratDropDown, @NonNull RelativeLayout rlPieceDropDown,
      @NonNull RelativeLayout rlSizeDropDown, @NonNull RelativeLayout rlToneDropDown,
      @NonNull RelativeLayout rvDiamondClarityDropDown, @NonNull TextView selectedCerti,
      @NonNull TextView selectedDiamond, @NonNull TextView selectedDiamondClarity,
      @NonNull TextView selectedDiamondColor, @NonNull TextView selectedGrossWt,
      @NonNull TextView selectedHallmark, @NonNull TextView selectedKarat,
      @NonNull TextView selectedPiece, @NonNull TextView selectedSize,
      @NonNull TextView selectedTone, @NonNull EditText selectedgrosswtedit,
      @NonNull LinearLayout subProductBtnCart, @NonNull LinearLayout subProductBtnUpdate,
      @NonNull LinearLayout subProductBtnWishList, @NonNull LinearLayout subProductBtns,
      @NonNull TextView subProductEtQuantity, @NonNull EditText subProductEtremark,
      @NonNull ImageView subProductImgDec, @NonNull ImageView subProductImgInc,
      @NonNull LinearLayout subProductQuantity, @NonNull LinearLayout subProductRemark,
      @NonNull TextView subProductTvBtnCart, @NonNull TextView subProductTvBtnUpdate,
      @NonNull TextView subProductTvBtnWishlist, @NonNull LinearLayout subproductCheckbox,
      @NonNull LinearLayout taxdetails, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountAbove, @NonNull TextView totalWeight, @NonNull TextView tvAvlQty,
      @NonNull TextView tvCretiLabel, @NonNull TextView tvDiamondClarityLabel,
      @NonNull TextView tvDiamondColorLabel, @NonNull TextView tvDiamondLabel,
      @NonNull TextView tvGrossLabel, @NonNull TextView tvHallmarkLabel,
      @NonNull TextView tvKaratLabel, @NonNull TextView tvNotesDecs,
      @NonNull TextView tvNotesLabel, @NonNull TextView tvPieceLabel,
      @NonNull TextView tvSizeLabel, @NonNull TextView tvToneLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountAbove, @NonNull TextView tvTotalweight,
      @NonNull TextView tvquantityName, @NonNull Button viewDetailsBtn) {
    // rootView and clSubProduct (two lines down) receive the same object, because bind passes the
    // root both as the cast root and as clSubProduct.
    this.rootView = rootView;
    // Stores the nested binding, not the bottom sheet view itself; the raw view is reachable
    // through that binding's own root accessor.
    this.bottomSheet = bottomSheet;
    this.clSubProduct = clSubProduct;
    this.grossWtInfo = grossWtInfo;
    this.headerLabourdetails = headerLabourdetails;
    this.headerMaterialdetails = headerMaterialdetails;
    this.headerProductdetails = headerProductdetails;
    this.headerTaxdetails = headerTaxdetails;
    this.ivBtnCart = ivBtnCart;
    this.ivBtnUpdate = ivBtnUpdate;
    this.ivBtnWishlist = ivBtnWishlist;
    this.ivCertification = ivCertification;
    this.ivClarity = ivClarity;
    this.ivDcolor = ivDcolor;
    this.ivDiamond = ivDiamond;
    this.ivGross = ivGross;
    this.ivHallmark = ivHallmark;
    this.ivKarat = ivKarat;
    this.ivMaterialInfo = ivMaterialInfo;
    this.ivPiece = ivPiece;
    this.ivSize = ivSize;
    this.ivTone = ivTone;
    this.labourdetails = labourdetails;
    this.layoutDetils = layoutDetils;
    this.layoutMain = layoutMain;
    this.lineGrandTotal = lineGrandTotal;
    this.lineTotalWeight = lineTotalWeight;
    this.llCerti = llCerti;
    this.llCertiButton = llCertiButton;
    this.llDiamond = llDiamond;
    this.llDiamondButtons = llDiamondButtons;
    this.llDiamondClarity = llDiamondClarity;
    this.llDiamondClarityButton = llDiamondClarityButton;
    this.llDiamondColor = llDiamondColor;
    this.llDiamondColorButtons = llDiamondColorButtons;
    this.llFullSelection = llFullSelection;
    this.llGrossWt = llGrossWt;
    this.llGrossWtButtons = llGrossWtButtons;
    this.llHallmark = llHallmark;
    this.llHallmarkButton = llHallmarkButton;
    this.llKarat = llKarat;
    this.llKaratButton = llKaratButton;
    this.llLabour = llLabour;
    this.llMaterial = llMaterial;
    this.llMaterialDetailHeader = llMaterialDetailHeader;
    this.llPiece = llPiece;
    this.llPieceButtons = llPieceButtons;
    this.llProductDetailsShadow = llProductDetailsShadow;
    this.llSelectionCatalogues = llSelectionCatalogues;
    this.llShowVideo = llShowVideo;
    this.llSize = llSize;
    this.llSizeButton = llSizeButton;
    this.llSubProductCheckBox = llSubProductCheckBox;
    this.llTax = llTax;
    this.llTone = llTone;
    this.llToneButton = llToneButton;
    this.llTotal = llTotal;
    this.llTotalAbove = llTotalAbove;
    this.llTotalWeight = llTotalWeight;
    this.matdetails = matdetails;
    this.prodetails = prodetails;
    this.quantityRmkView = quantityRmkView;
    this.rlCertiDropDown = rlCertiDropDown;
    this.rlDiamondColorDropDown = rlDiamondColorDropDown;
    this.rlDiamondDropDown = rlDiamondDropDown;
    this.rlGrossWtDropdown = rlGrossWtDropdown;
    this.rlHallmarkDropDown = rlHallmarkDropDown;
    this.rlKaratDropDown = rlKaratDropDown;
    this.rlPieceDropDown = rlPieceDropDown;
    this.rlSizeDropDown = rlSizeDropDown;
    this.rlToneDropDown = rlToneDropDown;
    this.rvDiamondClarityDropDown = rvDiamondClarityDropDown;
    this.selectedCerti = selectedCerti;
    this.selectedDiamond = selectedDiamond;
    this.selectedDiamondClarity = selectedDiamondClarity;
    this.selectedDiamondColor = selectedDiamondColor;
    this.selectedGrossWt = selectedGrossWt;
    this.selectedHallmark = selectedHallmark;
    this.selectedKarat = selectedKarat;
    this.selectedPiece = selectedPiece;
    this.selectedSize = selectedSize;
    this.selectedTone = selectedTone;
    this.selectedgrosswtedit = selectedgrosswtedit;
    this.subProductBtnCart = subProductBtnCart;
    this.subProductBtnUpdate = subProductBtnUpdate;
    this.subProductBtnWishList = subProductBtnWishList;
    this.subProductBtns = subProductBtns;
    this.subProductEtQuantity = subProductEtQuantity;
    this.subProductEtremark = subProductEtremark;
    this.subProductImgDec = subProductImgDec;
    this.subProductImgInc = subProductImgInc;
    this.subProductQuantity = subProductQuantity;
    this.subProductRemark = subProductRemark;
    this.subProductTvBtnCart = subProductTvBtnCart;
    this.subProductTvBtnUpdate = subProductTvBtnUpdate;
    this.subProductTvBtnWishlist = subProductTvBtnWishlist;
    this.subproductCheckbox = subproductCheckbox;
    this.taxdetails = taxdetails;
    this.totalAmount = totalAmount;
    this.totalAmountAbove = totalAmountAbove;
    this.totalWeight = totalWeight;
    this.tvAvlQty = tvAvlQty;
    this.tvCretiLabel = tvCretiLabel;
    this.tvDiamondClarityLabel = tvDiamondClarityLabel;
    this.tvDiamondColorLabel = tvDiamondColorLabel;
    this.tvDiamondLabel = tvDiamondLabel;
    this.tvGrossLabel = tvGrossLabel;
    this.tvHallmarkLabel = tvHallmarkLabel;
    this.tvKaratLabel = tvKaratLabel;
    this.tvNotesDecs = tvNotesDecs;
    this.tvNotesLabel = tvNotesLabel;
    this.tvPieceLabel = tvPieceLabel;
    this.tvSizeLabel = tvSizeLabel;
    this.tvToneLabel = tvToneLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountAbove = tvTotalAmountAbove;
    this.tvTotalweight = tvTotalweight;
    this.tvquantityName = tvquantityName;
    // The last assignment; the constructor sets no listeners, text or visibility, so every view
    // keeps whatever state the layout and any earlier code gave it.
    this.viewDetailsBtn = viewDetailsBtn;
  }

  /**
   * Returns the stored root, which is the view a fragment would hand back as its content; it is
   * the same object each time and never null once bind has returned.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form. Without a
   * parent, LayoutInflater does not build layout params for the root element, so the XML width and
   * height attributes of the root are not applied until a parent later adds the view.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the result is the same as calling inflate on the
   * layout yourself and then bind on its root.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so LayoutInflater returns the layout's own root rather
    // than parent; a non-null parent is still used to create the root's layout params from its XML
    // attributes.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // root is added before binding, so bind sees the view already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root means a layout lacking any required id fails here with the
    // exception from bind, after inflation and any attachment have already happened.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and builds the binding, or throws a
   * NullPointerException naming the first missing id. rootView must be the root of this layout, a
   * CoordinatorLayout, since it is cast and stored as the root.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    // The labeled block lets any failed lookup jump past the return to the error lines after the
    // block with a single break, instead of nesting every later check inside the previous one.
    missingId: {
      // Each step first stores the id it is about to look for, so that on a break the variable
      // names exactly the view that was absent. For example, if header_taxdetails were missing, id
      // would hold R.id.header_taxdetails when the break runs and no later lookup would happen.
      id = R.id.bottomSheet;
      // findViewById checks the view itself and then its descendants and returns the first match,
      // so with duplicate ids the first one met in that search is the one bound.
      View bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind checks the bottom sheet's own required children; if one of those is
      // missing, its exception propagates from here and the lookups below never run.
      SelectionBottomsheetBinding bottomSheetBinding = SelectionBottomsheetBinding.bind(bottomSheet);

      // No lookup is needed for this view because it is the root; the cast is unchecked until
      // runtime and fails with a ClassCastException for another root type.
      CoordinatorLayout clSubProduct = (CoordinatorLayout) rootView;

      // The generic findViewById return is assigned straight to the declared type, so the cast
      // happens on this assignment; a view of the wrong class under the id throws a
      // ClassCastException here rather than breaking to the error path.
      id = R.id.grossWtInfo;
      ImageButton grossWtInfo = rootView.findViewById(id);
      if (grossWtInfo == null) {
        break missingId;
      }

      id = R.id.header_labourdetails;
      TextView headerLabourdetails = rootView.findViewById(id);
      if (headerLabourdetails == null) {
        break missingId;
      }

      id = R.id.header_materialdetails;
      TextView headerMaterialdetails = rootView.findViewById(id);
      if (headerMaterialdetails == null) {
        break missingId;
      }

      id = R.id.header_productdetails;
      TextView headerProductdetails = rootView.findViewById(id);
      if (headerProductdetails == null) {
        break missingId;
      }

      id = R.id.header_taxdetails;
      TextView headerTaxdetails = rootView.findViewById(id);
      if (headerTaxdetails == null) {
        break missingId;
      }

      // From here the pattern repeats unchanged for each remaining id: set id, look up, break on
      // null. Adding a view means adding a step here, a field, a constructor parameter and a
      // matching argument in the final call.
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

      id = R.id.iv_certification;
      ImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_clarity;
      ImageView ivClarity = rootView.findViewById(id);
      if (ivClarity == null) {
        break missingId;
      }

      id = R.id.iv_dcolor;
      ImageView ivDcolor = rootView.findViewById(id);
      if (ivDcolor == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = rootView.findViewById(id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_gross;
      ImageView ivGross = rootView.findViewById(id);
      if (ivGross == null) {
        break missingId;
      }

      id = R.id.iv_hallmark;
      ImageView ivHallmark = rootView.findViewById(id);
      if (ivHallmark == null) {
        break missingId;
      }

      id = R.id.iv_karat;
      ImageView ivKarat = rootView.findViewById(id);
      if (ivKarat == null) {
        break missingId;
      }

      id = R.id.iv_material_info;
      ImageView ivMaterialInfo = rootView.findViewById(id);
      if (ivMaterialInfo == null) {
        break missingId;
      }

      id = R.id.iv_piece;
      ImageView ivPiece = rootView.findViewById(id);
      if (ivPiece == null) {
        break missingId;
      }

      id = R.id.iv_size;
      ImageView ivSize = rootView.findViewById(id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.iv_tone;
      ImageView ivTone = rootView.findViewById(id);
      if (ivTone == null) {
        break missingId;
      }

      // labourdetails, like the other lookups, only requires the view to exist somewhere under the
      // root; the code does not check where in the hierarchy it sits.
      id = R.id.labourdetails;
      LinearLayout labourdetails = rootView.findViewById(id);
      if (labourdetails == null) {
        break missingId;
      }

      id = R.id.layout_detils;
      LinearLayout layoutDetils = rootView.findViewById(id);
      if (layoutDetils == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line_grand_total;
      LinearLayout lineGrandTotal = rootView.findViewById(id);
      if (lineGrandTotal == null) {
        break missingId;
      }

      id = R.id.line_total_weight;
      LinearLayout lineTotalWeight = rootView.findViewById(id);
      if (lineTotalWeight == null) {
        break missingId;
      }

      id = R.id.llCerti;
      LinearLayout llCerti = rootView.findViewById(id);
      if (llCerti == null) {
        break missingId;
      }

      id = R.id.llCertiButton;
      LinearLayout llCertiButton = rootView.findViewById(id);
      if (llCertiButton == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llDiamondButtons;
      LinearLayout llDiamondButtons = rootView.findViewById(id);
      if (llDiamondButtons == null) {
        break missingId;
      }

      id = R.id.llDiamondClarity;
      LinearLayout llDiamondClarity = rootView.findViewById(id);
      if (llDiamondClarity == null) {
        break missingId;
      }

      id = R.id.llDiamondClarityButton;
      LinearLayout llDiamondClarityButton = rootView.findViewById(id);
      if (llDiamondClarityButton == null) {
        break missingId;
      }

      id = R.id.llDiamondColor;
      LinearLayout llDiamondColor = rootView.findViewById(id);
      if (llDiamondColor == null) {
        break missingId;
      }

      id = R.id.llDiamondColorButtons;
      LinearLayout llDiamondColorButtons = rootView.findViewById(id);
      if (llDiamondColorButtons == null) {
        break missingId;
      }

      // The lookup uses R.id.ll_fullSelection; the resource name must match the id in the layout
      // exactly, including case, or this step breaks out as missing.
      id = R.id.ll_fullSelection;
      LinearLayout llFullSelection = rootView.findViewById(id);
      if (llFullSelection == null) {
        break missingId;
      }

      id = R.id.llGrossWt;
      LinearLayout llGrossWt = rootView.findViewById(id);
      if (llGrossWt == null) {
        break missingId;
      }

      id = R.id.llGrossWtButtons;
      LinearLayout llGrossWtButtons = rootView.findViewById(id);
      if (llGrossWtButtons == null) {
        break missingId;
      }

      id = R.id.llHallmark;
      LinearLayout llHallmark = rootView.findViewById(id);
      if (llHallmark == null) {
        break missingId;
      }

      id = R.id.llHallmarkButton;
      LinearLayout llHallmarkButton = rootView.findViewById(id);
      if (llHallmarkButton == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = rootView.findViewById(id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.llKaratButton;
      LinearLayout llKaratButton = rootView.findViewById(id);
      if (llKaratButton == null) {
        break missingId;
      }

      id = R.id.llLabour;
      LinearLayout llLabour = rootView.findViewById(id);
      if (llLabour == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = rootView.findViewById(id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ll_material_detail_header;
      LinearLayout llMaterialDetailHeader = rootView.findViewById(id);
      if (llMaterialDetailHeader == null) {
        break missingId;
      }

      id = R.id.llPiece;
      LinearLayout llPiece = rootView.findViewById(id);
      if (llPiece == null) {
        break missingId;
      }

      id = R.id.llPieceButtons;
      LinearLayout llPieceButtons = rootView.findViewById(id);
      if (llPieceButtons == null) {
        break missingId;
      }

      id = R.id.ll_product_details_shadow;
      LinearLayout llProductDetailsShadow = rootView.findViewById(id);
      if (llProductDetailsShadow == null) {
        break missingId;
      }

      id = R.id.llSelectionCatalogues;
      LinearLayout llSelectionCatalogues = rootView.findViewById(id);
      if (llSelectionCatalogues == null) {
        break missingId;
      }

      id = R.id.llShowVideo;
      LinearLayout llShowVideo = rootView.findViewById(id);
      if (llShowVideo == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llSizeButton;
      LinearLayout llSizeButton = rootView.findViewById(id);
      if (llSizeButton == null) {
        break missingId;
      }

      id = R.id.llSubProductCheckBox;
      LinearLayout llSubProductCheckBox = rootView.findViewById(id);
      if (llSubProductCheckBox == null) {
        break missingId;
      }

      id = R.id.llTax;
      LinearLayout llTax = rootView.findViewById(id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.llTone;
      LinearLayout llTone = rootView.findViewById(id);
      if (llTone == null) {
        break missingId;
      }

      id = R.id.llToneButton;
      LinearLayout llToneButton = rootView.findViewById(id);
      if (llToneButton == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llTotal_above;
      LinearLayout llTotalAbove = rootView.findViewById(id);
      if (llTotalAbove == null) {
        break missingId;
      }

      id = R.id.llTotal_weight;
      LinearLayout llTotalWeight = rootView.findViewById(id);
      if (llTotalWeight == null) {
        break missingId;
      }

      id = R.id.matdetails;
      LinearLayout matdetails = rootView.findViewById(id);
      if (matdetails == null) {
        break missingId;
      }

      id = R.id.prodetails;
      LinearLayout prodetails = rootView.findViewById(id);
      if (prodetails == null) {
        break missingId;
      }

      id = R.id.quantity_rmk_view;
      LinearLayout quantityRmkView = rootView.findViewById(id);
      if (quantityRmkView == null) {
        break missingId;
      }

      // The ten lookups from here to rvDiamondClarityDropDown assign into RelativeLayout
      // variables, so each of those ids must name a RelativeLayout or a subclass of it.
      id = R.id.rlCertiDropDown;
      RelativeLayout rlCertiDropDown = rootView.findViewById(id);
      if (rlCertiDropDown == null) {
        break missingId;
      }

      id = R.id.rlDiamondColorDropDown;
      RelativeLayout rlDiamondColorDropDown = rootView.findViewById(id);
      if (rlDiamondColorDropDown == null) {
        break missingId;
      }

      id = R.id.rlDiamondDropDown;
      RelativeLayout rlDiamondDropDown = rootView.findViewById(id);
      if (rlDiamondDropDown == null) {
        break missingId;
      }

      id = R.id.rlGrossWtDropdown;
      RelativeLayout rlGrossWtDropdown = rootView.findViewById(id);
      if (rlGrossWtDropdown == null) {
        break missingId;
      }

      id = R.id.rlHallmarkDropDown;
      RelativeLayout rlHallmarkDropDown = rootView.findViewById(id);
      if (rlHallmarkDropDown == null) {
        break missingId;
      }

      id = R.id.rlKaratDropDown;
      RelativeLayout rlKaratDropDown = rootView.findViewById(id);
      if (rlKaratDropDown == null) {
        break missingId;
      }

      id = R.id.rlPieceDropDown;
      RelativeLayout rlPieceDropDown = rootView.findViewById(id);
      if (rlPieceDropDown == null) {
        break missingId;
      }

      id = R.id.rlSizeDropDown;
      RelativeLayout rlSizeDropDown = rootView.findViewById(id);
      if (rlSizeDropDown == null) {
        break missingId;
      }

      id = R.id.rlToneDropDown;
      RelativeLayout rlToneDropDown = rootView.findViewById(id);
      if (rlToneDropDown == null) {
        break missingId;
      }

      id = R.id.rvDiamondClarityDropDown;
      RelativeLayout rvDiamondClarityDropDown = rootView.findViewById(id);
      if (rvDiamondClarityDropDown == null) {
        break missingId;
      }

      id = R.id.selectedCerti;
      TextView selectedCerti = rootView.findViewById(id);
      if (selectedCerti == null) {
        break missingId;
      }

      id = R.id.selectedDiamond;
      TextView selectedDiamond = rootView.findViewById(id);
      if (selectedDiamond == null) {
        break missingId;
      }

      id = R.id.selectedDiamondClarity;
      TextView selectedDiamondClarity = rootView.findViewById(id);
      if (selectedDiamondClarity == null) {
        break missingId;
      }

      id = R.id.selectedDiamondColor;
      TextView selectedDiamondColor = rootView.findViewById(id);
      if (selectedDiamondColor == null) {
        break missingId;
      }

      id = R.id.selectedGrossWt;
      TextView selectedGrossWt = rootView.findViewById(id);
      if (selectedGrossWt == null) {
        break missingId;
      }

      id = R.id.selectedHallmark;
      TextView selectedHallmark = rootView.findViewById(id);
      if (selectedHallmark == null) {
        break missingId;
      }

      id = R.id.selectedKarat;
      TextView selectedKarat = rootView.findViewById(id);
      if (selectedKarat == null) {
        break missingId;
      }

      id = R.id.selectedPiece;
      TextView selectedPiece = rootView.findViewById(id);
      if (selectedPiece == null) {
        break missingId;
      }

      id = R.id.selectedSize;
      TextView selectedSize = rootView.findViewById(id);
      if (selectedSize == null) {
        break missingId;
      }

      id = R.id.selectedTone;
      TextView selectedTone = rootView.findViewById(id);
      if (selectedTone == null) {
        break missingId;
      }

      // The result is assigned to EditText, so the view under selectedgrosswtedit must be an
      // EditText or subclass; a plain TextView there throws a ClassCastException on this line.
      id = R.id.selectedgrosswtedit;
      EditText selectedgrosswtedit = rootView.findViewById(id);
      if (selectedgrosswtedit == null) {
        break missingId;
      }

      id = R.id.subProduct_btnCart;
      LinearLayout subProductBtnCart = rootView.findViewById(id);
      if (subProductBtnCart == null) {
        break missingId;
      }

      id = R.id.subProduct_btnUpdate;
      LinearLayout subProductBtnUpdate = rootView.findViewById(id);
      if (subProductBtnUpdate == null) {
        break missingId;
      }

      id = R.id.subProduct_btnWishList;
      LinearLayout subProductBtnWishList = rootView.findViewById(id);
      if (subProductBtnWishList == null) {
        break missingId;
      }

      id = R.id.subProduct_btns;
      LinearLayout subProductBtns = rootView.findViewById(id);
      if (subProductBtns == null) {
        break missingId;
      }

      // Assigned to a TextView, so any TextView subclass, including EditText, is accepted under
      // subProduct_etQuantity.
      id = R.id.subProduct_etQuantity;
      TextView subProductEtQuantity = rootView.findViewById(id);
      if (subProductEtQuantity == null) {
        break missingId;
      }

      id = R.id.subProduct_etremark;
      EditText subProductEtremark = rootView.findViewById(id);
      if (subProductEtremark == null) {
        break missingId;
      }

      id = R.id.subProduct_img_dec;
      ImageView subProductImgDec = rootView.findViewById(id);
      if (subProductImgDec == null) {
        break missingId;
      }

      id = R.id.subProduct_img_inc;
      ImageView subProductImgInc = rootView.findViewById(id);
      if (subProductImgInc == null) {
        break missingId;
      }

      id = R.id.subProduct_quantity;
      LinearLayout subProductQuantity = rootView.findViewById(id);
      if (subProductQuantity == null) {
        break missingId;
      }

      id = R.id.subProduct_remark;
      LinearLayout subProductRemark = rootView.findViewById(id);
      if (subProductRemark == null) {
        break missingId;
      }

      id = R.id.subProduct_tvBtnCart;
      TextView subProductTvBtnCart = rootView.findViewById(id);
      if (subProductTvBtnCart == null) {
        break missingId;
      }

      id = R.id.subProduct_tvBtnUpdate;
      TextView subProductTvBtnUpdate = rootView.findViewById(id);
      if (subProductTvBtnUpdate == null) {
        break missingId;
      }

      id = R.id.subProduct_tvBtnWishlist;
      TextView subProductTvBtnWishlist = rootView.findViewById(id);
      if (subProductTvBtnWishlist == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so the view under subproduct_Checkbox must be a LinearLayout
      // or subclass for this line to succeed.
      id = R.id.subproduct_Checkbox;
      LinearLayout subproductCheckbox = rootView.findViewById(id);
      if (subproductCheckbox == null) {
        break missingId;
      }

      id = R.id.taxdetails;
      LinearLayout taxdetails = rootView.findViewById(id);
      if (taxdetails == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmount_above;
      TextView totalAmountAbove = rootView.findViewById(id);
      if (totalAmountAbove == null) {
        break missingId;
      }

      id = R.id.totalWeight;
      TextView totalWeight = rootView.findViewById(id);
      if (totalWeight == null) {
        break missingId;
      }

      // A view that exists but is hidden or has zero size still counts as found; only a null
      // result from findViewById counts as missing.
      id = R.id.tv_avl_qty;
      TextView tvAvlQty = rootView.findViewById(id);
      if (tvAvlQty == null) {
        break missingId;
      }

      id = R.id.tvCretiLabel;
      TextView tvCretiLabel = rootView.findViewById(id);
      if (tvCretiLabel == null) {
        break missingId;
      }

      id = R.id.tvDiamondClarityLabel;
      TextView tvDiamondClarityLabel = rootView.findViewById(id);
      if (tvDiamondClarityLabel == null) {
        break missingId;
      }

      id = R.id.tvDiamondColorLabel;
      TextView tvDiamondColorLabel = rootView.findViewById(id);
      if (tvDiamondColorLabel == null) {
        break missingId;
      }

      id = R.id.tvDiamondLabel;
      TextView tvDiamondLabel = rootView.findViewById(id);
      if (tvDiamondLabel == null) {
        break missingId;
      }

      id = R.id.tvGrossLabel;
      TextView tvGrossLabel = rootView.findViewById(id);
      if (tvGrossLabel == null) {
        break missingId;
      }

      id = R.id.tvHallmarkLabel;
      TextView tvHallmarkLabel = rootView.findViewById(id);
      if (tvHallmarkLabel == null) {
        break missingId;
      }

      id = R.id.tvKaratLabel;
      TextView tvKaratLabel = rootView.findViewById(id);
      if (tvKaratLabel == null) {
        break missingId;
      }

      id = R.id.tvNotesDecs;
      TextView tvNotesDecs = rootView.findViewById(id);
      if (tvNotesDecs == null) {
        break missingId;
      }

      id = R.id.tvNotesLabel;
      TextView tvNotesLabel = rootView.findViewById(id);
      if (tvNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvPieceLabel;
      TextView tvPieceLabel = rootView.findViewById(id);
      if (tvPieceLabel == null) {
        break missingId;
      }

      id = R.id.tvSizeLabel;
      TextView tvSizeLabel = rootView.findViewById(id);
      if (tvSizeLabel == null) {
        break missingId;
      }

      id = R.id.tvToneLabel;
      TextView tvToneLabel = rootView.findViewById(id);
      if (tvToneLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount_above;
      TextView tvTotalAmountAbove = rootView.findViewById(id);
      if (tvTotalAmountAbove == null) {
        break missingId;
      }

      id = R.id.tvTotalweight;
      TextView tvTotalweight = rootView.findViewById(id);
      if (tvTotalweight == null) {
        break missingId;
      }

      id = R.id.tvquantity_name;
      TextView tvquantityName = rootView.findViewById(id);
      if (tvquantityName == null) {
        break missingId;
      }

      // The final lookup; only when it succeeds has every required view been found and the return
      // below is reached.
      id = R.id.view_details_btn;
      Button viewDetailsBtn = rootView.findViewById(id);
      if (viewDetailsBtn == null) {
        break missingId;
      }

      // Casts rootView again for the private root field and passes the earlier cast value as
      // clSubProduct, so both receive the same object; every later argument follows the
      // constructor's parameter order.
      return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, bottomSheetBinding,
          clSubProduct, grossWtInfo, headerLabourdetails, headerMaterialdetails,
          headerProductdetails, headerTaxdetails, ivBtnCart, ivBtnUpdate, ivBtnWishlist,
          ivCertification, ivClarity, ivDcolor, ivDiamond, ivGross, ivHallmark, ivKarat,
          ivMaterialInfo, ivPiece, ivSize, ivTone, labourdetails, layoutDetils, layoutMain,
          lineGrandTotal, lineTotalWeight, llCerti, llCertiButton, llDiamond, llDiamondButtons,
          llDiamondClarity, llDiamondClarityButton, llDiamondColor, llDiamondColorButtons,
          llFullSelection, llGrossWt, llGrossWtButtons, llHallmark, llHallmarkButton, llKarat,
          llKaratButton, llLabour, llMaterial, llMaterialDetailHeader, llPiece, llPieceButtons,
          llProductDetailsShadow, llSelectionCatalogues, llShowVideo, llSize, llSizeButton,
          llSubProductCheckBox, llTax, llTone, llToneButton, llTotal, llTotalAbove, llTotalWeight,
          matdetails, prodetails, quantityRmkView, rlCertiDropDown, rlDiamondColorDropDown,
          rlDiamondDropDown, rlGrossWtDropdown, rlHallmarkDropDown, rlKaratDropDown,
          rlPieceDropDown, rlSizeDropDown, rlToneDropDown, rvDiamondClarityDropDown, selectedCerti,
          selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedGrossWt,
          selectedHallmark, selectedKarat, selectedPiece, selectedSize, selectedTone,
          selectedgrosswtedit, subProductBtnCart, subProductBtnUpdate, subProductBtnWishList,
          subProductBtns, subProductEtQuantity, subProductEtremark, subProductImgDec,
          subProductImgInc, subProductQuantity, subProductRemark, subProductTvBtnCart,
          subProductTvBtnUpdate, subProductTvBtnWishlist, subproductCheckbox, taxdetails,
          totalAmount, totalAmountAbove, totalWeight, tvAvlQty, tvCretiLabel,
          tvDiamondClarityLabel, tvDiamondColorLabel, tvDiamondLabel, tvGrossLabel, tvHallmarkLabel,
          tvKaratLabel, tvNotesDecs, tvNotesLabel, tvPieceLabel, tvSizeLabel, tvToneLabel,
          tvTotalAmount, tvTotalAmountAbove, tvTotalweight, tvquantityName, viewDetailsBtn);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName gives
    // the full package:type/entry form, for example com.evravan.jewelflowpro:id/header_taxdetails
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id even if later ones are also absent, because the lookups
    // stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
