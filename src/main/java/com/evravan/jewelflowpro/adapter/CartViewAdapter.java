/*
 * Shows each cart or shortlist entry as a card in a RecyclerView and sends the row's actions to
 * the server. When a row is bound, the adapter rebuilds its dynamic views from one Cart: the
 * image, a read-only checkbox per sub-product, one label/value line per value, an optional
 * material totals table and a status badge. Remove and transfer clicks resolve the entry through
 * its list position, post to the server, and on success find the row again by cart id before
 * removing it. Update requests replace the row with a Cart parsed from the reply by
 * CreateCartProduct. Every success path refreshes the shared SingletonClass counters and in-cart
 * id lists, the static CartFragment listeners and the optional bottom bar.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.fragment.CartFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.Oncart_shortlist_empty_listener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves a single table, fixed in the constructor: "temp_cart" for the cart, anything
 * else for the shortlist. That table sets the transfer button's label and target, and the table
 * named in each request.
 */
public class CartViewAdapter extends
        RecyclerView.Adapter<CartViewAdapter.ViewHolder> {

    private Activity mContext;
    private ArrayList<Cart> cartList;
    /**
     * These are shared by all rows rather than kept per row. Because table never changes after
     * construction, every bind writes the same tableto, so it always names the table opposite to
     * this one.
     */
    private String id = "", ack = "", tableto = "";
    private NetworkCommunication net;
    /**
     * Rewritten on each bind to match table, then passed to FullScreenActivity as the "from" extra
     * when a row's image is tapped.
     */
    private   String table,from_where="UPDATE CART";
    /**
     * May be null; each use is guarded, so the adapter also works without a bottom bar.
     */
    private JfBottomBar bar;
    /**
     * Called by removeAt once the last row is gone. It is dereferenced without a check, so a
     * non-null listener is needed whenever rows can be removed.
     */
    private Oncart_shortlist_empty_listener empty_listener;

    /**
     * The list is stored by reference, so removeAt and updateCart change the caller's own
     * ArrayList, and the caller sees the new size and contents.
     */
    public CartViewAdapter(Activity mContext, ArrayList<Cart> cartList, String table, JfBottomBar bar,Oncart_shortlist_empty_listener empty_listener) {
        this.mContext = mContext;
        this.cartList = cartList;
        this.table = table;
        this.bar = bar;
        this.empty_listener=empty_listener;
    }

    @Override

    public int getItemCount() {

        // Read straight from the shared list, so it drops as soon as removeAt takes an entry out.
        return this.cartList.size();

    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot must be false here because RecyclerView adds the returned view to its
        // parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_itemview_card, viewGroup, false);

        // The holder gets the same list object, so its bottom-sheet picks write into the entries
        // this adapter shows.
        return new ViewHolder(view, mContext, cartList);

    }

    @Override

    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Cart prod = cartList.get(position);


        // Holders are recycled, and the label/value lines are added by code, so the previous row's
        // lines must be cleared first or they would pile up under the new ones.
        holder.llProductDetail.removeAllViews();

        // net is assigned only here, and deleteOne, moveProduct, updateCart and
        // fetchCartProductsCount all read its Server and Folder. At least one row must be bound
        // before any of those requests is built.
        net = new NetworkCommunication(mContext);

        holder.RlImgBack.setBackgroundColor(JfColors.get("body_background"));


        if (prod != null) {

            if (prod.designFiles != null) {
                holder.iv_watermark.setVisibility(View.GONE);

                // The image URL is the large-image folder prefix with the file name appended. The
                // same default drawable is shown while loading and if loading fails.
                GlideApp.with(mContext)
                        .load(SingletonClass.getinstance().IMG_LARGE_FOLDER + prod.designFiles)
                        .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                        .into(holder.prod_img);


            }



            // The id field is overwritten on every bind. The click handlers below do not read it;
            // they take the id from the list entry at click time.
            id = prod.id;

            // The sub-product checkboxes are also built by code, so they are cleared for the same
            // recycling reason as the detail lines.
            holder.subProductCheckBox.removeAllViews();

            if (prod.productList != null && prod.productList.size() > 0) {

                // A single enabled state maps to the highlight colour. The singleton returns that
                // colour as three text parts, which are trimmed and parsed to build an rgb value.
                ColorStateList myColorStateList = new ColorStateList(

                        new int[][]{

                                new int[]{android.R.attr.state_enabled}, //enabled

                        },

                        new int[]{

                                Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim())),

                        }

                );

                holder.subProductCheckBox.setVisibility(View.VISIBLE);

                // The null check sits in the loop condition, so a row with products but no
                // checkboxes list shows the container with nothing in it.
                for (int a = 0; prod.checkboxes != null && a < prod.checkboxes.size(); a++) {

                    String category = null;


                    AppCompatCheckBox checkBox = new AppCompatCheckBox(mContext);

                    // Ids grow by 1000 per checkbox and start at 1, so they are distinct and never
                    // zero: index 0 gets 1, index 2 gets 2001.
                    checkBox.setId(1000 * a + 1);

                    checkBox.setTag(a + "");

                    // The boxes only display which sub-products are in the cart; they cannot be
                    // toggled here.
                    checkBox.setClickable(false);

                    checkBox.setButtonTintList(myColorStateList);

                    // An in_cart of "0" leaves the box unchecked; any other value, such as "1",
                    // checks it.
                    if (prod.checkboxes.get(a).in_cart.equalsIgnoreCase("0"))

                        checkBox.setChecked(false);

                    else

                        checkBox.setChecked(true);


                    // Unless the setting is "no", a trailing short code in parentheses is cut off
                    // together with the space before it. For "Ring (RG)" the '(' is at index 5, so
                    // substring(0, 4) gives "Ring".
                    if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {

                        if (prod.checkboxes.get(a).cat_alias.contains("(")) {

                            category = prod.checkboxes.get(a).cat_alias.substring(0, (prod.checkboxes.get(a).cat_alias.indexOf('(') - 1));

                        } else {

                            category = prod.checkboxes.get(a).cat_alias;

                        }

                    } else {

                        category = prod.checkboxes.get(a).cat_alias;

                    }

                    // The naming format setting picks the checkbox text. With
                    // "subcat_search_item_code", category "Ring" and search code "R10" give "Ring
                    // (R10)".
                    if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {

                        checkBox.setText(category + " (" + prod.checkboxes.get(a).search_item_code + ")");

                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {

                        // With "productname_mfg_code", the text is the product name, and the maker
                        // code is added in parentheses only when it is not empty.
                        String text = prod.checkboxes.get(a).product_name;

                        if (!prod.checkboxes.get(a).mfg_code.isEmpty()) {

                            text += " (" + prod.checkboxes.get(a).mfg_code + ")";

                        }

                        checkBox.setText(text);

                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")) {

                        if (category.isEmpty()) {

                            category = "";

                        }

                        checkBox.setText(category);

                    } else {

                        // With any other format, the category gets the maker code when one exists,
                        // so "Ring" with code "M12" becomes "Ring (M12)".
                        if (!prod.checkboxes.get(a).mfg_code.isEmpty()) {

                            category = category + " (" + prod.checkboxes.get(a).mfg_code + ")";

                        }

                        checkBox.setText(category);

                    }

                    holder.subProductCheckBox.addView(checkBox);

                }

            } else {

                holder.subProductCheckBox.setVisibility(View.GONE);

            }



            // One line is added per value, and each label is read at the same index. labels must
            // therefore hold at least as many entries as values; CreateCartProduct appends both
            // lists in step.
            for (int a = 0; a < prod.values.size(); a++) {

                LinearLayout llInfo = new LinearLayout(mContext);

                llInfo.setOrientation(LinearLayout.HORIZONTAL);

                // A weight sum of 1 with a weight of 0.5 on each text view splits the line into
                // two equal halves: label on the left, value on the right. TableRow.LayoutParams
                // extends the LinearLayout parameters, so it is valid inside this LinearLayout.
                llInfo.setWeightSum(1.0f);

                llInfo.setPadding(5, 15, 5, 15);

                TextView tvLbl = new TextView(mContext);

                tvLbl.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));

                tvLbl.setPadding(3, 5, 3, 5);

                tvLbl.setGravity(Gravity.START);

                tvLbl.setText(prod.labels.get(a));

                // Label and value on the same line share id a, and their tags carry the design id,
                // so a row's views can be told apart by tag.
                tvLbl.setId(a);

                tvLbl.setTextAppearance(mContext,R.style.bold_label);

                tvLbl.setTextColor(ContextCompat.getColor(mContext,R.color.black));

                tvLbl.setTag("label" + prod.designMasterId);

                llInfo.addView(tvLbl);

                TextView tvValue = new TextView(mContext);

                tvValue.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));

                tvValue.setPadding(3, 5, 3, 5);

                tvValue.setGravity(Gravity.END);

                tvValue.setTextColor(Color.BLACK);


                if (prod.values != null && prod.values.size() > 0) {
                    if (a < prod.values.size()) {


                        // A missing value is shown as "-" instead of an empty half line.
                        if (prod.values.get(a).equals(null) || prod.values.get(a).equals("") || prod.values.get(a).isEmpty()) {

                            tvValue.setText("-");

                        } else {


                            // Each index field holds, as text, the position in values of a known
                            // column, and an empty string means the row has no such column. The
                            // first index that matches wins. With indexGrossWt "2", the value at
                            // position 2 is formatted with the gross-weight decimal count.
                            if (!prod.indexGrossWt.isEmpty() && a == Integer.parseInt(prod.indexGrossWt)) {

                                tvValue.setText(NumberFormatter.decimalFormat(prod.values.get(a), SingletonClass.getinstance().settings.get("gwt_decimal_count")));

                                // Keeps on the holder a reference to the view that shows gross
                                // weight, so that text can be reached without searching the
                                // generated lines.
                                holder.total_weight_holder = tvValue;

                            } else if (!prod.indexNetWt.isEmpty() && a == Integer.parseInt(prod.indexNetWt)) {

                                tvValue.setText(NumberFormatter.decimalFormat(prod.values.get(a), SingletonClass.getinstance().settings.get("nwt_decimal_count")));

                            } else if (!prod.indexKaratRate.isEmpty() && a == Integer.parseInt(prod.indexKaratRate)) {

                                // Karat rate goes through the money formatter without rounding,
                                // unlike the charge and cost columns below.
                                tvValue.setText(NumberFormatter.convertAndFormatMoney(prod.values.get(a)));


                            } else if (!prod.indexKarat.isEmpty() && a == Integer.parseInt(prod.indexKarat)) {

                                tvValue.setText(prod.values.get(a));


                            } else if (!prod.indexSize.isEmpty() && a == Integer.parseInt(prod.indexSize)) {

                                tvValue.setText(prod.values.get(a));


                            } else if (!prod.indexLabourCharges.isEmpty() && a == Integer.parseInt(prod.indexLabourCharges)) {

                                // Labour charges are parsed, rounded to a whole number and then
                                // formatted as money: "1234.6" becomes 1235. Text that is not a
                                // number would throw here.
                                tvValue.setText(NumberFormatter.convertAndFormatMoney((Math.round(Double.parseDouble(prod.values.get(a))))));


                            } else if (!prod.indexGoldCharges.isEmpty() && a == Integer.parseInt(prod.indexGoldCharges)) {

                                tvValue.setText(NumberFormatter.convertAndFormatMoney((Math.round(Double.parseDouble(prod.values.get(a))))));


                            } else if (!prod.indexTotalCost.isEmpty() && a == Integer.parseInt(prod.indexTotalCost)) {

                                tvValue.setText(NumberFormatter.convertAndFormatMoney((Math.round(Double.parseDouble(prod.values.get(a))))));


                            } else if (prod.labels.get(a).equalsIgnoreCase("Weight Variant")) {

                                tvValue.setText(prod.values.get(a));
                            }
                            else {

                                tvValue.setText(prod.values.get(a));
                            }

                        }
                    }
                }

                tvValue.setId(a);

                tvValue.setTag("value" + prod.designMasterId);

                llInfo.addView(tvValue);


                View view = new View(mContext);

                // A 2-pixel divider follows every label/value line, including the last one.
                view.setMinimumHeight(2);

                view.setBackgroundColor(mContext.getResources().getColor(R.color.grey_10));



                holder.llProductDetail.addView(llInfo);

                holder.llProductDetail.addView(view);



            }


            // The row's quantity and remarks fields start from the line; its Update button sends them.
            if (prod.productList != null && prod.productList.size() > 0) {
                holder.etQuantity.setText(prod.productList.get(0).quantity);
                holder.etRemark.setText(prod.productList.get(0).remarks);
            }

            // The row's own table decides the transfer direction: cart rows move to
            // "temp_wishlist", and shortlist rows move to "temp_cart".
            if (table.equals("temp_cart")) {
                holder.transfer.setText("MOVE TO SHORTLIST");

                tableto = "temp_wishlist";
                from_where="UPDATE CART";


            }


            else {
                holder.transfer.setText("MOVE TO CART");

                tableto = "temp_cart";
                from_where="UPDATE SHORTLIST";

            }


        }

        // The header appears only when the row has materials. showMaterialTotal can still hide the
        // table itself when no material types were collected.
        if (prod.allMaterials!=null && prod.allMaterials.size() > 0) {

            holder.rl_matHeader.setVisibility(View.VISIBLE);
            holder.MatDetailHeading.setVisibility(View.VISIBLE);



            showMaterialTotal(prod, holder);


        } else {
            holder.rl_matHeader.setVisibility(View.GONE);
            holder.MatDetailHeading.setVisibility(View.GONE);
            holder.matDetails.setVisibility(View.GONE);

        }

        // The badge is shown only for a non-empty status, so a recycled holder does not keep the
        // previous row's badge.
        if (!(prod.status == null)) {

            if (!prod.status.isEmpty()) {

                holder.tvStatus.setVisibility(View.VISIBLE);

                holder.tvStatus.setText(prod.status);

                // Both colours come as "rgb(r,g,b)" text split into parts. Each parse calls the
                // fetch method again, so the string is split three times per colour.
                int fgColor = Color.rgb(Integer.parseInt(fetchStatusFGColor(prod)[0].trim()), Integer.parseInt(fetchStatusFGColor(prod)[1].trim()), Integer.parseInt(fetchStatusFGColor(prod)[2].trim()));

                int bgColor = Color.rgb(Integer.parseInt(fetchStatusBGColor(prod)[0].trim()), Integer.parseInt(fetchStatusBGColor(prod)[1].trim()), Integer.parseInt(fetchStatusBGColor(prod)[2].trim()));



                holder.tvStatus.setTextColor(fgColor);

                holder.tvStatus.setBackgroundResource(R.drawable.button_background);

                // SRC_IN keeps the shape and alpha of the button background drawable and replaces
                // its colour with the status background colour.
                holder.tvStatus.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);

                holder.tvStatus.setPadding(15, 10, 15, 10);

                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            } else {

                holder.tvStatus.setVisibility(View.GONE);

            }

        } else {

            holder.tvStatus.setVisibility(View.GONE);

        }


        // The listener captures the bind-time position and row. It records the position in the
        // singleton as the scroll position and opens the full-screen view in update mode for this
        // single item, with matrix position 0 and a count of 1.
        holder.prod_img.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                Intent i = new Intent(mContext, FullScreenActivity.class);

                SingletonClass.getinstance().scrollposition = position;

                // The context is an Activity, but NEW_TASK is set anyway. The launch does not
                // depend on the Activity's own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                i.putExtra("position", position);

                i.putExtra("cartItemId", prod.id);

                i.putExtra("mode", "UpdateCart");

                i.putExtra("from", from_where);

                i.putExtra("sort", SingletonClass.getinstance().defaultSort);

                i.putExtra("cat_id", "0");

                i.putExtra("product_id", prod.designMasterId);

                i.putExtra("product_list", prod.productList);

                i.putExtra("checkboxes", prod.checkboxes);

                i.putExtra("catalogue_keys", prod.catalogueKeys);

                i.putExtra("which_master", prod.which_master);

                i.putExtra("matrix_position",0);
                i.putExtra("matrix_count", 1);

                mContext.startActivity(i);

            }

        });


        // The tag stores the bind position. After an earlier removal, removeAt's range
        // notification rebinds the later rows, so the tag follows the row's new index.
        holder.remove.setTag(position);

        holder.remove.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // The list position is read from the tag at click time and used only to get the
                // cart id. deleteOne then finds the row again by that id when the reply arrives.
                int pos2 = Integer.parseInt(v.getTag().toString());

                if (cartList != null) {

                    Cart selectedProd = cartList.get(pos2);

                    deleteOne(table, selectedProd.id, position);

                }

            }

        });


        holder.transfer.setTag(position);


        holder.transfer.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // As with remove, the position comes from the tag. tableto is the shared field set
                // on bind, which is the opposite table for every row.
                int pos2 = Integer.parseInt(v.getTag().toString());

                Cart selectedProd = cartList.get(pos2);

                moveProduct(table, selectedProd.id, tableto, position);

            }

        });

    }

    /**
     * Builds two solid layers. The second is inset 1.5 dp from the bottom, so the first layer's
     * colour shows only as a 1.5 dp strip along the bottom edge. The first argument becomes that
     * strip's colour. With (BLACK, WHITE) the result is a white fill with a black bottom line.
     */
    public Drawable make_border(int FRAME_thickness, int FILL_color) {

        Drawable[] layers = new Drawable[2];

        layers[0] = new ColorDrawable(FRAME_thickness);

        layers[1] = new ColorDrawable(FILL_color);

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        layerDrawable.setLayerInset(0, 0, 0, 0, 0);

        layerDrawable.setLayerInset(1, 0, 0, 0, Common.init().getPixelsInDP(mContext, 1.5F));

        return layerDrawable;

    }

    /**
     * Builds a table with one header row and then one row per material type. Every cell has weight
     * 1, so the columns are equally wide. Each column appears only when its setting is "1", and
     * the same checks run for the header and the data rows, so the columns stay aligned.
     */
    private void showMaterialTotal(Cart prod, ViewHolder holder) {

        holder.matDetails.removeAllViews();

        // The totals lists are indexed in step with materialTypes, because CreateCartProduct adds
        // one entry to each for every type, in type order.
        if (prod.materialTypes != null && prod.materialTypes.size() > 0) {

            holder.matDetails.setVisibility(View.VISIBLE);

            TableLayout tblayout = new TableLayout(mContext);

            TableRow rows = new TableRow(mContext);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            rows.setPadding(5, 15, 5, 15);

            rows.setLayoutParams(params);

            rows.setBackgroundResource(R.drawable.row_border);

            if (SingletonClass.getinstance().settings.get("material").trim().equalsIgnoreCase("1")) {

                TextView hType = new TextView(mContext);

                hType.setText("TYPE");

                hType.setGravity(Gravity.START);

                hType.setPadding(5, 5, 5, 5);

                hType.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                hType.setTextSize(14);

                hType.setTextColor(Color.BLACK);

                TextViewCompat.setTextAppearance(hType, R.style.subtitle);

                rows.addView(hType);

            }

            if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {

                TextView hType1 = new TextView(mContext);

                hType1.setText("CTS");

                hType1.setGravity(Gravity.END);

                hType1.setPadding(5, 5, 5, 5);

                hType1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                hType1.setTextSize(14);

                hType1.setTextColor(Color.BLACK);

                TextViewCompat.setTextAppearance(hType1, R.style.subtitle);

                rows.addView(hType1);

            }

            if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {

                TextView hType3 = new TextView(mContext);

                hType3.setText("WT");

                hType3.setGravity(Gravity.END);

                hType3.setPadding(5, 5, 5, 5);

                hType3.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                hType3.setTextSize(14);

                hType3.setTextColor(Color.BLACK);

                TextViewCompat.setTextAppearance(hType3, R.style.subtitle);

                rows.addView(hType3);

            }

            if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {

                TextView hType4 = new TextView(mContext);

                hType4.setText("PCS");

                hType4.setGravity(Gravity.END);

                hType4.setPadding(5, 5, 5, 5);

                hType4.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                hType4.setTextSize(14);

                hType4.setTextColor(Color.BLACK);

                TextViewCompat.setTextAppearance(hType4, R.style.subtitle);

                rows.addView(hType4);

            }

            if (SingletonClass.getinstance().settings.get("total").equalsIgnoreCase("1")) {

                TextView hType5 = new TextView(mContext);

                hType5.setText("TOTAL");

                hType5.setGravity(Gravity.END);

                hType5.setPadding(5, 5, 5, 5);

                hType5.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                hType5.setTextSize(14);

                hType5.setTextColor(Color.BLACK);

                TextViewCompat.setTextAppearance(hType5, R.style.subtitle);

                rows.addView(hType5);

            }

            tblayout.removeAllViews();

            tblayout.addView(rows);

            // Row t reads index t from each totals list. For example, the CTS, weight, pieces and
            // grand total shown next to "Diamond" are the sums for all materials of that type.
            for (int t = 0; t < prod.materialTypes.size(); t++) {

                TableRow rowsType = new TableRow(mContext);

                rowsType.setLayoutParams(params);

                rowsType.setBackgroundResource(R.drawable.row_border);

                rowsType.setPadding(5, 15, 5, 15);

                if (SingletonClass.getinstance().settings.get("material").trim().equalsIgnoreCase("1")) {

                    TextView type = new TextView(mContext);

                    if (prod.materialTypes.get(t).isEmpty()) {

                        type.setText("-");

                    } else {

                        type.setText(prod.materialTypes.get(t));

                    }

                    type.setGravity(Gravity.START);

                    type.setMaxLines(1);

                    type.setPadding(5, 5, 5, 5);

                    type.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    type.setTextColor(Color.BLACK);

                    rowsType.addView(type);

                }

                if (SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {

                    TextView stonetypects = new TextView(mContext);

                    // Carats are shown only for diamonds, unless the setting allows them for other
                    // materials. A "Gold" row with carats "0.0" shows "-" by default.
                    if (prod.materialCTSTotal.get(t).isEmpty()) {

                        stonetypects.setText("-");

                    } else if (SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") || prod.materialTypes.get(t).equalsIgnoreCase("Diamond")) {

                        stonetypects.setText(NumberFormatter.decimalFormat(prod.materialCTSTotal.get(t), SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));

                    } else {

                        stonetypects.setText("-");

                    }

                    stonetypects.setGravity(Gravity.END);

                    stonetypects.setMaxLines(1);


                    stonetypects.setPadding(5, 5, 5, 5);

                    stonetypects.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    stonetypects.setTextColor(Color.BLACK);

                    rowsType.addView(stonetypects);

                }

                if (SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {

                    TextView weight = new TextView(mContext);

                    if (prod.materialWeightTotal.get(t).isEmpty()) {

                        weight.setText("-");

                    } else {

                        // Material weight uses its own decimal count setting, separate from the
                        // gross and net weight settings used for the detail lines.
                        weight.setText(NumberFormatter.decimalFormat(prod.materialWeightTotal.get(t), SingletonClass.getinstance().settings.get("material_decimal_count")));

                    }

                    weight.setGravity(Gravity.END);

                    weight.setMaxLines(1);

                    weight.setPadding(5, 5, 5, 5);

                    weight.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    weight.setTextColor(Color.BLACK);

                    rowsType.addView(weight);

                }

                if (SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {

                    TextView pieces = new TextView(mContext);

                    if (prod.materialPiecesTotal.get(t).isEmpty()) {

                        pieces.setText("-");

                    } else {

                        // Pieces are summed as doubles in CreateCartProduct, so 3 pieces arrive
                        // here, and are shown, as "3.0".
                        pieces.setText(prod.materialPiecesTotal.get(t));

                    }

                    pieces.setGravity(Gravity.END);

                    pieces.setMaxLines(1);

                    pieces.setPadding(5, 5, 5, 5);

                    pieces.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    pieces.setTextColor(Color.BLACK);

                    rowsType.addView(pieces);

                }

                if (SingletonClass.getinstance().settings.get("total").equalsIgnoreCase("1")) {

                    TextView totals = new TextView(mContext);

                    if (prod.materialGrandTotal.get(t).isEmpty()) {

                        totals.setText("-");

                    } else {

                        // The per-type money total is rounded to a whole number before formatting:
                        // "1500.4" becomes 1500.
                        totals.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(prod.materialGrandTotal.get(t)))));

                    }

                    totals.setGravity(Gravity.END);

                    totals.setMaxLines(1);

                    totals.setPadding(5, 5, 5, 5);

                    totals.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    totals.setTextColor(Color.BLACK);

                    rowsType.addView(totals);

                }

                tblayout.addView(rowsType);

            }

            holder.matDetails.addView(tblayout);

        } else {

            holder.matDetails.setVisibility(View.GONE);

        }

    }

    /**
     * Posts a delete for one cart id in this table. The position argument is not used to find the
     * row. On ack "1" the reply looks the id up again, updates the shared in-cart or in-shortlist
     * id list, removes the row and refreshes the totals. Replies with any other ack do nothing,
     * and network errors are ignored.
     */
    private void deleteOne(final String table, final String id, final int position) {

        String url = net.Server + net.Folder + "Cart/DeleteFromCart";

        HashMap<String, String> params = new HashMap<>();

        params.put("table", table);

        params.put("id", id);

        params.put("user_id",SingletonClass.getinstance().userId);

        params.put("company_code", Constants.getCompanyCode());

        // Only salesperson users send their session id; every other user type sends an empty
        // session_id.
        if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            params.put("session_id",SingletonClass.getinstance().session_id);
        else
            params.put("session_id","");

        JfServer.request(mContext, url, params, "CartAdapter", "DeleteFromCart", new JfServer.onJfSResponse() {

            @Override

            public void onSuccess(String response) {

                try {

                    JSONObject jobj = new JSONObject(response);

                    if (jobj.has("ack")) {

                        ack = jobj.getString("ack");

                        if (ack.equals("1")) {

                            // This local position shadows the parameter. Looking up by id covers
                            // rows that shifted or were already removed while the request was in
                            // flight, and an id no longer listed ends the handler.
                            final int position = indexOfId(id);

                            if (position < 0)
                                return;

                            // The table and the entry's master type pick one of four singleton id
                            // lists. The design id is then removed from it, so catalogue screens
                            // stop treating the product as in the cart or shortlist.
                            if (table.equalsIgnoreCase("temp_cart")){

                                if (cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design,cartList.get(position).designMasterId);
                                else
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory,cartList.get(position).designMasterId);
                            }
                            else {
                                if (cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design,cartList.get(position).designMasterId);
                                else
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory,cartList.get(position).designMasterId);
                            }

                            JfToast.makeText(mContext, "Product deleted successfully", Toast.LENGTH_LONG);

                            // removeAt runs before the totals are read, and it has just set
                            // cartCount to the list size. setCarData and the bar update below then
                            // use whatever counters follow.
                            removeAt(position);


                            if (jobj.has("cart_total")){

                                Common.init().setCarData(jobj.getJSONObject("cart_total"));

                                // onCartCountChange can fire twice in one reply: once with a
                                // top-level total_net_weight and again with the one inside
                                // cart_total.
                                if (jobj.has("total_nwt") && jobj.has("total_pcs") && CartFragment.onchangeInCartListener!=null )
                                    CartFragment.onchangeInCartListener.OnchangeInCart(jobj.getString("total_nwt"),jobj.getString("total_pcs"));

                                if (CartFragment.onCartCountChange!=null && jobj.has("total_net_weight"))
                                    CartFragment.onCartCountChange.OnchangeInCart(jobj.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                                JSONObject cart_total = jobj.getJSONObject("cart_total");

                                if (CartFragment.onCartCountChange!=null && cart_total.has("total_net_weight"))
                                    CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                                if(bar!=null)
                                    bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);

                            }

                            else

                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);

                        }

                    } else if (jobj.has("error")) {

                        String msg = jobj.getString("error");

                         JfToast.makeText(mContext, msg, Toast.LENGTH_LONG);

                    } else

                        JfToast.makeText(mContext, "Server error, Please try after some time", Toast.LENGTH_LONG);

                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }



            @Override

            public void onError(VolleyError error) {

            }



            @Override

            public void onRequestStart() {

            }

        });

    }


    /**
     * Works like deleteOne but posts a transfer from table to tableto. On ack "1" it moves the
     * design id between the matching singleton lists before removing the row here, because the
     * entry now belongs to the other table.
     */
    private void moveProduct(final String table, final String id, final String tableto, final int position) {

        String url = net.Server + net.Folder + "Cart/TransferProduct";

        HashMap<String, String> params = new HashMap<>();

        params.put("id", id);

        params.put("table_from", table);

        params.put("table_to", tableto);

        params.put("user_id",SingletonClass.getinstance().userId);

        params.put("company_code", Constants.getCompanyCode());

        if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            params.put("session_id",SingletonClass.getinstance().session_id);
        else
            params.put("session_id","");

        JfServer.request(mContext, url, params, "CartAdapter", "TransferProduct", new JfServer.onJfSResponse() {

            @Override

            public void onSuccess(String response) {

                try {

                    JSONObject jobj = new JSONObject(response);

                    if (jobj.has("ack")) {

                        ack = jobj.getString("ack");

                        if (ack.equals("1")) {

                            final int position = indexOfId(id);

                            if (position < 0)
                                return;

                            JfToast.makeText(mContext, "Product transfer successfully", Toast.LENGTH_LONG);

                            if (table.equalsIgnoreCase("temp_cart")){

                                // transferInCartWishList gets the source list first and the target
                                // list second, so a cart row moves its id from the in-cart list to
                                // the in-shortlist list of the same master type.
                                if (cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_design,SingletonClass.getinstance().in_wishList_id_list_design,cartList.get(position).designMasterId);
                                else
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory,SingletonClass.getinstance().in_wishList_id_list_inventory,cartList.get(position).designMasterId);
                                }
                            else {
                                if (cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design,SingletonClass.getinstance().in_cart_id_list_design,cartList.get(position).designMasterId);
                                else
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory,SingletonClass.getinstance().in_cart_id_list_inventory,cartList.get(position).designMasterId);
                            }

                            removeAt(position);

                            if (jobj.has("cart_total")){

                                Common.init().setCarData(jobj.getJSONObject("cart_total"));

                                if (jobj.has("total_nwt") && jobj.has("total_pcs") && CartFragment.onchangeInCartListener!=null )
                                    CartFragment.onchangeInCartListener.OnchangeInCart(jobj.getString("total_nwt"),jobj.getString("total_pcs"));

                                if (CartFragment.onCartCountChange!=null && jobj.has("total_net_weight"))
                                    CartFragment.onCartCountChange.OnchangeInCart(jobj.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                                JSONObject cart_total = jobj.getJSONObject("cart_total");

                                if (CartFragment.onCartCountChange!=null && cart_total.has("total_net_weight"))
                                    CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");


                                if(bar!=null)
                                    bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);

                            }

                            else

                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }

                    } else if (jobj.has("error")) {

                        String msg = jobj.getString("error");

                         JfToast.makeText(mContext, msg, Toast.LENGTH_LONG);

                    } else

                        JfToast.makeText(mContext, "Server error, Please try after some time", Toast.LENGTH_LONG);

                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }



            @Override

            public void onError(VolleyError error) {

            }



            @Override

            public void onRequestStart() {

            }

        });

    }

    /**
     * Looks up the card's views once per holder. It also wires the size, diamond, karat and update
     * click handlers, and sets button widths from settings in the constructor rather than on each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private Activity mContext;
        private ArrayList<Cart> cartList;
        private LinearLayout llMain;
        RelativeLayout RlImgBack;
        private LinearLayout subProductCheckBox;
        private LinearLayout llProductDetail;
        private LinearLayout matDetails;
        private LinearLayout llButns;
        private ImageView iv_watermark;
        private ImageView prod_img;
        private TextView tvStatus;

        Button remove, transfer,btnUpdateCart;

        RelativeLayout size_row;
        private RelativeLayout rl_matHeader;
        private TextView MatDetailHeading;

        public ViewHolder(View v, final Activity mContext, final ArrayList<Cart> cartList) {

            super(v);

            this.mContext = mContext;

            this.cartList = cartList;

            llMain = v.findViewById(R.id.llMain);

            RlImgBack = v.findViewById(R.id.RlImgBack);

            subProductCheckBox = v.findViewById(R.id.subProductCheckBox);

            llProductDetail = v.findViewById(R.id.lay_details);

            matDetails = v.findViewById(R.id.mat_details);

            llButns = v.findViewById(R.id.llButns);

            iv_watermark = v.findViewById(R.id.iv_watermark);

            prod_img = v.findViewById(R.id.product_image);

            tvStatus = v.findViewById(R.id.tvStatus);

            remove = v.findViewById(R.id.btnRemove);

            transfer = v.findViewById(R.id.btnTransfer);

            btnUpdateCart = v.findViewById(R.id.btnUpdateCart);
            etQuantity = v.findViewById(R.id.etQuantity);
            etRemark = v.findViewById(R.id.etremark);
            etRefNo = v.findViewById(R.id.etrefno);

            size_row = v.findViewById(R.id.size_row);
            tvSelectedSize = v.findViewById(R.id.selectedSize);
            tvSelectedKarat = v.findViewById(R.id.tvSelectedKarat);
            tvSelectedDiamond = v.findViewById(R.id.tvSelectedDiamond);
            // These handlers are set once per holder, not on each bind. Any position they need
            // must come from the holder when clicked, because holders are reused for other rows.
            size_row.setOnClickListener(new CartSizeRowClickListener(this, CartViewAdapter.this, cartList));
            v.findViewById(R.id.Diamond_row).setOnClickListener(new CartDiamondRowClickListener(this, CartViewAdapter.this, cartList));
            v.findViewById(R.id.karat_row).setOnClickListener(new CartKaratRowClickListener(this, CartViewAdapter.this, cartList));
            btnUpdateCart.setOnClickListener(new CartUpdateClickListener(this, CartViewAdapter.this, cartList));

            rl_matHeader= v.findViewById(R.id.rl_matHeader);

            MatDetailHeading= v.findViewById(R.id.MatDetailHeading);


                // highLightColor can already be used here: Java runs field initialisers after
                // super(v) and before the rest of the constructor body.
                MatDetailHeading.setBackground(make_border(Color.BLACK, Color.WHITE));

                MatDetailHeading.setTextColor(highLightColor);



            // When the ratio setting is "1" and shortlisting is off, transfer and update are
            // hidden at zero width and remove gets weight 1. With shortlisting on, transfer and
            // remove each get weight 1. In both cases remove's right margin is added at the end.
            if (SingletonClass.getinstance().settings.get("cart_shortlist_ratio").equalsIgnoreCase("1")) {
                LinearLayout.LayoutParams llParams;



                if(SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")){

                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    transfer.setLayoutParams(llParams);
                    transfer.setVisibility(View.GONE);

                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    btnUpdateCart.setLayoutParams(llParams);
                    btnUpdateCart.setVisibility(View.GONE);



                    // This parameter object is not used by the "no" branch itself. It is finished
                    // at the end with an 8 dp right margin and applied to remove.
                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
                    llParams.topMargin= Common.init().getPixelsInDP(mContext,2);
                    llParams.bottomMargin= Common.init().getPixelsInDP(mContext,2);
                    llParams.leftMargin= Common.init().getPixelsInDP(mContext,8);


                }

                else
                {

                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    llParams.topMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.bottomMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.leftMargin = Common.init().getPixelsInDP(mContext, 8);
                    llParams.rightMargin = Common.init().getPixelsInDP(mContext, 4);
                    transfer.setLayoutParams(llParams);
                    transfer.setVisibility(View.VISIBLE);





                    // The update button keeps its layout parameters from the XML in this branch;
                    // only transfer and remove are resized.
                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    llParams.topMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.bottomMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.leftMargin = Common.init().getPixelsInDP(mContext, 4);


                }

                llParams.rightMargin = Common.init().getPixelsInDP(mContext, 8);
                remove.setLayoutParams(llParams);


            }

            else {
                LinearLayout.LayoutParams llParams ;

                // With any other ratio and shortlisting off, remove takes all spare width with 8
                // dp side margins, and transfer is hidden.
                if(SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")){

                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
                    llParams.topMargin= Common.init().getPixelsInDP(mContext,2);
                    llParams.bottomMargin= Common.init().getPixelsInDP(mContext,2);
                    llParams.leftMargin= Common.init().getPixelsInDP(mContext,8);
                    llParams.rightMargin = Common.init().getPixelsInDP(mContext, 8);

                    remove.setLayoutParams(llParams);

                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    transfer.setLayoutParams(llParams);
                    transfer.setVisibility(View.GONE);

                }

                else
                {

                    // With shortlisting on, transfer and remove share spare width 2:3. For
                    // example, 500 px left over among just these two would give 200 and 300.
                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                    llParams.topMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.bottomMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.leftMargin = Common.init().getPixelsInDP(mContext, 8);
                    llParams.rightMargin = Common.init().getPixelsInDP(mContext, 4);
                    transfer.setLayoutParams(llParams);
                    transfer.setVisibility(View.VISIBLE);


                    llParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
                    llParams.topMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.bottomMargin = Common.init().getPixelsInDP(mContext, 2);
                    llParams.leftMargin = Common.init().getPixelsInDP(mContext, 4);
                    llParams.rightMargin = Common.init().getPixelsInDP(mContext, 8);
                    remove.setLayoutParams(llParams);

                }



            }

            // Fill and border use the same secondary colour, so the outline blends into the fill.
            transfer.setBackground(make_secBtn(JfColors.get("btn_secondary_color"),
                    JfColors.get("btn_secondary_color")));

            transfer.setTextColor(buttonForeSecondary);
            remove.setBackgroundResource(R.drawable.button_background);
            // The shared button drawable is tinted red with SRC_IN, which keeps its shape.
            remove.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);

        }


        /**
         * Computed once per holder when it is built. A later change to the singleton's colours
         * reaches only holders created afterwards.
         */
        int buttonForeSecondary = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnForeSecondryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnForeSecondryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnForeSecondryColor()[2].trim()));
        int highLightColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim()));

         private LinearLayout llDiamond, llSize, llKarat;

        private LinearLayout llRemark, llRefNo;

        EditText etRemark, etRefNo;

         private LinearLayout llExtraFields, llQtyView;

         private TextView tvSelectedSize_label,label_quantity;

        ImageView iv_drop, iv_dropkarat;

        private ImageView btnInc, btnDec;



        TextView tvSelectedSize, tvSelectedKarat,tvSelectedDiamond;
        TextView total_weight_holder = null;

        TextView total_net_weight_holder = null;

        Double gw_for_one,netWt_for_one;


        /**
         * Holds the open picker. The dismiss listener sets it back to null, so it is non-null only
         * while a sheet is showing.
         */
        private BottomSheetDialog mBottomSheetDialog;
        private BottomSheetBehavior<View> mDialogBehavior;
        EditText etQuantity;



        /**
         * Opens a bottom-sheet picker whose tag chooses the title and the Cart field to set. A
         * pick writes the item into the entry at the holder's current adapter position, shows it
         * in textView and closes the sheet. With any other tag the title stays as inflated, and a
         * pick only closes the sheet.
         */
        final void showBottomSheetDialog(final String tag, final ArrayList<String> list, String selectedStr, final TextView textView) {

            View view = mContext.getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);

            TextView tvTitle = view.findViewById(R.id.tvTitle);

            if (tag.equalsIgnoreCase("selectedSize")) {
                tvTitle.setText("Select Size");
            } else if (tag.equalsIgnoreCase("selectedKarat")) {
                tvTitle.setText("Select Karat");
            } else if (tag.equalsIgnoreCase("selectedDiamond")) {
                tvTitle.setText("Select Diamond");
            }

            tvTitle.setTextColor(highLightColor);

            RecyclerView rvDialog = view.findViewById(R.id.recyclerView);

            rvDialog.setHasFixedSize(true);

            LinearLayoutManager llm = new LinearLayoutManager(mContext);

            llm.setOrientation(LinearLayoutManager.VERTICAL);

            rvDialog.setLayoutManager(llm);

            // The click callback reads mBottomSheetDialog only when an item is picked. By then the
            // dialog created below has been assigned, even though the adapter is built first.
            ItemOptionsAdapter mAdapter = new ItemOptionsAdapter(list, selectedStr, new ItemOptionsAdapter.ItemListener() {

                @Override

                public void onItemClick(String item, int pos) {

                    if (tag.equalsIgnoreCase("selectedSize")) {

                        // getBindingAdapterPosition is read at pick time, so the choice lands on
                        // whichever entry the recycled holder is showing then.
                        cartList.get(getBindingAdapterPosition()).selectedSize = item;

                        textView.setText(cartList.get(getBindingAdapterPosition()).selectedSize);

                    } else if (tag.equalsIgnoreCase("selectedKarat")) {

                        cartList.get(getBindingAdapterPosition()).selectedKarat = item;

                        textView.setText(cartList.get(getBindingAdapterPosition()).selectedKarat);

                    } else if (tag.equalsIgnoreCase("selectedDiamond")) {

                        cartList.get(getBindingAdapterPosition()).selectedDiamond = item;

                        textView.setText(cartList.get(getBindingAdapterPosition()).selectedDiamond);

                    }

                    mBottomSheetDialog.dismiss();

                }

            });

            rvDialog.setAdapter(mAdapter);

            ImageView ivClose = view.findViewById(R.id.ivClose);

            ivClose.setVisibility(View.VISIBLE);

            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {

                    mBottomSheetDialog.dismiss();

                }

            });

            mBottomSheetDialog = new BottomSheetDialog(mContext);

            mBottomSheetDialog.setContentView(view);

            // The sheet's parent container exists only after setContentView, which is why the
            // behaviour is taken after that call.
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

            // Not hideable, so dragging down cannot hide the sheet; the close icon dismisses it
            // instead. In landscape, the collapsed height is fixed at 600 pixels.
            mDialogBehavior.setHideable(false);

            if(Common.init().isLandScapeMode(mContext))
                mDialogBehavior.setPeekHeight(600);



            ((View) view.getParent()).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

            // show() comes before the dismiss listener is set. The listener still runs on any
            // later dismissal, from a pick or the close icon.
            mBottomSheetDialog.show();

            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override

                public void onDismiss(DialogInterface dialogInterface) {

                    mBottomSheetDialog = null;

                }

            });

        }
    }


    // Splits an "rgb(r,g,b)" style value into its three components.
    private String[] fetchStatusBGColor(Cart cart) {

        if (cart.background_color == null || cart.background_color.isEmpty())
            return new String[]{"0", "0", "0"};

        else {

            // substring(4, length - 1) drops the leading "rgb(" and the closing ")". So "rgb(12,
            // 34, 56)" gives "12, 34, 56", which splits into "12", " 34", " 56"; callers trim each
            // part before parsing.
            String[] colorVal = cart.background_color.substring(4, cart.background_color.length() - 1).split(",");

            return colorVal;

        }

    }

    /**
     * Same parsing as the background colour, applied to the foreground text colour. A missing
     * colour also falls back to black.
     */
    private String[] fetchStatusFGColor(Cart cart) {

        if (cart.foreground_color == null || cart.foreground_color.isEmpty())
            return new String[]{"0", "0", "0"};

        else {

            String[] colorVal = cart.foreground_color.substring(4, cart.foreground_color.length() - 1).split(",");

            return colorVal;

        }

    }

    /**
     * Fetches the counts for one table and stores them in the singleton: cart count, shortlist
     * count defaulting to 0, and total weight defaulting to "0.00". It then passes them to the
     * CartFragment listeners and the bottom bar. A reply without "count" throws JSONException,
     * which is caught, so no counter is changed.
     */
    public void fetchCartProductsCount(final String table, String user_id)

    {

        String url = net.Server + net.Folder + "Cart/CartCount";

        HashMap<String, String> params = new HashMap<>();

        params.put("table", table);

        params.put("user_id", user_id);

        params.put("company_code", Constants.getCompanyCode());

        // The same session rule as the other requests: only a salesperson sends the stored session
        // id.
        if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            params.put("session_id",SingletonClass.getinstance().session_id);
        else
            params.put("session_id","");

        JfServer.request(mContext, url, params, "CartViewAdapter", "Cart/CartCount", new JfServer.onJfSResponse() {

            @Override

            public void onSuccess(String response) {

                try {

                    JSONObject obj = new JSONObject(response);

                    SingletonClass.getinstance().cartCount = Integer.parseInt(obj.getString("count"));

                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(obj.has("shortlist_count") ? obj.getString("shortlist_count") : "0");

                    SingletonClass.getinstance().totalWt = obj.has("total_weight") ? obj.getString("total_weight") : "0.00";

                    if (obj.has("total_nwt") && obj.has("total_pcs") && CartFragment.onchangeInCartListener!=null )
                        CartFragment.onchangeInCartListener.OnchangeInCart(obj.getString("total_nwt"),obj.getString("total_pcs"));

                    if (CartFragment.onCartCountChange!=null && obj.has("total_net_weight"))
                        CartFragment.onCartCountChange.OnchangeInCart(obj.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                    // cart_total may be absent, in which case only its net weight update is
                    // skipped and the bottom bar is still refreshed.
                    JSONObject cart_total = obj.optJSONObject("cart_total");

                    // Both paths test for a null listener before calling, because the CartFragment
                    // listener fields are static and may not be set.
                    if (CartFragment.onCartCountChange!=null && cart_total != null && cart_total.has("total_net_weight"))
                        CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                    if(bar!=null)
                        bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);

                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }

            @Override

            public void onError(VolleyError error) {

            }

            @Override

            public void onRequestStart() {

            }

        });


    }

    /**
     * A click callback taking the chosen text and its index. The picker above uses
     * ItemOptionsAdapter's own listener type.
     */
    public interface ItemListener {

        void onItemClick(String item, int position);

    }

    /**
     * Rounded rectangle with 8-pixel corners and a 3-pixel border in the stroke colour. The sizes
     * are raw pixels, not dp.
     */
    private Drawable make_secBtn(int bgColor, int stroke) {

        GradientDrawable btn_style = new GradientDrawable();

        btn_style.setShape(GradientDrawable.RECTANGLE);

        btn_style.setCornerRadius(8);

        btn_style.setColor(bgColor);

        btn_style.setStroke(3, stroke);

        return btn_style;

    }


    /**
     * Builds the UpdateCart body for the row at `pos` from the first entry of its productList. The
     * table is this list's (temp_cart or temp_wishlist), and the device is always "android-mobile".
     */
    JSONObject generateJSONString(ArrayList<Cart> cartList, int pos, String quantity, String remark, String refNo, String netWt) {

        // Any JSONException is only printed, so the caller gets an object holding every key set up
        // to the failure.
        JSONObject jObj = new JSONObject();

        try {

            jObj.put("user_id", SingletonClass.getinstance().userId);

            jObj.put("table", table);

            jObj.put("product_id", cartList.get(pos).designMasterId);

            jObj.put("parent_id", cartList.get(pos).parentId);

            jObj.put("design_inventory", cartList.get(pos).which_master);

            // An empty netWt falls back to the first product's gross weight; otherwise netWt fills
            // both gross fields. With netWt "5.2", gross_wt and selected_gross_wt are both "5.2",
            // and net_wt is always sent empty.
            jObj.put("gross_wt", ((netWt.equals("") ? cartList.get(pos).productList.get(0).grossWt : netWt)));

            jObj.put("selected_gross_wt", ((netWt.equals("") ? cartList.get(pos).productList.get(0).grossWt : netWt)));

            jObj.put("net_wt", "");

            // Size, karat and diamond come from the Cart itself, where the holder's bottom-sheet
            // picks store them, not from the product entry.
            jObj.put("size", cartList.get(pos).selectedSize);

            jObj.put("karat", cartList.get(pos).selectedKarat);

            jObj.put("piece", cartList.get(pos).productList.get(0).piece);

            jObj.put("tone", cartList.get(pos).productList.get(0).tone);

            jObj.put("certification", cartList.get(pos).productList.get(0).certi);

            jObj.put("hallmarking", cartList.get(pos).productList.get(0).hallmark);

            jObj.put("quantity", quantity);

            jObj.put("remarks", remark);

            jObj.put("ref_no", refNo);

            jObj.put("diamond_catalogue_id",cartList.get(pos).selectedDiamond);

            jObj.put("diamond_clarity_id", "");

            jObj.put("diamond_color_id", "");

            jObj.put("price",cartList.get(pos).productList.get(0).price);

            jObj.put("random", cartList.get(pos).productList.get(0).random);

            jObj.put("device", "android-mobile");




            // Only the first product entry's materials are sent. If it has none, "materials"
            // becomes an empty string instead of an empty array.
            ArrayList<Cart.Material> materialList = cartList.get(pos).productList.get(0).materialList;

            JSONArray jMatArray = new JSONArray();

            if (materialList != null) {

                for (int a = 0; a < materialList.size(); a++) {

                    JSONObject jMatObj = new JSONObject();

                    // Concatenating with "" turns each field into text, so a null field is sent as
                    // the word "null"; for the ids, a null is replaced by "0".
                    jMatObj.put("pieces", materialList.get(a).pieces + "");

                    jMatObj.put("cut_id", materialList.get(a).cutId == null ? "0" : materialList.get(a).cutId);

                    jMatObj.put("weight", materialList.get(a).weight + "");

                    jMatObj.put("material_id", materialList.get(a).materialId);

                    jMatObj.put("sieve_size_id", materialList.get(a).sieveSizeId == null ? "0" : materialList.get(a).sieveSizeId);

                    jMatObj.put("material_table_id", materialList.get(a).materialTableId + "");

                    jMatObj.put("cts", materialList.get(a).cts);

                    jMatObj.put("shape_id", materialList.get(a).shapeId == null ? "0" : materialList.get(a).shapeId);

                    jMatObj.put("color_id", materialList.get(a).colorId == null ? "0" : materialList.get(a).colorId);

                    jMatObj.put("clarity_id", materialList.get(a).clarityId == null ? "0" : materialList.get(a).clarityId);

                    jMatArray.put(jMatObj);

                }

                jObj.put("materials", jMatArray);

            }

            else {

                jObj.put("materials", "");

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jObj;

    }


    /**
     * Posts the prepared JSON text as one form field. On ack "1" the row at the given position is
     * replaced with the Cart parsed from cart_data, if one was parsed, and redrawn. The position
     * is the caller's; it is not looked up again by id.
     */
    public void updateCart(final int position,final String updateCartJson) {

        String url = net.Server + net.Folder + "Cart/UpdateCart";

        HashMap<String, String> params = new HashMap<>();

        params.put("Update_Cart", updateCartJson);

        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(mContext, url, params, false,"CartViewAdapter", "UpdateCart", new JfServer.onJfSResponse() {

            @Override

            public void onSuccess(String response) {

                try {

                    JSONObject obj = new JSONObject(response);

                    if (obj.has("ack")) {

                        if (obj.getString("ack").equals("1")) {

                            if (obj.has("cart_data")){

                                JSONArray jsonArray =obj.getJSONArray("cart_data");

                                Cart updated = CreateCartProduct(jsonArray);

                                if (updated != null)
                                    cartList.set(position,updated);
                            }

                            // The row is redrawn even when cart_data is missing or did not parse,
                            // so the card rebuilds from the entry already in the list.
                            notifyItemChanged(position);

                            if (obj.has("cart_total")){

                                Common.init().setCarData(obj.getJSONObject("cart_total"));

                                if (obj.has("total_nwt") && obj.has("total_pcs") && CartFragment.onchangeInCartListener!=null )
                                    CartFragment.onchangeInCartListener.OnchangeInCart(obj.getString("total_nwt"),obj.getString("total_pcs"));

                                if (CartFragment.onCartCountChange!=null && obj.has("total_net_weight"))
                                    CartFragment.onCartCountChange.OnchangeInCart(obj.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                                JSONObject cart_total = obj.getJSONObject("cart_total");

                                if (CartFragment.onCartCountChange!=null && cart_total.has("total_net_weight"))
                                    CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"), SingletonClass.getinstance().cartCount+"");

                                if(bar!=null)
                                    bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);

                            }

                            else

                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);

                        }

                    }

                    // A message toast is chosen after the ack handling on every reply: "msg"
                    // first, then "error", then the generic server error text.
                    if (obj.has("msg")) {

                        String msg = obj.getString("msg");

                         JfToast.makeText(mContext, msg, Toast.LENGTH_LONG);

                    } else if (obj.has("error")) {

                        String msg = obj.getString("error");

                         JfToast.makeText(mContext, msg, Toast.LENGTH_LONG);

                    } else

                        JfToast.makeText(mContext, "Server error, Please try after some time", Toast.LENGTH_LONG);

                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }



            @Override

            public void onError(VolleyError error) {

            }



            @Override

            public void onRequestStart() {

            }

        });

    }

    /**
     * Parses cart rows into a Cart with labels, values, column indexes, status, checkboxes,
     * product selections and per-type material totals. Each element replaces the previous result,
     * so only the last element is returned. An empty array returns null. Any exception stops
     * parsing and returns the object built so far, which is null only if no element was started.
     */
    private Cart CreateCartProduct(JSONArray jsonArray) {

        Cart cartProduct =null;

        try{

            if (jsonArray.length()>0) {

                for (int i =0;i<jsonArray.length();i++){

                    JSONObject jobj = jsonArray.getJSONObject(i);

                    cartProduct = new Cart();

                    cartProduct.id = jobj.getString("id");

                    // which_master decides which id key becomes designMasterId. A master name
                    // other than the two known ones leaves it unset.
                    if (jobj.has("which_master")) {

                        cartProduct.which_master = jobj.getString("which_master");

                        if (jobj.getString("which_master").equalsIgnoreCase("design_master"))
                            cartProduct.designMasterId = jobj.getString("design_master_id");
                        else if (jobj.getString("which_master").equalsIgnoreCase("inventory_master"))
                            cartProduct.designMasterId = jobj.getString("inventory_master_id");


                    }

                    else {

                        cartProduct.designMasterId = jobj.getString("design_master_id");

                    }


                    cartProduct.parentId = jobj.getString("parent_id");

                    cartProduct.designFiles = jobj.getString("design_files");

                    cartProduct.category = jobj.getString("cat_name");

                    cartProduct.search_item_code = jobj.getString("search_item_code");


                    if (jobj.has("user_expired"))

                        cartProduct.user_expired = jobj.getString("user_expired");



                    JSONArray jsonArray1 = jobj.getJSONArray("label");

                    cartProduct.labels = new ArrayList<String>();

                    for (int j = 0; j < jsonArray1.length(); j++)

                        cartProduct.labels.add(jsonArray1.getString(j));



                    jsonArray1 = jobj.getJSONArray("values");

                    cartProduct.values = new ArrayList<String>();

                    for (int j = 0; j < jsonArray1.length(); j++)

                        cartProduct.values.add(jsonArray1.getString(j));

                    jsonArray1 = jobj.getJSONArray("short_code");

                    cartProduct.short_code = new ArrayList<>();

                    for (int j = 0; j < jsonArray1.length(); j++)

                        cartProduct.short_code.add(jsonArray1.getString(j));

                    JSONArray label_temp_cart = jobj.getJSONArray("label_temp_cart");

                    ArrayList<String> label_temp_cartArray = new ArrayList<>();

                    for (int j = 0; j < label_temp_cart.length(); j++)

                        label_temp_cartArray.add(label_temp_cart.getString(j));



                    JSONArray values_temp_cart = jobj.getJSONArray("values_temp_cart");

                    ArrayList<String> values_temp_cartArray = new ArrayList<>();

                    for (int j = 0; j < values_temp_cart.length(); j++)

                        values_temp_cartArray.add(values_temp_cart.getString(j));



                    // The temp-cart labels and values are appended after the main ones in the same
                    // order, so each label still sits at the index of its value, and the default
                    // indexes refer to positions in this combined list.
                    cartProduct.labels.addAll(label_temp_cartArray);

                    cartProduct.values.addAll(values_temp_cartArray);


                    // The status is read only when status_details is an object. Any other value
                    // leaves status null, and the badge is then hidden on bind.
                    if (jobj.has("status_details") && jobj.get("status_details") instanceof JSONObject) {

                        JSONObject status_details = jobj.optJSONObject("status_details");

                        if (status_details != null) {

                            cartProduct.status = status_details.getString("status_name");

                            cartProduct.background_color = status_details.getString("background_color");

                            cartProduct.foreground_color = status_details.getString("foreground_color");

                        }

                    }




                    // Without default_indexes the index fields are never assigned here, while
                    // onBindViewHolder calls isEmpty on them for every value.
                    if (jobj.has("default_indexes")) {

                        JSONObject jObjFields = jobj.getJSONObject("default_indexes");

                        cartProduct.indexGrossWt = jObjFields.getString("gross_wt");

                        cartProduct.indexNetWt = jObjFields.getString("net_wt");

                        cartProduct.indexSize = jObjFields.getString("size");

                        cartProduct.indexSize = jObjFields.getString("size");

                        cartProduct.indexKarat = jObjFields.getString("karat");

                        cartProduct.indexKaratRate = jObjFields.getString("karat_rate");

                        cartProduct.indexLabourCharges = jObjFields.getString("labour_charges");

                        cartProduct.indexGoldCharges = jObjFields.getString("karat_cost");

                        if (jObjFields.has("total_cost"))

                            cartProduct.indexTotalCost = jObjFields.getString("total_cost");

                    }


                    if(jobj.has("checkboxes")){

                        jsonArray1 = jobj.getJSONArray("checkboxes");

                        cartProduct.checkboxes = new ArrayList<>();

                        for (int k = 0; k < jsonArray1.length(); k++) {

                            JSONObject jobj1 = jsonArray1.getJSONObject(k);

                            Cart.Product product = new Cart.Product();

                            product.product_id = jobj1.getString("id");

                            product.in_cart = jobj1.getString("in_cart");

                            product.category = jobj1.getString("cat_name");

                            product.cat_alias = jobj1.getString("cat_alias");

                            if (jobj1.has("search_item_code"))
                                product.search_item_code = jobj1.getString("search_item_code");
                            if (jobj1.has("product_name"))
                                product.product_name = jobj1.getString("product_name");

                            // A missing maker code becomes "", which the checkbox naming code
                            // treats as "no code".
                            product.mfg_code = jobj1.has("mfg_code")?jobj1.getString("mfg_code"):"";

                            cartProduct.checkboxes.add(product);

                        }

                    }



                    if(jobj.has("combined_custom_catalogues")){

                        jsonArray1 = jobj.getJSONArray("combined_custom_catalogues");

                        cartProduct.catalogueKeys = new ArrayList<>();

                        for (int k = 0; k < jsonArray1.length(); k++) {

                            cartProduct.catalogueKeys.add(jsonArray1.getString(k));

                        }

                    }



                    cartProduct.allMaterials = new ArrayList<>();

                    cartProduct.materialCTSTotal = new ArrayList<>();

                    cartProduct.materialWeightTotal = new ArrayList<>();

                    cartProduct.materialPiecesTotal = new ArrayList<>();

                    cartProduct.materialGrandTotal = new ArrayList<>();

                    cartProduct.materialTypes = new ArrayList<>();

                    // default_selection_id is required; without it an exception ends parsing with
                    // the object built so far.
                    JSONObject jsonObjectDefaultSelectId = jobj.getJSONObject("default_selection_id");



                    cartProduct.productList = new ArrayList<>();



                    // For each checkbox whose id is a key in default_selection_id, the first
                    // object in that key's array becomes a product. productList therefore follows
                    // checkbox order and skips checkboxes with no entry, and productList.get(0)
                    // elsewhere means the first such checkbox.
                    if (cartProduct.checkboxes!=null && cartProduct.checkboxes.size()>0) {

                        for (int j = 0; j < cartProduct.checkboxes.size(); j++) {

                            if (jsonObjectDefaultSelectId.has(cartProduct.checkboxes.get(j).product_id)){

                                JSONArray jsonArray2 = jsonObjectDefaultSelectId.getJSONArray(cartProduct.checkboxes.get(j).product_id);

                                JSONObject jobj1 = jsonArray2.getJSONObject(0);

                                Cart.Product product = new Cart.Product();

                                product.product_id = jobj1.getString("product_id");

                                product.json = jobj1.toString();

                                product.in_cart = jobj1.getString("in_cart");

                                product.category = jobj1.getString("cat_name");

                                product.search_item_code =jobj1.getString("search_item_code");

                                product.random = jobj1.getString("random");



                                // Cart-only fields and materials are read only when the selection
                                // is in the cart, with in_cart "1". Other selections keep just
                                // their identity fields.
                                if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {

                                    product.id = jobj1.getString("id");

                                    product.grossWt = jobj1.getString("selected_gross_wt");

                                    product.netWt = jobj1.getString("net_wt");

                                    product.sizee = jobj1.getString("size");

                                    product.karat = jobj1.getString("karat");

                                    product.piece = jobj1.getString("piece");

                                    product.tone = jobj1.getString("tone");

                                    product.certi = jobj1.getString("certification");

                                    product.hallmark = jobj1.getString("hallmarking");

                                    product.price = jobj1.getString("price");

                                    product.diamond = jobj1.getString("diamond_catalogue_id");

                                    product.quantity = jobj1.getString("quantity");

                                    product.remarks = jobj1.getString("remarks");

                                    if(jobj1.has("length_(inches)"))
                                        product.ccLength = jobj1.getString("length_(inches)");

                                    if(jobj1.has("material_types")){

                                        JSONArray material_types = jobj1.getJSONArray("material_types");

                                        for (int k =0;k<material_types.length();k++){

                                            // Types are kept in first-seen order without
                                            // duplicates across all products, and that order fixes
                                            // the row order of the materials table.
                                            if (!cartProduct.materialTypes.contains(material_types.getString(k)))

                                                cartProduct.materialTypes.add(material_types.getString(k));



                                        }
                                    }

                                    if(jobj1.has("material_details")){

                                        JSONArray materialFieldsArray = jobj1.getJSONArray("material_details");

                                        if (materialFieldsArray.length() > 0) {

                                            product.materialList = new ArrayList<>();

                                            for (int a = 0; a < materialFieldsArray.length(); a++) {

                                                JSONObject jObj2 = materialFieldsArray.getJSONObject(a);

                                                Cart.Material material = new Cart.Material();

                                                material.id = jObj2.getString("id");

                                                material.cartId = jObj2.getString("cart_id");

                                                material.materialTableId = jObj2.getString("material_table_id");

                                                material.materialId = jObj2.getString("material_id");

                                                material.weight = jObj2.getString("weight");

                                                material.cts = jObj2.getString("cts");

                                                material.pieces = jObj2.getString("pieces");

                                                material.shapeId = jObj2.getString("shape_id");

                                                material.cutId = jObj2.getString("cut_id");

                                                material.colorId = jObj2.getString("color_id");

                                                material.clarityId = jObj2.getString("clarity_id");

                                                material.sieveSizeId = jObj2.getString("sieve_size_id");

                                                material.material_type = jObj2.getString("material_type");

                                                material.total = jObj2.getString("total");

                                                // The same material object goes into the row-wide
                                                // list used for totals and into the product's own
                                                // list used when building the update request.
                                                cartProduct.allMaterials.add(material);

                                                product.materialList.add(material);

                                            }

                                        }
                                    }
                                }

                                cartProduct.productList.add(product);

                            }
                        }
                    }



                    else {

                        // Without checkboxes, only the first key the iterator yields is used.
                        // keys() builds a new iterator on each call, so next() returns that same
                        // first key.
                        String firstString = "";

                        if (jsonObjectDefaultSelectId.keys().hasNext())

                            firstString = jsonObjectDefaultSelectId.keys().next();



                        // An empty default_selection_id leaves productList empty. The quantity and
                        // remarks fields are then not filled on bind, because that code checks for
                        // a non-empty list.
                        if (!firstString.isEmpty()) {

                            JSONArray jsonArray2 = jsonObjectDefaultSelectId.getJSONArray(firstString);

                            JSONObject jobj1 = jsonArray2.getJSONObject(0);

                            Cart.Product product = new Cart.Product();

                            product.product_id = jobj1.getString("product_id");

                            product.json = jobj1.toString();

                            product.in_cart = jobj1.getString("in_cart");

                            product.category = jobj1.getString("cat_name");

                            product.search_item_code = jobj1.getString("search_item_code");

                            product.random = jobj1.getString("random");



                            if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {

                                product.id = jobj1.getString("id");

                                product.grossWt = jobj1.getString("selected_gross_wt");

                                product.netWt = jobj1.getString("net_wt");

                                product.sizee = jobj1.getString("size");

                                product.karat = jobj1.getString("karat");

                                product.piece = jobj1.getString("piece");

                                product.tone = jobj1.getString("tone");

                                product.certi = jobj1.getString("certification");

                                product.hallmark = jobj1.getString("hallmarking");

                                product.price = jobj1.getString("price");

                                product.diamond = jobj1.getString("diamond_catalogue_id");

                                product.quantity = jobj1.getString("quantity");

                                product.remarks = jobj1.getString("remarks");

                                if(jobj1.has("length_(inches)"))
                                    product.ccLength = jobj1.getString("length_(inches)");

                                if(jobj1.has("material_types")){

                                    JSONArray material_types = jobj1.getJSONArray("material_types");

                                    for (int k =0;k<material_types.length();k++){

                                        if (!cartProduct.materialTypes.contains(material_types.getString(k)))

                                            cartProduct.materialTypes.add(material_types.getString(k));

                                    }

                                }

                                if(jobj1.has("material_details")){

                                    JSONArray materialFieldsArray = jobj1.getJSONArray("material_details");

                                    if (materialFieldsArray.length() > 0) {

                                        product.materialList = new ArrayList<>();

                                        for (int a = 0; a < materialFieldsArray.length(); a++) {

                                            JSONObject jObj2 = materialFieldsArray.getJSONObject(a);

                                            Cart.Material material = new Cart.Material();

                                            material.id = jObj2.getString("id");

                                            material.cartId = jObj2.getString("cart_id");

                                            material.materialTableId = jObj2.getString("material_table_id");

                                            material.materialId = jObj2.getString("material_id");

                                            material.weight = jObj2.getString("weight");

                                            material.cts = jObj2.getString("cts");

                                            material.pieces = jObj2.getString("pieces");

                                            material.shapeId = jObj2.getString("shape_id");

                                            material.cutId = jObj2.getString("cut_id");

                                            material.colorId = jObj2.getString("color_id");

                                            material.clarityId = jObj2.getString("clarity_id");

                                            material.sieveSizeId = jObj2.getString("sieve_size_id");

                                            material.material_type = jObj2.getString("material_type");

                                            material.total = jObj2.getString("total");



                                            cartProduct.allMaterials.add(material);

                                            product.materialList.add(material);

                                        }

                                    }
                                }

                            }

                            cartProduct.productList.add(product);

                        }
                    }


                    // For each type, the matching materials are summed into weight, carats, pieces
                    // and money totals, with null, "null" or empty treated as 0. Two diamonds
                    // weighing "0.5" and "0.25" give "0.75", and two with 2 and 1 pieces give
                    // "3.0".
                    if (cartProduct.materialTypes!=null){

                        for (int m = 0; m < cartProduct.materialTypes.size(); m++) {

                            double total_weight = 0, total_cts = 0, total_pcs = 0, cGrandTotal = 0;

                            for (int n = 0; n < cartProduct.allMaterials.size(); n++) {

                                Cart.Material mat = cartProduct.allMaterials.get(n);

                                if (cartProduct.materialTypes.get(m).equalsIgnoreCase(mat.material_type)) {

                                    if (mat.weight != null)

                                        total_weight = total_weight +

                                                (mat.weight == null || mat.weight.equalsIgnoreCase("null") || mat.weight.isEmpty() ? 0 :

                                                        Double.parseDouble(mat.weight));

                                    else

                                        total_weight = total_weight + 0;



                                    if (mat.cts != null)

                                        total_cts = total_cts +

                                                (mat.cts == null || mat.cts.equalsIgnoreCase("null") || mat.cts.isEmpty() ? 0 :

                                                        Double.parseDouble(mat.cts));

                                    else

                                        total_cts = total_cts + 0;



                                    if (mat.pieces != null)

                                        total_pcs = total_pcs +

                                                (mat.pieces == null || mat.pieces.equalsIgnoreCase("null") || mat.pieces.isEmpty() ? 0 :

                                                        Double.parseDouble(mat.pieces));

                                    else

                                        total_pcs = total_pcs + 0;



                                    // The money total uses the same skip rules as the other sums.
                                    // Non-numeric text would throw and end parsing.
                                    if (mat.total != null && !((mat.total.equalsIgnoreCase("null") || mat.total.isEmpty())))

                                        cGrandTotal = cGrandTotal + Double.parseDouble(mat.total);

                                    else

                                        cGrandTotal = cGrandTotal + 0;

                                }

                            }

                            cartProduct.materialWeightTotal.add(total_weight + "");

                            cartProduct.materialCTSTotal.add(total_cts + "");

                            cartProduct.materialPiecesTotal.add(total_pcs + "");

                            cartProduct.materialGrandTotal.add(cGrandTotal + "");

                        }

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return cartProduct;
    }

    // Current index of the row with this cart id, or -1 when it is no longer in the list.
    private int indexOfId(String id) {

        for (int i = 0; i < cartList.size(); i++) {

            // Null entries are skipped rather than compared, so a null in the list cannot cause a
            // wrong match.
            if (cartList.get(i) != null && id.equals(cartList.get(i).id))
                return i;
        }

        return -1;
    }
    /**
     * Takes out one entry and tells the RecyclerView. The range notification from position to the
     * end rebinds every later row, so their tags get the shifted positions: removing index 2 of 5
     * rebinds the rows now at 2 and 3. cartCount is then set to the remaining size, whichever
     * table this adapter shows.
     */
    private void removeAt(int position) {

        if (cartList != null && cartList.size() > 0) {

            cartList.remove(position);

            notifyItemRemoved(position);

            notifyItemRangeChanged(position, cartList.size());

            SingletonClass.getinstance().cartCount =  cartList.size();

            // Reaching zero rows calls the empty listener exactly once, at the moment the last
            // entry is removed.
            if(cartList.size()==0){

                empty_listener.Oncart_shortlist_empty();
            }
        }
    }
}
