/*
 * Holds typed references to the children of a scanner screen: search input, back button, code-list
 * container and RecyclerView, menu, toolbar, and a DecoratedBarcodeView camera scanner. Both
 * inflate overloads delegate to bind. bind checks the required views in a fixed order and stops at
 * the first missing one. Four views may be missing without error and then stay null: the
 * design/inventory tab row, both nav buttons and the code-list label. Callers must null-check
 * those @Nullable fields; all others are present. The parent field is the root RelativeLayout
 * itself, not the ViewGroup passed to inflate.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityCartQrcodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText etSearch;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final LinearLayout llCodeList;

  /**
   * May be null, because bind looks it up without a presence check.
   */
  @Nullable
  public final LinearLayout llDesignInventoryTabsScan;

  @NonNull
  public final LinearLayout menu;

  /**
   * Null when the layout has no nav_design_btn; the same holds for navInventoryBtn below.
   */
  @Nullable
  public final Button navDesignBtn;

  @Nullable
  public final Button navInventoryBtn;

  /**
   * Same object as rootView and getRoot(). bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final DecoratedBarcodeView qrScanner;

  @NonNull
  public final RecyclerView rvCodeList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Optional like the nav buttons, so test it for null before use.
   */
  @Nullable
  public final TextView tvCodelist;

  /**
   * Private; only bind calls it, after the required views have been checked.
   */
  private ActivityCartQrcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText etSearch, @NonNull ImageButton imgBackBtn,
      @NonNull LinearLayout llCodeList, @Nullable LinearLayout llDesignInventoryTabsScan,
      @NonNull LinearLayout menu, @Nullable Button navDesignBtn, @Nullable Button navInventoryBtn,
      @NonNull RelativeLayout parent, @NonNull DecoratedBarcodeView qrScanner,
      @NonNull RecyclerView rvCodeList, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarTitle, @Nullable TextView tvCodelist) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBackBtn = imgBackBtn;
    this.llCodeList = llCodeList;
    this.llDesignInventoryTabsScan = llDesignInventoryTabsScan;
    this.menu = menu;
    this.navDesignBtn = navDesignBtn;
    this.navInventoryBtn = navInventoryBtn;
    this.parent = parent;
    this.qrScanner = qrScanner;
    this.rvCodeList = rvCodeList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCodelist = tvCodelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done by addView below,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_cart_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartQrcodeScannerBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    // Optional views may be absent and stay null.
    int id;
    // id is updated only before required lookups, so a break reports the last required ID tried.
    // Optional lookups leave id untouched and never break.
    missingId: {
      id = R.id.et_search;
      MaterialEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      ImageButton imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.ll_code_list;
      LinearLayout llCodeList = rootView.findViewById(id);
      if (llCodeList == null) {
        break missingId;
      }

      // Optional view, looked up by its ID directly without setting id, so its absence cannot
      // trigger the error path.
      LinearLayout llDesignInventoryTabsScan =
          rootView.findViewById(R.id.ll_design_inventory_tabs_scan);

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      Button navDesignBtn = rootView.findViewById(R.id.nav_design_btn);

      Button navInventoryBtn = rootView.findViewById(R.id.nav_inventory_btn);

      // The root doubles as the parent field. This cast throws ClassCastException if the root is
      // not a RelativeLayout, before qr_scanner and the later views are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.qr_scanner;
      DecoratedBarcodeView qrScanner = rootView.findViewById(id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.rv_code_list;
      RecyclerView rvCodeList = rootView.findViewById(id);
      if (rvCodeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      TextView tvCodelist = rootView.findViewById(R.id.tv_codelist);

      // Reached once all nine required views exist; the four optional ones may still be null here.
      return new ActivityCartQrcodeScannerBinding((RelativeLayout) rootView, etSearch, imgBackBtn,
          llCodeList, llDesignInventoryTabsScan, menu, navDesignBtn, navInventoryBtn, parent,
          qrScanner, rvCodeList, toolbar, toolbarTitle, tvCodelist);
    }
    // Converts the last required ID tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
