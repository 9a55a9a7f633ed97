/*
 * Renders a product's material totals as a table inside matDetails, or hides the section when
 * there is nothing to show. showMaterialTotal reads the product's totalList for the rows, its
 * mtvSetting flags for which columns appear, and its groupedMaterialList for the amounts and other
 * charges behind each row. Global switches and decimal settings come from SingletonClass. The view
 * fields and the activity field must be set before the method runs, because every view is created
 * from activity or getLifecycleActivity() and attached under matDetails. mode changes how row
 * amounts are recomputed when it equals "UpdateCart".
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;

/**
 * Fragment that holds the material section's views and builds its table in code rather than from a
 * layout.
 */
public class SubProductFragment extends Fragment {
    /**
     * Context used for most of the views built below; nothing in this class assigns it, so it has
     * to be non-null before showMaterialTotal runs.
     */
    private Activity activity;
    /**
     * Compared case-insensitively against "UpdateCart" only. Null or any other value takes the
     * non-cart amount paths, and the null check keeps a null mode from throwing.
     */
    public String mode;

    /**
     * Hidden with INVISIBLE once a table is built, so it still takes up its space and the
     * surrounding layout does not shift.
     */
    public ImageView iv_material_info;
    /**
     * Made visible every time showMaterialTotal gets past the show_material check, even when
     * totalList turns out to be empty.
     */
    public Button view_details_btn;
    /**
     * llMaterial is the outer section, shown or set to GONE depending on whether there are totals.
     * matDetails is the container that is emptied and then receives the single TableLayout.
     */
    public LinearLayout llMaterial, matDetails;

