/*
 * Holds three string lists, label, value and imageName, each null until assigned.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class NecklaceBuilderHelper {
    public ArrayList<String> label;
    public ArrayList<String> value;
    public ArrayList<String> imageName;
}
