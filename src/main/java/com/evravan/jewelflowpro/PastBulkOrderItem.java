/*
 * Holds one past bulk order, with its voucher details, totals, PDF link and order lines, and lets
 * it travel between activities in an Intent as a Parcelable. The parcel constructor reads the
 * fields back in the same order that writeToParcel writes them.
 */
package com.evravan.jewelflowpro;

import android.os.Parcel;
import android.os.Parcelable;

import com.evravan.jewelflowpro.models.BulkOrderItem;

import java.util.ArrayList;

public class PastBulkOrderItem implements Parcelable {
    private String id;
    private String voucher_date;
    private String voucher_no;
    private String remarks;
    /**
     * Defaults stay in place when the server reply has no "total" object.
     */
    private String total_pieces = "0";
    private String total_wt = "0.000";
    private String pdf_url;
    /**
     * Public and mutable; the list screen clears it and fills it while parsing each order.
     */
    public ArrayList<BulkOrderItem> order_item = new ArrayList<>();

    public PastBulkOrderItem() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (seven strings, then the line list); any
     * change there must be mirrored here or the fields will shift.
     */
    protected PastBulkOrderItem(Parcel in) {
        id = in.readString();
        voucher_date = in.readString();
        voucher_no = in.readString();
        remarks = in.readString();
        total_pieces = in.readString();
        total_wt = in.readString();
        pdf_url = in.readString();
        // The lines are rebuilt with BulkOrderItem's own CREATOR, so BulkOrderItem must be
        // Parcelable too.
        order_item = in.createTypedArrayList(BulkOrderItem.CREATOR);
    }

    /**
     * Android uses this to rebuild items read from an Intent extra, such as "item" sent to
     * BulkOrderActivity.
     */
    public static final Creator<PastBulkOrderItem> CREATOR = new Creator<PastBulkOrderItem>() {
        @Override
        public PastBulkOrderItem createFromParcel(Parcel in) {
            return new PastBulkOrderItem(in);
        }

        @Override
        public PastBulkOrderItem[] newArray(int size) {
            return new PastBulkOrderItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoucher_date() {
        return voucher_date;
    }

    public void setVoucher_date(String voucher_date) {
        this.voucher_date = voucher_date;
    }

    public String getVoucher_no() {
        return voucher_no;
    }

    public void setVoucher_no(String voucher_no) {
        this.voucher_no = voucher_no;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTotal_pieces() {
        return total_pieces;
    }

    public void setTotal_pieces(String total_pieces) {
        this.total_pieces = total_pieces;
    }

    public String getTotal_wt() {
        return total_wt;
    }

    public void setTotal_wt(String total_wt) {
        this.total_wt = total_wt;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(voucher_date);
        parcel.writeString(voucher_no);
        parcel.writeString(remarks);
        parcel.writeString(total_pieces);
        parcel.writeString(total_wt);
        parcel.writeString(pdf_url);
        // Written last to match the constructor, which reads the typed list after the seven
        // strings.
        parcel.writeTypedList(order_item);
    }
}
