package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a searchable list: the id reported back on a pick and the value shown and searched.
 * Parcelable, because the list travels in the dialog's arguments.
 */
public class SearchableSpinnerItem implements Parcelable {
    private final String id;
    private final String value;

    public SearchableSpinnerItem(String id, String value) {
        this.id = id;
        this.value = value;
    }

    protected SearchableSpinnerItem(Parcel in) {
        id = in.readString();
        value = in.readString();
    }

    public static final Creator<SearchableSpinnerItem> CREATOR = new Creator<SearchableSpinnerItem>() {
        @Override
        public SearchableSpinnerItem createFromParcel(Parcel in) {
            return new SearchableSpinnerItem(in);
        }

        @Override
        public SearchableSpinnerItem[] newArray(int size) {
            return new SearchableSpinnerItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
