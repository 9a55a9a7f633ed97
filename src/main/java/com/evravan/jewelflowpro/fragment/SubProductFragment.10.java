/*
 * Prices a configured sub-product and sends it to the cart or wishlist. A diamond change enters
 * changesOnDiamond, which builds per-diamond rate and total lists and hands them both to
 * showMaterialBottomSheet and to finalTotalCalulations. finalTotalCalulations adds material,
 * karat, labour, certification, hallmark and tax amounts into a grand total and passes each part
 * on for display. The add and update methods read the shared selected* fields and the quantity and
 * remark views into one JSON object, wrap it in a one-element array and forward it. The selection
 * fields, materialTotals and product must be set before these methods run, because they are read
 * from fields rather than passed in.
 */
package com.evravan.jewelflowpro.fragment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one sub-product's current selections as public string fields, so the enclosing full-screen
 * view and the pricing and cart methods all work from the same state.
 */
public class SubProductFragment extends Fragment {

    /**
     * Used to reach subProductFragmentList, whose first entry's productId is sent as the parent id
     * with every cart, wishlist or update payload.
     */
    private FullScreenFragment fullScreenFragment;
    public Products product;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    public EditText subProduct_etremark;
    /**
     * Sent as this sub-product's own id in the JSON payload.
     */
    public String productId = "";
    /**
     * Selections start at "0" until the user picks a value; the calculated weights start empty.
     * certification and hallmark may be overwritten with the product defaults during total
     * calculation.
     */
    public String selectedGross = "0", selectedSize = "0", selectedPiece = "0", selectedKarat = "0", selectedDiamond = "0", selectedDiamondColor
            = "0", selectedDiamondClarity = "0", selectedTone = "0", selectedCertification = "0", selectedHallmark = "0", calculatedGrossWt = "", calculatedNetWt = "";

    /**
     * Per-material amounts summed into the material part of the grand total; must be non-null
     * before finalTotalCalulations runs.
     */
    public ArrayList<Double> materialTotals;
    /**
     * Decide whether finalTotalCalulations prices the user's certification and hallmark choices or
     * the product's default ids.
     */
    public boolean hasCertificationSelection, hasHallmarkingSelection;
    /**
     * Passed through unchanged into the JSON payload.
     */
    public String random = "", changedAmount = "";
    /**
     * Compared case-insensitively in subProduct_updateCart to choose the wishlist or cart table.
     */
    public String from_where;
    public TextView subProduct_etQuantity;

