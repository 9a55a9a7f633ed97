/*
 * Robolectric tests, with a tall screen, covering live rates, push messages, deep links, news,
 * notifications, gift cards, referrals, the necklace builder, video calls and chat. texts flattens
 * a view tree into one "|"-joined string, and most assertions match substrings of it. openPush
 * feeds a tapped push to the app's OneSignal opened handler and then pauses and resumes the front
 * screen, as the app shows pushes on resume. Video calls need VideoCallingService, which
 * Robolectric never starts by itself. runCallService passes each queued service start to one
 * service held in callService, and callConnectedTo pumps it until the server room has its sid.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.VideoCalling.VideoCallingService;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;
import com.evravan.jewelflowpro.pushNotification.PushAlertActivity;
import com.evravan.jewelflowpro.pushNotification.PushNotificationOpenedHandler;
import com.evravan.jewelflowpro.service.MyFirebaseMessagingService;
import com.freshchat.consumer.sdk.ConversationActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.twilio.video.CameraCapturer;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Rates, tools, video calls, push messages, chat and deep links. A tall screen shows whole lists. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ToolsTest {

    /**
     * Runs before every test, so the server's data and request log start fresh and rows stored by
     * one test never reach another.
     */
    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    /** Taps a row of the main screen's menu. */
    static void menu(MainActivity main, int row) {
        // findViewById reaches the drawer row whether or not the drawer is open, and performClick
        // runs its listener directly.
        main.findViewById(R.id.nav_view).findViewById(row).performClick();
    }

    /** The text of every TextView under the view, joined by "|". */
    static String texts(View v) {
        // Buttons and EditTexts are TextViews too, so their text is included. Every text ends with
        // "|", even the last.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Walks children in child order, depth first. A row with TextViews "GOLD 995" then "7240"
        // gives "GOLD 995|7240|". A view that is neither a TextView nor a group adds nothing.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.append(texts(g.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * The home rate strip shows the company's default rate (one of the second rate group), tapping it opens the
     * live-rate screen with the server's rates, and a reload shows a rate the server changed.
     */
    @Test
    public void liveRatesShowAChangedRate() throws Exception {
        // The rate strip is shown only with show_gold_rate_in_app set to yes. The default short
        // code chooses which rate the strip shows.
        HostRunner.SERVER.store().setSetting("show_gold_rate_in_app", "yes");
        HostRunner.SERVER.store().setSetting("live_rate_homescreen_default_shortcode", "SILVER");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // SILVER 999 at 88000 comes from the server's rate data under the SILVER default.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.tv_rate_text) != null
                && ((TextView) main.findViewById(R.id.tv_rate_text)).getText().toString().equals("SILVER 999 RATE: 88000"), 10000));
        // Counts earlier rate requests, so the wait below sees the new screen's own request rather
        // than home's.
        int asked = Collections.frequency(HostRunner.SERVER.requests(), "Live_rates_sc");
        main.findViewById(R.id.ll_gold_info).performClick();
        GoldRateNewActivity rates = AppHost.waitForScreen(GoldRateNewActivity.class, 10000);
        RecyclerView list = rates.findViewById(R.id.rv_gold_rate_list);
        // Fields run name, then 7240, then ask 7250, then low and high. The later check shows the
        // third field is the ask rate, since changing ask_rate changes it.
        assertTrue(AppHost.waitFor(() -> texts(list).contains("GOLD 995|7240|7250|L:7200|H:7280|"), 10000));
        // The screen shows the home's rates at once and asks for its own; that answer lands before the rate changes
        // (landing after the reload's, it would put the old rate back until the next poll).
        assertTrue(AppHost.waitFor(() -> Collections.frequency(HostRunner.SERVER.requests(), "Live_rates_sc") > asked, 10000));
        // Gives the screen's own rate answer a second to land, so it is applied before the server
        // data changes.
        AppHost.run(1000);

        // Changes the ask rate in the server's stored row in place. The next answer carries 7310
        // while the other fields stay the same.
        HostRunner.SERVER.store().find("live_rates", "short_code", "GOLD995").addProperty("ask_rate", "7310");
        rates.findViewById(R.id.ib_reload_rates).performClick();
        // Only the ask field changes from 7250 to 7310, so this shows the reload fetched new data.
        assertTrue(AppHost.waitFor(() -> texts(list).contains("GOLD 995|7240|7310|L:7200|H:7280|"), 10000));
    }

    /** With no rate under the company's default short code, the home strip's reload still asks for the rates. */
    @Test
    public void homeRateReloadWithoutTheDefaultRate() throws Exception {
        HostRunner.SERVER.store().setSetting("show_gold_rate_in_app", "yes");
        // The server data holds no rate under PLATINUM, so home has no default rate to show in the
        // strip.
        HostRunner.SERVER.store().setSetting("live_rate_homescreen_default_shortcode", "PLATINUM");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // A non-empty liveRates list means the first answer arrived even though none matched the
        // default code.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.ib_reload_rates) != null
                && !main.liveRates.getLiveRateList().isEmpty(), 10000));
        int asked = Collections.frequency(HostRunner.SERVER.requests(), "Live_rates_sc");
        main.findViewById(R.id.ib_reload_rates).performClick();
        assertTrue(AppHost.waitFor(() -> Collections.frequency(HostRunner.SERVER.requests(), "Live_rates_sc") > asked, 10000));
        // isShown also needs every ancestor visible, so this checks the whole strip stayed on
        // screen after the reload.
        assertTrue(main.findViewById(R.id.ib_reload_rates).isShown());
    }

    /** In socket mode the rates come over the company's live-rate socket, and a rate the server changes shows at once. */
    @Test
    public void socketRatesShowAChangedRate() throws Exception {
        HostRunner.SERVER.store().setSetting("show_gold_rate_in_app", "yes");
        HostRunner.SERVER.store().setSetting("live_rate_based_on", "socket");
        HostRunner.SERVER.store().setSetting("live_rate_socket_url", HostRunner.SERVER.rateSocketUrl());
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        menu(main, R.id.ll_gold_rates);
        GoldRateNewActivity rates = AppHost.waitForScreen(GoldRateNewActivity.class, 10000);
        // The reload button is hidden in socket mode, because rates arrive without being asked
        // for.
        assertEquals(View.GONE, rates.findViewById(R.id.ib_reload_rates).getVisibility());
        RecyclerView list = rates.findViewById(R.id.rv_gold_rate_list);
        assertTrue(AppHost.waitFor(() -> texts(list).contains("GOLD 995|7240|7250|L:7200|H:7280|"), 10000));

        // Only the server's stored row changes; nothing is tapped, so the new value must come over
        // the socket.
        HostRunner.SERVER.store().find("live_rates", "short_code", "GOLD995").addProperty("ask_rate", "7310");
        assertTrue(AppHost.waitFor(() -> texts(list).contains("GOLD 995|7240|7310|L:7200|H:7280|"), 10000));
    }

    /**
     * Delivers a tapped push the way OneSignal does: an OSNotification built from the message's payload
     * (custom.i = id, custom.a = the data) goes to the app's opened handler, and the app comes to the front.
     */
    static void openPush(String id, JSONObject data) throws Exception {
        // Builds the payload fields the handler reads: title, alert and custom.
        JSONObject payload = new JSONObject();
        payload.put("title", data.optString("title"));
        payload.put("alert", data.optString("body"));
        // custom is stored as a JSON string, not a nested object, with i as the push id and a as
        // the data object.
        payload.put("custom", new JSONObject().put("i", id).put("a", data).toString());
        // The OSNotification constructor is reached by reflection with setAccessible, so it need
        // not be public.
        Constructor<OSNotification> build = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        build.setAccessible(true);
        // The handler is called directly with a result that has no action (null), as for a plain
        // tap on the notification.
        new PushNotificationOpenedHandler(RuntimeEnvironment.getApplication())
                .notificationOpened(new OSNotificationOpenedResult(build.newInstance(payload), null));
        Activity front = AppHost.front();
        // Pausing and resuming the front screen is what makes the app show the pending push.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(front);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(front);
        // the app shows the push 800 ms after the resume
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The saved ask to turn notifications on shows over the next screen, and its button opens the app's notification settings. */
    @Test
    public void askToTurnNotificationsOn() throws Exception {
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // Stores ENABLE_PUSH as the saved push mode; the next resume turns it into the ask dialog.
        PrefManager.savePushMode(RuntimeEnvironment.getApplication(), "ENABLE_PUSH");
        Activity front = AppHost.front();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(front);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(front);
        // Same pause, resume and one-second idle as openPush, since the ask is shown through the
        // same resume path.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppHost.waitForScreen(PushAlertActivity.class, 5000);
        Dialog ask = null;
        // Several dialogs may be shown, so the ask is found by its exact texts; the last showing
        // match wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && texts(shown.getWindow().getDecorView()).contains("Stay updated|Turn on notifications to hear about new designs|Turn on notifications|")) {
                ask = shown;
            }
        }
        assertTrue(ask != null);
        ask.findViewById(R.id.btn_ok).performClick();
        // The settings intent is sent after the click; the short run lets it go out before the
        // list is read.
        AppHost.run(300);
        // Reads the last outgoing intent directly; the list is not empty here, so no waiting is
        // needed.
        Intent settings = AppHost.outsideIntents().get(AppHost.outsideIntents().size() - 1);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The app's package goes in EXTRA_APP_PACKAGE, so the system settings open on this app's
        // notifications.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Once the ask is handled, the saved push mode is replaced by "simple".
        assertEquals("simple", PrefManager.getPushMode(RuntimeEnvironment.getApplication()));
    }

    /** A news push opens the news entry; a catalogue push offers the catalogue and opens its designs. */
    @Test
    public void pushOpensNewsAndCatalogue() throws Exception {
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // A NEWS_UPDATE push whose id 1 names the news entry to open.
        openPush("push-1", new JSONObject().put("mode", "NEWS_UPDATE").put("title", "News").put("body", "Diwali").put("id", "1"));
        NewsUpdatesActivity news = AppHost.waitForScreen(NewsUpdatesActivity.class, 10000);
        // The push id reaches the news screen as the news_id extra.
        assertEquals("1", news.getIntent().getStringExtra("news_id"));
        assertTrue(AppHost.waitFor(() -> texts(news.findViewById(R.id.rv_updates_list)).contains("Diwali collection launch|"), 10000));
        // The list holds only the pushed entry; another entry from the server data must not be
        // there.
        assertTrue(!texts(news.findViewById(R.id.rv_updates_list)).contains("Showroom timings"));

        // The "myc" mode is the catalogue push; id, name, product count, sort and master say which
        // catalogue to open.
        openPush("push-2", new JSONObject().put("mode", "myc").put("title", "New catalogue").put("body", "Bridal picks")
                .put("id", "7").put("name", "Bridal").put("product_count", "2").put("default_sort", "0").put("which_master", "design_master"));
        // The catalogue push shows an offer screen first, unlike the news push, which opens the
        // entry directly.
        AppHost.waitForScreen(PushAlertActivity.class, 5000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("Bridal picks|"));
        offer.findViewById(R.id.btn_ok).performClick();
        ProductViewActivity designs = AppHost.waitForScreen(ProductViewActivity.class, 10000);
        assertEquals("my_catalogue", designs.getIntent().getStringExtra("mode"));
        // The grid opens in my_catalogue mode with the push id 7 as catalogueId.
        assertEquals("7", designs.getIntent().getStringExtra("catalogueId"));
    }

    /**
     * An info push shows its title and text; a featured push offers the featured list and opens the grid of its
     * designs in the push's sort (newest first); a custom-order status push opens the tracking page of that order,
     * loaded from the server.
     */
    @Test
    public void pushOpensInfoFeaturedListAndOrderStatus() throws Exception {
        // Logs in as a KAM user and leaves the pending custom-order list in front; its instance is
        // compared later.
        CustomOrderListing listing = KamCatalogueTest.openPendingOrders("9876500002", "kam12345");
        openPush("push-3", new JSONObject().put("mode", "simple").put("title", "Showroom").put("body", "Open this Sunday"));
        AppHost.waitForScreen(PushAlertActivity.class, 5000);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(texts(info.getWindow().getDecorView()).contains("Showroom|"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("Open this Sunday|"));
        // A simple info push has no action, so its OK button is gone and only the close icon
        // dismisses it.
        assertEquals(View.GONE, info.findViewById(R.id.btn_ok).getVisibility());
        info.findViewById(R.id.iv_close).performClick();
        // Closing the info returns to the same listing instance, so no new screen was started
        // underneath.
        assertEquals(listing, AppHost.waitForScreen(CustomOrderListing.class, 5000));

        // default_sort 1 is the push's sort; with it the grid's first product is the newest one.
        openPush("push-4", new JSONObject().put("mode", "FEATURED").put("title", "Featured").put("body", "See the new arrivals")
                .put("id", "1").put("name", "New Arrivals").put("product_count", "5").put("default_sort", "1")
                .put("which_master", "design_master").put("based_on", "featured"));
        AppHost.waitForScreen(PushAlertActivity.class, 5000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("See the new arrivals|"));
        // The featured offer's action button reads View Designs.
        assertEquals("View Designs", ((TextView) offer.findViewById(R.id.btn_ok)).getText().toString());
        offer.findViewById(R.id.btn_ok).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 10000);
        // The grid opens in featuredBased mode with the push id as featured_id.
        assertEquals("featuredBased", grid.getIntent().getStringExtra("mode"));
        assertEquals("1", grid.getIntent().getStringExtra("featured_id"));
        // Five products match the push's product_count and the featured list in the server data.
        assertTrue(AppHost.waitFor(() -> BrowseTest.gridCount(grid) == 5, 20000));
        // Product 108 comes first under the newest-first sort the push asked for.
        assertEquals("108", BrowseTest.firstProduct(grid));

        // A KAM_STATUS push whose id is the custom order 502.
        openPush("push-5", new JSONObject().put("mode", "KAM_STATUS").put("title", "Order update").put("body", "Order 502 accepted").put("id", "502"));
        AppHost.waitForScreen(PushAlertActivity.class, 5000);
        Dialog status = ShadowDialog.getLatestDialog();
        assertTrue(texts(status.getWindow().getDecorView()).contains("Order update|"));
        assertTrue(texts(status.getWindow().getDecorView()).contains("Order 502 accepted|"));
        assertEquals("VIEW", ((TextView) status.findViewById(R.id.btn_ok)).getText().toString());
        status.findViewById(R.id.btn_ok).performClick();
        // The order id reaches the tracking screen as the order_id extra; the screen then loads
        // the order from the server.
        CustomOrderTrackingActivity track = AppHost.waitForScreen(CustomOrderTrackingActivity.class, 10000);
        assertEquals("502", track.getIntent().getStringExtra("order_id"));
        // Accepted is the status order 502 has in the server data; the text shows up after the
        // load finishes.
        assertTrue(AppHost.waitFor(() -> KamCatalogueTest.text(track, R.id.tvStatusTitle).equals("Status: Accepted"), 10000));
        assertEquals("502", KamCatalogueTest.text(track, R.id.tvOrderValue));
        assertEquals("REF-A2", KamCatalogueTest.text(track, R.id.tvReferenceNoValue));
    }

    /** A link to the app's news opens that news entry. */
    @Test
    public void linkOpensTheNews() throws Exception {
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // A view intent for the app's NEWS_UPDATE link with id 2. FLAG_ACTIVITY_NEW_TASK is
        // required to start an activity from the application context.
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://store.example/app/NEWS_UPDATE?id=2&title=News")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        NewsUpdatesActivity news = AppHost.waitForScreen(NewsUpdatesActivity.class, 10000);
        // Entry 2 in the server data is Showroom timings, so the link's id picked the entry.
        assertTrue(AppHost.waitFor(() -> texts(news.findViewById(R.id.rv_updates_list)).contains("Showroom timings|"), 10000));
    }

    /** The company news from the menu, and a news video opens in the player. */
    @Test
    public void newsAndItsVideo() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        menu(main, R.id.ll_company_updates);
        NewsUpdatesActivity news = AppHost.waitForScreen(NewsUpdatesActivity.class, 10000);
        RecyclerView list = news.findViewById(R.id.rv_updates_list);
        // startsWith checks that the first row is the Diwali entry, the one with the video.
        assertTrue(AppHost.waitFor(() -> texts(list).startsWith("Diwali collection launch|"), 10000));
        // Lets the list finish laying out, so child 0 exists and holds the play icon.
        AppHost.run(300);
        list.getChildAt(0).findViewById(R.id.iv_play).performClick();
        VideoPlayerActivity player = AppHost.waitForScreen(VideoPlayerActivity.class, 10000);
        // The tapped entry is passed whole as a Serializable extra; its video name is the server's
        // path for it.
        CompanyUpdateHelper item = (CompanyUpdateHelper) player.getIntent().getSerializableExtra("updateItem");
        assertEquals("uploads/news/diwali.mp4", item.getVideo_name());
        AppHost.run(500);
        // After half a second the player must still be in front, so it did not close on opening.
        assertTrue(AppHost.front() == player);
    }

    /** My notification list shows the company's notifications, newest first. */
    @Test
    public void notificationList() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.startActivity(new Intent(main, NotificationList.class));
        NotificationList screen = AppHost.waitForScreen(NotificationList.class, 10000);
        RecyclerView list = screen.findViewById(R.id.rv_notification);
        // The server data holds two notifications, so two rows are expected.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10000));
        // The first row shows title, text and timestamp, in that order; this entry is the newest
        // of the two.
        assertTrue(texts(list).startsWith("Rates updated|Gold rates were revised this morning.|2026-12-18 09:15|"));
    }

    /** A gift-card request without a mobile number shows its message; with one it reaches the server. */
    @Test
    public void giftCardRequest() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.startActivity(new Intent(main, GiftCard.class));
        GiftCard form = AppHost.waitForScreen(GiftCard.class, 10000);
        // One tap of img_inc; with it the stored amount is 1000.
        form.findViewById(R.id.img_inc).performClick();
        ((EditText) form.findViewById(R.id.etName)).setText("Asha Mehta");
        ((EditText) form.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.etAddress)).setText("12 MG Road, Pune");
        form.findViewById(R.id.btnSubmit).performClick();
        // Submitting without a phone number sets this error on the phone field and sends nothing.
        assertEquals("This field should not be empty", ((EditText) form.findViewById(R.id.etPhone)).getError().toString());
        AppHost.run(300);
        // The short run gives any stray request time to land; the gift_cards table must still be
        // empty.
        assertTrue(HostRunner.SERVER.store().table("gift_cards").isEmpty());

        ((EditText) form.findViewById(R.id.etPhone)).setText("9820012345");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.waitFor(() -> "Your gift card request has been sent".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject card = HostRunner.SERVER.store().table("gift_cards").get(0);
        assertEquals("1000", card.get("amount").getAsString());
        assertEquals("9820012345", card.get("phone").getAsString());
        // After a successful request the form is cleared, shown by the empty name field.
        assertEquals("", ((EditText) form.findViewById(R.id.etName)).getText().toString());
    }

    /** The menu's referral row shows my code and shares it with another app. */
    @Test
    public void shareReferralCode() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        menu(main, R.id.btnReferralCode);
        ReferralCode screen = AppHost.waitForScreen(ReferralCode.class, 10000);
        // RET12 is the retailer's referral code in the server data.
        assertEquals("RET12", ((TextView) screen.findViewById(R.id.tvReferalCode)).getText().toString());
        screen.findViewById(R.id.btnShareReferalCode).performClick();
        AppHost.run(300);
        Intent chooser = AppHost.outsideIntents().get(AppHost.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The subject is the fixed label the app puts in the share, spelled as the app spells it.
        assertEquals("Referal Code", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("RET12", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The necklace builder pairs the first top and bottom pieces and totals their weights; the Tops picker
     * lists the top pieces and the one picked there replaces the top; ordering the pair uploads its combined image
     * and stores the order, and the ORDERS button's history lists it.
     */
    @Test
    public void necklaceBuiltOrderedAndInHistory() throws Exception {
        NecklaceBuilder builder = openNecklaceBuilder();
        View values = builder.findViewById(R.id.llValues);
        // The builder starts with the first top NT-101 and the first bottom NB-201; the third
        // value shows "-".
        assertTrue(AppHost.waitFor(() -> texts(values).contains("NT-101|NB-201|-|"), 10000));
        // Gross weights 12.500 plus 8.250 give the total 20.750.
        assertTrue(texts(values).contains("12.500|8.250|20.750|"));
        // 1/2 means the first of two top pieces is selected.
        assertEquals("1/2", ((TextView) builder.findViewById(R.id.tvTopIndicator)).getText().toString());

        // tvHandle opens the Tops picker, titled with the number of top pieces.
        builder.findViewById(R.id.tvHandle).performClick();
        NecklaceBuilderMatrix picker = AppHost.waitForScreen(NecklaceBuilderMatrix.class, 10000);
        assertEquals("Select Top(2)", ((TextView) picker.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView tops = picker.findViewById(R.id.rv_products);
        assertTrue(AppHost.waitFor(() -> tops.getChildCount() == 2, 5000));
        assertTrue(texts(tops.getChildAt(1)).startsWith("NT-102|"));
        // The tap goes on the second top's image, NT-102.
        tops.getChildAt(1).findViewById(R.id.img).performClick();
        // The picker returns to the same builder instance rather than starting a new one.
        assertEquals(builder, AppHost.waitForScreen(NecklaceBuilder.class, 5000));
        assertTrue(AppHost.waitFor(() -> texts(values).contains("NT-102|NB-201|-|"), 5000));
        // The new total is 14.200 plus the bottom's 8.250, which gives 22.450.
        assertTrue(texts(values).contains("14.200|8.250|22.450|"));
        assertEquals("2/2", ((TextView) builder.findViewById(R.id.tvTopIndicator)).getText().toString());

        builder.findViewById(R.id.btn_submit).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Ordering needs the positive button of the confirm AlertDialog; the order is sent only
        // after it.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "Your order has been placed".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // User 12 is the retailer this test logged in as.
        JsonObject order = HostRunner.SERVER.store().find("necklace_orders", "user_id", "12");
        assertEquals("NT-102", order.get("top_code").getAsString());
        // The combined image is uploaded under the bucket set in openNecklaceBuilder, at the file
        // name the order stores.
        assertTrue(HostRunner.SERVER.requests().stream().anyMatch(p -> p.endsWith("nb-bucket/necklace_builder/" + order.get("image").getAsString())));

        builder.findViewById(R.id.List_btn).performClick();
        NecklaceBuilderHistory history = AppHost.waitForScreen(NecklaceBuilderHistory.class, 10000);
        RecyclerView list = history.findViewById(R.id.rv_nbHistory);
        // The adapter must be set and hold one row before row 0 is read.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1, 10000));
        // The history row joins the two piece codes with "+" and shows the pair's totals.
        assertEquals("NT-102+NB-201|Gross Wt:|22.450|Net Wt:|21.500|Dia Cts:|0.300|Stone Cts:|1.200|", texts(list.getChildAt(0)));
    }

    /** Scheduling a video call books the first free slot, and the appointment list shows it as upcoming. */
    @Test
    public void scheduleAVideoCall() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.startActivity(new Intent(main, VideoCallingList.class));
        VideoCallingList calls = AppHost.waitForScreen(VideoCallingList.class, 10000);
        RecyclerView list = calls.findViewById(R.id.rv_video_call_schedule_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null, 10000));
        // The reset server holds no appointments for this user, so the list is empty and the
        // no-data view shows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, calls.findViewById(R.id.ll_no_data).getVisibility());

        calls.findViewById(R.id.btn_add_schedule).performClick();
        ScheduleVideoCall form = AppHost.waitForScreen(ScheduleVideoCall.class, 10000);
        // The form loads its time slots from the server; submitting before they arrive would have
        // no slot to book.
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.requests().contains("VideoCalling/fetch_time_slots"), 10000));
        // Gives the slots answer time to reach the form before the submit.
        AppHost.run(500);
        // The submit button is read from the form's field schedule_submit_btn rather than by view
        // id.
        form.schedule_submit_btn.performClick();
        assertTrue(AppHost.waitFor(() -> !HostRunner.SERVER.store().where("vc_schedules", "status", "Upcoming").isEmpty(), 10000));
        JsonObject booked = HostRunner.SERVER.store().where("vc_schedules", "status", "Upcoming").get(0);
        assertEquals("12", booked.get("user_id").getAsString());
        // The booking date is the day after today, the form's default here.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), booked.get("date").getAsString());
        // Slot 1 is the first free slot in the server data.
        assertEquals("1", booked.get("time_slot_id").getAsString());

        // The success dialog's OK button takes the user back to the appointment list.
        assertTrue(AppHost.waitFor(() -> form.findViewById(R.id.btn_ok) != null, 5000));
        form.findViewById(R.id.btn_ok).performClick();
        AppHost.waitForScreen(VideoCallingList.class, 5000);
        // Slot 1 shows as 11:00 AM - 11:30 AM in the list.
        assertTrue(AppHost.waitFor(() -> texts(list).contains("11:00 AM - 11:30 AM|"), 10000));
        assertTrue(texts(list).contains("|Upcoming|"));
    }

    /** Leaving the form right after submitting still books the call, and the late reply does not crash the app. */
    @Test
    public void scheduleAVideoCallAndLeaveAtOnce() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.startActivity(new Intent(main, VideoCallingList.class));
        AppHost.waitForScreen(VideoCallingList.class, 10000).findViewById(R.id.btn_add_schedule).performClick();
        ScheduleVideoCall form = AppHost.waitForScreen(ScheduleVideoCall.class, 10000);
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.requests().contains("VideoCalling/fetch_time_slots"), 10000));
        AppHost.run(500);
        form.schedule_submit_btn.performClick();
        // Back is pressed right after submitting, before the booking reply is handled.
        form.onBackPressed();
        // Android takes the screen down before the reply comes in.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(form);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(form);
        // The booking still reaches the server although the form has been destroyed.
        assertTrue(AppHost.waitFor(() -> !HostRunner.SERVER.store().where("vc_schedules", "status", "Upcoming").isEmpty(), 10000));
        // Half a second for the late reply to reach the destroyed form; the app must still show
        // the list afterwards.
        AppHost.run(500);
        AppHost.waitForScreen(VideoCallingList.class, 5000);
    }

    /** Stores a video-call appointment of the retailer (user 12) at the Mumbai showroom. */
    static JsonObject appointment(String date, String slot, String status) {
        // Every value is a string, and start, end and duration are empty for a call that has not
        // run.
        JsonObject call = new JsonObject();
        for (String[] c : new String[][]{{"user_id", "12"}, {"date", date}, {"time_slot_id", slot},
                {"location_id", "1"}, {"status", status}, {"start_time", ""}, {"end_time", ""}, {"duration", ""}}) {
            call.addProperty(c[0], c[1]);
        }
        // The returned object is the one inserted. The cancel test reads its status after the
        // server acts, so it relies on the store changing that same object.
        HostRunner.SERVER.store().insert("vc_schedules", call);
        return call;
    }

    /**
     * My appointment list shows an upcoming call with its cancel button and a live one with JOIN CALL, and the
     * PAST tab shows a completed call with its duration; I cancel the upcoming call (the server holds it cancelled
     * and it leaves the list), then join a live room by its code and the call screen connects to it.
     */
    @Test
    public void videoCallAppointmentsCancelAndJoinByCode() throws Exception {
        // Slot 2 two days ahead as Upcoming; slot 1 today as Live.
        JsonObject upcoming = appointment(java.time.LocalDate.now().plusDays(2).toString(), "2", "Upcoming");
        appointment(java.time.LocalDate.now().toString(), "1", "Live");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.startActivity(new Intent(main, VideoCallingList.class));
        VideoCallingList calls = AppHost.waitForScreen(VideoCallingList.class, 10000);
        RecyclerView list = calls.findViewById(R.id.rv_video_call_schedule_list);
        // Two rows on the first tab: the upcoming and the live call. The completed call shows only
        // under PAST.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10000));
        // Slot 2 shows as 05:00 PM - 05:30 PM. Only an upcoming row offers the cancel icon.
        assertTrue(texts(list.getChildAt(0)).contains("05:00 PM - 05:30 PM|") && texts(list.getChildAt(0)).contains("|Upcoming|"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_cancel_call).getVisibility());
        assertTrue(texts(list.getChildAt(1)).contains("11:00 AM - 11:30 AM|") && texts(list.getChildAt(1)).contains("|Live|"));
        TextView joinLive = list.getChildAt(1).findViewById(R.id.tv_join_call);
        assertEquals(View.VISIBLE, joinLive.getVisibility());
        assertEquals("JOIN CALL", joinLive.getText().toString());

        ViewGroup tabs = calls.findViewById(R.id.sg_status);
        // Tab 1 is PAST; the short run lets the list refilter.
        tabs.getChildAt(1).performClick();
        AppHost.run(300);
        assertEquals(1, list.getChildCount());
        // The completed call comes from the server data, with its 23-minute duration.
        assertTrue(texts(list.getChildAt(0)).startsWith("Tue, 01 Dec 2026 \n05:00 PM - 05:30 PM|") && texts(list.getChildAt(0)).contains("|Completed|"));
        assertEquals("23 min", ((TextView) list.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
        // Back to the first tab before cancelling, so child 0 is the upcoming call again.
        tabs.getChildAt(0).performClick();
        AppHost.run(300);

        list.getChildAt(0).findViewById(R.id.iv_cancel_call).performClick();
        // The cancel asks for confirmation first; Continue sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogContinue).performClick();
        assertTrue(AppHost.waitFor(() -> "Your video call has been cancelled".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Reads the inserted object itself, which the server marked Cancelled.
        assertEquals("Cancelled", upcoming.get("status").getAsString());
        // Only the live call remains after the list reloads.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertTrue(!texts(list).contains("|Upcoming|"));

        ViewGroup menu = calls.findViewById(R.id.menu);
        // The last menu entry is Join Call; it opens the room-code dialog.
        assertEquals("Join Call", ((TextView) menu.getChildAt(menu.getChildCount() - 1)).getText().toString());
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        // Continue with an empty code sets this error and does not open a call.
        join.findViewById(R.id.btnDialogContinue).performClick();
        assertEquals("Please enter Room code", ((EditText) join.findViewById(R.id.et_code)).getError().toString());
        ((EditText) join.findViewById(R.id.et_code)).setText("4821736");
        join.findViewById(R.id.btnDialogContinue).performClick();
        callConnectedTo("4821736");
        JsonObject me = HostRunner.SERVER.store().find("vc_participants", "user_mobile", "9876543210");
        assertEquals("PARTICIPANT", me.get("participant_type").getAsString());
        // The server gives participant sids the PA prefix, so a set sid means the join reached the
        // server.
        assertTrue(me.get("participant_sid").getAsString().startsWith("PA"));
    }

    /**
     * Holds the one running service of a test. JUnit makes a new test instance for every test, so
     * it starts null each time.
     */
    private ServiceController<VideoCallingService> callService;

    /** Plays Android's part for the video-call service: each service start the app asks for reaches the one running service. */
    private void runCallService() {
        Intent command;
        // getNextStartedService takes each queued start intent off the queue, so the loop ends
        // when none is left.
        while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Built and created only on the first start; later starts reuse it, as Android keeps a
            // single running service.
            if (callService == null) {
                callService = Robolectric.buildService(VideoCallingService.class, command).create();
            }
            // Each queued intent is delivered with flags 0 and start id 1.
            callService.withIntent(command).startCommand(0, 1);
        }
    }

    /** The call screen that opens connects to the server's room with the code (the server keeps its sid) and names it. */
    private VideoCalling callConnectedTo(String roomCode) throws Exception {
        VideoCalling call = AppHost.waitForScreen(VideoCalling.class, 10000);
        JsonObject room = HostRunner.SERVER.store().find("vc_rooms", "room_code", roomCode);
        // Connecting runs in the service, so queued service starts are pumped on every poll until
        // the room has a sid.
        assertTrue(AppHost.waitFor(() -> {
            runCallService();
            // The server gives room sids the RM prefix, so this means the room was created and
            // joined.
            return room.get("room_sid").getAsString().startsWith("RM");
        }, 10000));
        assertEquals("Room Code : " + roomCode, ((TextView) call.findViewById(R.id.tv_room_code)).getText().toString());
        // No "Connecting to" text means the screen has left its connecting state.
        assertTrue(!texts(call.getWindow().getDecorView()).contains("Connecting to"));
        return call;
    }

    /**
     * The salesperson taps a video-call push and joins the room as its presenter: connected (the server keeps
     * the room's sid), mic off, camera switched, video off, and hanging up completes the call on the server.
     */
    @Test
    public void videoCallFromPush() throws Exception {
        // Registers a back and a front camera, so switching has a camera on each side to move
        // between.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // The salesperson's login stays on LoginActivity and shows a list dialog of sessions.
        AppHost.logIn("9876500001", "sales123", LoginActivity.class);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.List) != null, 20000));
        ListView sessions = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        AppHost.run(300);
        // Picking the first session finishes the login and opens MainActivity.
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        AppHost.waitForScreen(MainActivity.class, 20000);

        openPush("push-vc", new JSONObject().put("mode", "vc").put("title", "Video call").put("body", "Join the call").put("roomCode", "4821736"));
        VideoCalling call = callConnectedTo("4821736");
        // The salesperson is the first participant row and joins as AUTHORITY, the presenter.
        assertEquals("AUTHORITY", HostRunner.SERVER.store().table("vc_participants").get(0).get("participant_type").getAsString());

        call.findViewById(R.id.mute_action_fab).performClick();
        // Each call button sends its command to the service, so runCallService must run before the
        // result is checked.
        runCallService();
        assertEquals("Audio off", ShadowToast.getTextOfLatestToast());
        assertTrue(!VideoCallingService.localAudioTrack.isEnabled());
        // a phone call ends (the phone is idle again): the call takes the sound back and unmutes
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // A short run lets the broadcast reach the call's receiver, which turns the audio track
        // back on.
        AppHost.run(100);
        assertTrue(VideoCallingService.localAudioTrack.isEnabled());
        // The call starts on the front camera; one switch moves it to the back camera.
        assertEquals(CameraCapturer.CameraSource.FRONT_CAMERA, VideoCallingService.whichLocalCamera);
        call.findViewById(R.id.switch_camera_action_fab).performClick();
        runCallService();
        assertEquals(CameraCapturer.CameraSource.BACK_CAMERA, VideoCallingService.whichLocalCamera);
        call.findViewById(R.id.local_video_action_fab).performClick();
        runCallService();
        assertTrue(!VideoCallingService.localVideoTrack.isEnabled());
        // Turning video off disables the local track and shows Video paused on the call screen.
        assertTrue(texts(call.getWindow().getDecorView()).contains("Video paused|"));

        call.findViewById(R.id.connect_action_fab).performClick();
        // Hanging up asks for confirmation; Continue ends the call, and the server marks the room
        // Completed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogContinue).performClick();
        JsonObject room = HostRunner.SERVER.store().find("vc_rooms", "room_code", "4821736");
        assertTrue(AppHost.waitFor(() -> room.get("status").getAsString().equals("Completed"), 10000));
    }

    /** A guest who closes the join dialog of a video-call push with the back key is back on the screen below. */
    @Test
    public void guestClosesTheVideoCallPushWithBack() throws Exception {
        HostRunner.SERVER.store().setSetting("login_on_startup_online", "no");
        SingletonClass.setInstance(new SingletonClass()); // a new process: nobody logged in
        AppHost.launch();
        AppHost.waitForScreen(MainActivity.class, 20000);
        openPush("push-vc-guest", new JSONObject().put("mode", "vc").put("title", "Video call").put("body", "Join the call").put("roomCode", "4821736"));
        AppHost.waitForScreen(PushAlertActivity.class, 5000);
        // the home's first-open currency picker may come up after it, behind the push screen
        Dialog join = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.et_code) != null).findFirst().get();
        // The join dialog's code field is filled with the push's roomCode.
        assertEquals("4821736", ((EditText) join.findViewById(R.id.et_code)).getText().toString());
        join.onBackPressed();
        // Back closes the join dialog and the push screen, leaving MainActivity in front.
        AppHost.waitForScreen(MainActivity.class, 5000);
    }

    /** A chat reply pushed through FCM shows as a notification that opens the conversation with it. */
    @Test
    public void chatReplyOpensTheConversation() throws Exception {
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // setupService creates the service and runs its onCreate.
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A NEWS_UPDATE data message arrives first; the one-notification count below means it
        // posts none.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("mode", "NEWS_UPDATE").build());
        // The freshchat_user source marks a chat reply; its title and body make up the
        // notification.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("source", "freshchat_user").addData("title", "Sales").addData("body", "Your ring is ready").build());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification reply = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your ring is ready", reply.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The content PendingIntent is not sent; its saved intent is started directly to open the
        // conversation.
        RuntimeEnvironment.getApplication().startActivity(shadowOf(reply.contentIntent).getSavedIntent());
        ConversationActivity chat = AppHost.waitForScreen(ConversationActivity.class, 5000);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("Your ring is ready|"));
    }

    /** For the presenter, the appointment of a customer without a name still shows the customer's mobile number. */
    @Test
    public void presenterSeesTheNumberOfAnUnnamedCustomer() throws Exception {
        // Blanks the retailer's full name in the server data, so the appointment has no name to
        // show.
        HostRunner.SERVER.store().find("users", "user_id", "12").addProperty("full_name", "");
        appointment(java.time.LocalDate.now().plusDays(2).toString(), "2", "Upcoming");
        AppHost.logIn("9876500001", "sales123", LoginActivity.class);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.List) != null, 20000));
        ListView sessions = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        AppHost.run(300);
        // Picks the first session, as in the presenter call test.
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        MainActivity main = AppHost.waitForScreen(MainActivity.class, 20000);
        main.startActivity(new Intent(main, VideoCallingList.class));
        RecyclerView list = AppHost.waitForScreen(VideoCallingList.class, 10000).findViewById(R.id.rv_video_call_schedule_list);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1, 10000));
        TextView number = list.getChildAt(0).findViewById(R.id.tv_user_number);
        assertEquals(View.VISIBLE, number.getVisibility());
        // With no name, the row shows the retailer's mobile number instead.
        assertEquals("9876543210", number.getText().toString());
    }

    /** A top piece without diamond carats shows "-" there, adds 0 to the total, and the pair can be ordered. */
    @Test
    public void necklaceWithBlankCaratsShownAndOrdered() throws Exception {
        // Blanks the diamond carats of the first top in the server data.
        HostRunner.SERVER.store().find("necklace_pieces", "code", "NT-101").addProperty("dia_cts", "");
        NecklaceBuilder builder = openNecklaceBuilder();
        View values = builder.findViewById(R.id.llValues);
        assertTrue(AppHost.waitFor(() -> texts(values).contains("NT-101|NB-201|-|"), 10000));
        // The top shows "-", the bottom 0.300, and the total is 0.300, so the blank counted as 0.
        assertTrue(texts(values).contains("|-|0.300|0.300|"));

        builder.findViewById(R.id.btn_submit).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "Your order has been placed".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The stored order carries the same 0.300 total, so the blank was also read as 0 when
        // ordering.
        assertEquals("0.300", HostRunner.SERVER.store().find("necklace_orders", "user_id", "12").get("total_dia_cts").getAsString());
    }

    /** Logs in as the retailer, with the screenshot bucket set, and opens the necklace builder from the home screen. */
    private static NecklaceBuilder openNecklaceBuilder() throws Exception {
        // Both settings are written before login, so the app has them when it uploads the order
        // image.
        HostRunner.SERVER.store().setSetting("screenshot_bucket_name", "nb-bucket");
        HostRunner.SERVER.store().setSetting("aws_s3_endpoint", "http://store.example/s3");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // The builder card appears only once home has loaded, so the test waits before clicking
        // it.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.cv_nb) != null, 10000));
        main.findViewById(R.id.cv_nb).performClick();
        return AppHost.waitForScreen(NecklaceBuilder.class, 10000);
    }
}
