/*
 * Shows one custom order and sends the actions a user may take on it. onCreate reads the extras,
 * styles the views and wires the buttons. It then either renders the order it was given with
 * showOrder, or hides the page and loads the order with fetchOrder, which renders it on success.
 * Every action posts through sendAction, whose success flags the shared order list for reload and
 * loads this order again, so showOrder runs repeatedly and must rebuild its rows. order stays null
 * until it is given or loaded, which is why the button handlers check it before use.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.databinding.ActivityCustomOrderTrackingBinding;
import com.evravan.jewelflowpro.databinding.CustomOwnDesginsBinding;
import com.evravan.jewelflowpro.databinding.KamOrderDetailItemBinding;
import com.evravan.jewelflowpro.databinding.KamOrderStatusItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.KamOrderDetail;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracking page of one custom order: its details, chosen fields, photos and status history.
 * The listing passes the order itself ("order"); the status push passes only its id ("order_id",
 * with mode "GET_DATA") and the order is then loaded from the server. A karigar accepts, declines
 * or completes the order; other users can cancel it while it is still in its first status.
 */
public class CustomOrderTrackingActivity extends AppCompatActivity {

    /**
     * Request code for KamCompleteOrder; onActivityResult matches it to reload the order after a
     * completion.
     */
    private static final int REQUEST_COMPLETE_ORDER = 4101;