    /**
     * Recomputes diamond pricing after a diamond choice (materialName), then refreshes both the
     * material sheet and the overall total with the same lists.
     */
    public void changesOnDiamond(Products product, double mGrossWt, double mNetWt, double mSelectKaratRate, double mselectKaratTotal, String value
            , double mlabour_rate, String labourName, double grandTotal, String materialName) {
        // The lists stay null when the product has no multiDiamond or grouped materials, and null
        // is what the two downstream calls then receive.
        ArrayList<String> rateList = null, totalList = null;
        if (product.multiDiamond != null && product.multiDiamond.size() > 0 && product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
            rateList = new ArrayList<>();
            totalList = new ArrayList<>();
            double rate, weight;
            for (int i = 0; i < product.groupedMaterialList.size(); i++) {
                if (product.groupedMaterialList.get(i) != null)
                    for (int j = 0; j < product.groupedMaterialList.get(i).size(); j++) {
                        // Only materials typed "diamond", in any letter case, contribute entries;
                        // other material types are skipped.
                        if (product.groupedMaterialList.get(i).get(j).type.equalsIgnoreCase("diamond")) {
                            // The carat weight is cleaned by getNumericString before parsing and
                            // reused for every matching rate of this material.
                            weight = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(i).get(j).cts));
                            if (product.groupedMaterialList.get(i).get(j).multiDiamondRates != null && product.groupedMaterialList.get(i).get(j).multiDiamondRates.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.get(i).get(j).multiDiamondRates.size(); k++) {
                                    Log.wtf("!!!changedDiamond", "changedDiamond= " + materialName);
                                    // Each rate whose name matches materialName adds one entry; if
                                    // none match, this material adds nothing, so the lists can be
                                    // shorter than the number of diamonds. Example: cts 0.25 with
                                    // a matching rate of 40000 gives total 0.25 × 40000 = 10000.
                                    if (materialName != null && materialName.equalsIgnoreCase(product.groupedMaterialList.get(i).get(j).multiDiamondRates.get(k).name)) {
                                        rate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(i).get(j).multiDiamondRates.get(k).rate));
                                        // The rate entry is formatted through NumberFormatter with
                                        // "2", while the total entry is the raw double product
                                        // turned into a string.
                                        rateList.add(NumberFormatter.decimalFormat(String.valueOf(rate), "2") + "");
                                        totalList.add(rate * weight + "");
                                    }
                                }
                            } else {
                                // A diamond with no rate list still adds a "0.0" pair, keeping its
                                // slot in both lists.
                                rateList.add("0.0");
                                totalList.add("0.0");
                            }
                        }
                    }
            }
        }
        // Arguments go in by position: value lands in the size slot, labourName in the tone slot
        // and materialName in the diamond slot, and grandTotal arrives as the starting material
        // total.
        showMaterialBottomSheet(product, "", materialName, rateList, totalList, "", "", mGrossWt, mNetWt, mSelectKaratRate + ""
                , mselectKaratTotal, grandTotal, value, mlabour_rate, labourName);
        finalTotalCalulations(product, mGrossWt, mNetWt, mSelectKaratRate + "", mselectKaratTotal, grandTotal, value, mlabour_rate, labourName
        , materialName, rateList,totalList);

    }

    /**
     * Builds the grand total as material + karat + labour, then certification, hallmark and
     * compounding taxes, and sends each part to showOtherChargesTotal and setupLabelValuesData.
     * The parameters selectedKarat, selectedSize, selectedTone and selectedDiamond hide the fields
     * of those names inside this method.
     */
    public void finalTotalCalulations(Products product, double mGrossWt, double mNetWt, String selectedKarat, double total_karat_rate,
                               double totalMaterialRate, String selectedSize, double labourRate, String selectedTone,
                               String selectedDiamond, ArrayList<String> diamondRateList, ArrayList<String> diamondTotalList) {

        //for finding the sum of all material total
        for (int i = 0; i < materialTotals.size(); i++) {
            // totalMaterialRate is used as a running sum, so whatever the caller passed is kept
            // and each materialTotals entry is added on top.
            totalMaterialRate = totalMaterialRate + materialTotals.get(i);
        }
        //for labour total

        if (labourRate == 0)
            labourRate = showLabourTotal(product, "", "");

        //material and karat total added
        double GrandTotal = totalMaterialRate + total_karat_rate + labourRate;

        // Both charges stay 0 and their strings stay empty when no rate name matches, and the
        // empty strings are then what the display calls receive.
        double certificateCharge = 0, hallmarkCharge = 0;
        String certirate = "", hallmarkRate = "";
        String selectedTextValue = "";
        // With a user selection, each rate whose name matches selectedCertification is priced;
        // without one, the entry matching default_certi_id is priced instead.
        if (hasCertificationSelection) {
            if (product.multiCertificationRates != null && !product.multiCertificationRates.isEmpty()) {
                for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                    //if user selected certification equals to multi Certification values then update the certification rate
                    if (selectedCertification.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {
                        selectedTextValue = product.multiCertificationRates.get(i).rate;

                        // calc type "1" charges per carat: rate × cts, for example 500 × 0.5 =
                        // 250; any other type charges the flat rate.
                        if (product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1")) {
                            certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue))
                                    * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts));
                        } else {
                            certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue));
                        }
                        certirate = certificateCharge + "";
                        // Every matching entry adds to GrandTotal, so duplicate names would each
                        // be charged, and certirate keeps only the last charge.
                        GrandTotal = GrandTotal + certificateCharge;
                    }
                }
            }
        } else {
            //if user selection does not change certification then get default certification values
            for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                //if static (default) certification equals to multi certification values then update the certification rate
                if (product.default_certi_id.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {
                    selectedTextValue = product.multiCertificationRates.get(i).rate;

                    if (product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1")) {
                        certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts));
                    } else {
                        certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue));
                    }
                    certirate = certificateCharge + "";
                    GrandTotal = GrandTotal + certificateCharge;
                    // Copies the default into the shared field, so the cart payload later carries
                    // the certification that was actually priced.
                    selectedCertification = product.default_certi_id;
                }
            }
        }

        // Hallmarking follows the same selected-or-default choice as certification.
        if (hasHallmarkingSelection) {
            selectedTextValue = "";
            if (product.multiHallmarkingRates != null && !product.multiHallmarkingRates.isEmpty()) {
                for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                    //if user selected hallmarking equals to multi Hallmark values then update the hallmark rate
                    if (selectedHallmark.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                        selectedTextValue = product.multiHallmarkingRates.get(i).rate;
                        // The hallmark rate is multiplied by default_piece_id as a piece count,
                        // for example 45 × 2 = 90; an empty piece id is read as "0", giving a
                        // charge of 0.
                        hallmarkCharge = (Double.parseDouble(Common.init().getNumericString(selectedTextValue)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                        GrandTotal = GrandTotal + hallmarkCharge;
                        hallmarkRate = hallmarkCharge + "";
                    }
                }
            }
        } else {
            //if user selection does not change Hallmark then get default Hallmark values
            for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                //if static (default) hallmarking equals to multi Hallmark values then update the hallmark rate
                if (product.default_hallmark_id.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                    selectedTextValue = product.multiHallmarkingRates.get(i).rate;
                    hallmarkCharge = (Double.parseDouble(Common.init().getNumericString(selectedTextValue)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                    GrandTotal = GrandTotal + hallmarkCharge;
                    hallmarkRate = hallmarkCharge + "";
                    // Stores the default hallmark in the shared field for the later payload.
                    selectedHallmark = product.default_hallmark_id;
                }
            }
        }


        //for tax data calculation
        ArrayList<String> taxRateList = new ArrayList<>();
        double taxRate;
        if (product.multiTaxes != null && !product.multiTaxes.isEmpty()) {
            for (int i = 0; i < product.multiTaxes.size(); i++) {
                // Each tax is a percentage of the running GrandTotal, which already includes
                // earlier taxes. Example: 1000 with 3% then 2% gives 30 → 1030, then 20.6 →
                // 1050.6.
                taxRate = (Double.parseDouble(Common.init().getNumericString(product.multiTaxes.get(i).tax_percentage)) * GrandTotal) / 100;
                taxRateList.add(taxRate + "");
                GrandTotal = GrandTotal + taxRate;
            }
        }
        // taxRateList holds one amount per tax, in the order of multiTaxes.
        showOtherChargesTotal(product, certirate, hallmarkRate, taxRateList);
        setupLabelValuesData(product, mGrossWt + "", mNetWt + "", selectedKarat + "", total_karat_rate + "",
                GrandTotal + "", selectedSize, labourRate + "", selectedTone, selectedDiamond, diamondRateList, diamondTotalList, certirate, hallmarkRate);
    }

    /**
     * Logged-out users, with loginFlag "0", are sent to LoginActivity and nothing is added;
     * otherwise the current selections go to temp_cart.
     */
    public void subProduct_addToCart() {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            Intent i = new Intent(getLifecycleActivity(), LoginActivity.class);
            startActivity(i);
        } else {
            JSONArray jsonArray = new JSONArray();
            // The same field set is sent for cart, wishlist and update; only the table name
            // differs.
            JSONObject jsonObject = subProduct_generateJSONString(subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    SubProductFragment.this, SingletonClass.getinstance().userId, "temp_cart", productId, ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat, selectedTone,
                    selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                    customCatalogueList);
            jsonArray.put(jsonObject);

            ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
            cd.isConnectingToInternet();

            // The confirmation dialog appears only when the product is already in the cart and the
            // alert_duplicate_entry_cart setting is "yes"; otherwise the item is added at once.
            if (product.inCart.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                LayoutInflater inflater = (LayoutInflater) getLifecycleActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.alert_duplicate_entry,
                        null);

                final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();
                // The dialog cannot be dismissed by back or outside touch, so one of the two
                // buttons must close it.
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) layout.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) layout.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?");

                Button btnDialogContinue = (Button) layout.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) layout.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the dialog without adding anything.
                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The continue handler uses the JSON array built before the dialog opened,
                        // so later changes to the selections are not picked up.
                        addToCart(jsonArray.toString(), "temp_cart");
                        alertDialog.dismiss();
                    }
                });

            } else {
                addToCart(jsonArray.toString(), "temp_cart");
            }
        }


    }

    /**
     * Mirrors subProduct_addToCart but targets temp_wishlist and checks inWishList instead of
     * inCart.
     */
    public void subProduct_addToWishlist() {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            Intent i = new Intent(getLifecycleActivity(), LoginActivity.class);
            startActivity(i);
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = subProduct_generateJSONString(subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    SubProductFragment.this, SingletonClass.getinstance().userId, "temp_wishlist", productId, ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat, selectedTone,
                    selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                    customCatalogueList);
            jsonArray.put(jsonObject);

            ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
            cd.isConnectingToInternet();

            // The wishlist warning is controlled by the same alert_duplicate_entry_cart setting as
            // the cart warning.
            if (product.inWishList.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                LayoutInflater inflater = (LayoutInflater) getLifecycleActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.alert_duplicate_entry,
                        null);

                final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) layout.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) layout.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Wishlist. Are you sure you want to add this product again ?");

                Button btnDialogContinue = (Button) layout.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) layout.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wishlist entries are also sent through addToCart, with the table name
                        // choosing the destination.
                        addToCart(jsonArray.toString(), "temp_wishlist");
                        alertDialog.dismiss();
                    }
                });
            } else {
                addToCart(jsonArray.toString(), "temp_wishlist");
            }
        }
    }

    /**
     * Sends the current selections as an update with no login or duplicate check, using from_where
     * to pick the table.
     */
    public void subProduct_updateCart() {
        String table;
        // Only the "UPDATE SHORTLIST" and "UPDATE FAVOURITE" labels, in any case, target
        // temp_wishlist; every other value targets temp_cart.
        if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE"))
            table = "temp_wishlist";
        else
            table = "temp_cart";

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = subProduct_generateJSONString(subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString()
                , SubProductFragment.this, SingletonClass.getinstance().userId, table, productId, ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat, selectedTone,
                selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                customCatalogueList);
        jsonArray.put(jsonObject);
        updateCart(jsonArray.toString());
    }

    /**
     * Builds the product name for the duplicate-entry messages from the sub_product_naming_format
     * setting.
     */
    private String getProductName() {
        // Any unrecognised format keeps "This", so the message reads "This Product already
        // added…".
        String productName = "This";
        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
            productName = product.search_item_code;
        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
            productName = product.Product_name;
            // The manufacturer code is added in brackets only when it is not empty, for example
            // "Ring (M12)".
            if (!product.mfg_code.isEmpty())
                productName = productName + " (" + product.mfg_code + ")";
        }
        return productName;
    }
}
