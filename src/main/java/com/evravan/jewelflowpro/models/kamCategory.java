/*
 * A mutable holder that also flattens to a Parcel: writeToParcel writes the six text fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category a key-account custom order can be placed in. Parcelable, so the order details
 * fragment keeps it in its arguments.
 */
public class kamCategory implements Parcelable {
    private String id;
    private String name;
    private String short_code;
    private String additional_days;
    private String minimum_days;
    private String unit_of_measurement;

    /**
     * Used when building an object field by field through the setters; every field stays null
     * until set.
     */
    public kamCategory() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, since parcel strings carry no names;
     * swapping two lines would swap those fields after a round trip.
     */
    protected kamCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        short_code = in.readString();
        additional_days = in.readString();
        minimum_days = in.readString();
        unit_of_measurement = in.readString();
    }

    /**
     * The framework finds this through the static field named CREATOR when unparcelling; newArray
     * only sizes an array of nulls.
     */
    public static final Creator<kamCategory> CREATOR = new Creator<kamCategory>() {
        @Override
        public kamCategory createFromParcel(Parcel in) {
            return new kamCategory(in);
        }

        @Override
        public kamCategory[] newArray(int size) {
            return new kamCategory[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(short_code);
        dest.writeString(additional_days);
        dest.writeString(minimum_days);
        dest.writeString(unit_of_measurement);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public void setAdditional_days(String additional_days) {
        this.additional_days = additional_days;
    }

    public void setMinimum_days(String minimum_days) {
        this.minimum_days = minimum_days;
    }

    public void setUnit_of_measurement(String unit_of_measurement) {
        this.unit_of_measurement = unit_of_measurement;
    }
}
