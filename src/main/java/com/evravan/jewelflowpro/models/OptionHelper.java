/*
 * One selectable option with an id and a value, unselected by default.
 */
package com.evravan.jewelflowpro.models;

public class OptionHelper {
    public String id, value;
    public boolean isSelected = false;
}
