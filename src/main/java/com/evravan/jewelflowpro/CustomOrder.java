/*
 * Hosts a two-step custom order flow in the rl_fragment_holder container. It starts with the
 * category selection fragment, and openCustomOrderDetailFragment stacks the details fragment on
 * top. Back from the details step asks for confirmation before discarding it. Activity results and
 * permission results are forwarded to every fragment in the manager.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.fragment.CustomOrderCatSelectFragment;
import com.evravan.jewelflowpro.fragment.CustomOrderDetailsFragment;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.kamCategory;

public class CustomOrder extends AppCompatActivity {

    private int navigationFg,navigationBg;
    private JfToolbar jfToolbar;
    private String title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order);
        // The toolbar title comes from the "kam_module_title" setting.
        title = SingletonClass.getinstance().settings.get("kam_module_title");
        jfToolbar=new JfToolbar();
        jfToolbar.setUp(this,null,title,JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color"));
        getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment_holder, CustomOrderCatSelectFragment.newInstance()).commit();
    }

    public void openCustomOrderDetailFragment(kamCategory kamCat) {
        // add keeps the category fragment underneath, and addToBackStack lets popBackStack remove
        // only the details fragment and reveal it again.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment_holder,CustomOrderDetailsFragment.newInstance(kamCat))
        .addToBackStack("detailsFrag").commit();
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns the most recently added fragment in the container, so the
        // prompt appears only while the details step is on top.
        if ((getSupportFragmentManager().findFragmentById(R.id.rl_fragment_holder)) instanceof CustomOrderDetailsFragment) {
            JfAlerts.with(this).setTitle(true,  "Are You Sure?")
                    .setMessage(true,  "All data will be lost.")
                    .setPrimaryButton(true, "Yes")
                    .setSecondaryButton(true, "No")
                    .setCancelable(false)
                    .setAlertType(JfAlerts.NOTICE)
                    .setTheme(SingletonClass.getinstance().getBtnPrimaryColor(),
                            SingletonClass.getinstance().getBtnForePrimaryColor(),
                            SingletonClass.getinstance().getBtnPrimaryColor(),
                            SingletonClass.getinstance().getBtnForePrimaryColor())
                    .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                        @Override
                        public void onPrimaryButtonClick() {
                         // Confirming removes the details fragment and its entered data; "No" just
                         // closes the dialog and leaves the user on the details step.
                         getSupportFragmentManager().popBackStack();

                        }

                        @Override
                        public void onSecondaryButtonClick() {

                        }
                    })
                    .show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("CUSTOM_ORDER","Activity result in act");
        // Every fragment receives every result, so each one must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, each fragment gets every permission callback and must filter
        // by requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
