/*
 * Recomputes a product's net and gross weights, labour, gold value and onward totals when the user
 * changes gross weight, size, karat, diamond, certification or hallmarking, and adds label and
 * value rows for MRP and discount to a details layout. Onchange_product_detail starts from the
 * product's defaults, adjusts net weight by karat percentage rates and then by size
 * (proportionally or in steps), and hands off down a fixed chain: changeGrossWt, changeLabourRate,
 * changeGoldRate, changeTotalAmount and on to changesOnDiamond. Public fields carry state between
 * calls: callers set isGrossChange, isSizechange, iskaratchange, mode, isfromcart and
 * selectedGross beforehand, changeGrossWt clears the first two, and the computed weights are left
 * in changedNetWt and changedGrossWt. Global settings from SingletonClass choose decimal places,
 * whether karat weights come from a value table, and whether gold value uses gross or net weight.
 */
package com.evravan.jewelflowpro.fragment;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SubProductFragment extends Fragment {


    /**
     * changedGrossWt is written by changeGrossWt at the end of each recalculation; incrDescValue
     * keeps the last size-step percentage read from multiSizeRates.
     */
    public double changedGrossWt, incrDescValue;
    public Products product;
    public String changedGrossWts = "";
    /**
     * selectedGross is read as the starting gross weight when the product has more than one
     * multiGross entry; the selectedSize field is overwritten only when a smaller or equal size is
     * chosen; mode must be non-null whenever the karat-decrease branch is reached, since it is
     * compared with equals.
     */
    public String selectedSize = "0", selectedKarat = "0", selectedGross = "0", size = "", mode;
    /**
     * Target container for the rows added by setProductMRPDiscount; it must be set before that
     * method runs.
     */
    public LinearLayout productDetails;
    /**
     * Net weight left by the latest changeGrossWt call, after any karat-value override.
     */
    public double changedNetWt = 0;
    /**
     * Overwritten from the product's default values at the start of every Onchange_product_detail
     * call, so the comparisons there are always against the defaults, not the last selection.
     */
    public String previousSize = "0", previousKarat = "0", previousGross = "0", previousNet = "0", previousDiamond = "0";
    public String changeKarat = "";
    public String changesize = "";
    /**
     * Set from changed_karat, the same value as changeKarat.
     */
    public String changeNet = "";
    /**
     * When true, a call whose selections all equal the defaults only refreshes labels and stops
     * before the weight chain.
     */
    public boolean isfromcart = false;
    /**
     * isGrossChange and isSizechange are set by the caller and cleared by changeGrossWt after one
     * use; both lead to the same gross formula there.
     */
    public boolean isGrossChange = false;
    public boolean isSizechange = false;
    /**
     * When true, a karat change that is not an increase reduces net weight by the matching change
     * rate, as UpdateCart mode does.
     */
    public boolean iskaratchange = false;

    /**
     * Appends one horizontal row, with a label on the left half and a value on the right half,
     * then a hairline divider, to productDetails. The "Mrp" label is matched exactly: its row
     * drops the top padding and its value is run through convertAndFormatMoney, while any other
     * label shows the value text as given.
     */
    private void setProductMRPDiscount(String label, String value) {
        LinearLayout rowLayout = new LinearLayout(getLifecycleActivity());
        rowLayout.setId(findId());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setWeightSum(1);
        if (label.equals("Mrp")) {
            rowLayout.setPadding(15, 0, 15, 15);
        } else {
            rowLayout.setPadding(15, 15, 15, 15);
        }

        TextView nameText = new TextView(getLifecycleActivity());
        nameText.setId(findId());
        TableRow.LayoutParams nameTextLayoutParam = new TableRow.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        nameText.setLayoutParams(nameTextLayoutParam);
        nameText.setPadding(5, 5, 5, 5);
        nameText.setGravity(Gravity.START);
        nameText.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
        nameText.setId(findId());
        nameText.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.black));
        // Both text views carry tags built from designMasterId, so every row for the same product
        // shares the same two tags.
        nameText.setTag("label" + product.designMasterId);
        nameText.setText(label);
        rowLayout.addView(nameText);

        TextView valueText = new TextView(getLifecycleActivity());
        TableRow.LayoutParams valueTextLayoutParam = new TableRow.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        valueText.setLayoutParams(valueTextLayoutParam);
        valueText.setPadding(5, 5, 5, 5);
        valueText.setGravity(Gravity.END);
        valueText.setId(findId());
        valueText.setTextColor(JfColors.get("fullscreen_value_color"));
        valueText.setTag("value" + product.designMasterId);
        if (label.equals("Mrp")) {
            valueText.setText(NumberFormatter.convertAndFormatMoney(value));
        } else {
            valueText.setText(value);
        }
        rowLayout.addView(valueText);

        View row_divider = new View(getLifecycleActivity());
        // Divider fills the parent width and is 2 pixels high.
        LinearLayout.LayoutParams divide_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        row_divider.setId(findId());
        row_divider.setLayoutParams(divide_layout);
        row_divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));
        // The row is added before its divider, so each row is followed by its own line.
        productDetails.addView(rowLayout);
        productDetails.addView(row_divider);
    }

    /**
     * Returns exitingtotal plus the first MRP entry's price after its percentage discount; e.g.
     * mrp 1000 with discount 10 gives 900, so an existing total of 500 becomes 1400. Only index 0
     * is used, so productMRPDiscount must have at least one entry and both strings must parse as
     * floats, or an exception is thrown.
     */
    private Float calculateMRPDiscountTotal(Products product, Float exitingtotal) {
        float mrp = Float.parseFloat(product.productMRPDiscount.get(0).mrp);
        float disPercentage = Float.parseFloat(product.productMRPDiscount.get(0).discount);
        float mrpAfterDiscount = mrp - ((mrp * disPercentage) / 100);
        return (mrpAfterDiscount + exitingtotal);
    }

    /**
     * Starts a recalculation for new selections. If every selection matches the product defaults
     * it resets labels and, outside the cart, pushes the unadjusted net weight through
     * changeGrossWt; otherwise it adjusts net weight for karat and then for size before doing the
     * same. Empty strings for karat, gross or size parse as 0 here.
     */
    public void Onchange_product_detail(Products product, String change_gross, String changed_size, String changed_karat, String old_karat, String changed_diamond, String changed_certification, String changed_hallmarking) {
        previousGross = product.default_gross_wt;
        previousNet = product.default_net_wt;
        previousKarat = product.default_karat_id;
        previousSize = product.default_size_id;
        previousDiamond = product.default_diamond_id;
        changeKarat = changed_karat;
        changeNet = changed_karat;
        changesize = changed_size;
        double newNetWt = 0.0;
        double diamondWeight = 0;
        double totalWeight = 0;

        // Sums all totalList weights into diamondWeight, which is removed from gross to get net
        // here and added back in changeGrossWt; a null list counts as 0.
        if (product.totalList != null) {
            for (int i = 0; i < product.totalList.size(); i++) {

                totalWeight = Double.parseDouble(Common.init().getNumericString(product.totalList.get(i).weight));
                diamondWeight = diamondWeight + totalWeight;
            }
        }

        // An empty default size is treated as "0" so later parsing and string comparisons have a
        // value.
        if (previousSize.isEmpty()) previousSize = "0";

        changedGrossWts = change_gross;

        double newKaratRate = 0.0;

        if (!changed_karat.isEmpty()) {
            newKaratRate = Double.parseDouble(Common.init().getNumericString(changed_karat));
        }

        double previousKaratRate = 0.0;
        if (!previousKarat.isEmpty()) {
            previousKaratRate = Double.parseDouble(Common.init().getNumericString(previousKarat));
        }

        double defaultKaratRate = 0.0;
        if (!old_karat.isEmpty()) {
            defaultKaratRate = Double.parseDouble(Common.init().getNumericString(old_karat));
        }

        double selectedGrossWtD = 0.0;
        if (!change_gross.isEmpty()) {
            selectedGrossWtD = Double.parseDouble(Common.init().getNumericString(change_gross));
        }

        double selectedSizeD = 0.0;
        if (!changed_size.isEmpty()) {
            selectedSizeD = Double.parseDouble(Common.init().getNumericString(changed_size));
        }
        // Chooses the base net weight: with several gross options, a positive selectedGross minus
        // the diamond weight (e.g. 6.0 - 0.5 = 5.5), else the default net; with one option, always
        // the default net. The flag check inside gives the same result either way, and an empty
        // default net leaves 0.
        if (!previousNet.isEmpty()) {
            if (product.multiGross.size() > 1) {
                if (isSizechange || isGrossChange) {
                    if (Double.parseDouble(Common.init().getNumericString(selectedGross)) > 0) {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(selectedGross)) - diamondWeight;
                    } else {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
                    }
                } else {
                    if (Double.parseDouble(Common.init().getNumericString(selectedGross)) > 0) {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(selectedGross)) - diamondWeight;
                    } else {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
                    }
                }
            } else {
                newNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
            }
        }

        // All six selections must equal the defaults, ignoring case, for this no-change path; an
        // empty default size compares as "0".
        if (previousGross.equalsIgnoreCase(change_gross) && previousKarat.equalsIgnoreCase(changed_karat) && previousSize.equalsIgnoreCase(changed_size) && previousDiamond.equalsIgnoreCase(changed_diamond)
                && product.default_certi_id.equalsIgnoreCase(changed_certification) && product.default_hallmark_id.equalsIgnoreCase(changed_hallmarking)) {
            setupLabelValuesData(product, "", "", "", "", "", "", "", "", "", null, null, "", "");
            if (!isfromcart) {
                selectedKarat = changed_karat;
                changeGrossWt(product, newNetWt, changed_size, changed_karat, changed_diamond, changedGrossWts);
            }
        } else {
            // Karat adjustment runs only when a karat was chosen, and selectedKarat is updated
            // only here, so an empty karat leaves the earlier selectedKarat for the rest of the
            // chain.
            if (!changed_karat.isEmpty()) {
                if (previousGross.equalsIgnoreCase(change_gross) && previousKarat.equalsIgnoreCase(changed_karat) && changed_size.isEmpty() && changed_diamond.isEmpty() && product.default_certi_id.equalsIgnoreCase(changed_certification) && product.default_hallmark_id.equalsIgnoreCase(changed_hallmarking)) {
                    setupLabelValuesData(product, "", "", "", "", "", "", "", "", "", null, null, "", "");
                } else if (previousGross.equalsIgnoreCase(change_gross) && previousKarat.equalsIgnoreCase(changed_karat) && !changed_diamond.isEmpty()) {
                    change_gross = "" + selectedGrossWtD;
                } else if (previousKaratRate < newKaratRate && newKaratRate != defaultKaratRate) {
                    for (int i = 0; i < product.multiKaratChangesRates.size(); i++) {
                        if ((((product.multiKaratChangesRates != null) && (product.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat))) && (product.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changed_karat)))) {
                            double val = newNetWt + (Double.parseDouble(Common.init().getNumericString(product.multiKaratChangesRates.get(i).rate)) / 100) * newNetWt;
                            newNetWt = new BigDecimal(val).doubleValue();
                        }
                    }
                } else if (previousGross.equalsIgnoreCase(change_gross) && newKaratRate == defaultKaratRate) {
                    newNetWt = new BigDecimal(newNetWt).doubleValue();
                } else {
                    // Otherwise net is reduced by the matching rate percentage, but only in
                    // UpdateCart mode or when iskaratchange is set; e.g. net 10 with rate 5
                    // becomes 9.5. In any other case net stays as it was.
                    if (mode.equals("UpdateCart")) {
                        for (int i = 0; i < product.multiKaratChangesRates.size(); i++) {
                            if ((((product.multiKaratChangesRates != null) && (product.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat))) && (product.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changed_karat)))) {
                                double val = newNetWt - (Double.parseDouble(Common.init().getNumericString(product.multiKaratChangesRates.get(i).rate)) / 100) * newNetWt;
                                newNetWt = new BigDecimal(val).doubleValue();
                            }
                        }
                    } else if (iskaratchange) {
                        for (int i = 0; i < product.multiKaratChangesRates.size(); i++) {
                            if ((((product.multiKaratChangesRates != null) && (product.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat))) && (product.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changed_karat)))) {
                                double val = newNetWt - (Double.parseDouble(Common.init().getNumericString(product.multiKaratChangesRates.get(i).rate)) / 100) * newNetWt;
                                newNetWt = new BigDecimal(val).doubleValue();
                            }
                        }
                    }
                }
                selectedKarat = changed_karat;
            }
            // Proportionate sizing scales net by new size over default size, e.g. net 5 at default
            // 10 moved to 12 gives 6; a default of 0 skips scaling, and an empty changed size
            // makes selectedSizeD 0 and so net 0.
            if (product.sizeCalculationType != null && product.sizeCalculationType.equalsIgnoreCase("proportionate")) {
                if (!previousSize.isEmpty() && 0.0 != Double.parseDouble(Common.init().getNumericString(previousSize))) {
                    double val = (selectedSizeD * newNetWt) / Double.parseDouble(Common.init().getNumericString(previousSize));
                    newNetWt = new BigDecimal(val).doubleValue();
                }

            } else {
                // Stepped sizing applies only when a size was chosen; otherwise net keeps its
                // karat-adjusted value.
                if (!changed_size.isEmpty()) {
                    // This local shadows the selectedSize field, which is why the field is written
                    // as this.selectedSize below.
                    double selectedSize = Double.parseDouble(Common.init().getNumericString(changed_size));
                    double defaultSize = Double.parseDouble(Common.init().getNumericString(previousSize));

                    if (previousGross.equalsIgnoreCase(change_gross) && previousSize.equalsIgnoreCase(changed_size) && changed_karat.isEmpty() && changed_diamond.isEmpty()) {
                        setupLabelValuesData(product, "", "", "", "", "", "", "", "", "", null, null, "", "");
                    } else if (previousGross.equalsIgnoreCase(change_gross) && previousSize.equalsIgnoreCase(changed_size) && !changed_diamond.isEmpty()) {
                        change_gross = selectedGrossWtD + "";
                        newNetWt = new BigDecimal(newNetWt).doubleValue();
                    } else if (defaultSize < selectedSize) {
                        int selectedsizefloored = (int) Math.round((selectedSize - defaultSize) * 10);
                        String value = selectedsizefloored + "";

                        if (value != null && value.charAt(value.length() - 1) == '0') { // check if last value of string is 0
                            selectedsizefloored = Integer.parseInt(Integer.toString(selectedsizefloored / 10));     // remove last value of string if 0 and parse to int
                        }
                        // multiSizeRates must hold at least two entries here, index 1 being the
                        // increase rate.
                        if (product.multiSizeRates.get(1) != null && !(product.multiSizeRates.get(1).isEmpty())) {
                            incrDescValue = Double.parseDouble(Common.init().getNumericString(product.multiSizeRates.get(1)));
                            double val = newNetWt + ((newNetWt * incrDescValue) / 100) * selectedsizefloored;

                            newNetWt = new BigDecimal(val).doubleValue();
                        }
                    } else {
                        int selectedsizefloored = (int) Math.round((defaultSize - selectedSize) * 10);
                        String value = selectedsizefloored + "";
                        if (value != null && value.charAt(value.length() - 1) == '0') { // check if last value of string is 0
                            selectedsizefloored = Integer.parseInt(Integer.toString(selectedsizefloored / 10));     // remove last value of string if 0 and parse to int
                        }
                        if (product.multiSizeRates.get(0) != null && !(product.multiSizeRates.get(0).isEmpty())) {
                            incrDescValue = Double.parseDouble(Common.init().getNumericString(product.multiSizeRates.get(0)));
                            double val = newNetWt - (((newNetWt * incrDescValue) / 100) * selectedsizefloored);

                            newNetWt = new BigDecimal(val).doubleValue();
                        }
                        this.selectedSize = changed_size;
                    }
                }
            }
            // Passes selectedKarat rather than changed_karat, so the last chosen karat is used
            // when none was given this time.
            changeGrossWt(product, newNetWt, changed_size, selectedKarat, changed_diamond, change_gross);
        }
    }

    /**
     * Turns the adjusted net weight into gross by formatting net to the gwt_decimal_count setting
     * and adding back the summed totalList weight, e.g. net 5.2 plus 0.3 gives about 5.5. All four
     * branches compute this the same way; they differ only in clearing isGrossChange or
     * isSizechange, so each flag affects one call only. grosschange must parse as a number.
     */
    public void changeGrossWt(Products product, double newNetWt, String changed_size, String changed_karat, String changed_diamond, String grosschange) {
        double newGrossWt = 0.0;
        double selectedGrossWtD = Double.parseDouble(Common.init().getNumericString(grosschange));
        double diamondWeight = 0;
        double totalWeight = 0;

        if (product.totalList != null) {
            for (int i = 0; i < product.totalList.size(); i++) {

                totalWeight = Double.parseDouble(Common.init().getNumericString(product.totalList.get(i).weight));

                diamondWeight = diamondWeight + totalWeight;
            }
        }

        if (isGrossChange) {
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
            isGrossChange = false;
        } else if (isSizechange) {
            isSizechange = false;
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
        } else if (selectedGrossWtD > 0) {
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
        } else {
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
        }

        // In "value" mode the karat weight table overrides the computed weights: the first entry
        // named like changed_karat becomes the gross weight, and net is that minus the diamond
        // weight. With no matching entry the computed values stand; with no table both become 0.
        if (SingletonClass.getinstance().settings.get("karat_change_wt_on").equalsIgnoreCase("value")) {
            if (product.karatWeightList != null) {
                double weight;
                for (Products.WeightKaratVise model : product.karatWeightList) {
                    if (model.name.equalsIgnoreCase(changed_karat)) {
                        weight = Double.parseDouble(Common.init().getNumericString(model.weight));
                        // Diameter scaling keeps the weight per unit of default_size_divider and
                        // multiplies by the changed size's diameter: weight 8, divider 16,
                        // diameter 18 gives 9. If no size matches, the divider is used and the
                        // weight is unchanged.
                        if (SingletonClass.getinstance().settings.get("size_diameter_based_wt_change").equalsIgnoreCase("Yes")) {
                            double diameterOfSize = Double.parseDouble(Common.init().getNumericString(product.default_size_divider));
                            double proportion = (weight / Double.parseDouble(Common.init().getNumericString(product.default_size_divider)));
                            for (Products.DiameterForSize value : product.diameterForSizesList) {
                                if (value.size.equalsIgnoreCase(changed_size)) {
                                    diameterOfSize = Double.parseDouble(Common.init().getNumericString(value.diameter));
                                }
                            }

                            weight = proportion * diameterOfSize;

                        }
                        double minweight;
                        minweight = weight;

                        newNetWt = Double.parseDouble(NumberFormatter.decimalFormat(minweight - diamondWeight, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        newGrossWt = Double.parseDouble(NumberFormatter.decimalFormat(minweight, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        break;
                    }
                }
            } else {
                newGrossWt = 0;
                newNetWt = 0;
            }
        }

        // Results are kept on the fragment before the chain continues.
        this.changedNetWt = newNetWt;
        this.changedGrossWt = newGrossWt;

        changeLabourRate(product, newNetWt, newGrossWt, changed_size, changed_karat, changed_diamond);
    }

    /**
     * Labour total comes from showLabourTotal with both weights passed as strings, rounded to a
     * whole number before it is passed on.
     */
    public void changeLabourRate(Products product, double newNetWt, double newGrossWt, String changed_size, String changedKarat, String changed_diamond) {
        double newLabourRate = Math.round(showLabourTotal(product, "" + newGrossWt, "" + newNetWt));
        changeGoldRate(product, newNetWt, newGrossWt, changed_size, newLabourRate, changedKarat, changed_diamond);
    }

    /**
     * Finds the first multiKaratRates entry whose karat_value matches changedKarat and values gold
     * at that rate times gross when calc_karat_amt_on is "1", else times net; e.g. rate 6000 on
     * net 5 gives 30000. Returns right after the first match, so later duplicates are ignored.
     */
    public void changeGoldRate(Products product, double newNetWt, double newGrossWt, String changed_size, double newLabourRate, String changedKarat, String changed_diamond) {

        double newGoldRate = 0.0;
        double selectedKaratRateD = 0;

        if ((product.multiKaratRates != null) && (product.multiKaratRates.size() > 0)) {
            for (int i = 0; i < product.multiKaratRates.size(); i++) {
                if (changedKarat.equalsIgnoreCase(product.multiKaratRates.get(i).karat_value)) {
                    selectedKaratRateD = Double.parseDouble(Common.init().getNumericString(product.multiKaratRates.get(i).rate));

                    if (SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1")) {
                        newGoldRate = selectedKaratRateD * newGrossWt;
                    } else {
                        newGoldRate = newNetWt * selectedKaratRateD;
                    }
                    Log.wtf("!!!SELECTEDKARAT", selectedKarat + "");
                    Log.wtf("!!!KARAT", selectedKaratRateD + "");
                    changeTotalAmount(product, newGoldRate, selectedKaratRateD, newNetWt, newGrossWt, changed_size, newLabourRate, changedKarat, changed_diamond);
                    return;
                }
            }
        }

        // No rates or no match still continues the chain, with gold value and karat rate both 0.
        changeTotalAmount(product, 0, 0, newNetWt, newGrossWt, changed_size, newLabourRate, changedKarat, changed_diamond);

    }

    /**
     * Forwards to changesOnDiamond with gross weight placed before net, the reverse of this
     * method's own parameters, and a fixed 0 passed just before changed_diamond.
     */
    public void changeTotalAmount(Products product, double newGoldRate, double selectedKaratRateD, double newNetWt, double newGrossWt, String changed_size, double newLabourRate, String changedKarat, String changed_diamond) {
        changesOnDiamond(product, newGrossWt, newNetWt, selectedKaratRateD, newGoldRate, changed_size, newLabourRate, changedKarat, 0, changed_diamond);

    }


}
