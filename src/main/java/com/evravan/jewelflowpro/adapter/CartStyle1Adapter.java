/*
 * Feeds a RecyclerView that shows a grouped cart or wishlist: group heading rows, loader rows and
 * product rows, all read from one shared list of CartStyle1Helper items. getItemViewType tags each
 * item as heading (10), loader (15) or other (20), and onCreateViewHolder inflates the matching
 * layout. Heading and product holders bind from the item at their current adapter position and
 * send every user action (expand, quantity change, remark, detail pick, delete, duplicate,
 * transfer, image) to the AchListener. Display choices come from the string settings map in
 * SingletonClass and colors from JfColors. ctx is filled only once the first holder is created,
 * and the holders rely on that.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.widget.customView.JFGridView;

import java.util.ArrayList;

/**
 * Raw (untyped) adapter, so each bind checks the holder's class with instanceof rather than
 * relying on generics.
 */
public class CartStyle1Adapter extends RecyclerView.Adapter {
    /**
     * Compared case-insensitively with "temp_wishlist" to choose the caption and text size of the
     * tv_remove button in both product holders.
     */
    private  String actionTable;
    /**
     * Shared with the caller and changed in place: heading clicks flip the expanded flags of its
     * items, so the caller sees those changes.
     */
    private ArrayList<CartStyle1Helper> achList;
    /**
     * Null until onCreateViewHolder runs, because the constructor has no Context; every later use
     * depends on a holder having been created first.
     */
    private Context ctx;
    /**
     * May be null; every callback site checks for null before calling it.
     */
    private AchListener listener;
    private Activity activity;

