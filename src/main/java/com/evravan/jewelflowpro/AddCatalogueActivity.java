/*
 * Builds a catalogue form from view binding and two toggle groups, then either posts it here or
 * hands it on to the selection screen. onCreate reads the intent extras into mode and catalogue_id
 * and sets up the widgets; in edit mode it then fills them from get_catalogue_details. submit
 * checks the name and, for a mobile-number catalogue, the number, then either calls makeCatalogue
 * or starts the selection screen with every field as an extra. Results come back through flags on
 * SingletonClass: makeCatalogue sets the reload flags itself, while onResume reads the ones the
 * selection screen leaves behind.
 */
package com.evravan.jewelflowpro;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityAddCatalogueBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Creates a catalogue (no "mode" extra) or edits one ("mode" update_catalogue from My Catalogue,
 * update_catalogue_matrix from the product view, with "catalogue_id"): name, who it is sent to,
 * type (master), in-app and offline switches and expiry date. Catalogues for selected users or
 * clients are finished in SelectClientOrUserActivity, which posts the same form with the chosen
 * ids; the others are posted here. Both post My_Catalogue/make_catalogue.
 */
public class AddCatalogueActivity extends AppCompatActivity {

    private ActivityAddCatalogueBinding binding;
    private NetworkCommunication net;
    /**
     * Stays "add" unless the intent carries a mode. isUpdate compares it, ignoring case, with the
     * two edit modes, so any other value is treated as a new catalogue.
     */
    private String mode = "add";
    private String catalogue_id = "";

