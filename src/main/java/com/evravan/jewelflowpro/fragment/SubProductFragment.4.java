/*
 * Builds the option panel for one product. setData first sets the selected* fields from the
 * product's defaults, and in UpdateCart mode it then overrides some of them from the matching cart
 * entry. It reorders the fixed option rows inside llSelectionCatalogues to follow
 * selectionPosiList, adds a row for every other listed key that holds a JSON array, and removes
 * the rows the product or the list does not cover. The catalogue_selection_based_on setting
 * decides whether each option is a ToggleButtonGroup2 or a label that opens showBottomSheetDialog;
 * both routes report through OnCatalogueValueChange or the shared selected* and index*Posi fields.
 * The resolved choices then feed the material, labour and label summaries and the quantity
 * filters.
 */
package com.evravan.jewelflowpro.fragment;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its state lives in public fields. The listeners that setData creates read and write these same
 * fields after setData returns, so a later tap sees whatever the latest call or click left there.
 * Every view field must be bound before setData runs, because setData dereferences them without
 * null checks.
 */
public class SubProductFragment extends Fragment {

    // region Fields
    public TextView tvGrossLabel, tvSelectedGrossWt, tvKaratLabel, tvSelectedKarat;
    /**
     * Each option has a label view and a selected view. The label text is replaced from
     * selectionPosiLabelList when the option's key is listed. The selected view shows the current
     * choice in dropdown mode, and it is disabled when the product offers exactly one value for
     * that option.
     */
    public TextView tvPieceLabel, tvSelectedPiece, tvSizeLabel, tvSelectedSize;
    public TextView tvDiamondLabel, tvSelectedDiamond, tvDiamondColorLabel, tvSelectedDiamondColor;
    public TextView tvDiamondClarityLabel, tvSelectedDiamondClarity, tvToneLabel, tvSelectedTone;
    public TextView tvCretiLabel, tvSelectedCerti, tvHallmarkLabel, tvSelectedHallmark;
    /**
     * These hold the current choice for each option. The "0" initial values matter only before the
     * first setData call, because setData overwrites every one of them from the product defaults
     * before any view is filled. After that, the restore loops and the size button listener update
     * them, and the click listeners read them.
     */
    public String productId = "", selectedGross = "0", selectedNetWt = "", selectedSize = "0";
    /**
     * selectedDiamond is written by three separate regions in turn: diamond group, colour and
     * clarity. In the individual colour/clarity modes it ends up as "colour clarity", for example
     * "EF VVS". This happens because the clarity region runs last and rebuilds it from
     * selectedDiamondColor and selectedDiamondClarity.
     */
    public String selectedPiece = "0", selectedKarat = "0", selectedDiamond = "0";
    public String selectedDiamondColor = "0", selectedDiamondClarity = "0", selectedTone = "0";
    /**
     * product_id and productId are separate fields. setData assigns only productId, from
     * designMasterId, and uses it to find the product's entries in cartProductList.
     */
    public String selectedCertification = "0", selectedHallmark = "0", product_id = "";
    /**
     * These are the values taken from the matching cart entry in UpdateCart mode. The restore
     * branches compare option lists against them. setData assigns gross_wt, net_wt, size, karat,
     * diamond and certifiaction. piece, tone and hallmark keep whatever value they had before the
     * call, so their restore comparisons see only that value.
     */
    public String gross_wt = "", net_wt = "", karat = "", diamond = "", size = "";
    public String piece = "", tone = "", certifiaction = "", hallmark = "";
    /**
     * Mirrors selectedGross each time a gross-weight branch picks a value, so it ends as the gross
     * weight chosen during setup.
     */
    public String changedGross = "";
    /**
     * Copied from the cart entry at index page when mode is UpdateCart. Otherwise it keeps its
     * previous value.
     */
    public String random = "";
    /**
     * When mode equals "UpdateCart", the cart-restore branches run; any other value, or null, uses
     * product defaults. whichMaster is compared with equalsIgnoreCase in the quantity sections, so
     * it must be non-null whenever those settings lead there.
     */
    public String mode, whichMaster;

    /**
     * Reset to false just before the gross weight, diamond, colour and clarity sheets open, so
     * these sheets always start with the flag cleared.
     */
    public boolean isfromcart = false;
    /**
     * Each flag is set true when its key appears in selectionPosiList and in the product JSON.
     * Rows whose flag is still false are removed from llSelectionCatalogues later in setData.
     * Nothing in setData resets these flags to false, so a second call on the same fragment keeps
     * any flag set by the first.
     */
    public boolean hasGrossWtSelection, hasSizeSelection, hasPiecesSelection, hasKaratSelection,
            hasDiamondSelection, hasDiamondColorSelection, hasDiamondClaritySelection, hasToneSelection,
            hasCertificationSelection, hasHallmarkingSelection;
    /**
     * Each index is the position of the current choice in the product's list for that option, and
     * it is handed to showBottomSheetDialog as the preselected row. indexSizePosi becomes -1 when
     * a custom size typed into the free-text field is restored from the cart.
     */
    public int indexGrossPosi, indexPiecePosi, indexKaratPosi, indexSizePosi, indexDiamondPosi, indexDiamondColorPosi,
            indexDiamondClarityPosi, indexTonePosi, indexCertificationPosi, indexHallmarkPosi;
    /**
     * The quantity shown in subProduct_etQuantity. It is lowered to the available count when the
     * entered quantity exceeds it in the unique-inventory case.
     */
    public int subProduct_quantity = 1;
    /**
     * subProduct_etQuantity receives input filters and its text is parsed as an integer. Its text
     * must therefore hold digits by the time the available-quantity check runs.
     */
    public TextView tv_avl_qty, subProduct_etQuantity;
    /**
     * The editable gross-weight field. The dropdown path writes a cart weight into it when that
     * weight does not equal a list entry, and writes the default when a fresh product's default
     * matches.
     */
    public EditText etSelectedGrossWt;
    /**
     * These are the dropdown arrow icons. Each is hidden when its option list has exactly one
     * entry, so the row reads as fixed.
     */
    public ImageView iv_gross, iv_size, iv_karat, iv_piece, iv_tone, iv_diamond, iv_certification, iv_hallmark;
    /**
     * Wrappers for the quantity stepper and the remarks input. Their visibility depends on the
     * qty_remarks_position_in_fsv and inventory settings.
     */
    public LinearLayout ll_subProduct_quantity, quantity_rmk_view, ll_subProduct_remark;

    /**
     * Only these four button groups are kept as fields. The diamond, colour, clarity, piece,
     * certification and hallmark groups are local to setData and can be reached afterwards only
     * through their listeners.
     */
    public ToggleButtonGroup2 tbgGrossWt, tbgSize, tbgKarat, toneTbg;
    /**
     * Every option has a row (ll*), a button container (ll*Buttons or ll*Button) and a dropdown
     * layout (rl*). In button mode the dropdown layout is hidden and the button container is
     * shown.
     */
    public LinearLayout llShowVideo, llSize, llSizeButton, llTone, llToneButton, llKarat, llKaratButtons, llPiece,
            llPieceButtons, llDiamond, llDiamondButtons, llDiamondColor, llDiamondColorButtons, llDiamondClarity,
            llDiamondClarityButton, llCerti, llCertiButton, llHallmark, llHallmarkButton, llGrossWt, llGrossWtButtons;
    /**
     * One flag per page. In UpdateCart mode, true makes the gross weight, karat, size, diamond,
     * piece, tone, certification and hallmark restore from the cart values; false falls back to
     * product defaults. It must hold at least page+1 entries in that mode.
     */
    public ArrayList<Boolean> ProductCheckedList = null;
    /**
     * Recreated on each setData call that has a non-empty selectionPosiList. Each entry keeps its
     * values, default, position and selected value, and the listeners look entries up by index.
     */
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    /**
     * These are the dropdown layouts. Each is hidden when catalogue_selection_based_on is "button"
     * or "buttonflow".
     */
    public RelativeLayout rlSizeDropDown, rlKaratDropDown, rlPieceDropDown, rlToneDropDown, rlDiamondDropDown, rlDiamondColorDropDown,
            rvDiamondClarityDropDown, rlCertiDropDown, rlHallmarkDropDown, rlGrossWtDropdown;

    /**
     * The container for all option rows. Its child order follows selectionPosiList because each
     * listed row is removed and then appended again in list order.
     */
    public LinearLayout llSelectionCatalogues;

    /**
     * Indexed by page for the JSON, random, materials and diamond of the entry being edited.
     * setData also scans it in full, matching by product id.
     */
    public ArrayList<Cart.Product> cartProductList;
    /**
     * The cart JSON keys searched when restoring custom catalogue values. A value under any of
     * these keys can select a matching entry of any custom catalogue.
     */
    public ArrayList<String> catalogue_keys;
    // endregion