    /**
     * Stores references only and does not copy the list, so later changes the caller makes to
     * achList show up once the adapter is notified.
     */
    public CartStyle1Adapter(Activity activity,String actionTable, ArrayList<CartStyle1Helper> achList, AchListener listener) {
        this.achList = achList;
        this.listener = listener;
        this.actionTable = actionTable;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before any holder constructor runs, because the ProductViewHolder2
        // constructor uses ctx for its remark underline, padding and quantity-field border.
        this.ctx = parent.getContext();
        // 10 gives a heading row and 15 a loader row. getItemViewType otherwise returns 20, which
        // falls to the final branch and builds a ProductViewHolder2 from
        // advance_cart_product_item2.
        if (viewType == 10) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_heading_item, parent, false);
            return new HeadingViewHolder(itemView);
        } else if (viewType == 15) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_loader_item, parent, false);
            return new LoaderViewHolder(itemView);
        } else if (viewType == 25) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_product_item, parent, false);
            return new LoaderViewHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_product_item2, parent, false);
            return new ProductViewHolder2(itemView);
        }
    }

    /**
     * Loader holders match no branch and get no binding; they only show their inflated layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadingViewHolder)
            ((HeadingViewHolder) holder).headerBind();
        else if (holder instanceof ProductViewHolder)
            ((ProductViewHolder) holder).productViewBind();
        else if (holder instanceof ProductViewHolder2)
            ((ProductViewHolder2) holder).productViewBind();
    }

    /**
     * An item flagged as header wins over the loader flag: an item marked as both returns 10. Any
     * item with neither flag returns 20.
     */
    @Override
    public int getItemViewType(int position) {
        return achList.get(position).isHeader() ? 10
                : (achList.get(position).isLoader() ? 15 : 20);
    }


    /**
     * Counts heading, loader and product rows together, because all three live in the same list.
     */
    @Override
    public int getItemCount() {
        return achList.size();
    }


    /**
     * Sets expanded to false on every header except the one at pos, so at most one group stays
     * open after a heading click. Non-header items are left as they are.
     */
    private void resetExpand(int pos) {
        for (int i = 0; i < achList.size(); i++) {
            if (i != pos) {
                CartStyle1Helper helper = achList.get(i);
                if (helper.isHeader()) helper.setExpanded(false);
            }
        }
    }

    /**
     * Heading row for one cart group. It shows the group name, total gross weight and optional
     * wastage, plus an arrow that turns with the expanded state.
     */
    class HeadingViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_Header;
        private TextView tv_name;
        private TextView tv_total_wt;
        private TextView tv_total_pcs;
        private TextView tv_wastage;
        private TextView tv_pcs_wastage_sep;
        private ImageView iv_expand;
        private TextView tv_wt_pcs_sep;

        public HeadingViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_Header = itemView.findViewById(R.id.ll_Header);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total_wt = itemView.findViewById(R.id.tv_total_wt);
            tv_total_pcs = itemView.findViewById(R.id.tv_total_pcs);
            tv_wastage = itemView.findViewById(R.id.tv_wastage);
            tv_pcs_wastage_sep = itemView.findViewById(R.id.tv_pcs_wastage_sep);
            iv_expand = itemView.findViewById(R.id.iv_expand);
            tv_wt_pcs_sep = itemView.findViewById(R.id.tv_wt_pcs_sep);

            // Colors are applied once at creation, since they come from the theme map and not from
            // the bound item.
            ll_Header.setBackgroundColor(JfColors.get("cart_summary_section_bg_color"));
            tv_name.setTextColor(JfColors.get("btn_primary_color"));
            tv_total_wt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            tv_wt_pcs_sep.setTextColor(JfColors.get("cart_hairline_color"));
            tv_total_pcs.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            tv_pcs_wastage_sep.setTextColor(JfColors.get("cart_hairline_color"));
            tv_wastage.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            iv_expand.setColorFilter(JfColors.get("cart_summary_section_detail_fg_color"));

            // Reads the position when the click happens, so the toggle acts on whatever item this
            // recycled holder shows at that moment.
            ll_Header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses the other groups first, then flips this one. Example: group 2 is
                    // open and group 5 is clicked, so group 2 becomes false and group 5 goes from
                    // false to true.
                    resetExpand(getBindingAdapterPosition());
                    achList.get(getBindingAdapterPosition()).setExpanded(!achList.get(getBindingAdapterPosition()).isExpanded());
                    if (listener!=null){
                        // Passes the new state together with the item. This handler does not
                        // notify the adapter itself, so the arrow rotation changes only when
                        // headerBind runs again.
                        listener.onHeadingClickListener(achList.get(getBindingAdapterPosition()).isExpanded(),achList.get(getBindingAdapterPosition()));
                    }
                }
            });
        }

        /**
         * Fills the heading from the CartGroupHelper inside the bound item.
         */
        private void headerBind() {
            CartStyle1Helper helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper cartGroupHelper = helper.getCartGroupHeading();

            tv_name.setText(cartGroupHelper.labour_type_name);
           // The separator and the piece count are always hidden here; the piece text is still set
           // below but stays out of view.
           tv_wt_pcs_sep.setVisibility(View.GONE);
            tv_total_pcs.setVisibility(View.GONE);
            tv_total_wt.setVisibility(View.VISIBLE);

            // Formats the gross weight with the decimal count held in the gwt_decimal_count
            // setting and adds the " gms" suffix.
            tv_total_wt.setText(NumberFormatter.decimalFormat(cartGroupHelper.total_gross_wt, SingletonClass.getinstance().settings.get("gwt_decimal_count")) + " gms");
            tv_total_pcs.setText(cartGroupHelper.total_quantity + " pcs");


            // An empty wastage string hides both the wastage text and the separator before it, so
            // no bare "% W" label appears.
            if (cartGroupHelper.wastage.isEmpty()) {
                tv_pcs_wastage_sep.setVisibility(View.GONE);
                tv_wastage.setVisibility(View.GONE);
            } else {
                tv_pcs_wastage_sep.setVisibility(View.VISIBLE);
                tv_wastage.setVisibility(View.VISIBLE);
            }

            // Set in both cases; when wastage is empty the view is already gone, so the text does
            // not show.
            tv_wastage.setText(cartGroupHelper.wastage + "% W");

            // 180 degrees turns the arrow over for an open group; 0 restores it. Both cases are
            // set because holders are reused.
            if (helper.isExpanded()) iv_expand.setRotation(180);
            else iv_expand.setRotation(0);

        }
    }

    // product style 2
    class ProductViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Fields of the style 2 product row, which lays its detail parameters out in a JFGridView
         * built at bind time instead of using fixed slots.
         */
        private ImageView iv_delete;
        private LinearLayout ll_qty_remove;
        private ImageView iv_transfer;
        private ImageView iv_duplicate;
        private ImageView iv_product_image;
        private TextView tv_code;

        private TextView tv_qty_label;
        private ImageView iv_edit_icon;


        private LinearLayout ll_row_remark;
        private TextView tv_rmk_value;
        private TextView tv_remark;
        private TextView tv_qty_field;
        private ImageView iv_dec;
        private ImageView iv_inc;
        private TextView tv_remove;
        private JFGridView jfGrid;
        private LinearLayout ll_item;
        private TextView tv_product_name;

        /**
         * Finds the views and applies colors and listeners once, because none of these depend on
         * the bound item; per-item content is set in productViewBind.
         */
        public ProductViewHolder2(@NonNull View itemView) {
            super(itemView);

            jfGrid = itemView.findViewById(R.id.jfGrid);

            ll_item = itemView.findViewById(R.id.ll_item);
            ll_item.setBackgroundColor(JfColors.get("cart_cell_bg_color"));

            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_delete.setColorFilter(JfColors.get("cart_cell_fg_color"));
            iv_delete.setOnClickListener(this);

            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setOnClickListener(this);

            iv_duplicate = itemView.findViewById(R.id.iv_duplicate);
            // The duplicate button is always shown, and its clicks go to onDuplicateClicked.
            iv_duplicate.setVisibility(View.VISIBLE);
            iv_duplicate.setOnClickListener(this);

            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            iv_product_image.setOnClickListener(this);
            tv_product_name=itemView.findViewById(R.id.tv_product_name);
            tv_code = itemView.findViewById(R.id.tv_code);

            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);
            iv_edit_icon=itemView.findViewById(R.id.iv_edit_icon);

            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            // Underline under the remark text: a bottom border drawn in the hairline color on the
            // cell background, 1 unit thick, with 4dp of left and bottom padding so the text
            // clears the line.
            tv_rmk_value.setBackground(Common.init().createBottomBorderDrawable(ctx,JfColors.get("cart_cell_bg_color"),JfColors.get("cart_hairline_color"),1));
            tv_rmk_value.setPadding(Common.init().getPixelsInDP(ctx,4),0,0,Common.init().getPixelsInDP(ctx,4));
            tv_remark = itemView.findViewById(R.id.tv_remark);

            tv_qty_field = itemView.findViewById(R.id.tv_qty_field);
            iv_dec = itemView.findViewById(R.id.iv_dec);
            iv_inc = itemView.findViewById(R.id.iv_inc);
            tv_remove = itemView.findViewById(R.id.tv_remove);
            // In the wishlist table the button reads "+ Cart" at 12sp. Elsewhere it reads "+ "
            // plus the shortlist_label setting at 9sp.
            if (actionTable.equalsIgnoreCase("temp_wishlist")){
                tv_remove.setText("+ Cart");
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
            }else{
                tv_remove.setText("+ "+SingletonClass.getinstance().settings.get("shortlist_label"));
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
            }

            //----colors-----
            tv_product_name.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));

            tv_qty_label.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remove.setTextColor(JfColors.get("cart_cell_fg_color"));

            iv_edit_icon.setColorFilter(JfColors.get("cart_cell_fg_color"));


            tv_qty_field.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
            // Full border around the quantity field in the matrix text-field colors, sized by two
            // dp values (2 and 1) turned into pixels.
            tv_qty_field.setBackground(Common.init().makeFullBorder(ctx,JfColors.get("matrix_fsv_textfield_border_color"),JfColors.get("matrix_fsv_textfield_bg_color"),Common.init().getPixelsInDP(ctx,2),Common.init().getPixelsInDP(ctx,1)));

            iv_inc.setColorFilter(JfColors.get("stepper_fg_color"));
            iv_dec.setColorFilter(JfColors.get("stepper_fg_color"));

            // SRC_IN tints only the drawn pixels of the stepper backgrounds, so each button keeps
            // its shape and takes the border color.
            iv_inc.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);
            iv_dec.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);

            // Mutates the tv_remove background in the same way, giving it the cell foreground
            // color.
            tv_remove.getBackground().setColorFilter(JfColors.get("cart_cell_fg_color"),PorterDuff.Mode.SRC_IN);

            ll_row_remark.setOnClickListener(this);

            iv_dec.setOnClickListener(this);
            iv_inc.setOnClickListener(this);
            tv_remove.setOnClickListener(this);

            // Tapping the quantity opens a number-keyboard bottom sheet that starts with the
            // current text, instead of editing the field in place.
            tv_qty_field.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JfInputBottomSheet.with(activity)
                            .setInput(tv_qty_field.getText().toString())
                            .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                            .setListener(new JfInputBottomSheet.OnInputSubmitListener(){

                                @Override
                                public void onInputSubmit(String val) {
                                    // Writes the submitted text into the field first; the value
                                    // sent to the listener below is parsed back out of that field.
                                    tv_qty_field.setText(""+val);
                                    if (listener!=null){
                                        CartStyle1Helper cartStyle1Helper=achList.get(getBindingAdapterPosition());
                                        // The submitted text has to parse as an int. The item and
                                        // position are read again when the value is submitted, not
                                        // when the sheet was opened.
                                        listener.onQtyChange(getBindingAdapterPosition(),cartStyle1Helper,Integer.parseInt(tv_qty_field.getText().toString()));
                                    }
                                }
                            })
                            .openBs();
                }
            });

        }

        /**
         * Binds one product row: image, name, code, a grid of detail parameters, remarks, quantity
         * limits, and the stepper, remark and shortlist settings. Every visibility is set in both
         * directions because the holder may be showing a different item from before.
         */
        private void productViewBind() {
            CartStyle1Helper cartStyle1Helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper.CartProduct cartProduct = cartStyle1Helper.getCartProduct();

            // Transfer is always hidden and delete always shown in this style, whatever the
            // settings below decide.
            iv_transfer.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);

            // The image URL is the cdn setting, image_path and design_files joined with no
            // separators. Glide shows default_img while loading and also on failure.
            String imgUrl = SingletonClass.getinstance().settings.get("cdn") + cartProduct.image_path + cartProduct.design_files;
            GlideApp.with(ctx).load(imgUrl).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(iv_product_image);

           // A null or empty name removes the name line entirely (GONE) instead of leaving a blank
           // line.
           if(cartProduct.product_name==null || cartProduct.product_name.isEmpty()){
               tv_product_name.setVisibility(View.GONE);
           }else{
               tv_product_name.setVisibility(View.VISIBLE);
               tv_product_name.setText(cartProduct.product_name);
           }
            // The cart_grouped_code_based_on setting picks which code is shown. "mfg_code" (any
            // case) uses mfg_code, and any other value uses search_item_code. A missing or empty
            // code hides the view.
            if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")){

                if(cartProduct.mfg_code==null || cartProduct.mfg_code.isEmpty()){
                    tv_code.setVisibility(View.GONE);
                }else {
                    tv_code.setVisibility(View.VISIBLE);
                    tv_code.setText(cartProduct.mfg_code);
                }
            }
            else{
                if(cartProduct.search_item_code==null || cartProduct.search_item_code.isEmpty()){
                    tv_code.setVisibility(View.GONE);
                }else {
                    tv_code.setVisibility(View.VISIBLE);
                    tv_code.setText(cartProduct.search_item_code);
                }
            }

            //detail view
            jfGrid.removeAllChild();
            // Index into paramsList. It is captured per cell so the click handler can find the
            // same parameter again later.
            int m = 0;
            for (CartGroupHelper.Params params : cartProduct.paramsList) {
                int w=1;
                // The column count is reset to 2 on each pass; every cell is placed in a
                // two-column grid.
                jfGrid.setColCount(2);

                View view= View.inflate(ctx,R.layout.cart_catalogue_view_item,null);
                LinearLayout ll_detail=view.findViewById(R.id.ll_detail);
                TextView tv_label=view.findViewById(R.id.tv_label);
                TextView tv_value=view.findViewById(R.id.tv_value);
                ImageView iv_select=view.findViewById(R.id.iv_select);



                ll_detail.setVisibility(View.VISIBLE);
                tv_label.setText(params.label + ":");
                tv_label.setTextColor(JfColors.get("cart_cell_fg_color"));

                tv_value.setText(params.selected_value);
                tv_value.setTextColor(JfColors.get("cart_cell_fg_color"));

                iv_select.setColorFilter(JfColors.get("cart_cell_fg_color"));
                // The selector arrow appears only when the parameter has more than one catalogue
                // option, because with zero or one option there is nothing to choose.
                if (params.catalogue != null && params.catalogue.size() > 1) {
                    iv_select.setVisibility(View.VISIBLE);
                } else iv_select.setVisibility(View.GONE);
                // A display_width of "b" makes the cell 2 wide instead of 1; w goes to addChild
                // together with the cell's index m.
                if (params.display_width.equalsIgnoreCase("b"))w=2;
                jfGrid.addChild(view,m,w);
                // The anonymous listener needs an effectively final copy of m, since m keeps
                // increasing in the loop.
                int finalM = m;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            CartStyle1Helper cartStyle1Helper = achList.get(getBindingAdapterPosition());
                            // Reads the item again at click time and checks the same rule of more
                            // than one catalogue option, so a click on a single-option parameter
                            // does nothing.
                            if (cartStyle1Helper.getCartProduct().paramsList.get(finalM).catalogue != null && cartStyle1Helper.getCartProduct().paramsList.get(finalM).catalogue.size() > 1)
                                listener.onDetailClickListener(getBindingAdapterPosition(), finalM, cartStyle1Helper);

                        }

                    }
                });
                m++;

            }

            // Whitespace-only remarks count as empty and show the "add remark" prompt.
            if (cartProduct.remarks.trim().equalsIgnoreCase("")) {
                tv_rmk_value.setText("add remark");

            } else {
                tv_rmk_value.setText(cartProduct.remarks);
            }
            //-----Remarks Color----
            tv_rmk_value.setTextColor(JfColors.get("cart_cell_fg_color"));

            // A maximum of 0 or less means the quantity is not editable. Both quantity strings
            // must parse as integers here, because no fallback is given at this point.
            boolean qty_changeble = Integer.parseInt(cartProduct.max_order_quantity) > 0;
            ProductQtyInputFilter productQtyInputFilter = new ProductQtyInputFilter(Integer.parseInt(cartProduct.min_order_quantity), Integer.parseInt(cartProduct.max_order_quantity), qty_changeble);
            tv_qty_field.setFilters(new InputFilter[]{productQtyInputFilter});
            // The field text is set after the filter, so the filter is already on the field when
            // the text goes in.
            tv_qty_field.setText(cartProduct.product_current_quantity);

            if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")){
                /** when quantity below moq is allowed the label shows Pcs: */

                tv_qty_label.setText("Pcs:");


            }
            // With the stepper turned off, the quantity controls become INVISIBLE rather than
            // GONE, so they still hold their space in the row.
            if (SingletonClass.getinstance().settings.get("show_quantity_stepper_in_cart_wishlist").equalsIgnoreCase("No")) {
                tv_qty_label.setVisibility(View.INVISIBLE);
                tv_qty_field.setVisibility(View.INVISIBLE);
                iv_dec.setVisibility(View.INVISIBLE);
                iv_inc.setVisibility(View.INVISIBLE);
                iv_delete.setVisibility(View.VISIBLE);
                iv_transfer.setVisibility(View.GONE);

            } else {
                ll_qty_remove.setVisibility(View.VISIBLE);

                // Inventory items follow their own stepper and remark settings. Any other master
                // always gets a live stepper.
                if (cartProduct.which_master.equalsIgnoreCase("inventory_master")) {

                    // Read-only quantity: the label and field are dimmed to 60%, the field is
                    // disabled and the +/- buttons are removed.
                    if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no")) {

                        ll_qty_remove.setVisibility(View.VISIBLE);

                        tv_qty_label.setAlpha(0.6f);
                        tv_qty_field.setAlpha(0.6f);
                        tv_qty_field.setEnabled(false);
                        iv_dec.setVisibility(View.GONE);
                        iv_inc.setVisibility(View.GONE);

                        // With the buttons gone, the field and the remove button each take weight
                        // 1, with a 6dp gap before the remove button, to fill the row.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        params.weight = 1f;
                        tv_qty_field.setLayoutParams(params);

                        // tv_remove has to sit in a LinearLayout, because its layout params are
                        // cast to LinearLayout.LayoutParams.
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)  tv_remove.getLayoutParams();
                        params2.weight=1f;
                        params2.setMarginStart(Common.init().getPixelsInDP(ctx,6));
                        tv_remove.setLayoutParams(params2);

                    } else {

                        tv_qty_label.setAlpha(1);
                        tv_qty_field.setAlpha(1);
                        tv_qty_field.setEnabled(true);
                        iv_dec.setVisibility(View.VISIBLE);
                        iv_inc.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        params.weight = 0f;
                        tv_qty_field.setLayoutParams(params);

                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)  tv_remove.getLayoutParams();
                        params2.weight=0.48f;
                        params2.setMarginStart(Common.init().getPixelsInDP(ctx,4));
                        tv_remove.setLayoutParams(params2);



                    }
                    // An inventory item shows remarks only when both show_remarks_in_inventory and
                    // show_remarks_in_cart_wishlist are something other than "no".
                    if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("no")){
                        ll_row_remark.setVisibility(View.GONE);
                    }else{
                        if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")){
                            ll_row_remark.setVisibility(View.GONE);
                        }else{
                            ll_row_remark.setVisibility(View.VISIBLE);
                        }
                    }

                } else {

                    // Everything the inventory branch may have dimmed, disabled or hidden is
                    // restored, so a recycled holder does not keep that look.
                    tv_qty_label.setAlpha(1);
                    tv_qty_field.setAlpha(1);
                    tv_qty_field.setEnabled(true);
                    tv_qty_label.setVisibility(View.VISIBLE);
                    tv_qty_field.setVisibility(View.VISIBLE);
                    iv_dec.setVisibility(View.VISIBLE);
                    iv_inc.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                    params.weight = 0f;
                    tv_qty_field.setLayoutParams(params);

                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)  tv_remove.getLayoutParams();
                    params2.weight=0.48f;
                    params2.setMarginStart(Common.init().getPixelsInDP(ctx,4));
                    tv_remove.setLayoutParams(params2);
                    // A non-inventory item looks only at the cart/wishlist remark setting.
                    if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")){
                        ll_row_remark.setVisibility(View.GONE);
                    }else{
                        ll_row_remark.setVisibility(View.VISIBLE);
                    }

                }


            }

            // This runs after the branches above and sets the field's weight again, so the final
            // weight is 0.4 when shortlist is off and 0 when it is on.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                tv_remove.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                params.weight = 0.4f;
                tv_qty_field.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                params.weight = 0f;
                tv_qty_field.setLayoutParams(params);
                tv_remove.setVisibility(View.VISIBLE);
            }

        }

        /**
         * One handler serves every view registered with this in the constructor and tells them
         * apart by view id. The item is read at click time.
         */
        @Override
        public void onClick(View v) {

            CartStyle1Helper cartStyle1Helper = achList.get(getBindingAdapterPosition());
            int i = v.getId();
            if (i == R.id.iv_dec) {

                // Taken before the change so the step can report only a real change.
                int old_qty = Integer.parseInt(tv_qty_field.getText().toString());


                int quantityValue = 1;
                try {
                    quantityValue = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If min_order_quantity does not parse, the floor stays 0.
                int minimumQuantity = 0;
                try {
                    minimumQuantity = Integer.parseInt(achList.get(getBindingAdapterPosition()).getCartProduct().min_order_quantity);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The floor is the minimum order quantity unless allow_lessthan_moq is "Yes", and
                // then it is 1. Example: min 5, shown 5, so no change and no callback; shown 6
                // becomes 5.
                if (!SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                    if (quantityValue > minimumQuantity) {
                        quantityValue--;
                    }
                }else {
                    if (quantityValue > 1) {
                        quantityValue--;
                    }
                }


                // Nothing is written or reported when the value is already at the floor.
                if (old_qty != quantityValue) {
                    tv_qty_field.setText("" + quantityValue);
                    if (listener != null)
                        listener.onQtyChange(getBindingAdapterPosition(), cartStyle1Helper, quantityValue);
                }
            } else if (i == R.id.iv_inc) {
                int quantityValue = 1;
                try {
                    quantityValue = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Text that fails to parse counts as 1 and then rises to 2.
                quantityValue++;
                int maximumQty = Integer.parseInt(cartStyle1Helper.getCartProduct().max_order_quantity);

                // A positive max_order_quantity caps the value; 0 or less means no cap. Example:
                // max 10 and shown 10 gives 11, which is clamped back to 10.
                if (maximumQty > 0 && quantityValue > maximumQty) quantityValue = maximumQty;
                // Comparing the new value with the current text skips the callback when the cap
                // held the value in place, as in 10 to 10.
                if (!tv_qty_field.getText().toString().equalsIgnoreCase("" + quantityValue)) {
                    tv_qty_field.setText("" + quantityValue);
                    if (listener != null)
                        listener.onQtyChange(getBindingAdapterPosition(), cartStyle1Helper, quantityValue);
                }

            } else if (i == R.id.tv_remove) {
                // The tv_remove button (captioned "+ Cart" or with the shortlist label) is
                // reported as a transfer of this item.
                if (listener != null)
                    listener.onTransferClicked(getBindingAdapterPosition(), cartStyle1Helper);
            }
            else if (i == R.id.iv_delete) {
                // Removal is left entirely to the listener; the list is not changed here.
                if (listener != null)
                    listener.onRemoveClicked(getBindingAdapterPosition(), cartStyle1Helper);
            } else if (i == R.id.ll_row_remark) {
                // The whole remark row is the target, so a tap anywhere on it, prompt included,
                // opens remark editing through the listener.
                if (listener != null)
                    listener.onRemarkClickListener(getBindingAdapterPosition(), cartStyle1Helper);
            } else if (i == R.id.iv_product_image) {
                // Sends the bound item so the listener can show the product behind the image.
                if (listener != null)
                    listener.onProductImageClicked(getBindingAdapterPosition(), cartStyle1Helper);
            }else if (i == R.id.iv_duplicate) {
                // Duplicating is also left to the listener; no row is added here.
                if (listener != null)
                    listener.onDuplicateClicked(getBindingAdapterPosition(), cartStyle1Helper);

            }

        }
    }

    // product style1
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Eight fixed detail slots in the same order as the detail layouts, so slot i shows
         * paramsList entry i.
         */
        private ArrayList<ParamsView> paramsViews = new ArrayList<>();

        private ImageView iv_delete;
        private LinearLayout ll_qty_remove;
        private ImageView iv_transfer;
        private ImageView iv_duplicate;
        private TextView tv_remark;
        private ImageView iv_watermark;
        private ImageView iv_product_image;
        private TextView tv_code;

        private TextView tv_qty_label;

        /**
         * The layout holds exactly eight detail rows, which are numbered 1 to 8.
         */
        private LinearLayout ll_detail_1,ll_detail_2,ll_detail_3,ll_detail_4,ll_detail_5,ll_detail_6,ll_detail_7,ll_detail_8;

        private TextView tv_label_1,tv_label_2,tv_label_3,tv_label_4,tv_label_5,tv_label_6,tv_label_7,tv_label_8;
        private TextView tv_value_1,tv_value_2,tv_value_3,tv_value_4,tv_value_5,tv_value_6,tv_value_7,tv_value_8;
        private ImageView iv_select_1,iv_select_2,iv_select_3,iv_select_4,iv_select_5,iv_select_6,iv_select_7,iv_select_8;

        private LinearLayout ll_row_remark;
        private TextView tv_rmk_value;

        private TextView tv_qty_field;
        private ImageView iv_dec;
        private ImageView iv_inc;
        private TextView tv_remove;

        /**
         * Finds the views and wires listeners once. Unlike style 2, it uses a bottom_line drawable
         * for the remark underline and sets colors only on the code, label and remark texts.
         */
        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(this);

            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setOnClickListener(this);

            iv_duplicate = itemView.findViewById(R.id.iv_duplicate);
            iv_duplicate.setVisibility(View.VISIBLE);
            iv_duplicate.setOnClickListener(this);

            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));

            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            iv_product_image.setOnClickListener(this);

            tv_code = itemView.findViewById(R.id.tv_code);
            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);

            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_qty_label.setTextColor(JfColors.get("cart_cell_fg_color"));


            ll_detail_1 = itemView.findViewById(R.id.ll_detail_1);
            ll_detail_2 = itemView.findViewById(R.id.ll_detail_2);
            ll_detail_3 = itemView.findViewById(R.id.ll_detail_3);
            ll_detail_4 = itemView.findViewById(R.id.ll_detail_4);
            ll_detail_5 = itemView.findViewById(R.id.ll_detail_5);
            ll_detail_6 = itemView.findViewById(R.id.ll_detail_6);
            ll_detail_7 = itemView.findViewById(R.id.ll_detail_7);
            ll_detail_8 = itemView.findViewById(R.id.ll_detail_8);

            ll_detail_1.setOnClickListener(this);
            ll_detail_2.setOnClickListener(this);
            ll_detail_3.setOnClickListener(this);
            ll_detail_4.setOnClickListener(this);
            ll_detail_5.setOnClickListener(this);
            ll_detail_6.setOnClickListener(this);
            ll_detail_7.setOnClickListener(this);
            ll_detail_8.setOnClickListener(this);

            tv_label_1 = itemView.findViewById(R.id.tv_label_1);
            tv_label_2 = itemView.findViewById(R.id.tv_label_2);
            tv_label_3 = itemView.findViewById(R.id.tv_label_3);
            tv_label_4 = itemView.findViewById(R.id.tv_label_4);
            tv_label_5 = itemView.findViewById(R.id.tv_label_5);
            tv_label_6 = itemView.findViewById(R.id.tv_label_6);
            tv_label_7 = itemView.findViewById(R.id.tv_label_7);
            tv_label_8 = itemView.findViewById(R.id.tv_label_8);


            tv_label_1.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_2.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_3.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_4.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_5.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_6.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_7.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_8.setTextColor(JfColors.get("cart_cell_fg_color"));


            tv_value_1 = itemView.findViewById(R.id.tv_value_1);
            tv_value_2 = itemView.findViewById(R.id.tv_value_2);
            tv_value_3 = itemView.findViewById(R.id.tv_value_3);
            tv_value_4= itemView.findViewById(R.id.tv_value_4);
            tv_value_5 = itemView.findViewById(R.id.tv_value_5);
            tv_value_6 = itemView.findViewById(R.id.tv_value_6);
            tv_value_7 = itemView.findViewById(R.id.tv_value_7);
            tv_value_8 = itemView.findViewById(R.id.tv_value_8);

            tv_label_1.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_2.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_3.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_4.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_5.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_6.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_7.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_8.setTextColor(JfColors.get("cart_cell_fg_color"));


            iv_select_1 = itemView.findViewById(R.id.iv_select_1);
            iv_select_2 = itemView.findViewById(R.id.iv_select_2);
            iv_select_3 = itemView.findViewById(R.id.iv_select_3);
            iv_select_4 = itemView.findViewById(R.id.iv_select_4);
            iv_select_5 = itemView.findViewById(R.id.iv_select_5);
            iv_select_6 = itemView.findViewById(R.id.iv_select_6);
            iv_select_7= itemView.findViewById(R.id.iv_select_7);
            iv_select_8 = itemView.findViewById(R.id.iv_select_8);

            // Clearing first keeps the slot list at exactly eight even if this code ran twice on
            // the same holder.
            paramsViews.clear();
            paramsViews.add(new ParamsView(ll_detail_1,tv_label_1,tv_value_1,iv_select_1));
            paramsViews.add(new ParamsView(ll_detail_2,tv_label_2,tv_value_2,iv_select_2));
            paramsViews.add(new ParamsView(ll_detail_3,tv_label_3,tv_value_3,iv_select_3));
            paramsViews.add(new ParamsView(ll_detail_4,tv_label_4,tv_value_4,iv_select_4));
            paramsViews.add(new ParamsView(ll_detail_5,tv_label_5,tv_value_5,iv_select_5));
            paramsViews.add(new ParamsView(ll_detail_6,tv_label_6,tv_value_6,iv_select_6));
            paramsViews.add(new ParamsView(ll_detail_7,tv_label_7,tv_value_7,iv_select_7));
            paramsViews.add(new ParamsView(ll_detail_8,tv_label_8,tv_value_8,iv_select_8));


            ll_row_remark=itemView.findViewById(R.id.ll_row_remark);
            tv_rmk_value=itemView.findViewById(R.id.tv_rmk_value);
            // The remark underline here comes from a drawable resource, plus the same 4dp left and
            // bottom padding as style 2.
            tv_rmk_value.setBackgroundResource(R.drawable.bottom_line);
            tv_rmk_value.setPadding(Common.init().getPixelsInDP(ctx,4),0,0,Common.init().getPixelsInDP(ctx,4));

            tv_qty_field = itemView.findViewById(R.id.tv_qty_field);
            iv_dec = itemView.findViewById(R.id.iv_dec);
            iv_inc = itemView.findViewById(R.id.iv_inc);
            tv_remove = itemView.findViewById(R.id.tv_remove);
            // Same caption rule as style 2: "+ Cart" at 12sp for the wishlist table, or the
            // shortlist label at 9sp.
            if (actionTable.equalsIgnoreCase("temp_wishlist")){
                tv_remove.setText("+ Cart");
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
            }else{
                tv_remove.setText("+ "+SingletonClass.getinstance().settings.get("shortlist_label"));
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
            }

            ll_row_remark.setOnClickListener(this);
            iv_dec.setOnClickListener(this);
            iv_inc.setOnClickListener(this);
            tv_remove.setOnClickListener(this);
        }

        /**
         * Binds a style 1 row. It follows the same settings as style 2 but fills fixed detail
         * slots, keeps the code view visible, and colors the remark text by hand.
         */
        private void productViewBind() {
            CartStyle1Helper cartStyle1Helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper.CartProduct cartProduct = cartStyle1Helper.getCartProduct();


            iv_transfer.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);

            String imgUrl = SingletonClass.getinstance().settings.get("cdn") + cartProduct.image_path + cartProduct.design_files;
            GlideApp.with(ctx).load(imgUrl).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(iv_product_image);


            // The code view is not hidden here; a null or empty code leaves the text blank.
            if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")){
                tv_code.setText(cartProduct.mfg_code);
            }else tv_code.setText(cartProduct.search_item_code);
            // Parameters past the eighth are not shown. Slots past the list size are hidden, so
            // two parameters show slots 1 and 2 and hide slots 3 to 8.
            for(int i=0;i<8;i++){
                ParamsView paramsView=paramsViews.get(i);
                if (i<cartProduct.paramsList.size()){
                    CartGroupHelper.Params params=cartProduct.paramsList.get(i);
                    paramsView.ll_detail.setVisibility(View.VISIBLE);
                    paramsView.tv_label.setText(params.label+":");
                    paramsView.tv_value.setText(params.selected_value);
                    // As in style 2, the selector arrow appears only when there is more than one
                    // catalogue option.
                    if(params.catalogue != null && params.catalogue.size() > 1){
                        paramsView.iv_select.setVisibility(View.VISIBLE);
                    }else{
                        paramsView.iv_select.setVisibility(View.GONE);
                    }
                }else{
                    paramsView.ll_detail.setVisibility(View.GONE);
                }
            }

            // The placeholder uses grey_60 and real remarks use black, taken from resources here
            // rather than from JfColors.
            if (cartProduct.remarks.trim().equalsIgnoreCase("")) {
                tv_rmk_value.setText("add remark");
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.grey_60));
            } else{
                tv_rmk_value.setText(cartProduct.remarks);
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.black));
            }

            // Style 1 fills the field from quantity, while style 2 uses product_current_quantity.
            tv_qty_field.setText(cartProduct.quantity);

            if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")){
                /** when quantity below moq is allowed the label shows Pcs: */

               tv_qty_label.setText("Pcs:");


            }

            // Same stepper rule as style 2: INVISIBLE keeps the row's layout in place.
            if (SingletonClass.getinstance().settings.get("show_quantity_stepper_in_cart_wishlist").equalsIgnoreCase("No")) {
                tv_qty_label.setVisibility(View.INVISIBLE);
                tv_qty_field.setVisibility(View.INVISIBLE);
                iv_dec.setVisibility(View.INVISIBLE);
                iv_inc.setVisibility(View.INVISIBLE);
                iv_delete.setVisibility(View.VISIBLE);
                iv_transfer.setVisibility(View.GONE);

            } else {
                ll_qty_remove.setVisibility(View.VISIBLE);

                // Same inventory rules as style 2, including dimming and disabling when
                // show_qty_stepper_in_inventory is "no".
                if (cartProduct.which_master.equalsIgnoreCase("inventory_master")) {

                    if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no")) {

                        ll_qty_remove.setVisibility(View.VISIBLE);

                        tv_qty_label.setAlpha(0.6f);
                        tv_qty_field.setAlpha(0.6f);
                        tv_qty_field.setEnabled(false);
                        iv_dec.setVisibility(View.GONE);
                        iv_inc.setVisibility(View.GONE);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        params.weight = 1f;
                        tv_qty_field.setLayoutParams(params);

                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)  tv_remove.getLayoutParams();
                        params2.weight=1f;
                        params.setMarginStart(Common.init().getPixelsInDP(ctx,6));
                        tv_remove.setLayoutParams(params2);

                    } else {

                        tv_qty_label.setAlpha(1);
                        tv_qty_field.setAlpha(1);
                        tv_qty_field.setEnabled(true);
                        iv_dec.setVisibility(View.VISIBLE);
                        iv_inc.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        params.weight = 0f;
                        tv_qty_field.setLayoutParams(params);

                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)  tv_remove.getLayoutParams();
                        params2.weight=0.48f;
                        params2.setMarginStart(Common.init().getPixelsInDP(ctx,4));
                        tv_remove.setLayoutParams(params2);



                    }
                    if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("no")){
                        ll_row_remark.setVisibility(View.GONE);
                    }else{
                        if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")){
                            ll_row_remark.setVisibility(View.GONE);
                        }else{
                            ll_row_remark.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    tv_qty_label.setAlpha(1);
                    tv_qty_field.setAlpha(1);
                    tv_qty_field.setEnabled(true);
                    tv_qty_label.setVisibility(View.VISIBLE);
                    tv_qty_field.setVisibility(View.VISIBLE);
                    iv_dec.setVisibility(View.VISIBLE);
                    iv_inc.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                    params.weight = 0f;
                    tv_qty_field.setLayoutParams(params);

                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)  tv_remove.getLayoutParams();
                    params2.weight=0.48f;
                    params2.setMarginStart(Common.init().getPixelsInDP(ctx,4));
                    tv_remove.setLayoutParams(params2);
                    if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")){
                        ll_row_remark.setVisibility(View.GONE);
                    }else{
                        ll_row_remark.setVisibility(View.VISIBLE);
                    }
                }


            }

            // As in style 2, this step sets the quantity field's final weight: 0.4 with shortlist
            // off, 0 with it on.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                tv_remove.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                params.weight = 0.4f;
                tv_qty_field.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                params.weight = 0f;
                tv_qty_field.setLayoutParams(params);
                tv_remove.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Dispatches by view id, in the same way as style 2, plus the eight detail slots.
         */
        @Override
        public void onClick(View v) {

            CartStyle1Helper cartStyle1Helper = achList.get(getBindingAdapterPosition());
            int i = v.getId();

            // Slot k leads to paramsList index k-1. The listener is called only when that
            // parameter has more than one catalogue option, which matches when its arrow is shown.
            if (i == R.id.ll_detail_1) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(0).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(0).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),0, cartStyle1Helper);
                    }
                }


            }else if (i == R.id.ll_detail_2) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(1).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(1).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),1, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.ll_detail_3) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(2).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(2).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),2, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.ll_detail_4) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(3).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(3).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),3, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.ll_detail_5) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(4).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(4).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),4, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.ll_detail_6) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(5).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(5).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),5, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.ll_detail_7) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(6).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(6).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),6, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.ll_detail_8) {
                if (listener != null){
                    CartStyle1Helper cartStyle11Helper = achList.get(getBindingAdapterPosition());
                    if(cartStyle11Helper.getCartProduct().paramsList.get(7).catalogue != null && cartStyle11Helper.getCartProduct().paramsList.get(7).catalogue.size() > 1){
                        listener.onDetailClickListener(getBindingAdapterPosition(),7, cartStyle1Helper);
                    }
                }

            }
            else if (i == R.id.iv_dec) {

                // Kept for comparison, so a tap at the floor sends no callback.
                int old_qty = Integer.parseInt(tv_qty_field.getText().toString());

                int quantityValue = 1;
                try {
                    quantityValue = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int minimumQuantity = 0;
                try {
                    minimumQuantity = Integer.parseInt(achList.get(getBindingAdapterPosition()).getCartProduct().min_order_quantity);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Same floor rule as style 2: the minimum order quantity, or 1 when
                // allow_lessthan_moq is "Yes".
                if (!SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                    if (quantityValue > minimumQuantity) {
                        quantityValue--;
                    }
                }else {
                    if (quantityValue > 1) {
                        quantityValue--;
                    }
                }

                if (old_qty != quantityValue) {
                    tv_qty_field.setText("" + quantityValue);
                    if (listener != null)
                        listener.onQtyChange(getBindingAdapterPosition(), cartStyle1Helper, quantityValue);
                }
            } else if (i == R.id.iv_inc) {
                // Unparseable text counts as 1 before the step.
                int quantityValue = 1;
                try {
                    quantityValue = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // No maximum is applied here. Each tap raises the value by one, writes it and
                // notifies the listener; for example, 4 becomes 5.
                quantityValue++;
                tv_qty_field.setText("" + quantityValue);
                if (listener != null)
                    listener.onQtyChange(getBindingAdapterPosition(), cartStyle1Helper, quantityValue);

            } else if (i == R.id.tv_remove) {
                // Same as style 2: tv_remove is reported as a transfer.
                if (listener != null)
                    listener.onTransferClicked(getBindingAdapterPosition(), cartStyle1Helper);
            }
            else if (i == R.id.iv_delete) {
                if (listener != null)
                    listener.onRemoveClicked(getBindingAdapterPosition(), cartStyle1Helper);
            } else if (i == R.id.ll_row_remark) {
                if (listener != null)
                    listener.onRemarkClickListener(getBindingAdapterPosition(), cartStyle1Helper);
            } else if (i == R.id.iv_product_image) {
                if (listener != null)
                    listener.onProductImageClicked(getBindingAdapterPosition(), cartStyle1Helper);
            }else if (i == R.id.iv_duplicate) {
                if (listener != null)
                    listener.onDuplicateClicked(getBindingAdapterPosition(), cartStyle1Helper);

            }

        }
    }

    /**
     * Static holder with no fields. A loader row only displays its layout and onBindViewHolder
     * skips it.
     */
    static class LoaderViewHolder extends RecyclerView.ViewHolder {

        public LoaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Groups the four views of one detail slot so the style 1 bind loop can reach slot i by index
     * instead of through separate fields.
     */
    static class ParamsView{
        public LinearLayout ll_detail;
        public TextView tv_label;
        public TextView tv_value;
        public ImageView iv_select;

        /**
         * Holds references to views that already exist; it creates no views of its own.
         */
        public ParamsView(LinearLayout ll_detail, TextView tv_label, TextView tv_value, ImageView iv_select) {
            this.ll_detail = ll_detail;
            this.tv_label = tv_label;
            this.tv_value = tv_value;
            this.iv_select = iv_select;
        }
    }


}
