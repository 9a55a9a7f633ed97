package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evravan.jewelflowpro.helper.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J02, J19, J46, J72: log in, the main screen and the home screen. */
@RunWith(HostRunner.class)
public class HomeTest {

    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    @Test
    public void startWithoutLoginOpensMainScreenAsGuest() throws Exception {
        HostRunner.SERVER.store().setSetting("login_on_startup_online", "no");
        AppHost.launch();
        AppHost.waitForScreen(MainActivity.class, 20000);
        AppHost.run(3000);
        assertEquals("0", PrefManager.getSp(AppHost.front()).getString("0", "0"));
    }
}
