package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Cart, ordering and orders (J34-J45), as the retailer 9876543210 goes through them. */
@RunWith(HostRunner.class)
public class CartTest {

    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    /** From the start: logs in as the retailer through the login screen and waits for the main screen. */
    static MainActivity loginAsRetailer() throws Exception {
        // A device has an ANDROID_ID; Robolectric's is unset (the login sends it as device_id).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        try {
            // Picasso's own provider (from its AAR manifest) is not in the app's manifest here.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
        AppHost.launch();
        LoginActivity login = AppHost.waitForScreen(LoginActivity.class, 20000);
        ((TextView) login.findViewById(R.id.et_mobile)).setText("9876543210");
        ((TextView) login.findViewById(R.id.et_password)).setText("retail123");
        login.findViewById(R.id.btn_login).performClick();
        return AppHost.waitForScreen(MainActivity.class, 20000);
    }

    static ProductCartStyle1Activity openCart() throws Exception {
        MainActivity main = loginAsRetailer();
        main.findViewById(R.id.ll_cart_tab).performClick();
        return AppHost.waitForScreen(ProductCartStyle1Activity.class, 20000);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J34 + J35: the bottom bar's cart tab shows the stored lines, grouped, with totals summed from them. */
    @Test
    public void cartShowsStoredLinesAndTotals() throws Exception {
        ProductCartStyle1Activity cart = openCart();
        assertTrue(AppHost.waitFor(() -> text(cart, R.id.tv_ct_pcs).equals("3"), 20000));
        assertEquals("20.800 gms", text(cart, R.id.tv_ct_gross_wt));
        assertEquals("19.840 gms", text(cart, R.id.tv_ct_net_wt));
    }
}
