/*
 * Supplies the pages of a CustomPager for one product: page 0 shows the product itself and each
 * later page one of its sub-products, every page a SubProductFragment. In "UpdateCart" mode each
 * page is seeded from the cart entry at the same index; in other modes pages get product_id and
 * null cart fields. Fragments are collected in a list the caller passes in, and each time the
 * primary page changes the pager is asked to measure that page's view.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evravan.jewelflowpro.fragment.SubProductFragment;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

import java.util.ArrayList;

public class SubProductPagerAdapter extends FragmentStatePagerAdapter {

    private Products product;
    private String mode;
    private String from_where;
    private String which_master;
    private int matrix_position;
    private String product_id;
    /**
     * Starts at -1 so the first primary page always triggers a measurement.
     */
    private int mCurrentPosition = -1;
    private ArrayList<Cart.Product> cartProductList;
    private ArrayList<String> catalogue_keys;
    private ArrayList<Fragment> fragList;
    private ArrayList<Boolean> subProductCheckedList;


    public SubProductPagerAdapter(FragmentManager fm, Products product, String mode, String from_where, String which_master, int matrix_position, String product_id, ArrayList<Cart.Product> cartProductList, ArrayList<Boolean> subProductCheckedList, ArrayList<Fragment> fragList, ArrayList<String> catalogue_keys) {
        // Only the visible fragment reaches the resumed state; neighbouring pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.product = product;
        this.product_id = product_id;
        this.mode = mode;
        this.from_where = from_where;
        this.which_master = which_master;
        this.matrix_position = matrix_position;
        this.cartProductList = cartProductList;
        this.subProductCheckedList = subProductCheckedList;
        this.catalogue_keys = catalogue_keys;
        this.fragList = fragList;
        // The caller's list is emptied so it holds only fragments created by this adapter.
        if (this.fragList != null)
            this.fragList.clear();

    }

    @Override
    public int getCount() {
        // One page for the product plus one per sub-product: a subProductCount of 2 gives 3 pages.
        if (product != null)
            return product.subProductCount + 1;
        else
            return 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            CustomPager pager = (CustomPager) container;
            // Without a view yet, mCurrentPosition stays unchanged, so measurement is tried again
            // on the next call for this position.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged destroys and recreates all
        // fragments instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (product != null) {
            if (position == 0) {
                if (mode.equalsIgnoreCase("UpdateCart")) {
                    // cartProductList is indexed by page position directly, so in UpdateCart mode
                    // it must hold at least getCount entries in page order.
                    fragment = SubProductFragment.newInstance(mode, from_where, which_master, matrix_position, product,
                            position, product.subProductCount + 1, cartProductList.get(position).product_id, cartProductList.get(position).grossWt, cartProductList.get(position).netWt, cartProductList.get(position).karat, cartProductList.get(position).diamond, cartProductList.get(position).sizee, cartProductList.get(position).piece, cartProductList.get(position).quantity, cartProductList.get(position).remarks, cartProductList.get(position).tone, cartProductList.get(position).certi, cartProductList.get(position).hallmark, subProductCheckedList, cartProductList, catalogue_keys);
                } else {
                    // Outside UpdateCart mode every cart field is passed as null and the page
                    // works from product_id; the cart list itself is still handed over.
                    fragment = SubProductFragment.newInstance(mode, from_where, which_master, matrix_position, product,
                            position, product.subProductCount + 1, product_id, null, null, null, null, null, null, null, null, null, null, null, null, cartProductList, catalogue_keys);
                }

            } else {

                if (mode.equalsIgnoreCase("UpdateCart")) {
                    // Sub-product pages are offset by one: page 2 uses subProductList.get(1) but
                    // cartProductList.get(2).
                    fragment = SubProductFragment.newInstance(mode, from_where, which_master, matrix_position, product.subProductList.get(position - 1), position,
                            product.subProductCount + 1, cartProductList.get(position).product_id, cartProductList.get(position).grossWt, cartProductList.get(position).netWt, cartProductList.get(position).karat, cartProductList.get(position).diamond, cartProductList.get(position).sizee, cartProductList.get(position).piece, cartProductList.get(position).quantity, cartProductList.get(position).remarks, cartProductList.get(position).tone, cartProductList.get(position).certi, cartProductList.get(position).hallmark, subProductCheckedList, cartProductList, catalogue_keys);

                } else {
                    fragment = SubProductFragment.newInstance(mode, from_where, which_master, matrix_position, product.subProductList.get(position - 1), position, product.subProductCount + 1, product_id, null, null, null, null, null, null, null, null, null, null, null, null, cartProductList, catalogue_keys);
                }


            }
        }
        // When product is null, getCount reports no pages, so no null fragment is requested here.
        if (fragList != null && !fragList.contains(fragment))
            fragList.add((fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (product != null) {
            if (position == 0) {
                return product.cat_alias;
            } else {
                // Titles follow the same offset as getItem, taking cat_alias from subProductList
                // at position - 1.
                return product.subProductList.get(position - 1).cat_alias;
            }
        } else {
            return "";
        }
    }
}
