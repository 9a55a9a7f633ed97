/*
 * Gives typed access to every view in the bottom_bar layout so callers can reach each tab without
 * calling findViewById themselves. The two inflate methods build the view tree from
 * R.layout.bottom_bar. They optionally add it to a parent and then hand the root to bind. bind
 * looks up each required child by id and passes them, in a fixed order, to the private
 * constructor. If any lookup comes back null, bind throws instead of returning an instance, so
 * every field of a returned binding holds a view. Instances hold no state beyond these final view
 * references.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.evravan.jewelflowpro.R;

/**
 * Each view field is public and final, so callers read the views directly, and an instance stays
 * tied to the one view tree it was bound from. Nothing here sets listeners or text; the binding
 * only locates views.
 */
public final class BottomBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast root object here and to
   * llBottomToolbar, so both name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatBadge;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCustomerOrder;

  @NonNull
  public final ImageView ivDefaultPref;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLiveRate;

  @NonNull
  public final ImageView ivMyOrders;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShortlist;

  @NonNull
  public final ImageView ivTotal;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivWhatsApp;

  /**
   * Unlike the other fields this one is not found by id: bind fills it with the root view itself,
   * so llBottomToolbar == getRoot() for every instance bind creates.
   */
  @NonNull
  public final LinearLayout llBottomToolbar;

  @NonNull
  public final LinearLayout llCartTab;

  @NonNull
  public final LinearLayout llCustomerOrderTab;

  @NonNull
  public final LinearLayout llDefaultPref;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final LinearLayout llLiveRateTab;

  @NonNull
  public final LinearLayout llMyAccountTab;

  @NonNull
  public final LinearLayout llMyOrderTab;

  @NonNull
  public final LinearLayout llSearchTab;

  @NonNull
  public final LinearLayout llShortlistTab;

  @NonNull
  public final LinearLayout llTotalTab;

  @NonNull
  public final LinearLayout llTotalTextTab;

  @NonNull
  public final LinearLayout llVideoCallTab;

  @NonNull
  public final LinearLayout llWhatsAppTab;

  /**
   * The MaterialRippleLayout fields come from the com.balysv.materialripple library; bind treats
   * each one as required, the same as the plain views.
   */
  @NonNull
  public final MaterialRippleLayout mrCart;

  @NonNull
  public final MaterialRippleLayout mrChat;

  @NonNull
  public final MaterialRippleLayout mrCustomerOrder;

  @NonNull
  public final MaterialRippleLayout mrDefaultPref;

  @NonNull
  public final MaterialRippleLayout mrHome;

  @NonNull
  public final MaterialRippleLayout mrLiveGoldRate;

  @NonNull
  public final MaterialRippleLayout mrMyAccount;

  @NonNull
  public final MaterialRippleLayout mrMyOrders;

  @NonNull
  public final MaterialRippleLayout mrSearch;

  @NonNull
  public final MaterialRippleLayout mrShortlist;

  @NonNull
  public final MaterialRippleLayout mrTotal;

  @NonNull
  public final MaterialRippleLayout mrTotalText;

  @NonNull
  public final MaterialRippleLayout mrVideoCall;

  @NonNull
  public final MaterialRippleLayout mrWhatsApp;

  /**
   * The only RelativeLayout field. findViewById is generic, so if the layout ever declares a
   * different view type under rl_chat_tab, bind throws ClassCastException at the assignment rather
   * than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlChatTab;

  /**
   * Like chatBadge, these badge TextViews are only located here; whatever text or visibility they
   * show is set by code that uses the binding.
   */
  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvShortlistBadge;

  @NonNull
  public final TextView tvTabAccount;

  @NonNull
  public final TextView tvTabCart;

  @NonNull
  public final TextView tvTabChat;

  @NonNull
  public final TextView tvTabCustomerOrder;

  @NonNull
  public final TextView tvTabDefaultPref;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabLiveRate;

  @NonNull
  public final TextView tvTabMyOrders;

  @NonNull
  public final TextView tvTabSearch;

  @NonNull
  public final TextView tvTabShortList;

  @NonNull
  public final TextView tvTabTotal;

  @NonNull
  public final TextView tvTabTotalTxt;

  @NonNull
  public final TextView tvTabVideoCall;

  @NonNull
  public final TextView tvTabWhatsApp;

  @NonNull
  public final TextView tvTotalWtValue;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type, so
   * swapping two arguments in the call inside bind would still compile but would wire one field to
   * the wrong view; the argument order there must match this list exactly.
   */
  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView chatBadge,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCart, @NonNull ImageView ivChat,
      @NonNull ImageView ivCustomerOrder, @NonNull ImageView ivDefaultPref,
      @NonNull ImageView ivHome, @NonNull ImageView ivLiveRate, @NonNull ImageView ivMyOrders,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShortlist, @NonNull ImageView ivTotal,
      @NonNull ImageView ivVideoCall, @NonNull ImageView ivWhatsApp,
      @NonNull LinearLayout llBottomToolbar, @NonNull LinearLayout llCartTab,
      @NonNull LinearLayout llCustomerOrderTab, @NonNull LinearLayout llDefaultPref,
      @NonNull LinearLayout llHomeTab, @NonNull LinearLayout llLiveRateTab,
      @NonNull LinearLayout llMyAccountTab, @NonNull LinearLayout llMyOrderTab,
      @NonNull LinearLayout llSearchTab, @NonNull LinearLayout llShortlistTab,
      @NonNull LinearLayout llTotalTab, @NonNull LinearLayout llTotalTextTab,
      @NonNull LinearLayout llVideoCallTab, @NonNull LinearLayout llWhatsAppTab,
      @NonNull MaterialRippleLayout mrCart, @NonNull MaterialRippleLayout mrChat,
      @NonNull MaterialRippleLayout mrCustomerOrder, @NonNull MaterialRippleLayout mrDefaultPref,
      @NonNull MaterialRippleLayout mrHome, @NonNull MaterialRippleLayout mrLiveGoldRate,
      @NonNull MaterialRippleLayout mrMyAccount, @NonNull MaterialRippleLayout mrMyOrders,
      @NonNull MaterialRippleLayout mrSearch, @NonNull MaterialRippleLayout mrShortlist,
      @NonNull MaterialRippleLayout mrTotal, @NonNull MaterialRippleLayout mrTotalText,
      @NonNull MaterialRippleLayout mrVideoCall, @NonNull MaterialRippleLayout mrWhatsApp,
      @NonNull RelativeLayout rlChatTab, @NonNull TextView tvCartBadge,
      @NonNull TextView tvShortlistBadge, @NonNull TextView tvTabAccount,
      @NonNull TextView tvTabCart, @NonNull TextView tvTabChat,
      @NonNull TextView tvTabCustomerOrder, @NonNull TextView tvTabDefaultPref,
      @NonNull TextView tvTabHome, @NonNull TextView tvTabLiveRate,
      @NonNull TextView tvTabMyOrders, @NonNull TextView tvTabSearch,
      @NonNull TextView tvTabShortList, @NonNull TextView tvTabTotal,
      @NonNull TextView tvTabTotalTxt, @NonNull TextView tvTabVideoCall,
      @NonNull TextView tvTabWhatsApp, @NonNull TextView tvTotalWtValue) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind, which returns
    // only after every lookup succeeds.
    this.rootView = rootView;
    this.chatBadge = chatBadge;
    this.ivAccount = ivAccount;
    this.ivCart = ivCart;
    this.ivChat = ivChat;
    this.ivCustomerOrder = ivCustomerOrder;
    this.ivDefaultPref = ivDefaultPref;
    this.ivHome = ivHome;
    this.ivLiveRate = ivLiveRate;
    this.ivMyOrders = ivMyOrders;
    this.ivSearch = ivSearch;
    this.ivShortlist = ivShortlist;
    this.ivTotal = ivTotal;
    this.ivVideoCall = ivVideoCall;
    this.ivWhatsApp = ivWhatsApp;
    this.llBottomToolbar = llBottomToolbar;
    this.llCartTab = llCartTab;
    this.llCustomerOrderTab = llCustomerOrderTab;
    this.llDefaultPref = llDefaultPref;
    this.llHomeTab = llHomeTab;
    this.llLiveRateTab = llLiveRateTab;
    this.llMyAccountTab = llMyAccountTab;
    this.llMyOrderTab = llMyOrderTab;
    this.llSearchTab = llSearchTab;
    this.llShortlistTab = llShortlistTab;
    this.llTotalTab = llTotalTab;
    this.llTotalTextTab = llTotalTextTab;
    this.llVideoCallTab = llVideoCallTab;
    this.llWhatsAppTab = llWhatsAppTab;
    this.mrCart = mrCart;
    this.mrChat = mrChat;
    this.mrCustomerOrder = mrCustomerOrder;
    this.mrDefaultPref = mrDefaultPref;
    this.mrHome = mrHome;
    this.mrLiveGoldRate = mrLiveGoldRate;
    this.mrMyAccount = mrMyAccount;
    this.mrMyOrders = mrMyOrders;
    this.mrSearch = mrSearch;
    this.mrShortlist = mrShortlist;
    this.mrTotal = mrTotal;
    this.mrTotalText = mrTotalText;
    this.mrVideoCall = mrVideoCall;
    this.mrWhatsApp = mrWhatsApp;
    this.rlChatTab = rlChatTab;
    this.tvCartBadge = tvCartBadge;
    this.tvShortlistBadge = tvShortlistBadge;
    this.tvTabAccount = tvTabAccount;
    this.tvTabCart = tvTabCart;
    this.tvTabChat = tvTabChat;
    this.tvTabCustomerOrder = tvTabCustomerOrder;
    this.tvTabDefaultPref = tvTabDefaultPref;
    this.tvTabHome = tvTabHome;
    this.tvTabLiveRate = tvTabLiveRate;
    this.tvTabMyOrders = tvTabMyOrders;
    this.tvTabSearch = tvTabSearch;
    this.tvTabShortList = tvTabShortList;
    this.tvTabTotal = tvTabTotal;
    this.tvTabTotalTxt = tvTabTotalTxt;
    this.tvTabVideoCall = tvTabVideoCall;
    this.tvTabWhatsApp = tvTabWhatsApp;
    this.tvTotalWtValue = tvTotalWtValue;
  }

  /**
   * Returns LinearLayout, which narrows the View return type declared by ViewBinding, so callers
   * can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached, and LayoutInflater has
   * no parent from which to build layout params for it; the caller must supply them when adding
   * the view.
   */
  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the layout's own root
    // rather than the parent; attaching is then done by hand below. When attachToParent is true
    // the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search only the inflated subtree under root and
    // never the parent's other children.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required ids, for example a bottom bar included
   * in a larger layout, but the view passed in must itself be a LinearLayout or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block replaces deep nesting: any null lookup breaks out, skipping the return,
    // and falls through to the throw after the block, where id still holds the id that failed.
    // Example: if iv_cart is absent, chatBadge and ivAccount are found, id is set to R.id.iv_cart,
    // the lookup returns null, and the exception names the iv_cart resource. Lookups stop at the
    // first missing view, so only one missing id is reported per call.
    missingId: {
      id = R.id.chat_badge;
      TextView chatBadge = rootView.findViewById(id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_customer_order;
      ImageView ivCustomerOrder = rootView.findViewById(id);
      if (ivCustomerOrder == null) {
        break missingId;
      }

      id = R.id.iv_defaultPref;
      ImageView ivDefaultPref = rootView.findViewById(id);
      if (ivDefaultPref == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_live_rate;
      ImageView ivLiveRate = rootView.findViewById(id);
      if (ivLiveRate == null) {
        break missingId;
      }

      id = R.id.iv_my_orders;
      ImageView ivMyOrders = rootView.findViewById(id);
      if (ivMyOrders == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shortlist;
      ImageView ivShortlist = rootView.findViewById(id);
      if (ivShortlist == null) {
        break missingId;
      }

      id = R.id.iv_total;
      ImageView ivTotal = rootView.findViewById(id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = rootView.findViewById(id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.iv_whats_app;
      ImageView ivWhatsApp = rootView.findViewById(id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      // No lookup and no null check here: the root already passed as non-null becomes the toolbar
      // container. If rootView is not a LinearLayout, the ClassCastException surfaces here, after
      // the earlier lookups have succeeded.
      LinearLayout llBottomToolbar = (LinearLayout) rootView;

      // findViewById checks the view it is called on as well as its descendants, so a tab
      // container could in principle match the root itself; in practice each id below must appear
      // somewhere in the bound tree.
      id = R.id.ll_cart_tab;
      LinearLayout llCartTab = rootView.findViewById(id);
      if (llCartTab == null) {
        break missingId;
      }

      id = R.id.ll_customer_order_tab;
      LinearLayout llCustomerOrderTab = rootView.findViewById(id);
      if (llCustomerOrderTab == null) {
        break missingId;
      }

      id = R.id.ll_defaultPref;
      LinearLayout llDefaultPref = rootView.findViewById(id);
      if (llDefaultPref == null) {
        break missingId;
      }

      id = R.id.ll_home_tab;
      LinearLayout llHomeTab = rootView.findViewById(id);
      if (llHomeTab == null) {
        break missingId;
      }

      id = R.id.ll_live_rate_tab;
      LinearLayout llLiveRateTab = rootView.findViewById(id);
      if (llLiveRateTab == null) {
        break missingId;
      }

      id = R.id.ll_my_account_tab;
      LinearLayout llMyAccountTab = rootView.findViewById(id);
      if (llMyAccountTab == null) {
        break missingId;
      }

      id = R.id.ll_my_order_tab;
      LinearLayout llMyOrderTab = rootView.findViewById(id);
      if (llMyOrderTab == null) {
        break missingId;
      }

      id = R.id.ll_search_tab;
      LinearLayout llSearchTab = rootView.findViewById(id);
      if (llSearchTab == null) {
        break missingId;
      }

      id = R.id.ll_shortlist_tab;
      LinearLayout llShortlistTab = rootView.findViewById(id);
      if (llShortlistTab == null) {
        break missingId;
      }

      id = R.id.ll_total_tab;
      LinearLayout llTotalTab = rootView.findViewById(id);
      if (llTotalTab == null) {
        break missingId;
      }

      id = R.id.ll_total_text_tab;
      LinearLayout llTotalTextTab = rootView.findViewById(id);
      if (llTotalTextTab == null) {
        break missingId;
      }

      id = R.id.ll_video_call_tab;
      LinearLayout llVideoCallTab = rootView.findViewById(id);
      if (llVideoCallTab == null) {
        break missingId;
      }

      id = R.id.ll_whats_app_tab;
      LinearLayout llWhatsAppTab = rootView.findViewById(id);
      if (llWhatsAppTab == null) {
        break missingId;
      }

      // Lookups for the ripple wrappers follow the same pattern: record the id, look it up, break
      // on null.
      id = R.id.mr_cart;
      MaterialRippleLayout mrCart = rootView.findViewById(id);
      if (mrCart == null) {
        break missingId;
      }

      id = R.id.mr_chat;
      MaterialRippleLayout mrChat = rootView.findViewById(id);
      if (mrChat == null) {
        break missingId;
      }

      id = R.id.mr_customer_order;
      MaterialRippleLayout mrCustomerOrder = rootView.findViewById(id);
      if (mrCustomerOrder == null) {
        break missingId;
      }

      id = R.id.mr_defaultPref;
      MaterialRippleLayout mrDefaultPref = rootView.findViewById(id);
      if (mrDefaultPref == null) {
        break missingId;
      }

      id = R.id.mr_home;
      MaterialRippleLayout mrHome = rootView.findViewById(id);
      if (mrHome == null) {
        break missingId;
      }

      id = R.id.mr_live_gold_rate;
      MaterialRippleLayout mrLiveGoldRate = rootView.findViewById(id);
      if (mrLiveGoldRate == null) {
        break missingId;
      }

      id = R.id.mr_my_account;
      MaterialRippleLayout mrMyAccount = rootView.findViewById(id);
      if (mrMyAccount == null) {
        break missingId;
      }

      id = R.id.mr_my_orders;
      MaterialRippleLayout mrMyOrders = rootView.findViewById(id);
      if (mrMyOrders == null) {
        break missingId;
      }

      id = R.id.mr_search;
      MaterialRippleLayout mrSearch = rootView.findViewById(id);
      if (mrSearch == null) {
        break missingId;
      }

      id = R.id.mr_shortlist;
      MaterialRippleLayout mrShortlist = rootView.findViewById(id);
      if (mrShortlist == null) {
        break missingId;
      }

      id = R.id.mr_total;
      MaterialRippleLayout mrTotal = rootView.findViewById(id);
      if (mrTotal == null) {
        break missingId;
      }

      id = R.id.mr_total_text;
      MaterialRippleLayout mrTotalText = rootView.findViewById(id);
      if (mrTotalText == null) {
        break missingId;
      }

      id = R.id.mr_video_call;
      MaterialRippleLayout mrVideoCall = rootView.findViewById(id);
      if (mrVideoCall == null) {
        break missingId;
      }

      id = R.id.mr_whats_app;
      MaterialRippleLayout mrWhatsApp = rootView.findViewById(id);
      if (mrWhatsApp == null) {
        break missingId;
      }

      // The chat tab is looked up as a RelativeLayout, while the other tab containers are
      // LinearLayouts; the declared type must match the layout's element.
      id = R.id.rl_chat_tab;
      RelativeLayout rlChatTab = rootView.findViewById(id);
      if (rlChatTab == null) {
        break missingId;
      }

      id = R.id.tv_cart_badge;
      TextView tvCartBadge = rootView.findViewById(id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tv_shortlist_badge;
      TextView tvShortlistBadge = rootView.findViewById(id);
      if (tvShortlistBadge == null) {
        break missingId;
      }

      // From here the ids are spelled in camelCase, unlike the snake_case ids above; the R.id
      // names must match the layout file exactly, so renaming an id in the XML breaks compilation
      // of these lines.
      id = R.id.tvTabAccount;
      TextView tvTabAccount = rootView.findViewById(id);
      if (tvTabAccount == null) {
        break missingId;
      }

      id = R.id.tvTabCart;
      TextView tvTabCart = rootView.findViewById(id);
      if (tvTabCart == null) {
        break missingId;
      }

      id = R.id.tvTabChat;
      TextView tvTabChat = rootView.findViewById(id);
      if (tvTabChat == null) {
        break missingId;
      }

      id = R.id.tvTabCustomerOrder;
      TextView tvTabCustomerOrder = rootView.findViewById(id);
      if (tvTabCustomerOrder == null) {
        break missingId;
      }

      id = R.id.tvTabDefaultPref;
      TextView tvTabDefaultPref = rootView.findViewById(id);
      if (tvTabDefaultPref == null) {
        break missingId;
      }

      id = R.id.tvTabHome;
      TextView tvTabHome = rootView.findViewById(id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tvTabLiveRate;
      TextView tvTabLiveRate = rootView.findViewById(id);
      if (tvTabLiveRate == null) {
        break missingId;
      }

      id = R.id.tvTabMyOrders;
      TextView tvTabMyOrders = rootView.findViewById(id);
      if (tvTabMyOrders == null) {
        break missingId;
      }

      id = R.id.tvTabSearch;
      TextView tvTabSearch = rootView.findViewById(id);
      if (tvTabSearch == null) {
        break missingId;
      }

      id = R.id.tvTabShortList;
      TextView tvTabShortList = rootView.findViewById(id);
      if (tvTabShortList == null) {
        break missingId;
      }

      id = R.id.tvTabTotal;
      TextView tvTabTotal = rootView.findViewById(id);
      if (tvTabTotal == null) {
        break missingId;
      }

      id = R.id.tvTabTotalTxt;
      TextView tvTabTotalTxt = rootView.findViewById(id);
      if (tvTabTotalTxt == null) {
        break missingId;
      }

      id = R.id.tvTabVideoCall;
      TextView tvTabVideoCall = rootView.findViewById(id);
      if (tvTabVideoCall == null) {
        break missingId;
      }

      id = R.id.tvTabWhatsApp;
      TextView tvTabWhatsApp = rootView.findViewById(id);
      if (tvTabWhatsApp == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tv_total_wt_value;
      TextView tvTotalWtValue = rootView.findViewById(id);
      if (tvTotalWtValue == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor's root parameter; it is the same object
      // already stored in llBottomToolbar. The argument order mirrors the constructor's parameter
      // list one for one.
      return new BottomBarBinding((LinearLayout) rootView, chatBadge, ivAccount, ivCart, ivChat,
          ivCustomerOrder, ivDefaultPref, ivHome, ivLiveRate, ivMyOrders, ivSearch, ivShortlist,
          ivTotal, ivVideoCall, ivWhatsApp, llBottomToolbar, llCartTab, llCustomerOrderTab,
          llDefaultPref, llHomeTab, llLiveRateTab, llMyAccountTab, llMyOrderTab, llSearchTab,
          llShortlistTab, llTotalTab, llTotalTextTab, llVideoCallTab, llWhatsAppTab, mrCart, mrChat,
          mrCustomerOrder, mrDefaultPref, mrHome, mrLiveGoldRate, mrMyAccount, mrMyOrders, mrSearch,
          mrShortlist, mrTotal, mrTotalText, mrVideoCall, mrWhatsApp, rlChatTab, tvCartBadge,
          tvShortlistBadge, tvTabAccount, tvTabCart, tvTabChat, tvTabCustomerOrder, tvTabDefaultPref,
          tvTabHome, tvTabLiveRate, tvTabMyOrders, tvTabSearch, tvTabShortList, tvTabTotal, tvTabTotalTxt,
          tvTabVideoCall, tvTabWhatsApp, tvTotalWtValue);
    }
    // Reached only through a break, so id is the first id whose lookup failed. getResourceName
    // turns it into a readable form such as package:id/entry_name, which keeps the message useful
    // even though id is an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partly filled binding, so callers never need null
    // checks on the fields; the exception type is NullPointerException even though no null
    // dereference occurred.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
