/*
 * Shows toasts one at a time: makeText cancels the previous toast, held in the static field,
 * before showing the new one.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.widget.Toast;

public class JfToast {
    private static Toast toast;

    public static void makeText(Context myContext, String myMessage, int duration) {
        cancelToast();
        toast = Toast.makeText(myContext, myMessage, duration);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