    /**
     * Builds the material totals table shown for a product, with its header row,
     * one data row per total and the separators between them.
     */
private void showMaterialTotal(Products selectedProduct, String productAmount) {
        // Clears the previous table first, so a rebuild never stacks a second table and the early
        // return below still leaves no stale rows. llMaterial's visibility is not changed on that
        // return.
        matDetails.removeAllViews();
        // A show_material value of "0", in any case, turns the whole section off. Any other value,
        // including "1" or "yes", goes on to build the table.
        if(SingletonClass.getinstance().show_material.equalsIgnoreCase("0")){
            return;
        }

        // Any exception in the build lands in the catch at the end. Because matTbl is attached to
        // matDetails only after the row loop finishes, a failure part way leaves matDetails empty,
        // even though llMaterial may already be VISIBLE.
        try{
            // Visibility is set before the list check, so the button shows even when the else
            // branch hides llMaterial.
            view_details_btn.setVisibility(View.VISIBLE);
            iv_material_info.setVisibility(View.INVISIBLE);

            // A null or empty totalList falls through to the else branch, which sets llMaterial to
            // GONE; no table is built in that case.
            if(selectedProduct.totalList!=null && selectedProduct.totalList.size() > 0){
                // Made visible before any rows exist. A later exception still leaves the section
                // shown with an empty body.
                llMaterial.setVisibility(View.VISIBLE);
                // The 10px padding on every side insets all rows and hairlines from the table's
                // edges.
                TableLayout matTbl = new TableLayout(getLifecycleActivity());
                matTbl.setPadding(10,10,10,10);
                matTbl.setId(findId());

                TableRow header = new TableRow(activity);
                // These params give the header a full width and a 10px bottom margin. The same
                // object is passed to setLayoutParams on every loop pass below, and only ever on
                // header.
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                header.setLayoutParams(params);

                // setBackgroundColor at the next-but-one line replaces this drawable, so the
                // header ends up with a transparent background.
                header.setBackgroundResource(R.drawable.row_border);
                header.setPadding(0,10,0,10);
                header.setBackgroundColor(Color.TRANSPARENT);

                // The TYPE column is always present. The other columns follow mtvSetting flags,
                // and each header cell uses the same flag as the matching data cell, so the
                // columns stay in line.
                TextView tvTypeLabel = new TextView(activity);
                tvTypeLabel.setText("TYPE");
                tvTypeLabel.setGravity(Gravity.START);
                tvTypeLabel.setPadding(5,5,5,5);
                // TextViewCompat.setTextAppearance further down is applied after the size and
                // color set here. Any attribute that R.style.subtitle defines overrides what
                // bold_label and the explicit setters gave this label.
                tvTypeLabel.setTextAppearance(
                        getLifecycleActivity(),
                        R.style.bold_label);
                // Width 0 with weight 1 splits the row equally among the cells present. With TYPE,
                // CTS, WT and TOTAL enabled, each gets a quarter of the width.
                tvTypeLabel.setLayoutParams(new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.WRAP_CONTENT,1));
                tvTypeLabel.setTextSize(14);
                tvTypeLabel.setId(findId());
                tvTypeLabel.setTextColor(
                        JfColors.get("fullscreen_label_color"));
                TextViewCompat.setTextAppearance(tvTypeLabel, R.style.subtitle);
                header.addView(tvTypeLabel);

                // Each flag enables its column only when it equals "1" in any case. The same flag
                // is checked again per data row, so header and rows always have the same cell
                // count.
                if(selectedProduct.mtvSetting.cts.equalsIgnoreCase("1")){
                    TextView txtCts = new TextView(activity);
                    txtCts.setText("CTS");
                    txtCts.setGravity(Gravity.END);
                    txtCts.setId(findId());
                    txtCts.setPadding(5,5,5,5);
                    txtCts.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtCts.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtCts.setTextSize(14);
                    txtCts.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtCts, R.style.subtitle);
                    header.addView(txtCts);
                }
                // The WT header goes after CTS. The data cells are added in the same order: type,
                // cts, weight, pieces, other charges, total.
                if(selectedProduct.mtvSetting.weight.equalsIgnoreCase("1")){
                    TextView txtWt = new TextView(activity);
                    txtWt.setText("WT");
                    txtWt.setGravity(Gravity.END);
                    txtWt.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtWt.setId(findId());
                    txtWt.setPadding(5,5,5,5);
                    txtWt.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtWt.setTextSize(14);
                    txtWt.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtWt, R.style.subtitle);
                    header.addView(txtWt);
                }
                // The PCS header is controlled by the pieces flag, which also gates the per-row
                // pieces cell further down.
                if(selectedProduct.mtvSetting.pieces.equalsIgnoreCase("1")){
                    TextView txtPcs = new TextView(activity);
                    txtPcs.setText("PCS");
                    txtPcs.setGravity(Gravity.END);
                    txtPcs.setId(findId());
                    txtPcs.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtPcs.setPadding(5,5,5,5);
                    txtPcs.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtPcs.setTextSize(14);
                    txtPcs.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtPcs, R.style.subtitle);
                    header.addView(txtPcs);
                }
                // The OC header pairs with the other-charges cell. That cell's value always comes
                // from the matched material group, not from the total row.
                if(selectedProduct.mtvSetting.other_charges.equalsIgnoreCase("1")){
                    TextView txtOc = new TextView(activity);
                    txtOc.setText("OC");
                    txtOc.setGravity(Gravity.END);
                    txtOc.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtOc.setId(findId());
                    txtOc.setPadding(5,5,5,5);
                    txtOc.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtOc.setTextSize(14);
                    txtOc.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtOc, R.style.subtitle);
                    header.addView(txtOc);
                }
                // The TOTAL header is added only when this flag is on. Each row still computes its
                // total TextView and adds it only under the same flag, so amount parsing runs, and
                // can throw, even while the column is hidden.
                if(selectedProduct.mtvSetting.total.equalsIgnoreCase("1")){
                    TextView txtTotal = new TextView(activity);
                    txtTotal.setText("TOTAL");
                    txtTotal.setGravity(Gravity.END);
                    txtTotal.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtTotal.setId(findId());
                    txtTotal.setPadding(5,5,5,5);
                    txtTotal.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtTotal.setTextSize(14);
                    txtTotal.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtTotal,
                            R.style.subtitle);
                    header.addView(txtTotal);
                }
                // matTbl was created a few lines earlier and has no children yet, so the header
                // added next is its first child.
                matTbl.removeAllViews();

                matTbl.addView(header);
                // A 2px full-width hairline goes under the header. It is added as the table's
                // second child, before any data row.
                View view1 = new View(getLifecycleActivity());

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 2);
                view1.setId(findId());

                view1.setLayoutParams(params1);
                view1.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                matTbl.addView(view1);

                // One TableRow is built per entry of totalList, in list order, and each one except
                // the last is followed by a hairline.
                for (int i = 0;
                     i < selectedProduct.totalList.size();
                     i++){
                    TableRow row = new TableRow(activity);
                    header.setLayoutParams(params);
                    row.setPadding(0,10,0,10);
                    row.setId(findId());
                    row.setBackgroundColor(Color.TRANSPARENT);

                    TextView type = new TextView(activity);
                    // An empty material_name is shown as a blank cell. A null name would throw
                    // here and end the whole build through the catch.
                    if(selectedProduct.totalList.get(i).material_name.isEmpty()){
                        type.setText("");
                    }else {
                        type.setText(selectedProduct.totalList.get(i).material_name);
                    }
                    type.setGravity(Gravity.START);
                    type.setId(findId());
                    type.setPadding(5,5,5,5);
                    type.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    type.setTextColor(
                            JfColors.get("fullscreen_value_color"));
                    row.addView(type);

                    // The CTS cell shows "-" when the total's cts is empty. It also shows "-" when
                    // show_cts_for_other_material is not "yes" and the material is not Diamond.
                    if(selectedProduct.mtvSetting.cts.equalsIgnoreCase("1")){
                        TextView cts = new TextView(activity);
                        cts.setId(findId());
                        // An empty cts gets "-", while an empty weight or pieces value below shows
                        // as blank.
                        if(selectedProduct.totalList.get(i).cts.isEmpty()){
                            cts.setText("-");
                        }else {
                            // Example: with show_cts_for_other_material set to "no", a Gold row
                            // shows "-" and a Diamond row shows its formatted cts. With the
                            // setting at "yes", every non-empty cts is formatted.
                            if(!SingletonClass.getinstance().settings.get(
                                    "show_cts_for_other_material").equalsIgnoreCase("yes") &&
                                    !selectedProduct.totalList.get(i)
                                            .material_name.equalsIgnoreCase("Diamond")){
                                cts.setText("-");
                            }else {
                                // The number of decimals comes from the diamond_cts_decimal_count
                                // setting and applies to every material that reaches this branch,
                                // not only diamonds.
                                cts.setText(
                                        NumberFormatter.decimalFormat(
                                                selectedProduct.totalList.get(i).cts,
                                                SingletonClass.getinstance()
                                                        .settings
                                                        .get(
                                                                "diamond_cts_decimal_count")));
                            }
                        }
                        cts.setGravity(Gravity.END);
                        // maxLines 1 keeps a long number from wrapping and making the row taller
                        // than its neighbours.
                        cts.setMaxLines(1);
                        cts.setPadding(5,5,5,5);
                        cts.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        cts.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(cts);
                    }
                    // The weight is shown as the raw string from the total, with no decimal
                    // formatting, unlike cts.
                    if(selectedProduct.mtvSetting.weight.equalsIgnoreCase("1")){
                        TextView wt = new TextView(activity);
                        wt.setId(findId());
                        if(selectedProduct.totalList.get(i).weight.isEmpty()){
                            wt.setText("");
                        }else {
                            wt.setText(selectedProduct.totalList.get(i).weight);
                        }
                        wt.setGravity(Gravity.END);
                        wt.setMaxLines(1);
                        wt.setPadding(5,5,5,5);
                        wt.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        wt.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(wt);
                    }
                    // The pieces value is shown verbatim from the total; an empty string leaves
                    // the cell blank.
                    if(selectedProduct.mtvSetting.pieces.equalsIgnoreCase("1")){
                        TextView pieces = new TextView(activity);
                        pieces.setId(findId());
                        if(selectedProduct.totalList.get(i).pieces.isEmpty()){
                            pieces.setText("");
                        }else {
                            pieces.setText(selectedProduct.totalList.get(i).pieces);
                        }
                        pieces.setGravity(Gravity.END);
                        pieces.setMaxLines(1);
                        pieces.setPadding(5,5,5,5);
                        pieces.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        pieces.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(pieces);
                    }
                    // Material group matching this total's type; falls back to the row index
                    int listPosition = i;
                    // The first group whose first element's mat_type_id equals this total's
                    // material_type_id (case-insensitive) wins. With no match, listPosition stays
                    // i, so the group at that row index is used and must exist. An empty group
                    // makes get(0) throw rather than return null.
                    for(int j = 0; j<selectedProduct.groupedMaterialList.size(); j++) {
                        if(selectedProduct.groupedMaterialList.get(j).get(0)!=null){
                            if(selectedProduct.totalList.get(i).material_type_id.equalsIgnoreCase(selectedProduct.groupedMaterialList.get(j).get(0).mat_type_id)){
                                listPosition = j;
                                break;
                            }
                        }
                    }
                    // The other charges are summed over every material in the matched group and
                    // rounded to a whole number. Example: 120.4 and 80.3 give 200.7, shown as 201.
                    if(selectedProduct.mtvSetting.other_charges.equalsIgnoreCase("1")){
                        TextView otherCharges = new TextView(activity);
                        otherCharges.setId(findId());
                        // Both branches compute the same group sum, so the total's own
                        // other_charges field does not change what is shown.
                        if(selectedProduct.totalList.get(i).other_charges.isEmpty()){
                            double ocTemp = 0;
                            for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                // getNumericString runs before parseDouble on each value. A result
                                // that parseDouble cannot read ends the whole build through the
                                // catch.
                                ocTemp = ocTemp + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).other_charges));
                            }
                            otherCharges.setText(NumberFormatter.convertAndFormatMoney(Math.round(ocTemp)));
                        }else {
                            double ocTemp = 0;
                            for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                ocTemp = ocTemp + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).other_charges));
                            }
                            otherCharges.setText(NumberFormatter.convertAndFormatMoney(Math.round(ocTemp)));
                        }
                        otherCharges.setGravity(Gravity.END);
                        otherCharges.setMaxLines(1);
                        otherCharges.setPadding(5,5,5,5);
                        otherCharges.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        otherCharges.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(otherCharges);
                    }
                    // The total cell is always built and filled. It is added to the row only when
                    // the total flag is "1".
                    TextView total = new TextView(activity);
                    total.setId(findId());
                    // With no productAmount passed in, the total is rebuilt from the matched
                    // group. Otherwise diamond rows are recomputed and other rows use their own
                    // total field.
                    if(productAmount.isEmpty()){
                        double amount = 0;
                        double roundedAmount = 0;
                        // roundedAmount is re-rounded after each material, so its final value is
                        // the rounded sum of the whole group. An empty group leaves it at 0.
                        for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {

                            // In UpdateCart mode the rate lookup applies to every material type.
                            // Outside it, the lookup applies only to rows whose material_name is
                            // "diamond".
                            if(mode!= null && mode.equalsIgnoreCase("UpdateCart")){
                                // A material with rate entries is priced from the entry whose name
                                // matches its selectedDiamond. A material without rate entries
                                // adds its stored amount instead.
                                if(selectedProduct.groupedMaterialList.get(listPosition).
                                        get(j).multiDiamondRates!=null &&
                                        selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size()>0) {
                                    // Every rate entry whose name matches, ignoring case, adds to
                                    // the amount, so duplicate names are counted more than once. A
                                    // null or unmatched selectedDiamond adds nothing for that
                                    // material.
                                    for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                            multiDiamondRates.size(); k++) {
                                        if(selectedProduct.groupedMaterialList.
                                                get(listPosition).
                                                get(j).selectedDiamond
                                                !=null &&
                                                selectedProduct.groupedMaterialList.
                                                        get(listPosition).get(j).
                                                        selectedDiamond.
                                                        equalsIgnoreCase(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition)
                                                                .get(j).multiDiamondRates.get(k).
                                                                name)) {
                                            // Example: cts "0.50" with rate 40000 and
                                            // other_charges 500 adds 0.50 × 40000 + 500 = 20500.
                                            // cts is parsed directly, without getNumericString.
                                            double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.get(k).rate));
                                            amount = amount + (
                                                    (Double.parseDouble(selectedProduct.
                                                            groupedMaterialList.
                                                            get(listPosition).get(j).cts)* rate)
                                                            + Double.parseDouble(Common.init().
                                                            getNumericString(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition).
                                                                    get(j).other_charges)));
                                        }
                                    }
                                }else {
                                    // Unlike the non-cart path, this amount has no empty check, so
                                    // what an empty string gives depends on getNumericString.
                                    amount = amount + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount));
                                }
                                roundedAmount = Math.round(amount);

                            } else {
                                // Outside cart mode, only a diamond row uses the rate lookup.
                                // Every other material adds its stored amount, with an empty
                                // amount counted as 0.
                                if(selectedProduct.totalList.get(i).material_name.equalsIgnoreCase(
                                        "diamond")){
                                    if(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).multiDiamondRates!=null &&
                                            selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.size()>0) {
                                        // This is the same selected-diamond pricing as the cart
                                        // branch, cts × rate + other_charges per matching entry,
                                        // but here it applies only to diamond rows.
                                        for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size(); k++) {
                                            if(selectedProduct.groupedMaterialList.
                                                    get(listPosition).
                                                    get(j).selectedDiamond
                                                    !=null &&
                                                    selectedProduct.groupedMaterialList.
                                                            get(listPosition).get(j).
                                                            selectedDiamond.
                                                            equalsIgnoreCase(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition)
                                                                    .get(j).multiDiamondRates.get(k).
                                                                    name)) {
                                                double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                        multiDiamondRates.get(k).rate));
                                                amount = amount + (
                                                        (Double.parseDouble(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition).get(j).cts)
                                                                *
                                                                rate)
                                                                + Double.parseDouble(Common.init().
                                                                getNumericString(selectedProduct.
                                                                        groupedMaterialList.
                                                                        get(listPosition).
                                                                        get(j).other_charges)));
                                            }
                                        }
                                    }else {
                                        // An empty amount contributes 0 instead of being parsed.
                                        // Example: amounts "1500.6", "" and "200" sum to 1700.6
                                        // and round to 1701.
                                        amount = amount + ((selectedProduct.groupedMaterialList.get(listPosition).
                                                get(j).
                                                amount.isEmpty())? 0: Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                                get(j).
                                                amount)));
                                    }
                                }else{
                                    amount = amount + ((selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount.isEmpty())? 0: Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount)));
                                }
                                roundedAmount = Math.round(amount);
                            }
                        }
                        // The result is formatted as money after rounding to a whole number.
                        total.setText(NumberFormatter.convertAndFormatMoney(roundedAmount));

                    }else {
                        // When a productAmount is supplied, a diamond row still prices its group
                        // from rates. The parsed productAmount shows only if the matched group is
                        // empty.
                        if(selectedProduct.totalList.get(i).material_name.equalsIgnoreCase("diamond")){
                            // productAmount goes through getNumericString before parsing, so
                            // formatted input is reduced to a numeric string first.
                            double totalProductAmount = Double.parseDouble(Common.init().getNumericString(productAmount));
                            totalProductAmount = Math.round(totalProductAmount);
                            double amount = 0;
                            // totalProductAmount is overwritten with the rounded running sum on
                            // each material. Example: a passed-in 5000 and a one-material group
                            // priced at 20500 display 20500.
                            for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                // The cart path prices materials without rate entries by their
                                // stored amount. The non-cart path below has no such fallback.
                                if(mode!= null && mode.equalsIgnoreCase("UpdateCart")){
                                    if(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                            multiDiamondRates!=null &&
                                            selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.size()>0) {
                                        for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size(); k++) {
                                            if(selectedProduct.groupedMaterialList.
                                                    get(listPosition).
                                                    get(j).selectedDiamond
                                                    !=null &&
                                                    selectedProduct.groupedMaterialList.
                                                            get(listPosition).get(j).
                                                            selectedDiamond.
                                                            equalsIgnoreCase(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition)
                                                                    .get(j).multiDiamondRates.get(k).
                                                                    name)) {
                                                double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                        multiDiamondRates.get(k).rate));
                                                amount = amount + (
                                                        (Double.parseDouble(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition).get(j).cts)* rate)
                                                                + Double.parseDouble(Common.init().
                                                                getNumericString(selectedProduct.
                                                                        groupedMaterialList.
                                                                        get(listPosition).
                                                                        get(j).other_charges)));
                                            }
                                        }
                                    }else {
                                        amount = amount + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                                get(j).
                                                amount));
                                    }
                                    totalProductAmount = Math.round(amount);
                                } else {
                                    // Outside cart mode, a material with no rate entries adds
                                    // nothing here. A group made only of such materials shows 0
                                    // rather than productAmount.
                                    if(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).multiDiamondRates!=null &&
                                            selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.size()>0) {
                                        for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size(); k++) {
                                            if(selectedProduct.groupedMaterialList.
                                                    get(listPosition).
                                                    get(j).selectedDiamond
                                                    !=null &&
                                                    selectedProduct.groupedMaterialList.
                                                            get(listPosition).get(j).
                                                            selectedDiamond.
                                                            equalsIgnoreCase(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition)
                                                                    .get(j).multiDiamondRates.get(k).
                                                                    name)) {
                                                // The rate is cleaned with getNumericString, while
                                                // cts is parsed as it stands. A non-numeric cts
                                                // throws into the catch.
                                                double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                        multiDiamondRates.get(k).rate));
                                                amount = amount + (
                                                        (Double.parseDouble(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition).get(j).cts)* rate)
                                                                + Double.parseDouble(Common.init().
                                                                getNumericString(selectedProduct.
                                                                        groupedMaterialList.
                                                                        get(listPosition).
                                                                        get(j).other_charges)));
                                            }
                                        }
                                    }
                                    totalProductAmount = Math.round(amount);
                                }
                            }
                            total.setText(NumberFormatter.convertAndFormatMoney(totalProductAmount));

                        }else{
                            // For a non-diamond row, an empty total falls back to summing the
                            // group's amounts. A non-empty total is shown rounded and the group is
                            // ignored.
                            if(selectedProduct.totalList.get(i).total.isEmpty()){
                                double amount = 0;
                                for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                    // This sum has no empty-amount guard, unlike the non-cart
                                    // diamond path above.
                                    amount = amount + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount));
                                }
                                total.setText(NumberFormatter.convertAndFormatMoney(Math.round(amount)));
                            }else {
                                // Example: a total of "12345.5" is rounded to 12346 before
                                // formatting.
                                double amount = Double.parseDouble(Common.init().getNumericString(selectedProduct.totalList.get(i).total));
                                total.setText(NumberFormatter.convertAndFormatMoney(Math.round(amount)));
                            }
                        }
                    }

                    total.setGravity(Gravity.END);
                    total.setMaxLines(1);
                    // A marquee scrolls only while the view is selected and single-line, which is
                    // why setSelected(true) and setSingleLine(true) follow.
                    total.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    total.setSelected(true);
                    total.setSingleLine(true);
                    total.setPadding(5,5,5,5);
                    total.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    total.setTextColor(
                            JfColors.get("fullscreen_value_color"));
                    if(selectedProduct.mtvSetting.total.equalsIgnoreCase("1")){
                        row.addView(total);
                    }

                    // The row is added after all its cells, so its cell count matches the header
                    // for the same flags.
                    matTbl.addView(row);
                    View view = new View(getLifecycleActivity());

                    LinearLayout.LayoutParams paramsView =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    view.setId(findId());
                    view.setLayoutParams(paramsView);
                    view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    // The hairline is added only between rows, never after the last. With three
                    // totals, separators follow rows 0 and 1.
                    if(selectedProduct.totalList.size() - 1 > i){
                        matTbl.addView(view);
                    }
                }
                // Adding the finished table is the last step, so matDetails stays empty unless
                // every row was built without an exception.
                matDetails.addView(matTbl);

            }else {
                llMaterial.setVisibility(View.GONE);
            }

        }
        catch (Exception e){
            // The failure is only printed. Nothing is shown to the user, and visibility changes
            // made before the exception stay in place.
            e.printStackTrace();
        }
    }
}
