/*
 * Carries one submitted design enquiry or order as 28 public string fields plus a list of image
 * strings, and passes it between Android components as a Parcelable. writeToParcel writes the
 * strings in declaration order and then images. The private Parcel constructor reads them back in
 * exactly that order through CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubmitYourOwnDesignHelper implements Parcelable {

    public String id;
    /**
     * Only order_type has an initializer. In this comma list, = "" binds to that one field alone.
     * The no-argument constructor therefore leaves id and the other 26 strings null, and
     * order_type empty.
     */
    public String enquiry_name, item_name, piece, qty_type, weight, total_weight, size, length, due_date, order_ref_no,
            karigar_approval, order_status, remarks, created_stamp, user_id, karat, diamond,
            ref_code, stamp, design_no, order_type = "", party_name, karigar_company,
            karigar_name, omsa_order_no, distributor, retailer;
    public ArrayList<String> images;

    public SubmitYourOwnDesignHelper() {
    }

    public static final Creator<SubmitYourOwnDesignHelper> CREATOR = new Creator<SubmitYourOwnDesignHelper>() {
        @Override
        public SubmitYourOwnDesignHelper createFromParcel(Parcel in) {
            return new SubmitYourOwnDesignHelper(in);
        }

        @Override
        public SubmitYourOwnDesignHelper[] newArray(int size) {
            return new SubmitYourOwnDesignHelper[size];
        }
    };


    /**
     * The order must match writeToParcel field for field, so a new field has to go at the same
     * position in both methods. The "" default of order_type is overwritten here, so a null
     * written for it comes back null.
     */
    private SubmitYourOwnDesignHelper(Parcel in) {
        id = in.readString();
        enquiry_name = in.readString();
        item_name = in.readString();
        piece = in.readString();
        qty_type = in.readString();
        weight = in.readString();
        total_weight = in.readString();
        size = in.readString();
        length = in.readString();
        due_date = in.readString();
        order_ref_no = in.readString();
        karigar_approval = in.readString();
        order_status = in.readString();
        remarks = in.readString();
        created_stamp = in.readString();
        user_id = in.readString();
        karat = in.readString();
        diamond = in.readString();
        ref_code = in.readString();
        stamp = in.readString();
        design_no = in.readString();
        order_type = in.readString();
        party_name = in.readString();
        karigar_company = in.readString();
        karigar_name = in.readString();
        omsa_order_no = in.readString();
        distributor = in.readString();
        retailer = in.readString();
        // createStringArrayList returns null when a null images list was written, so a rebuilt
        // copy may hold null rather than an empty list.
        images = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int argument i is not used. Every field, including a null one, is written
        // unconditionally.
        parcel.writeString(id);
        parcel.writeString(enquiry_name);
        parcel.writeString(item_name);
        parcel.writeString(piece);
        parcel.writeString(qty_type);
        parcel.writeString(weight);
        parcel.writeString(total_weight);
        parcel.writeString(size);
        parcel.writeString(length);
        parcel.writeString(due_date);
        parcel.writeString(order_ref_no);
        parcel.writeString(karigar_approval);
        parcel.writeString(order_status);
        parcel.writeString(remarks);
        parcel.writeString(created_stamp);
        parcel.writeString(user_id);
        parcel.writeString(karat);
        parcel.writeString(diamond);
        parcel.writeString(ref_code);
        parcel.writeString(stamp);
        parcel.writeString(design_no);
        parcel.writeString(order_type);
        parcel.writeString(party_name);
        parcel.writeString(karigar_company);
        parcel.writeString(karigar_name);
        parcel.writeString(omsa_order_no);
        parcel.writeString(distributor);
        parcel.writeString(retailer);
        parcel.writeStringList(images);
    }
}
