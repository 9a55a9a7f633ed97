/*
 * Builds the product detail rows of a full-screen product view and keeps its gross, net and total
 * weight and its total amount up to date. setupLabelValuesData walks the product's parallel labels
 * and values lists and makes one horizontal row per index. When all four recalculated strings
 * (gross, net, gold rate, total) are given it shows those; otherwise it shows the stored values
 * and works out the total cost itself from materials, labour, gold, certification, hallmarking and
 * taxes. The results are kept in public fields such as calculatedGrossWt, calculatedNetWt,
 * changedAmount and selectedPiece. After the rows are built, a finally block installs quantity
 * listeners on fullScreenFragment that rescale the weights whenever the quantity changes.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnQuantityChangeListerer;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

/**
 * Holds the view references and the selected options that setupLabelValuesData writes and its
 * quantity listeners read later. The public TextView fields are captured while the rows are being
 * built and updated afterwards, so they point at the views from the latest call.
 */
public class SubProductFragment extends Fragment
{
    /**
     * Compared only with "UpdateCart" in the big-total-weight block; a null mode takes the other
     * branch.
     */
    public String mode;
    public int current_qty;

    public TextView tv_netwt_oro,tv_piece;
    public LinearLayout productDetails;
    /**
     * Used as calculatedNetWt when the product has no net weight row, but only when it is
     * non-zero; zero falls back to product.default_net_wt.
     */
    public double defaultNetWt=0;
    public TextView tvgrosswt_oro,totalAmount,tvTotalAmount,tvgrosswt_arihanth,subProduct_etQuantity,totalWeight;
    public LinearLayout llTotal,llTotal_weight,line_total_weight;
    public LinearLayout line_grand_total;
    /**
     * These selections start as "0" rather than empty. selectedSize, selectedPiece,
     * selectedCertification and selectedHallmark are overwritten while rows are built or when the
     * quantity changes.
     */
    public String selectedSize = "0";
    public String selectedPiece = "0";
    public String selectedTone = "0";
    public String selectedCertification = "0";
    public String selectedHallmark = "0";
    public String selectedWeightVariant = "0";
    /**
     * Decide whether the certification and hallmark costs use the user's selection or the
     * product's default ids.
     */
    public boolean hasHallmarkingSelection, hasCertificationSelection;
    /**
     * Searched by shortCode for the length rows, so it must be non-null whenever the product has a
     * length or length preference index.
     */
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    /**
     * Dereferenced without a null check for its listeners and current_qty, so it must be set
     * before setupLabelValuesData runs.
     */
    private FullScreenFragment fullScreenFragment;
    public String size = "";
    /**
     * Filled from the gross and net rows and read in the finally block, which multiplies them by
     * the quantity. An empty string there makes the weight views show "-".
     */
    public String calculatedGrossWt = "";
    public String calculatedNetWt = "";
    /**
     * Holds the total cost as a numeric string after the total row is handled. llTotal is shown
     * only when this is non-empty.
     */
    public String changedAmount = "";