    private void setData(final Products product, final int page) {

        // The defaults come first; every later branch either keeps them or overwrites them. That
        // is why this block precedes the cart scan and the option loops that compare against these
        // values.
        productId = product.designMasterId;
        Logger.d("In FullScreenFragment", "search_item_code = " + product.search_item_code);
        selectedGross = product.default_gross_wt;
        selectedNetWt = product.default_net_wt;
        selectedKarat = product.default_karat_id;
        selectedPiece = product.default_piece_id;
        selectedSize = product.default_size_id;
        selectedTone = product.default_tone_id;
        selectedDiamond = product.default_diamond_id;
        selectedDiamondClarity = product.default_diamond_clarity;
        selectedDiamondColor = product.default_diamond_color;
        selectedCertification = product.default_certi_id;
        selectedHallmark = product.default_hallmark_id;

        //UpdateCart
        if (mode != null && mode.equals("UpdateCart")) {
                // Reads the cart entry at index page, so cartProductList must be non-null and hold
                // page+1 entries whenever mode is UpdateCart.
                random = cartProductList.get(page).random;
                // Scans every cart entry, not only the one at page. When several entries share
                // productId, the last one wins. For example, with matches at entries 0 and 2, the
                // values from entry 2 remain.
                for (int i = 0; i < cartProductList.size(); i++) {
                    if (productId.equals(cartProductList.get(i).product_id)) {
                        // The cart gross weight is formatted with NumberFormatter.decimalFormat
                        // using the gwt_decimal_count setting. The same string becomes both
                        // selectedGross and the gross_wt key, which the button path later compares
                        // to multiGross entries by exact string equality.
                        selectedGross = gross_wt = NumberFormatter.decimalFormat(cartProductList.get(i).grossWt, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        net_wt = cartProductList.get(i).netWt;
                        // Size and karat set both the selected value and the comparison value, so
                        // the dropdown label starts on the cart value even if no list entry
                        // matches it later.
                        selectedSize = size = cartProductList.get(i).sizee;
                        selectedKarat = karat = cartProductList.get(i).karat;
                        // Diamond and certification go only into the comparison fields, so their
                        // selected values stay at the product defaults until the restore loops
                        // find a match.
                        diamond = cartProductList.get(i).diamond;
                        certifiaction = cartProductList.get(i).certi;
                    }
                }
        }

        // region Video URL Link
        if (product.video_url != null && !product.video_url.isEmpty()) {
            // The video row appears only for a non-empty video_url. Otherwise it is hidden with
            // GONE, so it takes no space.
            llShowVideo.setVisibility(View.VISIBLE);
            // product is final, so this listener keeps the product passed to this call and opens
            // its video_url even if setData runs again later.
            llShowVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVideo(product.video_url);
                }
            });


        } else {
            // Hidden for a null or empty URL.
            llShowVideo.setVisibility(View.GONE);
        }
        // endregion

        //region Catalogue List Function
        updateCatalogueList();
        //endregion

        // region Show Hide Catalogue
        if (product.multiGross != null && !product.multiGross.isEmpty()) {
            // This visibility rule is only a first pass. A row shown here is still removed further
            // down if its key is missing from selectionPosiList. With exactly one entry, the label
            // is disabled and its arrow hidden, so the single value shows but cannot be changed
            // from the label.
            llGrossWt.setVisibility(View.VISIBLE);
            // For example, multiGross ["5.000"] leaves the row visible with a fixed value, while
            // ["5.000", "6.000"] keeps the label clickable.
            if (product.multiGross.size() == 1) {
                tvSelectedGrossWt.setEnabled(false);
                iv_gross.setVisibility(View.GONE);
            }
        } else {
            llGrossWt.setVisibility(View.GONE);
        }


        // Diamond follows the same rule as gross weight: visible for one or more entries, and
        // locked for exactly one.
        if (product.multiDiamond != null && !product.multiDiamond.isEmpty()) {
            llDiamond.setVisibility(View.VISIBLE);
            if (product.multiDiamond.size() == 1) {
                tvSelectedDiamond.setEnabled(false);
                iv_diamond.setVisibility(View.GONE);
            }
        } else {
            llDiamond.setVisibility(View.GONE);
        }

        // Karat follows the same rule. A one-entry list such as ["22K"] shows the value but
        // disables the label.
        if (product.multiKarat != null && !product.multiKarat.isEmpty()) {
            llKarat.setVisibility(View.VISIBLE);
            if (product.multiKarat.size() == 1) {
                tvSelectedKarat.setEnabled(false);
                iv_karat.setVisibility(View.GONE);
            }
        } else {
            llKarat.setVisibility(View.GONE);
        }

        // Size follows the same rule. The size click listener further down separately refuses to
        // open the sheet unless there are two or more sizes.
        if (product.multiSize != null && !product.multiSize.isEmpty()) {
            llSize.setVisibility(View.VISIBLE);
            if (product.multiSize.size() == 1) {
                tvSelectedSize.setEnabled(false);
                iv_size.setVisibility(View.GONE);
            }
        } else {
            llSize.setVisibility(View.GONE);
        }

        // Piece follows the same rule.
        if (product.multiPiece != null && !product.multiPiece.isEmpty()) {
            llPiece.setVisibility(View.VISIBLE);
            if (product.multiPiece.size() == 1) {
                tvSelectedPiece.setEnabled(false);
                iv_piece.setVisibility(View.GONE);
            }
        } else {
            llPiece.setVisibility(View.GONE);
        }

        // Tone follows the same rule.
        if (product.multiTone != null && !product.multiTone.isEmpty()) {
            llTone.setVisibility(View.VISIBLE);
            if (product.multiTone.size() == 1) {
                tvSelectedTone.setEnabled(false);
                iv_tone.setVisibility(View.GONE);
            }
        } else {
            llTone.setVisibility(View.GONE);
        }

        // Certification follows the same rule.
        if (product.multiCertifications != null && !product.multiCertifications.isEmpty()) {
            llCerti.setVisibility(View.VISIBLE);
            if (product.multiCertifications.size() == 1) {
                tvSelectedCerti.setEnabled(false);
                iv_certification.setVisibility(View.GONE);
            }
        } else {
            llCerti.setVisibility(View.GONE);
        }

        // Hallmark follows the same rule. Its click listener also requires more than one entry.
        if (product.multiHallmarks != null && !product.multiHallmarks.isEmpty()) {
            llHallmark.setVisibility(View.VISIBLE);
            if (product.multiHallmarks.size() == 1) {
                tvSelectedHallmark.setEnabled(false);
                iv_hallmark.setVisibility(View.GONE);
            }
        } else {
            llHallmark.setVisibility(View.GONE);
        }
        // endregion

        // region Custom Catalogues
        if (product.selectionPosiList != null && product.selectionPosiList.size() > 0){


            // Rebuilt for each product. Custom catalogue choices from a previous product are
            // discarded, and the new selections are stored on the new CustomCatalogue objects.
            customCatalogueList = new ArrayList<>();

            // Walks the keys in the product's order. The i-th label in selectionPosiLabelList
            // names the i-th key, so both lists must have the same length.
            for (int i = 0; i < product.selectionPosiList.size(); i++) {
                // A key absent from JSONData is skipped entirely. Its row is not appended again
                // and its has* flag stays false, so that row is removed later.
                if (product.JSONData.has(product.selectionPosiList.get(i))) {

                    // Fixed keys are matched case-insensitively. Removing a row and appending it
                    // again moves it to the end of the container. Because keys are handled in list
                    // order, the rows end up in the same order as selectionPosiList.
                    if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_multiple_grosswt")){

                        // This flag is what keeps the gross-weight row in place after the
                        // per-option regions run their removal checks.
                        hasGrossWtSelection = true;

                        // removeView detaches the row if llSelectionCatalogues is its parent, and
                        // does nothing otherwise. addView on a view that still has a parent throws
                        // IllegalStateException. For example, keys [karat, grosswt] append llKarat
                        // first and llGrossWt second.
                        llSelectionCatalogues.removeView(llGrossWt);
                        llSelectionCatalogues.addView(llGrossWt);

                        // The label is taken from the server-provided list at the same index as
                        // the key.
                        tvGrossLabel.setText(product.selectionPosiLabelList.get(i));

                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_piece_catalogue")){

                        // Piece row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasPiecesSelection = true;

                        llSelectionCatalogues.removeView(llPiece);
                        llSelectionCatalogues.addView(llPiece);

                        tvPieceLabel.setText(product.selectionPosiLabelList.get(i));

                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_karat_catalogue")){

                        // Karat row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasKaratSelection = true;

                        llSelectionCatalogues.removeView(llKarat);
                        llSelectionCatalogues.addView(llKarat);

                        tvKaratLabel.setText(product.selectionPosiLabelList.get(i));

                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_size_catalogue")){

                        // Size row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasSizeSelection = true;

                        llSelectionCatalogues.removeView(llSize);
                        llSelectionCatalogues.addView(llSize);

                        tvSizeLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_tone_catalogue")){

                        // Tone row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasToneSelection = true;

                        llSelectionCatalogues.removeView(llTone);
                        llSelectionCatalogues.addView(llTone);

                        tvToneLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_diamond_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")){

                        // This branch is taken only when diamond_group_or_individual_color_clarity
                        // is "diamond_group". Under another setting the same key falls through to
                        // the generic branch below, and it becomes a custom catalogue if JSONData
                        // holds an array under it.
                        hasDiamondSelection = true;

                        llSelectionCatalogues.removeView(llDiamond);
                        llSelectionCatalogues.addView(llDiamond);

                        tvDiamondLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_diamond_color_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){

                        // The colour row is used only in "individual_color_clarity" mode. The
                        // setting must be present in settings, because equalsIgnoreCase is called
                        // on it once the key matches.
                        hasDiamondColorSelection = true;

                        llSelectionCatalogues.removeView(llDiamondColor);
                        llSelectionCatalogues.addView(llDiamondColor);

                        tvDiamondColorLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_diamond_clarity_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){

                        // The clarity row uses the same mode test as colour. Both rows are flagged
                        // independently.
                        hasDiamondClaritySelection = true;

                        llSelectionCatalogues.removeView(llDiamondClarity);
                        llSelectionCatalogues.addView(llDiamondClarity);

                        tvDiamondClarityLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("certification_selection_query")){

                        // Certification uses the key "certification_selection_query", not a
                        // "selection_…_catalogue" name.
                        hasCertificationSelection = true;

                        llSelectionCatalogues.removeView(llCerti);
                        llSelectionCatalogues.addView(llCerti);

                        tvCretiLabel.setText(product.selectionPosiLabelList.get(i));
                        
                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("hallmarking_selection_query")){

                        // Hallmark uses the key "hallmarking_selection_query".
                        hasHallmarkingSelection = true;

                        llSelectionCatalogues.removeView(llHallmark);
                        llSelectionCatalogues.addView(llHallmark);

                        tvHallmarkLabel.setText(product.selectionPosiLabelList.get(i));
                        
                    }else {

                        // Every other key is treated as a custom catalogue whose values come from
                        // a JSON array stored under that key. A JSONException anywhere in this
                        // block is caught below and abandons only this key.
                        try {
                            // optJSONArray returns null when the value is not an array, so scalar
                            // entries under listed keys are skipped by the next check.
                            JSONArray jAccounts = product.JSONData.optJSONArray(product.selectionPosiList.get(i));

                            // Empty arrays are skipped too, so every catalogue added here has at
                            // least one value.
                            if (jAccounts != null && jAccounts.length() != 0) {

                                // name holds the display label and shortCode the JSON key. The
                                // listeners and the cart lookup use both.
                                Products.CustomCatalogue customCatalogues = new Products.CustomCatalogue();
                                customCatalogues.catalgueList = new ArrayList<>();

                                customCatalogues.name = product.selectionPosiLabelList.get(i);
                                customCatalogues.shortCode = product.selectionPosiList.get(i);

                                for (int k = 0; k < jAccounts.length(); k++) {
                                    // getString can throw JSONException. The outer catch then
                                    // drops this key before it is added to the list.
                                    customCatalogues.catalgueList.add(jAccounts.getString(k));
                                }

                                // The default comes from JSONData.defaults[shortCode], or an empty
                                // string if that key is absent. getJSONObject("defaults") throws
                                // when defaults is missing. That skips the add that follows, so no
                                // catalogue is recorded for this key.
                                customCatalogues.defaultValue = (product.JSONData.getJSONObject("defaults").has(customCatalogues.shortCode) ? product.JSONData.getJSONObject("defaults").getString(customCatalogues.shortCode) : "");

                                // Appended before the views are built. The loop below therefore
                                // sees this catalogue as its last entry.
                                customCatalogueList.add(customCatalogues);

                                // After the loop this holds the llextra view from the latest
                                // inflation, which is the one attached to the container.
                                LinearLayout linearLayout = null;

                                if(customCatalogueList != null && customCatalogueList.size() > 0) {
                                    // Views are built for every catalogue, only the last one is attached below
                                    for (int j = 0; j < customCatalogueList.size(); j++) {
                                        // Inflated with no parent, so layout params are set on
                                        // llextra by hand.
                                        View extraview = getLayoutInflater().inflate(R.layout.extra_custom_field,null,false);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // setMargins takes pixels, so the 40 bottom gap is not
                                        // scaled for screen density.
                                        layoutParams.setMargins(0,0,0,40);
                                        linearLayout = extraview.findViewById(R.id.llextra);
                                        linearLayout.setLayoutParams(layoutParams);

                                        // The title shows the catalogue's display name, not its
                                        // JSON key.
                                        TextView extra_lable = extraview.findViewById(R.id.extra_lable);
                                        extra_lable.setText(customCatalogueList.get(j).name);
                                        ToggleButtonGroup2 toggleButtonGroup2;
                                        // A final copy of j for the listeners. They look the
                                        // catalogue up by this index when tapped, so
                                        // customCatalogueList must not be reordered afterwards.
                                        final int ListIndex = j;

                                        // Every catalogue added above has at least one value, so
                                        // this test passes for all of them.
                                        if(customCatalogueList.get(j).catalgueList.size() > 0) {
                                            // "button" and "buttonflow" both build the same
                                            // horizontal toggle group. Any other value takes the
                                            // dropdown path. The setting must be present, since
                                            // equalsIgnoreCase is called on it.
                                            if ((SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button")
                                                    || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow"))) {
                                                // Becomes 1 once a cart value selects an entry.
                                                // While it stays 0, the default or first value is
                                                // applied.
                                                int cartHasValue = 0;

                                                // In button mode the dropdown layout is hidden and
                                                // the button container is shown instead.
                                                RelativeLayout rlCustom = extraview.findViewById(R.id.rlExtraDropDown);
                                                rlCustom.setVisibility(View.GONE);

                                                LinearLayout llCustomButton = extraview.findViewById(R.id.llextraButton);
                                                llCustomButton.setVisibility(View.VISIBLE);

                                                // The flag show_custom_input_for_<shortCode> set to
                                                // "1" adds a free-text field.
                                                // custom_input_placeholder_for_<shortCode> must then
                                                // exist, otherwise getString throws. The outer catch
                                                // then keeps the catalogue in the list without
                                                // attaching a row.
                                                if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(j).shortCode)
                                                        && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(j).shortCode).equalsIgnoreCase("1")) {

                                                    // setSelectedIndex(0) is only the starting
                                                    // highlight. The cart or default logic below moves
                                                    // it with updateSelectedIndex.
                                                    toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                                            .setRecyclerViewHeight(48)
                                                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                                            .setDataList(customCatalogueList.get(j).catalgueList)
                                                            .setSelectedIndex(0)
                                                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                                            .setShowCustomField(true, product.JSONData.getString("custom_input_placeholder_for_" + customCatalogueList.get(j).shortCode), 1)
                                                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                                                @Override
                                                                public void onItemClick(String item, int pos) {
                                                                    // An empty item leaves the previous value in place,
                                                                    // so clearing the text field does not blank the
                                                                    // stored choice.
                                                                    if (!item.isEmpty()) {
                                                                        customCatalogueList.get(ListIndex).selectedCustomCatalgueValue = item;
                                                                    }

                                                                    // The custom-input variant reports the fixed key
                                                                    // "cc", while the plain variant reports the
                                                                    // catalogue name. OnCatalogueValueChange therefore
                                                                    // receives different first arguments for the two
                                                                    // kinds.
                                                                    OnCatalogueValueChange("cc", pos, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);

                                                                }
                                                            });
                                                } else {
                                                    toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                                            .setRecyclerViewHeight(48)
                                                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                                            .setDataList(customCatalogueList.get(j).catalgueList)
                                                            .setSelectedIndex(0)
                                                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                                                @Override
                                                                public void onItemClick(String item, int pos) {
                                                                    // The plain variant does not write
                                                                    // selectedCustomCatalgueValue itself. It passes the
                                                                    // position, index and list so that
                                                                    // OnCatalogueValueChange can resolve the value.
                                                                    OnCatalogueValueChange(customCatalogueList.get(ListIndex).name, pos, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);
                                                                }
                                                            });
                                                }

                                                // createView builds the view from the builder's
                                                // settings, and that view is added to the button
                                                // container.
                                                llCustomButton.addView(toggleButtonGroup2.createView());

                                                // In UpdateCart mode the previously saved value is
                                                // restored from the cart entry at page.
                                                if (mode != null && mode.equals("UpdateCart")) {

                                                    try {
                                                        // The cart entry's json string must parse as an
                                                        // object. A parse failure is caught below and skips
                                                        // both the restore and the default fallback.
                                                        JSONObject cartJSONObject = new JSONObject(cartProductList.get(page).json);

                                                        // Any cart_style except "1" searches the values
                                                        // under catalogue_keys. With "1", the cart JSON is
                                                        // looked up directly by this catalogue's shortCode.
                                                        if(!SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {

                                                            if (catalogue_keys != null && catalogue_keys.size() > 0) {

                                                                // Every cart key is compared against every value of
                                                                // this catalogue. For example, with values [Red,
                                                                // Blue], keys [a, b] and a="blue", the catalogue
                                                                // selects index 1 with stored value "Blue".
                                                                for (int m = 0; m < catalogue_keys.size(); m++) {
                                                                    if (cartJSONObject.has(catalogue_keys.get(m))){
                                                                        for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                                            // Empty cart values are ignored, so a blank key
                                                                            // cannot select anything.
                                                                            if (cartJSONObject.getString(catalogue_keys.get(m)) != null && !cartJSONObject.getString(catalogue_keys.get(m)).isEmpty()) {
                                                                                if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(j).shortCode)
                                                                                        && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(j).shortCode).equalsIgnoreCase("1")) {
                                                                                    // With the text field on, a match fills the field
                                                                                    // and also stores the list's own casing. The break
                                                                                    // ends only the inner value loop, so later keys are
                                                                                    // still examined.
                                                                                    if (customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(cartJSONObject.getString(catalogue_keys.get(m)))) {
                                                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(k);
                                                                                        toggleButtonGroup2.setCustomFieldTextValue(cartJSONObject.getString(catalogue_keys.get(m)));
                                                                                        cartHasValue = 1;
                                                                                        break;
                                                                                    }
                                                                                }else {
                                                                                    // Without the text field there is no break. The last
                                                                                    // matching key and value wins, and the buttons
                                                                                    // follow it.
                                                                                    if (customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(cartJSONObject.getString(catalogue_keys.get(m)))) {
                                                                                        cartHasValue = 1;
                                                                                        toggleButtonGroup2.updateSelectedIndex(k);
                                                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(k);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }else {

                                                            // cart_style "1": the value is read straight from
                                                            // the cart JSON under shortCode.
                                                            if (cartJSONObject.has(customCatalogueList.get(j).shortCode)) {

                                                                if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(j).shortCode)
                                                                        && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(j).shortCode).equalsIgnoreCase("1")) {
                                                                    // A listed value moves the buttons. An unlisted one
                                                                    // is put in the free-text field, so a typed value
                                                                    // such as "Custom engraving" is shown again when the
                                                                    // item is edited.
                                                                    if(customCatalogueList.get(j).catalgueList.contains(cartJSONObject.getString(customCatalogueList.get(j).shortCode))){
                                                                        toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalgueList.indexOf(cartJSONObject.getString(customCatalogueList.get(j).shortCode)));
                                                                    }else {

                                                                        toggleButtonGroup2.setCustomFieldTextValue(cartJSONObject.getString(customCatalogueList.get(j).shortCode));
                                                                    }

                                                                } else {
                                                                    toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalgueList.indexOf(cartJSONObject.getString(customCatalogueList.get(j).shortCode)));
                                                                }

                                                                // Stores the cart text as it was saved, whether or
                                                                // not it appears in the list.
                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = cartJSONObject.getString(customCatalogueList.get(j).shortCode);
                                                                cartHasValue = 1;
                                                            }

                                                        }

                                                        // Falls back when the cart held no usable value.
                                                        if(cartHasValue == 0){

                                                            // With a default set, the loop leaves the position
                                                            // of the last case-insensitive match. Without one,
                                                            // it leaves 0. For example, values [S, M, L] with
                                                            // default "m" give position 1.
                                                            for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                                if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                                    if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                        customCatalogueList.get(j).catalguePosiList = k;
                                                                    }
                                                                } else {
                                                                    customCatalogueList.get(j).catalguePosiList = 0;
                                                                }
                                                            }

                                                            if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                                toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalguePosiList);
                                                                // Stores defaultValue as written, so default "m" is
                                                                // kept as "m" while the button shows "M".
                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                            } else {
                                                                toggleButtonGroup2.updateSelectedIndex(0);

                                                                // With no default, the first value is stored and
                                                                // highlighted.
                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                            }

                                                        }

                                                    } catch (JSONException e) {
                                                        // The error is only logged. The restore and the
                                                        // default fallback are both skipped for this pass.
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // Outside UpdateCart mode, the same default-or-first
                                                    // rule applies directly.
                                                    for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                        if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                            if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                customCatalogueList.get(j).catalguePosiList = k;
                                                            }
                                                        } else {
                                                            customCatalogueList.get(j).catalguePosiList = 0;
                                                        }
                                                    }

                                                    if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                        toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalguePosiList);
                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                    } else {
                                                        toggleButtonGroup2.updateSelectedIndex(0);

                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                    }
                                                }
                                            }else{
                                                // Dropdown mode: the catalogue is shown as a text
                                                // label with an arrow. Tapping the label opens a
                                                // bottom sheet.
                                                TextView tvCustomCatalogueSelection = extraview.findViewById(R.id.selected_extra);
                                                ImageView ivCustomDropdown = extraview.findViewById(R.id.iv_extra);
                                                // The arrow icon is tinted with Color.DKGRAY.
                                                ivCustomDropdown.setColorFilter(Color.DKGRAY);

                                                ivCustomDropdown.setVisibility(View.VISIBLE);

                                                if (mode != null && mode.equals("UpdateCart")) {

                                                    // This path ignores cart_style and searches only
                                                    // catalogue_keys.
                                                    boolean cartHasValue = false;

                                                    try {
                                                        // A parse failure is caught below. cartHasValue
                                                        // stays false, so the default fallback still runs.
                                                        JSONObject jsonObject = new JSONObject(cartProductList.get(page).json);

                                                        if(catalogue_keys != null && catalogue_keys.size() > 0) {

                                                            for (int m = 0; m < catalogue_keys.size(); m++) {
                                                                if (jsonObject.has(catalogue_keys.get(m))){
                                                                    for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                                        if (jsonObject.getString(catalogue_keys.get(m)) != null && !jsonObject.getString(catalogue_keys.get(m)).isEmpty()) {
                                                                            // There is no break. The last matching key and value
                                                                            // sets the label and the stored value.
                                                                            if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(m)))) {
                                                                                cartHasValue = true;
                                                                                tvCustomCatalogueSelection.setText(customCatalogueList.get(j).catalgueList.get(k));
                                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(k);

                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // No cart match, so the default or first value is
                                                    // shown, using the same position rule as in button
                                                    // mode.
                                                    if(!cartHasValue) {

                                                        for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                            if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                                if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                    customCatalogueList.get(j).catalguePosiList = k;
                                                                }
                                                            } else {
                                                                customCatalogueList.get(j).catalguePosiList = 0;
                                                            }
                                                        }

                                                        if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                            // The default text is shown as written in defaults,
                                                            // not as written in the list.
                                                            tvCustomCatalogueSelection.setText(customCatalogueList.get(j).defaultValue);
                                                            customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                        } else {
                                                            // With no default, the first value is both shown and
                                                            // stored.
                                                            tvCustomCatalogueSelection.setText(customCatalogueList.get(j).catalgueList.get(0));
                                                            customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                        }

                                                    }


                                                } else {
                                                    for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                        if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                            if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                customCatalogueList.get(j).catalguePosiList = k;
                                                            }
                                                        } else {
                                                            customCatalogueList.get(j).catalguePosiList = 0;
                                                        }
                                                    }

                                                    if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                        tvCustomCatalogueSelection.setText(customCatalogueList.get(j).defaultValue);
                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                    } else {
                                                        tvCustomCatalogueSelection.setText(customCatalogueList.get(j).catalgueList.get(0));
                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                    }
                                                }

                                                // The index is kept as a string tag so that the
                                                // click handler can find its catalogue from the view
                                                // alone.
                                                tvCustomCatalogueSelection.setTag("" + j);

                                                tvCustomCatalogueSelection.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        // Parses the tag back. Its value equals j at the
                                                        // time the row was built.
                                                        int position = Integer.parseInt(view.getTag().toString());
                                                        // The sheet starts at catalguePosiList. The clicked
                                                        // label is handed over so the sheet can write the
                                                        // picked value back into it.
                                                        showBottomSheetDialog(customCatalogueList.get(position).name, customCatalogueList.get(position).catalgueList, customCatalogueList.get(position).catalguePosiList, (TextView) view,position);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    // Attaches the row of the catalogue just appended, which is
                                    // the last pass of the loop above.
                                    llSelectionCatalogues.addView(linearLayout);
                                }
                            }

                        } catch (JSONException e) {
                            // A JSON failure drops only the current key. The loop goes on with the
                            // next listed key.
                            e.printStackTrace();
                        }


                    }


                }
            }

            // The container is shown whenever selectionPosiList has entries, even if none of them
            // matched the product JSON.
            llSelectionCatalogues.setVisibility(View.VISIBLE);

        }else{
            // With no listed keys the container is hidden. Custom catalogues are not rebuilt, so
            // customCatalogueList keeps its earlier contents.
            llSelectionCatalogues.setVisibility(View.GONE);
        }
        // endregion

        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
            // The quantity and remarks wrapper is shown when that setting is "inside_subproduct".
            // Only inventory_master then toggles the stepper and remarks rows; other masters leave
            // them as they were.
            quantity_rmk_view.setVisibility(View.VISIBLE);
            // whichMaster must be non-null here, because equalsIgnoreCase is called on it.
            if (whichMaster.equalsIgnoreCase("inventory_master")) {
                // The stepper is shown only when show_qty_stepper_in_inventory equals "Yes",
                // ignoring case.
                if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_quantity.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_quantity.setVisibility(View.GONE);
                }
                // Remarks follow show_remarks_in_inventory in the same way.
                if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_remark.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_remark.setVisibility(View.GONE);
                }
            }
        }


        // region GrossWt
        if (product.multiGross!=null) {
            // Every option region repeats this test. "button" or "buttonflow" gives toggle
            // buttons, and any other value gives a label plus bottom sheet.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                rlGrossWtDropdown.setVisibility(View.GONE);
                llGrossWtButtons.setVisibility(View.VISIBLE);

                // Each tap forwards the key "grossWt", the position and the product's list to
                // OnCatalogueValueChange. The builder starts at index 0 until the loop below moves
                // it.
                tbgGrossWt = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiGross)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("grossWt", pos,0,product.multiGross,null);
                            }
                        });

                // Added before the restore loop so that updateSelectedIndex acts on a group that
                // already has a view.
                llGrossWtButtons.addView(tbgGrossWt.createView());

                // Button mode picks entries by exact string equality. If nothing matches, index 0
                // stays highlighted while selectedGross keeps the value set earlier.
                for (int i = 0; i < product.multiGross.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag restores from the formatted cart weight. A false flag
                        // uses the product default even in UpdateCart mode.
                        if (ProductCheckedList.get(page)) {

                            // For example, multiGross ["4.500","5.100"] with a cart gross_wt of
                            // "5.100" selects index 1.
                            if (product.multiGross.get(i).equals(gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);

                                // changedGross is kept equal to the chosen gross weight.
                                changedGross = selectedGross;
                            }

                        } else {
                            if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);

                                changedGross = selectedGross;
                            }
                        }
                    } else {
                        if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);
                            tbgGrossWt.updateSelectedIndex(indexGrossPosi);

                            changedGross = selectedGross;
                        }
                    }

                }

                // The label is set even in button mode, where its dropdown layout is hidden, so it
                // always holds selectedGross.
                tvSelectedGrossWt.setText(selectedGross);

            } else {


                // Dropdown mode: matches go to the label. A non-matching entry in the restore
                // paths writes gross_wt into etSelectedGrossWt, so a weight outside the list still
                // reaches the editable field.
                for (int i = 0; i < product.multiGross.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            // Exact string match against the cart weight formatted earlier.
                            if (product.multiGross.get(i).equals(gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);

                                tvSelectedGrossWt.setText(selectedGross);

                                changedGross = selectedGross;
                            } else {
                                indexGrossPosi = i;
                                selectedGross = gross_wt;

                                etSelectedGrossWt.setText(selectedGross);

                                changedGross = selectedGross;
                            }

                        } else {
                            // Unlike the button path, this compares numerically. Both sides go
                            // through Common.init().getNumericString and Double.parseDouble, so
                            // 5.0 and 5.00 compare equal. Both strings must parse as numbers, or
                            // parseDouble throws NumberFormatException.
                            if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) ==
                                    Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);

                                tvSelectedGrossWt.setText(selectedGross);

                                Logger.d("selectedGross", selectedGross);

                                changedGross = selectedGross;
                            } else {
                                indexGrossPosi = i;
                                selectedGross = gross_wt;

                                etSelectedGrossWt.setText(selectedGross);

                                changedGross = selectedGross;
                            }
                        }
                    } else {
                        // A fresh product compares numerically with its default and writes a match
                        // to both the label and the editable field. Non-matching entries change
                        // nothing.
                        if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) ==
                                Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);

                            tvSelectedGrossWt.setText(selectedGross);

                            etSelectedGrossWt.setText(selectedGross);

                            Logger.d("!!!! selectedGross", selectedGross);

                            changedGross = selectedGross;
                        }
                    }


                }

                // The sheet opens at indexGrossPosi with key "grossWt". The label is passed so
                // that the picked weight can be written back into it.
                tvSelectedGrossWt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared so the sheet handles this open as a user change rather than a
                        // cart restore.
                        isfromcart = false;
                        if (product.multiGross.size() > 0) {


                            showBottomSheetDialog("grossWt", product.multiGross, indexGrossPosi, tvSelectedGrossWt, 0);
                        }
                    }

                });
            }
        }else{
            // Without a gross list the row is removed regardless of selectionPosiList.
            llSelectionCatalogues.removeView(llGrossWt);
        }

        // Even with a list, the row stays only when its key was listed and present in the product
        // JSON.
        if (!hasGrossWtSelection)
            llSelectionCatalogues.removeView(llGrossWt);

        // endregion

        // region Karat
        if (product.multiKarat != null) {
            // Karat repeats the gross-weight pattern, with exact string matches in both display
            // modes.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                rlKaratDropDown.setVisibility(View.GONE);
                llKaratButtons.setVisibility(View.VISIBLE);

                // Taps report the key "karat".
                tbgKarat = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiKarat)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("karat", pos,0,product.multiKarat,null);
                            }
                        });

                // The group's view goes into llKaratButtons.
                llKaratButtons.addView(tbgKarat.createView());

                for (int i = 0; i < product.multiKarat.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag restores the cart karat. A false flag uses
                        // default_karat_id.
                        if (ProductCheckedList.get(page)) {

                            // Entries equal to the text "null" are skipped, so such a placeholder
                            // can never become selectedKarat.
                            if (!product.multiKarat.get(i).equals("null")) {
                                // For example, multiKarat ["18K","22K"] with cart karat "22K"
                                // selects index 1.
                                if (product.multiKarat.get(i).equals(karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);

                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {
                                // In UpdateCart mode for an unchecked page, the default karat is
                                // selected by exact match.
                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);

                                }
                            }
                        }
                    } else {
                        // In fresh mode only the default karat can move the highlight. Otherwise
                        // index 0 stays highlighted.
                        if (!product.multiKarat.get(i).equals("null")) {
                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);
                                tbgKarat.updateSelectedIndex(indexKaratPosi);

                            }
                        }
                    }

                }

            } else {


                // Dropdown mode: the first match writes the label. If nothing matches, the label
                // keeps the text it had.
                for (int i = 0; i < product.multiKarat.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);

                                    // Shows the restored cart karat in the label.
                                    tvSelectedKarat.setText(selectedKarat);

                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);


                                    tvSelectedKarat.setText(selectedKarat);

                                    Log.wtf("!!!! selectedKarat", selectedKarat);
                                }
                            }
                        }
                    } else {
                        if (!product.multiKarat.get(i).equals("null")) {
                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);

                                tvSelectedKarat.setText(selectedKarat);

                            }
                        }
                    }

                }

                // Unlike gross weight, this listener does not reset isfromcart before opening the
                // sheet.
                tvSelectedKarat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiKarat.size() > 0) {

                            // The sheet opens at indexKaratPosi with key "karat".
                            showBottomSheetDialog("karat", product.multiKarat, indexKaratPosi, tvSelectedKarat, 0);
                        }
                    }

                });
            }
        }else{
            // A null karat list removes the row.
            llSelectionCatalogues.removeView(llKarat);
        }

        // The row also goes when the karat key was not listed.
        if (!hasKaratSelection)
            llSelectionCatalogues.removeView(llKarat);


        // endregion

        // region Size
        if (product.multiSize != null && product.multiSize.size() > 0) {
            // Unlike gross weight and karat, this region needs a non-empty multiSize. An empty
            // list removes the size row through the else branch.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                rlSizeDropDown.setVisibility(View.GONE);
                llSizeButton.setVisibility(View.VISIBLE);

                // When show_custom_input_for_size is "1", a free-text field appears with the
                // product's placeholder. show_custom_input_for_size must be non-null here.
                tbgSize = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiSize)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setShowCustomField(product.show_custom_input_for_size.equalsIgnoreCase("1"),product.custom_input_placeholder_for_size)
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                // A negative position with text means the value was typed into the
                                // custom field. That text becomes selectedSize before the change
                                // handler runs. For example, typing "7.5" gives pos -1 and
                                // selectedSize "7.5".
                                if(pos < 0 && !item.isEmpty()){
                                    selectedSize = item;
                                }

                                // Reports the key "selectedSize".
                                OnCatalogueValueChange("selectedSize", pos,0,product.multiSize,null);
                            }
                        });

                llSizeButton.addView(tbgSize.createView());

                // In UpdateCart mode, contains and indexOf are used instead of a loop, so the
                // first equal entry wins.
                if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {
                            // For example, multiSize ["6","7","8"] with cart size "7" gives
                            // indexSizePosi 1.
                            if (product.multiSize.contains(size)) {
                                indexSizePosi = product.multiSize.indexOf(size);
                                selectedSize = size;
                                tbgSize.updateSelectedIndex(indexSizePosi);
                            } else {
                                // With the custom field on, an unlisted cart size such as "7.25"
                                // goes into the field with index -1. With it off, the first size
                                // is selected instead.
                                if(product.show_custom_input_for_size.equalsIgnoreCase("1")){
                                    indexSizePosi = -1;
                                    selectedSize = size;
                                    tbgSize.setCustomFieldTextValue(selectedSize);
                                }else{
                                    indexSizePosi = 0;
                                    selectedSize = product.multiSize.get(0);
                                    tbgSize.updateSelectedIndex(indexSizePosi);
                                }
                            }
                        } else {
                            // In UpdateCart mode for an unchecked page, the default is used if
                            // listed, otherwise the first size. The list is known to be non-empty
                            // here.
                            if (product.multiSize.contains(product.default_size_id)) {
                                indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                                selectedSize = product.default_size_id;
                            } else {
                                indexSizePosi = 0;
                                selectedSize = product.multiSize.get(indexSizePosi);
                            }

                            tbgSize.updateSelectedIndex(indexSizePosi);
                        }
                } else {

                    // Fresh mode uses the same default-or-first rule.
                    if (product.multiSize.contains(product.default_size_id)) {
                        indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                        selectedSize = product.default_size_id;
                    } else {
                        indexSizePosi = 0;
                        selectedSize = product.multiSize.get(indexSizePosi);
                    }

                    // Only this path also records the starting index as the group's default.
                    tbgSize.setDefaultIndex(indexSizePosi);
                    tbgSize.updateSelectedIndex(indexSizePosi);

                }
            }else {


                // Dropdown mode: only exact matches write the label. There is no fallback to the
                // first size.
                for (int i = 0; i < product.multiSize.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {
                            if (product.multiSize.get(i).equals(size)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);

                                tvSelectedSize.setText(selectedSize);
                                // Hides the arrow for a single-size list once its value is shown.
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (product.multiSize.get(i).equals(product.default_size_id)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);

                                tvSelectedSize.setText(selectedSize);
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        if (product.multiSize.get(i).equals(product.default_size_id)) {
                            indexSizePosi = i;
                            selectedSize = product.multiSize.get(i);

                            tvSelectedSize.setText(selectedSize);
                            if (product.multiSize.size() <= 1) {
                                iv_size.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                // The sheet opens only with two or more sizes. Other options open it with one or
                // more.
                tvSelectedSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiSize.size() > 1) {

                            showBottomSheetDialog("selectedSize", product.multiSize, indexSizePosi, tvSelectedSize, 0);
                        }
                    }
                });
            }
        }else{
            // A null or empty size list removes the row.
            llSelectionCatalogues.removeView(llSize);
        }

        // The row also goes when the size key was not listed.
        if (!hasSizeSelection)
            llSelectionCatalogues.removeView(llSize);


        // endregion

        // region For Diamond also Color and Clarity
        if(hasDiamondSelection){
            // region Sub Product Material
            if (product.materialList != null) {
                // This whole body repeats for every material entry. Each repetition builds another
                // diamond toggle group and adds it to llDiamondButtons, and re-runs the selection
                // against the same lists.
                for (int i = 0; i < product.materialList.size(); i++) {
                    // The diamond choices need multiDiamond. If it is null, the material entry is
                    // passed over.
                    if (product.multiDiamond != null) {
                        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                            rlDiamondDropDown.setVisibility(View.GONE);
                            llDiamondButtons.setVisibility(View.VISIBLE);

                            // Taps report the key "diamond".
                            ToggleButtonGroup2 diamondButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                    .setRecyclerViewHeight(48)
                                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                    .setDataList(product.multiDiamond)
                                    .setSelectedIndex(0)
                                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                        @Override
                                        public void onItemClick(String item, int pos) {
                                            OnCatalogueValueChange("diamond", pos,0,product.multiDiamond,null);
                                        }
                                    });

                            llDiamondButtons.addView(diamondButtonGroup2.createView());

                            // multiDiamond and multiDiamondArr are read with the same j, so the
                            // two lists must line up entry for entry.
                            for (int j = 0; j < product.multiDiamond.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                        // With a true page flag, the cart's materials are compared
                                        // first. With a false flag, the product default applies.
                                        if (ProductCheckedList.get(page)) {


                                            if (cartProductList.get(page).materialList != null) {
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {

                                                    // Only cart materials typed "Diamond" (ignoring
                                                    // case) take part.
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        // A match needs both the colour id and the clarity
                                                        // id of entry j to equal the cart material's ids.
                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondArr.get(j).color_id)
                                                                && cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(j).clarity_id)) {

                                                            indexDiamondPosi = j;
                                                            selectedDiamond = product.multiDiamond.get(j);
                                                            // When the list text differs from the cart's diamond
                                                            // string, even ignoring case, the cart string is
                                                            // kept. The saved wording therefore wins over the
                                                            // list wording.
                                                            if (!selectedDiamond.equalsIgnoreCase(diamond)) {
                                                                selectedDiamond = diamond;
                                                            }
                                                            diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                                            if (product.materialList != null) {
                                                                // Only material i, the one for the current outer
                                                                // pass, receives the value here.
                                                                product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                            }
                                                        }

                                                    }

                                                }
                                            } else {
                                                // Without cart materials, the cart's diamond string
                                                // is matched against group_name, ignoring case.
                                                if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                    if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(j).group_name)) {
                                                        indexDiamondPosi = j;
                                                        selectedDiamond = product.multiDiamond.get(j);

                                                        diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }


                                        } else {
                                            // An unchecked page uses the default diamond and
                                            // copies it to every material typed "Diamond".
                                            if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                                indexDiamondPosi = j;
                                                selectedDiamond = product.multiDiamond.get(j);

                                                diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                                if (product.materialList != null && product.materialList.size() > 0) {
                                                    for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                        if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                            product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        }
                                                    }

                                                }
                                            }
                                    }
                                } else {

                                    // Fresh mode selects by exact match with default_diamond_id
                                    // and copies the result to every Diamond material.
                                    if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = j;
                                        selectedDiamond = product.multiDiamond.get(j);

                                        diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                            // After the loop, every Diamond entry in every group of
                            // groupedMaterialList gets the final selectedDiamond, so the grouped
                            // view agrees with the flat list.
                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int m = 0; m < product.groupedMaterialList.get(k).size(); m++) {

                                        if (product.groupedMaterialList.get(k).get(m).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(m).selectedDiamond = selectedDiamond;
                                        }
                                    }

                                }

                            }

                        } else {

                            // Dropdown mode repeats the same matching but writes tvSelectedDiamond
                            // instead of moving buttons.
                            for (int j = 0; j < product.multiDiamond.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                        if (ProductCheckedList.get(page)) {
                                            if (cartProductList.get(page).materialList != null) {
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondArr.get(j).color_id)
                                                                && cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(j).clarity_id)) {

                                                            indexDiamondPosi = j;
                                                            selectedDiamond = product.multiDiamond.get(j);
                                                            if (!selectedDiamond.equalsIgnoreCase(diamond)) {
                                                                selectedDiamond = diamond;
                                                            }

                                                            // Shows the cart-derived diamond text, which may be
                                                            // the cart wording rather than the list entry.
                                                            tvSelectedDiamond.setText(selectedDiamond);

                                                            if (product.materialList != null) {
                                                                product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                            }
                                                        }
                                                    }

                                                }

                                            } else {
                                                // Without cart materials, the cart diamond string is
                                                // compared with group_name, ignoring case.
                                                if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                    if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(j).group_name)) {
                                                        indexDiamondPosi = j;
                                                        selectedDiamond = product.multiDiamond.get(j);

                                                        tvSelectedDiamond.setText(selectedDiamond);

                                                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }

                                        } else {
                                            // An unchecked page shows the default diamond and
                                            // spreads it to the Diamond materials.
                                            if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                                indexDiamondPosi = j;
                                                selectedDiamond = product.multiDiamond.get(j);

                                                tvSelectedDiamond.setText(selectedDiamond);

                                                Logger.d("!!!! selectedDiamond", selectedDiamond);

                                                if (product.materialList != null && product.materialList.size() > 0) {
                                                    for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                        if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                            product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        }
                                                    }

                                                }
                                            }
                                    }
                                } else {

                                    // Fresh mode: the default diamond is shown and copied to each
                                    // Diamond material.
                                    if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = j;
                                        selectedDiamond = product.multiDiamond.get(j);

                                        tvSelectedDiamond.setText(selectedDiamond);

                                        Log.wtf("!!!! selectedDiamond", selectedDiamond);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                            // The grouped materials are synchronised after the dropdown loop, just
                            // as in button mode.
                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int m = 0; m < product.groupedMaterialList.get(k).size(); m++) {

                                        if (product.groupedMaterialList.get(k).get(m).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(m).selectedDiamond = selectedDiamond;
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
            else {


                // With no material list, only the default is looked up. multiDiamond must then be
                // non-null.
                for (int i = 0; i < product.multiDiamond.size(); i++) {

                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                        indexDiamondPosi = i;
                        selectedDiamond = product.multiDiamond.get(i);

                        tvSelectedDiamond.setText(selectedDiamond);

                        Log.wtf("!!!! selectedDiamond", selectedDiamond);
                    }

                }

            }

            // The label opens the diamond sheet at indexDiamondPosi after clearing isfromcart.
            tvSelectedDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isfromcart = false;
                    if (product.multiDiamond.size() > 0) {
                        showBottomSheetDialog("diamond", product.multiDiamond, indexDiamondPosi, tvSelectedDiamond, 0);
                    }
                }

            });

        }else{
            // Without a listed diamond key, the default is still resolved so that the materials
            // carry it, and then the row is removed. multiDiamond must be non-null on this path.
            for (int i = 0; i < product.multiDiamond.size(); i++) {

                if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                    indexDiamondPosi = i;
                    selectedDiamond = product.multiDiamond.get(i);

                    tvSelectedDiamond.setText(selectedDiamond);

                    Log.wtf("!!!! selectedDiamond", selectedDiamond);

                    if (product.materialList != null && product.materialList.size() > 0) {
                        for (int mat = 0; mat < product.materialList.size(); mat++) {
                            if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                product.materialList.get(mat).selectedDiamond = selectedDiamond;
                            }
                        }

                    }
                }

            }
            // The diamond row is removed because its key was not listed.
            llSelectionCatalogues.removeView(llDiamond);

        }

        // Colour runs after the diamond-group region and before clarity. The combined "colour
        // clarity" text built here therefore uses the clarity default, and the clarity region
        // rebuilds it afterwards.
        if(hasDiamondColorSelection){
            // region Sub Product Material
            if (product.materialList != null) {
                // Like diamond, the body repeats per material entry, and each pass adds another
                // colour toggle group.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {
                        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                            rlDiamondColorDropDown.setVisibility(View.GONE);
                            llDiamondColorButtons.setVisibility(View.VISIBLE);

                            // Taps report the key "diamond_color".
                            ToggleButtonGroup2 toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                    .setRecyclerViewHeight(48)
                                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                    .setDataList(product.multiDiamondColor)
                                    .setSelectedIndex(0)
                                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                        @Override
                                        public void onItemClick(String item, int pos) {
                                            OnCatalogueValueChange("diamond_color", pos,0,product.multiDiamondColor,null);
                                        }
                                    });

                            llDiamondColorButtons.addView(toggleButtonGroup2.createView());

                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {

                                // This restore does not consult ProductCheckedList. Any UpdateCart
                                // call uses the cart's colours.
                                if (mode != null && mode.equals("UpdateCart")) {

                                            if (cartProductList.get(page).materialList != null) {
                                                // Records whether any cart Diamond material matched
                                                // colour j in this pass.
                                                boolean isAlrSelected = false;
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {

                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        // Colour is matched by id through
                                                        // multiDiamondColorArr, which must line up with
                                                        // multiDiamondColor.
                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {
                                                            indexDiamondColorPosi = j;
                                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                                            toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                                            // In "individual_color_clarity" or "no_selection"
                                                            // mode, selectedDiamond becomes colour, a space,
                                                            // then clarity. For example, "EF" and "VVS" give "EF
                                                            // VVS".
                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                                // product.materialList is indexed with the cart
                                                                // material's position, so both lists must be in the
                                                                // same order and the product list at least as long.
                                                                product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                                product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                            isAlrSelected = true;

                                                        }

                                                    }

                                                }

                                                // Runs for each colour j that no cart material
                                                // matched. It resets the highlight to 0 and writes
                                                // material 0.
                                                if(!isAlrSelected){

                                                    indexDiamondColorPosi = 0;
                                                    selectedDiamondColor = product.multiDiamondColor.get(j);
                                                    toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                        product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                                        product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                        product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                                    }
                                                }
                                            } else {
                                                // Without cart materials, the first word of the cart
                                                // diamond is the colour. For example, "EF VVS" gives
                                                // "EF", which is compared with color_name. The cart
                                                // diamond string must be non-null here.
                                                if (!cartProductList.get(page).diamond.isEmpty()) {
                                                    if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                                        indexDiamondColorPosi = j;
                                                        selectedDiamondColor = product.multiDiamondColor.get(j);

                                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                        }


                                                        // Only material i receives the combined value.
                                                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }


                                } else {

                                    // Fresh mode selects the default colour. Here the combined
                                    // text is rebuilt only in "individual_color_clarity" mode, not
                                    // in "no_selection".
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);

                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        // Every Diamond material receives the shared colour, its
                                        // position and the combined text.
                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                        } else {

                            // Dropdown mode: once a cart material matches, the break stops the
                            // colour loop. For example, colours [D, E, F] with cart colour E: j=0
                            // falls back to D, then j=1 matches and the loop ends on E.
                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                            if (cartProductList.get(page).materialList != null) {
                                                boolean isAlrSelected = false;
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                            // A match shows the colour in the label and records
                                                            // its position.
                                                            indexDiamondColorPosi = j;
                                                            selectedDiamondColor = product.multiDiamondColor.get(j);

                                                            tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                                product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                                product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                            isAlrSelected = true;
                                                        }
                                                    }

                                                }

                                                // Leaves the colour loop at the first colour a cart
                                                // material matched.
                                                if (isAlrSelected) {
                                                    break;
                                                }

                                                // For an unmatched j, this fallback shows colour j
                                                // with index 0 and writes material 0.
                                                indexDiamondColorPosi = 0;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                        SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                    product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                                }
                                            } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                                    indexDiamondColorPosi = j;
                                                    selectedDiamondColor = product.multiDiamondColor.get(j);

                                                    tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    }

                                                    product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                }
                                            } else if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);

                                                tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                }

                                                if (product.materialList != null && product.materialList.size() > 0) {
                                                    for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                        if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                            product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                            product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                            product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                        }
                                                    }

                                                }
                                            }
                                } else {

                                    // Fresh mode picks the default colour and spreads it to the
                                    // Diamond materials.
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);

                                        tvSelectedDiamondColor.setText(selectedDiamondColor);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                            // The label opens the colour sheet at indexDiamondColorPosi after
                            // clearing isfromcart.
                            tvSelectedDiamondColor.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isfromcart = false;
                                    if (product.multiDiamondColor.size() > 0) {
                                        showBottomSheetDialog("diamond_color", product.multiDiamondColor, indexDiamondColorPosi, tvSelectedDiamondColor, 0);
                                    }
                                }

                            });
                        }
                    }
                }
            }

        }else{
            // region Sub Product Material
            if (product.materialList != null) {
                // Without a listed colour key, the colour is still resolved so that the materials
                // are correct, and then the row is removed.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {

                        for (int j = 0; j < product.multiDiamondColor.size(); j++) {

                            // In UpdateCart mode the cart material colour ids decide. With no
                            // match, the fields keep their defaults.
                            if (mode != null && mode.equals("UpdateCart")) {

                                if (cartProductList.get(page).materialList != null) {
                                    for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                        if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                            if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);

                                                tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                // The shared selectedDiamond is rebuilt only in
                                                // "individual_color_clarity" mode. The per-material
                                                // values are also set in "no_selection" mode.
                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                }

                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                        SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;

                                                }
                                            }
                                        }

                                    }
                                }
                            } else {

                                // Fresh mode: the first exact match of the default colour sets the
                                // shared fields.
                                if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                    indexDiamondColorPosi = j;
                                    selectedDiamondColor = product.multiDiamondColor.get(j);

                                    tvSelectedDiamondColor.setText(selectedDiamondColor);

                                    Log.wtf("!!!! selectedDiamondColor", selectedDiamondColor);

                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int mat = 0; mat < product.materialList.size(); mat++) {
                                            if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                // In "no_selection" mode each Diamond material keeps
                                                // its own individual_selected_color and that
                                                // colour's position. Other modes copy the shared
                                                // choice.
                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                    for (int k = 0; k < product.multiDiamondColor.size(); k++) {

                                                        if(product.multiDiamondColor.get(k).equals(product.materialList.get(mat).individual_selected_color)){
                                                            product.materialList.get(mat).selectedDiamondColor = product.materialList.get(mat).individual_selected_color;
                                                            product.materialList.get(mat).selectedDiamondColorPosi = k;

                                                            product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                        }

                                                    }

                                                }else {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
            // The colour row is removed because its key was not listed.
            llSelectionCatalogues.removeView(llDiamondColor);
        }

        // Clarity runs last of the three diamond regions, so the combined selectedDiamond it
        // builds is final unless a later step changes it.
        if(hasDiamondClaritySelection){
            // region Sub Product Material
            if (product.materialList != null) {
                // The body repeats per material entry, adding another clarity toggle group on each
                // pass.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {
                        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                            rvDiamondClarityDropDown.setVisibility(View.GONE);
                            llDiamondClarityButton.setVisibility(View.VISIBLE);

                            // Taps report the key "diamond_clarity".
                            ToggleButtonGroup2 toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                    .setRecyclerViewHeight(48)
                                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                    .setDataList(product.multiDiamondClarity)
                                    .setSelectedIndex(0)
                                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                        @Override
                                        public void onItemClick(String item, int pos) {
                                            OnCatalogueValueChange("diamond_clarity", pos,0,product.multiDiamondClarity,null);
                                        }
                                    });

                            llDiamondClarityButton.addView(toggleButtonGroup2.createView());

                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {

                                // Like colour, this restore ignores ProductCheckedList in
                                // UpdateCart mode.
                                if (mode != null && mode.equals("UpdateCart")) {

                                            if (cartProductList.get(page).materialList != null) {
                                                boolean isAlrSelected = false;
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        // Clarity is matched by id through
                                                        // multiDiamondClarityArr, which must line up with
                                                        // multiDiamondClarity.
                                                        if (cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                            indexDiamondClarityPosi = j;
                                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                            toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                                            // In either individual mode the combined text
                                                            // becomes colour, a space, then clarity, using the
                                                            // colour resolved in the previous region.
                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                            }

                                                            // Only "no_selection" writes per-material clarity
                                                            // here. It writes clarity into material i and the
                                                            // combined text into material mat.
                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){

                                                                product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                                product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }
                                                            isAlrSelected = true;

                                                        }

                                                    }

                                                }
                                                // When no cart material matched clarity j, the first
                                                // clarity is used. In "no_selection" mode it is also
                                                // written to material i.
                                                if(!isAlrSelected){
                                                    indexDiamondClarityPosi = 0;
                                                    selectedDiamondClarity = product.multiDiamondClarity.get(indexDiamondClarityPosi);

                                                    toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")
                                                    ){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    }

                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                        product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                                    }

                                                }
                                            } else {
                                                // Without cart materials, the second word of the
                                                // cart diamond is the clarity. For example, "EF VVS"
                                                // gives "VVS". The string must contain a space here,
                                                // or split(" ")[1] throws
                                                // ArrayIndexOutOfBoundsException.
                                                if (!cartProductList.get(page).diamond.isEmpty()) {
                                                    Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[1]);
                                                    Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[0]);
                                                    if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                                        indexDiamondClarityPosi = j;
                                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                        }
                                                    }
                                                }
                                            }


                                } else {

                                    // Fresh mode selects the default clarity and rebuilds the
                                    // combined text in either individual mode.
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }


                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {

                                                    // In "no_selection" mode each Diamond material keeps
                                                    // its own individual_selected_clarity and that
                                                    // clarity's position. Other modes copy the shared
                                                    // clarity.
                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        for (int k = 0; k < product.multiDiamondClarity.size(); k++) {

                                                            if(product.multiDiamondClarity.get(k).equals(product.materialList.get(mat).individual_selected_clarity)){
                                                                product.materialList.get(mat).selectedDiamondClarity = product.materialList.get(mat).individual_selected_clarity;
                                                                product.materialList.get(mat).selectedDiamondClarityPosi = k;

                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;

                                                            }

                                                        }
                                                    }else {

                                                        product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }

                            }

                        } else {

                            // Dropdown mode: the break stops at the first clarity matched by a
                            // cart material, in the same way as the colour dropdown loop.
                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                    if (cartProductList.get(page).materialList != null) {
                                        boolean isAlrSelected = false;
                                        for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                            if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                if (cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                    indexDiamondClarityPosi = j;
                                                    selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                    // A match shows the clarity in the label and, in
                                                    // either individual mode, writes it to material mat.
                                                    tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                        product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                    }
                                                    isAlrSelected = true;
                                                }
                                            }
                                        }

                                        // Leaves the clarity loop after the first matched clarity.
                                        if (isAlrSelected) {
                                            break;
                                        }

                                        // For an unmatched j, the first clarity is shown. Unlike
                                        // the colour fallback, this one always uses entry 0.
                                        indexDiamondClarityPosi = 0;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(indexDiamondClarityPosi);

                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                            product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                            product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                        }
                                    } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                        // Without cart materials, the second word of a non-empty
                                        // cart diamond is matched against clarity_name. The string
                                        // needs at least two words.
                                        if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                            indexDiamondClarityPosi = j;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                            tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }
                                        }
                                    } else if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {

                                                    // "no_selection" again keeps each material's own
                                                    // clarity. Other modes copy the shared clarity to
                                                    // each Diamond material.
                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        for (int k = 0; k < product.multiDiamondClarity.size(); k++) {

                                                            if(product.multiDiamondClarity.get(k).equals(product.materialList.get(mat).individual_selected_clarity)){
                                                                product.materialList.get(mat).selectedDiamondClarity = product.materialList.get(mat).individual_selected_clarity;
                                                                product.materialList.get(mat).selectedDiamondClarityPosi = k;

                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                        }
                                                    }else {
                                                        product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                } else {

                                    // Fresh mode picks the default clarity and spreads it to the
                                    // Diamond materials.
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        for (int k = 0; k < product.multiDiamondClarity.size(); k++) {

                                                            if(product.multiDiamondClarity.get(k).equals(product.materialList.get(mat).individual_selected_clarity)){
                                                                product.materialList.get(mat).selectedDiamondClarity = product.materialList.get(mat).individual_selected_clarity;
                                                                product.materialList.get(mat).selectedDiamondClarityPosi = k;

                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                        }
                                                    }else {
                                                        product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                            // The label opens the clarity sheet at indexDiamondClarityPosi after
                            // clearing isfromcart.
                            tvSelectedDiamondClarity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isfromcart = false;
                                    if (product.multiDiamondClarity.size() > 0) {
                                        showBottomSheetDialog("diamond_clarity", product.multiDiamondClarity, indexDiamondClarityPosi, tvSelectedDiamondClarity, 0);
                                    }
                                }

                            });
                        }
                    }
                }
            }

        }else{
            // region Sub Product Material
            if (product.materialList != null) {
                // Without a listed clarity key, the clarity is still resolved for the materials,
                // and then the row is removed.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {

                        for (int j = 0; j < product.multiDiamondClarity.size(); j++) {

                            if (mode != null && mode.equals("UpdateCart")) {

                                if (cartProductList.get(page).materialList != null) {
                                    for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                        if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                            if (cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                                // In UpdateCart mode a clarity id match updates the
                                                // shared text and material mat in either individual
                                                // mode.
                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                        SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")
                                                ){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                    product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                    product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;

                                                    product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;

                                                }

                                            }
                                        }

                                    }
                                }
                            } else {

                                // In fresh mode the shared selectedDiamond is rebuilt only in
                                // "individual_color_clarity" mode, and every Diamond material
                                // receives the shared values.
                                if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                    indexDiamondClarityPosi = j;
                                    selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                    tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                    Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);

                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int mat = 0; mat < product.materialList.size(); mat++) {
                                            if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;

                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
            // The clarity row is removed because its key was not listed.
            llSelectionCatalogues.removeView(llDiamondClarity);

        }

        // Piece repeats the pattern used for gross weight and karat, with exact string matches.
        if (product.multiPiece!=null){
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlPieceDropDown.setVisibility(View.GONE);
                llPieceButtons.setVisibility(View.VISIBLE);

                // Taps report the key "piece".
                ToggleButtonGroup2 pieceButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiPiece)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("piece", pos,0,product.multiPiece,null);
                            }
                        });

                llPieceButtons.addView(pieceButtonGroup2.createView());

                // This applies only to an empty list with a non-empty piece, in which case
                // selectedPiece takes piece directly. The loop below then has nothing to compare.
                if(product.multiPiece.size() == 0 && !piece.isEmpty()){
                    selectedPiece = piece;
                }

                for (int i = 0; i < product.multiPiece.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag restores piece, which setData does not assign. A false
                        // flag uses default_piece_id.
                        if (ProductCheckedList.get(page)) {

                            if (product.multiPiece.get(i).equals(piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                pieceButtonGroup2.updateSelectedIndex(indexPiecePosi);

                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                pieceButtonGroup2.updateSelectedIndex(indexPiecePosi);

                            }
                        }
                    } else {
                        // In fresh mode only default_piece_id moves the highlight.
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);

                            pieceButtonGroup2.updateSelectedIndex(indexPiecePosi);

                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiPiece.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (product.multiPiece.get(i).equals(piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                tvSelectedPiece.setText(selectedPiece);

                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                tvSelectedPiece.setText(selectedPiece);

                            }
                        }
                    } else {
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);

                            tvSelectedPiece.setText(selectedPiece);

                        }
                    }

                }

                // The label opens the piece sheet at indexPiecePosi with one or more entries.
                tvSelectedPiece.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiPiece.size() > 0) {

                            showBottomSheetDialog("piece", product.multiPiece, indexPiecePosi, tvSelectedPiece, 0);
                        }
                    }
                });
            }
        }else{
            // A null piece list removes the row.
            llSelectionCatalogues.removeView(llPiece);
        }

        // The row also goes when the piece key was not listed.
        if (!hasPiecesSelection)
            llSelectionCatalogues.removeView(llPiece);

        // endregion

        // region Tone

        if (product.multiTone!=null){
            // Tone follows the same pattern, and its group is kept in toneTbg.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlToneDropDown.setVisibility(View.GONE);
                llToneButton.setVisibility(View.VISIBLE);

                // Taps report the key "tone".
                toneTbg = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiTone)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("tone", pos,0,product.multiTone,null);
                            }
                        });

                llToneButton.addView(toneTbg.createView());

                for (int i = 0; i < product.multiTone.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag compares with tone, which setData does not assign. A
                        // false flag uses default_tone_id.
                        if (ProductCheckedList.get(page)) {


                            if (product.multiTone.get(i).equals(tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        }
                    } else {
                        // In fresh mode the default tone sets the highlight.
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            toneTbg.updateSelectedIndex(indexTonePosi);
                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiTone.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {


                            if (product.multiTone.get(i).equals(tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        }
                    } else {
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            tvSelectedTone.setText(selectedTone);
                        }
                    }

                }

                // The label opens the tone sheet at indexTonePosi.
                tvSelectedTone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiTone.size() > 0) {

                            showBottomSheetDialog("tone", product.multiTone, indexTonePosi, tvSelectedTone, 0);
                        }
                    }
                });
            }
        }else{
            // A null tone list removes the row.
            llSelectionCatalogues.removeView(llTone);
        }

        // The row also goes when the tone key was not listed.
        if (!hasToneSelection)
            llSelectionCatalogues.removeView(llTone);

        // endregion

        // region Certification

        if (product.multiCertifications != null){
            // Certification follows the same pattern.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlCertiDropDown.setVisibility(View.GONE);
                llCertiButton.setVisibility(View.VISIBLE);

                // Taps report the key "certificate".
                ToggleButtonGroup2 certificationButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiCertifications)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("certificate", pos,0,product.multiCertifications,null);
                            }
                        });

                llCertiButton.addView(certificationButtonGroup2.createView());

                for (int i = 0; i < product.multiCertifications.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            // The restore compares with certifiaction, taken from the matching
                            // cart entry's certi.
                            if (product.multiCertifications.get(i).equals(certifiaction)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                certificationButtonGroup2.updateSelectedIndex(indexCertificationPosi);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                certificationButtonGroup2.updateSelectedIndex(indexCertificationPosi);
                            }
                        }
                    } else {
                        // In fresh mode the default certification sets the highlight.
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            certificationButtonGroup2.updateSelectedIndex(indexCertificationPosi);
                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiCertifications.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (product.multiCertifications.get(i).equals(certifiaction)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        }
                    } else {
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            tvSelectedCerti.setText(selectedCertification);
                        }
                    }

                }

                // The label opens the certification sheet at indexCertificationPosi.
                tvSelectedCerti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiCertifications.size() > 0) {

                            showBottomSheetDialog("certificate", product.multiCertifications, indexCertificationPosi, tvSelectedCerti, 0);
                        }
                    }
                });
            }
        }else{
            // A null certification list removes the row.
            llSelectionCatalogues.removeView(llCerti);
        }

        // The row also goes when the certification key was not listed.
        if (!hasCertificationSelection)
            llSelectionCatalogues.removeView(llCerti);

        // endregion

        // region Hallmark

        if (product.multiHallmarks!=null){
            // Hallmark follows the same pattern.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlHallmarkDropDown.setVisibility(View.GONE);
                llHallmarkButton.setVisibility(View.VISIBLE);

                // Taps report the key "hallmark".
                ToggleButtonGroup2 hallmarkButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiHallmarks)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("hallmark", pos,0,product.multiHallmarks,null);
                            }
                        });

                llHallmarkButton.addView(hallmarkButtonGroup2.createView());

                for (int i = 0; i < product.multiHallmarks.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            // The restore compares with hallmark, which setData does not assign.
                            if (product.multiHallmarks.get(i).equals(hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                hallmarkButtonGroup2.updateSelectedIndex(indexHallmarkPosi);

                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                hallmarkButtonGroup2.updateSelectedIndex(indexHallmarkPosi);

                            }
                        }
                    } else {
                        // In fresh mode the default hallmark sets the highlight.
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);
                            hallmarkButtonGroup2.updateSelectedIndex(indexHallmarkPosi);

                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiHallmarks.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (product.multiHallmarks.get(i).equals(hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);

                                tvSelectedHallmark.setText(selectedHallmark);

                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);

                                tvSelectedHallmark.setText(selectedHallmark);

                            }
                        }
                    } else {
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);

                            tvSelectedHallmark.setText(selectedHallmark);

                        }
                    }

                }

                tvSelectedHallmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like size, the sheet opens only with two or more hallmarks.
                        if (product.multiHallmarks.size() > 1) {

                            showBottomSheetDialog("hallmark", product.multiHallmarks, indexHallmarkPosi, tvSelectedHallmark, 0);
                        }
                    }
                });
            }
        }else{
            // A null hallmark list removes the row.
            llSelectionCatalogues.removeView(llHallmark);
        }

        // The row also goes when the hallmark key was not listed.
        if (!hasHallmarkingSelection)
            llSelectionCatalogues.removeView(llHallmark);

        // endregion

        // region Label values data

        showMaterialBottomSheet(product,
                "",
                "",
                null,
                null,
                "",
                "",
                Double.parseDouble(Common.init().getNumericString(product.default_gross_wt.isEmpty() ? "0" : product.default_gross_wt)),
                Double.parseDouble(Common.init().getNumericString(product.indexNetWt.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexNetWt)))),
                "" + (product.indexKaratRate.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexKaratRate))),
                Double.parseDouble(Common.init().getNumericString(product.indexGoldCharges.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexGoldCharges)))),
                0.0,
                product.indexSize.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexSize)),
                Double.parseDouble(product.indexLabourCharges.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexLabourCharges))
                ),
                product.indexKarat.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexKarat))
        );

        // The material sheet above reads values through the product's index* strings. An empty
        // index falls back to "0", and any other index must parse as an int within product.values.
        // The material total is skipped only in UpdateCart mode.
        if(!"UpdateCart".equals(mode)){
            showMaterialTotal(product, "");
        }
        // The labour and other-charge totals are refreshed in every mode, with blank arguments.
        showLabourTotal(product, "", "");
        showOtherChargesTotal(product, "", "", null);

        // A null mode is treated like any non-cart mode and gets blank label values.
        if (mode != null) {

            if (mode.equals("UpdateCart")) {

                // When karat rates exist, Onchange_product_detail recalculates from the restored
                // selections plus the product's default karat. Otherwise the labels are filled
                // with blanks.
                if (product.multiKaratRates.size() > 0) {
                    Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
                }else {
                    setupLabelValuesData(product,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            null,
                            null,
                            "",
                            ""
                    );
                }




            } else {
                // Non-cart modes fill the labels with blank arguments.
                setupLabelValuesData(product,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        "",
                        ""
                );
            }

        } else {
            // A null mode gets the same blank label setup.
            setupLabelValuesData(product,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    "",
                    ""
            );
        }

        // endregion

        //region Order quantity
        // region Min Order Quantity
        ProductQtyInputFilter minQtyFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity));
        // Replaces any earlier filters on the quantity field. product.min_order_quantity must be
        // an integer string, or parseInt throws NumberFormatException.
        subProduct_etQuantity.setFilters(new InputFilter[]{minQtyFilter});
        // endregion
        //endregion

        // Available quantity for unique inventory designs
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes") && whichMaster.equalsIgnoreCase("inventory_master")) {
            // Runs after the gross weight, karat and size have been resolved, because the
            // available count depends on those three choices.
            int availableQty = getAvlCount(selectedGross, selectedKarat, selectedSize);
            // A zero or negative count hides the availability text and keeps the minimum-only
            // filter.
            if (availableQty > 0) {
                // region Available Quantity Filter
                ProductQtyInputFilter availableQtyFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity), availableQty, true);
                // Replaces the minimum-only filter with one that also caps input at availableQty.
                subProduct_etQuantity.setFilters(new InputFilter[]{availableQtyFilter});
                // endregion
                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + availableQty);
                // The current field text must be an integer. For example, "5" with three available
                // lowers the quantity to 3 and writes "3" back.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > availableQty) {
                    subProduct_quantity = availableQty;
                    subProduct_etQuantity.setText("" + subProduct_quantity);
                }
            } else {
                // Hidden when nothing is available.
                tv_avl_qty.setVisibility(View.GONE);
            }
        } else {
            // Hidden outside unique-inventory designs on inventory_master.
            tv_avl_qty.setVisibility(View.GONE);
        }

    }

}
