/*
 * Holds one branding image with its position, a target and a pause duration that starts at 10.
 */
package com.evravan.jewelflowpro.models;

public class Branding {

    public String img;
    public String position;
    public String img_for;
    public int pause_duration = 10;
}
