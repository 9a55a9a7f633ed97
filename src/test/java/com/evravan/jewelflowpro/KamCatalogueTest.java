/*
 * Drives the app under Robolectric through key-account custom orders, catalogues, vendor
 * filtering, retailer administration and product editing, against the stub server that HostRunner
 * starts. Each test resets that server, may change its settings or rows first, logs in through
 * AppHost and clicks through the screens. It then checks both the text on screen and what the
 * server recorded: store rows and request paths. The static helpers wait for lists to load, lay
 * out RecyclerViews so their rows exist, find views by class and fake the image picker and crop
 * screens. With these, each test can read like a user's path through the app.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.adapter.MatrixAdapter;
import com.evravan.jewelflowpro.fragment.FullScreenFragment;
import com.evravan.jewelflowpro.widget.customView.JfEditText;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jfserver.Store;

/** Key-account custom orders, catalogues and product administration. */
@RunWith(HostRunner.class)
public class KamCatalogueTest {

    /**
     * The server is one static instance for the whole JVM, so settings and rows changed by an
     * earlier test would otherwise still be there; this reset runs before every test and so before
     * any test edits the store.
     */
    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    /**
     * Returns the list only after it has data: it polls up to 10000 for a visible RecyclerView
     * with an adapter holding at least one item, lets the app run 300 more and then looks the view
     * up again. The result of the wait is not checked here, so after a timeout the caller's own
     * assertions are the ones that fail.
     */
    static RecyclerView list(Activity a, int id) throws Exception {
        AppHost.waitFor(() -> {
            RecyclerView rv = a.findViewById(id);
            // The count must be above zero, so this helper cannot be used to wait for a list that
            // is meant to stay empty.
            return rv != null && rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        }, 10000);
        AppHost.run(300);
        return a.findViewById(id);
    }

    /**
     * Measuring and laying out at an exact 1080 by 4000 size gives the RecyclerView a viewport, so
     * it binds holders for the rows that fit in it.
     */
    static View row(RecyclerView rv, int pos) throws Exception {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A position below the 4000 high area has no holder yet, so the list is scrolled to it,
        // the app runs 200 and the layout is repeated before the lookup; if it is still unbound,
        // the final line throws a NullPointerException.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            AppHost.run(200);
            rv.layout(0, 0, 1080, 4000);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * A depth-first search in child order that checks the root itself first and gives null when
     * nothing matches. Subclasses count, so asking for TextView can return an EditText or a Button
     * if one comes first.
     */
    static <T extends View> T first(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a picked photo back from the image picker screen. */
    static void pickPhoto() throws Exception {
        // The picker's own screen is not driven. The test takes the picker activity once it is in
        // front and sets its result directly, as if a photo had been chosen.
        Activity picker = AppHost.waitForScreen(ImagePickerActivity.class, 10000);
        File photo = File.createTempFile("photo", ".png");
        // A real 8 by 8 RGB PNG is written so that the app can decode and upload an actual image
        // file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, photo.getName(), photo.getAbsolutePath()));
        // The result must be set before finish(), because finishing is what hands the result back
        // to the screen that opened the picker.
        picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images));
        picker.finish();
        AppHost.run(500);
    }

    /** Accepts the crop screen's frame (the whole square picture). */
    static void cropPhoto() throws Exception {
        // Clicks the first view whose text matches "Done" in the crop screen's window; if none is
        // found, get(0) throws, so the crop screen must be fully built before this runs.
        Activity crop = AppHost.waitForScreen(com.yalantis.ucrop.UCropActivity.class, 10000);
        ArrayList<View> done = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        AppHost.run(500);
    }

    @Test
    public void kamPlacesCustomOrderWithPhotoAndSeesItListed() throws Exception {
        Store store = HostRunner.SERVER.store();
        // As openPendingOrders' comment says, only_kam set to "1" makes this a key-account-only
        // company, so the dashboard shows the custom order status tiles.
        store.setSetting("only_kam", "1");
        // The bucket and the endpoint send the photo upload to the stub server, where the final
        // assertion finds its path among the recorded requests.
        store.setSetting("screenshot_bucket_name", "kam-bucket");
        store.setSetting("aws_s3_endpoint", "http://store.example/s3");
        DashboardActivity dash = AppHost.logIn("9876500002", "kam12345", DashboardActivity.class);
        // The first dashboard tile counts the pending orders; its "2" must agree with the two rows
        // the listing shows next.
        View pending = row(list(dash, R.id.rv_dashboard_list), 0);
        assertEquals("2", ((TextView) pending.findViewById(R.id.tvcount)).getText().toString());
        pending.findViewById(R.id.cvtHolder).performClick();

        CustomOrderListing listing = AppHost.waitForScreen(CustomOrderListing.class, 10000);
        assertEquals(2, list(listing, R.id.rv_past_custom_order).getAdapter().getItemCount());
        assertTrue(listing.findViewById(R.id.btn_neworder).isShown());
        listing.findViewById(R.id.btn_neworder).performClick();

        CustomOrder form = AppHost.waitForScreen(CustomOrder.class, 10000);
        AppHost.run(500);
        // Picking the first category and pressing Next moves the form on to its photo step; the
        // 1000 run lets that step's views load.
        row(list(form, R.id.rv_cat_list), 0).findViewById(R.id.ll_item).performClick();
        form.findViewById(R.id.btn_next).performClick();
        AppHost.run(1000);
        RecyclerView photos = form.findViewById(R.id.rvImages);
        // Tapping the first photo slot opens a dialog whose Gallery entry starts the image picker.
        row(photos, 0).findViewById(R.id.ivImage).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvGallery).performClick();
        pickPhoto();

