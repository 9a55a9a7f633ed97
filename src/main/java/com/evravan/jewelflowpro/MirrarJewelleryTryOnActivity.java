/*
 * Activity for a jewellery try-on screen. It sets up a toolbar titled Try On with colors from
 * JfColors, parses the JSON string in the mirrar_data extra and places a MirrarFragment built from
 * that object into R.id.container. When the extra is missing or the JSON does not parse, it
 * finishes and shows a toast instead of showing the fragment.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.raltetro.mirrar.library.MirrarFragment;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MirrarJewelleryTryOnActivity extends AppCompatActivity {

    private int navigationBg;
    private int navigationFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirrar_jewellery_try_on);
        JfToolbar jfToolbar = new JfToolbar();



        jfToolbar.setUp(this, null, "Try On", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        // getIntent() is tested before hasExtra, so an absent intent or extra takes the else
        // branch rather than throwing.
        if(getIntent() != null && getIntent().hasExtra("mirrar_data")) {

            String data = getIntent().getStringExtra("mirrar_data");
            try {
                JSONObject jsonObject = new JSONObject(data);
                Logger.d("mirrior", data);
                MirrarFragment mirrarFragment = new MirrarFragment(jsonObject,  "YOUR_MIRRAR_BRAND_ID",  "YOUR_MIRRAR_ID");
                FragmentManager fragmentManager = getSupportFragmentManager();
                // replace removes any fragment already in the container, so only one try-on
                // fragment sits there.
                fragmentManager.beginTransaction().replace(R.id.container, mirrarFragment).commit();
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
                // finish() only asks for the activity to close, so this toast still runs after it.
                JfToast.makeText(this, "Wrong Product json", Toast.LENGTH_SHORT);

            }
        }else {
            finish();
            JfToast.makeText(this, "Product json not found", Toast.LENGTH_SHORT);
        }





    }
}
