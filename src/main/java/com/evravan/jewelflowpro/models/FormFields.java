/*
 * Describes one form field (name, short code, control type, option values, dependant short codes,
 * validation options, current value and condition data) and carries it between Android components
 * as a Parcelable. The Parcel constructor reads values in exactly the order writeToParcel writes
 * them, twelve strings or string lists followed by one byte. The two methods must change together,
 * or each later value lands in the wrong field.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FormFields implements Parcelable {

    public String fieldName;
    public String shortName;
    public String require;
    public String contorType;
    public ArrayList<String> controlValue;
    public ArrayList<String> dependant_shortcodes;
    public String validationOptions;
    public String value;
    /**
     * These defaults apply only to the no-arg constructor; the Parcel constructor replaces them
     * with whatever was written, including null.
     */
    public String has_child_param = "0";
    public String condition_shortcode = "";
    public String condition_option = "";
    public String default_select = "";

    public boolean isActive = true;

    public FormFields(){

    }

    public FormFields(Parcel in) {
        fieldName = in.readString();
        shortName = in.readString();
        require = in.readString();
        contorType = in.readString();
        // createStringArrayList pairs with writeStringList below, so a list written as null reads
        // back as null.
        controlValue = in.createStringArrayList();
        dependant_shortcodes = in.createStringArrayList();
        validationOptions = in.readString();
        value = in.readString();
        has_child_param = in.readString();
        condition_shortcode = in.readString();
        condition_option = in.readString();
        default_select = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isActive = (in.readByte() != 0);
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<FormFields> CREATOR = new Creator<FormFields>() {
        @Override
        public FormFields createFromParcel(Parcel in) {
            return new FormFields(in);
        }

        @Override
        public FormFields[] newArray(int size) {
            return new FormFields[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldName);
        dest.writeString(shortName);
        dest.writeString(require);
        dest.writeString(contorType);
        dest.writeStringList(controlValue);
        dest.writeStringList(dependant_shortcodes);
        dest.writeString(validationOptions);
        dest.writeString(value);
        dest.writeString(has_child_param);
        dest.writeString(condition_shortcode);
        dest.writeString(condition_option);
        dest.writeString(default_select);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }
}
