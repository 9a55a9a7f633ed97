package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.evravan.jewelflowpro.databinding.LoaderDialogBinding;
import com.evravan.jewelflowpro.databinding.ProgressLoaderBinding;

/**
 * Blocking "please wait" dialog. The shared instance (getInstance) is the one screens and JfServer
 * show and hide; getNewInstance gives a screen its own loader. One dialog at a time: a second
 * showLoader while it is up leaves it as it is, and hideLoader closes it.
 */
public class JfLoader {

    private static JfLoader instance;
    private Dialog dialog;

    public static JfLoader getInstance() {
        if (instance == null) {
            instance = new JfLoader();
        }
        return instance;
    }

    public static JfLoader getNewInstance() {
        return new JfLoader();
    }

    public void showLoader(Activity act) {
        if (!canShow(act)) {
            return;
        }
        show(act, ProgressLoaderBinding.inflate(act.getLayoutInflater()).getRoot());
    }

    /**
     * Shows the loader with a message, for example "Starting VideoCall".
     */
    public void showLoader(Activity act, String message) {
        if (!canShow(act)) {
            return;
        }
        LoaderDialogBinding binding = LoaderDialogBinding.inflate(act.getLayoutInflater());
        binding.tvMsg.setText(message);
        show(act, binding.getRoot());
    }

    public void hideLoader(Activity act) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The window was already gone with its activity.
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
    }

    // False when there is no live activity to show on, or the loader is already up on this one.
    private boolean canShow(Activity act) {
        if (act == null || act.isFinishing()) {
            return false;
        }
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity() == act) {
                return false;
            }
            hideLoader(act);
        }
        return true;
    }

    private void show(Activity act, android.view.View content) {
        dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOwnerActivity(act);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
