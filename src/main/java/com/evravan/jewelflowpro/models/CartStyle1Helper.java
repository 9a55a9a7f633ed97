/*
 * Row model for a grouped cart list. One object can hold a group heading, a single product, or
 * neither, with flags for header, expanded and loader state and two counters for products in the
 * group. All flags start false and both counters start at 0. No setter checks the others, so
 * nothing stops a row from being both header and loader.
 */
package com.evravan.jewelflowpro.models;

public class CartStyle1Helper {
    private boolean isHeader = false;
    private boolean isExpanded = false;
    /**
     * Product total and products loaded so far are kept apart, so callers can compare them;
     * nothing here keeps the loaded count at or below the total.
     */
    private int productCount = 0;
    private int productLoadedCount = 0;
    private boolean isLoader = false;
    private CartGroupHelper cartGroupHeading;
    private CartGroupHelper.CartProduct cartProduct;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductLoadedCount() {
        return productLoadedCount;
    }

    public void setProductLoadedCount(int productLoadedCount) {
        this.productLoadedCount = productLoadedCount;
    }

    public boolean isLoader() {
        return isLoader;
    }

    public void setLoader(boolean loader) {
        isLoader = loader;
    }

    public CartGroupHelper getCartGroupHeading() {
        return cartGroupHeading;
    }

    public void setCartGroupHeading(CartGroupHelper cartGroupHeading) {
        this.cartGroupHeading = cartGroupHeading;
    }

    public CartGroupHelper.CartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(CartGroupHelper.CartProduct cartProduct) {
        this.cartProduct = cartProduct;
    }
}
