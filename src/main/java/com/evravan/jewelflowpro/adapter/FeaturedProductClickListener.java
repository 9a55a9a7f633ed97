/*
 * Handles a click on a featured-product row by toggling that product in the cart through
 * MainActivity. A logged-out user (loginFlag "0") is sent to LoginActivity instead. For a
 * logged-in user, the product at the row's current binding position is looked up and its
 * designMasterId is checked against the in-cart id list for its kind. The result decides whether a
 * removal or an add is requested. Before each request a callback is stored in MainActivity's
 * static onProductAddRemoveToCartFromFeatured; when it runs, it updates the product's inCart flag,
 * the shared in-cart id list and the changed row of HotProductAdapter.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.Products;

import java.util.ArrayList;

/**
 * Keeps the holder rather than a position, so the row's position is read when the click happens,
 * not when the listener is made.
 */
class FeaturedProductClickListener implements View.OnClickListener {
    final HotProductAdapter.ViewHolder viewHolder;
    final HotProductAdapter adapter;
    /**
     * Must be a MainActivity for logged-in clicks, because every cart branch casts it; any other
     * Activity would throw ClassCastException there.
     */
    final Activity mContext;

    FeaturedProductClickListener(final HotProductAdapter.ViewHolder viewHolder, final HotProductAdapter adapter, final Activity mContext) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        // Only a loginFlag of "0", in any case, counts as logged out; every other value goes to
        // the cart path. loginFlag must not be null, since equalsIgnoreCase is called on it.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            // Read once per click; all four callbacks below capture this same object, so the reply
            // updates this product even if rows move before it arrives.
            Products products = adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition());
            // Read before the branch but used only when the product is not an inventory product.
            ArrayList<String> designCartId = SingletonClass.getinstance().in_cart_id_list_design;

            // Only "inventory_master" products are matched against the inventory id list; every
            // other designType, "design_master" included, is matched against the design id list.
            if (products.designType.equalsIgnoreCase("inventory_master")) {
                ArrayList<String> inventoryCartId = SingletonClass.getinstance().in_cart_id_list_inventory;
                // Toggle: an id already in the list means the product is in the cart, so a removal
                // is sent; otherwise an add is sent.
                if (inventoryCartId.contains(products.designMasterId)) {
                    // The result comes back through this static field on MainActivity, set before
                    // the request, which keeps it for this click's response.
                    MainActivity.onProductAddRemoveToCartFromFeatured = new OnProductAddRemoveListener() {
                        @Override
                        public void onProductAddRemove(String flag, int status, int index, String cartId) {
                            // Status 1 is taken as "now in the cart"; any other status, such as 0,
                            // is taken as "not in the cart". Example: status 1 for a design_master
                            // product sets inCart to "1" and adds its id to
                            // in_cart_id_list_design.
                            if (status == 1) {
                                products.inCart = "1";
                                // The local list is updated by the product's own type. The product
                                // captured at click time is used, not the row's current
                                // position.
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    // The list passed is the one held by SingletonClass, which
                                    // every branch of this listener also reads when deciding the
                                    // toggle.
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            } else {
                                products.inCart = "0";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            }
                            // indexOf finds the product by Products.equals in the adapter's
                            // current list; -1 means it is no longer there, and then no row is
                            // refreshed.
                            int changedPosition = adapter.thmFeaturedProduct.indexOf(products);
                            if (changedPosition != -1) {
                                adapter.notifyItemChanged(changedPosition);
                            }
                        }

                        @Override
                        public void onAddToCartAndWishList(Products products) {

                        }
                    };
                    ((MainActivity) mContext).removeToCartShortList("temp_cart", SingletonClass.getinstance().userId, adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition()).designMasterId, SingletonClass.getinstance().whichMaster);
                } else {
                    // Add branch for inventory products: the request that follows sends the
                    // product's id with its min_order_quantity and "only_main_product", and the
                    // callback stored here handles its reply the same way as the removal's.
                    MainActivity.onProductAddRemoveToCartFromFeatured = new OnProductAddRemoveListener() {
                        @Override
                        public void onProductAddRemove(String flag, int status, int index, String cartId) {
                            if (status == 1) {
                                // Same body as the removal callback: which request was sent does
                                // not change how the reply is applied; only status decides.
                                products.inCart = "1";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            } else {
                                products.inCart = "0";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            }
                            int changedPosition = adapter.thmFeaturedProduct.indexOf(products);
                            if (changedPosition != -1) {
                                adapter.notifyItemChanged(changedPosition);
                            }
                        }

                        @Override
                        public void onAddToCartAndWishList(Products products) {

                        }
                    };
                    ((MainActivity) mContext).addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition()).designMasterId, adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition()).min_order_quantity, "only_main_product");
                }
            } else {
                // Design-list branch, taken for every designType other than "inventory_master";
                // the same toggle rule applies against in_cart_id_list_design.
                if (designCartId.contains(products.designMasterId)) {
                    // Removal for a product found in the design list; the request passes the
                    // global whichMaster, not this product's designType. Assigning the static
                    // field here overwrites any callback stored by an earlier click.
                    MainActivity.onProductAddRemoveToCartFromFeatured = new OnProductAddRemoveListener() {
                        @Override
                        public void onProductAddRemove(String flag, int status, int index, String cartId) {
                            if (status == 1) {
                                products.inCart = "1";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            } else {
                                products.inCart = "0";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            }
                            int changedPosition = adapter.thmFeaturedProduct.indexOf(products);
                            if (changedPosition != -1) {
                                adapter.notifyItemChanged(changedPosition);
                            }
                        }

                        @Override
                        public void onAddToCartAndWishList(Products products) {

                        }
                    };
                    ((MainActivity) mContext).removeToCartShortList("temp_cart", SingletonClass.getinstance().userId, adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition()).designMasterId, SingletonClass.getinstance().whichMaster);
                } else {
                    // Same callback as the other branches, stored in the static field before the
                    // request.
                    MainActivity.onProductAddRemoveToCartFromFeatured = new OnProductAddRemoveListener() {
                        @Override
                        public void onProductAddRemove(String flag, int status, int index, String cartId) {
                            if (status == 1) {
                                products.inCart = "1";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            } else {
                                products.inCart = "0";
                                if (products.designType.equalsIgnoreCase("design_master")) {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, products.designMasterId);
                                } else {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, products.designMasterId);
                                }
                            }
                            int changedPosition = adapter.thmFeaturedProduct.indexOf(products);
                            if (changedPosition != -1) {
                                adapter.notifyItemChanged(changedPosition);
                            }
                        }

                        @Override
                        public void onAddToCartAndWishList(Products products) {

                        }
                    };
                    ((MainActivity) mContext).addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition()).designMasterId, adapter.thmFeaturedProduct.get(viewHolder.getBindingAdapterPosition()).min_order_quantity, "only_main_product");
                }
            }
        }
    }
}
