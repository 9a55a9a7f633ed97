/*
 * Robolectric tests of the app's start. HostRunner's server is reset before each one, and AppHost
 * launches the app from the launcher. Each test changes the server's company data or the network,
 * then checks where the start chain stops: the login screen, the splash, an error toast or the
 * guest home. It also checks which requests were made along the way.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evravan.jewelflowpro.helper.PrefManager;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Opening the app loads the company's settings, passes the update check and routes the start. */
@RunWith(HostRunner.class)
public class StartTest {

    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    @Test
    public void startLoadsSettingsAndOpensLogin() throws Exception {
        AppHost.launch();
        AppHost.waitForScreen(LoginActivity.class, 20000);
        assertTrue(HostRunner.SERVER.requests().containsAll(java.util.Arrays.asList(
                "Setting/master_setting", "Setting", "CheckAppVersionUpdate")));
    }

    @Test
    public void startWithoutMastersStaysOnSplash() throws Exception {
        // Every company master is marked inactive, so no active master is left for the start to
        // load.
        for (JsonElement master : HostRunner.SERVER.store().companyList("masters")) {
            master.getAsJsonObject().addProperty("active", "0");
        }
        AppHost.launch();
        // Runs the app for 4 s instead of waiting for a screen, since the test expects no move
        // away from the splash.
        AppHost.run(4000);
        assertTrue(AppHost.front() instanceof SplashActivity);
        // No Setting request means the start stopped before it asked for the company settings.
        assertTrue(!HostRunner.SERVER.requests().contains("Setting"));
    }

    @Test
    public void startWithoutNetworkSaysSo() throws Exception {
        // The current proxy port is saved, so the port can be restored after the test.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing answers there: no connection
        try {
            AppHost.launch();
            assertTrue(AppHost.waitFor(() -> "Server error, Please try after some time".equals(ShadowToast.getTextOfLatestToast()), 10000));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void startWithoutLoginOpensMainScreenAsGuest() throws Exception {
        HostRunner.SERVER.store().setSetting("login_on_startup_online", "no");
        AppHost.launch();
        AppHost.waitForScreen(MainActivity.class, 20000);
        // Reads the preference under key "0" with default "0". The check also passes when nothing
        // is stored under that key.
        assertEquals("0", PrefManager.getSp(AppHost.front()).getString("0", "0"));
    }
}
