/*
 * Shows a user's in-progress bulk order and lets them submit it, or shows a past order read-only.
 * onCreate reads the "mode" and "item" extras. In VIEW mode the items and totals come from the
 * passed PastBulkOrderItem; otherwise fetchOrderItemList loads the server-side temporary list. One
 * shared list is handed to the adapter, so loads and deletions change it in place and then refresh
 * the view. Submitting runs from openRemarkDialog to placeOrder, which raises a singleton reload
 * flag before finishing, and onResume refetches when another singleton flag has been raised.
 */
package com.evravan.jewelflowpro;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.BulkOrderItemAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.BulkOrderItemCallBack;
import com.evravan.jewelflowpro.models.BulkOrderItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BulkOrderActivity extends AppCompatActivity {

    private JfToolbar jfToolbar;
    /**
     * tv_error_title shows the server's "error" text when one was sent, and it is made visible
     * whenever the list is empty or loading fails.
     */
    private TextView tv_total_pcs, tv_final_wt, tv_error_title;
    private RecyclerView rv_order_item;
    private Button btn_place_order;
    private NetworkCommunication net;

    /**
     * This one list instance is never reassigned, and every adapter built by setAdapter reads it
     * directly. The clear, addAll and remove calls are therefore seen by the view after
     * notifyDataSetChanged or a new setAdapter.
     */
    private ArrayList<BulkOrderItem> bulkOrderItemsList = new ArrayList<>();
    /**
     * Totals are kept as the strings the server or past order supplies, and the values "0" and
     * "0.000" are restored on empty or failed loads.
     */
    private String total_pcs = "0";
    private String total_wt = "0.000";

    /**
     * "NORMAL" means an editable cart and "VIEW" means a read-only past order. It is always
     * compared case-insensitively and is also passed to the adapter.
     */
    private String MODE = "NORMAL";
    /**
     * Set only when the intent carries a "mode" extra. VIEW mode dereferences it for the title,
     * items, totals and PDF menu action, so callers passing "VIEW" must also pass "item".
     */
    private PastBulkOrderItem pastBulkOrderItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order);

        // MODE keeps its "NORMAL" default unless the caller supplies a "mode" extra.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            MODE = getIntent().getStringExtra("mode");
            pastBulkOrderItem = getIntent().getParcelableExtra("item");
        }

        String TITLE = "New Order";
        if (MODE.equalsIgnoreCase("VIEW")) {
            // The toolbar title uses the past order's voucher number, as does the PDF viewer
            // title in onOptionsItemSelected.
            TITLE = "VOUCHER NO: " + pastBulkOrderItem.getVoucher_no();
        }

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, TITLE, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        tv_total_pcs = findViewById(R.id.tv_total_pcs);
        tv_final_wt = findViewById(R.id.tv_final_wt);
        tv_error_title = findViewById(R.id.tv_error_title);
        rv_order_item = findViewById(R.id.rv_order_item);

        rv_order_item.setHasFixedSize(true);
        int span = 1;
        // Two grid columns in landscape, one in portrait.
        if (Common.init().isLandScapeMode(this))
            span = 2;
        else
            span = 1;
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(BulkOrderActivity.this, span);
        rv_order_item.setLayoutManager(mLayoutManager);

        btn_place_order = findViewById(R.id.btn_place_order);
        btn_place_order.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_place_order.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        btn_place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is never null here, so only the size matters: with zero items a toast
                // is shown instead of the remark dialog. A user without a client of their own
                // (a salesperson) picks the party the order is for on BulkOrderFinalize.
                if (bulkOrderItemsList != null && bulkOrderItemsList.size() > 0 && PrefManager.getLoginData(BulkOrderActivity.this, "client_id").isEmpty())
                    startActivity(new Intent(BulkOrderActivity.this, BulkOrderFinalize.class));
                else if (bulkOrderItemsList != null && bulkOrderItemsList.size() > 0)
                    openRemarkDialog();
                else
                    JfToast.makeText(BulkOrderActivity.this, "Please add at least one item", Toast.LENGTH_SHORT);
            }
        });


        net = new NetworkCommunication(BulkOrderActivity.this);

        // setAdapter already calls setTotals with the default "0"/"0.000", so setTotals runs again
        // after the past order's totals are copied in; without the second call the defaults would
        // stay on screen.
        if (MODE.equalsIgnoreCase("VIEW")) {
            bulkOrderItemsList.clear();
            bulkOrderItemsList.addAll(pastBulkOrderItem.order_item);
            setAdapter();
            total_pcs = pastBulkOrderItem.getTotal_pieces();
            total_wt = pastBulkOrderItem.getTotal_wt();
            setTotals();
            // INVISIBLE rather than GONE keeps the button's layout space, so a past order cannot
            // be resubmitted yet the screen layout is unchanged.
            btn_place_order.setVisibility(View.INVISIBLE);
        } else {
            fetchOrderItemList();
        }

    }

    /**
     * Posts user_id to temp_bulk_order_list. The JSON reply may hold "total", "error" and
     * "item_list" keys, each handled only if present.
     */
    private void fetchOrderItemList() {
        String url = net.Server + net.Folder + "Bulk_order/temp_bulk_order_list";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(BulkOrderActivity.this, url, map, "BulkOrderItemActivity", "Bulk_order/temp_bulk_order_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clearing at request start makes each reload, including those from onResume,
                // replace the list instead of appending to it; the adapter is told at once, so
                // the list never shows rows that are gone.
                bulkOrderItemsList.clear();
                if (rv_order_item.getAdapter() != null) {
                    rv_order_item.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The totals parsed here reach the screen only through setAdapter in the
                    // non-empty branch below. The empty branch overwrites them with zeros.
                    if (responseObject.has("total")) {
                        total_pcs = responseObject.getJSONObject("total").getString("total_pieces");
                        total_wt = responseObject.getJSONObject("total").getString("total_wt");

                    }
                    // The error text is set even when items follow, but it is visible only if the
                    // list ends up empty.
                    if (responseObject.has("error")) {
                        tv_error_title.setText(responseObject.getString("error"));
                    }
                    if (responseObject.has("item_list")) {
                        JSONArray jsonArray = responseObject.getJSONArray("item_list");
                        // Every field is read with getString, so one missing key throws and the
                        // whole response falls into the catch below. Items already added stay in
                        // the list, but the list view is hidden.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            BulkOrderItem bulkOrderItem = new BulkOrderItem();
                            bulkOrderItem.setId(obj.getString("id"));
                            bulkOrderItem.setUser_id(obj.getString("user_id"));
                            bulkOrderItem.setCat_id(obj.getString("cat_id"));
                            bulkOrderItem.setCat_name(obj.getString("cat_name"));
                            bulkOrderItem.setPieces(obj.getString("pieces"));
                            bulkOrderItem.setWt_range_from(obj.getString("wt_range_from"));
                            bulkOrderItem.setWt_range_to(obj.getString("wt_range_to"));
                            bulkOrderItem.setCat_hierarchy(obj.getString("cat_hierarchy"));
                            bulkOrderItem.setItem_remark(obj.getString("item_remark"));
                            bulkOrderItem.setTotal_wt(obj.getString("total_wt"));
                            bulkOrderItemsList.add(bulkOrderItem);
                        }
                    }
                    if (bulkOrderItemsList == null || bulkOrderItemsList.size() == 0) {
                        tv_error_title.setVisibility(View.VISIBLE);
                        rv_order_item.setVisibility(View.GONE);

                        total_pcs = "0";
                        total_wt = "0.000";
                        setTotals();

                    } else {
                        tv_error_title.setVisibility(View.GONE);
                        rv_order_item.setVisibility(View.VISIBLE);
                        // A new adapter is built on each successful fetch, and setAdapter also
                        // shows the totals read above.
                        setAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_error_title.setVisibility(View.VISIBLE);
                    rv_order_item.setVisibility(View.GONE);

                    total_pcs = "0";
                    total_wt = "0.000";
                    setTotals();

                }
            }

            @Override
            public void onError(VolleyError error) {
                tv_error_title.setVisibility(View.VISIBLE);
                rv_order_item.setVisibility(View.GONE);

                total_pcs = "0";
                total_wt = "0.000";
                setTotals();
            }
        });
    }

    /**
     * Posts user_id and bulk_item_id to delete_temp_bulk_item. Only an "ack" of "1" removes the
     * item locally, so the cart mirrors the server's result.
     */
    private void deleteItem(BulkOrderItem item) {
        String url = net.Server + net.Folder + "Bulk_order/delete_temp_bulk_item";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("bulk_item_id", item.getId());
        JfServer.request(BulkOrderActivity.this, url, map, "BulkOrderItemActivity", "Bulk_order/delete_temp_bulk_item", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // A server "error" takes precedence over "msg"; at most one toast is shown.
                    if (responseObject.has("error")) {
                        String errorMsg = responseObject.getString("error");
                        JfToast.makeText(BulkOrderActivity.this ,errorMsg , Toast.LENGTH_LONG);
                    } else if (responseObject.has("msg")) {
                        String msg = responseObject.getString("msg");
                        JfToast.makeText(BulkOrderActivity.this ,msg , Toast.LENGTH_LONG);
                    }
                    // getString throws when "ack" is absent, and the catch then also skips the
                    // totals update below.
                    if (responseObject.getString("ack").equalsIgnoreCase("1")) {
                        // Removes the same object the adapter passed to onDeleteClicked.
                        bulkOrderItemsList.remove(item);
                        // When the last item goes, the empty-state view is shown instead of
                        // notifying the adapter. The message keeps whatever text it last had.
                        if (bulkOrderItemsList.size() == 0) {
                            tv_error_title.setVisibility(View.VISIBLE);
                            rv_order_item.setVisibility(View.GONE);
                        } else {
                            rv_order_item.getAdapter().notifyDataSetChanged();
                        }
                    }
                    // Totals are taken from the server after the delete rather than recalculated
                    // locally. For example, removing a 3-piece line from 10 pieces shows whatever
                    // total_pieces the server returns.
                    if (responseObject.has("total")) {
                        total_pcs = responseObject.getJSONObject("total").getString("total_pieces");
                        total_wt = responseObject.getJSONObject("total").getString("total_wt");
                        setTotals();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(BulkOrderActivity.this, "Could not remove the item, please try again", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Builds a BulkOrderItemAdapter over the shared list and MODE. Row taps open the editor, and
     * delete taps go through a confirmation before deleteItem.
     */
    private void setAdapter() {
        BulkOrderItemAdapter adapter = new BulkOrderItemAdapter(bulkOrderItemsList, MODE, new BulkOrderItemCallBack() {
            @Override
            public void onItemClicked(int position, BulkOrderItem item) {
                // Taps are ignored in VIEW mode, so past orders cannot be edited.
                if (MODE.equalsIgnoreCase("NORMAL")) {
                    Intent intent = new Intent(BulkOrderActivity.this, BulkOrderItemActivity.class);
                    // The tapped item is passed with mode "EDIT". On return, the list is refetched
                    // in onResume only if reload_bulk_order_item_list has been set.
                    intent.putExtra("item", item);
                    intent.putExtra("mode", "EDIT");
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteClicked(int position, BulkOrderItem item) {
                // deleteItem runs only from the primary "Yes" button; cancelling or dismissing
                // does nothing.
                JfAlerts.with(BulkOrderActivity.this)
                        .setTitle(true, "Alert")
                        .setMessage(true, "Are you sure you want to remove this item ?")
                        .setPrimaryButton(true, "Yes")
                        .setSecondaryButton(true, "CANCEL")
                        .setCancelable(true)
                        .setAlertType(JfAlerts.FAILED)
                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                            @Override
                            public void onPrimaryButtonClick() {
                                deleteItem(item);
                            }

                            @Override
                            public void onSecondaryButtonClick() {

                            }
                        })
                        .show();
            }
        });
        rv_order_item.setAdapter(adapter);
        // Refreshes the totals so they match the current field values whenever the list is
        // rebuilt.
        setTotals();
    }

    private void setTotals() {
        tv_total_pcs.setText(total_pcs);
        tv_final_wt.setText(total_wt);
    }

    /**
     * Opens a non-cancelable dialog that requires a remark before placeOrder is sent. The close
     * icon and cancel button only dismiss it.
     */
    private void openRemarkDialog() {
        //Dialog init
        View alertLayout = getLayoutInflater().inflate(R.layout.order_remark_dialog, null, false);

        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this)
                .setView(alertLayout);
        alertdialogbuilder.setCancelable(false);
        alertdialogbuilder.create();
        final AlertDialog box = alertdialogbuilder.show();

        // In landscape the dialog width is fixed at 500 dp, converted to pixels. This is done
        // after show() because the window is sized only once it is showing.
        if (Common.init().isLandScapeMode(this))
            box.getWindow().setLayout(Common.init().getPixelsInDP(this, 500), WindowManager.LayoutParams.WRAP_CONTENT);


        TextView tvTitle = alertLayout.findViewById(R.id.title);
        ImageView ivClose = alertLayout.findViewById(R.id.ivClose);
        Button btnCancel = alertLayout.findViewById(R.id.btn_cancel);
        // btn_decline serves as the submit button of this dialog.
        Button btnDecline = alertLayout.findViewById(R.id.btn_decline);
        EditText et_reason = alertLayout.findViewById(R.id.et_reason);

        tvTitle.setTextColor(SingletonClass.getinstance().getNavFgColor());
        tvTitle.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        btnDecline.setTextColor(SingletonClass.getinstance().getNavFgColor());
        ivClose.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        ivClose.setColorFilter(SingletonClass.getinstance().getNavFgColor(), PorterDuff.Mode.SRC_IN);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.dismiss();
            }
        });
        btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark keeps the dialog open with a field error. Text of only spaces is
                // accepted because it is not trimmed.
                if (et_reason.getText().toString().isEmpty()) {
                    et_reason.requestFocus();
                    et_reason.setError("Reason can not be blank");
                } else {
                    String remark = et_reason.getText().toString();
                    // The request is sent asynchronously and the dialog closes at once, so any
                    // result appears only as a toast or alert from placeOrder.
                    placeOrder(remark);
                    box.dismiss();
                }
            }
        });
    }

    /**
     * Confirms the user's temporary items as an order. It sends today's date formatted dd-MM-yyyy,
     * the client_id stored in the login preferences, the remark and user_id.
     */
    private void placeOrder(String remark) {
        String url = net.Server + net.Folder + "Bulk_order/confirm_bulk_order";
        HashMap<String, String> map = new HashMap<>();
        map.put("voucher_date", Common.init().getFormattedDate("dd-MM-yyyy", Calendar.getInstance()));
        map.put("client_id", PrefManager.getLoginData(this, "client_id"));
        map.put("remarks", remark);
        map.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(BulkOrderActivity.this, url, map, "BulkOrderItemActivity", "Bulk_order/confirm_bulk_order", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The error toast and the "ack" check are independent: a reply may show the
                    // toast and still reach the success alert if "ack" is "1".
                    if (responseObject.has("error")) {
                        String errorMsg = responseObject.getString("error");
                        JfToast.makeText(BulkOrderActivity.this ,errorMsg , Toast.LENGTH_LONG);
                    }
                    if (responseObject.getString("ack").equalsIgnoreCase("1")) {
                        String msg = responseObject.getString("msg");
                        JfAlerts.with(BulkOrderActivity.this)
                                .setTitle(true, "THANK YOU FOR YOUR ORDER")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "Ok")
                                .setCancelable(true)
                                .setAlertType(JfAlerts.SUCCESS)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // The flag is set only after the thank-you alert is
                                        // dismissed, so a screen checking
                                        // reload_past_bulk_order_list refetches once this activity
                                        // finishes.
                                        SingletonClass.getinstance().reload_past_bulk_order_list = true;
                                        finish();
                                    }
                                })
                                .show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(BulkOrderActivity.this, "Could not confirm the order status, please check your past orders", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(BulkOrderActivity.this, "Could not place the order, please try again", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching so one edit causes exactly one reload. onResume also
        // runs right after onCreate, but no extra fetch happens unless the flag was already set.
        if (SingletonClass.getinstance().reload_bulk_order_item_list) {
            SingletonClass.getinstance().reload_bulk_order_item_list = false;
            fetchOrderItemList();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each icon is tinted with the navigation foreground colour. Then only the action matching
        // MODE is made visible: add in NORMAL, PDF in VIEW.
        getMenuInflater().inflate(R.menu.menu_bulk_order, menu);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).getIcon().setColorFilter(SingletonClass.getinstance().getNavFgColor(), PorterDuff.Mode.SRC_ATOP);
        }
        if (MODE.equalsIgnoreCase("NORMAL"))
            menu.findItem(R.id.action_add_image).setVisible(true);
        else if (MODE.equalsIgnoreCase("VIEW"))
            menu.findItem(R.id.action_pdf).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starting BulkOrderItemActivity without extras opens it for a new item rather than an
        // edit.
        if (item.getItemId() == R.id.action_add_image) {
            Intent intent = new Intent(BulkOrderActivity.this, BulkOrderItemActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_pdf) {
            // Opens the past order's PDF URL in WebViewActivity, titled with its voucher number.
            // This is reachable only in VIEW mode, where pastBulkOrderItem is set.
            Intent intent = new Intent(BulkOrderActivity.this, WebViewActivity.class);
            intent.putExtra("title", "VOUCHER NO: " + pastBulkOrderItem.getVoucher_no());
            intent.putExtra("url", pastBulkOrderItem.getPdf_url());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