        // The first submit has no reference number, so the form refuses it and sets the error on
        // its first EditText; the reference field must therefore be the first EditText under
        // llFormHolder.
        form.findViewById(R.id.btn_submit).performClick();
        AppHost.run(500);
        EditText reference = first(form.findViewById(R.id.llFormHolder), EditText.class);
        assertEquals("Please enter Reference No", String.valueOf(reference.getError()));
        reference.setText("REF-NEW");
        form.findViewById(R.id.btn_submit).performClick();

        // A successful submit opens the feedback screen. The 20000 wait covers the upload and the
        // order request. Going back from it returns to a reloaded listing.
        AppHost.waitForScreen(FeedbackActivity.class, 20000).onBackPressed();
        CustomOrderListing after = AppHost.waitForScreen(CustomOrderListing.class, 10000);
        assertEquals(3, list(after, R.id.rv_past_custom_order).getAdapter().getItemCount());
        // The date is formatted with an English locale so the month abbreviation matches the app's
        // text whatever the host's locale is; the new order is expected as the last of the three
        // rows, at index 2.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertEquals("Date: " + today, ((TextView) row(after.findViewById(R.id.rv_past_custom_order), 2).findViewById(R.id.tvDate)).getText().toString());
        // The placed order is checked on the server: status id "1", exactly one image, and an
        // upload request whose path holds the bucket and the kam_order_images folder.
        List<JsonObject> placed = store.where("kam_orders", "reference_no", "REF-NEW");
        assertEquals("1", Store.str(placed.get(0), "order_status_id"));
        assertEquals(1, placed.get(0).getAsJsonArray("images").size());
        assertTrue(HostRunner.SERVER.requests().stream().anyMatch(p -> p.contains("kam-bucket/uploads/kam_order_images/")));
    }

    /** Logs in a key-account-only company's user and opens the first status tab from the dashboard. */
    static CustomOrderListing openPendingOrders(String mobile, String password) throws Exception {
        // The setting is made before login so that the login answer already carries it; the reset
        // before each test clears it again.
        HostRunner.SERVER.store().setSetting("only_kam", "1");
        DashboardActivity dash = AppHost.logIn(mobile, password, DashboardActivity.class);
        row(list(dash, R.id.rv_dashboard_list), 0).findViewById(R.id.cvtHolder).performClick();
        return AppHost.waitForScreen(CustomOrderListing.class, 10000);
    }

    /**
     * Waits 500 for the confirmation dialog, presses its OK button and then waits 1000 for
     * whatever that triggers. It relies on the dialog being the most recently shown one; if none
     * appeared, an older dialog would be clicked.
     */
    static void tapOk() throws Exception {
        AppHost.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.run(1000);
    }

    /**
     * Works for any TextView subclass; a view of another kind under the id throws
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The listing and the tracking page show the order's dates; a key-account user gets no karigar actions. */
    @Test
    public void kamTracksOneOrder() throws Exception {
        CustomOrderListing listing = openPendingOrders("9876500002", "kam12345");
        // Row index 1 is the order with value 502 that the next lines check, so this depends on
        // the order in which the server lists the orders.
        View second = row(list(listing, R.id.rv_past_custom_order), 1);
        assertEquals("Date: 04-May-2024", ((TextView) second.findViewById(R.id.tvDate)).getText().toString());
        second.findViewById(R.id.llDetails).performClick();
        CustomOrderTrackingActivity track = AppHost.waitForScreen(CustomOrderTrackingActivity.class, 10000);
        assertEquals("502", text(track, R.id.tvOrderValue));
        assertEquals("Status: Accepted", text(track, R.id.tvStatusTitle));
        assertEquals("REF-A2", text(track, R.id.tvReferenceNoValue));
        assertEquals("04-May-2024", text(track, R.id.tvOrderDateValue));
        assertEquals("04-Jun-2024", text(track, R.id.tvClientDueDateValue));
        // isShown() is false when the view or any ancestor is not visible, so these checks pass
        // whether the buttons are hidden directly or their container is.
        assertFalse(track.findViewById(R.id.btn_accept).isShown());
        assertFalse(track.findViewById(R.id.btn_complete).isShown());
        assertTrue(track.findViewById(R.id.btn_share).isShown());
    }

    @Test
    public void karigarAcceptsAndCompletesOrder() throws Exception {
        CustomOrderListing listing = openPendingOrders("9876500003", "karigar123");
        // Unlike the key-account user, the karigar may not create orders, so the New Order button
        // stays hidden on the same listing.
        assertFalse(listing.findViewById(R.id.btn_neworder).isShown());
        row(list(listing, R.id.rv_past_custom_order), 0).findViewById(R.id.llDetails).performClick();
        CustomOrderTrackingActivity track = AppHost.waitForScreen(CustomOrderTrackingActivity.class, 10000);
        assertEquals("Status: New", text(track, R.id.tvStatusTitle));
        assertEquals("25-May-2024", text(track, R.id.tvKarigarDueDateValue));
        assertTrue(track.findViewById(R.id.btn_accept).isShown());
        // Accepting asks for confirmation; after OK the same tracking activity reloads in place,
        // which is why track is read again without looking up a new screen.
        track.findViewById(R.id.btn_accept).performClick();
        tapOk();
        assertEquals("Status: Accepted", text(track, R.id.tvStatusTitle));

        track.findViewById(R.id.btn_complete).performClick();
        KamCompleteOrder complete = AppHost.waitForScreen(KamCompleteOrder.class, 10000);
        AppHost.run(1000);
        // The first EditText in the completion form is the final weight; 41.5 must reach the
        // server unchanged as "41.5" in the order's completion object.
        first(complete.findViewById(R.id.llFormHolder), EditText.class).setText("41.5");
        complete.findViewById(R.id.btn_submit).performClick();
        tapOk();
        AppHost.waitForScreen(CustomOrderTrackingActivity.class, 10000);
        AppHost.run(1000);
        // After the completion screen closes, the tracking screen shows Ready, and the server's
        // status id for the order becomes "4".
        assertEquals("Status: Ready", text(track, R.id.tvStatusTitle));
        JsonObject order = HostRunner.SERVER.store().find("kam_orders", "id", "501");
        assertEquals("4", Store.str(order, "order_status_id"));
        assertEquals("41.5", Store.str(order.getAsJsonObject("completion"), "final_weight"));
    }

    /** The retailer (catalogues allowed) opens My Catalogues from the side menu. */
    static MyCatalogueActivity openMyCatalogues() throws Exception {
        // performClick calls the click listener directly, so the side menu item works without the
        // drawer being opened first.
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_my_catalogue).performClick();
        return AppHost.waitForScreen(MyCatalogueActivity.class, 10000);
    }

    /**
     * My Catalogues lists each catalogue with its product count and opens it; a row's buttons duplicate it
     * (the server holds the copy with the same products) and copy its link; the PDF catalogues open in the viewer.
     */
    @Test
    public void myCataloguesOpenDuplicateCopyLinkAndShowPdf() throws Exception {
        MyCatalogueActivity mine = openMyCatalogues();
        RecyclerView rows = list(mine, R.id.recycle_catalogue);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("Wedding Picks", ((TextView) first.findViewById(R.id.cat_name)).getText().toString());
        assertEquals("3 Product(s)", ((TextView) first.findViewById(R.id.cat_count)).getText().toString());
        first.findViewById(R.id.item_card).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 10000);
        // The grid gets the catalogue as string extras: its id and its product count under
        // matrix_count, which matches the "3 Product(s)" shown on the row.
        assertEquals("1", grid.getIntent().getStringExtra("catalogueId"));
        assertEquals("3", grid.getIntent().getStringExtra("matrix_count"));
        grid.onBackPressed();

        // The same MyCatalogueActivity comes back to the front, so the rows RecyclerView found
        // earlier is still its list and row() can lay it out again.
        AppHost.waitForScreen(MyCatalogueActivity.class, 10000);
        row(rows, 0).findViewById(R.id.btnduplicate).performClick();
        AppHost.run(300);
        // The duplicate button opens a name dialog. Its field is a JfEditText, so the text goes
        // into the wrapped EditText.
        Dialog name = ShadowDialog.getLatestDialog();
        ((JfEditText) name.findViewById(R.id.et_cat_name)).getEdittext().setText("Wedding Copy");
        name.findViewById(R.id.btn_submit).performClick();
        tapOk();
        // The list reloads with the copy, which goes from two rows to three.
        assertEquals(3, list(mine, R.id.recycle_catalogue).getAdapter().getItemCount());
        Store store = HostRunner.SERVER.store();
        JsonObject copy = store.find("my_catalogues", "catalogue_name", "Wedding Copy");
        // The product id lists are compared as ordered lists, so the copy must hold the same ids
        // in the same order as catalogue 1.
        assertEquals(Store.list(store.find("my_catalogues", "id", "1"), "product_ids"), Store.list(copy, "product_ids"));

        row(rows, 0).findViewById(R.id.btnsend).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcopy_url).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mine.getSystemService(Activity.CLIPBOARD_SERVICE);
        // Copying is checked through the system clipboard, polled up to 10000, and the copied link
        // must end with the catalogue's id, 1.
        assertTrue(AppHost.waitFor(clipboard::hasPrimaryClip, 10000));
        assertEquals("http://store.example/my_catalogue/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Daily Wear is shared with user 14 only: a push goes to that user.
        row(rows, 1).findViewById(R.id.btnsend).performClick();
        // This row's share dialog must offer the push option, and a push must then be recorded for
        // catalogue 2.
        AppHost.run(300);
        View push = ShadowDialog.getLatestDialog().findViewById(R.id.tvpush);
        assertEquals(View.VISIBLE, push.getVisibility());
        push.performClick();
        AppHost.run(1000);
        // The result dialog counts the recipients; its 1 matches the single user id "14" stored on
        // the send record.
        assertEquals("Notification sent to 1 user(s)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        tapOk();
        JsonObject sent = store.find("catalogue_sends", "catalogue_id", "2");
        assertEquals("push", Store.str(sent, "channel"));
        assertEquals(List.of("14"), Store.list(sent, "recipients"));

        mine.onBackPressed();
        MainActivity main = AppHost.waitForScreen(MainActivity.class, 10000);
        // The PDF menu item opens another MyCatalogueActivity instance, which lists the PDF
        // catalogues instead of the user's own ones.
        main.findViewById(R.id.ll_my_catalogue_pdf).performClick();
        MyCatalogueActivity pdfs = AppHost.waitForScreen(MyCatalogueActivity.class, 10000);
        View bridal = row(list(pdfs, R.id.recycle_catalogue), 0);
        assertEquals("Bridal Collection 2026", ((TextView) bridal.findViewById(R.id.cat_name)).getText().toString());
        bridal.findViewById(R.id.item_card).performClick();
        PdfViewActivity pdf = AppHost.waitForScreen(PdfViewActivity.class, 10000);
        // The viewer receives the full file address as its "url" extra, built from the file name
        // the server stores for the catalogue.
        assertEquals("http://store.example/uploads/pdf_catalogue/bridal_collection_2026.pdf", pdf.getIntent().getStringExtra("url"));
        // The loader goes once the downloaded document's pages are shown.
        assertTrue(AppHost.waitFor(() -> pdf.findViewById(R.id.ll_loader).getVisibility() == View.GONE, 10000));
        // The error text stays gone, so the loader disappeared because the pages were shown and
        // not because of a failure.
        assertEquals(View.GONE, pdf.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void newCatalogueSharedWithChosenUsers() throws Exception {
        MyCatalogueActivity mine = openMyCatalogues();
        // The list is awaited first so that the add button is tapped on a loaded screen and the
        // later count of 3 means exactly one new catalogue.
        list(mine, R.id.recycle_catalogue);
        mine.findViewById(R.id.btn_addcat).performClick();
        AddCatalogueActivity add = AppHost.waitForScreen(AddCatalogueActivity.class, 10000);
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting with no name is refused with a toast, so no catalogue is made and no screen
        // change happens yet.
        assertEquals("Please enter name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        first(add.findViewById(R.id.et_full_name), EditText.class).setText("Festive");
        RecyclerView sendTo = first(add.findViewById(R.id.ll_design_sendtotab), RecyclerView.class);
        // Tapping the first text view of the third send-to option (index 2) chooses the mode the
        // server later stores as send_whom "3"; in this mode, submitting opens the user picker.
        first(row(sendTo, 2), TextView.class).performClick();
        add.findViewById(R.id.btn_submit).performClick();

        SelectClientOrUserActivity pick = AppHost.waitForScreen(SelectClientOrUserActivity.class, 10000);
        RecyclerView users = list(pick, R.id.recycle_list);
        // Every row whose title contains the chosen name is clicked; the server must end up with
        // exactly one user id, "14".
        for (int i = 0; i < users.getAdapter().getItemCount(); i++) {
            View user = row(users, i);
            if (((TextView) user.findViewById(R.id.tv_title)).getText().toString().contains("Kavya")) {
                user.findViewById(R.id.main_layout).performClick();
            }
        }
        pick.findViewById(R.id.btn_submit).performClick();
        tapOk();
        AppHost.waitForScreen(MyCatalogueActivity.class, 10000);
        AppHost.run(1000);
        assertEquals(3, list(mine, R.id.recycle_catalogue).getAdapter().getItemCount());
        JsonObject made = HostRunner.SERVER.store().find("my_catalogues", "catalogue_name", "Festive");
        assertEquals("3", Store.str(made, "send_whom"));
        // The raw JSON text is compared, so shared_with must be an array holding the string "14",
        // not the number.
        assertEquals("[\"14\"]", made.get("shared_with").toString());
    }

    /** A picked vendor narrows the home's categories and the grid to that vendor's designs; Clear brings all back. */
    @Test
    public void vendorPickedFiltersTheCategoriesAndTheGrid() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.drawer_filter_btn).performClick();
        VendorSelectionActivity vendors = AppHost.waitForScreen(VendorSelectionActivity.class, 10000);
        RecyclerView rows = list(vendors, R.id.rv_vendor);
        // Typing in the search field filters the same adapter in place: the two vendors shrink to
        // one after the 300 run.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) vendors.findViewById(R.id.etSearch)).setText("rupa");
        AppHost.run(300);
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.cb_vendor).performClick();
        vendors.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitForScreen(MainActivity.class, 10000);
        // Rupa Ornaments makes ladies rings and earrings only.
        assertTrue(AppHost.waitFor(() -> categoryNames().equals(List.of("Rings", "Earrings")), 10000));
        // Row 0 of the filtered home categories is Rings, whose grid must then hold only the two
        // ring designs of the chosen vendor.
        BrowseTest.tapRow(main.getWindow().getDecorView(), com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter.class, 0);
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertEquals(2, list(grid, R.id.recycle_gridview).getAdapter().getItemCount());
        String shown = texts(grid.getWindow().getDecorView());
        // The whole text dump is the assertion message, so a failure shows what the grid actually
        // displayed.
        assertTrue(shown, shown.contains("Solitaire Halo Ring") && shown.contains("Petal Cocktail Ring"));

        grid.onBackPressed();
        AppHost.waitForScreen(MainActivity.class, 10000).findViewById(R.id.drawer_filter_btn).performClick();
        VendorSelectionActivity again = AppHost.waitForScreen(VendorSelectionActivity.class, 10000);
        list(again, R.id.rv_vendor);
        // Clear drops the vendor choice; after submit, the home again lists the full three
        // categories.
        again.findViewById(R.id.btnClear).performClick();
        again.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitForScreen(MainActivity.class, 10000);
        assertTrue(AppHost.waitFor(() -> categoryNames().size() == 3, 10000));
    }

    /** The names of the design categories the home and the side menu show. */
    static List<String> categoryNames() {
        // Reads the app's singleton directly, which works because the test runs in the app's
        // sandbox. A null list gives an empty result, so waitFor can poll this before the
        // categories arrive.
        List<String> names = new ArrayList<>();
        List<com.evravan.jewelflowpro.models.Category> cats = com.evravan.jewelflowpro.helper.SingletonClass.getinstance().designMasterCategoryList;
        for (int i = 0; cats != null && i < cats.size(); i++) {
            names.add(cats.get(i).cat_name);
        }
        return names;
    }

    @Test
    public void distributorAllocatesCategoriesToRetailer() throws Exception {
        // The user's row is changed before login so that the login answer carries client_type "4",
        // which opens the retailer menu for this user.
        HostRunner.SERVER.store().find("users", "user_id", "12").addProperty("client_type", "4");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_retailer).performClick();
        RetailerListActivity retailers = AppHost.waitForScreen(RetailerListActivity.class, 10000);
        RecyclerView rows = list(retailers, R.id.rv_retailer_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row index 1 is retailer 32, whose record is checked after the allocation; tapping it
        // opens a dialog of retailer actions.
        row(rows, 1).findViewById(R.id.main_layout).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cat_allocation).performClick();

        MultiCatSelectTreeActivity tree = AppHost.waitForScreen(MultiCatSelectTreeActivity.class, 10000);
        tree.findViewById(R.id.btn_categories).performClick();
        // Saving with nothing selected is refused with this toast and the screen stays open;
        // Select All then ticks every category.
        assertEquals("Please at least one category", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tree.findViewById(R.id.cbSelectAll).performClick();
        tree.findViewById(R.id.btn_categories).performClick();
        AppHost.waitForScreen(RetailerListActivity.class, 10000);
        AppHost.run(1000);
        assertEquals("Categories allocated", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JsonObject retailer = HostRunner.SERVER.store().find("retailers", "id", "32");
        // containsAll is used, so the retailer may hold further category ids besides 1, 2 and 3.
        assertTrue(Store.list(retailer, "cat_ids").containsAll(java.util.Arrays.asList("1", "2", "3")));

        // Add Retailer: the form, the code sent to the new retailer's mobile, and the list holds it.
        retailers.findViewById(R.id.btn_Add_retailer).performClick();
        // The add form builds its fields from the server's answer and tags each with its name plus
        // its index. The wait for the third tag, mobile_no2, ensures the fields exist before they
        // are filled.
        AddClient add = AppHost.waitForScreen(AddClient.class, 10000);
        ViewGroup fields = add.findViewById(R.id.view_holder);
        assertTrue(AppHost.waitFor(() -> fields.findViewWithTag("mobile_no2") != null, 10000));
        ((TextView) fields.findViewWithTag("company_name0")).setText("Chandra Jewels");
        ((TextView) fields.findViewWithTag("gst_number1")).setText("27ABCDE1234F1Z5");
        ((TextView) fields.findViewWithTag("mobile_no2")).setText("9820033333");
        add.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1000);
        // The verification code is not typed from the screen; the test reads it from the server's
        // otp_sent record for the new mobile number.
        Dialog verify = ShadowDialog.getLatestDialog();
        ((TextView) verify.findViewById(R.id.pin_view)).setText(Store.str(HostRunner.SERVER.store().find("otp_sent", "mobile_no", "9820033333"), "code"));
        verify.findViewById(R.id.btn_verify).performClick();
        AppHost.waitForScreen(RetailerListActivity.class, 10000);
        // getAdapter() is read on every poll, so the count is seen whether the list reloads into
        // its old adapter or gets a new one.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3, 10000));
        // The new retailer is stored under the logged-in distributor, with
        // distributor_client_master_id "5".
        assertEquals("5", Store.str(HostRunner.SERVER.store().find("retailers", "name", "Chandra Jewels"), "distributor_client_master_id"));
    }

    /** A retailer whose designs are hidden is offered Show Design, which shows them again. */
    @Test
    public void retailerWithHiddenDesignsOffersShowDesign() throws Exception {
        HostRunner.SERVER.store().find("users", "user_id", "12").addProperty("client_type", "4");
        // With show_design "No", the retailer's action dialog labels its button Show Design
        // instead of its other text.
        HostRunner.SERVER.store().find("retailers", "id", "32").addProperty("show_design", "No");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_retailer).performClick();
        RetailerListActivity retailers = AppHost.waitForScreen(RetailerListActivity.class, 10000);
        row(list(retailers, R.id.rv_retailer_list), 1).findViewById(R.id.main_layout).performClick();
        AppHost.run(300);
        TextView design = ShadowDialog.getLatestDialog().findViewById(R.id.btn_design);
        assertEquals("Show Design", design.getText().toString());
        design.performClick();
        // The store is polled because the update request runs after the click returns; the row
        // must turn to "Yes".
        assertTrue(AppHost.waitFor(() -> "Yes".equals(Store.str(HostRunner.SERVER.store().find("retailers", "id", "32"), "show_design")), 10000));
    }

    @Test
    public void catalogueGridShowsItsProductsAndRemovesOne() throws Exception {
        MyCatalogueActivity mine = openMyCatalogues();
        row(list(mine, R.id.recycle_catalogue), 0).findViewById(R.id.item_card).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 10000);
        assertEquals(3, list(grid, R.id.recycle_gridview).getAdapter().getItemCount());
        // clickMenuItem fires the toolbar action directly, without opening the menu.
        org.robolectric.Shadows.shadowOf(grid).clickMenuItem(R.id.action_edit);
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvmanage_product).performClick();
        // The manage-products screen is only known as the next activity in front, so the test
        // waits until the front is no longer the grid.
        AppHost.waitFor(() -> AppHost.front() != grid, 10000);
        Activity remove = AppHost.front();
        // Tapping a row selects that product, and the action button removes the selection after
        // OK, taking catalogue 1 from three products to two.
        row(list(remove, R.id.recycle_gridview), 0).performClick();
        remove.findViewById(R.id.btn_catalogue_action).performClick();
        tapOk();
        List<String> left = Store.list(HostRunner.SERVER.store().find("my_catalogues", "id", "1"), "product_ids");
        assertEquals(2, left.size());

        AppHost.waitFor(() -> AppHost.front() == grid, 10000);
        org.robolectric.Shadows.shadowOf(grid).clickMenuItem(R.id.action_edit);
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvadd_product).performClick();
        CatSelectionActivity cats = AppHost.waitForScreen(CatSelectionActivity.class, 10000);
        AppHost.run(500);
        android.widget.ListView tree = cats.findViewById(R.id.list_view_inside_nav2);
        // The item click is fired with a null view for position 2 and id 2, so the tree's listener
        // must work from the position and id alone.
        tree.performItemClick(null, 2, 2);
        // The add screen is another ProductViewActivity, so it is told apart from the original
        // grid by identity.
        AppHost.waitFor(() -> AppHost.front() instanceof ProductViewActivity && AppHost.front() != grid, 10000);
        Activity add = AppHost.front();
        row(list(add, R.id.recycle_gridview), 0).performClick();
        add.findViewById(R.id.btn_catalogue_action).performClick();
        tapOk();
        // Adding the first product back brings catalogue 1 from two products to three again.
        assertEquals(3, Store.list(HostRunner.SERVER.store().find("my_catalogues", "id", "1"), "product_ids").size());
    }

    @Test
    public void soldAndDeletedProductsLeaveTheGrid() throws Exception {
        MyCatalogueActivity mine = openMyCatalogues();
        row(list(mine, R.id.recycle_catalogue), 0).findViewById(R.id.item_card).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 10000);
        RecyclerView products = list(grid, R.id.recycle_gridview);
        // The sold / available / delete actions are shown to no user (isSiyaRamSuperAdmin stays false).
        grid.findViewById(R.id.tv_multi).performClick();
        row(products, 0).performClick();
        grid.findViewById(R.id.ll_mark_as_sold).performClick();
        tapOk();
        assertEquals(2, list(grid, R.id.recycle_gridview).getAdapter().getItemCount());
        Store store = HostRunner.SERVER.store();
        // Exactly one product is marked sold on the server, and the sold product leaves the grid:
        // three become two.
        assertEquals(1, store.where("products", "sold", "1").size());
        // The product table's size is taken just before the delete, so the check afterwards proves
        // one row was removed from the table, not just hidden.
        int before = store.table("products").size();

        grid.findViewById(R.id.tv_multi).performClick();
        row(list(grid, R.id.recycle_gridview), 0).performClick();
        grid.findViewById(R.id.ll_delete).performClick();
        tapOk();
        assertEquals(1, list(grid, R.id.recycle_gridview).getAdapter().getItemCount());
        assertEquals(before - 1, store.table("products").size());
    }

    /** The text field of a form's JfEditText. */
    static EditText field(Activity a, int id) {
        // The id must name a JfEditText, otherwise the cast throws; the returned field is where
        // text and errors are set.
        return ((JfEditText) a.findViewById(id)).getEdittext();
    }

    /** A new design with a photo, uploaded in four sizes, joins its category's grid. */
    @Test
    public void newProductWithPhotoShowsInTheGrid() throws Exception {
        Store store = HostRunner.SERVER.store();
        store.setSetting("screenshot_bucket_name", "product-bucket");
        store.setSetting("aws_s3_endpoint", "http://store.example/s3");
        // The Gents Rings grid starts with two designs; the new product must make it three.
        ProductViewActivity grid = BrowseTest.openGentsRings();
        assertEquals(2, list(grid, R.id.recycle_gridview).getAdapter().getItemCount());
        // Add product is shown to no user (isSiyaRamSuperAdmin stays false); its action runs as written.
        org.robolectric.Shadows.shadowOf(grid).clickMenuItem(R.id.action_add_product);
        AddUpdateProductActivity add = AppHost.waitForScreen(AddUpdateProductActivity.class, 10000);
        AppHost.run(500);
        row(add.findViewById(R.id.rvImages), 0).findViewById(R.id.ivImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        pickPhoto();
        // Unlike the custom order photo, the product photo also passes the crop screen before it
        // returns to the form.
        cropPhoto();
        field(add, R.id.etGrossWt).setText("5.500");
        field(add, R.id.etLessWt).setText("0.250");
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting without a manufacturing code puts this error on that field and keeps the form
        // open; the weights typed before it stay.
        assertEquals("Please enter Mfg Code", String.valueOf(field(add, R.id.etMfg).getError()));
        field(add, R.id.etMfg).setText("MFG-NEW");
        add.findViewById(R.id.btn_submit).performClick();

        AppHost.waitForScreen(UploadProductActivity.class, 10000);
        // The upload screen sends the product; the server row, polled up to 20000, shows the save
        // has gone through.
        assertTrue(AppHost.waitFor(() -> store.find("products", "mfg_code", "MFG-NEW") != null, 20000));
        tapOk();
        AppHost.waitFor(() -> AppHost.front() == grid, 10000);
        RecyclerView products = grid.findViewById(R.id.recycle_gridview);
        assertTrue(AppHost.waitFor(() -> products.getAdapter().getItemCount() == 3, 10000));
        JsonObject made = store.find("products", "mfg_code", "MFG-NEW");
        // Net weight is gross less less weight, 5.500 minus 0.250, which is stored as "5.250" with
        // three decimals.
        assertEquals("5.250", Store.str(made, "net_wt"));
        String photo = "product-bucket/uploads/design_uploads/zoom_image/" + Store.str(made, "design_files");
        // The zoom-size upload path ends with the file name the server saved for the design, so
        // endsWith ties the request to this product.
        assertTrue(HostRunner.SERVER.requests().stream().anyMatch(p -> p.endsWith(photo)));
    }

    /** Opens product `row` of the grid in full screen and waits for it to load. */
    static FullScreenFragment openInFullScreen(ProductViewActivity grid, int row) throws Exception {
        // Waits for the full-screen page to be resumed and to have its product, up to 20000 each;
        // page() may be null at first, so it is checked before product is read.
        BrowseTest.tapRow(grid.getWindow().getDecorView(), MatrixAdapter.class, row);
        FullScreenActivity fsv = AppHost.waitForScreen(FullScreenActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> page(fsv) != null && page(fsv).product != null, 20000));
        AppHost.run(500);
        return page(fsv);
    }

    /** The product page on screen. */
    static FullScreenFragment page(FullScreenActivity fsv) {
        // The fragment manager can hold more than one FullScreenFragment; the first resumed one in
        // its list is taken as the page on screen, and null is returned until one is resumed.
        for (Fragment f : fsv.getSupportFragmentManager().getFragments()) {
            if (f instanceof FullScreenFragment && f.isResumed()) {
                return (FullScreenFragment) f;
            }
        }
        return null;
    }

    /** The texts shown under v, each followed by "|". */
    static String texts(View v) {
        // A TextView adds its text followed by "|" and ends the walk there. Only VISIBLE children
        // are visited, so INVISIBLE and GONE ones add nothing. A label "Gross Wt" followed by a
        // value "9.750" gives "…|Gross Wt|9.750|", which the edit test matches as a substring.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** A product edited from its full-screen page shows the new weight there. */
    @Test
    public void editedProductShowsInFullScreen() throws Exception {
        ProductViewActivity grid = BrowseTest.openGentsRings();
        list(grid, R.id.recycle_gridview);
        // The product id is kept from the page so the server row can be found after the edit.
        String id = openInFullScreen(grid, 0).product.designMasterId;
        FullScreenActivity fsv = (FullScreenActivity) AppHost.front();
        // Edit product is shown to no user (isSiyaRamSuperAdmin stays false); its action runs as written.
        org.robolectric.Shadows.shadowOf(fsv).clickMenuItem(R.id.action_edit_product);
        AddUpdateProductActivity edit = AppHost.waitForScreen(AddUpdateProductActivity.class, 10000);
        // The form loads the product before it is edited; typing the new weight earlier could be
        // overwritten by that load.
        assertTrue(AppHost.waitFor(() -> field(edit, R.id.etMfg).getText().length() > 0, 10000));
        field(edit, R.id.etGrossWt).setText("9.750");
        edit.findViewById(R.id.btn_submit).performClick();
        // Submitting closes the edit form and returns to the same full-screen activity, which must
        // then show the new gross weight.
        assertTrue(AppHost.waitFor(() -> AppHost.front() == fsv, 10000));
        assertTrue(AppHost.waitFor(() -> texts(fsv.getWindow().getDecorView()).contains("|Gross Wt|9.750|"), 10000));
        // The server keeps the weight exactly as typed, "9.750".
        assertEquals("9.750", Store.str(HostRunner.SERVER.store().find("products", "id", id), "gross_wt"));
    }

    /** An admin (user type 1) replaces an inventory item's photo from its full-screen page. */
    @Test
    public void inventoryPhotoReplacedFromFullScreen() throws Exception {
        Store store = HostRunner.SERVER.store();
        store.setSetting("allow_image_upload_from_app_im", "Yes");
        store.setSetting("screenshot_bucket_name", "product-bucket");
        store.setSetting("aws_s3_endpoint", "http://store.example/s3");
        // Both the upload setting and user type "1" are set before login, so the add-image menu
        // item is visible on the item page.
        store.find("users", "user_id", "12").addProperty("usertype", "1");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.nav_inventory_btn).performClick();
        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        // The new-product inventory grid holds four items, and its first one is opened.
        assertEquals(4, list(grid, R.id.recycle_gridview).getAdapter().getItemCount());
        FullScreenFragment item = openInFullScreen(grid, 0);
        FullScreenActivity fsv = (FullScreenActivity) AppHost.front();
        assertTrue(fsv.jfToolbar.toolbar.getMenu().findItem(R.id.action_add_image).isVisible());
        org.robolectric.Shadows.shadowOf(fsv).clickMenuItem(R.id.action_add_image);
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        pickPhoto();
        cropPhoto();
        // The row is fetched once and then polled; the check expects the server to update this
        // same stored object, whose file name changes to one starting with "product_".
        JsonObject p = store.find("products", "id", item.product.designMasterId);
        assertTrue(AppHost.waitFor(() -> Store.str(p, "design_files").startsWith("product_"), 20000));
        String photo = Store.str(p, "design_files");
        // contains() compares whole recorded paths, so the upload must be recorded exactly as the
        // s3 bucket path plus image_uploads and the new name.
        assertTrue(HostRunner.SERVER.requests().contains("s3/product-bucket/image_uploads/" + photo));
        // The page shows the new picture from the cdn.
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.requests().contains("image_uploads/" + photo), 10000));
    }

    /** A PDF catalogue whose file is no longer on the server shows the error text, not an endless loader. */
    @Test
    public void missingPdfCatalogueShowsAnError() throws Exception {
        // The PDF list is loaded and its first row bound before the server's file name is changed.
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_my_catalogue_pdf).performClick();
        MyCatalogueActivity pdfs = AppHost.waitForScreen(MyCatalogueActivity.class, 10000);
        View bridal = row(list(pdfs, R.id.recycle_catalogue), 0);
        // Renaming the stored file to one the server does not hold makes the viewer's download
        // fail.
        HostRunner.SERVER.store().find("pdf_catalogues", "id", "1").addProperty("file_name_saved", "bridal_collection_2027.pdf");
        bridal.findViewById(R.id.item_card).performClick();
        PdfViewActivity pdf = AppHost.waitForScreen(PdfViewActivity.class, 10000);
        // The loader must still go away on failure, and the error text takes its place.
        assertTrue(AppHost.waitFor(() -> pdf.findViewById(R.id.ll_loader).getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.tv_error).getVisibility());
        assertEquals("Something went wrong", ((TextView) pdf.findViewById(R.id.tv_error)).getText().toString());
    }

    /** With order feedback on and no feedback form in the server's answer, a placed custom order still opens its confirmation. */
    @Test
    public void kamOrderConfirmedWithoutFeedbackForm() throws Exception {
        // Feedback is switched on before login; the rest follows the placing test's steps but sets
        // the reference at once, with no rejected first submit.
        HostRunner.SERVER.store().setSetting("show_kam_feedback", "Yes");
        openPendingOrders("9876500002", "kam12345").findViewById(R.id.btn_neworder).performClick();
        CustomOrder form = AppHost.waitForScreen(CustomOrder.class, 10000);
        AppHost.run(500);
        row(list(form, R.id.rv_cat_list), 0).findViewById(R.id.ll_item).performClick();
        form.findViewById(R.id.btn_next).performClick();
        AppHost.run(1000);
        row(form.findViewById(R.id.rvImages), 0).findViewById(R.id.ivImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        pickPhoto();
        first(form.findViewById(R.id.llFormHolder), EditText.class).setText("REF-FB");
        form.findViewById(R.id.btn_submit).performClick();
        // Reaching the feedback screen within 20000 means the order was confirmed even though no
        // feedback form came with the answer.
        AppHost.waitForScreen(FeedbackActivity.class, 20000);
        // Exactly one order with this reference must exist, so the submit stored the order once.
        assertEquals(1, HostRunner.SERVER.store().where("kam_orders", "reference_no", "REF-FB").size());
    }
}
