/*
 * Robolectric tests that drive the account screens end to end: each test starts the app, logs in
 * or registers through the real screens, clicks views, then checks both what is shown and what the
 * test server's store holds. The server is reset before every test, so its seeded users and
 * settings are each test's starting point, and a test changes settings on it first to switch a
 * feature on. The static helpers poll until a screen or a shown dialog appears, because answers
 * from the server arrive after the click that asked for them.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jfserver.Store;

/** The account screens: My Account and logout, passwords, registration, profile, preferences. */
@RunWith(HostRunner.class)
public class AccountTest {

    /**
     * Tests change passwords, profiles and settings in the store, so without this reset one test's
     * changes would leak into the next.
     */
    @Before
    public void freshServer() throws Exception {
        // Every test then starts from the same seeded users and settings.
        HostRunner.SERVER.reset();
    }

    /** Starts the app and waits for the login screen. */
    static LoginActivity start() throws Exception {
        // Launching alone is not enough; the wait returns the login activity once it is in front,
        // or fails after the limit.
        AppHost.launch();
        return AppHost.waitForScreen(LoginActivity.class, 20000);
    }

    /** Logged in, the drawer's edit button opens My Account. */
    static MyAccountActivityNew openAccount(String mobile, String password) throws Exception {
        // AppHost.logIn returns the activity of the class it expects after logging in, here the
        // main screen whose drawer holds the edit button.
        click(AppHost.logIn(mobile, password, MainActivity.class), R.id.editbtn);
        return AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
    }

    /** The older account screen, which the drawer opens when is_new_account is not "yes" (Splash forces "Yes" for this company). */
    static MyAccountActivity openOlderAccount(Activity main) throws Exception {
        // The flag goes into the shared singleton before the click, so this and any later
        // edit-button tap in the same test opens the older screen.
        SingletonClass.getinstance().settings.put("is_new_account", "No");
        click(main, R.id.editbtn);
        return AppHost.waitForScreen(MyAccountActivity.class, 10000);
    }

