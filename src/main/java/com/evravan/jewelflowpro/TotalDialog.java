/*
 * Fetches the cart or wishlist total for the signed-in user and shows it in a popup. The popup
 * holds label/value rows, a "Session" row for salespersons, and a per-material table whose columns
 * are switched on by settings flags. The constructor inflates the layout, binds and tints the
 * views, and starts fetchTotalCart before it creates and shows the AlertDialog. The success
 * callback parses the reply into a TotalCartHelper, appends it to totalCartList and calls
 * setTotalCartData. setTotalCartData renders the first list entry and stores it in totalCart,
 * which addsession then reads, so addsession must only run after totalCart is assigned.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.TotalCartHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shown as an AlertDialog built in the constructor around R.layout.total_dialog, not as this
 * Dialog itself. Every view field points into that AlertDialog's layout, and the close icon
 * dismisses alertDialog.
 */
public class TotalDialog extends Dialog {

    /**
     * Kept for the resource lookups that colour the separators in setTotalCartData; the views
     * themselves are built with getContext().
     */
    private Context context;
    private TextView tvRetailer, tvCity;
    private TextView title;
    /**
     * Used here only for its Server and Folder fields, which are joined into the endpoint URL in
     * fetchTotalCart.
     */
    private NetworkCommunication net;
    private TextView tv_dnf,header_materialdetails;
    private LinearLayout llLabelValues;
    private LinearLayout llMaterial, llhrader;
    /**
     * The reply being rendered. setTotalCartData assigns it from totalCartList, and addsession
     * reads its label count to number the session row's ids.
     */
    private TotalCartHelper totalCart;
    private LinearLayout matdetails;
    private LinearLayout llloading_view;
    private ProgressBar progressBar;
    /**
     * When this equals "shortlist", fetchTotalCart calls the wishlist endpoint instead of the cart
     * endpoint.
     */
    private String from = "";
    /**
     * Each parsed reply is appended here, but setTotalCartData only renders the entry at index 0.
     */
    private ArrayList<TotalCartHelper> totalCartList = new ArrayList<>();
   
    private ImageView ivclose;
 /**
  * Assigned only after the request has been started. The close listener reads it when the icon is
  * clicked, not when the listener is registered.
  */
 private AlertDialog alertDialog;

    public TotalDialog(Context context) {
        super(context);
        this.context = context;
        net = new NetworkCommunication(context);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Inflating with a null parent means the root view gets no layout params from a parent;
        // the builder's setView then hosts it.
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.total_dialog, null);
      
        alertDialogBuilder.setView(dialogView);
      
        title = dialogView.findViewById(R.id.listtitle);
        // Header colours come from the runtime JfColors theme keys rather than from resources, so
        // the title, header strip, spinner and close icon follow the same palette.
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setText("TOTAL");

        tvRetailer = dialogView.findViewById(R.id.tvRetailer);
        tvRetailer.setText(SingletonClass.getinstance().userFullname);

        tvCity = dialogView.findViewById(R.id.tvCity);
        tvCity.setText(SingletonClass.getinstance().userCity);

        llLabelValues = dialogView.findViewById(R.id.llLabelValues);
        // Starts as the visible loading state. Every response path (success, parse failure or
        // network error) hides it.
        llloading_view = dialogView.findViewById(R.id.loading_view);

        llMaterial = dialogView.findViewById(R.id.llMaterial);
        llhrader = dialogView.findViewById(R.id.llhrader);

        llhrader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tv_dnf =  dialogView.findViewById(R.id.dnf);
        progressBar =  dialogView.findViewById(R.id.seek_bar);
        header_materialdetails = dialogView.findViewById(R.id.header_materialdetails);
        // SRC_IN replaces the spinner's own colour with the nav bar foreground colour while
        // keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(JfColors.get("nav_bar_foreground_color"), android.graphics.PorterDuff.Mode.SRC_IN);

        matdetails = dialogView.findViewById(R.id.matdetails);
        // Cancel button

