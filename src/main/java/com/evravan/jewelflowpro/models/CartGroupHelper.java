/*
 * Groups cart products under one heading that carries group totals such as item count, quantity,
 * gross and net weight, and wastage. The constructor creates productList, so a new group can take
 * products at once. Each CartProduct holds one product's details plus parameter, checkbox, product
 * and material lists, which its constructor also creates. Params describes one editable parameter
 * with a catalogue of values.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class CartGroupHelper {
    /**
     * headerCode also appears on CartProduct, which lets a product carry the code of its group.
     */
    public long headerCode;
    public String labour_type;
    public String labour_type_name;
    public String cart_count;
    public String total_quantity;
    public String total_gross_wt;
    public String total_net_wt;
    public String wastage;

    public ArrayList<CartProduct> productList;
    /**
     * Creates productList empty so callers can add to it without a null check. The totals fields
     * stay null.
     */
    public CartGroupHelper() {
        productList = new ArrayList<>();
    }

    public static class CartProduct {
        public String design_master_id;
        public String parent_id;
        public String product_name;
        public String id;
        public String gross_wt;
        public String nwt_wt;
        public String quantity;
        public String remarks;
        public String search_item_code;
        public String cat_name;
        public String user_expired;
        public String background_color;
        public String foreground_color;
        public String user_expired_popup_txt;
        public String image_path;
        public String mfg_code;
        public String product_current_quantity;
        public String min_order_quantity;
        /**
         * Starts as "0", while the other quantity strings start null.
         */
        public String max_order_quantity = "0";
        public String which_master;
        public String design_files;
        public String status;
        public String total_less_amount;
        public String dia_wt;
        /**
         * Stone weight and amount are doubles starting at 0, unlike the other amounts, which are
         * strings.
         */
        public double stone_wt = 0;
        public double stone_amt = 0;
        public String total_fine_wt;

        public long headerCode;

        public ArrayList<String> paramsKeys;
        public ArrayList<Params> paramsList;
        public ArrayList<Cart.Product> checkboxes;
        public ArrayList<Cart.Product> productList;
        public ArrayList<Cart.Material> allMaterials;
        public ArrayList<String> materialTypes;

        /**
         * Creates all six lists empty so they are never null right after construction. The string
         * fields stay null except max_order_quantity.
         */
        public CartProduct(){
            paramsKeys = new ArrayList<>();
            paramsList = new ArrayList<>();
            checkboxes = new ArrayList<>();
            productList = new ArrayList<>();
            allMaterials = new ArrayList<>();
            materialTypes = new ArrayList<>();
        }
    }

    public static class Params {
        public String label;
        public String short_code;
        public String display_width;
        public String selected_value;
        public String show_custom_input;
        public String custom_input_placeholder;
        public ArrayList<String> catalogue;

        /**
         * Defaults show_custom_input to "0", the placeholder to empty and catalogue to an empty
         * list. label, short_code, display_width and selected_value stay null.
         */
        public Params() {
            show_custom_input = "0";
            custom_input_placeholder = "";
            catalogue = new ArrayList<>();
        }
    }
}
