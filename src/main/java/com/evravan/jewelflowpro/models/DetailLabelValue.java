package com.evravan.jewelflowpro.models;

/**
 * One label and value row of a scheduled video call's details.
 */
public class DetailLabelValue {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