    /*
     * Builds the rows of product values in the full-screen view and updates the weight,
     * quantity and total figures shown with them.
     */
    private void setupLabelValuesData(Products product, String newgrossWt, String newnetWt, String selectedKaratRateD, String newGoldRate, String newTotal, String changedSize, String newLabourRate, String changedKarat, String changedDiamond, ArrayList<String> diamondRate, ArrayList<String> diamondTotal,String selectedCertificationRate,String selectedHallmarkRate) {
        try {
            LinearLayout ll;
            // Clearing first lets the method be called again with new recalculated values without
            // the rows piling up.
            productDetails.removeAllViews();
            // Set for every non-empty value to 1 when the "calc_total_cost_on_app" setting is
            // "No". In that case the stored total is shown as is and nothing is recomputed.
            int hideTotal = 0;
            try
            {
                // Labels are read with the same index i, so product.labels must be at least as
                // long as product.values. The index fields (indexGrossWt, indexNetWt and the rest)
                // are numeric strings; an empty one means the row does not exist. Apart from
                // indexTotalCost they are used without null checks. A non-numeric index throws
                // NumberFormatException, which the inner catch takes, and no more rows are built.
                for (int i = 0; i < product.values.size(); i++)
                {
                    ll = new LinearLayout(getLifecycleActivity());
                    ll.setId(findId());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setWeightSum(1);
                    // Landscape rows get less vertical padding (10 instead of 15) so more rows fit
                    // on the screen.
                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        ll.setPadding(5, 10, 5, 10);
                    } else {
                        ll.setPadding(15, 15, 15, 15);
                    }

//find label view design and set attributes to it
                    TextView field = new TextView(getLifecycleActivity());
                    field.setId(findId());
                    // A width of 0 with weight 0.5 makes label and value share the row's weight
                    // sum of 1 evenly, whatever the text length.
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                    field.setLayoutParams(params2);
                    field.setPadding(5, 5, 5, 5);
                    field.setGravity(Gravity.START);
                    field.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
                    field.setId(i);
                    field.setTextColor(JfColors.get("fullscreen_label_color"));
                    field.setTag("label" + product.designMasterId);

                    //The total cost row is shown at the bottom instead of as a line item
                    if (product.indexTotalCost != null) {
                        // For the total cost index the label is moved into tvTotalAmount and the
                        // three total views are made visible. This row's layout is never added to
                        // productDetails.
                        if (!product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                            tvTotalAmount.setVisibility(View.VISIBLE);
                            totalAmount.setVisibility(View.VISIBLE);
                            line_grand_total.setVisibility(View.VISIBLE);
                            tvTotalAmount.setText(product.labels.get(i));
                        } else {
                            // The label view is added only inside the indexTotalCost null check,
                            // so for a product whose indexTotalCost is null the rows hold only
                            // value views.
                            field.setText(product.labels.get(i));
                            ll.addView(field);
                        }
                    }
//find value view design and set attributes to it
                    TextView field2 = new TextView(getLifecycleActivity());
                    TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                    field2.setLayoutParams(params3);
                    field2.setPadding(5, 5, 5, 5);
                    field2.setGravity(Gravity.END);
                    field2.setId(findId());

                    field2.setTextColor(JfColors.get("fullscreen_value_color"));
                    field2.setTag("value" + product.designMasterId);

                    // An empty value always shows "-" and skips all the index branches below. As a
                    // result calculatedGrossWt and the other fields are not set from an empty row.
                    if (product.values.get(i).equals(null) || product.values.get(i).equals("") || product.values.get(i).isEmpty()) {
                        field2.setText("-");
                        ll.addView(field2);
                    } else {
                        // The setting is read for every non-empty row, so hideTotal always
                        // reflects the setting by the time the total cost row is reached.
                        if (SingletonClass.getinstance().settings.get("calc_total_cost_on_app").equalsIgnoreCase("No")) {
                            hideTotal = 1;
                        } else {
                            hideTotal = 0;
                        }

                        // recalculated values are shown only when all of them are present
                        if (newgrossWt.length()>0 && newnetWt.length() > 0 && newGoldRate.length() > 0 && newTotal.length() > 0) {
                            // The gross view is stored in both tvgrosswt fields. The quantity
                            // scaling in the finally block later writes to tvgrosswt_oro.
                            if (!product.indexGrossWt.isEmpty() && i == Integer.parseInt(product.indexGrossWt)) {
                                tvgrosswt_arihanth=field2;
                                tvgrosswt_oro=field2;
                                if (newgrossWt.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    calculatedGrossWt = NumberFormatter.decimalFormat(newgrossWt,SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                    field2.setText(calculatedGrossWt);
                                }
                                ll.addView(field2);
                                // Listeners of the full-screen fragment get the formatted gross
                                // text, or "-", as soon as the row is built.
                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",field2.getText().toString());
                                }
                            }

                            else if (!product.indexNetWt.isEmpty() && i == Integer.parseInt(product.indexNetWt)) {
                                tv_netwt_oro=field2;

                                if (newnetWt.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // calculatedNetWt keeps the formatted string, so the net
                                    // decimal count setting also applies to the quantity scaling
                                    // that parses it later.
                                    calculatedNetWt = NumberFormatter.decimalFormat(newnetWt,SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                                    field2.setText(calculatedNetWt);
                                }
                                ll.addView(field2);

                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("nwt",field2.getText().toString());
                                }
                            }
                            else if (!product.indexKaratRate.isEmpty() && i == Integer.parseInt(product.indexKaratRate)) {
                                if (selectedKaratRateD.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // Math.round turns the parsed rate into the nearest whole
                                    // number before money formatting. For example 5432.6 becomes
                                    // 5433 and 5432.4 becomes 5432.
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(selectedKaratRateD)))));
                                }
                                ll.addView(field2);
                            }

                            else if (!product.indexKarat.isEmpty() && i == Integer.parseInt(product.indexKarat)) {
                                if (changedKarat.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(changedKarat+"");
                                }
                                ll.addView(field2);
                            }


                            else if (!product.indexMaterialPercent.isEmpty() && i == Integer.parseInt(product.indexMaterialPercent)) {

                                if (!newgrossWt.isEmpty() && !newnetWt.isEmpty()) {
                                    // The material percent is worked out from the two weights and
                                    // not read from the product. For example gross 12.4 and net 10
                                    // give 2.4 / 12.4 * 100 = 19.35, and Math.ceil turns that into
                                    // 20.
                                    double materialWt = Double.parseDouble(Common.init().getNumericString(newgrossWt));
                                    double tempMaterialPercent = materialWt - Double.parseDouble(Common.init().getNumericString(newnetWt));
                                    // The division is in doubles, so a gross weight of zero
                                    // produces a non-finite value instead of an exception.
                                    double materialPercent = tempMaterialPercent / materialWt * 100;
                                    field2.setText(NumberFormatter.decimalFormat(Math.ceil(materialPercent), "2"));
                                } else {
                                    field2.setText("-");
                                }

                                ll.addView(field2);
                            } else if (!product.indexSize.isEmpty() && i == Integer.parseInt(product.indexSize)) {
                                // A changed size takes precedence over the stored value, and
                                // whichever is shown is kept in selectedSize.
                                if (changedSize.isEmpty()) {
                                    field2.setText(product.values.get(i) + "");
                                    selectedSize = product.values.get(i);
                                } else {
                                    selectedSize = changedSize;
                                    field2.setText(changedSize + "");
                                }
                                ll.addView(field2);
                            } else if (!product.indexWeightVariant.isEmpty() && i == Integer.parseInt(product.indexWeightVariant)) {
                                // The weight variant row shows the recalculated gross weight, not
                                // its own stored value. It is formatted with the gross decimal
                                // count and kept in selectedWeightVariant.
                                selectedWeightVariant = NumberFormatter.decimalFormat(newgrossWt,SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                field2.setText(selectedWeightVariant);
                                ll.addView(field2);
                            } else if (!product.indexLength.isEmpty() && i == Integer.parseInt(product.indexLength)) {

                                // The first catalogue entry whose shortCode matches, ignoring
                                // case, supplies the text. If none matches, the view is added with
                                // no text, not "-".
                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }
                                }
                                ll.addView(field2);
                            } else if (!product.indexLengthPreference.isEmpty() && i == Integer.parseInt(product.indexLengthPreference)) {

                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }

                                }
                                ll.addView(field2);
                            } else if (!product.indexLabourCharges.isEmpty() && i == Integer.parseInt(product.indexLabourCharges)) {
                                // Both charge rows show "-" whenever changedKarat is empty, even
                                // when a new rate is given. Otherwise the rate is rounded to a
                                // whole amount, as with the karat rate.
                                if (changedKarat.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(newLabourRate)))));
                                }
                                ll.addView(field2);
                            } else if (!product.indexGoldCharges.isEmpty() && i == Integer.parseInt(product.indexGoldCharges)) {
                                if (changedKarat.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(newGoldRate)))));
                                }
                                ll.addView(field2);
                            }
                            else if (product.indexTotalCost != null && !product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                                // When totals are not calculated on the app, the stored value is
                                // shown. The return then ends the loop at this row, so later rows
                                // are not built, but the finally block below still runs.
                                if (hideTotal != 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(product.values.get(i)))));
                                    changedAmount = String.valueOf(Common.init().getNumericString(product.values.get(i)));
                                    return;
                                } else {
                                    // The recalculated total is rounded to a whole amount before
                                    // any MRP discount is applied. For example 15234.5 becomes
                                    // 15235.
                                    double totalAmountD = Double.parseDouble(Common.init().getNumericString(newTotal));
                                    totalAmountD = Math.round(totalAmountD);
                                    changedAmount = Common.init().getNumericString(totalAmountD + "");
                                    if (product.productMRPDiscount != null) {
                                        if (!product.productMRPDiscount.isEmpty() && product.productMRPDiscount.size() != 0) {
                                            // When an MRP discount list is present, the rounded
                                            // total is passed to calculateMRPDiscountTotal. Its
                                            // float result replaces both changedAmount and the
                                            // displayed total.
                                            float calculatedTotal = calculateMRPDiscountTotal(product, (float) totalAmountD);
                                            changedAmount = String.valueOf(calculatedTotal);
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(calculatedTotal));
                                        } else {
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));

                                        }
                                    } else {
                                        totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));
                                    }

                                    // changedAmount has just been filled from the total, so
                                    // llTotal is shown as long as the numeric string is not empty.
                                    if (changedAmount.isEmpty()) {
                                        llTotal.setVisibility(View.GONE);
                                    } else {
                                        llTotal.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                product.labels.get(i).equalsIgnoreCase("Weight Variant");
                                if (product.values.get(i).isEmpty()) {
                                    field2.setText("-");
                                } else if (product.labels.get(i).equalsIgnoreCase("Pieces")) {
                                    tv_piece=field2;
                                    field2.setText(selectedPiece);
                                } else if (!product.labels.get(i).toLowerCase().equals("metal color") && !product.labels.get(i).toLowerCase().equals("tone") && !product.labels.get(i).toLowerCase().equals("tone color")) {
                                    field2.setText(product.values.get(i));
                                } else {
                                    field2.setText(selectedTone);
                                }
                                ll.addView(field2);
                            }
                        }

                        else {
                            // Reached when any of the four recalculated strings is empty, so every
                            // row here shows the product's stored value.
                            if (!product.indexGrossWt.isEmpty() && i == Integer.parseInt(product.indexGrossWt)) {
                                tvgrosswt_arihanth=field2;
                                tvgrosswt_oro=field2;
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    double wt = Double.parseDouble(Common.init().getNumericString(product.values.get(i)));
                                    field2.setText(NumberFormatter.decimalFormat(product.values.get(i),SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                                    // The gross row writes the raw parsed gross into both
                                    // calculatedGrossWt and calculatedNetWt. When the net row also
                                    // exists, calculatedNetWt ends up with whichever of the two
                                    // rows has the higher index.
                                    calculatedNetWt = wt + "";
                                    calculatedGrossWt = wt + "";

                                }
                                ll.addView(field2);
                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",field2.getText().toString());
                                }
                            }

                            else if (!product.indexNetWt.isEmpty() && i == Integer.parseInt(product.indexNetWt)) {
                                // tv_netwt_oro is only assigned when a net weight row exists. The
                                // quantity listeners check it for null before writing to it.
                                tv_netwt_oro=field2;

                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // Net weight is formatted with the "nwt_decimal_count" setting
                                    // and kept as calculatedNetWt for the quantity scaling later.
                                    calculatedNetWt = NumberFormatter.decimalFormat(product.values.get(i),SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                                    field2.setText(calculatedNetWt);
                                }
                                ll.addView(field2);

                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",field2.getText().toString());
                                }

                            }


                            else if (!product.indexKaratRate.isEmpty() && i == Integer.parseInt(product.indexKaratRate)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // The stored rate string is parsed, rounded to the nearest
                                    // whole number and money formatted. For example "6120.75"
                                    // shows as 6121 in the app's money format.
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.values.get(i))))));
                                }
                                ll.addView(field2);
                            }
                            else if (!product.indexKarat.isEmpty() && i == Integer.parseInt(product.indexKarat)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(product.values.get(i) + "");
                                }
                                ll.addView(field2);
                            } else if (!product.indexSize.isEmpty() && i == Integer.parseInt(product.indexSize)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(product.values.get(i) + "");
                                    selectedSize = product.values.get(i);
                                }
                                ll.addView(field2);
                            } else if (!product.indexLength.isEmpty() && i == Integer.parseInt(product.indexLength)) {
                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }
                                }
                                ll.addView(field2);
                            } else if (!product.indexLengthPreference.isEmpty() && i == Integer.parseInt(product.indexLengthPreference)) {
                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }
                                }
                                ll.addView(field2);
                            } else if (!product.indexLabourCharges.isEmpty() && i == Integer.parseInt(product.indexLabourCharges)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.values.get(i))))));
                                }
                                ll.addView(field2);
                            } else if (!product.indexGoldCharges.isEmpty() && i == Integer.parseInt(product.indexGoldCharges)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.values.get(i))))));
                                }
                                ll.addView(field2);
                            }
                            else if (product.indexTotalCost != null && !product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                                if (hideTotal != 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(product.values.get(i)))));

                                    changedAmount = String.valueOf(Common.init().getNumericString(product.values.get(i)));
                                    return;
                                } else {
                                    // The local total starts at zero, so a product without grouped
                                    // materials starts from labour alone.
                                    double totalAmountD = 0;
                                    if (product.groupedMaterialList != null) {
                                        for (int x = 0; x < product.groupedMaterialList.size(); x++) {


                                            for (int y = 0; y < product.groupedMaterialList.get(x).size(); y++) {

                                                // Diamonds with a stored amount of "0" are priced
                                                // from carats. Every other material adds its stored
                                                // amount.
                                                if (product.groupedMaterialList.get(x).get(y).type.equalsIgnoreCase("Diamond")) {

                                                    if (product.groupedMaterialList.get(x).get(y).amount.equalsIgnoreCase("0")) {
                                                        // Only the first diamond rate is used. For example
                                                        // 0.5 cts at a rate of 40000 with 200 other charges
                                                        // adds 0.5 * 40000 + 200 = 20200. With no rates,
                                                        // that diamond adds nothing.
                                                        if (product.groupedMaterialList.get(x).get(y).multiDiamondRates.size() > 0) {
                                                            double diamond_rate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).multiDiamondRates.get(0).rate));
                                                            totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).cts)) * diamond_rate
                                                                    + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).other_charges)));
                                                        }
                                                    } else {
                                                        totalAmountD = totalAmountD + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).amount));
                                                    }
                                                } else {
                                                    totalAmountD = totalAmountD + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).amount));
                                                }
                                            }
                                        }
                                    }
                                    double labourCalcAmt;
                                    // Each labour entry is priced from weight only while
                                    // newgrossWt is non-empty. Otherwise its stored amount is
                                    // added as it is.
                                    for (int j = 0; j < product.multiLabour.size(); j++) {
                                        if(newgrossWt!=null&&!newgrossWt.isEmpty()){
                                            // The type codes change the formula. "1" multiplies
                                            // rate / 100 by the weight and by karat_type_rate. "2"
                                            // multiplies rate / 100 by the weight. Any other type
                                            // adds rate / 100 as a flat amount.
                                            if (product.multiLabour.get(j).type.equalsIgnoreCase("1")) {
                                                double labor_rate = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).rate)) / 100;
                                                // A "calc_labour_per_gram_amt_on" setting of "1"
                                                // prices labour on the new gross weight. Any other
                                                // value uses newnetWt, which must then be parseable.
                                                if (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")) {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newgrossWt));
                                                } else {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newnetWt));
                                                }
                                                // For example a rate of "1500" on 8 g gives 15 * 8 =
                                                // 120, and a karat_type_rate of 0.92 then makes it
                                                // 110.4.
                                                labourCalcAmt = labourCalcAmt * Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).karat_type_rate));
                                            } else if (product.multiLabour.get(j).type.equalsIgnoreCase("2")) {
                                                double labor_rate = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).rate)) / 100;
                                                if (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")) {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newgrossWt));
                                                } else {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newnetWt));
                                                }
                                            } else {
                                                // Types other than "1" and "2" ignore the weight. A
                                                // rate of "50000" adds 500.
                                                labourCalcAmt = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).rate)) / 100;
                                            }
                                        }
                                        else
                                        {
                                            // This branch is used when there is no recalculated
                                            // gross weight, and the entry's stored amount is added
                                            // as it is.
                                            labourCalcAmt = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).amount));
                                        }
                                        totalAmountD = totalAmountD + labourCalcAmt;
                                    }
                                    // Gold charges are read from the product's own value at that
                                    // index, with an empty value counted as "0". They are added
                                    // even when that row showed a recalculated rate.
                                    if (!product.indexGoldCharges.isEmpty()) {
                                        double subTotalCopy = 0;
                                        subTotalCopy = Double.parseDouble(Common.init().getNumericString(!product.values.get(Integer.parseInt(product.indexGoldCharges)).isEmpty() ? product.values.get(Integer.parseInt(product.indexGoldCharges)) : "0"));
                                        totalAmountD = totalAmountD + subTotalCopy;
                                    }
                                    // A certification whose certification_calc_type is "1" costs
                                    // rate * cts, and any other type costs the flat rate. For
                                    // example a rate of 500 on 0.8 cts adds 400.
                                    if (hasCertificationSelection) {
                                        if (product.multiCertificationRates != null&&!product.multiCertificationRates.isEmpty()) {
                                            for (int j = 0; j < product.multiCertificationRates.size(); j++) {
                                                if (selectedCertification.equalsIgnoreCase(product.multiCertificationRates.get(j).name)) {
                                                    String rate = product.multiCertificationRates.get(j).rate;
                                                    totalAmountD = totalAmountD + (product.multiCertificationRates.get(j).certification_calc_type.equalsIgnoreCase("1") ?
                                                            Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(j).cts)) : Double.parseDouble(Common.init().getNumericString(rate)));
                                                }
                                            }
                                        }
                                    } else {
                                        double subTotalCopy = 0;
                                        // Without a user selection the entry named by
                                        // default_certi_id is priced, and that id becomes
                                        // selectedCertification. multiCertificationRates must be
                                        // non-null on this path.
                                        for (int j = 0; j < product.multiCertificationRates.size(); j++) {
                                            if(product.default_certi_id.equalsIgnoreCase(product.multiCertificationRates.get(j).name)) {
                                                String rate = product.multiCertificationRates.get(j).rate;
                                                subTotalCopy = product.multiCertificationRates.get(j).certification_calc_type.equalsIgnoreCase("1") ?
                                                        Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(j).cts)) : Double.parseDouble(Common.init().getNumericString(rate));
                                                // Each matching entry adds its own cost, so
                                                // duplicate names add their cost more than once.
                                                selectedCertification = product.default_certi_id;
                                                totalAmountD = totalAmountD + subTotalCopy;
                                            }
                                        }
                                    }
                                    if (hasHallmarkingSelection) {
                                        if (product.multiHallmarkingRates != null&&!product.multiHallmarkingRates.isEmpty()) {
                                            for (int j = 0; j < product.multiHallmarkingRates.size(); j++) {
                                                if (selectedHallmark.isEmpty() && selectedHallmark.equalsIgnoreCase(product.multiHallmarkingRates.get(j).name)) {
                                                    String rate = product.multiHallmarkingRates.get(j).rate;
                                                    totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(rate)) *
                                                            Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a user selection the default hallmark entry is
                                        // priced, and its name becomes selectedHallmark.
                                        // multiHallmarkingRates must be non-null on this path.
                                        for (int j = 0; j < product.multiHallmarkingRates.size(); j++) {
                                            if(product.default_hallmark_id.equalsIgnoreCase(product.multiHallmarkingRates.get(j).name)) {
                                                String rate = product.multiHallmarkingRates.get(j).rate;
                                                // The hallmark cost is rate times the numeric
                                                // default_piece_id, with an empty id counted as 0.
                                                // For example a rate of 45 with "2" adds 90.
                                                totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(rate)) *
                                                        Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                                                selectedHallmark = product.default_hallmark_id;
                                            }
                                        }
                                    }
                                    // Taxes compound, because each percentage is applied to the
                                    // running total that already includes the earlier taxes. For
                                    // example 1000 with 3 and then 5 percent gives 1030 and then
                                    // 1081.5.
                                    if (product.multiTaxes != null && !product.multiTaxes.isEmpty()) {
                                        for (int j = 0; j < product.multiTaxes.size(); j++) {
                                            totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(product.multiTaxes.get(j).tax_percentage)) * totalAmountD / 100);
                                        }
                                    }

                                    // Rounding happens after tax. For example 1081.5 rounds to
                                    // 1082, and changedAmount then gets the numeric string of
                                    // "1082.0".
                                    totalAmountD = Math.round(totalAmountD);
                                    changedAmount = Common.init().getNumericString(totalAmountD + "");
                                    // The same MRP discount handling as the recalculated path: a
                                    // non-empty discount list replaces the rounded total with the
                                    // result of calculateMRPDiscountTotal.
                                    if (product.productMRPDiscount != null) {
                                        if (!product.productMRPDiscount.isEmpty() && product.productMRPDiscount.size() != 0) {
                                            float calculatedTotal = calculateMRPDiscountTotal(product, (float) totalAmountD);

                                            changedAmount = String.valueOf(calculatedTotal);
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(calculatedTotal));
                                        } else {
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));
                                        }

                                    } else {
                                        totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));
                                    }

                                    if (changedAmount.isEmpty()) {
                                        llTotal.setVisibility(View.GONE);
                                    } else {
                                        llTotal.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                product.labels.get(i).equalsIgnoreCase("Weight Variant");

                                field2.setText(product.values.get(i));

                                // Any label containing "pieces", ignoring case, shows
                                // selectedPiece, and its view is kept in tv_piece so the quantity
                                // listener can update it.
                                if (product.labels.get(i).toLowerCase().equals("pieces") || product.labels.get(i).toLowerCase().contains("pieces".toLowerCase())) {
                                    field2.setText(selectedPiece);
                                    tv_piece=field2;
                                }
                                ll.addView(field2);
                            }

                        }

                        if ((product.indexNetWt != null || !product.indexNetWt.equals("")) && product.indexNetWt.isEmpty()) {
                            if (defaultNetWt != 0) {
                                calculatedNetWt = String.valueOf(defaultNetWt);
                            } else {
                                calculatedNetWt = NumberFormatter.decimalFormat(product.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                            }
                        }
                    }

                    // Every row except the total cost row is added to the list. A 2 px hairline
                    // follows each added row except the one at the last index.
                    if (product.indexTotalCost == null || product.indexTotalCost.isEmpty() || i != Integer.parseInt(product.indexTotalCost)) {
                        View v2 = new View(getLifecycleActivity());
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                        v2.setId(findId());
                        v2.setLayoutParams(params1);
                        v2.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                        productDetails.addView(ll);
                        if (product.values.size() - 1 > i) {
                            productDetails.addView(v2);
                        }
                    }
                }

                // After the loop, MRP and discount rows are added through setProductMRPDiscount
                // from the first discount entry. The displayed total is then replaced by that
                // entry's mrp, while changedAmount keeps the computed value.
                if (product.productMRPDiscount != null && !product.productMRPDiscount.isEmpty() && product.productMRPDiscount.size() > 0) {
                    if (product.productMRPDiscount.get(0).mrp != null) {
                        setProductMRPDiscount("Mrp", product.productMRPDiscount.get(0).mrp);
                        totalAmount.setText(NumberFormatter.convertAndFormatMoney(product.productMRPDiscount.get(0).mrp));
                    }
                    if (product.productMRPDiscount.get(0).discount != null) {
                        setProductMRPDiscount("Discount(%) ", product.productMRPDiscount.get(0).discount);
                    }
                }
            } catch (Exception e){
                // Any exception raised while building the rows only stops the remaining rows. The
                // finally block still updates the weights.
                e.printStackTrace();
            } finally {
                // the weight totals and quantity listeners are refreshed however the rows end
                if (SingletonClass.getinstance().settings.get("show_big_total_wt_in_fsv").equalsIgnoreCase("Yes")) {
                    // The big total weight is quantity times calculatedGrossWt. For example a
                    // quantity of 3 and a gross weight of 4.25 show 12.75, formatted with the
                    // gross decimal count.
                    llTotal_weight.setVisibility(View.VISIBLE);
                    line_total_weight.setVisibility(View.VISIBLE);
                    // The gross weight is copied into a local variable, so the listener keeps the
                    // value from this call even if calculatedGrossWt changes later.
                    String local_newgrosswt = calculatedGrossWt;
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (local_newgrosswt.isEmpty()) {
                            totalWeight.setText("-");
                        } else {
                            // Both branches take the quantity from fullScreenFragment.current_qty,
                            // not from this fragment's own current_qty field.
                            String wt = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))),SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                            totalWeight.setText(wt);
                        }
                    } else {
                        if (local_newgrosswt.isEmpty()) {
                            totalWeight.setText("-");
                        } else {
                            String wt = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))),SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                            totalWeight.setText(wt);

                        }
                    }
                    // Each call replaces the previous listener, so only the latest row values
                    // drive the total weight when the quantity changes.
                    fullScreenFragment.onQuantityChangeListerer = new OnQuantityChangeListerer() {
                        @Override
                        public void OnQuantityChange(int quantity) {
                            if (local_newgrosswt.isEmpty()) {
                                totalWeight.setText("-");
                            } else {
                                String wt = NumberFormatter.decimalFormat(String.valueOf(quantity * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))),SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                totalWeight.setText(wt);
                            }
                        }
                    };
                }

                // With "change_wt_based_on_qty" set to "Yes", the gross and net views show
                // per-piece weight times quantity, and selectedPiece becomes the quantity.
                if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                    String oro_newgrosswt2 = calculatedGrossWt;
                    String oro_newNetwt2 = calculatedNetWt;
                    // A missing piece count becomes "0". Because the division below is in doubles,
                    // dividing by that zero gives Infinity instead of throwing. A non-numeric
                    // count throws NumberFormatException, which is caught.
                    String pcs_no = product.no_pcs;
                    if (pcs_no == null) {
                        pcs_no = "0";
                    }

                    if (!oro_newgrosswt2.isEmpty()) {
                        try {
                            int quantity_ = fullScreenFragment.current_qty;
                            // When the quantity sits inside the sub-product, it is read from
                            // subProduct_etQuantity, so that field must hold an integer or the
                            // parse throws and the rescaling is skipped.
                            if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                                quantity_ = Integer.parseInt(subProduct_etQuantity.getText().toString());
                            }

                            selectedPiece = "" + quantity_;
                            // The per-piece weight is the gross weight divided by no_pcs, scaled
                            // by the quantity and formatted to 3 decimals. For example 12.0 g over
                            // 4 pieces with a quantity of 2 shows 6.000.
                            double newGrossWT = Double.parseDouble(Common.init().getNumericString(oro_newgrosswt2)) / Integer.parseInt(pcs_no);
                            newGrossWT = quantity_ * newGrossWT;
                            String wt = NumberFormatter.decimalFormat(String.valueOf(newGrossWT),"3");
                            // tvgrosswt_oro is written without a null check, so a gross weight row
                            // must have set it in this call or an earlier one.
                            tvgrosswt_oro.setText(wt);

                            if(tv_netwt_oro!=null)
                            {
                                double newNetWT = Double.parseDouble(Common.init().getNumericString(oro_newNetwt2)) / Integer.parseInt(pcs_no);
                                newNetWT = quantity_ * newNetWT;
                                wt = NumberFormatter.decimalFormat(String.valueOf(newNetWT),"3");
                                tv_netwt_oro.setText(wt);
                            }

                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        // With no gross weight, both weight views show "-". tv_netwt_oro is
                        // written here without the null check used elsewhere.
                        tvgrosswt_oro.setText("-");
                        tv_netwt_oro.setText("-");
                    }
                    // Copied into a final local so the listener below can capture the piece count
                    // from this call.
                    String finalPcs_no = pcs_no;
                    // Replaces the previous listener. On each quantity change it recomputes both
                    // weights, reports the new text with the keys "gross" and "net", and updates
                    // the pieces view.
                    fullScreenFragment.onQuantityChangeListerer_oro = new OnQuantityChangeListerer() {
                        @Override
                        public void OnQuantityChange(int quantity) {
                            selectedPiece = "" + quantity;


                            if (oro_newgrosswt2.isEmpty()) {
                                tvgrosswt_oro.setText("-");
                                tv_netwt_oro.setText("-");

                            } else {
                                double qty_ = quantity;
                                try {
                                    // Same per-piece scaling as above, using the weights captured
                                    // when the listener was made. A bad number is caught and the
                                    // views keep their previous text.
                                    double newGrossWT = Double.parseDouble(Common.init().getNumericString(oro_newgrosswt2)) / Integer.parseInt(finalPcs_no);
                                    newGrossWT = qty_ * newGrossWT;
                                    String changedGrossWt = NumberFormatter.decimalFormat(String.valueOf(newGrossWT),"3");
                                    tvgrosswt_oro.setText(changedGrossWt);

                                    if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                    {
                                        fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",changedGrossWt);
                                    }

                                    if(tv_netwt_oro!=null) {
                                        double newNetWT = Double.parseDouble(Common.init().getNumericString(oro_newNetwt2)) / Integer.parseInt(finalPcs_no);
                                        newNetWT = qty_ * newNetWT;
                                        changedGrossWt = NumberFormatter.decimalFormat(String.valueOf(newNetWT),"3");
                                        tv_netwt_oro.setText(changedGrossWt);

                                        if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                        {
                                            fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",changedGrossWt);
                                        }
                                    }

                                } catch (NumberFormatException ex1) {
                                    ex1.printStackTrace();
                                }
                            }

                            // tv_piece is set only when a pieces row was built, and it is written
                            // here without a null check.
                            if (selectedPiece.isEmpty()) {
                                tv_piece.setText("-");

                            } else {
                                tv_piece.setText(selectedPiece);
                            }
                        }
                    };
                }
            }

            // A net weight that is still empty falls back to the product's default, formatted with
            // the net decimal count. This line is skipped when the total cost row returned early.
            if (calculatedNetWt == null || calculatedNetWt.equalsIgnoreCase("")) {
                calculatedNetWt = NumberFormatter.decimalFormat(product.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
            }
        } catch (Throwable thrown) {
            // Any throwable that escapes, including one from the finally block, is passed to
            // rethrow$, and the result is thrown to the caller.
            throw rethrow$(thrown);
        }
    }
}
