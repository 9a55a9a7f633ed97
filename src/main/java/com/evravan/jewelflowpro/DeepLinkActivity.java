package com.evravan.jewelflowpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.databinding.ActivityDeepLinkBinding;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.pushNotification.PushAlertActivity;

/**
 * Opens the app from a link and hands it on as a push would be: the link names a push mode and
 * carries the push's data, which is saved for PushAlertActivity to open the screen (a catalogue,
 * featured list, news entry, custom order or video call), after login where that needs one.
 * The mode is the query parameter "mode", else the last path segment, e.g.
 * http://store.example/app/myc?id=12&name=Rings&product_count=40&default_sort=0&which_master=design_master.
 * Query keys are those of the push payload: title, body, id, name, product_count, default_sort,
 * which_master, based_on, roomCode. A link without a known mode just opens the app.
 */
public class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeepLinkBinding binding = ActivityDeepLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Uri uri = getIntent() != null ? getIntent().getData() : null;
        boolean hasPush = uri != null && savePushFromLink(uri);

        // As for a push: an app with a screen open shows the alert over it; otherwise the app
        // starts again from the splash, and the alert follows once the first screen resumes.
        Intent intent;
        if (hasPush && GlobalApplication.isAppRunning && GlobalApplication.totalActiveActivity != 0) {
            intent = new Intent(getApplicationContext(), PushAlertActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Saves the link as the pending push, the way HandelPushNotification saves a payload.
     * Returns false when the link names no known mode.
     */
    private boolean savePushFromLink(Uri uri) {
        String mode = uri.getQueryParameter("mode");
        if (mode == null || mode.isEmpty())
            mode = uri.getLastPathSegment();
        if (mode == null)
            return false;

        String title = param(uri, "title");
        String body = param(uri, "body");
        String id = param(uri, "id");

        if (mode.equalsIgnoreCase("simple")) {
            PrefManager.savePushMode(this, "INFO");
            PrefManager.saveInfoPushData(this, title, body, "");
        } else if (mode.equalsIgnoreCase("vc")) {
            if (param(uri, "roomCode").isEmpty())
                return false;
            PrefManager.savePushMode(this, mode);
            PrefManager.saveVcPushData(this, title, body, param(uri, "roomCode"));
        } else if (mode.equalsIgnoreCase("myc")) {
            PrefManager.savePushMode(this, mode);
            PrefManager.saveMycPushData(this, title, body, id, param(uri, "name"), param(uri, "product_count"),
                    param(uri, "default_sort"), param(uri, "which_master"));
        } else if (mode.equalsIgnoreCase("NEWS_UPDATE")) {
            PrefManager.savePushMode(this, mode);
            PrefManager.saveNewsUpdatePushData(this, title, body, id);
        } else if (mode.equalsIgnoreCase("KAM_STATUS")) {
            PrefManager.savePushMode(this, mode);
            PrefManager.saveKamOrderPushData(this, title, body, id);
        } else if (mode.equalsIgnoreCase("FEATURED") || mode.equalsIgnoreCase("FEATURED_LOGIN")) {
            PrefManager.savePushMode(this, mode);
            PrefManager.saveFeaturedPushData(this, title, body, id, param(uri, "name"), param(uri, "product_count"),
                    param(uri, "default_sort"), param(uri, "which_master"), param(uri, "based_on"));
        } else {
            return false;
        }
        return true;
    }

    private String param(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        return value == null ? "" : value;
    }
}
