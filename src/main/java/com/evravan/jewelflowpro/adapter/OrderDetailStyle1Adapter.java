/*
 * Displays a flat list of CartStyle1Helper rows in a RecyclerView, where each row is a group
 * heading, a loading row or a cart product. getItemViewType tags each position with a number, and
 * onCreateViewHolder turns that number into one of the inner view holders. onBindViewHolder then
 * calls that holder's own bind method, which reads its row from achList by binding position.
 * Tapping a heading collapses every other heading, flips its own expanded flag and reports the new
 * state to the AchListener; the adapter itself adds or removes no rows. The Context is captured
 * when holders are created and reused by the bind methods for image loading, inflation and
 * resources.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.widget.customView.JFGridView;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder tells holders apart with instanceof
 * checks and casts instead of a generic holder type.
 */
public class OrderDetailStyle1Adapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent on every onCreateViewHolder call; the bind methods rely on it for
     * Glide, inflation and resources, which works because RecyclerView always creates a holder
     * before binding it.
     */
    private Context ctx;

    /**
     * Backing rows, kept by reference; heading clicks write expand flags straight into these
     * objects, so the caller's list sees the same changes.
     */
    private ArrayList<CartStyle1Helper> achList;
    /**
     * May be null; the heading click handler checks it before calling it.
     */
    private AchListener listener;

    public OrderDetailStyle1Adapter(ArrayList<CartStyle1Helper> achList, AchListener listener){
        this.achList = achList;
        this.listener = listener;

    }

    /**
     * Maps view types to layouts: 10 is a heading, 15 a loader, 25 the fixed eight-slot product
     * layout, and any other value, including the 20 from getItemViewType, the grid-based product
     * layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        
        // Each layout is inflated against the parent without attaching it, because RecyclerView
        // adds the returned view itself.
        if(viewType == 10){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.advance_cart_heading_item, parent, false);
            return new HeadingViewHolder(view);
        }else if (viewType==15){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.advance_cart_loader_item, parent, false);
            return new LoaderViewHolder(view);
        }else if( viewType == 25 ){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.advance_cart_product_item, parent, false);
            return new ProductViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.advance_cart_product_item2, parent, false);
            return new ProductViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder type has its own bind method; loader rows match no branch and are never
        // bound.
        if (holder instanceof HeadingViewHolder) {
            ((HeadingViewHolder) holder).headerBind();
        }else if(holder instanceof  ProductViewHolder){
            ((ProductViewHolder) holder).productViewBind();
        }else if(holder instanceof  ProductViewHolder2)
            ((ProductViewHolder2) holder).productViewBind();
    }

    /**
     * A row that reports both header and loader is treated as a header; every remaining row
     * returns 20, which onCreateViewHolder sends to ProductViewHolder2.
     */
    @Override
    public int getItemViewType(int position) {
        if(achList.get(position).isHeader())
            return 10;
        else if(achList.get(position).isLoader())
            return 15;
        else
            return 20;
    }

    /**
     * Counts every row, headings and loaders included.
     */
    @Override
    public int getItemCount() {
        return achList.size();
    }

    /**
     * Collapses every heading except the one at pos and leaves non-heading rows alone. Skipping
     * pos matters: if the clicked, already expanded heading were reset to false here, the toggle
     * that follows would switch it back to true and it could never be collapsed.
     */
    private void resetExpand(int pos){
        for (int i = 0; i<achList.size(); i++){
            if(i!=pos) {
                CartStyle1Helper tmp = achList.get(i);
                if(tmp.isHeader()){
                    tmp.setExpanded(false);
                }
            }
        }
    }

    /**
     * Creating an inner class for loader
     */
    class LoaderViewHolder extends RecyclerView.ViewHolder{
        /**
         * Loader rows only show their inflated layout; there is nothing to bind.
         */
        public LoaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Product row whose parameter cells are built at bind time inside a JFGridView, so the number
     * of params shown is not fixed.
     */
    class ProductViewHolder2 extends  RecyclerView.ViewHolder{
        private LinearLayout ll_row_remark;
        private ImageView iv_transfer,iv_edit_icon,iv_watermark,iv_product_image;
        private TextView tv_code,tv_remark,tv_rmk_value;
        private LinearLayout ll_qty_remove;
        private LinearLayout ll_item;
        private JFGridView jfGrid;

        /**
         * Looks up the views once per holder and hides the transfer, edit and quantity/remove
         * controls, which nothing in this adapter shows again; colours come from JfColors keys.
         */
        public ProductViewHolder2(@NonNull View itemView) {
            super(itemView);
            jfGrid = itemView.findViewById(R.id.jfGrid);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_item.setBackgroundColor(JfColors.get("cart_cell_bg_color"));
            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setVisibility(View.GONE);
            iv_edit_icon = itemView.findViewById(R.id.iv_edit_icon);
            iv_edit_icon.setVisibility(View.GONE);
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            ll_qty_remove.setVisibility(View.GONE);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));



        }
        /**
         * Reads the row at the current binding position and expects it to carry a CartProduct,
         * since only non-header, non-loader rows reach this holder.
         */
        private void productViewBind(){
            CartStyle1Helper helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper.CartProduct cartProduct = helper.getCartProduct();
            // The image URL is the cdn setting, image_path and design_files joined with no
            // separator, so any slashes must already be in those values; default_img shows while
            // loading and on error.
            String img = SingletonClass.getinstance().settings.get("cdn")+ cartProduct.image_path + cartProduct.design_files;
            //--------------------------------IMAGE SETUP-----------------------------------------------
            GlideApp
                    .with(ctx)
                    .load(img)
                    .error(R.drawable.default_img)
                    .placeholder(R.drawable.default_img)
                    .into(iv_product_image);
            // A case-insensitive match on mfg_code shows the manufacturing code; any other setting
            // value shows search_item_code.
            if(SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")){
                tv_code.setText(cartProduct.mfg_code);
            }else{
                tv_code.setText(cartProduct.search_item_code);
            }

            int cellIndex = 0;
            // Holders are recycled, so cells from the previously bound product are removed before
            // the new ones are added.
            jfGrid.removeAllChild();

            for (CartGroupHelper.Params tempParams : cartProduct.paramsList){
                // This is the span for the current cell; the grid itself is always given two
                // columns.
                int cols = 2;
                jfGrid.setColCount(2);
                // A fresh cell view is inflated with no parent for every param on every bind and
                // then handed to the grid.
                View _view =  View.inflate( ctx,R.layout.cart_catalogue_view_item,null);
                LinearLayout ll_detail = (LinearLayout) _view.findViewById(R.id.ll_detail);
                TextView tv_label = (TextView)  _view.findViewById(R.id.tv_label);
                TextView tv_value = (TextView)  _view.findViewById(R.id.tv_value);
                ImageView iv_select = (ImageView) _view.findViewById(R.id.iv_select);

                ll_detail.setVisibility(View.VISIBLE);
                tv_label.setText(tempParams.label+":");
                tv_value.setText(tempParams.selected_value);
                // The select arrow appears only when the param's catalogue has two or more
                // choices; a null catalogue or a single choice hides it.
                if(tempParams.catalogue!=null && tempParams.catalogue.size()>1){
                    iv_select.setVisibility(View.VISIBLE);
                }else {
                    iv_select.setVisibility(View.GONE);
                }
                // display_width must be non-null. Example: params with display_width "b", "a", "a"
                // are added at indices 0, 1, 2 with spans 2, 1, 1; any value other than "b" (case
                // ignored) gives a span of 1.
                if(tempParams.display_width.equalsIgnoreCase("b")) cols=2;
                else cols = 1;
                // cellIndex gives each cell a sequential index in the order the params appear in
                // paramsList.
                jfGrid.addChild(_view, cellIndex ,cols);
                cellIndex++;
            }

            // remarks must be non-null because trim is called on it directly; blank or
            // whitespace-only remarks hide the whole remark row.
            if(cartProduct.remarks.trim().equalsIgnoreCase("")){
                ll_row_remark.setVisibility(View.GONE);
            }else {
                ll_row_remark.setVisibility(View.VISIBLE);
                tv_rmk_value.setText(cartProduct.remarks);
                // The remark text uses the fixed black colour resource rather than a JfColors
                // value.
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.black));
            }


        }

    }

    /***
     * Creating view holder for product
     */
    class ProductViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_row_remark;
        private ImageView iv_transfer,iv_edit_icon,iv_watermark,iv_product_image;
        private TextView tv_code,tv_remark,tv_rmk_value;
        private LinearLayout ll_qty_remove;
        //------------------------------Code View------------------------------------
        private LinearLayout ll_detail_1,ll_detail_2,ll_detail_3,ll_detail_4,ll_detail_5,ll_detail_6,ll_detail_7,ll_detail_8;
        private TextView tv_label_1,tv_label_2,tv_label_3,tv_label_4,tv_label_5,tv_label_6,tv_label_7,tv_label_8;
        private TextView tv_value_1,tv_value_2,tv_value_3,tv_value_4,tv_value_5,tv_value_6,tv_value_7,tv_value_8;
        //select
        private ImageView iv_select_1,iv_select_2,iv_select_3,iv_select_4,iv_select_5,iv_select_6,iv_select_7,iv_select_8;
        //---------------------------------------------------------------------------

        private ArrayList<ParamsView> paramsViews = new ArrayList<>();

        /**
         * Wires eight fixed detail slots from the product layout, each made of a row, a label, a
         * value and a select arrow; labels take cart_cell_fg_color while values keep their layout
         * colour.
         */
        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setVisibility(View.GONE);
            iv_edit_icon = itemView.findViewById(R.id.iv_edit_icon);
            iv_edit_icon.setVisibility(View.GONE);
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));
            //---------------------------------------------------------------------
            //-------------------------Code View------------------------------------
            ll_detail_1 = itemView.findViewById(R.id.ll_detail_1);
            ll_detail_2 = itemView.findViewById(R.id.ll_detail_2);
            ll_detail_3 = itemView.findViewById(R.id.ll_detail_3);
            ll_detail_4 = itemView.findViewById(R.id.ll_detail_4);
            ll_detail_5 = itemView.findViewById(R.id.ll_detail_5);
            ll_detail_6 = itemView.findViewById(R.id.ll_detail_6);
            ll_detail_7 = itemView.findViewById(R.id.ll_detail_7);
            ll_detail_8 = itemView.findViewById(R.id.ll_detail_8);
            tv_label_1 = itemView.findViewById(R.id.tv_label_1);
            tv_label_2 = itemView.findViewById(R.id.tv_label_2);
            tv_label_3 = itemView.findViewById(R.id.tv_label_3);
            tv_label_4 = itemView.findViewById(R.id.tv_label_4);
            tv_label_5 = itemView.findViewById(R.id.tv_label_5);
            tv_label_6 = itemView.findViewById(R.id.tv_label_6);
            tv_label_7 = itemView.findViewById(R.id.tv_label_7);
            tv_label_8 = itemView.findViewById(R.id.tv_label_8);
            //dynamic colors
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
            tv_value_4 = itemView.findViewById(R.id.tv_value_4);
            tv_value_5 = itemView.findViewById(R.id.tv_value_5);
            tv_value_6 = itemView.findViewById(R.id.tv_value_6);
            tv_value_7 = itemView.findViewById(R.id.tv_value_7);
            tv_value_8 = itemView.findViewById(R.id.tv_value_8);

            //dynamic colors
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
            iv_select_7 = itemView.findViewById(R.id.iv_select_7);
            iv_select_8 = itemView.findViewById(R.id.iv_select_8);

            // -----------------Array of param views created---------------
            paramsViews.clear();
           // The order of these entries decides which param fills which slot: paramsList index i
           // goes into paramsViews entry i.
           paramsViews.add(new ParamsView(ll_detail_1,tv_label_1,tv_value_1,iv_select_1));
            paramsViews.add(new ParamsView(ll_detail_2,tv_label_2,tv_value_2,iv_select_2));
            paramsViews.add(new ParamsView(ll_detail_3,tv_label_3,tv_value_3,iv_select_3));
            paramsViews.add(new ParamsView(ll_detail_4,tv_label_4,tv_value_4,iv_select_4));
            paramsViews.add(new ParamsView(ll_detail_5,tv_label_5,tv_value_5,iv_select_5));
            paramsViews.add(new ParamsView(ll_detail_6,tv_label_6,tv_value_6,iv_select_6));
            paramsViews.add(new ParamsView(ll_detail_7,tv_label_7,tv_value_7,iv_select_7));
            paramsViews.add(new ParamsView(ll_detail_8,tv_label_8,tv_value_8,iv_select_8));
