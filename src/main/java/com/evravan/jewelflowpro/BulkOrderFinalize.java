/*
 * Collects a party, a voucher date and an optional remark, and submits them to confirm a bulk
 * order. On creation it colors the toolbar and submit button from SingletonClass, wires the date
 * field and the submit button, then calls fetchParties. The response to fetchParties fills
 * partyList and the spinner through setParties. The spinner selection is copied into
 * selectedParty, which the submit handler checks before placeOrder sends the request. A confirmed
 * order closes the screen and raises the shared reload_bulk_order_item_list flag.
 */
package com.evravan.jewelflowpro;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.DialogActivity;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.BulkOrderParty;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BulkOrderFinalize extends DialogActivity {

    private JfToolbar jfToolbar;
    private NetworkCommunication net;
    /**
     * Holds the parties in spinner order. Index 0 is the "Select Party" placeholder that
     * fetchParties adds first, so a spinner position maps straight to an index here.
     */
    private ArrayList<BulkOrderParty> partyList = new ArrayList<>();
    private CustomSearchableSpinner spParty;
    private TextView tvDate;
    private MaterialEditText et_remark;
    /**
     * Stays null until a party list arrives, then starts as the placeholder with id "-1" and
     * follows the spinner. The submit handler treats both null and "-1" as no party chosen.
     */
    private BulkOrderParty selectedParty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order_finalize);

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null,
                "Confirm Order",
                SingletonClass.getinstance().getNavFgColor(),
                SingletonClass.getinstance().getNavBgColor());

        net = new NetworkCommunication(this);
        spParty = findViewById(R.id.spParty);
        tvDate = findViewById(R.id.tvDate);
        et_remark = findViewById(R.id.et_remark);
        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(),
                PorterDuff.Mode.SRC_IN);
        btn_submit.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());

        // pick date
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                Date currentDate;
                // Opens the picker on the date already shown by parsing the field as dd-MM-yyyy.
                // When the field is empty or cannot be parsed, the exception path opens it on
                // today instead.
                try {
                    currentDate = Common.init().strToDate("dd-MM-yyyy",
                            tvDate.getText().toString());
                    calendar.setTime(currentDate);
                    openDatePickerDialog(tvDate, calendar);
                } catch (Exception e) {
                    openDatePickerDialog(tvDate, null);
                }

            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The party is checked before the date, so when neither is set only the party
                // message appears. The date only has to be non-blank here.
                if (selectedParty != null && !selectedParty.getId().equals("-1")) {
                    if (tvDate.getText().toString().trim().isEmpty()) {
                        JfToast.makeText(BulkOrderFinalize.this,
                                "Please select Date",
                                Toast.LENGTH_SHORT);
                        return;
                    }
                    placeOrder();
                } else {
                    JfToast.makeText(BulkOrderFinalize.this,
                            "Please select Party",
                            Toast.LENGTH_SHORT);
                }
            }
        });
        // Loads parties once per creation. Until this succeeds the spinner has no adapter and
        // selectedParty stays null.
        fetchParties();
    }


    /**
     * Requests the party list with no parameters and rebuilds partyList from the JSON array
     * response, reading id and name from each element. onRequestStart empties the list first, so a
     * repeated call does not duplicate entries.
     */
    private void fetchParties() {
        HashMap<String, String> params = new HashMap<>();
        String url = net.Server + net.Folder + "Bulk_order/fetch_clients";
        JfServer.request(BulkOrderFinalize.this,
                url,
                params,
                "BulkOrderItemActivity",
                "Bulk_order/fetch_clients",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        partyList.clear();
                    }

                    @Override
                    public void onSuccess(String strResponse) {
                        try {
                            JSONArray data = new JSONArray(strResponse);
                            // The placeholder goes first and becomes the current selection, so
                            // submitting without touching the spinner is rejected by the id check.
                            BulkOrderParty select = new BulkOrderParty();
                            select.setId("-1");
                            select.setName("Select Party");
                            partyList.add(select);//default
                            selectedParty = select;
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject job = data.getJSONObject(i);
                                BulkOrderParty party = new BulkOrderParty();
                                // getString throws if id or name is missing. The catch then skips
                                // setParties, which leaves the spinner without an adapter while
                                // partyList keeps the entries parsed so far.
                                party.setId(job.getString("id"));
                                party.setName(job.getString("name"));
                                partyList.add(party);
                            }
                            setParties();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError voleyError) {

                    }
                });

    }

    /**
     * Copies the party names into a string adapter in the same order as partyList, which lets
     * onItemSelected find the party by position. With an empty list nothing is bound.
     */
    private void setParties() {
        if (partyList != null && partyList.size() > 0) {
            List<String> partyNamText = new ArrayList<>();
            for (int i = 0; i < partyList.size(); i++) {
                partyNamText.add(partyList.get(i).getName());
            }

            ArrayAdapter<String> itemsAdapter =
                    new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                            partyNamText);
            itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spParty.setAdapter(itemsAdapter);
            spParty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    BulkOrderParty partySeletcted = partyList.get(position);
                    selectedParty = partySeletcted;

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Shows a date picker starting at the given calendar date, or today when calendar is null, and
     * writes the chosen date into textview as dd-MM-yyyy.
     */
    private void openDatePickerDialog(final TextView textview, Calendar calendar) {
        if (null == calendar) calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Date convertedDate = null;
                //date conversion
                String oldDateStr = dayOfMonth + "-" + (monthOfYear + 1) +
                        "-" + year;
                // The picker supplies a zero-based month and unpadded numbers, so day 5 of month
                // index 0 first becomes "5-1-<year>". Parsing and formatting it again with
                // dd-MM-yyyy pads it to "05-01-<year>", the form the click handler parses back.
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                try {
                    convertedDate = simpleDateFormat.parse(oldDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat dateFormat;

                dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String newDateStr = dateFormat.format(convertedDate);
                textview.setText(newDateStr);
            }

        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(BulkOrderFinalize.this,
                date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The minimum is the current moment, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime());

        datePickerDialog.show();
    }

    /**
     * voucher_date is the picked dd-MM-yyyy text, client_id comes from stored login data, user_id
     * comes from SingletonClass, and party_id comes from the selected party. The submit handler
     * has already made sure that party is not the placeholder.
     */
    private void placeOrder() {
        String url = net.Server + net.Folder + "Bulk_order/confirm_bulk_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("voucher_date", tvDate.getText().toString());
        params.put("client_id", PrefManager.getLoginData(this, "client_id"));
        params.put("remarks", et_remark.getText().toString().trim());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("party_id", selectedParty.getId());

        JfServer.request(BulkOrderFinalize.this,
                url,
                params,
                "BulkOrderItemActivity",
                "Bulk_order/confirm_bulk_order",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onSuccess(String strResponse) {
                        try {
                            // An "error" key takes precedence over "msg", so at most one toast
                            // appears. Either way, only the ack value decides whether the screen
                            // closes.
                            JSONObject job = new JSONObject(strResponse);
                            if (job.has("error")) {
                                String msg = job.getString("error");
                                JfToast.makeText(BulkOrderFinalize.this,
                                        msg,
                                        Toast.LENGTH_LONG);
                            } else if (job.has("msg")) {
                                String msg = job.getString("msg");
                                JfToast.makeText(BulkOrderFinalize.this,
                                        msg,
                                        Toast.LENGTH_LONG);
                            }

                            // if success then finish activity
                            String ack = job.getString("ack");
                            // Only an ack of "1" closes the screen and sets the reload flag. A
                            // missing ack key makes getString throw; the exception is logged and
                            // the screen stays open for another try.
                            if (ack.equalsIgnoreCase("1")) {
                                finish();
                                SingletonClass.getinstance().reload_bulk_order_item_list = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError voleyError) {

                    }
                });
    }
}
