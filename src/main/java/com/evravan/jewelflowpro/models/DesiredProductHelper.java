/*
 * Parcelable tree node holding an id, a value, a selection flag and child nodes of the same type.
 * The Parcel constructor reads id, value, the child list and then the flag, matching the write
 * order. Children are rebuilt recursively through CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DesiredProductHelper implements Parcelable {

  public String id;
  public String value;
  public boolean isSelected = false;
  public ArrayList<DesiredProductHelper> subCat;


  protected DesiredProductHelper(Parcel in) {
    id = in.readString();
    value = in.readString();
    // Nested children pass through this same constructor. A null subCat list is read back as null.
    subCat = in.createTypedArrayList(CREATOR);
    // The boolean travels as one byte, 1 or 0, because it is written with writeByte. It must be
    // read after the child list, in the same order it is written.
    isSelected = in.readByte() != 0;
  }

  public DesiredProductHelper(){

  }

  public static final Creator<DesiredProductHelper> CREATOR = new Creator<DesiredProductHelper>() {
    @Override
    public DesiredProductHelper createFromParcel(Parcel in) {
      return new DesiredProductHelper(in);
    }

    @Override
    public DesiredProductHelper[] newArray(int size) {
      return new DesiredProductHelper[size];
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
    dest.writeTypedList(subCat);
    dest.writeByte((byte) (isSelected ? 1 : 0));
  }
}
