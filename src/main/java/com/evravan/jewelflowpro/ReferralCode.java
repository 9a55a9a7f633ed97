/*
 * Shows the user's referral code on a closable screen. Tapping the code copies it to the
 * clipboard, and a button passes it to the system share chooser. The code comes from
 * SingletonClass, and both the copy and the share actions read whatever the TextView is showing at
 * the moment of the click.
 */
package com.evravan.jewelflowpro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class ReferralCode extends AppCompatActivity {

    private ImageView img;
    private TextView tvReferalCode;
    private Button btnShareReferalCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The font scale is adjusted before setContentView, so the layout is inflated under the
        // adjusted configuration.
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_damara_referal_code);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays whenever Common
        // reports that blocking is on.
        if (Common.init().isScreenShortBlocked())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        ImageView iv_close = findViewById(R.id.ivClose);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img=findViewById(R.id.img);
        tvReferalCode=findViewById(R.id.tvReferalCode);
        // With no SingletonClass instance, the TextView keeps its layout text and gets no copy
        // listener, but the share button below is still wired.
        if (SingletonClass.getinstance() != null) {
            tvReferalCode.setText(SingletonClass.getinstance().referralCode);

            tvReferalCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The clip holds the displayed text, which is the referral code set just above
                    // when the instance exists.
                    ClipData clip = ClipData.newPlainText("Text Label",tvReferalCode.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    JfToast.makeText(getApplicationContext(),"Copied to Clipboard!", Toast.LENGTH_SHORT);

                }
            });
        }

        btnShareReferalCode=findViewById(R.id.btnShareReferalCode);
        btnShareReferalCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Referal Code");
                // The shared text is read from the TextView when the button is clicked, not from
                // SingletonClass.
                String link=tvReferalCode.getText().toString();
                shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(shareIntent, "Share link!"));

            }
        });

    }




    @Override
    protected void onResume() {
        super.onResume();

    }
}