        ivclose = dialogView.findViewById(R.id.ivClose);
        ivclose.setColorFilter(JfColors.get("nav_bar_foreground_color"), android.graphics.PorterDuff.Mode.SRC_IN);

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TotalDialog.this.alertDialog.dismiss();
            }
        });

        // The request starts before alertDialog exists. The callbacks only touch views taken from
        // dialogView, which are all bound by this point.
        fetchTotalCart(SingletonClass.getinstance().userId);

        // The dialog is created from the builder and shown at once, so callers only need to
        // construct TotalDialog.
        this.alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Posts user_id, session_id and company_code to the cart or wishlist total endpoint. A
     * successful reply is parsed into one TotalCartHelper and rendered. onRequestStart does
     * nothing, and onError hides the loading view and shows the "dnf" view.
     */
    private void fetchTotalCart(final String user_id) {
        // The base URL comes from net, and only the trailing path differs between the two
        // endpoints.
        String url = "";
        if (from.equals("shortlist"))
            url = net.Server + net.Folder + "Cart/wishlistTotal";
        else
            url = net.Server + net.Folder + "Cart/CartTotal";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);

        // Only a salesperson sends the stored session id; every other user type sends an empty
        // string. The type is compared case-insensitively through toLowerCase.
        params.put("session_id",  SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")? SingletonClass.getinstance().session_id:"");

        params.put("company_code", Constants.getCompanyCode());
        JfServer.requestOnCtx(getContext(), url, params, TotalDialog.class.getSimpleName(), "CartTotal/wishlistTotal", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                // The loading view is hidden before parsing starts, so a parse failure still
                // leaves it hidden and then shows the dnf view.
                llloading_view.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    TotalCartHelper tmp = new TotalCartHelper();
                    // "label" and "values" are both required; if either is missing, getJSONArray
                    // throws and the catch shows the dnf view. They are parallel arrays, and
                    // setTotalCartData reads values by label index, so values needs at least as
                    // many entries as label.
                    JSONArray labelJsonArray = jsonObject.getJSONArray("label");
                    tmp.labels = new ArrayList<>();
                    for (int i = 0; i < labelJsonArray.length(); i++) {
                        String labelName = labelJsonArray.getString(i);
                        tmp.labels.add(labelName);
                    }

                    JSONArray valueJsonArray = jsonObject.getJSONArray("values");
                    tmp.values = new ArrayList<>();
                    for (int i = 0; i < valueJsonArray.length(); i++) {
                        String value = valueJsonArray.getString(i);
                        tmp.values.add(value);
                    }
                    // "material_total" is optional. If it is absent, tmp.totalList is not assigned
                    // here and the material table is skipped.
                    if (jsonObject.has("material_total")) {
                        JSONArray totalJsonArray = jsonObject.getJSONArray("material_total");
                        tmp.totalList = new ArrayList<>();
                        for (int i = 0; i < totalJsonArray.length(); i++) {
                            JSONObject totalJsonObject = totalJsonArray.getJSONObject(i);
                            TotalCartHelper.Total total = new TotalCartHelper.Total();
                            // name, cts, weight and pieces are required on every material entry.
                            // One missing key aborts parsing of the whole reply.
                            total.material_name = totalJsonObject.getString("name");
                            total.cts = totalJsonObject.getString("cts");
                            total.weight = totalJsonObject.getString("weight");
                            total.pieces = totalJsonObject.getString("pieces");
                            if (totalJsonObject.has("other_charges"))
                                total.other_charges = totalJsonObject.getString("other_charges");
                            // A material entry with no "total" key is parsed but never added. For
                            // example, with three entries where only the first and third carry
                            // "total", the table shows two rows.
                            if (totalJsonObject.has("total")) {
                                total.total = totalJsonObject.getString("total");
                                tmp.totalList.add(total);
                            }
                        }
                    }
                    // The reply only reaches totalCartList after all of it has parsed, so a
                    // JSONException leaves the list unchanged.
                    totalCartList.add(tmp);
                    setTotalCartData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    llloading_view.setVisibility(View.GONE);
                    tv_dnf.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network failure no data is rendered; the dnf view replaces the loading
                // view.
                llloading_view.setVisibility(View.GONE);
                tv_dnf.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds one two-column row per label, then the optional session row, then the material table.
     * Does nothing when no reply has been parsed. Expects every settings key it reads ("cts",
     * "pieces", "weight", "total") to be present.
     */
    private void setTotalCartData() {
        if (totalCartList != null && !totalCartList.isEmpty()) {
            // Only the first parsed reply is rendered. llLabelValues is cleared first, so its rows
            // are rebuilt rather than appended to.
            totalCart = totalCartList.get(0);
            llLabelValues.removeAllViews();
            for (int i = 0; i < totalCart.labels.size(); i++) {

                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // With a weight sum of 1.0, each child weighted 0.5 with zero width takes exactly
                // half the row, so labels and values line up in two equal columns.
                linearLayout.setWeightSum(1.0f);
                linearLayout.setPadding(15, 15, 15, 15);

                TextView label_textView = new TextView(getContext());
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                label_textView.setLayoutParams(margin);
                label_textView.setPadding(5, 5, 5, 5);
                label_textView.setGravity(Gravity.START);

                label_textView.setText(totalCart.labels.get(i));
                // The label and value views in a row share the id i. addsession continues the
                // numbering with labels.size().
                label_textView.setId(i);
                label_textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                TextViewCompat.setTextAppearance(label_textView, R.style.bold_label);
                linearLayout.addView(label_textView);

                TextView amount_textView = new TextView(getContext());
                LinearLayout.LayoutParams margin1 = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                amount_textView.setLayoutParams(margin1);
                amount_textView.setPadding(5, 5, 5, 5);
                amount_textView.setGravity(Gravity.END);

                amount_textView.setTextColor(Color.BLACK);
                // Only a label equal to "Price", ignoring case, has its value formatted as money;
                // every other value is shown as received.
                if (totalCart.labels.get(i).equalsIgnoreCase("Price")) {
                    amount_textView.setText(NumberFormatter.convertAndFormatMoney(totalCart.values.get(i)));
                } else {
                    amount_textView.setText(totalCart.values.get(i));
                }
                amount_textView.setId(i);

                linearLayout.addView(amount_textView);
                llLabelValues.addView(linearLayout);

                View separator = new View(getContext());
                // A 2-pixel, full-width grey line follows every label row, so the last label row
                // is also followed by one.
                separator.setBackgroundColor(context.getResources()
                        .getColor(R.color.light_grey));
                separator.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 2));
                llLabelValues.addView(separator);


            }

            //adding session.
            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
                addsession();


            // The material section is made visible only when at least one entry was kept during
            // parsing.
            if (totalCart.totalList != null && totalCart.totalList.size() > 0) {
                llMaterial.setVisibility(View.VISIBLE);
                header_materialdetails.setTextColor(JfColors.get("highlight_color"));
                TableLayout tableLayout = new TableLayout(getContext());
                TableRow row = new TableRow(getContext());
                row.setPadding(15, 15, 15, 15);
                // The sum matches the weights of the columns actually added. TYPE (3.0) is always
                // present, CTS adds 1.4, PCS 1.2, WT 1.4 and TOTAL 2.1. With all four flags "1":
                // 3.0+1.4+1.2+1.4+2.1 = 9.1. With only total on: 3.0+2.1 = 5.1.
                float weightSum = 0.00f;
                // A flag counts as on only when its trimmed value is "1", compared ignoring case;
                // any other value hides the column.
                if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1"))
                    weightSum += 4.4f;
                else
                    weightSum += 3.0f;
                if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1"))
                    weightSum += 1.2f;
                if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1"))
                    weightSum += 1.4f;
                if (SingletonClass.getinstance().settings.get("total").trim().equalsIgnoreCase("1"))
                    weightSum += 2.1f;
                row.setWeightSum(weightSum);
                TextView typeTextView = new TextView(getContext());
                typeTextView.setText("TYPE");
                typeTextView.setGravity(Gravity.START);
                typeTextView.setTypeface(null, Typeface.NORMAL);
                typeTextView.setPadding(5, 5, 5, 5);
                typeTextView.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));
                typeTextView.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(typeTextView, R.style.subtitle);
                row.addView(typeTextView);

                // Header columns are added in the order TYPE, CTS, WT, PCS, TOTAL. Each data row
                // below uses the same order and weights so the cells line up under their headers.
                if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {
                    TextView ctsTextView = new TextView(getContext());
                    ctsTextView.setText("CTS");
                    ctsTextView.setGravity(Gravity.END);
                    ctsTextView.setTypeface(null, Typeface.NORMAL);
                    ctsTextView.setPadding(5, 5, 5, 5);
                    ctsTextView.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.4f));
                    ctsTextView.setTextColor(Color.BLACK);

                    TextViewCompat.setTextAppearance(ctsTextView, R.style.subtitle);
                    row.addView(ctsTextView);
                }

                if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {
                    TextView weightTextView = new TextView(getContext());
                    weightTextView.setText("WT");
                    weightTextView.setGravity(Gravity.END);
                    weightTextView.setTypeface(null, Typeface.NORMAL);
                    weightTextView.setPadding(5, 5, 5, 5);
                    weightTextView.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.4f));
                    weightTextView.setTextColor(Color.BLACK);
                    TextViewCompat.setTextAppearance(weightTextView, R.style.subtitle);
                    row.addView(weightTextView);
                }
                if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {
                    TextView piecesTextView = new TextView(getContext());
                    piecesTextView.setText("PCS");
                    piecesTextView.setGravity(Gravity.END);
                    piecesTextView.setTypeface(null, Typeface.NORMAL);
                    piecesTextView.setPadding(5, 5, 5, 5);
                    piecesTextView.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));
                    piecesTextView.setTextColor(Color.BLACK);
                    TextViewCompat.setTextAppearance(piecesTextView, R.style.subtitle);
                    row.addView(piecesTextView);
                }

                if (SingletonClass.getinstance().settings.get("total").trim().equalsIgnoreCase("1")) {
                    TextView totalTextView = new TextView(getContext());
                    totalTextView.setText("TOTAL");
                    totalTextView.setGravity(Gravity.END);
                    totalTextView.setTypeface(null, Typeface.NORMAL);
                    totalTextView.setPadding(5, 5, 5, 5);
                    totalTextView.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.1f));
                    totalTextView.setTextColor(Color.BLACK);
                    TextViewCompat.setTextAppearance(totalTextView, R.style.subtitle);
                    row.addView(totalTextView);
                }

                // Add the header row to the table
                tableLayout.removeAllViews();
                tableLayout.addView(row);

                for (int i = 0; i < totalCart.totalList.size(); i++) {
                    row = new TableRow(getContext());
                    row.setPadding(15, 15, 15, 15);
                    // Each data row repeats the header's weight calculation, so a data row and the
                    // header have the same total weight.
                    float weightSum1 = 0.00f;
                    if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1"))
                        weightSum1 += 4.4f;
                    else
                        weightSum1 += 3.0f;
                    if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1"))
                        weightSum1 += 1.2f;
                    if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1"))
                        weightSum1 += 1.4f;
                    if (SingletonClass.getinstance().settings.get("total").trim().equalsIgnoreCase("1"))
                        weightSum1 += 2.1f;
                    row.setWeightSum(weightSum1);

                    TextView type_textview = new TextView(getContext());
                    type_textview.setText(totalCart.totalList.get(i).material_name);
                    type_textview.setGravity(Gravity.START);
                    type_textview.setPadding(5, 5, 5, 5);
                    type_textview.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));
                    type_textview.setTextColor(Color.BLACK);
                    row.addView(type_textview);

                    if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {
                        TextView cts_textview = new TextView(getContext());
                        // A material named "Stone", ignoring case, shows "-" in the CTS column.
                        // Other materials are formatted to the number of decimals given by the
                        // diamond_cts_decimal_count setting.
                        if (totalCart.totalList.get(i).material_name.equalsIgnoreCase("Stone")) {
                            cts_textview.setText("-");
                        } else {
                            cts_textview.setText(NumberFormatter.decimalFormat(
                                    totalCart.totalList.get(i).cts,
                                    SingletonClass.getinstance().settings.get("diamond_cts_decimal_count"))
                            );
                        }
                        cts_textview.setGravity(Gravity.END);
                        cts_textview.setPadding(5, 5, 5, 5);
                        cts_textview.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.4f));
                        cts_textview.setTextColor(Color.BLACK);
                        row.addView(cts_textview);
                    }

                    if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {
                        TextView weight_textview = new TextView(getContext());
                        weight_textview.setText(totalCart.totalList.get(i).weight);
                        weight_textview.setGravity(Gravity.END);
                        weight_textview.setPadding(5, 5, 5, 5);
                        weight_textview.setLayoutParams(new TableRow.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.4f));
                        weight_textview.setTextColor(Color.BLACK);
                        row.addView(weight_textview);
                    }

                    if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {
                        TextView pieces_textview = new TextView(getContext());
                        pieces_textview.setText(totalCart.totalList.get(i).pieces);
                        pieces_textview.setGravity(Gravity.END);
                        pieces_textview.setPadding(5, 5, 5, 5);
                        pieces_textview.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));
                        pieces_textview.setTextColor(Color.BLACK);
                        row.addView(pieces_textview);
                    }

                    if (SingletonClass.getinstance().settings.get("total").trim().equalsIgnoreCase("1")) {
                        TextView total_textview = new TextView(getContext());
                        // The total text is parsed as a double and rounded to the nearest whole
                        // number before money formatting; for example, "1234.6" becomes 1235 and
                        // "1234.4" becomes 1234.
                        total_textview.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(totalCart.totalList.get(i).total))));
                        total_textview.setGravity(Gravity.END);
                        total_textview.setPadding(5, 5, 5, 5);
                        total_textview.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.1f));
                        total_textview.setTextColor(Color.BLACK);
                        row.addView(total_textview);
                    }

                    // The separator is added before each data row, so the first line sits between
                    // the header and the first material.
                    View separator = new View(getContext());
                    separator.setBackgroundColor(context.getResources()
                            .getColor(R.color.light_grey));
                    separator.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 2));
                    tableLayout.addView(separator);

                    // Add the data row to the table
                    tableLayout.addView(row);
                }

                // The finished table is placed inside matdetails, within llMaterial, which was
                // made visible above.
                matdetails.addView(tableLayout);

            }

        }
    }
    /**
     * Appends a "Session" label with the stored session name as its value, using the same
     * half-and-half row layout as the label rows but without bold styling or a trailing separator.
     * It reads totalCart.labels, so it must run after setTotalCartData has assigned totalCart. Its
     * row lands after all label rows because it is appended to llLabelValues after that loop.
     */
    private void addsession() {
        LinearLayout linearLayout1 = new LinearLayout(getContext());
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setWeightSum(1.0f);
        linearLayout1.setPadding(15, 15, 15, 15);

        TextView label_textView1 = new TextView(getContext());
        LinearLayout.LayoutParams margin1 = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        label_textView1.setLayoutParams(margin1);
        label_textView1.setPadding(5, 5, 5, 5);
        label_textView1.setGravity(Gravity.START);

        label_textView1.setText("Session");
        label_textView1.setId(totalCart.labels.size());
        label_textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        linearLayout1.addView(label_textView1);

        TextView amount_textView1 = new TextView(getContext());
        LinearLayout.LayoutParams margin11 = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        amount_textView1.setLayoutParams(margin11);
        amount_textView1.setPadding(5, 5, 5, 5);
        amount_textView1.setGravity(Gravity.END);

        amount_textView1.setText(SingletonClass.getinstance().session_name);
        amount_textView1.setId(totalCart.labels.size());

        linearLayout1.addView(amount_textView1);
        llLabelValues.addView(linearLayout1);
    }


}