    private ActivityCustomOrderTrackingBinding binding;
    /**
     * Kept as a field so fetchOrder can replace the fallback title with the order number once the
     * order arrives.
     */
    private JfToolbar jfToolbar;
    private NetworkCommunication net;
    /**
     * Null until passed in the intent or loaded; showOrder and the sharing code need it set.
     */
    private KamOrderDetail order;
    /**
     * The id every server call sends. It is taken from the order when there is one, and from the
     * "order_id" extra otherwise.
     */
    private String orderId = "";
    private boolean isKarigar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityCustomOrderTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);

        // Karigar users are the ones whose type equals the configured role id, as in the listing.
        isKarigar = SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"));

        String mode = "";
        if (getIntent() != null) {
            if (getIntent().hasExtra("mode"))
                mode = getIntent().getStringExtra("mode");
            if (getIntent().hasExtra("order"))
                order = getIntent().getParcelableExtra("order");
            if (getIntent().hasExtra("order_id"))
                orderId = getIntent().getStringExtra("order_id");
        }
        // An order handed over takes precedence over any "order_id" extra.
        if (order != null)
            orderId = order.getId();

        // The module title is shown until an order is known; with an order, the title is the order
        // number.
        String title = SingletonClass.getinstance().settings.get("kam_module_title");
        if (order != null)
            title = "ORDER NO: " + order.getOrder_no();
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, title, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        setColors();

        binding.rvPhotoList.setHasFixedSize(true);
        // Photos scroll horizontally in a single row.
        binding.rvPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept sends approval "1" with an empty reason.
                ackOrder("1", "");
            }
        });
        binding.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline asks for a reason first, and only then sends approval "2" with it.
                SubmitYourOwnDesign.openDeclineDialog(CustomOrderTrackingActivity.this, reason -> ackOrder("2", reason));
            }
        });
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons are live before a pushed order has loaded, so each handler that
                // reads the order returns early while it is null.
                if (order == null)
                    return;
                Intent intent = new Intent(CustomOrderTrackingActivity.this, KamCompleteOrder.class);
                intent.putExtra("order", order);
                startActivityForResult(intent, REQUEST_COMPLETE_ORDER);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JfAlerts.with(CustomOrderTrackingActivity.this)
                        .setTitle(false, "")
                        .setMessage(true, "Do you want to cancel this order?")
                        .setPrimaryButton(true, "Yes")
                        .setSecondaryButton(true, "No")
                        .setCancelable(false).setAlertType(JfAlerts.NOTICE)
                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                            @Override
                            public void onPrimaryButtonClick() {
                                // Only Yes cancels; No just closes the alert.
                                cancelOrder();
                            }

                            @Override
                            public void onSecondaryButtonClick() {
                            }
                        }).show();
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null)
                    return;
                // The full share sends the order details plus one link per photo, while the photo
                // button shares only the order number and the links.
                shareText(getOrderText() + getImageLinks());
            }
        });
        binding.ibShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null)
                    return;
                shareText("ORDER NO: " + order.getOrder_no() + getImageLinks());
            }
        });

        // The push carries only the id, so the order is always loaded then; an order handed over
        // by the listing is shown as it is.
        if (order != null && !mode.equalsIgnoreCase("GET_DATA")) {
            showOrder();
        } else {
            // The page stays hidden until fetchOrder renders an order, and stays hidden if loading
            // fails.
            binding.nsvOrderTracking.setVisibility(View.GONE);
            fetchOrder();
        }
    }

    /**
     * Labels take the subtitle colour and values the title colour; accept, complete and share get
     * the primary button colours, and decline and cancel the secondary ones.
     */
    private void setColors() {
        binding.nsvOrderTracking.setBackgroundColor(JfColors.get("kam_bg_color"));
        binding.layoutDetail.setBackgroundColor(JfColors.get("kam_cell_bg_color"));
        binding.cardStatus.setCardBackgroundColor(JfColors.get("kam_cell_bg_color"));
        binding.llKarigarActionBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        TextView[] labels = {binding.tvOrderLabel, binding.tvOrderDateLabel, binding.tvReferenceNoLabel, binding.tvQtyLabel,
                binding.tvWeightLabel, binding.tvClientDueDateLabel, binding.tvKarigarDueDateLabel};
        for (TextView label : labels)
            label.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
        TextView[] values = {binding.tvOrderValue, binding.tvOrderDateValue, binding.tvReferenceNoValue, binding.tvQtyValue,
                binding.tvWeightValue, binding.tvClientDueDateValue, binding.tvKarigarDueDateValue, binding.tvStatusTitle};
        for (TextView value : values)
            value.setTextColor(JfColors.get("kam_cell_title_fg_color"));

        Button[] primaryButtons = {binding.btnAccept, binding.btnComplete, binding.btnShare};
        for (Button button : primaryButtons) {
            button.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
            button.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        }
        Button[] secondaryButtons = {binding.btnDecline, binding.btnCancel};
        for (Button button : secondaryButtons) {
            button.setTextColor(JfColors.get("btn_secondary_foreground_color"));
            button.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        }
        binding.ibShareImage.setColorFilter(JfColors.get("kam_cell_title_fg_color"), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Loads the order by id. The answer holds the order under "order_detail", with the same keys
     * as one entry of Kam/kam_order_list, or an "error" text.
     */
    private void fetchOrder() {
        // Also sends is_karigar as "yes" or "no" and the client id from the saved login, so the
        // server can answer for this user's role.
        String url = net.Server + net.Folder + "Kam/kam_order_detail";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("client_master_id", PrefManager.getLoginData(this, "client_id"));
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("is_karigar", isKarigar ? "yes" : "no");

        JfServer.request(this, url, params, "Custom order tracking", "Kam/kam_order_detail", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject job = new JSONObject(response);
                    // A response with neither key changes nothing on screen.
                    if (job.has("order_detail")) {
                        // The parsed order replaces any earlier one, so after an action the page
                        // shows the server's new state.
                        order = CustomOrderListing.parseOrder(job.getJSONObject("order_detail"));
                        orderId = order.getId();
                        jfToolbar.setTitleText("ORDER NO: " + order.getOrder_no());
                        showOrder();
                    } else if (job.has("error")) {
                        JfToast.makeText(CustomOrderTrackingActivity.this, job.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(CustomOrderTrackingActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(CustomOrderTrackingActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Renders the current order into the views. It runs again after each reload, so every
     * generated list is cleared before it is refilled.
     */
    private void showOrder() {
        binding.nsvOrderTracking.setVisibility(View.VISIBLE);

        binding.tvOrderLabel.setText("Order No");
        binding.tvOrderValue.setText(order.getOrder_no());

        // Dates arrive as dd-MM-yyyy and are shown as dd-MMM-yyyy, as in the listing.
        binding.tvOrderDateLabel.setText("Order Date");
        binding.tvOrderDateValue.setText(Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getOrder_date()));

        binding.tvReferenceNoLabel.setText("Reference No");
        binding.tvReferenceNoValue.setText(order.getReference_no());
        // The reference row is hidden when the value is null or empty.
        binding.llRefNo.setVisibility(order.getReference_no() == null || order.getReference_no().isEmpty() ? View.GONE : View.VISIBLE);

        binding.tvQtyLabel.setText("Quantity");
        // Quantity and unit are joined with a space.
        binding.tvQtyValue.setText(order.getQuantity() + " " + order.getUnit_of_measurement());

        binding.tvWeightLabel.setText("Weight");
        // With weight field type "range", both bounds are shown: for example, from_wt 10 and to_wt
        // 12 give "10 to 12 Gms". Any other value, or a missing setting, shows only from_wt.
        if ("range".equalsIgnoreCase(SingletonClass.getinstance().settings.get("kam_weight_field_type"))) {
            binding.tvWeightValue.setText(order.getFrom_wt() + " to " + order.getTo_wt() + " Gms");
        } else {
            binding.tvWeightValue.setText(order.getFrom_wt() + " Gms");
        }

        // A karigar works to the karigar due date; everyone else sees the client due date.
        binding.tvClientDueDateLabel.setText("Due Date");
        binding.tvClientDueDateValue.setText(Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getClient_due_date()));
        binding.tvKarigarDueDateLabel.setText("Due Date");
        binding.tvKarigarDueDateValue.setText(Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getKarigar_due_date()));
        binding.llClientDueDate.setVisibility(isKarigar ? View.GONE : View.VISIBLE);
        binding.llKarigarDueDate.setVisibility(isKarigar ? View.VISIBLE : View.GONE);

        // Fields chosen when the order was placed; empty values are left out.
        binding.llOtherDetail.removeAllViews();
        for (KamOrderDetail.selectedValues value : order.selectedValuesList) {
            if (value.getField_value() == null || value.getField_value().isEmpty())
                continue;
            KamOrderDetailItemBinding row = KamOrderDetailItemBinding.inflate(getLayoutInflater(), binding.llOtherDetail, false);
            row.tvLabel.setText(value.getField_name());
            row.tvLabel.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
            row.tvValue.setText(value.getField_value());
            row.tvValue.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            binding.llOtherDetail.addView(row.getRoot());
        }
        // Hidden when every value was empty, so no empty box appears.
        binding.llOtherDetail.setVisibility(binding.llOtherDetail.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // The status shown follows the user's role, as in the listing; the history lists every
        // change in the order the server sends it.
        binding.tvStatusTitle.setText("Status: " + (isKarigar ? order.getKarigar_status_name() : order.getOrder_status_name()));
        // Cleared first so that a reload does not append a second copy of the history.
        binding.llOrderStatus.removeAllViews();
        for (KamOrderDetail.statusLog log : order.logList) {
            KamOrderStatusItemBinding row = KamOrderStatusItemBinding.inflate(getLayoutInflater(), binding.llOrderStatus, false);
            row.tvStatusName.setText(log.getOrder_status());
            row.tvStatusName.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            row.tvStatusDate.setText(log.getCreated_date());
            row.tvStatusDate.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
            // Every logged status gets the same check mark.
            row.ivMark.setImageResource(R.drawable.ic_checked);
            row.ivMark.setColorFilter(JfColors.get("kam_cell_title_fg_color"), PorterDuff.Mode.SRC_IN);
            binding.llOrderStatus.addView(row.getRoot());
        }

        // The share-photos button follows the photo list and is shown only when the order has
        // images.
        if (order.images.size() > 0) {
            binding.rvPhotoList.setVisibility(View.VISIBLE);
            binding.ibShareImage.setVisibility(View.VISIBLE);
            binding.rvPhotoList.setAdapter(new PhotoAdapter(order.images));
        } else {
            binding.rvPhotoList.setVisibility(View.GONE);
            binding.ibShareImage.setVisibility(View.GONE);
        }

        // A karigar accepts or declines while the order is in its first karigar status and
        // completes it afterwards; other users may cancel while the order is in its first status.
        if (isKarigar) {
            // Puts the constant first in the comparison, so a null flag counts as not being in the
            // first karigar status.
            boolean karigarDefault = "1".equals(order.getIs_in_karigar_Default_status());
            binding.llKarigarActionBtn.setVisibility(View.VISIBLE);
            binding.btnAccept.setVisibility(karigarDefault ? View.VISIBLE : View.GONE);
            binding.btnDecline.setVisibility(karigarDefault ? View.VISIBLE : View.GONE);
            binding.btnComplete.setVisibility(karigarDefault ? View.GONE : View.VISIBLE);
            binding.btnCancel.setVisibility(View.GONE);
        } else {
            binding.llKarigarActionBtn.setVisibility(View.GONE);
            // Applies the same test to the order's own first-status flag for every other user.
            binding.btnCancel.setVisibility("1".equals(order.getIs_in_Order_Default_status()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Joins the storage host, the bucket name held in SingletonClass, the kam_order_images folder
     * and the file name; the result is used both for display and for sharing.
     */
    private String getImageUrl(String imageName) {
        return "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/" + "uploads/kam_order_images/" + imageName;
    }

    /**
     * Reads date, quantity and weight from the text views rather than from the order, so it relies
     * on showOrder having already filled them in their display form. Rows with empty values are
     * skipped, as on screen.
     */
    private String getOrderText() {
        String text = "ORDER NO: " + order.getOrder_no()
                + "\nDate: " + binding.tvOrderDateValue.getText()
                + "\nQuantity: " + binding.tvQtyValue.getText()
                + "\nWeight: " + binding.tvWeightValue.getText();
        for (KamOrderDetail.selectedValues value : order.selectedValuesList) {
            if (value.getField_value() != null && !value.getField_value().isEmpty())
                text += "\n" + value.getField_name() + " : " + value.getField_value();
        }
        return text;
    }

    /**
     * Each link goes on its own line. With no images the result is "", so the share text is then
     * only the order part.
     */
    private String getImageLinks() {
        String links = "";
        for (String image : order.images) {
            links += "\n" + getImageUrl(image);
        }
        return links;
    }

    /**
     * The chooser lets the user pick the app that receives the plain text.
     */
    private void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * The karigar's answer to the order: "1" accepts, "2" declines with a reason.
     */
    private void ackOrder(String approval, String reason) {
        String url = net.Server + net.Folder + "Kam/ack_kam_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("karigar_approval", approval);
        params.put("reason", reason);
        params.put("user_id", SingletonClass.getinstance().userId);
        sendAction(url, params, "Kam/ack_kam_order");
    }

    /**
     * Unlike the karigar's answer, a cancellation also sends the client id from the saved login.
     */
    private void cancelOrder() {
        String url = net.Server + net.Folder + "Kam/cancel_kam_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("client_master_id", PrefManager.getLoginData(this, "client_id"));
        params.put("user_id", SingletonClass.getinstance().userId);
        sendAction(url, params, "Kam/cancel_kam_order");
    }

    /**
     * Posts an order action. On ack "1" the server's message is shown, the listing is flagged for
     * reload and the order is loaded again; otherwise the server's "error" text is shown.
     */
    private void sendAction(String url, HashMap<String, String> params, String apiName) {
        // apiName only labels the request in JfServer; accept, decline and cancel all share the
        // handling below.
        JfServer.request(this, url, params, "Custom order tracking", apiName, new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("ack").equals("1")) {
                        // Set as soon as the action succeeds, before the alert, so the order
                        // listing is flagged whichever way this screen is left.
                        SingletonClass.getinstance().reload_kam_order_list = true;
                        JfAlerts.with(CustomOrderTrackingActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, jObj.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Loading again after the alert closes brings back the new
                                        // status and the buttons that go with it.
                                        fetchOrder();
                                    }
                                }).show();
                    } else {
                        JfToast.makeText(CustomOrderTrackingActivity.this, jObj.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(CustomOrderTrackingActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(CustomOrderTrackingActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // KamCompleteOrder returns RESULT_OK once the completion is saved; the status is reloaded.
        if (requestCode == REQUEST_COMPLETE_ORDER && resultCode == RESULT_OK) {
            fetchOrder();
        }
    }

    /**
     * The order's photos in a row; a tap opens them in the zoom viewer at that photo.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        /**
         * Holds the order's own list of image names, passed in by reference rather than copied.
         */
        private final ArrayList<String> images;

        PhotoAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(CustomOwnDesginsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The default image serves as both placeholder and error image, so a photo that fails
            // to load still fills its slot.
            GlideApp.with(CustomOrderTrackingActivity.this)
                    .load(getImageUrl(images.get(position)))
                    .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                    .into(holder.item.ivImage);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final CustomOwnDesginsBinding item;

            ViewHolder(CustomOwnDesginsBinding item) {
                super(item.getRoot());
                this.item = item;
                // The shared item layout has a delete icon; it is hidden because the photos here
                // can only be viewed.
                item.ivImageDelete.setVisibility(View.GONE);
                item.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ZoomImage.class);
                        // The zoom viewer gets the whole list in "kam" mode and opens at the
                        // tapped photo's position.
                        intent.putExtra("img_names", images);
                        intent.putExtra("mode", "kam");
                        intent.putExtra("position_vp", getBindingAdapterPosition());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
