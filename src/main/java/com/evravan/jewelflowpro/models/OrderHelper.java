/*
 * Holds an order summary as public strings, plus the labels and values lists and a list of
 * FinalizeData key-value entries.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class OrderHelper {
    /**
     * Only distributor and retailer (as empty strings) and voucher_type (as "design_master") have
     * defaults; every other field starts null.
     */
    public String id, status_id, status_name, order_name, product_count, client_name, client_id, order_date,
            external_order_no, session_name, cri_number, distributor = "", retailer = "",
            voucher_type = "design_master", voucher_no;
    public ArrayList<String> labels, values;
    public ArrayList<FinalizeData> finalizeDataList;


    /**
     * A key-value pair whose retailer, distributor and visible_allorder_list start as empty
     * strings rather than null.
     */
    public static class FinalizeData{
        public String key, value, retailer = "", distributor = "", visible_allorder_list = "";
    }
}