//---------------------------------------------------------------------
            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            ll_qty_remove.setVisibility(View.GONE);
        }

        /**
         * Uses the same image and code logic as ProductViewHolder2, but fills eight pre-built
         * slots instead of inflating grid cells, and hides the watermark.
         */
        private void productViewBind(){
            CartStyle1Helper helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper.CartProduct cartProduct = helper.getCartProduct();
            String img = SingletonClass.getinstance().settings.get("cdn")+ cartProduct.image_path + cartProduct.design_files;

            //--------------------------------IMAGE SETUP-----------------------------------------------
            iv_watermark.setVisibility(View.GONE);
            GlideApp
                    .with(ctx)
                    .load(img)
                    .error(R.drawable.default_img)
                    .placeholder(R.drawable.default_img)
                    .into(iv_product_image);
            if(SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")){
                tv_code.setText(cartProduct.mfg_code);
            }else{
                tv_code.setText(cartProduct.search_item_code);
            }

            // All eight slots are visited on every bind, so slots filled by a previous, longer
            // product are hidden again. Example: with 3 params, slots 0 to 2 are filled and slots
            // 3 to 7 are set GONE; any params past the eighth are not shown.
            for (int i=0; i<8; i++){
                 ParamsView paramsView = paramsViews.get(i);
                if(i<cartProduct.paramsList.size()){
                    CartGroupHelper.Params tempParams = cartProduct.paramsList.get(i);
                    paramsView.ll_detail.setVisibility(View.VISIBLE);
                    paramsView.tv_label.setText(tempParams.label+":");
                    paramsView.tv_value.setText(tempParams.selected_value);
                    if(tempParams.catalogue!=null && tempParams.catalogue.size()>1){
                        paramsView.iv_select.setVisibility(View.VISIBLE);
                    }else {
                        paramsView.iv_select.setVisibility(View.GONE);
                        }
                }else {
                    paramsView.ll_detail.setVisibility(View.GONE);
                }
            }

          if(cartProduct.remarks.trim().equalsIgnoreCase("")){

              ll_row_remark.setVisibility(View.GONE);
          }else {
              ll_row_remark.setVisibility(View.VISIBLE);
              tv_rmk_value.setText(cartProduct.remarks);
              tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.black));
          }
        }
    }

    /**
     * Creating view holder for header
     */
    class HeadingViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout ll_Header;
        private TextView tv_name,tv_total_wt,tv_total_pcs,tv_wastage,tv_pcs_wastage_sep,tv_wt_pcs_sep;
        private ImageView iv_expand;
        /**
         * Finds the heading views and sets the click handler once per holder. The handler reads
         * the position at click time, so it always acts on the row the holder is currently bound
         * to.
         */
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
            ll_Header.setBackgroundColor(JfColors.get("cart_cell_bg_color"));
            tv_total_wt.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_total_pcs.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_wastage.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_pcs_wastage_sep.setTextColor(JfColors.get("cart_cell_fg_color"));
            iv_expand.setColorFilter(JfColors.get("cart_cell_fg_color"));
            ll_Header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing the other headings first leaves the clicked heading's flag
                    // untouched, so the toggle below flips its real previous state.
                    resetExpand(getBindingAdapterPosition());
                    if(achList.get(getBindingAdapterPosition()).isExpanded()){
                        achList.get(getBindingAdapterPosition()).setExpanded(false);
                    }else {
                        achList.get(getBindingAdapterPosition()).setExpanded(true);
                    }
                    // The listener receives the new expanded state and the heading row. Rebinding
                    // or changing rows after a click is left to the listener, because nothing here
                    // notifies the adapter.
                    if(listener!= null){
                        listener.onHeadingClickListener(achList.get(getBindingAdapterPosition()).isExpanded(),achList.get(getBindingAdapterPosition()));
                    }
                }
            });
        }

        /**
         * Reapplies the background, then fills the name, weight and wastage and sets the arrow
         * from the row's expanded flag.
         */
        private void headerBind() {
            ll_Header.setBackgroundColor(JfColors.get("cart_cell_bg_color"));

            CartStyle1Helper helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper cartGroupHeading = helper.getCartGroupHeading();

            tv_name.setText(cartGroupHeading.labour_type_name);
            tv_name.setTextColor(JfColors.get("btn_primary_color"));
            // Only the weight is shown: the pieces text and its separator stay hidden, although
            // the pieces text is still filled in below.
            tv_wt_pcs_sep.setVisibility(View.GONE);
            tv_total_pcs.setVisibility(View.GONE);
            tv_total_wt.setVisibility(View.VISIBLE);
            // Gross weight is formatted by NumberFormatter to the number of decimals in the
            // gwt_decimal_count setting and then given a " gms" suffix.
            tv_total_wt.setText(NumberFormatter.decimalFormat(cartGroupHeading.total_gross_wt,SingletonClass.getinstance().settings.get("gwt_decimal_count")) + " gms");
            tv_total_pcs.setText(cartGroupHeading.total_quantity + " pcs");

            // wastage must be non-null for isEmpty. An empty string hides both the wastage text
            // and its separator. The text is set either way; for example "2.5" becomes "2.5% W".
            if(cartGroupHeading.wastage.isEmpty()){
                tv_pcs_wastage_sep.setVisibility(View.GONE);
                tv_wastage.setVisibility(View.GONE);
            }else {
                tv_pcs_wastage_sep.setVisibility(View.VISIBLE);
                tv_wastage.setVisibility(View.VISIBLE);
            }
            tv_wastage.setText(cartGroupHeading.wastage+"% W");

            // The arrow turns 180 degrees for an expanded heading and goes back to 0 otherwise,
            // which also clears any rotation left from a recycled holder.
            if (helper.isExpanded()){
                iv_expand.setRotation(180);
            }else {
                iv_expand.setRotation(0);
            }
        }
    }

    //---------------------------------------------------------------------------
    static class ParamsView{
        /**
         * Groups the four views of one detail slot so ProductViewHolder can fill slots by index.
         */
        public LinearLayout ll_detail;
         public TextView tv_label;
        public TextView tv_value;
        public ImageView iv_select;

        public ParamsView(LinearLayout ll_detail,TextView tv_label, TextView tv_value, ImageView iv_select) {
            this.ll_detail=ll_detail;
            this.tv_label = tv_label;
            this.tv_value = tv_value;
            this.iv_select = iv_select;
        }
    }
}
