/*
 * Shows a gift card form whose amount moves in steps of 500 via plus and minus buttons beside a
 * read-only field, alongside name, email, phone, address and remarks inputs styled with colours
 * from JfColors. On submit, the field texts are copied into member strings, validate checks them
 * in a fixed order, and only then does sendGiftCard post them, with the session user id and
 * company code, to the GiftCards endpoint. A reply carrying "msg" resets the form and shows that
 * message, while "error" or any other reply only shows a toast.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCard extends AppCompatActivity {
    private EditText basicEt,etName,etEmail,etPhone,etAddress,etremark;
    private Button btnSubmit;
    private String amount="",remarks="",name="",email="",phone="",address="";
    private ImageView btnDec,btnInc;
    /**
     * Mirrors the amount shown in basicEt and starts at 500 to match its initial text; each button
     * re-reads the field before changing this value, so the field text is the real source of the
     * amount.
     */
    private int quantity=500;
    private NetworkCommunication net;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(GiftCard.this,getResources().getConfiguration());
        setContentView(R.layout.activity_gift_card);
        JfToolbar toolbar = new JfToolbar();
        toolbar.setUp(GiftCard.this, null,"Gift Card", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        basicEt = (EditText) findViewById(R.id.etQuantity);
        // Disabling the field means the amount changes only through the two buttons, which keeps
        // the text a plain digit string that Integer.parseInt can read.
        basicEt.setFocusable(false);
        basicEt.setEnabled(false);
        basicEt.setText("500");
        etremark = (EditText) findViewById(R.id.etremark);
        etName = (EditText) findViewById(R.id.etName);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etAddress = (EditText) findViewById(R.id.etAddress);
        btnDec = (ImageView) findViewById(R.id.img_dec);
        btnInc = (ImageView) findViewById(R.id.img_inc);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        Drawable minusIcon = ContextCompat.getDrawable(GiftCard.this,R.drawable.minus);
        // SRC_ATOP keeps the icon's transparent areas and paints only its drawn shape in the
        // secondary foreground colour.
        minusIcon.setColorFilter(JfColors.get("btn_secondary_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        btnDec.setImageDrawable(minusIcon);

        Drawable addIcon = ContextCompat.getDrawable(GiftCard.this,R.drawable.add);
        addIcon.setColorFilter(JfColors.get("btn_secondary_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        btnInc.setImageDrawable(addIcon);

        btnSubmit.setBackgroundColor(JfColors.get("btn_primary_color"));
        btnInc.setBackgroundColor(JfColors.get("btn_secondary_color"));
        btnDec.setBackgroundColor(JfColors.get("btn_secondary_color"));

        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field falls back to 500, the same starting amount set in onCreate.
                if(!basicEt.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(basicEt.getText().toString());
                }
                else
                {
                    quantity = 500;
                }
                // The amount only drops while it is at least 1000, so 500 is the floor: 1500
                // becomes 1000, 1000 becomes 500, and 500 stays 500.
                if (quantity >= 1000) {
                    quantity = quantity - 500;
                }
                basicEt.setText(quantity + "");
            }
        });
        btnInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!basicEt.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(basicEt.getText().toString());
                }
                else
                {
                    quantity = 500;
                }
                // There is no upper bound here; from an empty field this gives 500 + 500 = 1000,
                // then 1500 on the next tap.
                quantity = quantity + 500;
                basicEt.setText(quantity + "");
            }
        });
        net = new NetworkCommunication(GiftCard.this);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate reads these member strings rather than the views, so they must be
                // assigned before it runs; the amount is sent exactly as the field text shows it.
                amount = basicEt.getText().toString();
                remarks = etremark.getText().toString();
                name = etName.getText().toString();
                email = etEmail.getText().toString();
                phone = etPhone.getText().toString();
                address = etAddress.getText().toString();
                if(validate()) {
                    sendGiftCard(amount, remarks, name, email, phone, address);
                }
            }
        });
    }

    private void sendGiftCard(String amount,String remarks,String name,String email,String phone,String address)
    {
        // The endpoint is the NetworkCommunication server and folder prefix followed by the
        // GiftCards path.
        String url = net.Server + net.Folder + "GiftCards";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("amount", amount);
        params.put("remarks", remarks);
        params.put("name", name);
        params.put("email",email);
        params.put("phone",phone);
        params.put("address",address);
        params.put("company_code",Constants.getCompanyCode());
        // Failures reported through onError show a message here, and the form stays filled so the
        // user can retry.
        JfServer.request(GiftCard.this, url, params, "GiftCards", "GiftCards", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    JSONObject json = new JSONObject(result);
                    // "msg" is checked before "error", so a reply containing both is treated as
                    // success. On success the amount text returns to 500 and every text field is
                    // cleared; quantity picks up the new text on the next button tap.
                    if(json.has("msg"))
                    {
                        String msg = json.getString("msg");
                        basicEt.setText("500");
                        etName.setText("");
                        etEmail.setText("");
                        etPhone.setText("");
                        etAddress.setText("");
                        etremark.setText("");
                        JfToast.makeText(GiftCard.this, msg, Toast.LENGTH_LONG);
                    }
                    else if(json.has("error"))
                    {
                        String error = json.getString("error");
                        JfToast.makeText(GiftCard.this, error, Toast.LENGTH_LONG);
                    }
                    else
                    {
                        // A JSON object with neither key gets the same generic message as a body
                        // that is not JSON at all.
                        JfToast.makeText(GiftCard.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    JfToast.makeText(GiftCard.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                JfToast.makeText(GiftCard.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart()
            {
            }
        });

    }

    /**
     * Checks name, then email, then phone, then address; the first failure puts an error on that
     * field, focuses it, and returns false, so only one error shows per tap. Remarks are never
     * checked and may be empty.
     */
    private boolean validate()
    {
        if (name.isEmpty())
        {
            etName.setError("Please enter name");
            etName.requestFocus();
            return false;
        }
        else if(email==null || email.equals(""))
        {
            etEmail.setError("This field should not be empty");
            etEmail.requestFocus();
            return false;
        }
        else if(!isValidEmail(email))
        {
            etEmail.setError("Please enter valid email");
            etEmail.requestFocus();
            return false;
        }
        else if (phone==null || phone.equals(""))
        {
            etPhone.setError("This field should not be empty");
            etPhone.requestFocus();
            return false;
        }
        else if(!isValidTelephoneNumber(phone))
        {
            etPhone.setError("Please enter valid number");
            etPhone.requestFocus();
            return false;
        }
        else if (address.isEmpty())
        {
            etAddress.setError("Please enter address");
            etAddress.requestFocus();
            return false;
        }
        return true;
    }

    private boolean isValidTelephoneNumber(String valid_telephone)
    {
        // Requires exactly ten digits: "9876543210" passes, while "+919876543210" or "98765 43210"
        // fail on the digit pattern or the length.
        return valid_telephone.matches("[0-9]+") && valid_telephone.length() == 10;
    }

    private boolean isValidEmail(String valid_email)
    {
        String emailregex = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pat = Pattern.compile(emailregex);
        return pat.matcher(valid_email).matches();
    }
}
