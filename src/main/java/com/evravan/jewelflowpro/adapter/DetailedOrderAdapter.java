/*
 * Binds each Cart entry of a past order into a card: a Glide-loaded product image, a strip of
 * read-only tinted checkboxes for sub-products, label/value rows for the product's fields, an
 * optional coloured status chip and an optional material table. onBindViewHolder does the per-row
 * work and calls fetchStatusFGColor, fetchStatusBGColor and showMaterialTotal, while the
 * ViewHolder constructor calls make_border once per inflated card. The naming format, decimal
 * counts and which material columns appear are read from SingletonClass settings on every bind.
 * Holders are recycled, so each container that gets dynamic children is emptied before it is
 * refilled.
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

public class DetailedOrderAdapter extends RecyclerView.Adapter<DetailedOrderAdapter.ViewHolder> {


    /**
     * Backing list, read by position on each bind and also read directly by ItemClickListener in
     * this package; the constructor stores the reference it is given, not a copy.
     */
    final ArrayList<Cart> productList;
    /**
     * Set to the id of the product most recently bound with a non-null entry; it is one value for
     * the whole adapter, not one per row, and ItemClickListener sends it as cartItemId.
     */
    String id = "";
    /**
     * Activity used for Glide, for creating every dynamic view, and passed on to each ViewHolder.
     */
    Activity mContext;

    public DetailedOrderAdapter(Activity context, ArrayList<Cart> products) {
        this.productList = products;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView adds the item view to parent itself; parent
        // is passed so the layout's root params are resolved against it.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.damara_custom_order_details, parent, false);

        return new ViewHolder(view, mContext);
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Cart product = productList.get(position);
        // Holders are recycled, so detail rows from the previous item must be removed or they
        // would pile up under the new ones.
        holder.llProductDetail.removeAllViews();
        holder.rlcartimgback.setBackgroundColor((JfColors.get("body_background")));
        holder.prod_img.setBackgroundColor(Color.WHITE);
        // A null entry skips everything below, leaving the image, checkboxes, status and material
        // views as the holder last showed them; only the detail rows were cleared above.
        if (product != null) {
            GlideApp.with(mContext)
                    .load((SingletonClass.getinstance().IMG_LARGE_FOLDER) + product.designFiles)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img))
                    .into(holder.prod_img);
            id = product.id;
            holder.subProductCheckBox.removeAllViews();
            // The strip's visibility follows productList, while the loop below walks
            // product.checkboxes, so both lists are filled together for a row with sub-products.
            if (product.productList != null && product.productList.size() > 0) {


                // One-state tint list: every enabled checkbox gets the highlight colour, built
                // from three comma-separated parts of fetchhighLightColor trimmed and parsed as
                // red, green and blue; a part that is not an integer makes parseInt throw.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_enabled} //enabled
                        },
                        new int[]{Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),
                                Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),
                                Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim()))}
                );
                holder.subProductCheckBox.setVisibility(View.VISIBLE);

                for (int a = 0; a < product.checkboxes.size(); a++) {


                    AppCompatCheckBox cb = new AppCompatCheckBox(mContext);
                    // Ids step by 1000 from 1 (a = 0 gives 1, a = 2 gives 2001), and the tag holds
                    // the index a as a string, e.g. "2", linking the box to its entry in
                    // product.checkboxes.
                    cb.setId(1 + (a * 1000));
                    cb.setTag("" + a);

                    // Not clickable: the boxes only show which sub-products were in the cart, with
                    // the state taken from the data below.
                    cb.setClickable(false);
                    cb.setButtonTintList(colorStateList);//set the color tint list
                    // Checked for any in_cart value other than "0" ignoring case, so "1" and "3"
                    // both show as checked.
                    cb.setChecked(!product.checkboxes.get(a).in_cart.equalsIgnoreCase("0"));

                    String catAlias;
                    // Unless the setting is "no", a trailing short code is cut off. For "Rings
                    // (RG)" the text stops at '(' and is trimmed, giving "Rings"; "X(Y)" gives
                    // "X", and a '(' at index 0 gives an empty name.
                    if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                        if (product.checkboxes.get(a).cat_alias.contains("(")) {
                            catAlias = product.checkboxes.get(a).cat_alias.substring(0, product.checkboxes.get(a).cat_alias.indexOf('(')).trim();
                        } else {
                            catAlias = product.checkboxes.get(a).cat_alias;
                        }
                    } else
                        catAlias = product.checkboxes.get(a).cat_alias;


                    // Four naming formats, each ending in setText. With alias "Rings",
                    // search_item_code "A12" and mfg_code "M7": subcat_search_item_code gives
                    // "Rings (A12)", productname_mfg_code gives product_name plus " (M7)", subcat
                    // gives "Rings", and any other value gives "Rings (M7)". In the two mfg_code
                    // formats an empty mfg_code drops the bracketed part. catAlias here is the
                    // value after the short-code step above.
                    if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
                        cb.setText(catAlias + " (" + product.checkboxes.get(a).search_item_code + ")");
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                        String textname = product.checkboxes.get(a).product_name;
                        if (!product.checkboxes.get(a).mfg_code.isEmpty())
                            textname = textname + " (" + product.checkboxes.get(a).mfg_code + ")";
                        cb.setText(textname);
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")) {
                        if (catAlias.isEmpty())
                            catAlias = "";
                        cb.setText(catAlias);
                    } else {
                        String textname = catAlias;
                        if (!product.checkboxes.get(a).mfg_code.isEmpty())
                            textname = textname + " (" + product.checkboxes.get(a).mfg_code + ")";
                        cb.setText(textname);
                    }

                    holder.subProductCheckBox.addView(cb);
                }
            } else {
                holder.subProductCheckBox.setVisibility(View.GONE);
            }

            // One horizontal row per entry in product.values; labels is read at the same index pp,
            // so it needs at least as many entries as values. Each row is followed by a divider
            // view.
            for (int pp = 0; pp < product.values.size(); pp++) {
                LinearLayout row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // Weight sum 1 with two children of width 0 and weight 0.5 splits the row into
                // equal halves, label on the left and value on the right; TableRow.LayoutParams
                // extends LinearLayout.LayoutParams, so this row accepts it.
                row.setWeightSum(1);
                row.setPadding(15, 15, 15, 15);


                final TextView label = new TextView(mContext);
                label.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                label.setPadding(5, 5, 5, 5);
                label.setGravity(Gravity.START);
                label.setText(product.labels.get(pp));
                label.setId(pp);
                label.setTextAppearance(mContext, R.style.bold_label);
                // Set after the text appearance so black replaces any colour that
                // R.style.bold_label defines.
                label.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                // Label and value share the id pp and carry the tags "label" and "value" followed
                // by designMasterId, so all rows of one product share the same pair of tags.
                String tag = "label" + product.designMasterId;
                label.setTag(tag);
                row.addView(label);


                TextView labelVal = new TextView(mContext);
                labelVal.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                labelVal.setPadding(5, 5, 5, 5);
                labelVal.setGravity(Gravity.END);


                if (!(product.values == null) && product.values.size() > 0 && pp < product.values.size()) {

                    String Strtemp = product.values.get(pp);
                    // Empty values show "-" instead of a blank cell.
                    if (Strtemp.equals(null) || Strtemp.equals("") || Strtemp.isEmpty()) {
                        Strtemp = "-";
                        labelVal.setText(Strtemp);
                    } else {


                        // Each index field holds, as a string, the position in values of one known
                        // column, and an empty string means that column is absent. The first index
                        // equal to pp picks the formatting; an index string that is not an integer
                        // makes parseInt throw. Weights use the decimal counts from settings,
                        // money columns go through convertAndFormatMoney, and karat and size are
                        // shown as stored.
                        if (!product.indexGrossWt.isEmpty() && pp == Integer.parseInt(product.indexGrossWt)) {
                            labelVal.setText(NumberFormatter.decimalFormat(product.values.get(pp), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        } else if (!product.indexNetWt.isEmpty() && pp == Integer.parseInt(product.indexNetWt)) {
                            labelVal.setText(NumberFormatter.decimalFormat(product.values.get(pp), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                        } else if (!product.indexKaratRate.isEmpty() && pp == Integer.parseInt(product.indexKaratRate)) {
                            labelVal.setText(NumberFormatter.convertAndFormatMoney(product.values.get(pp)));
                        } else if (!product.indexKarat.isEmpty() && pp == Integer.parseInt(product.indexKarat)) {
                            labelVal.setText(product.values.get(pp));
                        } else if (!product.indexSize.isEmpty() && pp == Integer.parseInt(product.indexSize)) {
                            labelVal.setText(product.values.get(pp));
                        } else if (!product.indexLabourCharges.isEmpty() && pp == Integer.parseInt(product.indexLabourCharges)) {
                            // Labour, gold and total cost are rounded to the nearest whole number
                            // before formatting: "1234.5" becomes 1235 and "99.4" becomes 99,
                            // while the karat rate above is passed without rounding.
                            labelVal.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(product.values.get(pp)))));
                        } else if (!product.indexGoldCharges.isEmpty() && pp == Integer.parseInt(product.indexGoldCharges)) {
                            labelVal.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(product.values.get(pp)))));
                        } else if (!product.indexTotalCost.isEmpty() && pp == Integer.parseInt(product.indexTotalCost)) {
                            labelVal.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(product.values.get(pp)))));
                        } else {
                            labelVal.setText(product.values.get(pp));
                        }

                    }
                }
                labelVal.setId(pp);
                tag = "value" + product.designMasterId;
                labelVal.setTag(tag);
                row.addView(labelVal);


                // The divider gets only a minimum height and a grey background; with one added
                // after each row, n values produce n rows and n dividers.
                View divider = new View(mContext);
                divider.setMinimumHeight(2);
                divider.setBackgroundColor(mContext.getResources().getColor(R.color.grey_10));

                holder.llProductDetail.addView(row);
                holder.llProductDetail.addView(divider);
            }
            // The status chip shows only for a non-null, non-empty status; otherwise it is hidden
            // so a recycled holder does not keep the previous item's chip.
            if (product.status != null) {
                if (!product.status.isEmpty()) {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(product.status);
                    // Text and fill colours come from the product's foreground and background
                    // colour strings; each fetch runs once per channel, and a missing colour gives
                    // black.
                    int bfRGB = Color.rgb(Integer.parseInt(fetchStatusFGColor(product)[0].trim()),
                            Integer.parseInt(fetchStatusFGColor(product)[1].trim()),
                            Integer.parseInt(fetchStatusFGColor(product)[2].trim()));
                    int cfRGB = Color.rgb(Integer.parseInt(fetchStatusBGColor(product)[0].trim()),
                            Integer.parseInt(fetchStatusBGColor(product)[1].trim()),
                            Integer.parseInt(fetchStatusBGColor(product)[2].trim()));
                    holder.tvStatus.setTextColor(bfRGB);
                    // The button_background drawable is set first and then tinted with the
                    // background colour; SRC_IN keeps the drawable's shape and replaces its
                    // colour.
                    holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                    holder.tvStatus.getBackground().setColorFilter(cfRGB, PorterDuff.Mode.SRC_IN);
                    holder.tvStatus.setPadding(15, 10, 15, 10);
                    holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                } else
                    holder.tvStatus.setVisibility(View.GONE);

            } else
                holder.tvStatus.setVisibility(View.GONE);


            // The section is toggled on allMaterials, but the table is built from materialTypes,
            // so showMaterialTotal can still hide matDetails while the header stays visible when
            // materialTypes is empty.
            if (product.allMaterials != null && product.allMaterials.size() > 0) {
                holder.rl_matHeader.setVisibility(View.VISIBLE);
                holder.MatDetailHeading.setVisibility(View.VISIBLE);
                showMaterialTotal(product, holder);
            } else {
                holder.rl_matHeader.setVisibility(View.GONE);
                holder.MatDetailHeading.setVisibility(View.GONE);
                holder.matDetails.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Drops the first four characters and the last one, then splits on commas: "rgb(12, 34, 56)"
     * gives ["12", " 34", " 56"], which callers trim before parseInt. A null or empty string gives
     * black.
     */
    public String[] fetchStatusBGColor(Cart product) {
        if (product.background_color != null && !product.background_color.isEmpty()) {
            String colorString = product.background_color.substring(4, product.background_color.length() - 1);
            return colorString.split(",");
        } else
            return new String[]{"0", "0", "0"};
    }

    /**
     * Same parsing as fetchStatusBGColor, applied to the foreground colour string.
     */
    public String[] fetchStatusFGColor(Cart product) {
        if (product.foreground_color != null && !product.foreground_color.isEmpty()) {
            String colorString = product.foreground_color.substring(4, product.foreground_color.length() - 1);
            return colorString.split(",");
        } else
            return new String[]{"0", "0", "0"};
    }

    /**
     * Two layers: the stroke colour fills the whole bounds and the solid colour sits on top, inset
     * only at the bottom by the pixel amount getPixelsInDP returns for 1.5, so the stroke shows as
     * a line along the bottom edge.
     */
    public Drawable make_border(int strokeColor, int solidColor) { /// make layerdrawable for border

        Drawable color = new ColorDrawable(strokeColor); //your stroke color as drawable
        Drawable color2 = new ColorDrawable(solidColor); /// your solid color
        Drawable[] drawables = {color, color2};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, Common.init().getPixelsInDP(mContext, 1.5f));
        return layerDrawable;
    }

    /**
     * Fills matDetails with a table: a header row, then one row per entry in materialTypes. A
     * column appears only when its setting is "1" (material, cts, weight and pieces are trimmed
     * first, total is not), and header and body use the same checks so cells line up. Each cell
     * has width 0 and weight 1, so visible columns share the width equally. materialCTSTotal,
     * materialWeightTotal, materialPiecesTotal and materialGrandTotal are read at the index of
     * materialTypes and must be at least as long.
     */
    private void showMaterialTotal(Cart product, ViewHolder holder) {
        // Cleared first because the holder may still carry a table from an earlier item.
        holder.matDetails.removeAllViews();

        if (product.materialTypes != null && product.materialTypes.size() > 0) {
            holder.matDetails.setVisibility(View.VISIBLE);
            TableLayout tl = new TableLayout(mContext);
            TableRow trHead = new TableRow(mContext);
            TableLayout.LayoutParams tableRowParams =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trHead.setPadding(5, 15, 5, 15);
            trHead.setLayoutParams(tableRowParams);
            trHead.setBackgroundResource(R.drawable.row_border);

            if (SingletonClass.getinstance().settings.get("material").trim().equalsIgnoreCase("1")) {
                TextView label_type = new TextView(mContext);
                label_type.setText("TYPE");
                label_type.setGravity(Gravity.START);
                label_type.setPadding(5, 5, 5, 5);
                label_type.setTextAppearance(mContext, R.style.bold_label);
                label_type.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                label_type.setTextSize(14);
                label_type.setTextColor(Color.BLACK);
                // Applied after setTextSize and setTextColor, so any size or colour that
                // R.style.subtitle defines replaces the values set just above; the other header
                // cells follow the same order.
                TextViewCompat.setTextAppearance(label_type, R.style.subtitle);
                trHead.addView(label_type);
            }
            if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {
                TextView label_CTS = new TextView(mContext);
                label_CTS.setText("CTS");
                label_CTS.setGravity(Gravity.END);
                label_CTS.setPadding(5, 5, 5, 5);
                label_CTS.setTextAppearance(mContext, R.style.bold_label);
                label_CTS.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                label_CTS.setTextSize(14);
                label_CTS.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(label_CTS, R.style.subtitle);
                trHead.addView(label_CTS);
            }
            if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {
                TextView label_PCS = new TextView(mContext);
                label_PCS.setText("WT");
                label_PCS.setGravity(Gravity.END);
                label_PCS.setTextAppearance(mContext, R.style.bold_label);
                label_PCS.setPadding(5, 5, 5, 5);
                label_PCS.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                label_PCS.setTextSize(14);
                label_PCS.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(label_PCS, R.style.subtitle);
                trHead.addView(label_PCS);
            }
            if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {
                TextView label_PCS = new TextView(mContext);
                label_PCS.setText("PCS");
                label_PCS.setGravity(Gravity.END);
                label_PCS.setTextAppearance(mContext, R.style.bold_label);
                label_PCS.setPadding(5, 5, 5, 5);
                label_PCS.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                label_PCS.setTextSize(14);
                label_PCS.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(label_PCS, R.style.subtitle);
                trHead.addView(label_PCS);
            }
            if (SingletonClass.getinstance().settings.get("total").equalsIgnoreCase("1")) {
                TextView label_total = new TextView(mContext);
                label_total.setText("TOTAL");
                label_total.setGravity(Gravity.END);
                label_total.setTextAppearance(mContext, R.style.bold_label);
                label_total.setPadding(5, 5, 5, 5);
                label_total.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                label_total.setTextSize(14);
                label_total.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(label_total, R.style.subtitle);
                trHead.addView(label_total);
            }
            tl.removeAllViews();
            tl.addView(trHead);
            for (int i = 0; i < product.materialTypes.size(); i++) {
                TableRow tr = new TableRow(mContext);
                tr.setLayoutParams(tableRowParams);
                tr.setBackgroundResource(R.drawable.row_border);
                tr.setPadding(5, 15, 5, 15);

                if (SingletonClass.getinstance().settings.get("material").trim().equalsIgnoreCase("1")) {
                    TextView type = new TextView(mContext);
                    if (product.materialTypes.get(i).isEmpty()) {
                        type.setText("-");
                    } else {
                        type.setText(product.materialTypes.get(i));
                    }
                    type.setGravity(Gravity.START);
                    type.setMaxLines(1);
                    type.setPadding(5, 5, 5, 5);
                    type.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    type.setTextAppearance(mContext, android.R.style.TextAppearance_Small);
                    tr.addView(type);
                }
                if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {
                    final TextView ctsVal = new TextView(mContext);
                    // Carats show "-" when empty or when the type is "Stone" ignoring case;
                    // otherwise the value is formatted with diamond_cts_decimal_count.
                    if (product.materialCTSTotal.get(i).isEmpty() || product.materialTypes.get(i).equalsIgnoreCase("Stone")) {
                        ctsVal.setText("-");
                    } else {
                        ctsVal.setText(NumberFormatter.decimalFormat(product.materialCTSTotal.get(i), SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                    }
                    ctsVal.setGravity(Gravity.END);
                    ctsVal.setMaxLines(1);
                    ctsVal.setPadding(5, 5, 5, 5);
                    ctsVal.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    ctsVal.setTextAppearance(mContext, android.R.style.TextAppearance_Small);
                    tr.addView(ctsVal);
                }
                if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {
                    final TextView wtVal = new TextView(mContext);
                    if (product.materialWeightTotal.get(i).isEmpty()) {
                        wtVal.setText("-");
                    } else {
                        // Weight uses material_decimal_count, a setting separate from the one for
                        // the carats column.
                        wtVal.setText(NumberFormatter.decimalFormat(product.materialWeightTotal.get(i), SingletonClass.getinstance().settings.get("material_decimal_count")));
                    }
                    wtVal.setGravity(Gravity.END);
                    wtVal.setMaxLines(1);
                    wtVal.setPadding(5, 5, 5, 5);
                    wtVal.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    wtVal.setTextAppearance(mContext, android.R.style.TextAppearance_Small);
                    tr.addView(wtVal);
                }

                if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {
                    final TextView pcsVal = new TextView(mContext);
                    if (product.materialPiecesTotal.get(i).isEmpty()) {
                        pcsVal.setText("-");
                    } else {
                        // Pieces are shown as stored, with no number formatting.
                        pcsVal.setText(product.materialPiecesTotal.get(i));
                    }
                    pcsVal.setGravity(Gravity.END);
                    pcsVal.setMaxLines(1);
                    pcsVal.setPadding(5, 5, 5, 5);
                    pcsVal.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    pcsVal.setTextAppearance(mContext, android.R.style.TextAppearance_Small);
                    tr.addView(pcsVal);
                }

                if (SingletonClass.getinstance().settings.get("total").equalsIgnoreCase("1")) {
                    final TextView totalval = new TextView(mContext);
                    if (product.materialGrandTotal.get(i).isEmpty()) {
                        totalval.setText("-");
                    } else {
                        // Totals are rounded to the nearest whole unit before money formatting,
                        // e.g. "2500.6" shows as 2501; a string that is not a number makes
                        // parseDouble throw.
                        totalval.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(product.materialGrandTotal.get(i)))));
                    }
                    totalval.setGravity(Gravity.END);
                    totalval.setMaxLines(1);
                    totalval.setPadding(5, 5, 5, 5);
                    totalval.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    totalval.setTextAppearance(mContext, android.R.style.TextAppearance_Small);
                    tr.addView(totalval);
                }
                tl.addView(tr);
            }
            // The table is attached once all rows are built, and matDetails holds only this one
            // table.
            holder.matDetails.addView(tl);

        } else {
            holder.matDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Inner, non-static class so its constructor can call the adapter's make_border; it looks up
     * the card's views once per inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView prod_img;
        private TextView tvStatus;
        protected TextView tvSelectedSize;
        protected TextView size;
        private ImageView btnInc;
        private EditText etQuantity;
        private ImageView btnDec;
        protected LinearLayout llProductDetail;
        private LinearLayout llDamraExtraDetails;
        private EditText etRemark;
        RelativeLayout rlcartimgback;
        private LinearLayout subProductCheckBox;

        private RelativeLayout rl_matHeader;
        private TextView MatDetailHeading;
        private LinearLayout matDetails;

        public ViewHolder(View v, final Activity mContext) {
            super(v);
            prod_img = (ImageView) v.findViewById(R.id.product_image);
            tvStatus = (TextView) v.findViewById(R.id.tvStatus);
            llProductDetail = (LinearLayout) v.findViewById(R.id.lay_details);
            rlcartimgback = (RelativeLayout) v.findViewById(R.id.rlcartimgback);
            subProductCheckBox = (LinearLayout) v.findViewById(R.id.subProductCheckBox);

            rl_matHeader = (RelativeLayout) v.findViewById(R.id.rl_matHeader);
            MatDetailHeading = (TextView) v.findViewById(R.id.MatDetailHeading);
            // Border and highlight colour are set once per inflated card, not per bind, since
            // neither depends on the item.
            MatDetailHeading.setBackground(make_border(Color.BLACK, Color.WHITE));
            MatDetailHeading.setTextColor(JfColors.get("highlight_color"));
            matDetails = (LinearLayout) v.findViewById(R.id.mat_details);
        }
    }
}
