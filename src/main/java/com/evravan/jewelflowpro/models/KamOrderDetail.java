/*
 * Holds one order's details as strings, together with a list of image names, a list of selected
 * field values and a log of status entries, and lets Android move the whole object between
 * components as a Parcel. writeToParcel flattens the 24 strings in a fixed order, then the image
 * list, then the two typed lists. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The two nested classes follow the same write-then-read pattern for their own
 * fields, and each is rebuilt inside the outer parcel through its own CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KamOrderDetail implements Parcelable {
    /**
     * Every scalar value, including dates, quantity, weights and status flags, is kept as a
     * String, so any numeric or date use needs parsing elsewhere; nothing here checks the format.
     * All 24 start as null after the no-argument constructor.
     */
    private String id,order_no_prefix,order_no,order_no_suffix,
            cat_id,cat_name ,order_date,client_due_date,karigar_due_date,
            client_master_id,order_status_id,karigar_status_id,reference_no,quantity,
            unit_of_measurement,from_wt,to_wt,device_type,is_in_Order_Default_status,
            is_in_karigar_Default_status,order_status_name,karigar_status_name,wt_variation_percent_lower,
            wt_variation_percent_upper;

    /**
     * The three lists start empty, so a freshly built object can be appended to without a null
     * check. They are public and handed out by reference, so changes made through one holder are
     * seen by every other holder.
     */
    public ArrayList<String> images=new ArrayList<>();
    public ArrayList<selectedValues> selectedValuesList=new ArrayList<>();
    public ArrayList<statusLog>logList=new ArrayList<>();

    /**
     * Leaves every string field null and every list empty, ready to be filled through the setters
     * and the public lists.
     */
    public KamOrderDetail() {
    }


    /**
     * Rebuilds an object from a Parcel written by writeToParcel. Each read takes the next value in
     * sequence, so the order here must match the write order field for field. Swapping two lines,
     * or adding a field on only one side, shifts every later value into the wrong field and
     * misreads the lists.
     */
    protected KamOrderDetail(Parcel in) {
        id = in.readString();
        order_no_prefix = in.readString();
        order_no = in.readString();
        order_no_suffix = in.readString();
        cat_id = in.readString();
        cat_name = in.readString();
        order_date = in.readString();
        client_due_date = in.readString();
        karigar_due_date = in.readString();
        client_master_id = in.readString();
        order_status_id = in.readString();
        karigar_status_id = in.readString();
        reference_no = in.readString();
        quantity = in.readString();
        unit_of_measurement = in.readString();
        from_wt = in.readString();
        to_wt = in.readString();
        device_type = in.readString();
        is_in_Order_Default_status = in.readString();
        is_in_karigar_Default_status = in.readString();
        order_status_name = in.readString();
        karigar_status_name = in.readString();
        wt_variation_percent_lower = in.readString();
        wt_variation_percent_upper = in.readString();
        // If the written list was null, createStringArrayList returns null, so after a round trip
        // images can be null even though the field starts as an empty list.
        images = in.createStringArrayList();
        // Uses the nested class's CREATOR to rebuild each element; the same null case applies to
        // this list and the next one.
        selectedValuesList=in.createTypedArrayList(KamOrderDetail.selectedValues.CREATOR);
        logList=in.createTypedArrayList(statusLog.CREATOR);
    }




    /**
     * Accessors hold no logic: setters accept null or any string, and getters return the stored
     * value as is.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no_prefix() {
        return order_no_prefix;
    }

    public void setOrder_no_prefix(String order_no_prefix) {
        this.order_no_prefix = order_no_prefix;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no_suffix() {
        return order_no_suffix;
    }

    public void setOrder_no_suffix(String order_no_suffix) {
        this.order_no_suffix = order_no_suffix;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getClient_due_date() {
        return client_due_date;
    }

    public void setClient_due_date(String client_due_date) {
        this.client_due_date = client_due_date;
    }

    public String getKarigar_due_date() {
        return karigar_due_date;
    }

    public void setKarigar_due_date(String karigar_due_date) {
        this.karigar_due_date = karigar_due_date;
    }

    public String getClient_master_id() {
        return client_master_id;
    }

    public void setClient_master_id(String client_master_id) {
        this.client_master_id = client_master_id;
    }

    public String getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getKarigar_status_id() {
        return karigar_status_id;
    }

    public void setKarigar_status_id(String karigar_status_id) {
        this.karigar_status_id = karigar_status_id;
    }

    public String getReference_no() {
        return reference_no;
    }

    public void setReference_no(String reference_no) {
        this.reference_no = reference_no;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit_of_measurement() {
        return unit_of_measurement;
    }

    public void setUnit_of_measurement(String unit_of_measurement) {
        this.unit_of_measurement = unit_of_measurement;
    }

    public String getFrom_wt() {
        return from_wt;
    }

    public void setFrom_wt(String from_wt) {
        this.from_wt = from_wt;
    }

    public String getTo_wt() {
        return to_wt;
    }

    public void setTo_wt(String to_wt) {
        this.to_wt = to_wt;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getIs_in_Order_Default_status() {
        return is_in_Order_Default_status;
    }

    public void setIs_in_Order_Default_status(String is_in_Order_Default_status) {
        this.is_in_Order_Default_status = is_in_Order_Default_status;
    }

    public String getIs_in_karigar_Default_status() {
        return is_in_karigar_Default_status;
    }

    public void setIs_in_karigar_Default_status(String is_in_karigar_Default_status) {
        this.is_in_karigar_Default_status = is_in_karigar_Default_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public String getKarigar_status_name() {
        return karigar_status_name;
    }

    public void setKarigar_status_name(String karigar_status_name) {
        this.karigar_status_name = karigar_status_name;
    }

    public String getWt_variation_percent_lower() {
        return wt_variation_percent_lower;
    }

    public void setWt_variation_percent_lower(String wt_variation_percent_lower) {
        this.wt_variation_percent_lower = wt_variation_percent_lower;
    }

    public String getWt_variation_percent_upper() {
        return wt_variation_percent_upper;
    }

    public void setWt_variation_percent_upper(String wt_variation_percent_upper) {
        this.wt_variation_percent_upper = wt_variation_percent_upper;
    }


    /**
     * Returns 0 because none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(order_no_prefix);
        parcel.writeString(order_no);
        parcel.writeString(order_no_suffix);
        parcel.writeString(cat_id);
        parcel.writeString(cat_name);
        parcel.writeString(order_date);
        parcel.writeString(client_due_date);
        parcel.writeString(karigar_due_date);
        parcel.writeString(client_master_id);
        parcel.writeString(order_status_id);
        parcel.writeString(karigar_status_id);
        parcel.writeString(reference_no);
        parcel.writeString(quantity);
        parcel.writeString(unit_of_measurement);
        parcel.writeString(from_wt);
        parcel.writeString(to_wt);
        parcel.writeString(device_type);
        parcel.writeString(is_in_Order_Default_status);
        parcel.writeString(is_in_karigar_Default_status);
        parcel.writeString(order_status_name);
        parcel.writeString(karigar_status_name);
        parcel.writeString(wt_variation_percent_lower);
        parcel.writeString(wt_variation_percent_upper);
        // The lists come after all 24 strings; a new string field must take the same position in
        // both this method and the constructor so the two sequences stay identical.
        parcel.writeStringList(images);
        parcel.writeTypedList(selectedValuesList);
        parcel.writeTypedList(logList);
    }


    /**
     * Android finds this static field by name when unparceling the class, for example from an
     * Intent extra or a Bundle. createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of the requested size with null slots.
     */
    public static final Creator<KamOrderDetail> CREATOR = new Creator<KamOrderDetail>() {
        @Override
        public KamOrderDetail createFromParcel(Parcel in) {
            return new KamOrderDetail(in);
        }

        @Override
        public KamOrderDetail[] newArray(int size) {
            return new KamOrderDetail[size];
        }
    };

    /**
     * One selected field value attached to an order: five strings parceled in the order field_id,
     * field_value, detail_type, field_name, short_code. Its CREATOR is what the outer constructor
     * uses to rebuild selectedValuesList.
     */
    public static class selectedValues implements Parcelable {
        private String field_id;
        private String field_value;
        private String detail_type;
        private String field_name;
        private String short_code;

        public selectedValues() {
        }

        /**
         * The read order must mirror writeToParcel below. A mismatch does not throw; it puts
         * values into the wrong fields.
         */
        protected selectedValues(Parcel in) {
            field_id = in.readString();
            field_value = in.readString();
            detail_type = in.readString();
            field_name = in.readString();
            short_code = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(field_id);
            dest.writeString(field_value);
            dest.writeString(detail_type);
            dest.writeString(field_name);
            dest.writeString(short_code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<selectedValues> CREATOR = new Creator<selectedValues>() {
            @Override
            public selectedValues createFromParcel(Parcel in) {
                return new selectedValues(in);
            }

            @Override
            public selectedValues[] newArray(int size) {
                return new selectedValues[size];
            }
        };

        /**
         * Plain accessors: values are exactly as parceled or set, null included.
         */
        public String getField_id() {
            return field_id;
        }

        public void setField_id(String field_id) {
            this.field_id = field_id;
        }

        public String getField_value() {
            return field_value;
        }

        public void setField_value(String field_value) {
            this.field_value = field_value;
        }

        public String getDetail_type() {
            return detail_type;
        }

        public void setDetail_type(String detail_type) {
            this.detail_type = detail_type;
        }

        public String getField_name() {
            return field_name;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }

        public String getShort_code() {
            return short_code;
        }

        public void setShort_code(String short_code) {
            this.short_code = short_code;
        }
    }

    /**
     * One entry in the order's status history: four strings parceled in the order created_date,
     * status_id, type, order_status. Its CREATOR rebuilds logList in the outer constructor.
     */
    public static class statusLog implements Parcelable {
        private String created_date;
        private String status_id;
        private String type;
        private String order_status;

        public statusLog() {
        }

        /**
         * Same rule as the other Parcel constructors: this must read exactly what writeToParcel
         * writes, in the same sequence.
         */
        protected statusLog(Parcel in) {
            created_date = in.readString();
            status_id = in.readString();
            type = in.readString();
            order_status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(created_date);
            dest.writeString(status_id);
            dest.writeString(type);
            dest.writeString(order_status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<statusLog> CREATOR = new Creator<statusLog>() {
            @Override
            public statusLog createFromParcel(Parcel in) {
                return new statusLog(in);
            }

            @Override
            public statusLog[] newArray(int size) {
                return new statusLog[size];
            }
        };

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getStatus_id() {
            return status_id;
        }

        public void setStatus_id(String status_id) {
            this.status_id = status_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }
}
