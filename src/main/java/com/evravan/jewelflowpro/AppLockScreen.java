/*
 * Blocks entry to the app until the user types a four-character PIN equal to SingletonClass's
 * userPassword. A match opens MainActivity and finishes this screen. A mismatch clears the entry
 * and shows an error. The screen also sets the secure window flag when screenshots are blocked,
 * colors the system bars, and links to ForgotPasswordActivity.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

public class AppLockScreen extends AppCompatActivity {
    private JfPinView pv_mpin;
    private TextView tv_error, forgot;
    private Button btn_unlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(AppLockScreen.this, getResources().getConfiguration());
        setContentView(R.layout.activity_app_lock_screen);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Common.init().setActivityOrientation(this);

        //change android status bar color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 23 and above the themed status bar color is used. Below that, it is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        else
            window.setStatusBarColor(Color.BLACK);

        window.setNavigationBarColor(Color.BLACK);

        //to change status bar icon's colour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        tv_error = findViewById(R.id.tv_error);
        btn_unlock = findViewById(R.id.btn_unlock);
        btn_unlock.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_unlock.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        // The button starts disabled and stays so until exactly four characters are entered.
        Common.init().enableDisableBtn(btn_unlock, false);
        pv_mpin = findViewById(R.id.pv_mpin);
        pv_mpin.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView jfPinView, boolean fromUser) {
                // Only user input hides the error. The button follows the length either way, so 3
                // characters keep it disabled and 4 enable it.
                if (fromUser) {
                    tv_error.setVisibility(View.GONE);
                }
                Common.init().enableDisableBtn(btn_unlock, jfPinView.getValue().length() == 4);
            }
        });

        btn_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison ignores case. On a mismatch the entry is cleared and the error is
                // shown.
                if (SingletonClass.getinstance().userPassword.equalsIgnoreCase(pv_mpin.getValue())) {
                    Intent intent = new Intent(AppLockScreen.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the lock screen from the back stack, so Back from
                    // MainActivity does not return to it.
                    finish();
                } else {
                    pv_mpin.clearValue();
                    tv_error.setVisibility(View.VISIBLE);
                }
            }
        });
        forgot = findViewById(R.id.tv_forgot);
        forgot.setTextColor(SingletonClass.getinstance().getBtnPrimaryColor());
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AppLockScreen.this, ForgotPasswordActivity.class);
                // The "from" extra marks this lock screen as the caller of ForgotPasswordActivity.
                i.putExtra("from", "appLock");
                startActivity(i);
            }
        });

    }
}
