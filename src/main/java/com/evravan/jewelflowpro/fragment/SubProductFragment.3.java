/*
 * Lets a user pick a product's options (gross weight, karat, size, diamond group, color and
 * clarity, piece, tone, certificate, hallmark and custom catalogue values) from a bottom-sheet
 * list, and keeps the fragment's selection state in step. showBottomSheetDialog shows the choices
 * for one tag, and a tap goes to OnCatalogueValueChange. That method records the chosen value and
 * index, updates the matching label, and passes the full current selection to
 * Onchange_product_detail. When the "show_unique_inventory_designs" setting is "Yes" and
 * whichMaster is "inventory_master", updateCatalogueList rebuilds the gross, karat and size
 * choices from the nested "selection_multiple_inventory" JSON. getAvlCount then limits the
 * quantity field to the stock for that combination.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class SubProductFragment extends Fragment {


    /**
     * Quantity entry and the "Available Qty" label; both are only used by the inventory branch at
     * the end of OnCatalogueValueChange, which swaps the entry's input filter and may overwrite
     * its text.
     */
    public TextView subProduct_etQuantity, tv_avl_qty;
    /**
     * Behavior and dialog of the sheet that is open now; mBottomSheetDialog is set back to null
     * when the sheet is dismissed, so it is only non-null while a picker is showing.
     */
    public BottomSheetBehavior<View> mDialogBehavior;
    public BottomSheetDialog mBottomSheetDialog;
    /**
     * Product whose multi* option lists, default ids, values and JSONData are read and, for the
     * diamond and inventory cases, changed in place.
     */
    public Products product;
    /**
     * Compared case-insensitively with "inventory_master" to decide whether stock-driven option
     * lists and quantity limits apply.
     */
    public String whichMaster;
    /**
     * Each selection starts as the string "0", which updateCatalogueList and the gross-weight
     * branch treat as "nothing chosen yet" and replace with the product's default id.
     */
    public String selectedGross = "0";
    public String selectedSize = "0";
    public String selectedPiece = "0";
    public String selectedKarat = "0";
    public String selectedDiamond = "0";
    public String selectedDiamondColor = "0";
    public String selectedDiamondClarity = "0";
    public String selectedTone = "0";
    public String selectedCertification = "0";
    public String selectedHallmark = "0";
    /**
     * Quantity kept for the order; the inventory branch lowers it to the available count when the
     * typed value is larger.
     */
    public int subProduct_quantity = 1;
    /**
     * Cleared on every option change, so any cart-origin state ends once the user edits a value
     * here.
     */
    public boolean isfromcart = false;
    /**
     * Set to true when the matching option is chosen; nothing in this class resets them to false.
     */
    public boolean isGrossChange = false;
    public boolean isSizechange = false;
    public boolean iskaratchange = false;
    /**
     * Positions within the product's option lists of the last chosen entries, which
     * ItemOptionsAdapter can take as the highlighted row.
     */
    public int indexGrossPosi;
    public int indexSizePosi;
    public int indexPiecePosi;
    public int indexKaratPosi;
    public int indexDiamondPosi;
    public int indexDiamondColorPosi;
    public int indexDiamondClarityPosi;
    public int indexTonePosi;
    public int indexCertificationPosi;
    public int indexHallmarkPosi;
    /**
     * Gross weight, labour charges and net weight read from product.values just before a karat
     * change, so they hold the figures for the karat that was active before the new one.
     */
    public double changedGrossWt;
    public double changedLabourCharges;
    public double changedNetWt = 0;

    /**
     * Custom catalogue entries; the fallback branch of OnCatalogueValueChange writes the chosen
     * position and value into the entry at customCataloguePosition.
     */
    public ArrayList<Products.CustomCatalogue> customCatalogueList;

    /**
     * Toggle groups for gross weight, size and karat; each may be null, and updateCatalogueList
     * only refreshes the groups that exist.
     */
    public ToggleButtonGroup2 tbgGrossWt, tbgSize, tbgKarat;
    public TextView  tvSelectedGrossWt, tvSelectedKarat;
    public TextView tvSelectedDiamond, tvSelectedDiamondColor, tvSelectedDiamondClarity,
            tvSelectedPiece, tvSelectedSize, tvSelectedTone,
            tvSelectedCerti, tvSelectedHallmark;

    /**
     * Drop-down arrow icons, hidden once the option they belong to has only one choice.
     */
    public ImageView iv_gross, iv_size, iv_piece, iv_karat, iv_diamond, iv_dcolor, iv_clarity,
            iv_tone, iv_certification;

    /**
     * Builds a new sheet for each call; tag picks the title and later the branch in
     * OnCatalogueValueChange, and customCatalogueTextView may be null.
     */
    private void showBottomSheetDialog(final String tag, final ArrayList<String> multiList,
                                       int selectedPosition, final TextView customCatalogueTextView, final int customCataloguePosition) {
        View sheetView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tvTitle);
        // Known tags get a fixed title; any other tag, such as a custom catalogue name, is shown
        // as the title itself.
        if (tag.equalsIgnoreCase("grosswt")) {
            tvTitle.setText("Select Gross weight");
        } else if (tag.equalsIgnoreCase("diamond")) {
            tvTitle.setText("Select Diamond Group");
        } else if (tag.equalsIgnoreCase("diamond_color")) {
            tvTitle.setText("Select Diamond Color");
        } else if (tag.equalsIgnoreCase("diamond_clarity")) {
            tvTitle.setText("Select Diamond Clarity");
        } else if (tag.equalsIgnoreCase("piece")) {
            tvTitle.setText("Select Piece");
        } else if (tag.equalsIgnoreCase("karat")) {
            tvTitle.setText("Select Karat");
        } else if (tag.equalsIgnoreCase("selectedSize")) {
            tvTitle.setText("Select Size");
        } else if (tag.equalsIgnoreCase("Tone")) {
            tvTitle.setText("Select tone");
        } else if (tag.equalsIgnoreCase("certificate")) {
            tvTitle.setText("Select Certificate");
        } else if (tag.equalsIgnoreCase("hallmark")) {
            tvTitle.setText("Select Hallmark");
        } else {
            tvTitle.setText(tag);
        }
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        RecyclerView itemList = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        itemList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        itemList.setLayoutManager(layoutManager);

        // A tap applies the value and then dismisses; the change is applied before the dismiss
        // listener nulls mBottomSheetDialog, so the dismiss call still has a dialog.
        ItemOptionsAdapter sizeAdapter = new ItemOptionsAdapter(multiList, selectedPosition, new ItemOptionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String list, int position) {
                OnCatalogueValueChange(tag, position, customCataloguePosition, multiList, customCatalogueTextView);
                mBottomSheetDialog.dismiss();
            }
        });
        itemList.setAdapter(sizeAdapter);

        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // The dialog must have its content view before BottomSheetBehavior.from can be used,
        // because the sheet's parent only exists once setContentView has run.
        mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
        mBottomSheetDialog.setContentView(sheetView);
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // Not hideable, so a swipe down cannot hide the sheet; the close icon or a tap on an item
        // closes it.
        mDialogBehavior.setHideable(false);
        // In landscape a fixed peek height of 600 px is set so more of the list shows at first.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // The listener is added after show(); it only runs on dismiss, so it still fires for the
        // first close.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Applies one chosen value: position indexes into the product list for that tag, or into
     * multiList for "cc" and custom tags. Each branch then calls Onchange_product_detail with the
     * whole current selection, so every change re-sends all options and not just the changed one.
     */
    void OnCatalogueValueChange(String tag, int position, int customCataloguePosition, ArrayList<String> multiList, TextView customCatalogueTextView) {
        isfromcart = false;

        if (tag.equalsIgnoreCase("grosswt")) {
            indexGrossPosi = position;
            isGrossChange = true;
            selectedGross = product.multiGross.get(position);
            tvSelectedGrossWt.setText(selectedGross);
            // The empty branch leaves the arrow as it is; the arrow is only hidden when one choice
            // remains.
            if (product.multiGross.size() > 1) {
            } else {
                iv_gross.setVisibility(View.GONE);
            }
            // Before any size has been picked, the product's default size id is sent in place of
            // the "0" placeholder.
            if (selectedSize.equals("0")) {
                Onchange_product_detail(product, selectedGross, product.default_size_id, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
            } else {
                Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
            }
        } else if (tag.equalsIgnoreCase("diamond")) {
            indexDiamondPosi = position;
            selectedDiamond = product.multiDiamond.get(position);
            // Copies the chosen group to every material whose type is "Diamond"
            // (case-insensitive), so per-material values match the main choice.
            if (product.materialList != null && product.materialList.size() > 0) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")) {
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                    }
                }
            }
            tvSelectedDiamond.setText(selectedDiamond);
            if (product.multiDiamond.size() > 1) {
            } else {
                iv_diamond.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_color")) {
            indexDiamondColorPosi = position;
            selectedDiamondColor = product.multiDiamondColor.get(position);
            // In "individual_color_clarity" mode the diamond value is built from color and
            // clarity, e.g. color "EF" and clarity "VVS" give "EF VVS"; if clarity is still the
            // "0" placeholder the result is "EF 0".
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
            }
            //materialList
            if (product.materialList != null && product.materialList.size() > 0) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")) {
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondColor = selectedDiamondColor;
                        product.materialList.get(i).selectedDiamondColorPosi = indexDiamondColorPosi;
                    }
                }
            }
            tvSelectedDiamondColor.setText(selectedDiamondColor);
            if (product.multiDiamondColor.size() > 1) {
            } else {
                iv_dcolor.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_clarity")) {
            indexDiamondClarityPosi = position;
            selectedDiamondClarity = product.multiDiamondClarity.get(position);
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
            }
            //materialList
            if (product.materialList != null && product.materialList.size() > 0) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")) {
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                        product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                    }
                }
            }
            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
            if (product.multiDiamondClarity.size() > 1) {
            } else {
                iv_clarity.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("piece")) {
            indexPiecePosi = position;
            selectedPiece = product.multiPiece.get(position);
            tvSelectedPiece.setText(selectedPiece);
            if (product.multiPiece.size() > 1) {
            } else {
                iv_piece.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("karat")) {
            iskaratchange = true;
            // Index fields are strings holding positions into product.values; an empty index, or
            // an empty value at that index, leaves the previous changed* figure in place.
            if (!product.indexGrossWt.isEmpty()) {
                if (!product.values.get(Integer.parseInt(product.indexGrossWt)).isEmpty()) {
                    changedGrossWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexGrossWt))));
                }
            }
            if (!product.indexNetWt.isEmpty()) {
                if (!product.values.get(Integer.parseInt(product.indexNetWt)).isEmpty()) {
                    changedNetWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexNetWt))));
                }
            }

            if (!product.indexLabourCharges.isEmpty()) {
                if (!product.values.get(Integer.parseInt(product.indexLabourCharges)).isEmpty()) {
                    changedLabourCharges = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexLabourCharges))));
                }
            }
            indexKaratPosi = position;
            selectedKarat = product.multiKarat.get(position);
            tvSelectedKarat.setText(selectedKarat);
            if (product.multiKarat.size() > 1) {
            } else {
                iv_karat.setVisibility(View.GONE);
            }
            // Passes the newly chosen karat directly from the list; this is the same string just
            // stored in selectedKarat.
            Onchange_product_detail(product, selectedGross, selectedSize, product.multiKarat.get(position), product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("selectedSize")) {
            indexSizePosi = position;
            isSizechange = true;
            // A negative position keeps the previous selectedSize and label, but the change is
            // still sent on to Onchange_product_detail.
            if (position >= 0) {
                selectedSize = product.multiSize.get(position);
                tvSelectedSize.setText(selectedSize);
                if (product.multiSize.size() > 1) {
                } else {
                    iv_size.setVisibility(View.GONE);
                }
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("tone")) {
            indexTonePosi = position;
            selectedTone = product.multiTone.get(position);
            tvSelectedTone.setText(selectedTone);
            if (product.multiTone.size() > 1) {
            } else {
                iv_tone.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("certificate")) {
            indexCertificationPosi = position;
            selectedCertification = product.multiCertifications.get(position);
            tvSelectedCerti.setText(selectedCertification);
            if (product.multiCertifications.size() > 1) {
            } else {
                iv_certification.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("hallmark")) {
            indexHallmarkPosi = position;
            selectedHallmark = product.multiHallmarks.get(position);
            // Unlike the other options, the hallmark arrow is never hidden here, whatever the list
            // size.
            tvSelectedHallmark.setText(selectedHallmark);
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("cc")) {
            if (customCatalogueTextView != null) {
                customCatalogueTextView.setText("" + multiList.get(position));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else {
            // Any tag not matched above is treated as a custom catalogue option;
            // customCataloguePosition must be a valid index into customCatalogueList.
            customCatalogueList.get(customCataloguePosition).catalguePosiList = position;
            customCatalogueList.get(customCataloguePosition).selectedCustomCatalgueValue = multiList.get(position);
            if (customCatalogueTextView != null) {
                customCatalogueTextView.setText("" + multiList.get(position));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        }

        // Runs after the branch so the inventory lists are rebuilt from the value just chosen; it
        // may also replace selectedGross, selectedKarat or selectedSize, and those replaced values
        // feed the stock lookup below.
        updateCatalogueList();
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            // Example: stock 3 with a minimum order of 1 sets the filter to 1..3, shows "Available
            // Qty: 3", and a typed 5 becomes 3. With stock 0 only the label is hidden, and the
            // filter set earlier stays on the field.
            int avl = getAvlCount(selectedGross, selectedKarat, selectedSize);
            if (avl > 0) {
                ProductQtyInputFilter rangeFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity), avl, true);
                subProduct_etQuantity.setFilters(new InputFilter[]{rangeFilter});

                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + avl);
                // The field's text must parse as an integer here; its current filter is expected
                // to keep it numeric.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > avl) {
                    subProduct_quantity = avl;
                    subProduct_etQuantity.setText("" + subProduct_quantity);
                }
            } else {
                tv_avl_qty.setVisibility(View.GONE);
            }
        } else {
            tv_avl_qty.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the gross, karat and size choices in that order from the nested inventory JSON, so
     * each level only offers keys that exist under the level above it.
     */
    private void updateCatalogueList() {
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            try {
                if (null != product.JSONData && product.JSONData.has("selection_multiple_inventory")
                        && product.JSONData.getJSONObject("selection_multiple_inventory").length() > 0) {
                    // Empty, null or "0" selections are filled from the product defaults before
                    // they are used as JSON keys.
                    if (selectedGross == null || selectedGross.equalsIgnoreCase("") || selectedGross.equalsIgnoreCase("0")) {
                        selectedGross = product.default_gross_wt;

                    }
                    if (selectedKarat == null || selectedKarat.equalsIgnoreCase("") || selectedKarat.equalsIgnoreCase("0")) {
                        selectedKarat = product.default_karat_id;

                    }
                    if (selectedSize == null || selectedSize.equalsIgnoreCase("") || selectedSize.equalsIgnoreCase("0")) {
                        selectedSize = product.default_size_id;
                    }

                    JSONObject inventory_data = product.JSONData.getJSONObject("selection_multiple_inventory");
                    //load gross
                    ArrayList<String> inventoryGrossList = getKeyList(inventory_data);
                    // product.multiGross is replaced in place, so the product's lists always
                    // follow the inventory keys; this happens even if a later level fails.
                    product.multiGross.clear();
                    product.multiGross.addAll(inventoryGrossList);
                    if (tbgGrossWt != null) {
                        tbgGrossWt.updateItemList(inventoryGrossList);
                        // A selection no longer in the list falls back to the first key. This
                        // check runs only when the toggle group exists, so without it the old
                        // selection is used for the next lookup.
                        if (inventoryGrossList.contains(selectedGross)) {
                            tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                        } else {
                            selectedGross = inventoryGrossList.get(0);
                            tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                        }
                    }

                    //load karats
                    JSONObject grossData = inventory_data.getJSONObject(selectedGross);
                    ArrayList<String> mulKaratsList = getKeyList(grossData);
                    product.multiKarat.clear();
                    product.multiKarat.addAll(mulKaratsList);
                    if (tbgKarat != null) {
                        tbgKarat.updateItemList(mulKaratsList);
                        if (mulKaratsList.contains(selectedKarat)) {
                            tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                        } else {
                            selectedKarat = mulKaratsList.get(0);
                            tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                        }
                    }

                    //load size
                    JSONObject karatsData = grossData.getJSONObject(selectedKarat);
                    ArrayList<String> mulSizeList = getKeyList(karatsData);
                    product.multiSize.clear();
                    product.multiSize.addAll(mulSizeList);
                    if (tbgSize != null) {
                        tbgSize.updateItemList(mulSizeList);
                        if (mulSizeList.contains(selectedSize)) {
                            tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                        } else {
                            selectedSize = mulSizeList.get(0);
                            tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Collects the object's keys in the order keys() yields them, each passed through
     * getNumericString before it is stored; an empty object gives an empty list.
     */
    private ArrayList<String> getKeyList(JSONObject jsonObject) {
        ArrayList<String> inList = new ArrayList<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String maintKey = keys.next();
            inList.add(Common.init().getNumericString(maintKey));
        }
        return inList;
    }

    /**
     * Reads available_quantity from selection_multiple_inventory[gross][karat][size], e.g.
     * {"5.2":{"22":{"7":{"available_quantity":"3"}}}} with gross "5.2", karat "22" and size "7"
     * gives 3.
     */
    private int getAvlCount(String gross, String karat, String size) {
        int i = 0;
        // Outside inventory_master, or without the inventory object, the result is 0, which the
        // caller treats as "no stock limit shown".
        if (null != product.JSONData && product.JSONData.has("selection_multiple_inventory")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            try {
                JSONObject inventoryobj_list = product.JSONData.getJSONObject("selection_multiple_inventory");
                JSONObject gross_inventory_obj_list = inventoryobj_list.getJSONObject(gross);
                JSONObject karat_inventory_obj_list = gross_inventory_obj_list.getJSONObject(karat);
                JSONObject inv_obj = karat_inventory_obj_list.getJSONObject(size);
                i = Integer.parseInt(inv_obj.getString("available_quantity"));

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return i;
    }
}
