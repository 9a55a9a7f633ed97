/*
 * Processes the server reply to an order finalization request, writing its results into
 * FinalizeOrderActivity fields and the shared singleton. On ack 1 it marks the order finalized and
 * empties both in-cart id lists. Then, depending on the show_order_feedback setting, it either
 * builds feedback form fields from the reply or uses texts from settings, and opens
 * FeedbackActivity. A reply carrying error shows that message as a toast. Any other reply, or a
 * JSON parse failure, shows a generic server error toast.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FinalizeOrderResponseListener implements JfServer.onJfSResponse{

    final FinalizeOrderActivity owner;

    FinalizeOrderResponseListener(FinalizeOrderActivity finalizeOrderActivity) {
        this.owner=finalizeOrderActivity;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(String response) {
      try {
          Logger.d( "finalise_response",   response);
          // Cleared before parsing, whatever the reply turns out to be, so fields from a previous
          // reply never carry over; on the No path the list is therefore passed on empty.
          owner.formFieldlist.clear();
          JSONObject jsonObject=new JSONObject(response);
          if (jsonObject.has("ack")) {
              // Any ack value other than 1 ends processing silently, with no toast or navigation.
              if (jsonObject.getString("ack").equals("1")) {
                  SingletonClass.getinstance().isfinalize = true;
                  SingletonClass.getinstance().in_cart_id_list_design.clear();
                  SingletonClass.getinstance().in_cart_id_list_inventory.clear();

                  // Only Yes and No, in any case, lead to FeedbackActivity; on Yes it opens only
                  // when feedback_data is present and non-empty, with title and subtitle taken
                  // from the reply.
                  if (SingletonClass.getinstance().settings.get("show_order_feedback").equalsIgnoreCase("Yes")) {
                      if (jsonObject.has("order_id")) {
                          owner.order_id=jsonObject.getString("order_id");
                      }
                      if (jsonObject.has("voucher_no")) {
                          // The voucher number is saved to preferences only on the Yes path.
                          PrefManager.saveFeedBackvoucherid(owner, "kam_feedback_Voucher", jsonObject.getString("voucher_no"));
                      }
                      if (jsonObject.has("feedback_data") && !jsonObject.getString("feedback_data").isEmpty()) {
                          for (int i = 0; i < jsonObject.getJSONArray("feedback_data").length(); i++) {

                              JSONObject fieldObject=jsonObject.getJSONArray("feedback_data").getJSONObject(i);
                              FormFields formFields=new FormFields();
                              formFields.fieldName=fieldObject.getString("field_name");
                              formFields.shortName=fieldObject.getString("short_code");
                              formFields.require=fieldObject.getString("required_field");
                              formFields.contorType=fieldObject.getString("control_type");
                              JSONArray controlValue = fieldObject.getJSONArray("control_value");
                              // A new list per field means every FormFields keeps its own values,
                              // and owner.controlValue ends up pointing at the last field's list.
                              owner.controlValue=new ArrayList<>();
                              for (int k=0;k<controlValue.length();k++){
                                  String valuename= controlValue.getString(k);
                                  owner.controlValue.add(valuename);
                              }
                              formFields.controlValue=owner.controlValue;
                              formFields.validationOptions=fieldObject.getString("validation_options");
                              owner.formFieldlist.add(formFields);
                          }
                          // The id stored here is whatever owner.order_id holds; this reply sets
                          // it only when it carries order_id.
                          PrefManager.saveFeedBackorderid(owner, "kam_feedback_order", owner.order_id);
                          Intent feedBackPage = new Intent(owner, FeedbackActivity.class);
                          feedBackPage.putExtra("fromcome","order");
                          feedBackPage.putExtra("title",jsonObject.getString("title"));
                          feedBackPage.putExtra("subtitle",jsonObject.getString("subtitle"));
                          feedBackPage.putExtra("FeedbackParam",owner.formFieldlist);
                          owner.startActivity(feedBackPage);

                      }
                  } else if (SingletonClass.getinstance().settings.get("show_order_feedback").equalsIgnoreCase("No")) {
                      PrefManager.saveFeedBackorderid(owner, "kam_feedback_order", owner.order_id);
                      Intent feedBackPage = new Intent(owner, FeedbackActivity.class);
                      feedBackPage.putExtra("fromcome","order");
                      feedBackPage.putExtra("title",SingletonClass.getinstance().settings.get("normal_order_confirmation_alert_title_without_feedback"));
                      feedBackPage.putExtra("subtitle",SingletonClass.getinstance().settings.get("normal_order_confirmation_alert_subtitle_without_feedback"));
                      feedBackPage.putExtra("FeedbackParam",owner.formFieldlist);
                      owner.startActivity(feedBackPage);
                  }
              }

          }
          else if (jsonObject.has("error")) {
              String error = jsonObject.getString("error");
              JfToast.makeText(owner.getApplicationContext(), error, Toast.LENGTH_LONG);
          } else {
              JfToast.makeText(owner.getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
          }
      }catch (JSONException e){
          e.printStackTrace();
          JfToast.makeText(owner.getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
      }
    }

    @Override
    public void onError(VolleyError error) {

    }
}