    /**
     * Checks only the view's own visibility, then clicks; performClick would otherwise fire on a
     * hidden view and hide a broken screen.
     */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with a clear assertion when the id is missing from the layout or the control is
        // hidden.
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
    }

    /** My Account, log out; the cart then asks for a login. */
    @Test
    public void accountLogout() throws Exception {
        // The seeded retail user, whose record in the store has user_id 12 in the later checks.
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_btn_logout);
        // Gives the logout time to finish before the screen is checked for the login button that
        // replaces it.
        AppHost.run(300);
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_btn_login).getVisibility());
        account.findViewById(R.id.iv_close).performClick();
        Activity main = AppHost.waitForScreen(MainActivity.class, 10000);
        // The cart tab asks for a login only when no user is logged in, so reaching the login
        // screen proves the logout held.
        click(main, R.id.ll_cart_tab);
        AppHost.waitForScreen(LoginActivity.class, 10000);
    }

    /** Change password; the old one then fails at login, the new one logs in. */
    @Test
    public void changePassword() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_op_change_password);
        ChangePassword change = AppHost.waitForScreen(ChangePassword.class, 10000);
        // A first tap with both fields empty must be refused with an error on the old-password
        // field.
        change.findViewById(R.id.btn_change_password).performClick();
        assertEquals("Enter password", ((EditText) change.findViewById(R.id.et_old_password)).getError().toString());
        ((EditText) change.findViewById(R.id.et_old_password)).setText("retail123");
        ((EditText) change.findViewById(R.id.et_password)).setText("newpass99");
        change.findViewById(R.id.btn_change_password).performClick();
        // The change returns to My Account once the server has accepted it.
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        // The store keeps the password exactly as typed, so the new text is compared directly.
        assertEquals("newpass99", HostRunner.SERVER.store().find("users", "mobile_no", "9876543210").get("password").getAsString());

        // Logs out on the account screen, then taps its login button to reach the login screen
        // again.
        click(account, R.id.ll_btn_logout);
        click(account, R.id.ll_btn_login);
        // The old password must leave the app on the login screen; the toast then tells why.
        LoginActivity login = AppHost.logIn(AppHost.waitForScreen(LoginActivity.class, 10000), "9876543210", "retail123", LoginActivity.class);
        assertTrue(AppHost.waitFor(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The new password must reach the main screen.
        AppHost.logIn(login, "9876543210", "newpass99", MainActivity.class);
    }

    /** Forgot password: the code from the server, empty passwords, two passwords that differ, then a reset that logs in. */
    @Test
    public void forgotPassword() throws Exception {
        // start() gives the login screen, whose forgot link opens the reset screen.
        click(start(), R.id.tv_forgot);
        ForgotPasswordActivity forgot = AppHost.waitForScreen(ForgotPasswordActivity.class, 10000);
        ((EditText) forgot.findViewById(R.id.et_mobile)).setText("9876500001");
        forgot.findViewById(R.id.btn_reset).performClick();
        // The reset dialog is found by its code field; -1 because that field is not a list.
        Dialog dialog = dialogWith(R.id.et_code, -1);
        // The code is read straight from the store, as the server saved it for this mobile.
        String code = HostRunner.SERVER.store().find("users", "mobile_no", "9876500001").get("reset_code").getAsString();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        // A valid code with empty passwords must be refused on the password field.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Valid Password", ((EditText) dialog.findViewById(R.id.et_password)).getError().toString());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("fresh4321");
        ((EditText) dialog.findViewById(R.id.et_confpassword)).setText("fresh4322");
        // Two passwords that differ must be refused on the confirm field, leaving the dialog open.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Password not match", ((EditText) dialog.findViewById(R.id.et_confpassword)).getError().toString());
        ((EditText) dialog.findViewById(R.id.et_confpassword)).setText("fresh4321");
        dialog.findViewById(R.id.btn_submit).performClick();
        // A matching pair finishes the reset and returns to login.
        AppHost.waitForScreen(LoginActivity.class, 10000);
        assertEquals("fresh4321", HostRunner.SERVER.store().find("users", "mobile_no", "9876500001").get("password").getAsString());
    }

    /**
     * Register with both sides of a visiting card (a confirm password that differs is refused first), verify
     * the 6-digit codes sent to the mobile and the e-mail; the server holds the new user with the card's image
     * names, who then logs in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropped card is shown with ImageView.setImageURI, which decodes it
    public void registerWithOtpAndVisitingCardThenLogin() throws Exception {
        Store store = HostRunner.SERVER.store();
        // With this setting the registration asks for the mobile and e-mail codes that the dialogs
        // below verify.
        store.setSetting("app_otp_required", "Yes");
        // The bucket name comes back in the upload path checked at the end, so the card images
        // must go to the test server.
        store.setSetting("screenshot_bucket_name", "reg-bucket");
        store.setSetting("aws_s3_endpoint", "http://store.example/s3");
        click(start(), R.id.btn_signup);
        RegistrationActivity reg = AppHost.waitForScreen(RegistrationActivity.class, 10000);
        ViewGroup form = reg.findViewById(R.id.llRegister);
        // The form is built from the server's field list, so the test waits for the password field
        // before typing; each tag is the field's short code followed by its position.
        assertTrue(AppHost.waitFor(() -> form.findViewWithTag("password3") != null, 10000));
        // The confirm password differs on purpose so the first Create is refused.
        String[][] typed = {{"full_name0", "Nina New"}, {"email_id1", "nina@example.com"}, {"mobile_no2", "9812345678"},
                {"password3", "ninapass1"}, {"confirm_password4", "ninapass2"}};
        for (String[] t : typed) {
            ((EditText) form.findViewWithTag(t[0])).setText(t[1]);
        }
        ViewGroup card = null;
        // The loop stops one short of the last child so getChildAt(i + 1) stays in range; the
        // group right after the "Visiting Card" label holds both sides, and a later match would
        // win.
        for (int i = 0; i < form.getChildCount() - 1; i++) {
            if (form.getChildAt(i) instanceof TextView && "Visiting Card".equals(((TextView) form.getChildAt(i)).getText().toString())) {
                card = (ViewGroup) form.getChildAt(i + 1);
            }
        }
        // Side 0 is the front and side 1 the back; each side's first child opens the photo source
        // dialog and its second is the Remove label.
        for (int side = 0; side < 2; side++) {
            ((ViewGroup) card.getChildAt(side)).getChildAt(0).performClick();
            // The gallery choice of the newest dialog, whose photo the shared helpers then pick
            // and crop.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
            KamCatalogueTest.pickPhoto();
            KamCatalogueTest.cropPhoto();
            assertEquals(View.VISIBLE, ((ViewGroup) card.getChildAt(side)).getChildAt(1).getVisibility()); // its Remove label
        }
        click(reg, R.id.btn_create);
        // A confirm password that differs must stop the form before any code is sent.
        assertEquals("Password not match", ((EditText) form.findViewWithTag("confirm_password4")).getError().toString());
        ((EditText) form.findViewWithTag("confirm_password4")).setText("ninapass1");
        click(reg, R.id.btn_create);
        // No earlier code dialog exists, so null excludes nothing; the first code dialog verifies
        // the mobile.
        Dialog mobile = codeDialog(null);
        // Both codes are read from the store row the server made for this mobile.
        JsonObject keys = store.find("registration_keys", "mobile_no", "9812345678");
        ((EditText) mobile.findViewById(R.id.pin_view)).setText(Store.str(keys, "mobile_key"));
        // The Dialog overload of click checks that Verify is shown and enabled, which needs all
        // six digits.
        click(mobile, R.id.btn_verify);
        // Passing the mobile dialog leaves it out, so the e-mail dialog shown after it is found.
        Dialog email = codeDialog(mobile);
        ((EditText) email.findViewById(R.id.pin_view)).setText(Store.str(keys, "email_key"));
        click(email, R.id.btn_verify);
        // The registration is done when a dialog with an OK button shows; waiting for it covers
        // the server round trip.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 20000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The new user must be able to log in with the accepted password.
        AppHost.logIn(AppHost.waitForScreen(LoginActivity.class, 10000), "9812345678", "ninapass1", MainActivity.class);
        JsonObject user = store.find("users", "mobile_no", "9812345678");
        assertEquals("Nina New", Store.str(user, "full_name"));
        // Both card sides must be stored under a visiting_card_ name ending in .jpeg, and each
        // such file must have been sent to the bucket's visiting_card folder.
        for (String side : new String[]{"front", "back"}) {
            String name = Store.str(user, "visiting_card_" + side);
            assertTrue(name, name.startsWith("visiting_card_") && name.endsWith(".jpeg"));
            // The name is the assertion message, so a failure shows which image name was wrong.
            assertTrue(name, HostRunner.SERVER.requests().stream().anyMatch(r -> r.endsWith("reg-bucket/visiting_card/" + name)));
        }
    }

    /** The shown code dialog (a 6-box code entry, Verify enabled by 6 digits) after the given one. */
    static Dialog codeDialog(Dialog before) throws Exception {
        // Keeps the shown dialogs that have a code entry and are not the given one; reduce to the
        // last keeps the newest of them.
        java.util.function.Supplier<Dialog> find = () -> ShadowDialog.getShownDialogs().stream().filter(d -> d != before && d.isShowing()
                && d.findViewById(R.id.pin_view) != null).reduce((a, b) -> b).orElse(null);
        // Polls until such a dialog shows or the limit passes, then looks it up once more to
        // return it.
        assertTrue(AppHost.waitFor(() -> find.get() != null, 10000));
        return find.get();
    }

    static void click(Dialog d, int id) {
        // Unlike the Activity overload, isShown also needs every ancestor visible, and isEnabled
        // proves the control accepts input.
        View v = d.findViewById(id);
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
    }

    /** Edit profile (an emptied name is refused first; the saved mobile is kept); the account screen then shows the new name. */
    @Test
    public void editProfile() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_btn_edit_profile);
        Editprofile edit = AppHost.waitForScreen(Editprofile.class, 10000);
        ViewGroup form = edit.findViewById(R.id.llRegister);
        // The profile form is built from the server's fields, so the test waits for the name field
        // before reading it.
        assertTrue(AppHost.waitFor(() -> form.findViewWithTag("full_name0") != null, 10000));
        EditText name = form.findViewWithTag("full_name0");
        // The form is filled from the stored profile before any edit.
        assertEquals("Test Retailer", name.getText().toString());
        name.setText("");
        click(edit, R.id.btn_submit);
        // An emptied name must be refused before anything is sent.
        assertEquals("Please enter Full Name", name.getError().toString());
        name.setText("Tara Retailer");
        click(edit, R.id.btn_submit);
        // Saving returns to My Account, whose title and the store are then checked.
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        // The same account activity is checked, so its title must be refreshed after the save.
        assertEquals("Welcome! Tara Retailer", ((TextView) account.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("Tara Retailer", HostRunner.SERVER.store().find("users", "user_id", "12").get("full_name").getAsString());
        // The mobile, which the form does not change here, must stay as stored.
        assertEquals("9876543210", HostRunner.SERVER.store().find("users", "user_id", "12").get("mobile_no").getAsString());
    }

    /** Edit profile with location permission declined: Update Profile still saves the profile. */
    @Test
    public void editProfileWithoutLocation() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        // Denied before the edit screen opens, so that screen finds the location permissions
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        click(account, R.id.ll_btn_edit_profile);
        Editprofile edit = AppHost.waitForScreen(Editprofile.class, 10000);
        ViewGroup form = edit.findViewById(R.id.llRegister);
        assertTrue(AppHost.waitFor(() -> form.findViewWithTag("full_name0") != null, 10000));
        ((EditText) form.findViewWithTag("full_name0")).setText("Tara Retailer");
        // Submitting must still reach the server without any location.
        click(edit, R.id.btn_submit);
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        assertEquals("Tara Retailer", HostRunner.SERVER.store().find("users", "user_id", "12").get("full_name").getAsString());
    }

    /** OTP login: a wrong code is refused, the code sent to the mobile logs in. */
    @Test
    public void otpLogin() throws Exception {
        // With OTP login, a mobile number alone enables the login button.
        HostRunner.SERVER.store().setSetting("login_based_on", "otp");
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9876543210");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        // Null means no earlier OTP dialog to skip.
        AlertDialog dialog = otpDialog(null);
        String otp = HostRunner.SERVER.store().find("login_otps", "mobile_no", "9876543210").get("otp").getAsString();
        EditText code = dialog.findViewById(R.id.et_code);
        // Picks a code sure to differ from the stored one: "1111" when the stored code is "0000",
        // otherwise "0000".
        code.setText(otp.equals("0000") ? "1111" : "0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the server's check time to answer before the error is read.
        AppHost.run(200);
        assertEquals("Code is invalid", code.getError().toString());
        // Asking again sends a new code and a new dialog, so the code is read from the store once
        // more.
        login.findViewById(R.id.btn_login).performClick();
        // The first dialog is skipped, so the new one is found.
        AlertDialog again = otpDialog(dialog);
        String sent = HostRunner.SERVER.store().find("login_otps", "mobile_no", "9876543210").get("otp").getAsString();
        ((EditText) again.findViewById(R.id.et_code)).setText(sent);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitForScreen(MainActivity.class, 20000);
    }

    /** Change the display currency to USD; the choice is kept for the next start. */
    @Test
    public void changeCurrency() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_op_change_currency);
        AppHost.run(200);
        // The currency list opens as the newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.alertRecyclerView);
        // The list has no window size in the test, so it is measured and laid out by hand; without
        // a layout it has no child rows and getChildAt gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 1 of the laid-out list must be USD.
        TextView usd = list.getChildAt(1).findViewById(R.id.textView);
        assertEquals("USD", usd.getText().toString());
        list.getChildAt(1).performClick();
        AppHost.run(200);
        assertTrue(!dialog.isShowing());
        // Picking USD stores its list position, 1, in the shared singleton and, as text, in the
        // currency preferences read on the next start.
        assertEquals(1, com.evravan.jewelflowpro.helper.SingletonClass.getinstance().currencyIndexPosition);
        assertEquals("1", account.getSharedPreferences("jewelflow_currency_data", 0).getString("currency", ""));
    }

    /** From the home screen, the first start offers INR or USD; with USD a design's price shows in dollars at the server's rate. */
    @Test
    public void homeCurrencyPickerShowsPricesInDollars() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // After login the home screen shows the currency picker; the wait ends when the newest
        // dialog holds the USD choice.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llUsd) != null, 20000));
        Dialog picker = ShadowDialog.getLatestDialog();
        View usd = picker.findViewById(R.id.llUsd);
        // isShown and a height above zero prove the choice is visible and laid out, not only
        // present.
        assertTrue(usd.isShown() && usd.getHeight() > 0 && HomeTest.texts(usd).contains("USD ($)"));
        usd.performClick();
        // Choosing USD must close the picker.
        assertFalse(picker.isShowing());
        // Opens the first category and then the first design in its grid.
        BrowseTest.tapRow(main.getWindow().getDecorView(), HomeScreenCategoryTabAdapter.class, 0);
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        BrowseTest.tapRow(grid.findViewById(R.id.recycle_gridview), com.evravan.jewelflowpro.adapter.MatrixAdapter.class, 0);
        FullScreenActivity full = AppHost.waitForScreen(FullScreenActivity.class, 20000);
        // The design's detail screen is ready when its karat choice appears.
        assertTrue(AppHost.waitFor(() -> full.findViewById(R.id.selectedKarat) != null, 20000));
        // Gives the price time to load before the texts are gathered.
        AppHost.run(1000);
        java.util.List<String> shown = HomeTest.texts(full.getWindow().getDecorView());
        // The price is the text right after the "Total" label; the list of all texts is the
        // failure message, so a missing label or price shows what was on screen.
        assertEquals(shown.toString(), "$ 402", shown.get(shown.indexOf("Total") + 1)); // ₹ 33,366 at 83 rupees to the dollar
    }

    /** Default order preferences show the saved ones; a changed karat is what the server then holds, a saved multi-choice one stays as it was. */
    @Test
    public void defaultPreferences() throws Exception {
        // The default-preference row depends on this setting.
        HostRunner.SERVER.store().setSetting("has_user_preferences", "1");
        // Adds a multi-select field with three choices to the preference fields the server sends.
        JsonObject tone = new JsonParser().parse("{\"field_name\": \"Tone\", \"short_code\": \"tone\", \"required\": \"0\", "
                + "\"control_type\": \"MultiselectDropdown\", \"control_value\": [\"Gold\", \"Rose Gold\", \"White Gold\"], \"validation_options\": \"\"}").getAsJsonObject();
        HostRunner.SERVER.store().table("favourite_product_fields").add(tone);
        // The retail user's saved choice for the new field, which must outlast the karat change.
        HostRunner.SERVER.store().find("checkout_favourites", "user_id", "12").addProperty("tone", "Rose Gold");
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_op_default_pref);
        CheckoutFavourite prefs = AppHost.waitForScreen(CheckoutFavourite.class, 10000);
        View root = prefs.getWindow().getDecorView();
        // Fields are tagged by short code and position, so karat0 is the first field; the form
        // fills in after the server answers.
        assertTrue(AppHost.waitFor(() -> root.findViewWithTag("karat0") != null, 10000));
        EditText karat = root.findViewWithTag("karat0");
        // The form shows the karat already saved for this user.
        assertEquals("22KT", karat.getText().toString());
        karat.setText("18KT");
        // Submitting returns to My Account once the server has stored the preferences.
        click(prefs, R.id.btnSubmit);
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        assertEquals("18KT", HostRunner.SERVER.store().find("checkout_favourites", "user_id", "12").get("karat").getAsString());
        assertEquals("Rose Gold", HostRunner.SERVER.store().find("checkout_favourites", "user_id", "12").get("tone").getAsString());
    }

    /** General feedback from My Account (an empty one is refused); the server then holds it. */
    @Test
    public void generalFeedback() throws Exception {
        // General feedback appears in My Account only with this setting.
        HostRunner.SERVER.store().setSetting("show_general_feedback", "Yes");
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_op_feedback);
        FeedbackActivity feedback = AppHost.waitForScreen(FeedbackActivity.class, 10000);
        View root = feedback.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> root.findViewWithTag("feedback0") != null, 10000));
        EditText text = root.findViewWithTag("feedback0");
        // An empty feedback field must be refused with an error on it.
        click(feedback, R.id.btn_submit);
        assertEquals("Please enter the field", text.getError().toString());
        text.setText("Lovely bangles, quick delivery");
        click(feedback, R.id.btn_submit);
        // A successful send shows a dialog with an OK button, which returns to My Account.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        // The text must be stored for the logged-in retail user.
        assertEquals("Lovely bangles, quick delivery", HostRunner.SERVER.store().find("general_feedback", "user_id", "12").get("feedback").getAsString());
    }

    /**
     * My Account's terms row opens the seller's terms page; the drawer's Help row opens Contact Us; the older
     * account screen's Contact Us row opens the seller's contact page.
     */
    @Test
    public void termsHelpAndContactPages() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        click(account, R.id.ll_op_term);
        WebViewActivity terms = AppHost.waitForScreen(WebViewActivity.class, 10000);
        // The URL comes from the shadow of the screen's WebView, which records the last page it
        // was asked to load.
        assertEquals("http://store.example/pages/terms", shadowOf(findWebView(terms.getWindow().getDecorView())).getLastLoadedUrl());
        // The page body is fetched again from the server to prove the URL serves the terms.
        assertTrue(shownPage(terms).contains("<h1>Terms and Conditions</h1>"));
        terms.onBackPressed();
        // Closes My Account to get back to the main screen and its drawer.
        AppHost.waitForScreen(MyAccountActivityNew.class, 10000).findViewById(R.id.iv_close).performClick();

        MainActivity main = AppHost.waitForScreen(MainActivity.class, 10000);
        openDrawer(main);
        // The drawer's Help row must open the Contact Us screen, checked by its toolbar title.
        click(main, R.id.ll_help);
        ContactUsActivity help = AppHost.waitForScreen(ContactUsActivity.class, 10000);
        Toolbar toolbar = help.findViewById(R.id.toolbar);
        assertEquals("Contact Us", ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        help.onBackPressed();

        // The older account screen is reached by the flag helper, since the drawer opens the newer
        // one by default.
        MyAccountActivity older = openOlderAccount(AppHost.waitForScreen(MainActivity.class, 10000));
        click(older, R.id.tv_contact);
        String contact = shownPage(AppHost.waitForScreen(WebViewActivity.class, 10000));
        // The older screen's contact row must load the seller's contact page, including the
        // showroom text.
        assertTrue(contact, contact.contains("<h1>Contact Us</h1>") && contact.contains("Mumbai Showroom"));
    }

    /** From the drawer, a seller's information page and, through its page's list of sub-pages, a sub-page open in the web view. */
    @Test
    public void sellerInfoPages() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        openDrawer(main);
        RecyclerView pages = main.findViewById(R.id.rv_static_pages);
        // The drawer's page list fills in after the server answers; the seeded seller has two
        // pages.
        assertTrue(AppHost.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2, 10000));
        assertEquals("About us", ((TextView) BrowseTest.row(pages, 0).findViewById(R.id.tv_page_name)).getText().toString());
        // The first page opens directly in the web view.
        BrowseTest.row(pages, 0).findViewById(R.id.ll_item_view).performClick();
        WebViewActivity about = AppHost.waitForScreen(WebViewActivity.class, 10000);
        String url = shadowOf(findWebView(about.getWindow().getDecorView())).getLastLoadedUrl();
        // The URL carries the page's id and the device type from the static page API.
        assertTrue(url, url.contains("online_api/2.0/StaticPage?company_code=") && url.endsWith("&page=3&device=android"));
        assertTrue(shownPage(about).contains("Jewellers since 1975."));
        about.onBackPressed();

        AppHost.waitForScreen(MainActivity.class, 10000);
        // The second page has sub-pages, so it opens a list fragment in the main frame instead of
        // the web view.
        BrowseTest.row(pages, 1).findViewById(R.id.ll_item_view).performClick();
        // Gives the fragment transaction time to run before its view is read.
        AppHost.run(300);
        View subPages = main.getSupportFragmentManager().findFragmentById(R.id.mainListFrame).getView();
        Toolbar toolbar = subPages.findViewById(R.id.toolbar);
        assertEquals("POLICIES", ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView subList = subPages.findViewById(R.id.rv_static_pages);
        assertEquals("Returns", ((TextView) BrowseTest.row(subList, 0).findViewById(R.id.tv_page_name)).getText().toString());
        // A sub-page opens in the web view like a top page.
        BrowseTest.row(subList, 0).findViewById(R.id.ll_item_view).performClick();
        String returns = shownPage(AppHost.waitForScreen(WebViewActivity.class, 10000));
        assertTrue(returns, returns.contains("<h1>Returns</h1>"));
    }

    /** The page the web view loaded, as the server answers it. */
    static String shownPage(WebViewActivity web) throws Exception {
        String url = shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl();
        // Fetches the loaded URL over the network from the test and reads the whole body as UTF-8,
        // so the server must be reachable at that address.
        return new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Opens the main screen's drawer with the toolbar's menu button. */
    static void openDrawer(MainActivity main) throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Taps every image button in the toolbar; the menu button is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides in as frames are drawn: draw the screen frame by frame until it is open.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View screen = main.getWindow().getDecorView();
        // A screen-sized bitmap to draw into; the screen must already be laid out, since a zero
        // width or height makes createBitmap throw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888));
        // At most 120 frames of 16 time units each, stopping as soon as the drawer reports open.
        for (int frame = 0; frame < 120 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            // Advances the main looper's clock by one frame so the slide can move on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(canvas);
        }
        // Fails if the drawer is still closed after the last frame.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Unlock with the 4-digit PIN (M-PIN login); a wrong PIN is refused. Nothing in the app starts the lock screen yet. */
    @Test
    public void unlockWithPin() throws Exception {
        // This setting switches login from a password to a PIN.
        HostRunner.SERVER.store().setSetting("register_password_style", "mpin");
        // The seeded user's stored password becomes the 4-digit PIN the test types.
        HostRunner.SERVER.store().find("users", "mobile_no", "9876543210").addProperty("password", "4321");
        LoginActivity login = start();
        // M-PIN style: the PIN boxes show instead of the password field.
        assertTrue(login.findViewById(R.id.pv_mpin).isShown());
        assertFalse(login.findViewById(R.id.et_password).isShown());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9876543210");
        ((EditText) login.findViewById(R.id.pv_mpin)).setText("4321");
        click(login, R.id.btn_login);
        Activity main = AppHost.waitForScreen(MainActivity.class, 20000);
        // The lock screen is started by hand on top of the main screen.
        main.startActivity(new android.content.Intent(main, AppLockScreen.class));
        AppLockScreen lock = AppHost.waitForScreen(AppLockScreen.class, 10000);
        // No error shows before any PIN is entered.
        assertFalse(lock.findViewById(R.id.tv_error).isShown());
        ((EditText) lock.findViewById(R.id.pv_mpin)).setText("1234");
        click(lock, R.id.btn_unlock);
        // A wrong PIN shows the error and keeps the lock screen in front.
        assertTrue(lock.findViewById(R.id.tv_error).isShown());
        assertEquals("Incorrect M-PIN. Please try again.", ((TextView) lock.findViewById(R.id.tv_error)).getText().toString());
        ((EditText) lock.findViewById(R.id.pv_mpin)).setText("4321");
        click(lock, R.id.btn_unlock);
        // The right PIN returns to the main screen.
        AppHost.waitForScreen(MainActivity.class, 10000);
    }

    /** "Show to customer" switched on from My Account: the server keeps the mode, the app restarts on the main screen. */
    @Test
    public void showToCustomerMode() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        // My Account shows the customer-mode switch for this user.
        SwitchCompat stcw = account.findViewById(R.id.switch_stcw);
        assertTrue(stcw.isShown());
        // One tap turns the mode on; the app then restarts on the main screen and toasts the new
        // state.
        stcw.performClick();
        MainActivity main = AppHost.waitForScreen(MainActivity.class, 10000);
        assertEquals("Consumer mode is on", ShadowToast.getTextOfLatestToast());
        // The server stores the mode as "1" for the retail user.
        assertEquals("1", HostRunner.SERVER.store().find("users", "user_id", "12").get("consumer_mode").getAsString());
        // Both account screens show the stored state when they open.
        click(main, R.id.editbtn);
        MyAccountActivityNew reopened = AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        // Reopened, the newer screen's switch must show the stored mode.
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.switch_stcw)).isChecked());
        reopened.onBackPressed();
        AppHost.waitForScreen(MainActivity.class, 10000);
        // The older screen uses a platform Switch rather than SwitchCompat, hence the different
        // type.
        android.widget.Switch older = openOlderAccount(main).findViewById(R.id.switch_stcw);
        assertTrue(older.isShown() && older.isChecked());
    }

    /** A salesperson creates a client session from My Account and picks it: the server holds it and the app works in it. */
    @Test
    public void salespersonSessionFromAccount() throws Exception {
        // A salesperson stays on the login screen after logging in, since a session must be picked
        // first.
        AppHost.logIn("9876500001", "sales123", LoginActivity.class);
        // The session dialog lists the two sessions the server holds for this salesperson; tapping
        // row 0 picks the first.
        ListView atLogin = dialogWith(R.id.List, 2).findViewById(R.id.List);
        atLogin.performItemClick(atLogin.getChildAt(0), 0, 0);
        click(AppHost.waitForScreen(MainActivity.class, 20000), R.id.editbtn);
        MyAccountActivityNew account = AppHost.waitForScreen(MyAccountActivityNew.class, 10000);
        // The account screen names the session picked at login.
        assertEquals("Session : Mehta Jewellers", ((TextView) account.findViewById(R.id.tvSession)).getText().toString());
        click(account, R.id.ll_op_sp_session);
        // The same two-row session dialog, now with its create button tapped.
        dialogWith(R.id.List, 2).findViewById(R.id.createnew).performClick();
        // The create dialog is found by its submit button; -1 because that button is not a list.
        Dialog create = dialogWith(R.id.submitclient, -1);
        ((EditText) create.findViewById(R.id.editBox)).setText("Patel Gold");
        create.findViewById(R.id.submitclient).performClick();
        // After creation the list has three rows, the new session last, at index 2.
        ListView list = dialogWith(R.id.List, 3).findViewById(R.id.List);
        list.performItemClick(list.getChildAt(2), 2, 2);
        // Picking it must update the label on the open account screen.
        assertEquals("Session : Patel Gold", ((TextView) account.findViewById(R.id.tvSession)).getText().toString());
        String id = SingletonClass.getinstance().session_id;
        assertEquals("Patel Gold", HostRunner.SERVER.store().find("sessions", "id", id).get("session_name").getAsString());
        // The picked session's id must be both in the store and saved in the preferences for the
        // next start.
        assertEquals(id, account.getSharedPreferences("jewelflow", 0).getString("session", ""));
    }

    /** The guides were seen; the account screen's guide row brings them back on the home screen and the product grid. */
    @Test
    public void appGuideAgain() throws Exception {
        // The guides appear only with this setting.
        HostRunner.SERVER.store().setSetting("show_app_guide", "Yes");
        // Marks both guides as seen before login; commit writes at once, so the app reads the
        // marks on its first look.
        RuntimeEnvironment.getApplication().getSharedPreferences("jewelflowSettings", 0).edit()
                .putString(AppGuideHome.KEY_HOME_GUIDE, "1").putString(AppGuideHome.KEY_MATRIX_GUIDE, "1").commit();
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        AppHost.run(1500);
        // Seen guides must stay hidden on the home screen.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frameAppGuide));
        MyAccountActivity account = openOlderAccount(main);
        // The older screen's help row resets the seen marks and says so in a toast.
        click(account, R.id.tv_help);
        assertEquals("User Guide enabled", ShadowToast.getTextOfLatestToast());
        account.onBackPressed();
        MainActivity again = AppHost.waitForScreen(MainActivity.class, 10000);
        // Back on the home screen, the home guide fragment must return.
        assertTrue(AppHost.waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.frameAppGuide) instanceof AppGuideHome, 20000));
        BrowseTest.tapRow(again.getWindow().getDecorView(), HomeScreenCategoryTabAdapter.class, 0);
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.frameAppGuide).getVisibility());
        // The product grid's guide shows again, with three pages.
        assertEquals(3, ((ViewPager) grid.findViewById(R.id.frameAppGuide).findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** A release build (BuildConfig.DEBUG false): neither account screen offers the server change or the API log. */
    @Test
    public void noServerChangeOrApiLogInReleaseBuild() throws Exception {
        MyAccountActivityNew account = openAccount("9876543210", "retail123");
        // The newer screen hides the whole developer section, so its rows are not shown either.
        assertEquals(View.GONE, account.findViewById(R.id.ll_section_developer_option).getVisibility());
        assertFalse(account.findViewById(R.id.ll_op_change_server).isShown());
        assertFalse(account.findViewById(R.id.ll_op_log_view).isShown());
        account.findViewById(R.id.iv_close).performClick();
        MyAccountActivity older = openOlderAccount(AppHost.waitForScreen(MainActivity.class, 10000));
        // The older screen hides the server and log rows themselves.
        assertEquals(View.GONE, older.findViewById(R.id.tv_server).getVisibility());
        assertEquals(View.GONE, older.findViewById(R.id.tv_view_log).getVisibility());
    }

    /** The shown dialog that holds the view (and, for a list, that many rows; -1 = any). */
    static Dialog dialogWith(int id, int rows) throws Exception {
        // The ListView cast runs only when rows is 0 or more, so -1 must be used for a view that
        // is not a list; of the matching shown dialogs the newest is kept.
        java.util.function.Supplier<Dialog> find = () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(id) != null && (rows < 0 || ((ListView) d.findViewById(id)).getCount() == rows))
                .reduce((a, b) -> b).orElse(null);
        // Polls until such a dialog shows or the limit passes, then looks it up once more to
        // return it.
        assertTrue(AppHost.waitFor(() -> find.get() != null, 10000));
        return find.get();
    }

    /**
     * Depth-first search of the view tree: the first WebView found is returned, or null when there
     * is none.
     */
    static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The "Enter OTP" dialog shown after the given one. */
    static AlertDialog otpDialog(Dialog before) throws Exception {
        // Waits for a shown dialog other than the given one that has the OTP code field.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d != before && d.isShowing()
                && d.findViewById(R.id.et_code) != null), 10000));
        // Unlike codeDialog, this takes the first match; the cast needs the OTP dialog to be an
        // androidx AlertDialog so its positive button can be tapped.
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d != before && d.isShowing()
                && d.findViewById(R.id.et_code) != null).findFirst().get();
    }
}
