package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.adapter.AdvanceFilterListAdapter;
import com.evravan.jewelflowpro.adapter.DrawerCategoryAdapter;
import com.evravan.jewelflowpro.adapter.FilterListAdapter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.MatrixAdapter;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Browsing: categories, the product grid, the full-screen product, filters and search. */
@RunWith(HostRunner.class)
public class BrowseTest {

    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
        // Each test is a fresh start of the app: no filter left from an earlier test's process.
        SingletonClass.getinstance().isfilter = false;
        SingletonClass.getinstance().filterHashMap.clear();
        if (SingletonClass.getinstance().filterSendMap != null) {
            SingletonClass.getinstance().filterSendMap.clear();
        }
    }

    /** The lists under root. */
    static void lists(View root, java.util.List<RecyclerView> into) {
        if (root instanceof RecyclerView) {
            into.add((RecyclerView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists(((ViewGroup) root).getChildAt(i), into);
            }
        }
    }

    /** Taps row i of the first list whose adapter is of the given class (the flat layouts leave lists no height). */
    @SuppressWarnings("unchecked")
    static void tapRow(View root, Class<?> adapter, int i) throws Exception {
        java.util.List<RecyclerView> rvs = new java.util.ArrayList<>();
        assertTrue("no " + adapter.getSimpleName(), AppHost.waitFor(() -> {
            rvs.clear();
            lists(root, rvs);
            rvs.removeIf(rv -> !adapter.isInstance(rv.getAdapter()) || rv.getAdapter().getItemCount() <= i);
            return !rvs.isEmpty();
        }, 20000));
        clickable(row(rvs.get(0), i)).performClick();
    }

    /** Row i of a list, laid out (the flat layouts leave lists no height). */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int j = 0; v instanceof ViewGroup && j < ((ViewGroup) v).getChildCount(); j++) {
            View c = clickable(((ViewGroup) v).getChildAt(j));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Row i of a list view, laid out (the rows the user sees). */
    static View listRow(ListView lv, int i) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 4000);
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    /** Waits for the grid to hold n products, the first of them the given one. */
    static void gridShows(ProductViewActivity grid, int n, String first) throws Exception {
        assertTrue(AppHost.waitFor(() -> {
            try {
                return gridCount(grid) == n && firstProduct(grid).equals(first);
            } catch (Exception e) {
                return false;
            }
        }, 20000));
    }

    /** Goes back from the screen in front to the main screen. */
    static MainActivity backToMain() throws Exception {
        AppHost.front().onBackPressed();
        return AppHost.waitForScreen(MainActivity.class, 20000);
    }

    /** How many products the grid holds. */
    static int gridCount(ProductViewActivity grid) {
        RecyclerView rv = grid.findViewById(R.id.recycle_gridview);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The id of the grid's first product. */
    @SuppressWarnings("unchecked")
    static String firstProduct(ProductViewActivity grid) throws Exception {
        RecyclerView rv = grid.findViewById(R.id.recycle_gridview);
        Field list = MatrixAdapter.class.getDeclaredField("productList");
        list.setAccessible(true);
        return ((List<Products>) list.get(rv.getAdapter())).get(0).designMasterId;
    }

    /** Logs in and opens Rings > Gents Rings from the home screen. */
    static ProductViewActivity openGentsRings() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        tapRow(main.getWindow().getDecorView(), HomeScreenCategoryTabAdapter.class, 0);
        return AppHost.waitForScreen(ProductViewActivity.class, 20000);
    }

    /** A category on the home screen opens the grid with that category's products. */
    @Test
    public void homeCategoryOpensItsProducts() throws Exception {
        HostRunner.SERVER.store().setSetting("allow_image_upload_from_app_im", "Yes");
        ProductViewActivity grid = openGentsRings();
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
        // With app uploads on, a row's picture is the cdn + the row's image_path + its file.
        assertTrue(AppHost.waitFor(() -> row(grid.findViewById(R.id.recycle_gridview), 0) != null
                && HostRunner.SERVER.requests().contains("uploads/design_uploads/large_image/rg102.jpg"), 20000));
        // The drawer: Collection > Bridal > Rings > Ladies Rings lists the bridal ladies' ring only.
        MainActivity main = backToMain();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        main.findViewById(R.id.tab_col).performClick();
        tapRow(main.findViewById(R.id.rv_col_list), DrawerCategoryAdapter.class, 0);
        tapRow(main.findViewById(R.id.mainListFrame), DrawerCategoryAdapter.class, 0);
        assertEquals("RINGS", ((TextView) main.findViewById(R.id.mainListFrame).findViewById(R.id.toolbar_title)).getText().toString());
        tapRow(main.findViewById(R.id.mainListFrame), DrawerCategoryAdapter.class, 0);
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 1, "103");
    }

    /** The grid opens in the category's default sort (newest first); Sort > Weight High to Low re-orders it. */
    @Test
    public void gridSorts() throws Exception {
        ProductViewActivity grid = openGentsRings();
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
        assertEquals("102", firstProduct(grid));
        grid.findViewById(R.id.tv_sort).performClick();
        AppHost.run(500);
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ProductViewActivity.ItemSortAdapter.class, 2);
        assertTrue(AppHost.waitFor(() -> {
            try {
                return gridCount(grid) == 2 && firstProduct(grid).equals("101");
            } catch (Exception e) {
                return false;
            }
        }, 20000));
    }

    /** New Products lists every design, the newest first. */
    @Test
    public void newProductsNewestFirst() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 8, 20000));
        assertEquals("108", firstProduct(grid));
    }

    /**
     * Past Purchase, Running Styles (drawer) and the Running Styles categories (home) list the designs of the
     * user's orders only (the seed order holds Petal Cocktail Ring, a ladies' ring).
     */
    @Test
    public void pastOrderListsShowOrderedDesigns() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_ordered_designs).performClick();
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 1, "104");
        backToMain().findViewById(R.id.ll_running_style).performClick();
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 1, "104");
        backToMain().findViewById(R.id.cv_running_style).performClick();
        RunningStyleCatActivity styles = AppHost.waitForScreen(RunningStyleCatActivity.class, 20000);
        ListView categories = styles.findViewById(R.id.list_view_inside_nav2);
        assertTrue(AppHost.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 1, 20000));
        List<String> shown = HomeTest.texts(listRow(categories, 0));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Rings", "1")));
        categories.performItemClick(listRow(categories, 0), 0, 0);
        ListView subcategories = styles.findViewById(R.id.left_drawer1);
        assertEquals("Ladies Rings", ((TextView) listRow(subcategories, 0).findViewById(R.id.tv_name)).getText().toString());
        subcategories.performItemClick(listRow(subcategories, 0), 0, 0);
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 1, "104");
    }

    /**
     * The search tab offers the item codes (the company searches by item_code) matching what is typed; picking
     * one lists that design. Search by Category > Rings > Gents Rings lists the gents' rings.
     */
    @Test
    public void searchByItemCodeAndByCategory() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_search_tab).performClick();
        SearchInKeywords search = AppHost.waitForScreen(SearchInKeywords.class, 20000);
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.requests().contains("Search_keywords"), 20000));
        AppHost.run(1000);
        ((TextView) search.findViewById(R.id.etSearch)).setText("nk10");
        RecyclerView offered = search.findViewById(R.id.rv_keywords);
        assertEquals(3, offered.getAdapter().getItemCount());
        assertEquals("NK106", ((TextView) row(offered, 1).findViewById(R.id.tvLabel)).getText().toString());
        tapRow(offered, SearchInKeywords.SearchInKeywordsAdapter.class, 1);
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 1, "106");
        AppHost.front().onBackPressed();
        AppHost.waitForScreen(SearchInKeywords.class, 20000);
        backToMain();
        main.findViewById(R.id.ll_category_tree).performClick();
        SearchByCategoriesActivity byCategory = AppHost.waitForScreen(SearchByCategoriesActivity.class, 20000);
        listRow(byCategory.findViewById(R.id.list_categories), 0).findViewById(R.id.drawer_itemName).performClick();
        ListView subcategories = byCategory.findViewById(R.id.left_drawer1);
        assertEquals("RINGS", ((TextView) byCategory.findViewById(R.id.toolbar_title)).getText().toString());
        listRow(subcategories, 0).findViewById(R.id.drawer_itemName).performClick();
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 2, "102");
    }

    /** Filtering Gents Rings by 18KT and 6mm matches no design: the grid shows its empty state. */
    @Test
    public void filterMatchingNothingShowsEmptyState() throws Exception {
        ProductViewActivity grid = openGentsRings();
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
        grid.findViewById(R.id.tv_filter).performClick();
        FilterActivity filter = AppHost.waitForScreen(FilterActivity.class, 20000);
        View screen = filter.getWindow().getDecorView();
        tapRow(screen, ToggleButtonGroup2.TBGAdapterMultiSelectAuto.class, 0);
        tapRow(screen, FilterListAdapter.class, 3);
        tapRow(screen, ToggleButtonGroup2.TBGAdapterMultiSelectAuto.class, 1);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.front() instanceof ProductViewActivity && AppHost.front() != grid, 20000));
        Activity filtered = AppHost.front();
        assertTrue(AppHost.waitFor(() -> filtered.findViewById(R.id.llNoData) != null
                && filtered.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE, 20000));
    }

    /**
     * With the advance filter on, home's Advance Filter offers the categories and, for Rings, its karats;
     * Rings + 18KT lists the two 18KT rings.
     */
    @Test
    public void advanceFilterNarrowsByCategoryAndKarat() throws Exception {
        HostRunner.SERVER.store().setSetting("show_advance_filter", "Yes");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        AppHost.run(1500); // the home fragment comes after the main screen
        main.findViewById(R.id.ll_advance_filter).performClick();
        AdvanceFilterActivity filter = AppHost.waitForScreen(AdvanceFilterActivity.class, 20000);
        View screen = filter.getWindow().getDecorView();
        tapRow(screen, ToggleButtonGroup2.ToggleButtonGroupAdapter.class, 0);
        RecyclerView params = filter.findViewById(R.id.rv_filter_list);
        assertEquals("Karat", ((TextView) row(params, 2).findViewById(R.id.filt_text)).getText().toString());
        tapRow(params, AdvanceFilterListAdapter.class, 2);
        tapRow(screen, ToggleButtonGroup2.TBGAdapterMultiSelectAuto.class, 0);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        gridShows(AppHost.waitForScreen(ProductViewActivity.class, 20000), 2, "103");
    }

    /** The home pop-up on screen, or null. */
    static Dialog popup() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.cb_do_not_show) != null) {
                return d;
            }
        }
        return null;
    }

    /** The home pop-up shows; ticked "do not show again" blocks it, so the next start shows none. */
    @Test
    public void homePopupShowsAndCanBeBlocked() throws Exception {
        HostRunner.SERVER.store().find("popups", "id", "1").addProperty("active", "1");
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        assertTrue(AppHost.waitFor(() -> popup() != null, 20000));
        Dialog popup = popup();
        assertEquals("Festive collection now live", ((TextView) popup.findViewById(R.id.tv_text)).getText().toString());
        ((CheckBox) popup.findViewById(R.id.cb_do_not_show)).setChecked(true);
        popup.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().find("popup_log", "is_blocked", "1") != null, 20000));
        assertEquals("12", HostRunner.SERVER.store().find("popup_log", "is_blocked", "1").get("user_id").getAsString());
        // A new process (the once-a-process limit starts afresh) logged in again: the pop-up stays away.
        Field once = HomeScreenPopups.class.getDeclaredField("isDisplayedOnce");
        once.setAccessible(true);
        once.setBoolean(null, false);
        AppHost.launch();
        MainActivity main = AppHost.waitForScreen(MainActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> ((ViewGroup) main.findViewById(R.id.llFeaturedView)).getChildCount() > 0, 20000));
        AppHost.run(1000);
        assertEquals(null, popup());
    }

    /** Featured Designs lists the featured rows; a row's View All opens the grid of that row's designs. */
    @Test
    public void featuredRowOpensItsDesigns() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_featured_designs).performClick();
        Featured_designs featured = AppHost.waitForScreen(Featured_designs.class, 20000);
        ViewGroup rows = featured.findViewById(R.id.layFeaturelist);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > 0, 20000));
        assertEquals("NEW ARRIVALS", ((TextView) rows.getChildAt(0).findViewById(R.id.mycat_name)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.view_all_btn).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 5, 20000));
        assertEquals("108", firstProduct(grid));
        // The second row (its header after the first row's list) holds inventory items, whatever master the screen names.
        grid.onBackPressed();
        AppHost.waitForScreen(Featured_designs.class, 10000);
        assertEquals("READY TO SHIP", ((TextView) rows.getChildAt(2).findViewById(R.id.mycat_name)).getText().toString());
        rows.getChildAt(2).findViewById(R.id.view_all_btn).performClick();
        ProductViewActivity ready = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> gridCount(ready) == 4, 20000));
    }

    /** Two products picked in the grid's multi-select go to the cart at once; the server's cart then holds them. */
    @Test
    public void multiSelectAddsToCart() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 8, 20000));
        grid.findViewById(R.id.tv_multi).performClick();
        tapRow(grid.findViewById(R.id.recycle_gridview), MatrixAdapter.class, 0);
        tapRow(grid.findViewById(R.id.recycle_gridview), MatrixAdapter.class, 1);
        assertEquals("+ CART (2)", ((TextView) grid.findViewById(R.id.tvAddToCart)).getText().toString());
        grid.findViewById(R.id.tv_AddToCart).performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().where("cart", "user_id", "12").size() == 5, 20000));
        java.util.Set<String> held = new java.util.HashSet<>();
        HostRunner.SERVER.store().where("cart", "user_id", "12").forEach(l -> held.add(l.get("product_id").getAsString()));
        assertTrue(held.toString(), held.containsAll(java.util.Arrays.asList("108", "105")));
        assertTrue(AppHost.waitFor(() -> SingletonClass.getinstance().cartCount == 5, 20000));
    }

    /** Two designs' Add to Cart tapped before the first answer comes: each design is marked as in the cart. */
    @Test
    public void gridAddsTwoDesignsTappedTogether() throws Exception {
        HostRunner.SERVER.store().table("cart").clear();
        ProductViewActivity grid = openGentsRings();
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
        RecyclerView rv = grid.findViewById(R.id.recycle_gridview);
        View first = row(rv, 0).findViewById(R.id.btnAddToCart), second = row(rv, 1).findViewById(R.id.btnAddToCart);
        first.performClick();
        second.performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().table("cart").size() == 2, 20000));
        AppHost.run(2000);
        List<String> inCart = SingletonClass.getinstance().in_cart_id_list_design;
        assertTrue(inCart.toString(), inCart.contains(firstProduct(grid)) && inCart.size() == 2);
    }

    /** Picks row i of the option sheet a tap on the full-screen page's option opened. */
    static void pickOption(FullScreenActivity full, int option, int i) throws Exception {
        full.findViewById(option).performClick();
        AppHost.run(500);
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), com.evravan.jewelflowpro.adapter.ItemOptionsAdapter.class, i);
        AppHost.run(500);
    }

    /**
     * A design opened full screen shows its karat, size and price rows, and its image opens the zoom view; the
     * weights and metal value follow the karat picked there (the company changes weight by karat value), and the
     * karat, size and weights picked go with Add to Cart into the server's cart.
     */
    @Test
    public void fullScreenAddsToCartWithChosenKarat() throws Exception {
        HostRunner.SERVER.store().table("cart").clear(); // a design not yet in the cart offers Add to Cart
        FullScreenActivity full = openTexturedBand();
        List<String> shown = HomeTest.texts(full.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Karat", "18KT", "Size", "21", "Metal Value", "₹ 30,946", "Total", "₹ 33,366")));
        full.findViewById(R.id.bannr_img).performClick();
        ZoomImage zoom = AppHost.waitForScreen(ZoomImage.class, 20000);
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) zoom.findViewById(R.id.pager)).getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) zoom.findViewById(R.id.thumbnails)).getChildCount());
        zoom.findViewById(R.id.btn_close).performClick();
        AppHost.waitForScreen(FullScreenActivity.class, 20000);
        pickOption(full, R.id.selectedKarat, 1);
        shown = HomeTest.texts(full.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("22KT", "6.930", "₹ 43,313")));
        pickOption(full, R.id.selectedSize, 0);
        shown = HomeTest.texts(full.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("20", "6.930", "₹ 43,313")));
        full.findViewById(R.id.btnCart).performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().find("cart", "product_id", "102") != null, 20000));
        com.google.gson.JsonObject line = HostRunner.SERVER.store().find("cart", "product_id", "102");
        assertEquals("22KT/20/6.930/6.930", jfserver.Store.str(line, "karat") + "/" + jfserver.Store.str(line, "size") + "/"
                + jfserver.Store.str(line, "gross_wt") + "/" + jfserver.Store.str(line, "net_wt"));
    }

    /** Where the company changes weight by karat percent, 22KT picked for an 18KT design adds the 18KT-to-22KT percent. */
    @Test
    public void fullScreenKaratChangesWeightByPercent() throws Exception {
        HostRunner.SERVER.store().setSetting("karat_change_wt_on", "percent");
        FullScreenActivity full = openTexturedBand();
        pickOption(full, R.id.selectedKarat, 1);
        List<String> shown = HomeTest.texts(full.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("22KT", "6.655")));
    }

    /** A design with two sections of recommended designs shows both sections under it. */
    @Test
    public void fullScreenShowsEachRecommendedSection() throws Exception {
        String[][] sections = {{"1", "Matching Bands", "101"}, {"2", "You May Also Like", "103"}};
        for (String[] s : sections) {
            com.google.gson.JsonObject r = new com.google.gson.JsonObject();
            for (String[] kv : new String[][]{{"product_id", "102"}, {"id", s[0]}, {"name", s[1]}, {"featured_display_type", "product_based"},
                    {"align", "1"}, {"show_title", "Yes"}, {"image_type", "1"}, {"branding_img", ""}, {"position", s[0]}}) {
                r.addProperty(kv[0], kv[1]);
            }
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            ids.add(s[2]);
            r.add("product_ids", ids);
            HostRunner.SERVER.store().table("recommended").add(r);
        }
        FullScreenActivity full = openTexturedBand();
        List<String> shown = HomeTest.texts(full.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("MATCHING BANDS", "YOU MAY ALSO LIKE")));
    }

    /**
     * A cart line's image opens the design full screen; one more piece and another karat and size there go to the
     * line with Update Cart, and the line opened again starts from them.
     */
    @Test
    public void fullScreenUpdatesCartLine() throws Exception {
        ProductCartStyle1Activity cart = CartTest.openCart();
        RecyclerView rows = cart.findViewById(R.id.rv_cart_list);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 20000));
        row(rows, 0).findViewById(R.id.ll_Header).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 4, 10000));
        row(rows, 1).findViewById(R.id.iv_product_image).performClick();
        FullScreenActivity full = AppHost.waitForScreen(FullScreenActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> full.findViewById(R.id.subProduct_img_inc) != null, 20000));
        AppHost.run(1000);
        assertEquals("2", ((TextView) full.findViewById(R.id.subProduct_etQuantity)).getText().toString());
        full.findViewById(R.id.subProduct_img_inc).performClick();
        pickOption(full, R.id.selectedKarat, 1);
        pickOption(full, R.id.selectedSize, 0);
        full.findViewById(R.id.btnUpdate).performClick();
        com.google.gson.JsonObject line = HostRunner.SERVER.store().find("cart", "id", "1");
        assertTrue(AppHost.waitFor(() -> "3".equals(jfserver.Store.str(line, "quantity")), 20000));
        assertEquals("18KT/19/7.689", jfserver.Store.str(line, "karat") + "/" + jfserver.Store.str(line, "size") + "/" + jfserver.Store.str(line, "gross_wt"));
        full.onBackPressed();
        AppHost.waitForScreen(ProductCartStyle1Activity.class, 20000);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2, 20000)); // the cart lists its lines again
        row(rows, 0).findViewById(R.id.ll_Header).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 4, 10000));
        row(rows, 1).findViewById(R.id.iv_product_image).performClick();
        FullScreenActivity again = AppHost.waitForScreen(FullScreenActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> again != full && again.findViewById(R.id.selectedKarat) != null, 20000));
        AppHost.run(1000);
        assertEquals("18KT", ((TextView) again.findViewById(R.id.selectedKarat)).getText().toString());
        assertEquals("19", ((TextView) again.findViewById(R.id.selectedSize)).getText().toString());
    }

    /** With the grid's quantity steppers on, a digit typed after a row's quantity is added to it: 1 becomes 15. */
    @Test
    public void gridQuantityTakesTypedDigit() throws Exception {
        HostRunner.SERVER.store().setSetting("matrix_stepper_and_buttons", "yes");
        ProductViewActivity grid = openGentsRings();
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
        android.widget.EditText quantity = row(grid.findViewById(R.id.recycle_gridview), 0).findViewById(R.id.etQuantity);
        String before = quantity.getText().toString();
        quantity.getText().append("5");
        assertEquals(before + "5", quantity.getText().toString());
    }

    /** Opens Gents Rings and its first design (102) full screen, once the page has its choices. */
    static FullScreenActivity openTexturedBand() throws Exception {
        ProductViewActivity grid = openGentsRings();
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
        tapRow(grid.findViewById(R.id.recycle_gridview), MatrixAdapter.class, 0);
        FullScreenActivity full = AppHost.waitForScreen(FullScreenActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> full.findViewById(R.id.selectedKarat) != null, 20000));
        AppHost.run(1000);
        return full;
    }

    /** Gives design 102's full-screen page more fields (a JSON object, merged by the server into the page). */
    static void texturedBandPageHas(String fields) {
        HostRunner.SERVER.store().find("product_options", "product_id", "102").add("fullscreen", new com.google.gson.JsonParser().parse(fields));
    }

    /** A design whose hallmarking (45 a piece) is picked by default counts it in the total the app works out. */
    @Test
    public void fullScreenTotalTakesHallmarkCharge() throws Exception {
        HostRunner.SERVER.store().setSetting("calc_total_cost_on_app", "Yes");
        texturedBandPageHas("{selection_position: [{short_code: 'hallmarking_selection_query', custom_label: 'Hallmarking'}],"
                + " hallmarking_selection_query: ['BIS'], hallmarking_rates: [{name: 'BIS', rate: '45'}], defaults: {hallmarking: 'BIS'}}");
        FullScreenActivity full = openTexturedBand();
        List<String> shown = HomeTest.texts(full.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Hallmarking", "BIS", "Total", "₹ 33,411")));
    }

    /** Where weight follows the quantity, a design with no gross weight row takes the quantity picked as its pieces. */
    @Test
    public void fullScreenWithoutGrossRowTakesTypedPieces() throws Exception {
        HostRunner.SERVER.store().table("cart").clear();
        HostRunner.SERVER.store().setSetting("change_wt_based_on_qty", "Yes");
        texturedBandPageHas("{default_indexes: {gross_wt: ''}}");
        FullScreenActivity full = openTexturedBand();
        full.findViewById(R.id.subProduct_img_inc).performClick();
        full.findViewById(R.id.subProduct_img_inc).performClick();
        assertEquals("3", ((TextView) full.findViewById(R.id.subProduct_etQuantity)).getText().toString());
        full.findViewById(R.id.btnCart).performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().find("cart", "product_id", "102") != null, 20000));
        assertEquals("3", jfserver.Store.str(HostRunner.SERVER.store().find("cart", "product_id", "102"), "piece"));
    }

    /** With choices shown as buttons, a design with two diamond materials shows one bar of its diamond groups. */
    @Test
    public void fullScreenShowsOneDiamondBar() throws Exception {
        HostRunner.SERVER.store().setSetting("catalogue_selection_based_on", "button");
        HostRunner.SERVER.store().setSetting("diamond_group_or_individual_color_clarity", "diamond_group");
        String diamond = "{material_master_id: '5', cts: '0.20', weight: '0.040', pieces: '4', other_charges: '0', slab_id: '1',"
                + " mat_name: 'Round Diamond', mat_type_id: '2', mat_calc_type: '1', mat_unit: 'cts', rate: '40000', type: 'Diamond',"
                + " subtotal: '8000', total: '8000', shape_id: '1', shape_name: 'Round', cut_id: '1', cut_name: 'Excellent', seive_size_name: '+2'}";
        texturedBandPageHas("{selection_position: [{short_code: 'selection_diamond_catalogue', custom_label: 'Diamond'}],"
                + " selection_diamond_catalogue: {'VVS-EF': {clarity_id: '1', clarity_name: 'VVS', color_id: '1', color_name: 'EF'},"
                + " 'VS-GH': {clarity_id: '2', clarity_name: 'VS', color_id: '2', color_name: 'GH'}},"
                + " defaults: {diamond_group: 'VS-GH'}, material: [{Diamond: [" + diamond + ", " + diamond + "]}]}");
        FullScreenActivity full = openTexturedBand();
        ViewGroup bars = full.findViewById(R.id.llDiamondButtons);
        assertEquals(View.VISIBLE, bars.getVisibility());
        assertEquals(1, bars.getChildCount());
    }

    /**
     * On a device whose locale writes decimals with a comma, the Gross Weight range opens with its bounds; a
     * lone "." typed as its From value is refused with an error.
     */
    @Test
    public void rangeFilterWorksInCommaLocaleAndRefusesLonePoint() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        try {
            java.util.Locale.setDefault(java.util.Locale.GERMANY);
            ProductViewActivity grid = openGentsRings();
            assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
            grid.findViewById(R.id.tv_filter).performClick();
            FilterActivity filter = AppHost.waitForScreen(FilterActivity.class, 20000);
            tapRow(filter.getWindow().getDecorView(), FilterListAdapter.class, 1);
            TextView from = filter.findViewById(R.id.etFrom);
            assertEquals("6.300", from.getText().toString());
            from.setText(".");
            from.getOnFocusChangeListener().onFocusChange(from, false);
            assertTrue(from.getError() != null);
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }
}
