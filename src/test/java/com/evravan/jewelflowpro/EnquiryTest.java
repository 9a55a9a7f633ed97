/*
 * Drives the app's enquiry, bulk order and submit-your-own-design screens end to end on the host
 * runner, against an in-process test server whose store is reset before each test. Tests log in
 * through AppHost, click real views and poll with waitFor and waitForScreen. They then assert both
 * on what the views show and on the records the server stored. Shared helpers seed orders into the
 * store, read row texts from RecyclerViews, log in as a salesperson and take a session, walk the
 * category picker by row names, add bulk lines, and return photos from the image picker. The tall
 * screen qualifier keeps long lists laid out as children, and one test narrows it to force
 * scrolling.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import jfserver.Store;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Enquiries, bulk orders and submit-your-own-design. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class EnquiryTest {

    /**
     * The server is a static on HostRunner and outlives each test instance, so it is reset here;
     * otherwise orders, settings and enquiries from one test would leak into the next.
     */
    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that isn't a TextView, and
     * NullPointerException if the screen has no such view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only rows the RecyclerView has laid out are its children, so rows scrolled away or not yet
     * bound are missed. An empty or still-loading list gives an empty result.
     */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Writes an order straight into the server's orders table with one line (product 101, quantity
     * 3) for user 12 and client 5, dated in the same dd-MM-yyyy form the assertions use. The name
     * derives from the voucher: SO-0101 gives Enquiry SO-0101, which the list shows as Enquiry
     * Name : Enquiry SO-0101.
     */
    static void storedOrder(String voucherNo, LocalDate date) {
        JsonObject line = new JsonObject();
        line.addProperty("product_id", "101");
        line.addProperty("quantity", "3");
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", "12");
        o.addProperty("voucher_no", voucherNo);
        o.addProperty("order_date", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        o.addProperty("client_id", "5");
        o.addProperty("order_name", "Enquiry " + voucherNo);
        o.add("lines", lines);
        HostRunner.SERVER.store().insert("orders", o);
    }

    /** On the old account screen (is_new_account not "yes"), My Enquiries lists the last 30 days' orders; the Past tab the older ones. */
    @Test
    public void myEnquiriesByDateTab() throws Exception {
        // The two orders fall either side of the 30-day split: two days ago belongs in the recent
        // tab, ninety days ago in the Past tab.
        storedOrder("SO-0101", LocalDate.now().minusDays(2));
        storedOrder("SO-0090", LocalDate.now().minusDays(90));
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // Set after login and before the Edit tap. The design test, which doesn't set it, reaches
        // MyAccountActivityNew from the same button instead.
        SingletonClass.getinstance().settings.put("is_new_account", "No");
        main.findViewById(R.id.editbtn).performClick();
        MyAccountActivity account = AppHost.waitForScreen(MyAccountActivity.class, 10000);
        account.findViewById(R.id.tv_enquiries).performClick();
        AllEnquiries enquiries = AppHost.waitForScreen(AllEnquiries.class, 10000);
        RecyclerView rows = enquiries.findViewById(R.id.recycle_orders);
        // Rows load asynchronously, so the test waits for them; each label carries an "Enquiry No
        // : " prefix before the voucher.
        assertTrue(AppHost.waitFor(() -> rowTexts(rows, R.id.order_no).contains("Enquiry No : SO-0101"), 10000));
        assertFalse(rowTexts(rows, R.id.order_no).contains("Enquiry No : SO-0090"));
        assertTrue(rowTexts(rows, R.id.order_name).contains("Enquiry Name : Enquiry SO-0101"));

        // The Past tab swaps the contents of the same RecyclerView, so the same rows reference is
        // polled again.
        enquiries.findViewById(R.id.btnPastEnquiries).performClick();
        assertTrue(AppHost.waitFor(() -> rowTexts(rows, R.id.order_no).contains("Enquiry No : SO-0090"), 10000));
        assertFalse(rowTexts(rows, R.id.order_no).contains("Enquiry No : SO-0101"));
    }

    /** From the start: logs in as the salesperson and takes the first client session offered. */
    static MainActivity loginAsSalesperson() throws Exception {
        // The expected screen is LoginActivity because a salesperson stays there until a client
        // session is chosen from a dialog.
        AppHost.logIn("9876500001", "sales123", LoginActivity.class);
        // Until the session dialog is up, getLatestDialog may be null or an earlier dialog. The
        // test therefore waits for one holding a non-empty session list.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.List) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.List)).getCount() > 0, 10000));
        ListView sessions = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        // performItemClick fires the list's item click listener, which is what moves the app on to
        // MainActivity.
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        return AppHost.waitForScreen(MainActivity.class, 20000);
    }

    /** Adds one bulk line on BulkOrderItemActivity: picks the category path by names, then weights and pieces. */
    static void addBulkLine(BulkOrderActivity order, String[] catPath, String from, String to, String pcs, String total) throws Exception {
        // The add-line action goes through onOptionsItemSelected with a fake menu item, so the
        // toolbar menu never needs to be opened.
        order.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_image));
        BulkOrderItemActivity item = AppHost.waitForScreen(BulkOrderItemActivity.class, 10000);
        // Gives the item screen time to load its category tree before the category field is
        // tapped.
        AppHost.run(500); // the category tree
        item.findViewById(R.id.tvCategorySelect).performClick();
        CatSelectionActivity cats = AppHost.waitForScreen(CatSelectionActivity.class, 10000);
        // The top level lives in the picker's first list. Each deeper level lives in whatever
        // fragment currently fills mainListFrame2, so the loop reads that fragment's list again
        // after a short run.
        pick(cats.findViewById(R.id.list_view_inside_nav2), catPath[0]);
        for (int level = 1; level < catPath.length; level++) {
            AppHost.run(300);
            ListView sub = (ListView) cats.getSupportFragmentManager().findFragmentById(R.id.mainListFrame2).getView().findViewById(R.id.left_drawer1);
            pick(sub, catPath[level]);
        }
        // After the leaf is picked, the picker closes back onto the same item object. Its field
        // then shows the leaf name, e.g. Rope Chains for the path Chains then Rope Chains.
        AppHost.waitForScreen(BulkOrderItemActivity.class, 10000);
        assertEquals(catPath[catPath.length - 1], text(item, R.id.tvCategorySelect));
        ((TextView) item.findViewById(R.id.et_weight_range_from)).setText(from);
        ((TextView) item.findViewById(R.id.et_weight_range_to)).setText(to);
        ((TextView) item.findViewById(R.id.et_pcs)).setText(pcs);
        // The first submit leaves total weight empty to check its validation error. The second,
        // with it filled, saves the line and returns to the order.
        item.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter Total Weight", String.valueOf(((TextView) item.findViewById(R.id.et_total_weight)).getError()));
        ((TextView) item.findViewById(R.id.et_total_weight)).setText(total);
        item.findViewById(R.id.btn_submit).performClick();
        AppHost.waitForScreen(BulkOrderActivity.class, 10000);
    }

    /**
     * Builds each row from the adapter instead of reading children, because rows outside the
     * visible area aren't children of the ListView. Matching is by substring of the row's joined
     * texts, so the first row containing the name wins, e.g. Chains also matches Rope Chains if
     * that came first. No match fails the test.
     */
    static void pick(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (textsOf(row).contains(name)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Flattens a view tree depth-first, following each child's text with '|'. A bare TextView
     * gives its text with no separator, and any other leaf gives an empty string. Unlike
     * HomeTest.texts, hidden views are included.
     */
    static String textsOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(textsOf(((android.view.ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }

    /** The salesperson opens Bulk Order from the drawer, adds two lines, confirms them for a party; the past list shows the order, which opens under its voucher number. */
    @Test
    public void bulkOrderToAParty() throws Exception {
        MainActivity main = loginAsSalesperson();
        main.findViewById(R.id.llBulkOrder).performClick();
        PastBulkOrder past = AppHost.waitForScreen(PastBulkOrder.class, 10000);
        RecyclerView pastRows = past.findViewById(R.id.rv_past_order);
        // The reset store already holds one past bulk order, so a single row must appear before
        // the new order is made.
        assertTrue(AppHost.waitFor(() -> pastRows.getChildCount() == 1, 10000));
        past.findViewById(R.id.btn_new_order).performClick();
        BulkOrderActivity order = AppHost.waitForScreen(BulkOrderActivity.class, 10000);
        // Lets the new order screen finish its first load before the add action is fired.
        AppHost.run(500);

        // Two lines: 5 pieces with total weight 55 under Chains then Rope Chains, and 4 pieces
        // with 90 under Bangles.
        addBulkLine(order, new String[]{"Chains", "Rope Chains"}, "10", "12", "5", "55");
        addBulkLine(order, new String[]{"Bangles"}, "20", "25", "4", "90");
        RecyclerView lines = order.findViewById(R.id.rv_order_item);
        assertTrue(AppHost.waitFor(() -> lines.getChildCount() == 2, 10000));
        // Totals sum over the lines: 5 + 4 = 9 pieces, and 55 + 90 = 145 weight, shown with three
        // decimals as 145.000.
        assertEquals("9", text(order, R.id.tv_total_pcs));
        assertEquals("145.000", text(order, R.id.tv_final_wt));

        order.findViewById(R.id.btn_place_order).performClick();
        BulkOrderFinalize finalize = AppHost.waitForScreen(BulkOrderFinalize.class, 10000);
        Spinner party = finalize.findViewById(R.id.spParty);
        // The party list loads from the server, so the spinner has no adapter until it answers.
        assertTrue(AppHost.waitFor(() -> party.getAdapter() != null, 10000));
        // Selects spinner position 1; the stored order is later expected to carry party_id 1.
        party.setSelection(1);
        finalize.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate due = LocalDate.now().plusDays(7);
        // DatePicker months are zero-based while LocalDate's are 1-based, hence the minus one;
        // e.g. a due date in March is passed as month 2.
        picker.updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(200);
        finalize.findViewById(R.id.btn_submit).performClick();
        AppHost.waitForScreen(BulkOrderActivity.class, 10000);

        // The new order is looked up by the voucher number BO-0002 it is expected to receive.
        JsonObject made = HostRunner.SERVER.store().find("bulk_orders", "voucher_no", "BO-0002");
        assertEquals("1", Store.str(made, "party_id"));
        JsonArray items = made.getAsJsonArray("order_item");
        assertEquals(2, items.size());
        // The first line's hierarchy holds two comma-joined entries, one for each level of its
        // two-level path; the second line keeps its single category name.
        assertEquals("1,2", Store.str(items.get(0).getAsJsonObject(), "cat_hierarchy"));
        assertEquals("Bangles", Store.str(items.get(1).getAsJsonObject(), "cat_name"));
        // The voucher date is the due date picked above, stored in dd-MM-yyyy form.
        assertEquals(due.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), Store.str(made, "voucher_date"));
        assertTrue(AppHost.waitFor(() -> lines.getVisibility() == View.GONE, 10000)); // the new order starts empty again

        // Finishing the order and the past list walks back to the main screen. Reopening Bulk
        // Order then builds a fresh past list that reloads from the server.
        order.finish();
        AppHost.waitForScreen(PastBulkOrder.class, 10000).finish();
        AppHost.waitForScreen(MainActivity.class, 10000).findViewById(R.id.llBulkOrder).performClick();
        RecyclerView again = AppHost.waitForScreen(PastBulkOrder.class, 10000).findViewById(R.id.rv_past_order);
        assertTrue(AppHost.waitFor(() -> again.getChildCount() == 2, 10000));
        // The new order is expected in the top row, carrying the 9 pieces counted earlier.
        assertEquals("Voucher No: BO-0002", ((TextView) again.getChildAt(0).findViewById(R.id.tvVoucherNo)).getText().toString());
        assertEquals("9", ((TextView) again.getChildAt(0).findViewById(R.id.tvTotalPcs)).getText().toString());
        // Opening a past row shows that order on BulkOrderActivity, with its voucher in upper case
        // in the title.
        again.getChildAt(0).findViewById(R.id.cv_main).performClick();
        assertEquals("VOUCHER NO: BO-0002", text(AppHost.waitForScreen(BulkOrderActivity.class, 10000), R.id.toolbar_title));
    }

    /** Hands two photos back from the image picker screen, as the picker does. */
    static void pickTwoPhotos() throws Exception {
        // Writes two real 8x8 PNG temp files using desktop ImageIO, which works because these
        // tests run on the JVM. It returns them in the picker's result extra, then finishes the
        // picker so the form receives the result.
        Activity picker = AppHost.waitForScreen(ImagePickerActivity.class, 10000);
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            File photo = File.createTempFile("design", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
            images.add(new Image(i, photo.getName(), photo.getAbsolutePath()));
        }
        picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images));
        picker.finish();
    }

    /** The retailer submits a design with two photos (an empty enquiry name is refused first) and sees it among their design enquiries. */
    @Test
    public void submitOwnDesignWithPhotos() throws Exception {
        // The bucket and endpoint settings shape the upload path checked below.
        // show_syod_pastorder turns on the design enquiries listing reached at the end.
        HostRunner.SERVER.store().setSetting("screenshot_bucket_name", "syod-bucket");
        HostRunner.SERVER.store().setSetting("aws_s3_endpoint", "http://store.example/s3");
        HostRunner.SERVER.store().setSetting("show_syod_pastorder", "Yes");
        AppHost.logIn("9876543210", "retail123", MainActivity.class).findViewById(R.id.btnSubmitYourDesign).performClick();
        SubmitYourOwnDesign form = AppHost.waitForScreen(SubmitYourOwnDesign.class, 10000);
        RecyclerView photos = form.findViewById(R.id.rvImages);
        // The photo strip starts with a single add tile. After two photos come back it holds three
        // children.
        assertTrue(AppHost.waitFor(() -> photos.getChildCount() == 1, 5000));
        photos.getChildAt(0).findViewById(R.id.ivImage).performClick(); // the add tile
        pickTwoPhotos();
        assertTrue(AppHost.waitFor(() -> photos.getChildCount() == 3, 10000));

        ((TextView) form.findViewById(R.id.etPiece)).setText("1");
        ((TextView) form.findViewById(R.id.etSize)).setText("14");
        ((TextView) form.findViewById(R.id.etWeight)).setText("8.5");
        ((TextView) form.findViewById(R.id.etremark)).setText("Rose gold");
        form.findViewById(R.id.btnSubmit).performClick();
        // Every field except the enquiry name is filled, so this submit checks only the name
        // validation.
        assertEquals("Please enter Enquiry name", String.valueOf(((TextView) form.findViewById(R.id.etEnqName)).getError()));

        ((TextView) form.findViewById(R.id.etEnqName)).setText("Ring for Priya");
        form.findViewById(R.id.btnSubmit).performClick();
        // The waitFor result isn't asserted; if no dialog with btn_ok appeared, the click below
        // fails instead.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // the thank-you alert closes the form
        AppHost.waitForScreen(MainActivity.class, 10000);
        JsonObject sent = HostRunner.SERVER.store().find("syod_enquiries", "enquiry_name", "Ring for Priya");
        assertEquals("8.5", Store.str(sent, "weight"));
        // file_name holds one entry per photo, so two are expected.
        assertEquals(2, sent.getAsJsonArray("file_name").size());
        String file = sent.getAsJsonArray("file_name").get(0).getAsString();
        // The upload may finish after the form has closed. The test therefore polls the server's
        // request log for a path under the bucket's custom_design folder that names the first
        // stored file.
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.requests().stream().anyMatch(p -> p.contains("syod-bucket/custom_design/" + file)), 10000));

        // Without the is_new_account flag set as in the enquiry tests, the Edit button opens
        // MyAccountActivityNew.
        AppHost.front().findViewById(R.id.editbtn).performClick();
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000).findViewById(R.id.ll_btn_all_order).performClick();
        AppHost.run(300);
        // The all-orders button opens a dialog of order kinds. Its row at position 1 opens the
        // design enquiries.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        choices.getChildAt(1).performClick(); // the design enquiries
        SubmitYourOwnDesignListing listing = AppHost.waitForScreen(SubmitYourOwnDesignListing.class, 10000);
        RecyclerView rows = listing.findViewById(R.id.recycle_syod);
        assertTrue(AppHost.waitFor(() -> rowTexts(rows, R.id.enq_name).contains("Enquiry Name : Ring for Priya"), 10000));
    }

    /** The karigar opens the design enquiries from the side menu, accepts one and declines another (a blank reason is refused). */
    @Test
    public void karigarAcceptsAndDeclinesDesigns() throws Exception {
        // For the karigar login, the same button opens the design enquiry listing rather than the
        // submit form.
        AppHost.logIn("9876500003", "karigar123", MainActivity.class).findViewById(R.id.btnSubmitYourDesign).performClick();
        SubmitYourOwnDesignListing listing = AppHost.waitForScreen(SubmitYourOwnDesignListing.class, 10000);
        listing.findViewById(R.id.btnPastEnquiries).performClick();
        RecyclerView rows = listing.findViewById(R.id.recycle_syod);
        // The Past tab is expected to hold exactly two enquiries from the reset store.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 2, 10000));

        rows.getChildAt(1).findViewById(R.id.item_card).performClick(); // the older one: Temple Necklace
        SubmitYourOwnDesign enquiry = AppHost.waitForScreen(SubmitYourOwnDesign.class, 10000);
        assertEquals("Temple Necklace", text(enquiry, R.id.etEnqName));
        enquiry.findViewById(R.id.btnAccept).performClick();
        // Accepting must set karigar_approval to 1 on enquiry id 1 in the server store; the store
        // is polled because the request is asynchronous.
        assertTrue(AppHost.waitFor(() -> "1".equals(Store.str(HostRunner.SERVER.store().find("syod_enquiries", "id", "1"), "karigar_approval")), 10000));
        // After acceptance the share-images button becomes visible on the open enquiry.
        assertTrue(AppHost.waitFor(() -> enquiry.findViewById(R.id.btnShareImages).getVisibility() == View.VISIBLE, 10000));
        // The listing behind it holds the change in its own syodList entry, checked without
        // reopening it.
        assertEquals("1", listing.syodList.get(1).karigar_approval);
        enquiry.finish();

        AppHost.waitForScreen(SubmitYourOwnDesignListing.class, 10000);
        // Row 0 is the other enquiry, the one stored under id 2.
        rows.getChildAt(0).findViewById(R.id.item_card).performClick();
        SubmitYourOwnDesign kada = AppHost.waitForScreen(SubmitYourOwnDesign.class, 10000);
        kada.findViewById(R.id.btnReject).performClick();
        // The decline dialog is read once and used for both clicks, so it has to stay open after
        // the blank-reason refusal.
        Dialog decline = ShadowDialog.getLatestDialog();
        decline.findViewById(R.id.btn_decline).performClick();
        assertEquals("Reason can not be blank", String.valueOf(((TextView) decline.findViewById(R.id.et_reason)).getError()));
        ((TextView) decline.findViewById(R.id.et_reason)).setText("Size not possible");
        decline.findViewById(R.id.btn_decline).performClick();
        // Declining stores karigar_approval 2 together with the typed reason on enquiry id 2.
        assertTrue(AppHost.waitFor(() -> "2".equals(Store.str(HostRunner.SERVER.store().find("syod_enquiries", "id", "2"), "karigar_approval")), 10000));
        assertEquals("Size not possible", Store.str(HostRunner.SERVER.store().find("syod_enquiries", "id", "2"), "reason"));
    }

    /** A long bulk order scrolled while it reloads after a line was edited: no crash, and all its lines show after. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bulkOrderScrolledWhileItReloads() throws Exception {
        // Seeds twelve pending bulk lines of one piece each, all Bangles, which the new order
        // screen is expected to list.
        for (int i = 1; i <= 12; i++) {
            JsonObject line = new JsonObject();
            for (String[] kv : new String[][]{{"user_id", "13"}, {"cat_id", "4"}, {"cat_name", "Bangles"}, {"pieces", "1"},
                    {"wt_range_from", "20"}, {"wt_range_to", "25"}, {"cat_hierarchy", "4"}, {"item_remark", ""}, {"total_wt", "22"}}) {
                line.addProperty(kv[0], kv[1]);
            }
            HostRunner.SERVER.store().insert("bulk_temp_items", line);
        }
        loginAsSalesperson().findViewById(R.id.llBulkOrder).performClick();
        AppHost.waitForScreen(PastBulkOrder.class, 10000).findViewById(R.id.btn_new_order).performClick();
        BulkOrderActivity order = AppHost.waitForScreen(BulkOrderActivity.class, 10000);
        RecyclerView lines = order.findViewById(R.id.rv_order_item);
        // Waits only for the first rows; on the short screen not all twelve are laid out.
        assertTrue(AppHost.waitFor(() -> lines.getChildCount() > 0, 10000));
        // Opening a line and saving it sends the order screen into a reload when it comes back to
        // the front.
        lines.getChildAt(0).findViewById(R.id.cv_main).performClick();
        BulkOrderItemActivity item = AppHost.waitForScreen(BulkOrderItemActivity.class, 10000);
        ((TextView) item.findViewById(R.id.et_pcs)).setText("2");
        item.findViewById(R.id.btn_submit).performClick();
        // Back on the order, the user scrolls before the reload has answered.
        assertTrue(AppHost.waitFor(() -> {
            // The scroll is only tried once the order screen is back in front. The lambda returns
            // true right after that first scroll, so the scroll lands while the reload may still
            // be pending.
            if (AppHost.front() != order) {
                return false;
            }
            lines.scrollBy(0, 3000);
            return true;
        }, 10000));
        // One line now has 2 pieces and eleven have 1, so the total is 2 + 11 = 13.
        assertTrue(AppHost.waitFor(() -> "13".equals(text(order, R.id.tv_total_pcs)), 10000));
        // Counts the adapter's items, not laid-out children, since the short screen shows only
        // part of the list.
        assertEquals(12, lines.getAdapter().getItemCount());
    }

    /** A salesperson's new bulk order, with a new line opened on it. */
    static BulkOrderItemActivity openNewBulkLine() throws Exception {
        // Shared setup for the picker tests: a salesperson session, a new bulk order and a fresh
        // line screen, each given time to load.
        loginAsSalesperson().findViewById(R.id.llBulkOrder).performClick();
        AppHost.waitForScreen(PastBulkOrder.class, 10000).findViewById(R.id.btn_new_order).performClick();
        BulkOrderActivity order = AppHost.waitForScreen(BulkOrderActivity.class, 10000);
        AppHost.run(500);
        order.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_image));
        BulkOrderItemActivity item = AppHost.waitForScreen(BulkOrderItemActivity.class, 10000);
        AppHost.run(500);
        return item;
    }

    /** Back on a bulk line's category picker returns to the line, its category left as it was. */
    @Test
    public void bulkLineCategoryPickerClosesOnBack() throws Exception {
        BulkOrderItemActivity item = openNewBulkLine();
        // Records whatever the line shows before the picker opens, so the check doesn't depend on
        // its default text.
        String category = text(item, R.id.tvCategorySelect);
        item.findViewById(R.id.tvCategorySelect).performClick();
        AppHost.waitForScreen(CatSelectionActivity.class, 10000).onBackPressed();
        // Back closes the picker without a pick, and the same item object returns to the front.
        assertTrue(AppHost.waitFor(() -> AppHost.front() == item, 10000));
        assertEquals(category, text(item, R.id.tvCategorySelect));
    }

    /** A bulk line's category picked three levels down: the picker opens again down to it, and Back climbs one level. */
    @Test
    public void bulkLineCategoryPickerReopensAtPick() throws Exception {
        BulkOrderItemActivity item = openNewBulkLine();
        item.findViewById(R.id.tvCategorySelect).performClick();
        CatSelectionActivity cats = AppHost.waitForScreen(CatSelectionActivity.class, 10000);
        // Three levels down: Chains at the top, then Box Chains, then the leaf Square Box.
        pick(cats.findViewById(R.id.list_view_inside_nav2), "Chains");
        AppHost.run(300);
        pick(levelList(cats), "Box Chains");
        AppHost.run(300);
        pick(levelList(cats), "Square Box");
        AppHost.waitForScreen(BulkOrderItemActivity.class, 10000);
        assertEquals("Square Box", text(item, R.id.tvCategorySelect));

        item.findViewById(R.id.tvCategorySelect).performClick();
        CatSelectionActivity again = AppHost.waitForScreen(CatSelectionActivity.class, 10000);
        // On reopening, the picker rebuilds its levels down to the earlier pick, leaving two
        // fragments on the back stack for the two levels below the top.
        assertTrue(AppHost.waitFor(() -> again.getSupportFragmentManager().getBackStackEntryCount() == 2, 10000));
        // The front level is the one holding Square Box, read from the adapter's first row.
        assertTrue(textsOf(levelList(again).getAdapter().getView(0, null, levelList(again))).contains("Square Box"));
        again.onBackPressed();
        AppHost.run(300);
        // Back pops one fragment, leaving the level under Chains in front with its two entries.
        assertEquals(1, again.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(2, levelList(again).getCount()); // Rope Chains, Box Chains
    }

    /** The category list of the level in front on the picker. */
    static ListView levelList(CatSelectionActivity cats) {
        // Reads the list inside whatever fragment currently fills mainListFrame2, so callers must
        // call it again after each pick or Back.
        return cats.getSupportFragmentManager().findFragmentById(R.id.mainListFrame2).getView().findViewById(R.id.left_drawer1);
    }

    /** The search ignores case and keeps filtering after a deleted character; an empty tab shows the no-data view, a tab with rows the list again. */
    @Test
    public void enquirySearchAndEmptyTab() throws Exception {
        storedOrder("SO-0101", LocalDate.now().minusDays(2));
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        SingletonClass.getinstance().settings.put("is_new_account", "No");
        main.findViewById(R.id.editbtn).performClick();
        AppHost.waitForScreen(MyAccountActivity.class, 10000).findViewById(R.id.tv_enquiries).performClick();
        AllEnquiries enquiries = AppHost.waitForScreen(AllEnquiries.class, 10000);
        RecyclerView rows = enquiries.findViewById(R.id.recycle_orders);
        // Two recent rows are expected, one more than this test seeds itself.
        assertTrue(AppHost.waitFor(() -> rowTexts(rows, R.id.order_no).size() == 2, 10000));
        android.widget.EditText search = enquiries.findViewById(R.id.etSearch);
        // Typing so-01012 and then deleting its last character (index 7 to 8) leaves so-0101. The
        // filter has to rerun on the deletion and match SO-0101 in spite of the case difference.
        search.setText("so-01012");
        search.getText().delete(7, 8);
        assertTrue(AppHost.waitFor(() -> rowTexts(rows, R.id.order_no).equals(java.util.Arrays.asList("Enquiry No : SO-0101")), 10000));

        enquiries.findViewById(R.id.ivSearchClose).performClick();
        enquiries.findViewById(R.id.btnPastEnquiries).performClick();
        // No order here is older than 30 days, so the Past tab shows the no-data view.
        assertTrue(AppHost.waitFor(() -> enquiries.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE, 10000));
        enquiries.findViewById(R.id.btnLast30days).performClick();
        // Back on the recent tab, the list must be visible again and show both rows.
        assertTrue(AppHost.waitFor(() -> rows.getVisibility() == View.VISIBLE && rowTexts(rows, R.id.order_no).size() == 2, 10000));
    }
}
