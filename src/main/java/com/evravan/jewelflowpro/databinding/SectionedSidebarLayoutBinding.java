/*
 * Gives typed, non-null access to every view in the sectioned sidebar layout, so callers avoid
 * repeated findViewById calls and casts. Construction runs one way: inflate turns
 * R.layout.sectioned_sidebar_layout into a view tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required id under that root in a fixed order and passes the
 * whole set to the private constructor only if every id is found. A missing id stops the lookups
 * at once and surfaces as a NullPointerException naming that id, so no binding ever exists with a
 * null field. After construction the object only holds final references, and callers work through
 * the public fields and getRoot.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Holds one final reference per bound view: 99 public fields of seven widget types, plus the
 * private root. Implementing ViewBinding lets generic code that accepts any binding reach the root
 * through getRoot. The class is final and its constructor private, so bind is the only way to get
 * an instance, and every instance has passed bind's null checks.
 */
public final class SectionedSidebarLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * supplied root to that type. A layout whose top element is another ViewGroup therefore fails
   * with ClassCastException in bind, after all child lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the btn prefix, this field and btnSubmitYourDesign are LinearLayouts, not Buttons.
   * Click handling attaches to the container, and Button-specific methods are not available on
   * these fields.
   */
  @NonNull
  public final LinearLayout btnReferralCode;

  @NonNull
  public final LinearLayout btnSubmitYourDesign;

  /**
   * One of five Button fields, with navDesignBtn, navInventoryBtn, tabCat and tabCol; each is a
   * plain android.widget.Button with no extra behavior added by this class.
   */
  @NonNull
  public final Button drawerFilterBtn;

  /**
   * Typed as TextView although named like a button; bind assigns the lookup result to a TextView
   * local, so a view under this id that is not a TextView fails there with ClassCastException.
   */
  @NonNull
  public final TextView editbtn;

  @NonNull
  public final TextView headerBrowseBy;

  @NonNull
  public final TextView headerFilterBy;

  /**
   * First of 21 ImageView fields named iv…RightArrow; most pair by name with an ll container and a
   * tv label for the same item, but that pairing exists only in the names and this class records
   * nothing about which view sits inside which.
   */
  @NonNull
  public final ImageView iv18ktGoldChainReportRightArrow;

  @NonNull
  public final ImageView iv22ktCastingChainReportRightArrow;

  @NonNull
  public final ImageView iv22ktGoldChainReportRightArrow;

  @NonNull
  public final ImageView ivBulkOrderRightArrow;

  @NonNull
  public final ImageView ivCategoryTreeRightArrow;

  @NonNull
  public final ImageView ivCompanyUpdatesRightArrow;

  @NonNull
  public final ImageView ivDefaultPrefRightArrow;

  @NonNull
  public final ImageView ivDownloadReportRightArrow;

  @NonNull
  public final ImageView ivFeaturedDesignsRightArrow;

  @NonNull
  public final ImageView ivGoldRateRightArrow;

  @NonNull
  public final ImageView ivHelpRightArrow;

  @NonNull
  public final ImageView ivKamOrderRightArrow;

  @NonNull
  public final ImageView ivMyCataloguePdfRightArrow;

  @NonNull
  public final ImageView ivMyCatalogueRightArrow;

  @NonNull
  public final ImageView ivNewProductRightArrow;

  @NonNull
  public final ImageView ivOrderedDesignsRightArrow;

  @NonNull
  public final ImageView ivRecentlySelectedRightArrow;

  @NonNull
  public final ImageView ivReferralCodeRightArrow;

  @NonNull
  public final ImageView ivRetailerRightArrow;

  @NonNull
  public final ImageView ivRunningStyleRightArrow;

  @NonNull
  public final ImageView ivSyodRightArrow;

  /**
   * The ll-prefixed LinearLayout fields start here; their resource ids mix styles, such as
   * R.id.llBulkOrder versus R.id.ll_category_tree, while the field names are all camelCase, so
   * finding a field in the layout resources may need the snake_case form.
   */
  @NonNull
  public final LinearLayout llBulkOrder;

  @NonNull
  public final LinearLayout llCatCol;

  @NonNull
  public final LinearLayout llCategoryTree;

  @NonNull
  public final LinearLayout llCompanyUpdates;

  @NonNull
  public final LinearLayout llDefaultPref;

  @NonNull
  public final LinearLayout llDesignInventoryTabs;

  @NonNull
  public final LinearLayout llDownLoad18ktGoldChainReport;

  @NonNull
  public final LinearLayout llDownLoad22ktCastingChainReport;

  @NonNull
  public final LinearLayout llDownLoad22ktGoldChainReport;

  @NonNull
  public final LinearLayout llDownLoadReport;

  @NonNull
  public final LinearLayout llFeatured;

  @NonNull
  public final LinearLayout llFeaturedDesigns;

  @NonNull
  public final LinearLayout llFilterBy;

  @NonNull
  public final LinearLayout llGoldRates;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llKamOrder;

  @NonNull
  public final LinearLayout llMyCatalogue;

  @NonNull
  public final LinearLayout llMyCataloguePdf;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llNewProduct;

  @NonNull
  public final LinearLayout llOrderedDesigns;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRecentlySelected;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llRunningStyle;

  /**
   * Together with pbSideBarLoader and tvSidebarLoadingLabel this makes up the loading views; bind
   * requires all three whether or not anything is loading, so they must remain in the layout,
   * hidden if needed, rather than being removed.
   */
  @NonNull
  public final LinearLayout llSidebarLoader;

  @NonNull
  public final LinearLayout llSocialLinks;

  @NonNull
  public final LinearLayout llStaticPages;

  /**
   * The only FrameLayout in the binding; because bind demands it, a layout variant without this
   * container makes every bind call throw.
   */
  @NonNull
  public final FrameLayout mainListFrame;

  @NonNull
  public final Button navDesignBtn;

  @NonNull
  public final Button navInventoryBtn;

  @NonNull
  public final ProgressBar pbSideBarLoader;

  /**
   * One of four RecyclerViews, with rvColList, rvSocialLinks and rvStaticPages; the binding sets
   * no adapter on any of them, and a RecyclerView without an adapter displays no items, so the
   * caller must attach one.
   */
  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final RecyclerView rvColList;

  @NonNull
  public final RecyclerView rvSocialLinks;

  @NonNull
  public final RecyclerView rvStaticPages;

  /**
   * tabCat and tabCol are plain Buttons with no selection logic between them here; any
   * selected-state handling is up to the caller.
   */
  @NonNull
  public final Button tabCat;

  @NonNull
  public final Button tabCol;

  /**
   * The tv-prefixed TextView fields run from here to the end, continuing the alphabetical field
   * order that the constructor parameters and bind's lookups also follow.
   */
  @NonNull
  public final TextView tvAccountHeading;

  @NonNull
  public final TextView tvBulkOrder;

  @NonNull
  public final TextView tvCategoryHeading;

  @NonNull
  public final TextView tvCategoryTree;

  @NonNull
  public final TextView tvChatWithUs;

  @NonNull
  public final TextView tvCompanyUpdates;

  @NonNull
  public final TextView tvDefaultPref;

  @NonNull
  public final TextView tvDistributorHeading;

  @NonNull
  public final TextView tvDownload18ktGoldChainReport;

  @NonNull
  public final TextView tvDownload22ktCastingChainReport;

  @NonNull
  public final TextView tvDownload22ktGoldChainReport;

  @NonNull
  public final TextView tvDownloadReport;

  @NonNull
  public final TextView tvFeaturedDesigns;

  @NonNull
  public final TextView tvGoldRate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvKamOrder;

  @NonNull
  public final TextView tvManageHeading;

  @NonNull
  public final TextView tvMyCatalogue;

  @NonNull
  public final TextView tvMyCatalogueHeading;

  @NonNull
  public final TextView tvMyCataloguePdf;

  @NonNull
  public final TextView tvNewProduct;

  @NonNull
  public final TextView tvOrderedDesigns;

  @NonNull
  public final TextView tvOtherHeading;

  @NonNull
  public final TextView tvRecentlySelected;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRunningStyle;

  @NonNull
  public final TextView tvSidebarLoadingLabel;

  @NonNull
  public final TextView tvSingUp;

  @NonNull
  public final TextView tvSocialLinksHeading;

  @NonNull
  public final TextView tvStaticPageHeading;

  @NonNull
  public final TextView tvSubmitYourDesign;

  /**
   * Last field and last lookup in bind, so if several ids are absent, this one is reported only
   * when every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView tvUserName;

  private SectionedSidebarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnReferralCode, @NonNull LinearLayout btnSubmitYourDesign,
      @NonNull Button drawerFilterBtn, @NonNull TextView editbtn,
      @NonNull TextView headerBrowseBy, @NonNull TextView headerFilterBy,
      @NonNull ImageView iv18ktGoldChainReportRightArrow,
      @NonNull ImageView iv22ktCastingChainReportRightArrow,
      @NonNull ImageView iv22ktGoldChainReportRightArrow, @NonNull ImageView ivBulkOrderRightArrow,
      @NonNull ImageView ivCategoryTreeRightArrow, @NonNull ImageView ivCompanyUpdatesRightArrow,
      @NonNull ImageView ivDefaultPrefRightArrow, @NonNull ImageView ivDownloadReportRightArrow,
      @NonNull ImageView ivFeaturedDesignsRightArrow, @NonNull ImageView ivGoldRateRightArrow,
      @NonNull ImageView ivHelpRightArrow, @NonNull ImageView ivKamOrderRightArrow,
      @NonNull ImageView ivMyCataloguePdfRightArrow,
      @NonNull ImageView ivMyCatalogueRightArrow, @NonNull ImageView ivNewProductRightArrow,
      @NonNull ImageView ivOrderedDesignsRightArrow,
      @NonNull ImageView ivRecentlySelectedRightArrow,
      @NonNull ImageView ivReferralCodeRightArrow, @NonNull ImageView ivRetailerRightArrow,
      @NonNull ImageView ivRunningStyleRightArrow, @NonNull ImageView ivSyodRightArrow,
      @NonNull LinearLayout llBulkOrder, @NonNull LinearLayout llCatCol,
      @NonNull LinearLayout llCategoryTree, @NonNull LinearLayout llCompanyUpdates,
      @NonNull LinearLayout llDefaultPref, @NonNull LinearLayout llDesignInventoryTabs,
      @NonNull LinearLayout llDownLoad18ktGoldChainReport,
      @NonNull LinearLayout llDownLoad22ktCastingChainReport,
      @NonNull LinearLayout llDownLoad22ktGoldChainReport,
      @NonNull LinearLayout llDownLoadReport, @NonNull LinearLayout llFeatured,
      @NonNull LinearLayout llFeaturedDesigns, @NonNull LinearLayout llFilterBy,
      @NonNull LinearLayout llGoldRates, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llKamOrder, @NonNull LinearLayout llMyCatalogue,
      @NonNull LinearLayout llMyCataloguePdf, @NonNull LinearLayout llNavigation,
      @NonNull LinearLayout llNewProduct, @NonNull LinearLayout llOrderedDesigns,
      @NonNull LinearLayout llOthers, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llRecentlySelected, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llRunningStyle, @NonNull LinearLayout llSidebarLoader,
      @NonNull LinearLayout llSocialLinks, @NonNull LinearLayout llStaticPages,
      @NonNull FrameLayout mainListFrame, @NonNull Button navDesignBtn,
      @NonNull Button navInventoryBtn, @NonNull ProgressBar pbSideBarLoader,
      @NonNull RecyclerView rvCatList, @NonNull RecyclerView rvColList,
      @NonNull RecyclerView rvSocialLinks, @NonNull RecyclerView rvStaticPages,
      @NonNull Button tabCat, @NonNull Button tabCol, @NonNull TextView tvAccountHeading,
      @NonNull TextView tvBulkOrder, @NonNull TextView tvCategoryHeading,
      @NonNull TextView tvCategoryTree, @NonNull TextView tvChatWithUs,
      @NonNull TextView tvCompanyUpdates, @NonNull TextView tvDefaultPref,
      @NonNull TextView tvDistributorHeading,
      @NonNull TextView tvDownload18ktGoldChainReport,
      @NonNull TextView tvDownload22ktCastingChainReport,
      @NonNull TextView tvDownload22ktGoldChainReport, @NonNull TextView tvDownloadReport,
      @NonNull TextView tvFeaturedDesigns, @NonNull TextView tvGoldRate, @NonNull TextView tvHelp,
      @NonNull TextView tvKamOrder, @NonNull TextView tvManageHeading,
      @NonNull TextView tvMyCatalogue, @NonNull TextView tvMyCatalogueHeading,
      @NonNull TextView tvMyCataloguePdf, @NonNull TextView tvNewProduct,
      @NonNull TextView tvOrderedDesigns, @NonNull TextView tvOtherHeading,
      @NonNull TextView tvRecentlySelected, @NonNull TextView tvReferralCode,
      @NonNull TextView tvRetailer, @NonNull TextView tvRunningStyle,
      @NonNull TextView tvSidebarLoadingLabel, @NonNull TextView tvSingUp,
      @NonNull TextView tvSocialLinksHeading, @NonNull TextView tvStaticPageHeading,
      @NonNull TextView tvSubmitYourDesign, @NonNull TextView tvUserName) {
    // Plain assignments with no checks; each final field is written once here. The binding's
    // references never change after construction, although the views they point to remain mutable.
    this.rootView = rootView;
    this.btnReferralCode = btnReferralCode;
    this.btnSubmitYourDesign = btnSubmitYourDesign;
    this.drawerFilterBtn = drawerFilterBtn;
    this.editbtn = editbtn;
    this.headerBrowseBy = headerBrowseBy;
    this.headerFilterBy = headerFilterBy;
    this.iv18ktGoldChainReportRightArrow = iv18ktGoldChainReportRightArrow;
    this.iv22ktCastingChainReportRightArrow = iv22ktCastingChainReportRightArrow;
    this.iv22ktGoldChainReportRightArrow = iv22ktGoldChainReportRightArrow;
    this.ivBulkOrderRightArrow = ivBulkOrderRightArrow;
    this.ivCategoryTreeRightArrow = ivCategoryTreeRightArrow;
    this.ivCompanyUpdatesRightArrow = ivCompanyUpdatesRightArrow;
    this.ivDefaultPrefRightArrow = ivDefaultPrefRightArrow;
    this.ivDownloadReportRightArrow = ivDownloadReportRightArrow;
    this.ivFeaturedDesignsRightArrow = ivFeaturedDesignsRightArrow;
    this.ivGoldRateRightArrow = ivGoldRateRightArrow;
    this.ivHelpRightArrow = ivHelpRightArrow;
    this.ivKamOrderRightArrow = ivKamOrderRightArrow;
    this.ivMyCataloguePdfRightArrow = ivMyCataloguePdfRightArrow;
    this.ivMyCatalogueRightArrow = ivMyCatalogueRightArrow;
    this.ivNewProductRightArrow = ivNewProductRightArrow;
    this.ivOrderedDesignsRightArrow = ivOrderedDesignsRightArrow;
    this.ivRecentlySelectedRightArrow = ivRecentlySelectedRightArrow;
    this.ivReferralCodeRightArrow = ivReferralCodeRightArrow;
    this.ivRetailerRightArrow = ivRetailerRightArrow;
    this.ivRunningStyleRightArrow = ivRunningStyleRightArrow;
    this.ivSyodRightArrow = ivSyodRightArrow;
    this.llBulkOrder = llBulkOrder;
    this.llCatCol = llCatCol;
    this.llCategoryTree = llCategoryTree;
    this.llCompanyUpdates = llCompanyUpdates;
    this.llDefaultPref = llDefaultPref;
    this.llDesignInventoryTabs = llDesignInventoryTabs;
    this.llDownLoad18ktGoldChainReport = llDownLoad18ktGoldChainReport;
    this.llDownLoad22ktCastingChainReport = llDownLoad22ktCastingChainReport;
    this.llDownLoad22ktGoldChainReport = llDownLoad22ktGoldChainReport;
    this.llDownLoadReport = llDownLoadReport;
    this.llFeatured = llFeatured;
    this.llFeaturedDesigns = llFeaturedDesigns;
    this.llFilterBy = llFilterBy;
    this.llGoldRates = llGoldRates;
    this.llHelp = llHelp;
    this.llKamOrder = llKamOrder;
    this.llMyCatalogue = llMyCatalogue;
    this.llMyCataloguePdf = llMyCataloguePdf;
    this.llNavigation = llNavigation;
    this.llNewProduct = llNewProduct;
    this.llOrderedDesigns = llOrderedDesigns;
    this.llOthers = llOthers;
    this.llProfile = llProfile;
    this.llRecentlySelected = llRecentlySelected;
    this.llRetailer = llRetailer;
    this.llRunningStyle = llRunningStyle;
    this.llSidebarLoader = llSidebarLoader;
    this.llSocialLinks = llSocialLinks;
    this.llStaticPages = llStaticPages;
    this.mainListFrame = mainListFrame;
    this.navDesignBtn = navDesignBtn;
    this.navInventoryBtn = navInventoryBtn;
    this.pbSideBarLoader = pbSideBarLoader;
    this.rvCatList = rvCatList;
    this.rvColList = rvColList;
    this.rvSocialLinks = rvSocialLinks;
    this.rvStaticPages = rvStaticPages;
    this.tabCat = tabCat;
    this.tabCol = tabCol;
    this.tvAccountHeading = tvAccountHeading;
    this.tvBulkOrder = tvBulkOrder;
    this.tvCategoryHeading = tvCategoryHeading;
    this.tvCategoryTree = tvCategoryTree;
    this.tvChatWithUs = tvChatWithUs;
    this.tvCompanyUpdates = tvCompanyUpdates;
    this.tvDefaultPref = tvDefaultPref;
    this.tvDistributorHeading = tvDistributorHeading;
    this.tvDownload18ktGoldChainReport = tvDownload18ktGoldChainReport;
    this.tvDownload22ktCastingChainReport = tvDownload22ktCastingChainReport;
    this.tvDownload22ktGoldChainReport = tvDownload22ktGoldChainReport;
    this.tvDownloadReport = tvDownloadReport;
    this.tvFeaturedDesigns = tvFeaturedDesigns;
    this.tvGoldRate = tvGoldRate;
    this.tvHelp = tvHelp;
    this.tvKamOrder = tvKamOrder;
    this.tvManageHeading = tvManageHeading;
    this.tvMyCatalogue = tvMyCatalogue;
    this.tvMyCatalogueHeading = tvMyCatalogueHeading;
    this.tvMyCataloguePdf = tvMyCataloguePdf;
    this.tvNewProduct = tvNewProduct;
    this.tvOrderedDesigns = tvOrderedDesigns;
    this.tvOtherHeading = tvOtherHeading;
    this.tvRecentlySelected = tvRecentlySelected;
    this.tvReferralCode = tvReferralCode;
    this.tvRetailer = tvRetailer;
    this.tvRunningStyle = tvRunningStyle;
    this.tvSidebarLoadingLabel = tvSidebarLoadingLabel;
    this.tvSingUp = tvSingUp;
    this.tvSocialLinksHeading = tvSocialLinksHeading;
    this.tvStaticPageHeading = tvStaticPageHeading;
    this.tvSubmitYourDesign = tvSubmitYourDesign;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same RelativeLayout on every call. The return type is narrowed from ViewBinding's
   * View so callers get a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. The root's layout_
   * attributes get no parent to turn into layout params, so the caller must add the root to a
   * hierarchy itself.
   */
  @NonNull
  public static SectionedSidebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the code calls parent.addView directly; with a null parent and true, that call throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static SectionedSidebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested. The inflater then uses parent only to
    // build layout params for the root, and the explicit addView below does the attaching. As a
    // result inflate returns the layout's own root rather than the parent, and bind needs that
    // root both for the RelativeLayout cast and as the starting point of its lookups.
    View root = inflater.inflate(R.layout.sectioned_sidebar_layout, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates every lookup to bind, so inflate and bind fail in the same way on an incomplete
    // layout.
    return bind(root);
  }

  /**
   * Can also be called on a root that was inflated elsewhere. findViewById searches rootView and
   * its descendants, so each id only has to occur somewhere in that tree; if an id occurs more
   * than once, findViewById returns the first match in its traversal.
   */
  @NonNull
  public static SectionedSidebarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw below, with id still holding the resource id that failed. The block cannot complete
    // normally because it ends in a return, so reaching the code after it always means a view was
    // missing.
    missingId: {
      // id is reassigned before each lookup so that, at the moment of a break, it names exactly
      // the absent view. For example, if both R.id.editbtn and R.id.tv_user_name are absent, the
      // checks stop at editbtn, the fourth lookup. id then holds R.id.editbtn and the exception
      // names only that view; tv_user_name is reported only once editbtn is present.
      id = R.id.btnReferralCode;
      // findViewById is generic, so assigning the result to a LinearLayout local inserts a cast. A
      // view that exists under this id but has an unrelated type throws ClassCastException here
      // instead of taking the missing-id path.
      LinearLayout btnReferralCode = rootView.findViewById(id);
      // A null result means no view in the tree carries this id; breaking out at once skips every
      // remaining lookup.
      if (btnReferralCode == null) {
        break missingId;
      }

      id = R.id.btnSubmitYourDesign;
      LinearLayout btnSubmitYourDesign = rootView.findViewById(id);
      if (btnSubmitYourDesign == null) {
        break missingId;
      }

      // Field names are camelCase forms of the resource names: R.id.drawer_filter_btn becomes
      // drawerFilterBtn, with each underscore removed and the next letter capitalised.
      id = R.id.drawer_filter_btn;
      Button drawerFilterBtn = rootView.findViewById(id);
      if (drawerFilterBtn == null) {
        break missingId;
      }

      id = R.id.editbtn;
      TextView editbtn = rootView.findViewById(id);
      if (editbtn == null) {
        break missingId;
      }

      id = R.id.header_browse_by;
      TextView headerBrowseBy = rootView.findViewById(id);
      if (headerBrowseBy == null) {
        break missingId;
      }

      id = R.id.header_filter_by;
      TextView headerFilterBy = rootView.findViewById(id);
      if (headerFilterBy == null) {
        break missingId;
      }

      // Digits survive the name conversion unchanged: R.id.iv_18kt_gold_chain_report_right_arrow
      // maps to iv18ktGoldChainReportRightArrow.
      id = R.id.iv_18kt_gold_chain_report_right_arrow;
      ImageView iv18ktGoldChainReportRightArrow = rootView.findViewById(id);
      if (iv18ktGoldChainReportRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_22kt_casting_chain_report_right_arrow;
      ImageView iv22ktCastingChainReportRightArrow = rootView.findViewById(id);
      if (iv22ktCastingChainReportRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_22kt_gold_chain_report_right_arrow;
      ImageView iv22ktGoldChainReportRightArrow = rootView.findViewById(id);
      if (iv22ktGoldChainReportRightArrow == null) {
        break missingId;
      }

      // Capitals already inside an id segment are kept: R.id.iv_BulkOrder_right_arrow becomes
      // ivBulkOrderRightArrow.
      id = R.id.iv_BulkOrder_right_arrow;
      ImageView ivBulkOrderRightArrow = rootView.findViewById(id);
      if (ivBulkOrderRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_category_tree_right_arrow;
      ImageView ivCategoryTreeRightArrow = rootView.findViewById(id);
      if (ivCategoryTreeRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_company_updates_right_arrow;
      ImageView ivCompanyUpdatesRightArrow = rootView.findViewById(id);
      if (ivCompanyUpdatesRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_default_pref_right_arrow;
      ImageView ivDefaultPrefRightArrow = rootView.findViewById(id);
      if (ivDefaultPrefRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_download_report_right_arrow;
      ImageView ivDownloadReportRightArrow = rootView.findViewById(id);
      if (ivDownloadReportRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_featured_designs_right_arrow;
      ImageView ivFeaturedDesignsRightArrow = rootView.findViewById(id);
      if (ivFeaturedDesignsRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_gold_rate_right_arrow;
      ImageView ivGoldRateRightArrow = rootView.findViewById(id);
      if (ivGoldRateRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_help_right_arrow;
      ImageView ivHelpRightArrow = rootView.findViewById(id);
      if (ivHelpRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_KamOrder_right_arrow;
      ImageView ivKamOrderRightArrow = rootView.findViewById(id);
      if (ivKamOrderRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_my_catalogue_pdf_right_arrow;
      ImageView ivMyCataloguePdfRightArrow = rootView.findViewById(id);
      if (ivMyCataloguePdfRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_my_catalogue_right_arrow;
      ImageView ivMyCatalogueRightArrow = rootView.findViewById(id);
      if (ivMyCatalogueRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_new_product_right_arrow;
      ImageView ivNewProductRightArrow = rootView.findViewById(id);
      if (ivNewProductRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_ordered_designs_right_arrow;
      ImageView ivOrderedDesignsRightArrow = rootView.findViewById(id);
      if (ivOrderedDesignsRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_recently_selected_right_arrow;
      ImageView ivRecentlySelectedRightArrow = rootView.findViewById(id);
      if (ivRecentlySelectedRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_referral_code_right_arrow;
      ImageView ivReferralCodeRightArrow = rootView.findViewById(id);
      if (ivReferralCodeRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_retailer_right_arrow;
      ImageView ivRetailerRightArrow = rootView.findViewById(id);
      if (ivRetailerRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_running_style_right_arrow;
      ImageView ivRunningStyleRightArrow = rootView.findViewById(id);
      if (ivRunningStyleRightArrow == null) {
        break missingId;
      }

      // Last ImageView lookup; the lookups that follow move on to the ll containers, still in
      // alphabetical order of field name.
      id = R.id.iv_syod_right_arrow;
      ImageView ivSyodRightArrow = rootView.findViewById(id);
      if (ivSyodRightArrow == null) {
        break missingId;
      }

      id = R.id.llBulkOrder;
      LinearLayout llBulkOrder = rootView.findViewById(id);
      if (llBulkOrder == null) {
        break missingId;
      }

      id = R.id.ll_cat_col;
      LinearLayout llCatCol = rootView.findViewById(id);
      if (llCatCol == null) {
        break missingId;
      }

      id = R.id.ll_category_tree;
      LinearLayout llCategoryTree = rootView.findViewById(id);
      if (llCategoryTree == null) {
        break missingId;
      }

      id = R.id.ll_company_updates;
      LinearLayout llCompanyUpdates = rootView.findViewById(id);
      if (llCompanyUpdates == null) {
        break missingId;
      }

      id = R.id.ll_default_pref;
      LinearLayout llDefaultPref = rootView.findViewById(id);
      if (llDefaultPref == null) {
        break missingId;
      }

      id = R.id.ll_design_inventory_tabs;
      LinearLayout llDesignInventoryTabs = rootView.findViewById(id);
      if (llDesignInventoryTabs == null) {
        break missingId;
      }

      // The capital L in downLoad carries into llDownLoad18ktGoldChainReport, while the matching
      // label field is tvDownload18ktGoldChainReport with a lowercase l, so each field must be
      // spelled exactly as declared.
      id = R.id.ll_downLoad_18kt_gold_chain_report;
      LinearLayout llDownLoad18ktGoldChainReport = rootView.findViewById(id);
      if (llDownLoad18ktGoldChainReport == null) {
        break missingId;
      }

      id = R.id.ll_downLoad_22kt_casting_chain_report;
      LinearLayout llDownLoad22ktCastingChainReport = rootView.findViewById(id);
      if (llDownLoad22ktCastingChainReport == null) {
        break missingId;
      }

      id = R.id.ll_downLoad_22kt_gold_chain_report;
      LinearLayout llDownLoad22ktGoldChainReport = rootView.findViewById(id);
      if (llDownLoad22ktGoldChainReport == null) {
        break missingId;
      }

      id = R.id.ll_downLoad_report;
      LinearLayout llDownLoadReport = rootView.findViewById(id);
      if (llDownLoadReport == null) {
        break missingId;
      }

      id = R.id.ll_featured;
      LinearLayout llFeatured = rootView.findViewById(id);
      if (llFeatured == null) {
        break missingId;
      }

      id = R.id.ll_featured_designs;
      LinearLayout llFeaturedDesigns = rootView.findViewById(id);
      if (llFeaturedDesigns == null) {
        break missingId;
      }

      // R.id.llFilterBy is already camelCase, so the field name equals the id name; ids written
      // this way and ids with underscores are looked up the same way.
      id = R.id.llFilterBy;
      LinearLayout llFilterBy = rootView.findViewById(id);
      if (llFilterBy == null) {
        break missingId;
      }

      id = R.id.ll_gold_rates;
      LinearLayout llGoldRates = rootView.findViewById(id);
      if (llGoldRates == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llKamOrder;
      LinearLayout llKamOrder = rootView.findViewById(id);
      if (llKamOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_catalogue;
      LinearLayout llMyCatalogue = rootView.findViewById(id);
      if (llMyCatalogue == null) {
        break missingId;
      }

      id = R.id.ll_my_catalogue_pdf;
      LinearLayout llMyCataloguePdf = rootView.findViewById(id);
      if (llMyCataloguePdf == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = rootView.findViewById(id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.ll_new_product;
      LinearLayout llNewProduct = rootView.findViewById(id);
      if (llNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_ordered_designs;
      LinearLayout llOrderedDesigns = rootView.findViewById(id);
      if (llOrderedDesigns == null) {
        break missingId;
      }

      id = R.id.llOthers;
      LinearLayout llOthers = rootView.findViewById(id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_recently_selected;
      LinearLayout llRecentlySelected = rootView.findViewById(id);
      if (llRecentlySelected == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = rootView.findViewById(id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.ll_running_style;
      LinearLayout llRunningStyle = rootView.findViewById(id);
      if (llRunningStyle == null) {
        break missingId;
      }

      id = R.id.ll_sidebar_loader;
      LinearLayout llSidebarLoader = rootView.findViewById(id);
      if (llSidebarLoader == null) {
        break missingId;
      }

      id = R.id.ll_social_links;
      LinearLayout llSocialLinks = rootView.findViewById(id);
      if (llSocialLinks == null) {
        break missingId;
      }

      id = R.id.ll_static_pages;
      LinearLayout llStaticPages = rootView.findViewById(id);
      if (llStaticPages == null) {
        break missingId;
      }

      // Checked only after every ll container, so a layout missing this frame and also an earlier
      // view reports the earlier one.
      id = R.id.mainListFrame;
      FrameLayout mainListFrame = rootView.findViewById(id);
      if (mainListFrame == null) {
        break missingId;
      }

      id = R.id.nav_design_btn;
      Button navDesignBtn = rootView.findViewById(id);
      if (navDesignBtn == null) {
        break missingId;
      }

      id = R.id.nav_inventory_btn;
      Button navInventoryBtn = rootView.findViewById(id);
      if (navInventoryBtn == null) {
        break missingId;
      }

      id = R.id.pb_sideBar_loader;
      ProgressBar pbSideBarLoader = rootView.findViewById(id);
      if (pbSideBarLoader == null) {
        break missingId;
      }

      // These lookups only confirm that the RecyclerViews exist; nothing about their contents is
      // set up here.
      id = R.id.rv_cat_list;
      RecyclerView rvCatList = rootView.findViewById(id);
      if (rvCatList == null) {
        break missingId;
      }

      id = R.id.rv_col_list;
      RecyclerView rvColList = rootView.findViewById(id);
      if (rvColList == null) {
        break missingId;
      }

      id = R.id.rv_social_links;
      RecyclerView rvSocialLinks = rootView.findViewById(id);
      if (rvSocialLinks == null) {
        break missingId;
      }

      id = R.id.rv_static_pages;
      RecyclerView rvStaticPages = rootView.findViewById(id);
      if (rvStaticPages == null) {
        break missingId;
      }

      id = R.id.tab_cat;
      Button tabCat = rootView.findViewById(id);
      if (tabCat == null) {
        break missingId;
      }

      id = R.id.tab_col;
      Button tabCol = rootView.findViewById(id);
      if (tabCol == null) {
        break missingId;
      }

      id = R.id.tv_account_heading;
      TextView tvAccountHeading = rootView.findViewById(id);
      if (tvAccountHeading == null) {
        break missingId;
      }

      id = R.id.tvBulkOrder;
      TextView tvBulkOrder = rootView.findViewById(id);
      if (tvBulkOrder == null) {
        break missingId;
      }

      id = R.id.tv_category_heading;
      TextView tvCategoryHeading = rootView.findViewById(id);
      if (tvCategoryHeading == null) {
        break missingId;
      }

      id = R.id.tv_category_tree;
      TextView tvCategoryTree = rootView.findViewById(id);
      if (tvCategoryTree == null) {
        break missingId;
      }

      id = R.id.tv_chat_with_us;
      TextView tvChatWithUs = rootView.findViewById(id);
      if (tvChatWithUs == null) {
        break missingId;
      }

      id = R.id.tv_company_updates;
      TextView tvCompanyUpdates = rootView.findViewById(id);
      if (tvCompanyUpdates == null) {
        break missingId;
      }

      id = R.id.tv_default_pref;
      TextView tvDefaultPref = rootView.findViewById(id);
      if (tvDefaultPref == null) {
        break missingId;
      }

      id = R.id.tv_distributor_heading;
      TextView tvDistributorHeading = rootView.findViewById(id);
      if (tvDistributorHeading == null) {
        break missingId;
      }

      id = R.id.tv_download_18kt_gold_chain_report;
      TextView tvDownload18ktGoldChainReport = rootView.findViewById(id);
      if (tvDownload18ktGoldChainReport == null) {
        break missingId;
      }

      id = R.id.tv_download_22kt_casting_chain_report;
      TextView tvDownload22ktCastingChainReport = rootView.findViewById(id);
      if (tvDownload22ktCastingChainReport == null) {
        break missingId;
      }

      id = R.id.tv_download_22kt_gold_chain_report;
      TextView tvDownload22ktGoldChainReport = rootView.findViewById(id);
      if (tvDownload22ktGoldChainReport == null) {
        break missingId;
      }

      id = R.id.tv_download_report;
      TextView tvDownloadReport = rootView.findViewById(id);
      if (tvDownloadReport == null) {
        break missingId;
      }

      id = R.id.tv_featured_designs;
      TextView tvFeaturedDesigns = rootView.findViewById(id);
      if (tvFeaturedDesigns == null) {
        break missingId;
      }

      // The capital R in R.id.tv_gold_Rate still yields tvGoldRate, while the container for the
      // same item is llGoldRates, plural, so the names are not a simple prefix swap.
      id = R.id.tv_gold_Rate;
      TextView tvGoldRate = rootView.findViewById(id);
      if (tvGoldRate == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvKamOrder;
      TextView tvKamOrder = rootView.findViewById(id);
      if (tvKamOrder == null) {
        break missingId;
      }

      id = R.id.tv_manage_heading;
      TextView tvManageHeading = rootView.findViewById(id);
      if (tvManageHeading == null) {
        break missingId;
      }

      id = R.id.tv_my_catalogue;
      TextView tvMyCatalogue = rootView.findViewById(id);
      if (tvMyCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_my_catalogue_heading;
      TextView tvMyCatalogueHeading = rootView.findViewById(id);
      if (tvMyCatalogueHeading == null) {
        break missingId;
      }

      id = R.id.tv_my_catalogue_pdf;
      TextView tvMyCataloguePdf = rootView.findViewById(id);
      if (tvMyCataloguePdf == null) {
        break missingId;
      }

      id = R.id.tv_new_product;
      TextView tvNewProduct = rootView.findViewById(id);
      if (tvNewProduct == null) {
        break missingId;
      }

      id = R.id.tv_ordered_designs;
      TextView tvOrderedDesigns = rootView.findViewById(id);
      if (tvOrderedDesigns == null) {
        break missingId;
      }

      id = R.id.tv_other_heading;
      TextView tvOtherHeading = rootView.findViewById(id);
      if (tvOtherHeading == null) {
        break missingId;
      }

      id = R.id.tv_recently_selected;
      TextView tvRecentlySelected = rootView.findViewById(id);
      if (tvRecentlySelected == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = rootView.findViewById(id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_running_style;
      TextView tvRunningStyle = rootView.findViewById(id);
      if (tvRunningStyle == null) {
        break missingId;
      }

      id = R.id.tv_sidebar_loading_label;
      TextView tvSidebarLoadingLabel = rootView.findViewById(id);
      if (tvSidebarLoadingLabel == null) {
        break missingId;
      }

      // Both the id tv_sing_up and the field tvSingUp use this spelling, so code must use it
      // exactly.
      id = R.id.tv_sing_up;
      TextView tvSingUp = rootView.findViewById(id);
      if (tvSingUp == null) {
        break missingId;
      }

      id = R.id.tv_social_links_heading;
      TextView tvSocialLinksHeading = rootView.findViewById(id);
      if (tvSocialLinksHeading == null) {
        break missingId;
      }

      id = R.id.tv_static_page_heading;
      TextView tvStaticPageHeading = rootView.findViewById(id);
      if (tvStaticPageHeading == null) {
        break missingId;
      }

      id = R.id.tvSubmitYourDesign;
      TextView tvSubmitYourDesign = rootView.findViewById(id);
      if (tvSubmitYourDesign == null) {
        break missingId;
      }

      // Final lookup; passing this check means all 99 views were found, each with a type
      // compatible with its local variable.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // gives ClassCastException rather than the missing-view message. The argument order must
      // match the constructor's parameter order one for one.
      return new SectionedSidebarLayoutBinding((RelativeLayout) rootView, btnReferralCode,
          btnSubmitYourDesign, drawerFilterBtn, editbtn, headerBrowseBy, headerFilterBy,
          iv18ktGoldChainReportRightArrow, iv22ktCastingChainReportRightArrow,
          iv22ktGoldChainReportRightArrow, ivBulkOrderRightArrow, ivCategoryTreeRightArrow,
          ivCompanyUpdatesRightArrow, ivDefaultPrefRightArrow, ivDownloadReportRightArrow,
          ivFeaturedDesignsRightArrow, ivGoldRateRightArrow, ivHelpRightArrow,
          ivKamOrderRightArrow, ivMyCataloguePdfRightArrow, ivMyCatalogueRightArrow,
          ivNewProductRightArrow, ivOrderedDesignsRightArrow, ivRecentlySelectedRightArrow,
          ivReferralCodeRightArrow, ivRetailerRightArrow, ivRunningStyleRightArrow,
          ivSyodRightArrow, llBulkOrder, llCatCol, llCategoryTree, llCompanyUpdates, llDefaultPref,
          llDesignInventoryTabs, llDownLoad18ktGoldChainReport, llDownLoad22ktCastingChainReport,
          llDownLoad22ktGoldChainReport, llDownLoadReport, llFeatured, llFeaturedDesigns,
          llFilterBy, llGoldRates, llHelp, llKamOrder, llMyCatalogue, llMyCataloguePdf,
          llNavigation, llNewProduct, llOrderedDesigns, llOthers, llProfile, llRecentlySelected,
          llRetailer, llRunningStyle, llSidebarLoader, llSocialLinks, llStaticPages, mainListFrame,
          navDesignBtn, navInventoryBtn, pbSideBarLoader, rvCatList, rvColList, rvSocialLinks,
          rvStaticPages, tabCat, tabCol, tvAccountHeading, tvBulkOrder, tvCategoryHeading,
          tvCategoryTree, tvChatWithUs, tvCompanyUpdates, tvDefaultPref, tvDistributorHeading,
          tvDownload18ktGoldChainReport, tvDownload22ktCastingChainReport,
          tvDownload22ktGoldChainReport, tvDownloadReport, tvFeaturedDesigns, tvGoldRate, tvHelp,
          tvKamOrder, tvManageHeading, tvMyCatalogue, tvMyCatalogueHeading, tvMyCataloguePdf,
          tvNewProduct, tvOrderedDesigns, tvOtherHeading, tvRecentlySelected, tvReferralCode,
          tvRetailer, tvRunningStyle, tvSidebarLoadingLabel, tvSingUp, tvSocialLinksHeading,
          tvStaticPageHeading, tvSubmitYourDesign, tvUserName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:type/entry, so the message identifies the view by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partial binding; concat
    // appends the resource name to the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
