package com.evravan.jewelflowpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the device's part for the app under Robolectric: grants the permissions a user would grant, starts the
 * manifest's launcher, brings up each activity the app starts (Robolectric only records the intents), finishes
 * and unwinds the ones that finish, hands results back, and can write a PNG of each screen that comes to the front.
 */
public final class AppHost {

    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<Integer> requestCodes = new ArrayList<>();
    private static final List<Intent> outside = new ArrayList<>();
    private static File screens;
    private static int shots;
    private static Activity pending;
    private static long pendingSince;

    private AppHost() {
    }

    /** Writes a PNG of each activity that comes to the front into the given folder. */
    public static void writeScreens(File folder) {
        folder.mkdirs();
        screens = folder;
    }

    /** Grants every permission the manifest asks for, then starts the launcher activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        stack.clear();
        requestCodes.clear();
        outside.clear();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // Glide keeps its singleton (tied to the first test's application) across tests in one JVM; a new process
        // starts without one.
        Glide.tearDown();
        // So does the shared loader, whose dialog would belong to the previous test's looper.
        java.lang.reflect.Field loader = com.evravan.jewelflowpro.helper.JfLoader.class.getDeclaredField("instance");
        loader.setAccessible(true);
        loader.set(null, null);
        // FileProvider keeps each authority's roots, which name the previous test's folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // A device has an ANDROID_ID, which the app sends with its login (Robolectric leaves it unset).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c1d7e3a4b60");
        // As the system does at process start, create the manifest's content providers (Robolectric leaves them
        // out): Picasso.get() takes its context from its provider.
        int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), flags).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return front();
    }

    /**
     * Ends the app as a test ends: lets the answers to its requests land (until the server has had none for half a
     * second), then closes its dialogs and screens, so that no late answer redraws them in the next test's start.
     */
    public static void close() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        int seen = -1;
        long quietSince = 0;
        while (System.currentTimeMillis() < end) {
            step();
            int now = HostRunner.SERVER.requests().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                break;
            }
            Thread.sleep(15);
        }
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        closeScreens();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finishes and destroys every screen on the stack, the top one first. */
    private static void closeScreens() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            if (!c.get().isDestroyed()) {
                c.get().finish();
                c.pause().stop().destroy();
            }
        }
    }

    /** From the start (launch), logs in through the login screen: see the other logIn. */
    public static <T extends Activity> T logIn(String mobile, String password, Class<T> next) throws Exception {
        launch();
        return logIn(waitForScreen(LoginActivity.class, 20000), mobile, password, next);
    }

    /** Types the mobile number and password on the login screen, taps Login and waits for the next screen (pass
     *  LoginActivity.class to stay on the login screen, for its error or dialog). */
    public static <T extends Activity> T logIn(LoginActivity login, String mobile, String password, Class<T> next) throws Exception {
        ((android.widget.EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return waitForScreen(next, 20000);
    }

    /** The activity in front, or null. */
    public static Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Intents the app sent outside itself (dialer, WhatsApp, settings, share), oldest first. */
    public static List<Intent> outsideIntents() {
        return outside;
    }

    /** Runs the app (main looper and the network threads) until the condition holds; false after the timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(15);
        }
    }

    /** Runs the app until an activity of the given class is in front, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T waitForScreen(Class<T> cls, long timeoutMs) throws Exception {
        if (!waitFor(() -> cls.isInstance(front()), timeoutMs)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " in front, found "
                    + (front() == null ? "none" : front().getClass().getSimpleName()));
        }
        return (T) front();
    }

    /** Lets the app run for the given time. */
    public static void run(long ms) throws Exception {
        waitFor(() -> false, ms);
    }

    /** One pass: idles the main looper, brings up started activities and unwinds finished ones. */
    public static void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (pending != null && pending == front() && System.currentTimeMillis() - pendingSince > 1500) {
            shoot(pending);
            pending = null;
        }
        Activity top = front();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
            }
        } else {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next, -1);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                finish(i);
            }
        }
    }

    private static void start(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        Class<?> cls = null;
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            try {
                cls = Class.forName(component.getClassName(), false, app.getClassLoader());
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            outside.add(intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeScreens();
        } else if (!stack.isEmpty() && !front().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        stack.add(controller);
        requestCodes.add(requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        shoot(controller.get());
        toFront(controller.get());
    }

    private static void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity done = c.get();
        if (!done.isDestroyed()) {
            c.pause().stop().destroy();
        }
        if (index > 0 && index == stack.size()) {
            ActivityController<? extends Activity> below = stack.get(index - 1);
            if (requestCode >= 0) {
                shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            }
            below.resume();
            toFront(below.get());
        }
    }

    private static void toFront(Activity a) {
        pending = a;
        pendingSince = System.currentTimeMillis();
    }

    /** Writes the activity's window as a PNG when screens are being written. */
    public static void shoot(Activity a) {
        if (screens == null) {
            return;
        }
        try {
            View v = a.getWindow().getDecorView();
            int w = v.getWidth() > 0 ? v.getWidth() : 1080;
            int h = v.getHeight() > 0 ? v.getHeight() : 1920;
            if (v.getWidth() == 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, w, h);
            }
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            File f = new File(screens, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.err.println("screenshot of " + a.getClass().getSimpleName() + " failed: " + e);
        }
    }
}
