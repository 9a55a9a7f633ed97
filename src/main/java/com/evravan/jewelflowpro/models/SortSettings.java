/*
 * Plain holder for one sort option's label, value, type, short code and sort string.
 */
package com.evravan.jewelflowpro.models;

public class SortSettings {
    public String label;
    public String value;
    public String type;
    public String short_code;
    public String sort;
}
