/*
 * Builds the labour and other-charges sections of a jewellery product's detail view by creating
 * TableLayouts in code and placing them into the layout containers that the fragment holds.
 * showLabourTotal empties labourDetails and adds one row per labour entry. When the amount column
 * is shown, each row's amount is worked out from the selected gross or net weight, and the method
 * returns the sum of those amounts. showOtherChargesTotal empties taxDetails and then adds an
 * other-charges table followed by a taxes table. The four container fields must be assigned before
 * either method runs. Both methods read SingletonClass settings on every call, so a changed
 * setting takes effect on the next rebuild.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

/**
 * Fragment whose labour and tax tables are built in code rather than inflated, so each rebuild
 * creates new views and discards the old ones.
 */
public class SubProductFragment extends Fragment {
    /**
     * Context passed to every TableRow and TextView these methods create; the tables themselves
     * and the divider views use getLifecycleActivity() instead.
     */
    private Activity activity;
    /**
     * Compared case-insensitively with each KaratFinePercent karat in showLabourTotal. With the
     * default "0", a fine percent is added only if some entry's karat is "0".
     */
    public String selectedKarat = "0";
    /**
     * labourDetails and taxDetails receive the built tables, while llLabour and llTax are the
     * wrappers whose visibility is switched.
     */
    public LinearLayout labourDetails, llLabour, taxDetails, llTax;

    /**
     * Set at the end of every showLabourTotal call to the net weight it was given, even when there
     * are no labour entries or that argument is null.
     */
    public String previousLabournetWt;
    /**
     * Holds the gross weight passed to the latest showLabourTotal call; it is set together with
     * previousLabournetWt.
     */
    public String previousLabourGross;