    // Send-to choices; the position + 1 is the send_whom code. SelectClientOrUserActivity reads
    // "3" as users and "4" as clients.
    private final ArrayList<String> sendToList = new ArrayList<>(Arrays.asList("All", "Mobile Number", "Selective Users", "Selective Clients"));
    /**
     * Index into sendToList, kept in step with tbgSendTo by the select listener and by
     * fetchCatalogueDetails; it is 0 (All) on a new form.
     */
    private int sendToIndex = 0;
    private ToggleButtonGroup2 tbgSendTo;
    /**
     * Created only when the type choice is shown, so a null value also tells getCatalogueType to
     * fall back to the current master.
     */
    private ToggleButtonGroup2 tbgCatalogueType;
    private int catalogueTypeIndex = 0;
    /**
     * Held as yyyy-MM-dd, the form the server receives; it stays empty until a date is picked or
     * loaded, and is posted empty in that case.
     */
    private String expiry_date = "";
    /**
     * Set just before the selection screen starts, so onResume acts only on the resume that
     * follows that screen and not on the first resume after onCreate.
     */
    private boolean selectionOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityAddCatalogueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);

        // Both extras are optional: without them the form stays in add mode with an empty
        // catalogue_id.
        if (getIntent() != null) {
            if (getIntent().hasExtra("mode"))
                mode = getIntent().getStringExtra("mode");
            if (getIntent().hasExtra("catalogue_id"))
                catalogue_id = getIntent().getStringExtra("catalogue_id");
        }

        String title = isUpdate() ? "Edit Catalogue" : "Add Catalogue";
        new JfToolbar().setUp(this, null, title, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        binding.mainLayout.setBackgroundColor(JfColors.get("mycatalogue_bg_color"));
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        binding.etFullName.setLabel("Catalogue Name");
        binding.etFullName.setRequiredField(true);
        binding.etMobile.setLabel("Mobile Number");
        binding.etMobile.setRequiredField(true);
        binding.tvSendto.setText("Send To");
        binding.tvCatalogtype.setText("Catalogue Type");
        binding.tvDate.setText("Expiry Date");
        binding.tvDateTime.setHint("Select Date");
        binding.switchCompatinApp.setText("Show catalogue in app");
        binding.switchCompatinApp.setChecked(true);
        binding.switchCompatoffline.setText("Show in offline");

        tbgSendTo = ToggleButtonGroup2.with(this)
                .setRecyclerViewHeight(48)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(sendToList)
                .setSelectedIndex(sendToIndex)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // Negative positions are ignored, leaving the previous choice and the
                        // mobile field as they were.
                        if (position >= 0) {
                            sendToIndex = position;
                            showMobileField();
                        }
                    }
                });
        binding.llDesignSendtotab.addView(tbgSendTo.createView());
        // Sets the mobile field for the starting index 0 (All), which hides it.
        showMobileField();

        // The type is the master the catalogue draws from; it is offered only when the user sees
        // more than one master, and it is fixed once the catalogue exists.
        ArrayList<String> typeNames = SingletonClass.getinstance().masterTypeNameArray;
        // In edit mode the group is never built, so tbgCatalogueType stays null and the type
        // cannot change.
        if (!isUpdate() && typeNames != null && typeNames.size() > 1) {
            tbgCatalogueType = ToggleButtonGroup2.with(this)
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(typeNames)
                    .setSelectedIndex(catalogueTypeIndex)
                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            if (position >= 0) {
                                catalogueTypeIndex = position;
                            }
                        }
                    });
            binding.llGroupBy.addView(tbgCatalogueType.createView());
            binding.tvCatalogtype.setVisibility(View.VISIBLE);
            binding.llGroupBy.setVisibility(View.VISIBLE);
        } else {
            binding.tvCatalogtype.setVisibility(View.GONE);
            binding.llGroupBy.setVisibility(View.GONE);
        }

        binding.tvDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Runs last because its response calls tbgSendTo.updateSelectedIndex, which needs the
        // group built above.
        if (isUpdate()) {
            fetchCatalogueDetails();
        }
    }

    private boolean isUpdate() {
        return mode.equalsIgnoreCase("update_catalogue") || mode.equalsIgnoreCase("update_catalogue_matrix");
    }

    /**
     * Turns the 0-based index into the 1-based code; for example, index 1 (Mobile Number) gives
     * "2" and index 3 (Selective Clients) gives "4".
     */
    private String getSendWhom() {
        return String.valueOf(sendToIndex + 1);
    }

    /**
     * Only the "2" choice shows the mobile field, and submit ignores the field's text for every
     * other choice.
     */
    private void showMobileField() {
        binding.etMobile.setVisibility(getSendWhom().equals("2") ? View.VISIBLE : View.GONE);
    }

    /**
     * The master of a new catalogue: the chosen type when offered, else the current master.
     */
    private String getCatalogueType() {
        // catalogueTypeIndex counts positions in masterTypeNameArray but is used on
        // masterTypeArray, so the two lists are read as parallel. The bounds check stops an index
        // past the end from throwing. "inventory_master_online" maps to inventory_master and every
        // other entry to design_master.
        ArrayList<String> types = SingletonClass.getinstance().masterTypeArray;
        if (tbgCatalogueType != null && types != null && catalogueTypeIndex < types.size()) {
            return types.get(catalogueTypeIndex).equalsIgnoreCase("inventory_master_online") ? "inventory_master" : "design_master";
        }
        return SingletonClass.getinstance().whichMaster;
    }

    /**
     * The picker's dialling code without its "+", or "" when the field has no picker.
     */
    private String getMobileCountryCode() {
        String code = binding.etMobile.getSelectedCountryCodeCustom();
        // For example, "+91" gives "91".
        return code.startsWith("+") ? code.substring(1) : "";
    }

    private void openDatePicker() {
        Calendar c = Calendar.getInstance();
        // A saved date opens the picker on that day; otherwise it opens on today.
        if (!expiry_date.isEmpty()) {
            c.setTime(Common.init().strToDate("yyyy-MM-dd", expiry_date));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar's, so they pass straight to set. The
                // stored value and the shown label are both formatted from this one Calendar.
                picked.set(year, month, dayOfMonth);
                expiry_date = Common.init().getFormattedDate("yyyy-MM-dd", picked);
                binding.tvDateTime.setText(Common.init().getFormattedDate("dd-MMM-yyyy", picked));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // An expiry date lies in the future.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    /**
     * Loads the saved form of the catalogue being edited.
     */
    private void fetchCatalogueDetails() {
        // Posts the company, user and catalogue id. The answer needs ack "1" and a data object;
        // any other ack shows its "err" text.
        String url = net.Server + net.Folder + "My_Catalogue/get_catalogue_details";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("catalogue_id", catalogue_id);
        JfServer.request(this, url, params, "AddCatalogueActivity", "get_catalogue_details", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    if (jo.getString("ack").equals("1")) {
                        JSONObject data = jo.getJSONObject("data");
                        binding.etFullName.setText(data.getString("catalogue_name"));
                        // send_whom is 1-based, so "3" becomes index 2 (Selective Users). A
                        // missing key defaults to All, a code outside 1 to 4 leaves the current
                        // choice, and a non-number throws into the catch below.
                        int index = Integer.parseInt(data.optString("send_whom", "1")) - 1;
                        if (index >= 0 && index < sendToList.size()) {
                            sendToIndex = index;
                            tbgSendTo.updateSelectedIndex(index);
                        }
                        // Runs even when the index was rejected, so the mobile field always
                        // matches the final selection.
                        showMobileField();
                        binding.switchCompatinApp.setChecked(data.optString("show_catalogue_in_app", "1").equals("1"));
                        binding.switchCompatoffline.setChecked(data.optString("show_in_offline", "0").equals("1"));
                        expiry_date = data.optString("expiry_date", "");
                        if (!expiry_date.isEmpty()) {
                            // Converts the stored yyyy-MM-dd into the same dd-MMM-yyyy label the
                            // picker writes; expiry_date keeps the server form so it can be posted
                            // back unchanged.
                            binding.tvDateTime.setText(Common.init().getFormattedDate("yyyy-MM-dd", "dd-MMM-yyyy", expiry_date));
                        }
                        binding.etMobile.setText(data.optString("mobile_no", ""));
                        String code = data.optString("mobile_country_code", "");
                        // The code is parsed as a number for the country picker. A non-numeric
                        // value throws into the catch after the other fields are already filled.
                        if (!code.isEmpty() && binding.etMobile.getCcp() != null) {
                            binding.etMobile.getCcp().setCountryForPhoneCode(Integer.parseInt(code));
                        }
                    } else {
                        JfToast.makeText(AddCatalogueActivity.this, jo.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    private void submit() {
        String catalogue_name = binding.etFullName.edittext.getText().toString().trim();
        // For any choice but Mobile Number the number is sent empty, whatever the hidden field
        // holds.
        String mobile_no = getSendWhom().equals("2") ? binding.etMobile.edittext.getText().toString().trim() : "";
        // The name is checked before the number, so when both are missing only the name prompt
        // appears and focus goes to the name.
        if (catalogue_name.isEmpty()) {
            binding.etFullName.edittext.requestFocus();
            JfToast.makeText(this, "Please enter name", Toast.LENGTH_SHORT);
            return;
        }
        if (getSendWhom().equals("2") && mobile_no.isEmpty()) {
            binding.etMobile.edittext.requestFocus();
            JfToast.makeText(this, "Please enter mobile number", Toast.LENGTH_SHORT);
            return;
        }

        String show_catalogue_in_app = binding.switchCompatinApp.isChecked() ? "1" : "0";
        String show_in_offline = binding.switchCompatoffline.isChecked() ? "1" : "0";
        // No number means no country code, so, for example, an "All" catalogue posts both empty.
        String mobile_country_code = mobile_no.isEmpty() ? "" : getMobileCountryCode();

        // User and client catalogues need a list chosen first. The selection screen gets every
        // field, including mode and catalogue_id, so it can post an update as well as an add.
        if (getSendWhom().equals("3") || getSendWhom().equals("4")) {
            Intent intent = new Intent(this, SelectClientOrUserActivity.class);
            // "selection" carries the label, for example "Selective Users", while the code goes
            // separately as send_whom.
            intent.putExtra("selection", sendToList.get(sendToIndex));
            intent.putExtra("mode", mode);
            intent.putExtra("catalogue_id", catalogue_id);
            intent.putExtra("send_whom", getSendWhom());
            intent.putExtra("catalogue_name", catalogue_name);
            intent.putExtra("show_catalogue_in_app", show_catalogue_in_app);
            intent.putExtra("show_in_offline", show_in_offline);
            intent.putExtra("catalogue_type", getCatalogueType());
            intent.putExtra("expiry_date", expiry_date);
            intent.putExtra("mobile_no", mobile_no);
            intent.putExtra("mobile_country_code", mobile_country_code);
            // Set before startActivity so the flag is already raised when this activity next
            // resumes.
            selectionOpened = true;
            startActivity(intent);
        } else {
            makeCatalogue(catalogue_name, show_catalogue_in_app, show_in_offline, mobile_no, mobile_country_code);
        }
    }

    /**
     * The same post SelectClientOrUserActivity makes, without user or client lists.
     */
    private void makeCatalogue(String catalogue_name, String show_catalogue_in_app, String show_in_offline, String mobile_no, String mobile_country_code) {
        String url = net.Server + net.Folder + "My_Catalogue/make_catalogue";
        HashMap<String, String> params = new HashMap<>();
        params.put("send_whom", getSendWhom());
        params.put("catalogue_name", catalogue_name);
        params.put("show_catalogue_in_app", show_catalogue_in_app);
        params.put("show_in_offline", show_in_offline);
        // In edit mode this is always the current master, because the type group is not built
        // then.
        params.put("catalogue_type", getCatalogueType());
        params.put("expiry_date", expiry_date);
        params.put("mobile_no", mobile_no);
        params.put("mobile_country_code", mobile_country_code);
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        // An edit posts mode "update" with the id; an add posts mode "add" and no id.
        if (isUpdate()) {
            params.put("mode", "update");
            params.put("catalogue_id", catalogue_id);
        } else {
            params.put("mode", "add");
        }
        JfServer.request(this, url, params, "AddCatalogueActivity", "make_catalogue", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The alert is not cancelable, so the flags and finish below run when its OK
                    // button closes it.
                    if (jsonObject.getString("ack").equals("1")) {
                        JfAlerts.with(AddCatalogueActivity.this).setTitle(false, "").setMessage(true, jsonObject.getString("msg")).setPrimaryButton(true, "OK").setCancelable(false).setOnDismissListener(new JfAlerts.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Only the product-view entry sets CATALOGUE_UPDATED_MATRIX; every
                                // success, add or edit, flags the My Catalogue listing for reload.
                                if (mode.equalsIgnoreCase("update_catalogue_matrix")) {
                                    SingletonClass.getinstance().CATALOGUE_UPDATED_MATRIX = true;
                                }
                                SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                                finish();
                            }
                        }).show();
                    } else {
                        // A name already in use, for example; the form stays open to change it.
                        JfToast.makeText(AddCatalogueActivity.this, jsonObject.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the user/client selection: a saved catalogue closes this form as well; a name
        // the server refused (MY_CATALOGUE_ALREADY_EXIST) keeps it open to change the name.
        if (selectionOpened) {
            // Cleared first so that a later resume, such as a return from another screen, does not
            // repeat this check.
            selectionOpened = false;
            if (SingletonClass.getinstance().MY_CATALOGUE_ALREADY_EXIST) {
                // The flag is reset here so the same refusal is not acted on again later.
                SingletonClass.getinstance().MY_CATALOGUE_ALREADY_EXIST = false;
                binding.etFullName.edittext.requestFocus();
            } else if (SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING) {
                finish();
            }
        }
    }
}
