/*
 * Data holders for cart contents. The outer Cart keeps display and selection state, product and
 * material lists, and several parallel string lists. Only the nested Material and Product types
 * are Parcelable, and Product's parcel carries its Material list through Material.CREATOR. In both
 * nested types the Parcel constructor and writeToParcel must list the fields in the same order.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Cart {
    public String id;
    public String category;
    public String status;
    public String background_color;
    public String foreground_color;
    public String designMasterId;
    public String designFiles;
    /**
     * These selection and reference strings start empty rather than null, so they can be shown or
     * compared without a null check.
     */
    public String which_master = "";
    public String quantity = "";
    public String ref_no = "";
    public String remarks = "";
    public String user_expired;
    public String selectedSize = "";
    public String selectedKarat = "";
    public String selectedDiamond = "";
    /**
     * Every list field is left null until code assigns a list.
     */
    public  ArrayList<Product> productList;
    public ArrayList<Material> allMaterials;

    public  ArrayList<Product> checkboxes;
    public ArrayList<String> labels;
    public ArrayList<String> values;
    public ArrayList<String> short_code;
    public ArrayList<String> sizeArr;
    public ArrayList<String> karatArr;
    public ArrayList<String> diamondArr;
    public ArrayList<String> catalogueKeys;
    public ArrayList<String> materialTypes;
    public ArrayList<String> materialPiecesTotal;
    public ArrayList<String> materialCTSTotal;
    public ArrayList<String> materialWeightTotal;
    public ArrayList<String> materialGrandTotal;
    public String search_item_code;
    public String parentId;

    /**
     * The index* strings all start empty.
     */
    public String indexGrossWt = "";
    public String indexNetWt = "";
    public String indexSize = "";
    public String indexKarat = "";
    public String indexKaratRate = "";
    public String indexGoldCharges = "";
    public String indexLabourCharges = "";
    public String indexTotalCost = "";

    /**
     * One material row of a cart item: weight, carats, pieces and ids for shape, cut, color,
     * clarity and sieve size. Its fourteen string fields go into a Parcel in declaration order.
     */
    public static class Material implements Parcelable {
        public String id;
        public String cartId;
        public String materialTableId;
        public String materialId;
        public String weight;
        public String cts;
        public String pieces;
        public String shapeId;
        public String cutId;
        public String colorId;
        public String clarityId;
        public String sieveSizeId;
        public String material_type;
        /**
         * Starts empty, but the Parcel constructor overwrites it with whatever was written, which
         * may be null.
         */
        public String total = "";

        public Material() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, from id through total; a
         * mismatch would shift every later value.
         */
        public Material(Parcel in) {
            id = in.readString();
            cartId = in.readString();
            materialTableId = in.readString();
            materialId = in.readString();
            weight = in.readString();
            cts = in.readString();
            pieces = in.readString();
            shapeId = in.readString();
            cutId = in.readString();
            colorId = in.readString();
            clarityId = in.readString();
            sieveSizeId = in.readString();
            material_type = in.readString();
            total = in.readString();
        }

        public static final Creator<Material> CREATOR = new Creator<Material>() {
            @Override
            public Material createFromParcel(Parcel in) {
                return new Material(in);
            }

            @Override
            public Material[] newArray(int size) {
                return new Material[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(cartId);
            dest.writeString(materialTableId);
            dest.writeString(materialId);
            dest.writeString(weight);
            dest.writeString(cts);
            dest.writeString(pieces);
            dest.writeString(shapeId);
            dest.writeString(cutId);
            dest.writeString(colorId);
            dest.writeString(clarityId);
            dest.writeString(sieveSizeId);
            dest.writeString(material_type);
            dest.writeString(total);
        }
    }

    /**
     * Parcelled product line; id, cat_alias, price and user_expired are not written to the parcel,
     * so they come back null after a round trip.
     */
    public static class Product implements Parcelable {
        public String id;
        /**
         * in_cart is declared here with product_id, but in the parcel it is written and read
         * third, after product_name.
         */
        public String product_id,in_cart;
        public String product_name;
        public String search_item_code;
        public String mfg_code;
        public String category;
        public String grossWt;
        public String netWt;
        public String sizee;
        public String tone;
        public String piece;
        public String karat;
        public String quantity;
        public String remarks;
        public String ref_no;
        public String ccLength;
        public String diamond;
        public String random;
        public String certi;
        public String hallmark;
        public String user_expired;
        public String json;
        public String price;
        /**
         * Left null until assigned. A null list is written with writeTypedList and read back as
         * null by createTypedArrayList.
         */
        public ArrayList<Material> materialList;
        public String cat_alias;

        public Product() {
        }

        /**
         * Reads twenty-one strings and then the material list, in the same order writeToParcel
         * writes them.
         */
        public Product(Parcel in) {
            product_id = in.readString();
            product_name = in.readString();
            in_cart = in.readString();
            search_item_code = in.readString();
            mfg_code = in.readString();
            category = in.readString();
            grossWt = in.readString();
            netWt = in.readString();
            sizee = in.readString();
            tone = in.readString();
            piece = in.readString();
            karat = in.readString();
            quantity = in.readString();
            remarks = in.readString();
            ref_no = in.readString();
            ccLength = in.readString();
            diamond = in.readString();
            random = in.readString();
            certi = in.readString();
            hallmark = in.readString();
            json = in.readString();
            // Each Material in the list is rebuilt through Material.CREATOR, so Material's own
            // field order must also match.
            materialList = in.createTypedArrayList(Material.CREATOR);
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_id);
            dest.writeString(product_name);
            dest.writeString(in_cart);
            dest.writeString(search_item_code);
            dest.writeString(mfg_code);
            dest.writeString(category);
            dest.writeString(grossWt);
            dest.writeString(netWt);
            dest.writeString(sizee);
            dest.writeString(tone);
            dest.writeString(piece);
            dest.writeString(karat);
            dest.writeString(quantity);
            dest.writeString(remarks);
            dest.writeString(ref_no);
            dest.writeString(ccLength);
            dest.writeString(diamond);
            dest.writeString(random);
            dest.writeString(certi);
            dest.writeString(hallmark);
            dest.writeString(json);
            dest.writeTypedList(materialList);
        }
    }
}