    /**
     * Tries the YouTube app URI scheme first and falls back to the web watch URL. A failure from
     * the fallback startActivity is not caught here and propagates out.
     */
    private void showVideo(String videoCode) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoCode));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoCode));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * Returns the sum of the computed labour amounts, not the rounded amounts shown. It returns 0
     * when there are no labour entries or when show_labour_amount_column is "No", because the
     * total only grows inside the amount-column branch.
     */
    private double showLabourTotal(Products product, String selectedGrossWt, String selectedNetWt) {

        // Clears the previous table first, so calling this again after a weight change replaces
        // the table instead of stacking a second one.
        labourDetails.removeAllViews();

        double labourTotal = 0;
        if (product.multiLabour != null && product.multiLabour.size() > 0) {
            llLabour.setVisibility(View.VISIBLE);
            TableLayout tableLayout_labour = new TableLayout(getLifecycleActivity());
            tableLayout_labour.setId(SubProductFragment.this.findId());
            // Landscape uses half the padding of portrait (5 instead of 10), and the same rule is
            // repeated for row margins and row padding below.
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                tableLayout_labour.setPadding(10, 5, 10, 5);
            } else {
                tableLayout_labour.setPadding(10, 10, 10, 10);
            }

            final TableRow tableRow = new TableRow(activity);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                params.setMargins(0, 0, 0, 5);
            } else {
                params.setMargins(0, 0, 0, 10);
            }
            tableRow.setLayoutParams(params);
            tableRow.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                tableRow.setPadding(0, 5, 0, 5);
            } else {
                tableRow.setPadding(0, 10, 0, 10);
            }

            // true when the amount column is turned off ("No")
            boolean isAmountColumnVisible = SingletonClass.getinstance().settings.get("show_labour_amount_column").equalsIgnoreCase("No");

            // Every cell has weight 3, so 6 fits the name and rate columns and 9 fits those two
            // plus the amount column.
            if (isAmountColumnVisible) {
                tableRow.setWeightSum(6);
            } else {
                tableRow.setWeightSum(9);
            }


            // Header row cells use the label colour, while data cells below use the value colour.
            TextView textView = new TextView(activity);
            textView.setText("NAME");
            textView.setId(SubProductFragment.this.findId());
            textView.setGravity(Gravity.START);
            textView.setPadding(5, 5, 5, 5);
            textView.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
            textView.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
            textView.setTextSize(14);
            textView.setTextColor(JfColors.get("fullscreen_label_color"));
            tableRow.addView(textView);

            TextView textView_total = new TextView(activity);
            textView_total.setText("RATE");
            textView_total.setId(SubProductFragment.this.findId());
            textView_total.setGravity(Gravity.END);
            textView_total.setPadding(5, 5, 5, 5);
            textView_total.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
            textView_total.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
            textView_total.setTextSize(14);
            textView_total.setTextColor(JfColors.get("fullscreen_label_color"));
            tableRow.addView(textView_total);


            if (!isAmountColumnVisible) {

                TextView textView_amount = new TextView(activity);
                // The amount header text comes from the labour_amount_column_title setting instead
                // of a fixed string.
                textView_amount.setText(SingletonClass.getinstance().settings.get("labour_amount_column_title"));
                textView_amount.setId(SubProductFragment.this.findId());
                textView_amount.setGravity(Gravity.END);
                textView_amount.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                textView_amount.setPadding(5, 5, 5, 5);
                textView_amount.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                textView_amount.setTextSize(14);
                textView_amount.setTextColor(JfColors.get("fullscreen_label_color"));
                tableRow.addView(textView_amount);
            }

            tableLayout_labour.removeAllViews();
            // The header row is the table's first child, and data rows and dividers follow it in
            // the loop.
            tableLayout_labour.addView(tableRow);
            for (int i = 0; i < product.multiLabour.size(); i++) {
                TableRow newTableRow = new TableRow(activity);
                newTableRow.setId(SubProductFragment.this.findId());
                tableRow.setLayoutParams(params);
                newTableRow.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                    newTableRow.setPadding(0, 5, 0, 5);
                } else {
                    newTableRow.setPadding(0, 10, 0, 10);
                }

                if (isAmountColumnVisible) {
                    tableRow.setWeightSum(6);
                } else {
                    newTableRow.setWeightSum(9);
                }

                TextView textView_name = new TextView(activity);
                textView_name.setId(SubProductFragment.this.findId());
                // An empty labour name shows "-" so the row still lines up.
                if (product.multiLabour.get(i).labour_name.isEmpty()) {
                    textView_name.setText("-");
                } else {
                    textView_name.setText(product.multiLabour.get(i).labour_name);
                }
                textView_name.setGravity(Gravity.START);
                textView_name.setMaxLines(1);
                textView_name.setPadding(5, 5, 5, 5);
                textView_name.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                textView_name.setTextColor(JfColors.get("fullscreen_value_color"));
                newTableRow.addView(textView_name);


                TextView textView_rate = new TextView(activity);
                textView_rate.setId(SubProductFragment.this.findId());
                if (product.multiLabour.get(i).rate.isEmpty()) {
                    textView_rate.setText("-");
                } else {
                    // Only this rate parse skips getNumericString, so the rate must already be
                    // plain numeric text here. Type "1" shows the raw double (for example 12
                    // becomes "12.0"), and other types are shown as formatted money.
                    double rate = Double.parseDouble(product.multiLabour.get(i).rate);
                    if (product.multiLabour.get(i).type.equals("1")) {
                        textView_rate.setText(rate + "");
                    } else {
                        textView_rate.setText((NumberFormatter.convertAndFormatMoney(rate)));
                    }
                }

                //append labour rate with % symbol
                if (SingletonClass.getinstance().settings.get("labour_rate_column_show_percent_symbol").equalsIgnoreCase("Yes")) {
                    // The percent sign is appended whatever the labour type, and it also follows a
                    // "-" placeholder.
                    textView_rate.append(" " + "%");
                }

                textView_rate.setGravity(Gravity.END);
                textView_rate.setMaxLines(1);
                textView_rate.setPadding(5, 5, 5, 5);
                textView_rate.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                textView_rate.setTextColor(JfColors.get("fullscreen_value_color"));
                newTableRow.addView(textView_rate);


                if (!isAmountColumnVisible) {
                    TextView textView_amount = new TextView(activity);
                    textView_amount.setId(SubProductFragment.this.findId());
                    // An empty stored amount shows "-" and adds nothing to the total, even when
                    // weights are present.
                    if (product.multiLabour.get(i).amount.isEmpty()) {
                        textView_amount.setText("-");
                    } else if ((selectedNetWt != null && !selectedNetWt.isEmpty()) || (selectedGrossWt != null && !selectedGrossWt.isEmpty())) {

                        // The variables grossWt and netWt are reused as generic factors below: in
                        // the plain percentage case grossWt holds rate/100, and in the per-gram
                        // case it holds the rate.
                        double grossWt = 0.0, netWt = 0.0, result = 0.0, karatTypeRate = 0.0, wastageRate = 0.0;

                        if (product.multiLabour.get(i).type.equalsIgnoreCase("1")) {
                            // Type "1" is a percentage of weight. When karat fine percentages
                            // exist, the selected karat's percent is added to the rate. For
                            // example, rate 10 plus fine percent 2 on weight 5 gives 12 × 5 / 100
                            // = 0.6.
                            if (product.karatFinePercentList != null && product.karatFinePercentList.size() != 0) {
                                // percentage labour, raised by the fine percent of the selected karat
                                double newRate = Double.parseDouble(product.multiLabour.get(i).rate);
                                for (Products.KaratFinePercent karatFinePercent : product.karatFinePercentList) {
                                    if (karatFinePercent.karat.equalsIgnoreCase(selectedKarat)) {
                                        newRate += Double.parseDouble(karatFinePercent.percent);
                                        break;
                                    }
                                }
                                // When calc_labour_per_gram_amt_on is "1" the selected gross
                                // weight is used; any other value uses the selected net weight.
                                // The same rule is used in the other weight-based branches.
                                double value = SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(selectedGrossWt)) : Double.parseDouble(Common.init().getNumericString(selectedNetWt));
                                result = (newRate * value) / 100;
                            } else {
                                // Without a fine-percent list, the amount scales with
                                // karat_type_rate. For example, rate 10, weight 5 and karat rate
                                // 6000 give 0.1 × 5 × 6000 = 3000.
                                grossWt = Double.parseDouble(product.multiLabour.get(i).rate) / 100;
                                netWt = SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(selectedGrossWt)) : Double.parseDouble(Common.init().getNumericString(selectedNetWt));
                                karatTypeRate = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).karat_type_rate));
                                wastageRate = (grossWt * netWt) * karatTypeRate;
                                result = wastageRate;
                            }
                        } else if (product.multiLabour.get(i).type.equalsIgnoreCase("2")) {
                            //per gram -> amount = rate * wt
                            grossWt = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate));
                            netWt = SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(selectedGrossWt)) : Double.parseDouble(Common.init().getNumericString(selectedNetWt));
                            result = grossWt * netWt;
                        } else {
                            // Any other type treats the rate itself as a fixed amount, with no
                            // weight involved.
                            result = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate));
                        }


                        // The total takes the value before ceil. With rounding on, 0.6 is shown as
                        // 1 but adds 0.6 to the returned total.
                        labourTotal += result;
                        if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes")) {
                            result = Math.ceil(result);
                        }
                        // The value is first cut to labour_amount_decimal places, parsed back and
                        // then formatted without more rounding. The rupee prefix here has no
                        // space, while the stored-amount branch below adds one.
                        textView_amount.setText((NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(result, SingletonClass.getinstance().settings.get("labour_amount_decimal"))))));
                        if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes")) {
                            textView_amount.setText("₹" + textView_amount.getText().toString());
                        }
                    } else {
                        // Used when no weight was given: the stored amount is added unrounded to
                        // the total, and the displayed copy may then be ceiled.
                        labourTotal += Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).amount));
                        double amount = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).amount));
                        if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes")) {
                            amount = Math.ceil(amount);
                        }
                        textView_amount.setText((NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(amount, SingletonClass.getinstance().settings.get("labour_amount_decimal"))))));
                        if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes")) {
                            textView_amount.setText("₹" + " " + textView_amount.getText().toString());
                        }
                    }
                    textView_amount.setGravity(Gravity.END);
                    textView_amount.setMaxLines(1);
                    textView_amount.setPadding(5, 5, 5, 5);
                    textView_amount.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                    textView_amount.setTextColor(JfColors.get("fullscreen_value_color"));
                    newTableRow.addView(textView_amount);
                }

                tableLayout_labour.addView(newTableRow);

                View view = new View(getLifecycleActivity());
                LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        2
                );
                view.setId(SubProductFragment.this.findId());
                view.setLayoutParams(paramsView);
                view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                // A divider follows every row except the last, so three labour rows get two
                // dividers.
                if (((product.multiLabour.size() - 1) > i)) {
                    tableLayout_labour.addView(view);
                }
            }


            labourDetails.addView(tableLayout_labour);
        } else {
            // Hidden when the product has no labour entries; the method still returns 0 and
            // records the weights below.
            llLabour.setVisibility(View.GONE);
        }

        this.previousLabournetWt = selectedNetWt;
        this.previousLabourGross = selectedGrossWt;
        // When show_wastage is "0" the section is hidden even after it was built, but the total is
        // still computed and returned.
        if (SingletonClass.getinstance().show_wastage.equalsIgnoreCase("0")) {
            llLabour.setVisibility(View.GONE);
        }
        return labourTotal;
    }

    /**
     * Fills taxDetails with an other-charges table, then a taxes table. Non-empty certRate and
     * hmRate override the amounts at the product's certification and hallmarking indexes. A
     * non-null list replaces tax final costs position by position. The whole body runs inside one
     * try, so any parse or index error stops the build partway through.
     */
    private void showOtherChargesTotal(Products products, String certRate, String hmRate, ArrayList<String> list) {
        try {
            // Clears earlier tables so repeated calls with new rates replace the section instead
            // of adding to it.
            taxDetails.removeAllViews();
            // llTax is hidden only when both otherLabel and multiTaxes are null or empty. If
            // either has entries, the section is shown.
            if ((products.otherLabel != null && products.otherLabel.size() > 0) || (products.multiTaxes != null && products.multiTaxes.size() > 0)) {
                if (products.otherLabel != null && products.otherLabel.size() > 0) {
                    llTax.setVisibility(View.VISIBLE);
                    TableLayout tableLayout_tax = new TableLayout(getLifecycleActivity());
                    tableLayout_tax.setId(SubProductFragment.this.findId());
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    tableLayout_tax.removeAllViews();
                    for (int i = 0; i < products.otherLabel.size(); i++) {
                        TableRow newTableRow_tax = new TableRow(activity);
                        newTableRow_tax.setId(SubProductFragment.this.findId());
                        newTableRow_tax.setLayoutParams(params);
                        newTableRow_tax.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                            newTableRow_tax.setPadding(0, 10, 0, 10);
                        } else {
                            newTableRow_tax.setPadding(0, 15, 0, 15);
                        }
                        // Weight sum 2 with two weight-1 cells splits each row evenly between
                        // label and value.
                        newTableRow_tax.setWeightSum(2);
                        TextView textView_label = new TextView(activity);
                        textView_label.setId(SubProductFragment.this.findId());
                        textView_label.setText(products.otherLabel.get(i));
                        textView_label.setGravity(Gravity.START);
                        textView_label.setPadding(5, 5, 5, 5);
                        textView_label.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                        textView_label.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_label.setTextSize(14);
                        textView_label.setTextColor(JfColors.get("fullscreen_label_color"));
                        newTableRow_tax.addView(textView_label);
                        TextView textView_value = new TextView(activity);
                        textView_value.setId(SubProductFragment.this.findId());
                        // With no certification rate, each row shows otherValues at the same
                        // index, so otherValues must have at least as many entries as otherLabel.
                        // Amounts are rounded to whole units: 1249.6 shows as 1250.
                        if (certRate.isEmpty()) {
                            if (products.otherValues.get(i).isEmpty()) {
                                textView_value.setText("-");
                            } else {
                                double amount = 0.0;
                                if (!products.otherValues.get(i).isEmpty()) {
                                    amount = Math.round(Double.parseDouble(Common.init().getNumericString(products.otherValues.get(i))));
                                }
                                textView_value.setText((NumberFormatter.convertAndFormatMoney(amount)));
                            }
                        } else {
                            // With a certification rate given, only the certification and
                            // hallmarking rows show amounts and every other row shows "-", even
                            // when otherValues has a value. indexCertification is checked first,
                            // so if both indexes are equal that row shows the certification rate.
                            if (i == Integer.parseInt(products.indexCertification)) {
                                double amount = 0.0;
                                if (!certRate.isEmpty()) {
                                    amount = Math.round(Double.parseDouble(Common.init().getNumericString(certRate)));
                                }
                                textView_value.setText((NumberFormatter.convertAndFormatMoney(amount)));
                            } else if (i == Integer.parseInt(products.indexHallmarking)) {
                                // An empty hallmarking rate shows 0 rather than "-".
                                double amount = hmRate.isEmpty() ? 0.0 : Math.round(Double.parseDouble(Common.init().getNumericString(hmRate)));
                                textView_value.setText(NumberFormatter.convertAndFormatMoney(amount));
                            } else {
                                textView_value.setText("-");
                            }
                        }
                        textView_value.setGravity(Gravity.END);
                        textView_value.setMaxLines(1);
                        textView_value.setPadding(5, 5, 5, 5);
                        textView_value.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_value.setTextColor(JfColors.get("fullscreen_value_color"));
                        newTableRow_tax.addView(textView_value);
                        tableLayout_tax.addView(newTableRow_tax);

                        View view = new View(getLifecycleActivity());
                        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                2
                        );
                        view.setId(SubProductFragment.this.findId());
                        view.setLayoutParams(paramsView);
                        view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                        // Dividers go between other-charge rows only, not after the last one.
                        if (((products.otherLabel.size() - 1) > i)) {
                            tableLayout_tax.addView(view);
                        }
                    }
                    taxDetails.addView(tableLayout_tax);
                }

                // The taxes table is added after the other-charges table in the same taxDetails
                // container, so both appear one below the other.
                if (products.multiTaxes != null && products.multiTaxes.size() > 0) {
                    llTax.setVisibility(View.VISIBLE);
                    TableLayout tableLayout_tax = new TableLayout(getLifecycleActivity());
                    tableLayout_tax.setId(SubProductFragment.this.findId());
                    for (int i = 0; i < products.multiTaxes.size(); i++) {
                        TableRow newTableRow_tax = new TableRow(activity);
                        newTableRow_tax.setId(SubProductFragment.this.findId());
                        newTableRow_tax.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                            newTableRow_tax.setPadding(0, 10, 0, 10);
                        } else {
                            newTableRow_tax.setPadding(0, 15, 0, 15);
                        }
                        newTableRow_tax.setWeightSum(2);
                        TextView textView_label = new TextView(activity);
                        textView_label.setId(SubProductFragment.this.findId());
                        textView_label.setText(products.multiTaxes.get(i).tax_name);
                        textView_label.setGravity(Gravity.START);
                        textView_label.setPadding(5, 5, 5, 5);
                        textView_label.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                        textView_label.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_label.setTextSize(14);
                        textView_label.setTextColor(JfColors.get("fullscreen_label_color"));
                        newTableRow_tax.addView(textView_label);
                        TextView textView_value = new TextView(activity);
                        textView_value.setId(SubProductFragment.this.findId());
                        // An empty final_cost shows "-" even when a replacement list is supplied.
                        if (products.multiTaxes.get(i).final_cost.isEmpty()) {
                            textView_value.setText("-");
                        } else {
                            // changed tax rates, when given, replace the product's own final costs
                            textView_value.setText((NumberFormatter.convertAndFormatMoney(list == null ? (Math.round(Double.parseDouble(Common.init().getNumericString(products.multiTaxes.get(i).final_cost)))) : (Math.round(Double.parseDouble(Common.init().getNumericString(list.get(i))))))));

                        }
                        textView_value.setGravity(Gravity.END);
                        textView_value.setMaxLines(1);
                        textView_value.setPadding(5, 5, 5, 5);
                        textView_value.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_value.setTextColor(JfColors.get("fullscreen_value_color"));
                        newTableRow_tax.addView(textView_value);
                        tableLayout_tax.addView(newTableRow_tax);

                        View view = new View(getLifecycleActivity());
                        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                2
                        );
                        view.setId(SubProductFragment.this.findId());
                        view.setLayoutParams(paramsView);
                        view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                        // Same divider rule as above: one between each pair of tax rows.
                        if (((products.multiTaxes.size() - 1) > i)) {
                            tableLayout_tax.addView(view);
                        }
                    }
                    taxDetails.addView(tableLayout_tax);
                }
            } else {
                llTax.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // On any exception the trace is printed and the method returns. Rows and tables
            // already added stay on screen, and llTax keeps whatever visibility was set before the
            // failure.
            e.printStackTrace();
        }
    }

}
