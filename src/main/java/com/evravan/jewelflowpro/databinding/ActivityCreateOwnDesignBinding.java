/*
 * Wraps the view tree inflated from R.layout.activity_create_own_design and exposes each looked-up
 * child as a typed final field, so activity code can reach views without its own findViewById
 * calls. Callers normally go through one of the inflate methods, which inflate the layout and hand
 * the root to bind; bind may also be called directly on a tree that already exists. bind searches
 * the root for each id in a fixed order, checks every lookup except two for null, and calls the
 * private constructor only when all required views are found. If a required view is absent, the
 * last id tried is turned into its resource name and thrown in a NullPointerException, so a broken
 * layout fails at bind time rather than at first use of a field. The class keeps no state beyond
 * the view references; the views' contents and listeners belong to whoever holds the binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding so it can be handled through getRoot like any other binding. Instances
 * come only from bind, since the constructor is private. Every field is final, so a binding keeps
 * pointing at the same views for its whole life, even if those views are later removed from the
 * tree.
 */
public final class ActivityCreateOwnDesignBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts its argument to
   * RelativeLayout before storing it here, so passing a root of another type throws
   * ClassCastException even when every child id is present.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nullable because bind looks up Broadness_lable without a null check. When the layout lacks
   * that id this field is null, so callers must test it before use. It is a separate field from
   * broadnessLabel, which comes from a different id.
   */
  @Nullable
  public final TextView BroadnessLable;

  @NonNull
  public final LinearLayout GoldPurityValue;

  @NonNull
  public final LinearLayout StoreValue;

  /**
   * Typed FrameLayout. If the view with id bottom_sheet is some other class, the typed lookup in
   * bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Same contract as BroadnessLable: filled from broadness_label without a check and null when
   * that id is absent. Either label field may be null independently of the other.
   */
  @Nullable
  public final TextView broadnessLabel;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnAddRetailer;

  /**
   * btnPair and butPieces are RadioButtons fetched by their own ids. bind does not relate them to
   * pcsOrPair or to each other, so any grouping between them comes from the layout, not from this
   * class.
   */
  @NonNull
  public final RadioButton btnPair;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnShareImages;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioButton butPieces;

  @NonNull
  public final TextView deliveryDateLable;

  @NonNull
  public final EditText etBroadness;

  @NonNull
  public final EditText etDesignNo;

  @NonNull
  public final EditText etEnqName;

  @NonNull
  public final EditText etItemDesc;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrderRefno;

  @NonNull
  public final EditText etPiece;

  @NonNull
  public final EditText etPurity;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etQuantityPp;

  @NonNull
  public final EditText etSeal;

  @NonNull
  public final EditText etSize;

  @NonNull
  public final EditText etStamp;

  @NonNull
  public final EditText etStick;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWeightTotal;

  @NonNull
  public final EditText etWeightWithUnit;

  @NonNull
  public final EditText etrefCode;

  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  @NonNull
  public final TextView itemDescLabel;

  @NonNull
  public final TextView labelRemark;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final LinearLayout llBroadness;

  @NonNull
  public final LinearLayout llDateSelection;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llDesignNo;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llEnamelSelect;

  @NonNull
  public final LinearLayout llEnamelSelectValue;

  @NonNull
  public final LinearLayout llEnquiryName;

  @NonNull
  public final LinearLayout llGoldPurity;

  @NonNull
  public final LinearLayout llItemDesc;

  @NonNull
  public final LinearLayout llItemName;

  @NonNull
  public final LinearLayout llItemNameInput;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llLengthPreference;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOrderRefno;

  @NonNull
  public final LinearLayout llPiece;

  @NonNull
  public final LinearLayout llPrimaryButtons;

  @NonNull
  public final LinearLayout llPurity;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llQuantityPp;

  @NonNull
  public final LinearLayout llQuantityType;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llRhodiumSelect;

  @NonNull
  public final LinearLayout llRhodiumSelectValue;

  @NonNull
  public final LinearLayout llScrewType;

  @NonNull
  public final LinearLayout llSeal;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSizeSelect;

  @NonNull
  public final LinearLayout llStamp;

  @NonNull
  public final LinearLayout llStick;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightTotal;

  @NonNull
  public final LinearLayout llWeightWithUnit;

  @NonNull
  public final LinearLayout llWorkerButtons;

  /**
   * Ids that have no underscores, such as llpcs, tvpcs and tvimagetitle, keep their names
   * unchanged as fields.
   */
  @NonNull
  public final LinearLayout llpcs;

  @NonNull
  public final LinearLayout llrefCode;

  @NonNull
  public final LinearLayout llremark;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView orderRefnoLable;

  /**
   * A SegmentedGroup from the info.hoang8f segmented library rather than a platform widget. The
   * layout must declare that same class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SegmentedGroup pcsOrPair;

  @NonNull
  public final TextView pieceLable;

  @NonNull
  public final TextView purityLabel;

  /**
   * Only located by bind, which attaches no adapter or layout manager. The RecyclerView shows
   * nothing until the owning code sets them.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout screwTypeValue;

  @NonNull
  public final TextView sealLabel;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView tvDateSelection;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvKarat;

  @NonNull
  public final TextView tvLengthPreference;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityPp;

  @NonNull
  public final TextView tvQuantityType;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvStampLabel;

  @NonNull
  public final TextView tvStickLabel;

  @NonNull
  public final TextView tvimagetitle;

  @NonNull
  public final TextView tvpcs;

  @NonNull
  public final TextView tvquantityName;

  @NonNull
  public final TextView wtLable;

  @NonNull
  public final TextView wtLableTotal;

  private ActivityCreateOwnDesignBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView BroadnessLable, @NonNull LinearLayout GoldPurityValue,
      @NonNull LinearLayout StoreValue, @NonNull FrameLayout bottomSheet,
      @Nullable TextView broadnessLabel, @NonNull Button btnAccept, @NonNull Button btnAddRetailer,
      @NonNull RadioButton btnPair, @NonNull Button btnReject, @NonNull Button btnShareImages,
      @NonNull Button btnSubmit, @NonNull RadioButton butPieces, @NonNull TextView deliveryDateLable,
      @NonNull EditText etBroadness, @NonNull EditText etDesignNo, @NonNull EditText etEnqName,
      @NonNull EditText etItemDesc, @NonNull EditText etItemName, @NonNull EditText etLength,
      @NonNull EditText etName, @NonNull EditText etOrderRefno, @NonNull EditText etPiece,
      @NonNull EditText etPurity, @NonNull EditText etQuantity, @NonNull EditText etQuantityPp,
      @NonNull EditText etSeal, @NonNull EditText etSize, @NonNull EditText etStamp,
      @NonNull EditText etStick, @NonNull EditText etWeight, @NonNull EditText etWeightTotal,
      @NonNull EditText etWeightWithUnit, @NonNull EditText etrefCode, @NonNull EditText etremark,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull TextView itemDescLabel,
      @NonNull TextView labelRemark, @NonNull TextView lengthLabel, @NonNull LinearLayout llBroadness,
      @NonNull LinearLayout llDateSelection, @NonNull LinearLayout llDeliveryDate,
      @NonNull LinearLayout llDesignNo, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llEnamelSelect,
      @NonNull LinearLayout llEnamelSelectValue, @NonNull LinearLayout llEnquiryName,
      @NonNull LinearLayout llGoldPurity, @NonNull LinearLayout llItemDesc,
      @NonNull LinearLayout llItemName, @NonNull LinearLayout llItemNameInput,
      @NonNull LinearLayout llKarat, @NonNull LinearLayout llLength,
      @NonNull LinearLayout llLengthPreference, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOrderRefno, @NonNull LinearLayout llPiece,
      @NonNull LinearLayout llPrimaryButtons, @NonNull LinearLayout llPurity,
      @NonNull LinearLayout llQuantity, @NonNull LinearLayout llQuantityPp,
      @NonNull LinearLayout llQuantityType, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llRhodiumSelect, @NonNull LinearLayout llRhodiumSelectValue,
      @NonNull LinearLayout llScrewType, @NonNull LinearLayout llSeal, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llSizeSelect, @NonNull LinearLayout llStamp,
      @NonNull LinearLayout llStick, @NonNull LinearLayout llStore, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWeightTotal, @NonNull LinearLayout llWeightWithUnit,
      @NonNull LinearLayout llWorkerButtons, @NonNull LinearLayout llpcs,
      @NonNull LinearLayout llrefCode, @NonNull LinearLayout llremark,
      @NonNull LinearLayout mainContent, @NonNull TextView nameLabel,
      @NonNull TextView orderRefnoLable, @NonNull SegmentedGroup pcsOrPair,
      @NonNull TextView pieceLable, @NonNull TextView purityLabel, @NonNull RecyclerView rvImages,
      @NonNull LinearLayout screwTypeValue, @NonNull TextView sealLabel,
      @NonNull TextView sizeLabel, @NonNull TextView tvDateSelection,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDiamond, @NonNull TextView tvDistributor,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvItemName, @NonNull TextView tvKarat,
      @NonNull TextView tvLengthPreference, @NonNull TextView tvNote, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityPp, @NonNull TextView tvQuantityType, @NonNull TextView tvRetailer,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvSelectedSize,
      @NonNull TextView tvStampLabel, @NonNull TextView tvStickLabel, @NonNull TextView tvimagetitle,
      @NonNull TextView tvpcs, @NonNull TextView tvquantityName, @NonNull TextView wtLable,
      @NonNull TextView wtLableTotal) {
    // Each assignment stores the reference as given; no view is checked or modified. The fields
    // therefore refer to the live views in the tree, and changes made through them show on screen.
    this.rootView = rootView;
    this.BroadnessLable = BroadnessLable;
    this.GoldPurityValue = GoldPurityValue;
    this.StoreValue = StoreValue;
    this.bottomSheet = bottomSheet;
    this.broadnessLabel = broadnessLabel;
    this.btnAccept = btnAccept;
    this.btnAddRetailer = btnAddRetailer;
    this.btnPair = btnPair;
    this.btnReject = btnReject;
    this.btnShareImages = btnShareImages;
    this.btnSubmit = btnSubmit;
    this.butPieces = butPieces;
    this.deliveryDateLable = deliveryDateLable;
    this.etBroadness = etBroadness;
    this.etDesignNo = etDesignNo;
    this.etEnqName = etEnqName;
    this.etItemDesc = etItemDesc;
    this.etItemName = etItemName;
    this.etLength = etLength;
    this.etName = etName;
    this.etOrderRefno = etOrderRefno;
    this.etPiece = etPiece;
    this.etPurity = etPurity;
    this.etQuantity = etQuantity;
    this.etQuantityPp = etQuantityPp;
    this.etSeal = etSeal;
    this.etSize = etSize;
    this.etStamp = etStamp;
    this.etStick = etStick;
    this.etWeight = etWeight;
    this.etWeightTotal = etWeightTotal;
    this.etWeightWithUnit = etWeightWithUnit;
    this.etrefCode = etrefCode;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.itemDescLabel = itemDescLabel;
    this.labelRemark = labelRemark;
    this.lengthLabel = lengthLabel;
    this.llBroadness = llBroadness;
    this.llDateSelection = llDateSelection;
    this.llDeliveryDate = llDeliveryDate;
    this.llDesignNo = llDesignNo;
    this.llDiamond = llDiamond;
    this.llDistributor = llDistributor;
    this.llEnamelSelect = llEnamelSelect;
    this.llEnamelSelectValue = llEnamelSelectValue;
    this.llEnquiryName = llEnquiryName;
    this.llGoldPurity = llGoldPurity;
    this.llItemDesc = llItemDesc;
    this.llItemName = llItemName;
    this.llItemNameInput = llItemNameInput;
    this.llKarat = llKarat;
    this.llLength = llLength;
    this.llLengthPreference = llLengthPreference;
    this.llName = llName;
    this.llOrderRefno = llOrderRefno;
    this.llPiece = llPiece;
    this.llPrimaryButtons = llPrimaryButtons;
    this.llPurity = llPurity;
    this.llQuantity = llQuantity;
    this.llQuantityPp = llQuantityPp;
    this.llQuantityType = llQuantityType;
    this.llRetailer = llRetailer;
    this.llRhodiumSelect = llRhodiumSelect;
    this.llRhodiumSelectValue = llRhodiumSelectValue;
    this.llScrewType = llScrewType;
    this.llSeal = llSeal;
    this.llSize = llSize;
    this.llSizeSelect = llSizeSelect;
    this.llStamp = llStamp;
    this.llStick = llStick;
    this.llStore = llStore;
    this.llWeight = llWeight;
    this.llWeightTotal = llWeightTotal;
    this.llWeightWithUnit = llWeightWithUnit;
    this.llWorkerButtons = llWorkerButtons;
    this.llpcs = llpcs;
    this.llrefCode = llrefCode;
    this.llremark = llremark;
    this.mainContent = mainContent;
    this.nameLabel = nameLabel;
    this.orderRefnoLable = orderRefnoLable;
    this.pcsOrPair = pcsOrPair;
    this.pieceLable = pieceLable;
    this.purityLabel = purityLabel;
    this.rvImages = rvImages;
    this.screwTypeValue = screwTypeValue;
    this.sealLabel = sealLabel;
    this.sizeLabel = sizeLabel;
    this.tvDateSelection = tvDateSelection;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDiamond = tvDiamond;
    this.tvDistributor = tvDistributor;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvItemName = tvItemName;
    this.tvKarat = tvKarat;
    this.tvLengthPreference = tvLengthPreference;
    this.tvNote = tvNote;
    this.tvQuantity = tvQuantity;
    this.tvQuantityPp = tvQuantityPp;
    this.tvQuantityType = tvQuantityType;
    this.tvRetailer = tvRetailer;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvSelectedSize = tvSelectedSize;
    this.tvStampLabel = tvStampLabel;
    this.tvStickLabel = tvStickLabel;
    this.tvimagetitle = tvimagetitle;
    this.tvpcs = tvpcs;
    this.tvquantityName = tvquantityName;
    this.wtLable = wtLable;
    this.wtLableTotal = wtLableTotal;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete layout without a cast. An activity typically passes this to setContentView after
   * calling inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOwnDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching. With a null parent,
    // the root's XML layout parameters are not resolved against any container, which suits a view
    // that will become an activity's content.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added with parent.addView after inflation. When it is false, parent may be
   * null and is used only to build layout parameters. The returned binding always wraps the
   * layout's own root, never the parent.
   */
  @NonNull
  public static ActivityCreateOwnDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach.
    // LayoutInflater.inflate with attachment returns the parent instead of the new root, and bind
    // needs the root itself.
    View root = inflater.inflate(R.layout.activity_create_own_design, parent, false);
    // Attaching happens after inflation and before bind runs. If bind then throws for a missing
    // view, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a missing required view surfaces as a NullPointerException
    // thrown out of this inflate call.
    return bind(root);
  }

  /**
   * Finds each child by id under rootView, which may be the root of a fresh inflation or a tree
   * already on screen. findViewById checks the view itself and then its descendants, so a matching
   * id anywhere in the tree is accepted. Lookups run in the order written. The first required id
   * that returns null stops the search, so when several views are missing, only the earliest in
   * this order is reported.
   */
  @NonNull
  public static ActivityCreateOwnDesignBinding bind(@NonNull View rootView) {
    // The id of the last required lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed check jump to the one error path below with a single
    // break. Reaching the return at the end of the block means every required lookup succeeded; a
    // break skips that return. The label shares the name missingId with the String declared after
    // the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Resource names map to field names by dropping each underscore and capitalising the letter
      // after it, while the first letter keeps its case: Broadness_lable becomes BroadnessLable.
      // This lookup has no null check, so a missing id leaves a null local that is passed on as
      // is.
      id = R.id.Broadness_lable;
      TextView BroadnessLable = rootView.findViewById(id);

      // First required lookup. The same pattern repeats for every later view: id is set before the
      // search, so that on a null result it still names the view that was not found when control
      // leaves the block.
      id = R.id.GoldPurityValue;
      LinearLayout GoldPurityValue = rootView.findViewById(id);
      if (GoldPurityValue == null) {
        break missingId;
      }

      id = R.id.StoreValue;
      LinearLayout StoreValue = rootView.findViewById(id);
      if (StoreValue == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The other unchecked lookup; like Broadness_lable, its result is passed on even when null.
      id = R.id.broadness_label;
      TextView broadnessLabel = rootView.findViewById(id);

      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_add_retailer;
      Button btnAddRetailer = rootView.findViewById(id);
      if (btnAddRetailer == null) {
        break missingId;
      }

      // findViewById's generic return is cast to the type on the left. If btn_pair resolves to a
      // view that is not a RadioButton, a ClassCastException is thrown here rather than the
      // missing-view error, because the null check detects only absence.
      id = R.id.btn_pair;
      RadioButton btnPair = rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnShareImages;
      Button btnShareImages = rootView.findViewById(id);
      if (btnShareImages == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.but_pieces;
      RadioButton butPieces = rootView.findViewById(id);
      if (butPieces == null) {
        break missingId;
      }

      id = R.id.delivery_date_lable;
      TextView deliveryDateLable = rootView.findViewById(id);
      if (deliveryDateLable == null) {
        break missingId;
      }

      id = R.id.etBroadness;
      EditText etBroadness = rootView.findViewById(id);
      if (etBroadness == null) {
        break missingId;
      }

      id = R.id.etDesignNo;
      EditText etDesignNo = rootView.findViewById(id);
      if (etDesignNo == null) {
        break missingId;
      }

      id = R.id.etEnqName;
      EditText etEnqName = rootView.findViewById(id);
      if (etEnqName == null) {
        break missingId;
      }

      id = R.id.etItemDesc;
      EditText etItemDesc = rootView.findViewById(id);
      if (etItemDesc == null) {
        break missingId;
      }

      id = R.id.etItemName;
      EditText etItemName = rootView.findViewById(id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // etOrder_refno becomes etOrderRefno: the underscore is dropped and the r after it is
      // capitalised.
      id = R.id.etOrder_refno;
      EditText etOrderRefno = rootView.findViewById(id);
      if (etOrderRefno == null) {
        break missingId;
      }

      id = R.id.etPiece;
      EditText etPiece = rootView.findViewById(id);
      if (etPiece == null) {
        break missingId;
      }

      id = R.id.etPurity;
      EditText etPurity = rootView.findViewById(id);
      if (etPurity == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etQuantity_pp;
      EditText etQuantityPp = rootView.findViewById(id);
      if (etQuantityPp == null) {
        break missingId;
      }

      // Worked case: if etSeal is absent, id holds R.id.etSeal at the break. The error path turns
      // it into a package:type/entry name ending in id/etSeal for the message. A layout missing
      // both etSeal and llSeal reports only etSeal, because that lookup comes first.
      id = R.id.etSeal;
      EditText etSeal = rootView.findViewById(id);
      if (etSeal == null) {
        break missingId;
      }

      id = R.id.etSize;
      EditText etSize = rootView.findViewById(id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.etStamp;
      EditText etStamp = rootView.findViewById(id);
      if (etStamp == null) {
        break missingId;
      }

      id = R.id.etStick;
      EditText etStick = rootView.findViewById(id);
      if (etStick == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.etWeightTotal;
      EditText etWeightTotal = rootView.findViewById(id);
      if (etWeightTotal == null) {
        break missingId;
      }

      id = R.id.etWeightWithUnit;
      EditText etWeightWithUnit = rootView.findViewById(id);
      if (etWeightWithUnit == null) {
        break missingId;
      }

      id = R.id.etref_code;
      EditText etrefCode = rootView.findViewById(id);
      if (etrefCode == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = rootView.findViewById(id);
      if (etremark == null) {
        break missingId;
      }

      // imgDec and imgInc are only fetched here. No click handling is set up by the binding; any
      // action on them is wired by the code that holds it.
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

      id = R.id.item_desc_label;
      TextView itemDescLabel = rootView.findViewById(id);
      if (itemDescLabel == null) {
        break missingId;
      }

      id = R.id.label_remark;
      TextView labelRemark = rootView.findViewById(id);
      if (labelRemark == null) {
        break missingId;
      }

      id = R.id.length_label;
      TextView lengthLabel = rootView.findViewById(id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.llBroadness;
      LinearLayout llBroadness = rootView.findViewById(id);
      if (llBroadness == null) {
        break missingId;
      }

      id = R.id.llDateSelection;
      LinearLayout llDateSelection = rootView.findViewById(id);
      if (llDateSelection == null) {
        break missingId;
      }

      id = R.id.llDelivery_date;
      LinearLayout llDeliveryDate = rootView.findViewById(id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.llDesignNo;
      LinearLayout llDesignNo = rootView.findViewById(id);
      if (llDesignNo == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llDistributor;
      LinearLayout llDistributor = rootView.findViewById(id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.llEnamelSelect;
      LinearLayout llEnamelSelect = rootView.findViewById(id);
      if (llEnamelSelect == null) {
        break missingId;
      }

      id = R.id.llEnamelSelectValue;
      LinearLayout llEnamelSelectValue = rootView.findViewById(id);
      if (llEnamelSelectValue == null) {
        break missingId;
      }

      id = R.id.llEnquiryName;
      LinearLayout llEnquiryName = rootView.findViewById(id);
      if (llEnquiryName == null) {
        break missingId;
      }

      id = R.id.llGoldPurity;
      LinearLayout llGoldPurity = rootView.findViewById(id);
      if (llGoldPurity == null) {
        break missingId;
      }

      id = R.id.llItemDesc;
      LinearLayout llItemDesc = rootView.findViewById(id);
      if (llItemDesc == null) {
        break missingId;
      }

      id = R.id.llItemName;
      LinearLayout llItemName = rootView.findViewById(id);
      if (llItemName == null) {
        break missingId;
      }

      id = R.id.llItemNameInput;
      LinearLayout llItemNameInput = rootView.findViewById(id);
      if (llItemNameInput == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = rootView.findViewById(id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.llLength;
      LinearLayout llLength = rootView.findViewById(id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.llLengthPreference;
      LinearLayout llLengthPreference = rootView.findViewById(id);
      if (llLengthPreference == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llOrder_refno;
      LinearLayout llOrderRefno = rootView.findViewById(id);
      if (llOrderRefno == null) {
        break missingId;
      }

      id = R.id.llPiece;
      LinearLayout llPiece = rootView.findViewById(id);
      if (llPiece == null) {
        break missingId;
      }

      // ll_primary_buttons and, further down, ll_worker_buttons are fetched as separate
      // containers. bind changes no visibility, so both are returned exactly as the layout
      // declares them.
      id = R.id.ll_primary_buttons;
      LinearLayout llPrimaryButtons = rootView.findViewById(id);
      if (llPrimaryButtons == null) {
        break missingId;
      }

      id = R.id.llPurity;
      LinearLayout llPurity = rootView.findViewById(id);
      if (llPurity == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = rootView.findViewById(id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.llQuantity_pp;
      LinearLayout llQuantityPp = rootView.findViewById(id);
      if (llQuantityPp == null) {
        break missingId;
      }

      id = R.id.llQuantity_type;
      LinearLayout llQuantityType = rootView.findViewById(id);
      if (llQuantityType == null) {
        break missingId;
      }

      id = R.id.llRetailer;
      LinearLayout llRetailer = rootView.findViewById(id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.llRhodiumSelect;
      LinearLayout llRhodiumSelect = rootView.findViewById(id);
      if (llRhodiumSelect == null) {
        break missingId;
      }

      id = R.id.llRhodiumSelectValue;
      LinearLayout llRhodiumSelectValue = rootView.findViewById(id);
      if (llRhodiumSelectValue == null) {
        break missingId;
      }

      id = R.id.ll_screw_type;
      LinearLayout llScrewType = rootView.findViewById(id);
      if (llScrewType == null) {
        break missingId;
      }

      id = R.id.llSeal;
      LinearLayout llSeal = rootView.findViewById(id);
      if (llSeal == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llSizeSelect;
      LinearLayout llSizeSelect = rootView.findViewById(id);
      if (llSizeSelect == null) {
        break missingId;
      }

      id = R.id.llStamp;
      LinearLayout llStamp = rootView.findViewById(id);
      if (llStamp == null) {
        break missingId;
      }

      id = R.id.llStick;
      LinearLayout llStick = rootView.findViewById(id);
      if (llStick == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llWeightTotal;
      LinearLayout llWeightTotal = rootView.findViewById(id);
      if (llWeightTotal == null) {
        break missingId;
      }

      id = R.id.llWeightWithUnit;
      LinearLayout llWeightWithUnit = rootView.findViewById(id);
      if (llWeightWithUnit == null) {
        break missingId;
      }

      id = R.id.ll_worker_buttons;
      LinearLayout llWorkerButtons = rootView.findViewById(id);
      if (llWorkerButtons == null) {
        break missingId;
      }

      id = R.id.llpcs;
      LinearLayout llpcs = rootView.findViewById(id);
      if (llpcs == null) {
        break missingId;
      }

      // llref_code becomes llrefCode: only the letter after the underscore is capitalised, and the
      // text before it is kept as written.
      id = R.id.llref_code;
      LinearLayout llrefCode = rootView.findViewById(id);
      if (llrefCode == null) {
        break missingId;
      }

      id = R.id.llremark;
      LinearLayout llremark = rootView.findViewById(id);
      if (llremark == null) {
        break missingId;
      }

      // main_content is a child container distinct from rootView. The root itself is never looked
      // up by id; it comes straight from the argument.
      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.order_refno_lable;
      TextView orderRefnoLable = rootView.findViewById(id);
      if (orderRefnoLable == null) {
        break missingId;
      }

      // The typed lookup requires the view declared as pcs_or_pair to be a SegmentedGroup or a
      // subclass of it.
      id = R.id.pcs_or_pair;
      SegmentedGroup pcsOrPair = rootView.findViewById(id);
      if (pcsOrPair == null) {
        break missingId;
      }

      id = R.id.piece_lable;
      TextView pieceLable = rootView.findViewById(id);
      if (pieceLable == null) {
        break missingId;
      }

      id = R.id.purity_label;
      TextView purityLabel = rootView.findViewById(id);
      if (purityLabel == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.screw_type_value;
      LinearLayout screwTypeValue = rootView.findViewById(id);
      if (screwTypeValue == null) {
        break missingId;
      }

      id = R.id.seal_label;
      TextView sealLabel = rootView.findViewById(id);
      if (sealLabel == null) {
        break missingId;
      }

      id = R.id.size_label;
      TextView sizeLabel = rootView.findViewById(id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.tvDateSelection;
      TextView tvDateSelection = rootView.findViewById(id);
      if (tvDateSelection == null) {
        break missingId;
      }

      id = R.id.tvDelivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = rootView.findViewById(id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = rootView.findViewById(id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvKarat;
      TextView tvKarat = rootView.findViewById(id);
      if (tvKarat == null) {
        break missingId;
      }

      id = R.id.tvLengthPreference;
      TextView tvLengthPreference = rootView.findViewById(id);
      if (tvLengthPreference == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantity_pp;
      TextView tvQuantityPp = rootView.findViewById(id);
      if (tvQuantityPp == null) {
        break missingId;
      }

      // The capital Q in tv_Quantity_type passes through the mapping unchanged, giving
      // tvQuantityType.
      id = R.id.tv_Quantity_type;
      TextView tvQuantityType = rootView.findViewById(id);
      if (tvQuantityType == null) {
        break missingId;
      }

      id = R.id.tvRetailer;
      TextView tvRetailer = rootView.findViewById(id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = rootView.findViewById(id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tvSelected_size;
      TextView tvSelectedSize = rootView.findViewById(id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_stamp_label;
      TextView tvStampLabel = rootView.findViewById(id);
      if (tvStampLabel == null) {
        break missingId;
      }

      id = R.id.tv_stick_label;
      TextView tvStickLabel = rootView.findViewById(id);
      if (tvStickLabel == null) {
        break missingId;
      }

      id = R.id.tvimagetitle;
      TextView tvimagetitle = rootView.findViewById(id);
      if (tvimagetitle == null) {
        break missingId;
      }

      id = R.id.tvpcs;
      TextView tvpcs = rootView.findViewById(id);
      if (tvpcs == null) {
        break missingId;
      }

      id = R.id.tvquantity_name;
      TextView tvquantityName = rootView.findViewById(id);
      if (tvquantityName == null) {
        break missingId;
      }

      id = R.id.wt_lable;
      TextView wtLable = rootView.findViewById(id);
      if (wtLable == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, no null checks remain and the constructor call
      // follows.
      id = R.id.wt_lableTotal;
      TextView wtLableTotal = rootView.findViewById(id);
      if (wtLableTotal == null) {
        break missingId;
      }

      // Reached only when every required local is non-null. The cast to RelativeLayout happens
      // here, after all lookups, so a root of the wrong type is detected only when every child id
      // was found. Arguments must follow the constructor's parameter order exactly.
      return new ActivityCreateOwnDesignBinding((RelativeLayout) rootView, BroadnessLable,
          GoldPurityValue, StoreValue, bottomSheet, broadnessLabel, btnAccept, btnAddRetailer,
          btnPair, btnReject, btnShareImages, btnSubmit, butPieces, deliveryDateLable, etBroadness,
          etDesignNo, etEnqName, etItemDesc, etItemName, etLength, etName, etOrderRefno, etPiece,
          etPurity, etQuantity, etQuantityPp, etSeal, etSize, etStamp, etStick, etWeight,
          etWeightTotal, etWeightWithUnit, etrefCode, etremark, imgDec, imgInc, itemDescLabel,
          labelRemark, lengthLabel, llBroadness, llDateSelection, llDeliveryDate, llDesignNo,
          llDiamond, llDistributor, llEnamelSelect, llEnamelSelectValue, llEnquiryName,
          llGoldPurity, llItemDesc, llItemName, llItemNameInput, llKarat, llLength,
          llLengthPreference, llName, llOrderRefno, llPiece, llPrimaryButtons, llPurity,
          llQuantity, llQuantityPp, llQuantityType, llRetailer, llRhodiumSelect,
          llRhodiumSelectValue, llScrewType, llSeal, llSize, llSizeSelect, llStamp, llStick,
          llStore, llWeight, llWeightTotal, llWeightWithUnit, llWorkerButtons, llpcs, llrefCode,
          llremark, mainContent, nameLabel, orderRefnoLable, pcsOrPair, pieceLable, purityLabel,
          rvImages, screwTypeValue, sealLabel, sizeLabel, tvDateSelection, tvDeliveryDate,
          tvDiamond, tvDistributor, tvDistributorLabel, tvItemName, tvKarat, tvLengthPreference,
          tvNote, tvQuantity, tvQuantityPp, tvQuantityType, tvRetailer, tvRetailerLabel,
          tvSelectedSize, tvStampLabel, tvStickLabel, tvimagetitle, tvpcs, tvquantityName,
          wtLable, wtLableTotal);
    }
    // Runs only after a break, so id is the resource id of the view that was not found.
    // getResourceName gives the package:type/entry string. It is resolved only on this failure
    // path, so successful binds skip the resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, an unchecked exception, so callers of bind and inflate
    // need no try block. The message carries the full resource name, which identifies the view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
