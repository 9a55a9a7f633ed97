/*
 * Shows a cart summary before checkout and submits the order. onCreate styles the screen, keeps
 * the request map passed in the "map" extra, and calls fetchSummeryList, which fills osList from
 * the review_order endpoint and attaches it through setAdapter. The submit button calls
 * final_upload, which posts to Finalize. On an ack of "1" it records the order and voucher ids,
 * clears the shared cart id lists, parses feedback form fields into formFieldlist and calls
 * order_placed_dialog, which opens FeedbackActivity. order_id and formFieldlist are fields because
 * the response callback fills them and order_placed_dialog reads them later.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.OrderSummeryAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.OrderSummeryHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewOrderActivity extends AppCompatActivity {
    private LinearLayout main_layout,ll_btn;
    private TextView review_textview;
    private NetworkCommunication net;
    private HashMap<String, String> paramsMap;
    private Button btn_submit;
    private RecyclerView rv_order_details_list;
    /**
     * Holds at most one design row and one inventory row. It is cleared when a fetch starts and
     * handed to the adapter by reference.
     */
    private ArrayList<OrderSummeryHelper> osList=new ArrayList<>();
    /**
     * Stays empty until a Finalize response carries order_id. It is saved to preferences when the
     * feedback screen opens, so an empty value is saved if the response had none.
     */
    private String order_id="";
    /**
     * Feedback form definitions parsed from feedback_data, passed as one list to FeedbackActivity.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * A new list is created for each feedback field, so every FormFields keeps its own list of
     * options.
     */
    private ArrayList<String> controlValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_order);
        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "REVIEW ORDER", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        if(getIntent()!=null)
        {
            // Unchecked cast of the serialized extra. It stays null when no "map" extra was sent,
            // and final_upload checks for that before merging.
            paramsMap= (HashMap <String, String>)getIntent().getSerializableExtra("map");
        }
        net = new NetworkCommunication(this);
        main_layout=findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("review_order_bg_color"));
        ll_btn=findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        review_textview = findViewById(R.id.review_textview);
        review_textview.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
        rv_order_details_list=findViewById(R.id.rv_order_details_list);
        rv_order_details_list.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_order_details_list.setLayoutManager(llm);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final_upload();
            }
        });
        // The summary loads as soon as the views exist. The submit button does not wait for it.
        fetchSummeryList();
    }
    /**
     * Builds the Finalize request from session data, the stored client type and the company code.
     * paramsMap is merged last, so any same-named key from the caller's map overrides the defaults
     * built here.
     */
    public void final_upload() {
        String String_url=net.Server+net.Folder+"Finalize";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("client_type",PrefManager.getLoginData(this,"client_type"));
        // Only salesperson users, compared case-insensitively, send their session id. Every other
        // user type sends an empty session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        params.put("device", "android_mobile");

        params.put("company_code",Constants.getCompanyCode());

        if(paramsMap!=null){
            params.putAll(paramsMap);
        }
        JfServer.request(this, String_url, params, "Review order", "Finalize", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    Log.e("revieworder","param"+res.toString());
                    if (res.has("ack") && res.getString("ack").equals("1")) {
                        // Only ack "1" counts as success. A different or missing ack falls
                        // through to the error branches below.
                        if (res.getString("ack").equals("1")) {
                            String msg = "Your order has been placed successfully";
                            // The message is chosen in this order: the default text, then msg,
                            // then title, which replaces msg and has subtitle appended after a
                            // period. For example, title "Thank you" and subtitle "We will call"
                            // give "Thank you. We will call". Title and subtitle are also kept
                            // separately for the feedback screen.
                            if (res.has("msg")) {
                                msg = res.getString("msg");
                            }
                            String titleorder="",subtitleorder="";
                            if (res.has("title")) {
                                msg = res.getString("title");
                                titleorder=res.getString("title");
                                if (res.has("subtitle")) {
                                    msg += ". " + res.getString("subtitle");
                                    subtitleorder=res.getString("subtitle");
                                }
                            }
                            if(res.has("order_id"))
                            {
                                order_id=res.getString("order_id");
                            }
                            // voucher_no is stored in preferences under kam_feedback_Voucher.
                            if (res.has("voucher_no")) {
                                PrefManager.saveFeedBackvoucherid(ReviewOrderActivity.this, "kam_feedback_Voucher", res.getString("voucher_no"));
                            }
                            // Marks the session as finalized and empties both shared in-cart id
                            // lists once the order is accepted.
                            SingletonClass.getinstance().isfinalize = true;
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            if(res.has("feedback_data")){
                                // getString returns the array's JSON text, so parsing is skipped
                                // only when that text is empty. Each element needs all six keys
                                // read below. A missing one throws, the catch swallows it, and
                                // order_placed_dialog is never reached.
                                if (!res.getString("feedback_data").isEmpty()) {
                                    for (int i = 0; i < res.getJSONArray("feedback_data").length(); i++) {
                                        JSONObject sub_obj = res.getJSONArray("feedback_data").getJSONObject(i);
                                        FormFields feedback = new FormFields();
                                        feedback.fieldName = sub_obj.getString("field_name");
                                        feedback.shortName = sub_obj.getString("short_code");
                                        feedback.require = sub_obj.getString("required_field");
                                        feedback.contorType = sub_obj.getString("control_type");
                                        JSONArray controlValueArray=sub_obj.getJSONArray("control_value");
                                        controlValue=new ArrayList<>();
                                        for(int j=0;j<controlValueArray.length();j++){
                                            String val=controlValueArray.getString(j);
                                            controlValue.add(val);
                                        }
                                        feedback.controlValue =controlValue;

                                        feedback.validationOptions = sub_obj.getString("validation_options");
                                        formFieldlist.add(feedback);
                                    }
                                }
                            }
                            // Reached only on success. It saves order_id and launches the feedback
                            // screen.
                            order_placed_dialog(msg,titleorder,subtitleorder);
                        }
                    }
                    else if (res.has("error")) {
                        String error = res.getString("error");
                        JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                     // A malformed response is only logged, and no toast is shown.
                     e.printStackTrace();
                }
            }
            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }
    /**
     * Posts just the user id. The JSON object's design_master and inventory_master arrays each
     * contribute only their first element as one summary row.
     */
    private void fetchSummeryList(){
        String url = net.Server + net.Folder + "Finalize/review_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "Review-order", "Finalize/review_order", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clearing at request start keeps a repeated fetch from appending duplicate rows.
                osList.clear();
            }

            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject obj=new JSONObject(response);
                    // A missing or empty array adds no row, so the list holds zero, one or two
                    // rows. A value that is not an array throws and lands in the catch.
                    if(obj.has("design_master")&&obj.getJSONArray("design_master").length()>0){
                        OrderSummeryHelper designItem=new OrderSummeryHelper();
                        JSONObject subObj=obj.getJSONArray("design_master").getJSONObject(0);
                        designItem.setTitle(subObj.getString("title"));
                        designItem.setPcs(subObj.getString("total_pcs"));
                        designItem.setGrossWt(subObj.getString("total_gross_wt"));
                        designItem.setNetWt(subObj.getString("total_net_wt"));
                        designItem.setStoneWt(subObj.getString("total_stone_wt"));
                        osList.add(designItem);
                    }
                    if(obj.has("inventory_master")&&obj.getJSONArray("inventory_master").length()>0){
                        OrderSummeryHelper designItem=new OrderSummeryHelper();
                        JSONObject subObj=obj.getJSONArray("inventory_master").getJSONObject(0);
                        designItem.setTitle(subObj.getString("title"));
                        designItem.setPcs(subObj.getString("total_pcs"));
                        designItem.setGrossWt(subObj.getString("total_gross_wt"));
                        designItem.setNetWt(subObj.getString("total_net_wt"));
                        designItem.setStoneWt(subObj.getString("total_stone_wt"));
                        osList.add(designItem);
                    }
                    // Runs even with no rows, so an empty response shows an empty list rather than
                    // an error.
                    setAdapter();
                }catch (Exception e){
                    // On any parse failure or missing field, rows added before it stay in osList
                    // but no adapter is set, and a short generic toast appears.
                    e.printStackTrace();
                    JfToast.makeText(ReviewOrderActivity.this,"something went wrong",Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(ReviewOrderActivity.this,"something went wrong",Toast.LENGTH_SHORT);
            }
        });
    }
    private void setAdapter(){
        // A new adapter wraps osList on each call instead of notifying an existing one.
        OrderSummeryAdapter adapter=new OrderSummeryAdapter(osList);
        rv_order_details_list.setAdapter(adapter);
    }
    private void order_placed_dialog(String message,String titleorder,String subtitleorder){
        // order_id is written to preferences just before FeedbackActivity is launched with
        // fromcome set to "order", the title, the subtitle and the parsed form fields.
        PrefManager.saveFeedBackorderid(ReviewOrderActivity.this, "kam_feedback_order", order_id);
        Intent i = new Intent(this, FeedbackActivity.class);
        i.putExtra("fromcome","order");
        i.putExtra("title",titleorder);
        i.putExtra("subtitle",subtitleorder);
        i.putExtra("FeedbackParam",formFieldlist);
        startActivity(i);

    }
}
