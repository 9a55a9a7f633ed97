package com.evravan.jewelflowpro.interfaces;

import android.widget.ImageButton;

/**
 * Passes the tapped menu ImageButton to the listener.
 */
public interface OnMenuIconClickListener {
    public void menuIconClickListener(ImageButton myButton);
}
