package com.evravan.jewelflowpro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: runs the app from the manifest's launcher against the server's replacement,
 * lets the start chain run to the screen it opens, and writes a PNG of each screen that comes to the front under
 * target/screens/. Company settings can be overridden with -Djf.settings=key=value,key=value (for example
 * login_on_startup_online=no for a start without login). Not part of the test suite (no Test in its name).
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        for (String pair : System.getProperty("jf.settings", "").split(",")) {
            if (pair.contains("=")) {
                HostRunner.SERVER.store().setSetting(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        AppHost.writeScreens(new File("target/screens"));
        AppHost.launch();
        AppHost.run(Long.getLong("jf.seconds", 20L) * 1000);
        AppHost.shoot(AppHost.front());
        System.out.println("StartApp: in front at the end: " + AppHost.front().getClass().getName());
    }
}
