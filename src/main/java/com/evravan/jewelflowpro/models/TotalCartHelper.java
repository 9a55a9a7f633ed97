/*
 * Holds cart-wide labels, values and per-material totals. Its nested Total matches Products.Total
 * except that it has no material_type_id.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class TotalCartHelper {
    public ArrayList<String> labels;
    public ArrayList<String> values;

    public ArrayList<Total> totalList;

    public static class Total {
        public String pieces;
        public String weight;
        public String total;
        public String cts;
        public String material_name;
        public String other_charges;
    }
}
