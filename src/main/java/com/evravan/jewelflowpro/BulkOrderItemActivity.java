/*
 * Adds, edits or shows one bulk order line: a category plus a weight range, pieces, total weight
 * and a remark. The intent's mode and item extras pick the mode, which sets the title and the
 * button and decides whether fields are prefilled and locked. The category tree is fetched into
 * catList and handed to CatSelectionActivity, and the chosen id path comes back through
 * onActivityResult. findCatById walks that path through the tree to show the category's available
 * range. After validated passes, saveItem posts the line; on an ack of "1" it closes the screen
 * and raises the shared reload_bulk_order_item_list flag.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.BulkOrderItem;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BulkOrderItemActivity extends AppCompatActivity {

    private TextView tvCategorySelect;
    private String selectedCatId;
    private String selectedCatName;
    private MaterialEditText et_weight_range_from,
            et_weight_range_to,
            et_pcs,
            et_total_weight,
            et_remark;
    private NetworkCommunication net;
    private JfToolbar jfToolbar;
    /**
     * Identifies the category picker result in onActivityResult. Results with any other request
     * code are ignored.
     */
    private final int CAT_SELECTION_REQUEST_CODE = 3423;
    /**
     * The line passed in for EDIT or VIEW. It stays null in ADD mode, and saveItem reads its id
     * when editing.
     */
    private BulkOrderItem item;
    private Button btn_submit;
    /**
     * Defaults to ADD when no mode extra is present. Comparisons are case-insensitive, and any
     * value other than EDIT or VIEW behaves as ADD.
     */
    private String MODE = "ADD";
    private TextView tvAvlLabel;
    private CardView cvBtnHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order_item);

        // The item extra is read only when a mode extra exists, so an item sent without a mode is
        // ignored and the screen opens in ADD mode.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            MODE = getIntent().getStringExtra("mode");
            item = getIntent().getParcelableExtra("item");
        }
        String toolBarTitle;
        if (MODE.equalsIgnoreCase("EDIT")) {
            toolBarTitle = "EDit Item";
        } else if (MODE.equalsIgnoreCase("VIEW")) {
            toolBarTitle = "View Item";
        } else {
            toolBarTitle = "Add Item";
        }

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null,
                toolBarTitle,
                SingletonClass.getinstance().getNavFgColor(),
                SingletonClass.getinstance().getNavBgColor());

        net = new NetworkCommunication(this);

        // fetch all category
        fetchAllCategory();
        tvCategorySelect = findViewById(R.id.tvCategorySelect);
        tvCategorySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the picker the whole fetched tree and the current id path. If the category
                // fetch has not finished, catList may still be empty.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", catList);
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
                Intent intent = new Intent(BulkOrderItemActivity.this, CatSelectionActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, CAT_SELECTION_REQUEST_CODE);
            }
        });
        tvAvlLabel = findViewById(R.id.tvAvlLabel);
        et_weight_range_from = findViewById(R.id.et_weight_range_from);
        et_weight_range_from.setPrimaryColor(SingletonClass.getinstance().getBtnPrimaryColor());
        et_weight_range_to = findViewById(R.id.et_weight_range_to);
        et_weight_range_to.setPrimaryColor(SingletonClass.getinstance().getBtnPrimaryColor());
        et_pcs = findViewById(R.id.et_pcs);
        et_pcs.setPrimaryColor(SingletonClass.getinstance().getBtnPrimaryColor());
        et_total_weight = findViewById(R.id.et_total_weight);
        et_total_weight.setPrimaryColor(SingletonClass.getinstance().getBtnPrimaryColor());
        et_remark = findViewById(R.id.et_remark);
        et_remark.setPrimaryColor(SingletonClass.getinstance().getBtnPrimaryColor());
        cvBtnHolder = findViewById(R.id.cvBtnHolder);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_submit.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(),
                PorterDuff.Mode.SRC_IN);

        // VIEW hides the button here and hides its holder card when the fields are filled below.
        // EDIT only changes the button label.
        if (MODE.equalsIgnoreCase("EDIT")) {
            btn_submit.setText("Edit Item");
        } else if (MODE.equalsIgnoreCase("VIEW")) {
            btn_submit.setVisibility(View.GONE);
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validated()) {
                    saveItem();
                }
            }
        });
        // Both branches copy the same fields from item. VIEW also disables every input and hides
        // the button holder, so nothing can be changed or sent. Without an item neither branch
        // runs and the form stays blank.
        if (MODE.equalsIgnoreCase("EDIT") && item != null) {
            selectedCatTreeIds = item.getCat_hierarchy();
            selectedCatId = item.getCat_id();
            selectedCatName = item.getCat_name();
            tvCategorySelect.setText(selectedCatName);
            et_weight_range_from.setText(item.getWt_range_from());
            et_weight_range_to.setText(item.getWt_range_to());
            et_pcs.setText(item.getPieces());
            et_total_weight.setText(item.getTotal_wt());
            et_remark.setText(item.getItem_remark());
        } else if (MODE.equalsIgnoreCase("VIEW") && item != null) {
            selectedCatTreeIds = item.getCat_hierarchy();
            selectedCatId = item.getCat_id();
            selectedCatName = item.getCat_name();
            tvCategorySelect.setText(selectedCatName);
            tvCategorySelect.setEnabled(false);
            et_weight_range_from.setText(item.getWt_range_from());
            et_weight_range_from.setEnabled(false);
            et_weight_range_to.setText(item.getWt_range_to());
            et_weight_range_to.setEnabled(false);
            et_pcs.setText(item.getPieces());
            et_pcs.setEnabled(false);
            et_total_weight.setText(item.getTotal_wt());
            et_total_weight.setEnabled(false);
            et_remark.setText(item.getItem_remark());
            et_remark.setEnabled(false);
            cvBtnHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Checks fields in order and stops at the first failure: category (both its id and its id path
     * non-empty), then weight-from, weight-to and total weight. A failing field gets focus and an
     * error built from its hint. Pieces and remark are optional, and only emptiness is tested, not
     * number format or the from/to order.
     */
    private boolean validated() {
        if (selectedCatTreeIds == null ||
                selectedCatId == null ||
                selectedCatId.equalsIgnoreCase("") ||
                selectedCatTreeIds.equalsIgnoreCase("")) {
            JfToast.makeText(BulkOrderItemActivity.this,
                    "Please select Category",
                    Toast.LENGTH_SHORT);
            return false;
        }
        if (et_weight_range_from.getText().toString().isEmpty()) {
            et_weight_range_from.requestFocus();
            et_weight_range_from.setError("Please enter " + et_weight_range_from.getHint());
            return false;
        }
        if (et_weight_range_to.getText().toString().isEmpty()) {
            et_weight_range_to.requestFocus();
            et_weight_range_to.setError("Please enter " + et_weight_range_to.getHint());
            return false;
        }
        if (et_total_weight.getText().toString().isEmpty()) {
            et_total_weight.requestFocus();
            et_total_weight.setError("Please enter " + et_total_weight.getHint());
            return false;
        }
        return true;
    }

    /**
     * Sends every field as text, so an empty pieces or remark field goes as an empty string. EDIT
     * adds mode edit plus the item's id, and any other mode sends mode add. cat_hierarchy carries
     * the comma-separated id path from the picker.
     */
    private void saveItem() {
        String url = net.Server + net.Folder + "Bulk_order/save_temp_bulk_item";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("cat_id", selectedCatId);
        params.put("pieces", et_pcs.getText().toString());
        params.put("wt_range_from", et_weight_range_from.getText().toString());
        params.put("wt_range_to", et_weight_range_to.getText().toString());
        params.put("total_wt", et_total_weight.getText().toString());
        if (MODE.equalsIgnoreCase("EDIT")) {
            params.put("mode", "edit");
            params.put("item_id", item.getId());
        } else {
            params.put("mode", "add");
        }
        params.put("item_remark", et_remark.getText().toString());
        params.put("cat_hierarchy", selectedCatTreeIds);

        JfServer.request(BulkOrderItemActivity.this,
                url,
                params,
                "BulkOrderItemActivity",
                "Bulk_order/save_temp_bulk_item",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onSuccess(String strResponse) {
                        try {
                            JSONObject job = new JSONObject(strResponse);
                            // An "error" message takes precedence over "msg", and the toast does
                            // not decide success. Only an ack of "1" closes the screen; a missing
                            // ack key throws, is logged, and leaves the screen open.
                            if (job.has("error")) {
                                String msg = job.getString("error");
                                JfToast.makeText(BulkOrderItemActivity.this,
                                        msg,
                                        Toast.LENGTH_LONG);
                            } else if (job.has("msg")) {
                                String msg = job.getString("msg");
                                JfToast.makeText(BulkOrderItemActivity.this,
                                        msg,
                                        Toast.LENGTH_LONG);
                            }

                            // if success then finish activity
                            String ack = job.getString("ack");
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
                        JfToast.makeText(BulkOrderItemActivity.this,
                                "something went wrong",
                                Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Loads the category tree for the user, turning each top-level JSON object and all its
     * descendants into catList. Outside ADD mode, with an item, it then shows the available range
     * of the category at selectedCatTreeIds, or a bare label when the path is not found. Malformed
     * JSON and request errors both end in the same generic toast.
     */
    private void fetchAllCategory() {
        String url = net.Server + net.Folder + "Bulk_order/fetch_categories";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(BulkOrderItemActivity.this,
                url,
                params,
                "BulkOrderItemActivity",
                "Bulk_order/fetch_categories",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // Emptied before each request, so a repeat fetch rebuilds the tree instead
                        // of appending a second copy.
                        catList.clear();
                    }

                    @Override
                    public void onSuccess(String strResponse) {
                        try {
                            JSONArray data = new JSONArray(strResponse);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject job = data.getJSONObject(i);
                                createSubCategory(job, catList);
                            }
                            if (!MODE.equalsIgnoreCase("ADD")) {
                                if (item != null) {
                                    Category cat = findCatById(selectedCatTreeIds,
                                            0,
                                            catList);
                                    if (cat == null) {
                                        tvAvlLabel.setText("Available Range: ");
                                    } else {
                                        tvAvlLabel.setText("Available Range: " + cat.available_range);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            JfToast.makeText(BulkOrderItemActivity.this,
                                    "something went wrong",
                                    Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError voleyError) {
                        JfToast.makeText(BulkOrderItemActivity.this,
                                "something went wrong",
                                Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Root level of the category tree. Each Category holds its own subcategories list, built by
     * createSubCategory.
     */
    private ArrayList<Category> catList = new ArrayList<>();
    /**
     * Comma-separated ids from a root category down to the chosen one, for example "12,34" for
     * category 34 under root 12. Empty means nothing is chosen, which makes findCatById return
     * null and validated fail.
     */
    private String selectedCatTreeIds = "";

    /**
     * Builds one Category from job, then recurses depth-first into its subcategory array, so a
     * node's children are complete before the node is added to categoryList. All five keys must be
     * present at every level. A missing key throws JSONException to the caller and abandons the
     * rest of the tree.
     */
    private void createSubCategory(JSONObject job, ArrayList<Category> categoryList) throws JSONException {
        Category category = new Category();
        category.id = job.getString("id");
        category.cat_name = job.getString("cat_name");
        category.cat_parent_id = job.getString("cat_parent_id");
        category.available_range = job.getString("available_range");
        JSONArray subCatArray = job.getJSONArray("subcategory");
        category.subcategories = new ArrayList<>();
        for (int index = 0; index < subCatArray.length(); index++) {
            JSONObject subCatObj = subCatArray.getJSONObject(index);
            createSubCategory(subCatObj, category.subcategories);
        }
        categoryList.add(category);
    }

    // match the category with selectedCatTreeIds
    private Category findCatById(String selectedCatTreeIds,
                                 int startIndex, ArrayList<Category> catList) {
        // Matches selectedIds[startIndex] against this level only, then recurses one level down.
        // With "12,34,56", index 0 finds 12 among the roots, index 1 finds 34 among the children
        // of 12, and index 2 finds 56 and returns it. It returns at a node with no children even
        // if ids remain, so a path deeper than the tree yields the deepest match. An id missing at
        // any level yields null.
        if (selectedCatTreeIds.isEmpty()) return null;
        String[] selectedIds = selectedCatTreeIds.split(",");
        if (selectedIds.length > startIndex) {
            for (int i = 0; i < catList.size(); i++) {
                if (catList.get(i).id.equals(selectedIds[startIndex])) {
                    if (catList.get(i).subcategories == null || catList.get(i).subcategories.size() <= 0
                            || selectedIds.length <= startIndex + 1) {
                        return catList.get(i);
                    } else {
                        return findCatById(selectedCatTreeIds,
                                startIndex + 1,
                                catList.get(i).subcategories);
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries selectedCatId is applied. A cancelled picker leaves the
        // previous category and range as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAT_SELECTION_REQUEST_CODE) {
                if (data != null && data.getExtras() != null) {
                    if (data.hasExtra("selectedCatId")) {
                        // The path, id and name are replaced together, so validated and saveItem
                        // always see one consistent choice.
                        selectedCatTreeIds = data.getStringExtra("selectedCatTreeIds");
                        selectedCatId = data.getStringExtra("selectedCatId");
                        selectedCatName = data.getStringExtra("selectedCatName");
                        tvCategorySelect.setText(selectedCatName);
                        // change available after selection
                        Category cat = findCatById(selectedCatTreeIds,
                                0,
                                catList);
                        // The range is read from the locally fetched tree, so only the bare label
                        // shows when the returned path is not found in catList.
                        if (cat == null) {
                            tvAvlLabel.setText("Available Range: ");
                        } else {
                            tvAvlLabel.setText("Available Range: " + cat.available_range);
                        }
                    }
                }
            }
        }
    }
}
