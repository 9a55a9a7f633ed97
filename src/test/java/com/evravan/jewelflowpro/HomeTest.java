/*
 * Checks login, the main screen, the drawer, home content, the key-account dashboard and process
 * restore. Each test drives the app's activities on the host runner against the resettable test
 * server. Tests log in with seeded accounts (retailer, salesperson, key account, expired) and wait
 * for screens. They then check views, toasts, dialogs, the server's stored records and its request
 * log. Two recursive helpers walk view trees: one gathers visible texts, the other collects the
 * tv_name labels that identify the social tiles.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.helper.SingletonClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the main screen and the home screen. */
@RunWith(HostRunner.class)
public class HomeTest {

    /**
     * The server is shared through a static, so each test starts from a fresh store and request
     * log.
     */
    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    @Test
    public void loginChecksPasswordThenOpensMainScreenWithUserName() throws Exception {
        // Starts from launch rather than the logIn helper, so the login screen's first state can
        // be checked.
        AppHost.launch();
        LoginActivity login = AppHost.waitForScreen(LoginActivity.class, 20000);
        // Password style: the mobile and password fields show, the PIN boxes don't; Login waits for both fields.
        assertTrue(login.findViewById(R.id.et_mobile).isShown() && login.findViewById(R.id.et_password).isShown());
        assertFalse(login.findViewById(R.id.pv_mpin).isShown());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9876543210");
        // With only the mobile number filled, Login stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        AppHost.logIn(login, "9876543210", "wrong123", LoginActivity.class);
        AppHost.run(1500);
        // A wrong password shows this toast and leaves the user on LoginActivity.
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.front() instanceof LoginActivity);
        // The same login screen object is reused for the correct password.
        MainActivity main = AppHost.logIn(login, "9876543210", "retail123", MainActivity.class);
        AppHost.run(1500);
        assertEquals("Test Retailer", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void salespersonCreatesAndPicksClientSession() throws Exception {
        AppHost.logIn("9876500001", "sales123", LoginActivity.class);
        AppHost.run(1500);
        // After a salesperson signs in, the session dialog is the latest dialog on the login
        // screen.
        Dialog clients = ShadowDialog.getLatestDialog();
        TextView createNew = clients.findViewById(R.id.createnew);
        // The create-new label must be shown, laid out with a non-zero height, and hold text.
        assertTrue(createNew.isShown() && createNew.getHeight() > 0 && createNew.getText().length() > 0);
        createNew.performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.editBox)).setText("Patel Gold");
        create.findViewById(R.id.submitclient).performClick();
        AppHost.run(1500);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        // The list grows to three rows, and the test expects the created session in the last one.
        assertEquals(3, list.getCount());
        list.performItemClick(list.getChildAt(2), 2, 2);
        AppHost.waitForScreen(MainActivity.class, 20000);
        assertEquals("Patel Gold", SingletonClass.getinstance().session_name);
        // The session is checked both in the app's singleton and in the server's sessions table,
        // looked up by the id the app holds.
        assertEquals("Patel Gold", HostRunner.SERVER.store().find("sessions", "id", SingletonClass.getinstance().session_id).get("session_name").getAsString());
    }

    @Test
    public void expiredAccountOffersCallOrWhatsApp() throws Exception {
        AppHost.logIn("9876500004", "expired123", LoginActivity.class);
        AppHost.run(1500);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your account access has expired. Please contact us to renew it.",
                ((TextView) alert.findViewById(R.id.tv_msg)).getText().toString());
        alert.findViewById(R.id.btn_ok).performClick();
        AppHost.run(1500);
        // OK on the expiry alert must send a CallUs request, seen in the server's request log,
        // while the user stays on login.
        assertTrue(HostRunner.SERVER.requests().contains("CallUs"));
        assertTrue(AppHost.front() instanceof LoginActivity);
    }

    /** The main screen: the toolbar's menu button opens the drawer, its rows show labelled, a category row opens its designs. */
    @Test
    public void drawerShowsLabelledRowsAndOpensACategory() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        AppHost.run(1500);
        // Uses AccountTest's helper to open the drawer through the toolbar's menu button.
        AccountTest.openDrawer(main);
        View nav = main.findViewById(R.id.nav_view);
        // Row ids and labels pair by index. Each row must be shown, have height, and hold exactly
        // its one visible label.
        int[] rows = {R.id.ll_new_product, R.id.ll_featured_designs, R.id.llKamOrder, R.id.ll_my_catalogue, R.id.ll_help};
        List<String> labels = Arrays.asList("New Products", "Featured Designs", "Custom Orders", "My Catalogue", "Contact Us");
        for (int i = 0; i < rows.length; i++) {
            View row = nav.findViewById(rows[i]);
            assertTrue(labels.get(i), row.isShown() && row.getHeight() > 0);
            assertEquals(labels.subList(i, i + 1), texts(row));
        }
        assertFalse(nav.findViewById(R.id.ll_retailer).isShown()); // distributors only
        // In the seed data, the category row at position 2 is Earrings.
        View earrings = ((RecyclerView) nav.findViewById(R.id.rv_cat_list)).getChildAt(2);
        assertEquals("Earrings", ((TextView) earrings.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(earrings.isShown() && earrings.getHeight() > 0);
        earrings.performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        // The Earrings category is expected to show a single design in the grid.
        assertTrue(AppHost.waitFor(() -> BrowseTest.gridCount(grid) == 1, 20000));
    }

    /** Every text shown in a view tree. */
    static List<String> texts(View view) {
        // Walks depth-first, so texts come out in layout order. Only the TextView's own visibility
        // is checked, so a visible TextView inside a GONE group is still counted.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void homeShowsBannersCategoriesFeaturedRowsAndSections() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        AppHost.run(1500); // the home fragment comes after the main screen
        final View home = main.findViewById(R.id.fragment_container);
        // Featured rows arrive after the fragment itself, so the test waits for them and then lets
        // the rest of home settle.
        assertTrue(AppHost.waitFor(() -> ((ViewGroup) home.findViewById(R.id.llFeaturedView)).getChildCount() > 0, 20000));
        AppHost.run(1000);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.banner_pager)).getAdapter().getCount());
        List<String> shown = texts(home);
        // The failure message lists every shown text, which helps when a section is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Rings", "NEW ARRIVALS", "Bridal Edit")));
        assertTrue(((ViewGroup) home.findViewById(R.id.llTestimonial)).getChildCount() > 0);
        assertTrue(((ViewGroup) home.findViewById(R.id.llWhyBuyFromUs)).getChildCount() > 0);
    }

    /** With WhatsApp among the social links, home's WhatsApp tile opens a chat with a number the seller lists. */
    @Test
    public void homeWhatsAppTileOpensChatWithSeller() throws Exception {
        HostRunner.SERVER.store().setSetting("show_whatsapp_in_social", "yes");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        AppHost.run(1500); // the home fragment comes after the main screen
        ViewGroup follow = main.findViewById(R.id.fragment_container).findViewById(R.id.llFollowUsOn);
        assertTrue(AppHost.waitFor(() -> texts(follow).contains("WhatsApp"), 20000));
        // The tile is the parent of the tv_name label reading WhatsApp. If several labels match,
        // the last one wins, and if none matches the click throws NullPointerException.
        View tile = null;
        for (TextView name : names(follow)) {
            if (name.getText().toString().equals("WhatsApp")) tile = (View) name.getParent();
        }
        tile.performClick();
        // A contact chooser appears, and its first number is taken.
        ProductContactTest.pickContact(0);
        // The outgoing link carries the chosen number and an empty text parameter.
        assertEquals("http://api.whatsapp.com/send?phone=+919876500100&text=", ProductContactTest.lastOutside().getDataString());
    }

    /** The name labels of the social tiles. */
    static List<TextView> names(View view) {
        // Collects every view with id tv_name, depth-first and visible or not. A tv_name that
        // isn't a TextView would throw ClassCastException.
        List<TextView> out = new ArrayList<>();
        if (view.getId() == R.id.tv_name) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(names(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void keyAccountLandsOnDashboardWithCountsPerStatus() throws Exception {
        // With only_kam set, the key-account login lands on DashboardActivity instead of the main
        // screen.
        HostRunner.SERVER.store().setSetting("only_kam", "1");
        DashboardActivity dashboard = AppHost.logIn("9876500002", "kam12345", DashboardActivity.class);
        AppHost.run(3000);
        List<String> shown = texts(dashboard.findViewById(R.id.rv_dashboard_list));
        // Status labels and counts come back as separate texts, so this checks that they are
        // present but not how they pair up.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Pending", "2", "In Process", "1", "Ready", "0")));
        // Its logout menu logs out: the next start asks for a login again.
        dashboard.getWindow().getDecorView().findViewById(R.id.action_logout_image).performClick();
        AppHost.waitForScreen(LoginActivity.class, 10000);
        // Closing and relaunching checks that logout cleared the saved login, so after the wait
        // the app is still on login.
        AppHost.close();
        AppHost.launch();
        AppHost.waitForScreen(LoginActivity.class, 20000);
        AppHost.run(3000);
        assertTrue(AppHost.front() instanceof LoginActivity);
    }

    @Test
    public void recreatedProcessRestoresSavedStateOrGoesBackToSplash() throws Exception {
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        AppHost.run(2500);
        // The process dies: the singleton is gone, the saved snapshot stays.
        SingletonClass.setInstance(new SingletonClass());
        // A fresh MainActivity rebuilds the user from the snapshot in the SingletonClass shared
        // preferences.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Test Retailer", SingletonClass.getinstance().userFullname);
        assertEquals("Test Retailer", ((TextView) restored.findViewById(R.id.tv_user_name)).getText().toString());

        // Clearing the snapshot as well as the singleton leaves nothing to restore.
        restored.getSharedPreferences("SingletonClass", Context.MODE_PRIVATE).edit().clear().commit();
        SingletonClass.setInstance(new SingletonClass());
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create();
        // With no saved state, MainActivity finishes itself during create and starts
        // SplashActivity.
        assertTrue(again.get().isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
