package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Browsing (J20-J28): categories, the product grid, the full-screen product, filters and search. */
@RunWith(HostRunner.class)
public class BrowseTest {

    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
    }

    /** From the start: logs in as the retailer through the login screen and waits for the main screen. */
    static MainActivity loginAsRetailer() throws Exception {
        // A device has an ANDROID_ID (Robolectric's is null); the login sends it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppHost.launch();
        LoginActivity login = AppHost.waitForScreen(LoginActivity.class, 20000);
        ((TextView) login.findViewById(R.id.et_mobile)).setText("9876543210");
        ((TextView) login.findViewById(R.id.et_password)).setText("retail123");
        login.findViewById(R.id.btn_login).performClick();
        return AppHost.waitForScreen(MainActivity.class, 20000);
    }

    /** The first shown view under root whose text is text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && ((TextView) root).getText().toString().trim().equalsIgnoreCase(text)) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The lists under root. */
    static void lists(View root, java.util.List<RecyclerView> into) {
        if (root instanceof RecyclerView) {
            into.add((RecyclerView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists(((ViewGroup) root).getChildAt(i), into);
            }
        }
    }

    /** The view showing text: on screen, or in the row a list has for it (the flat layouts leave lists no height). */
    @SuppressWarnings("unchecked")
    static View find(Activity a, String text) {
        View shown = withText(a.getWindow().getDecorView(), text);
        if (shown != null) {
            return shown;
        }
        java.util.List<RecyclerView> rvs = new java.util.ArrayList<>();
        lists(a.getWindow().getDecorView(), rvs);
        for (RecyclerView rv : rvs) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
            for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
                View v;
                try {
                    RecyclerView.ViewHolder h = ad.onCreateViewHolder(rv, ad.getItemViewType(i));
                    ad.onBindViewHolder(h, i);
                    v = withText(h.itemView, text);
                } catch (RuntimeException rowOfAnotherPart) {
                    break;
                }
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps row i of the first list whose adapter is of the given class (the flat layouts leave lists no height). */
    @SuppressWarnings("unchecked")
    static void tapRow(Activity a, Class<?> adapter, int i) throws Exception {
        java.util.List<RecyclerView> rvs = new java.util.ArrayList<>();
        assertTrue("no " + adapter.getSimpleName(), AppHost.waitFor(() -> {
            rvs.clear();
            lists(a.getWindow().getDecorView(), rvs);
            rvs.removeIf(rv -> !adapter.isInstance(rv.getAdapter()) || rv.getAdapter().getItemCount() <= i);
            return !rvs.isEmpty();
        }, 20000));
        RecyclerView rv = rvs.get(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        clickable(rv.getLayoutManager().findViewByPosition(i)).performClick();
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int j = 0; v instanceof ViewGroup && j < ((ViewGroup) v).getChildCount(); j++) {
            View c = clickable(((ViewGroup) v).getChildAt(j));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Taps the row or card showing text, as a finger on the text would. */
    static void tap(Activity a, String text) throws Exception {
        assertTrue("no " + text, AppHost.waitFor(() -> find(a, text) != null, 20000));
        View v = find(a, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Product ids the grid shows. */
    static int gridCount(ProductViewActivity grid) {
        RecyclerView rv = grid.findViewById(R.id.recycle_gridview);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** J20: a category on the home screen opens the grid with that category's products. */
    @Test
    public void homeCategoryOpensItsProducts() throws Exception {
        MainActivity main = loginAsRetailer();
        tapRow(main, com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter.class, 0);
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> gridCount(grid) == 2, 20000));
    }
}
