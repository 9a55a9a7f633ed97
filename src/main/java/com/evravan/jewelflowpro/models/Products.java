/*
 * Holds one catalogue product as a large set of public fields, most of them strings even for
 * weights, counts and flags. It also declares nested holder classes for materials, totals, taxes,
 * labour, karat rates, certification, hallmarking, diamonds and related lists. Fields are set and
 * read directly, and the class has no logic beyond two setters and Android Parcelable support.
 * Parceling carries only a fixed subset of fields. writeToParcel writes them, and the Parcel
 * constructor reads them back in the same order through CREATOR. Every other field therefore
 * arrives on the receiving side at its declared initial value.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class Products implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel hands the parcel
     * to the protected constructor, and newArray returns an array of the requested length filled
     * with nulls.
     */
    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel parcel) {
            return new Products(parcel);
        }

        @Override
        public Products[] newArray(int i) {
            return new Products[i];
        }
    };
    public String mirrar_type;
    public String large_image_path;
    public String small_image_path;
    public String video_url;
    public String Product_name;
    public String category_name;
    /**
     * Starts as "0" rather than null. The Parcel constructor never reads this field, so a copy
     * rebuilt from a parcel also holds "0", whatever the sender had.
     */
    public String mirrar_status = "0";
    public int subProductCount;
    public ArrayList<Material> changeMaterialList;
    public ArrayList<Material> materialList;
    public ArrayList<Total> totalList;
    public String in_cart_qty;
    public String cat_alias;
    public String zoom_image_path;
    /**
     * Products can nest sub-products of the same type. subProductCount is a separate int and is
     * not derived from this list's size anywhere in this class.
     */
    public ArrayList<Products> subProductList;
    public String inCart;
    public String status;
    public String background_color;
    /**
     * Defaults to the string "1". Like mirrar_status, it is not parceled and falls back to "1" on
     * a received copy.
     */
    public String min_order_quantity = "1";
    public ArrayList<String> labels;
    public ArrayList<String> values;
    /**
     * Created empty so names can be added without a null check. It is not parceled, so a received
     * copy starts empty again.
     */
    public ArrayList<String> Material_name_List = new ArrayList<>();
    public ArrayList<Labour> multiLabour;
    public ArrayList<KaratRate> multiKaratRates;
    public ArrayList<Tax> multiTaxes;
    public ArrayList<Certifcation> multiCertificationRates;
    public ArrayList<String> multiCertifications;
    public ArrayList<Hallmarking> multiHallmarkingRates;
    public ArrayList<String> multiHallmarks;
    public ArrayList<KaratRateInfo> multiKaratChangesRates;
    public String foreground_color;
    public ArrayList<String> multiDiamondColor;
    public ArrayList<String> multiDiamondClarity;
    public ArrayList<String> multiDiamond;
    public ArrayList<String> multiSize;
    public ArrayList<String> multiSizeRates;
    public String designMasterId;
    public String designFiles;
    public String image_path;
    public String design_files;
    public String design_inventory;
    public String default_gross_wt;
    public String default_karat_id;
    public String default_piece_id;
    public String default_size_id;
    public String default_tone_id;
    public String default_diamond_id;
    public String default_diamond_color;
    public String default_diamond_clarity;
    public String default_size_divider;
    public String default_certi_id;
    public String default_net_wt;
    public String default_hallmark_id;
    public String custom_input_placeholder_for_size;
    public String sizeCalculationType;
    public String show_custom_input_for_size;
    public ArrayList<DiameterForSize> diameterForSizesList;
    public ArrayList<Diamond> multiDiamondArr;
    public ArrayList<Diamond> multiDiamondColorArr;
    public ArrayList<Diamond> multiDiamondClarityArr;
    /**
     * Every index* field starts as an empty string, not null. None of them is parceled, so all of
     * them are empty again on a copy rebuilt from a parcel.
     */
    public String indexGrossWt = "";
    public String indexNetWt = "";
    public String indexSize = "";
    public String indexKarat = "";
    public String indexKaratRate = "";
    public String indexGoldCharges = "";
    public String indexTotalCost = "";
    public String indexMFGCode = "";
    public String indexSearchItemCode = "";
    public String indexCertification = "";
    public String indexHallmarking = "";
    public String indexLabourCharges = "";
    public String indexLengthPreference = "";
    public String indexLength = "";
    public String indexWeightVariant = "";
    public String indexMaterialPercent = "";
    public String mfg_code;
    public String barcode;
    public ArrayList<String> multiTone;
    public ArrayList<String> multiPiece;
    public ArrayList<String> imgArr;
    public String cart_quantity;
    public ArrayList<String> otherValues;
    public ArrayList<String> otherLabel;
    public String default_product_bg_color;
    public String order_status_name;
    public String order_status_bg;
    public String order_status_fg;
    public String division_factor;
    /**
     * Another string flag that defaults to "0" and is not carried through the parcel.
     */
    public String show_vendor_mfgcode = "0";
    public String no_pcs;
    public String search_item_code;
    public ArrayList<FeaturedProducts> recommended_products;
    public String vendor_mfg_code;
    public ArrayList<String> short_code;
    public ArrayList<MRPDiscount> productMRPDiscount;
    /**
     * Both booleans start false and are not parceled, so a received copy always has them false.
     */
    public boolean show_info_icon_gwt = false;
    public boolean isBrandingTypeProduct = false;
    /**
     * A list of Material lists, kept alongside the flat materialList. This class does nothing to
     * keep the two in step.
     */
    public ArrayList<ArrayList<Material>> groupedMaterialList;
    /**
     * Starts as an empty list, unlike most list fields here, which stay null until assigned.
     */
    public ArrayList<KaratFinePercent> karatFinePercentList = new ArrayList<>();
    public String product_current_quantity = "";
    public boolean isCatStory = false;
    public ArrayList<MaterialPosition> materialPositionArrayList;
    public ArrayList<WeightKaratVise> karatWeightList;
    public ArrayList<ImageBasedOnTone> imageToneList;
    public ArrayList<String> selectionPosiList;
    public ArrayList<String> selectionPosiLabelList;
    /**
     * Null until assigned. Once an instance exists, each of its flags starts as "0".
     */
    public MaterialTotalVisibilitySetting mtvSetting;
    /**
     * The last value in the parcel layout, both written and read after inWishList.
     */
    public String catStoryPath;

    public static class CustomCatalogue {
        public String shortCode;
        public String name;
        public String defaultValue;
        /**
         * catalguePosiList is an int starting at 0, beside the catalgueList of strings.
         * selectedCustomCatalgueValue starts empty rather than null.
         */
        public int catalguePosiList = 0;
        public ArrayList<String> catalgueList;
        public String selectedCustomCatalgueValue = "";
    }

    /**
     * Not written to the parcel, so it is null on a copy rebuilt from one.
     */
    public JSONObject JSONData;
    public String user_expired;
    public String user_expired_popup_txt;
    public String designType;

    /**
     * Every setting defaults to the string "0", so a fresh instance reads as all "0" until its
     * fields are set.
     */
    public static class MaterialTotalVisibilitySetting {
        public String material = "0";
        public String shape = "0";
        public String color = "0";
        public String clarity = "0";
        public String cut = "0";
        public String cts = "0";
        public String weight = "0";
        public String pieces = "0";
        public String rate = "0";
        public String subtotal = "0";
        public String other_charges = "0";
        public String total = "0";
        public String sieve_size = "0";
    }

    /**
     * Leaves every field at its declared initial value: null for most, and the listed string,
     * boolean and empty-list defaults for the rest.
     */
    public Products() {

    }

    /**
     * Must read in exactly the order writeToParcel writes. If the two drift apart, later reads
     * land in the wrong fields. Field initializers run before this body, so every field not read
     * here keeps its default. createStringArrayList returns null when a null list was written.
     */
    protected Products(Parcel in) {
        short_code = in.createStringArrayList();
        labels = in.createStringArrayList();
        values = in.createStringArrayList();
        designMasterId = in.readString();
        designFiles = in.readString();
        image_path = in.readString();
        design_files = in.readString();
        // multiGross and multiKarat are declared near the end of the class, but in the parcel
        // layout they sit between design_files and multiDiamond.
        multiGross = in.createStringArrayList();
        multiKarat = in.createStringArrayList();
        multiDiamond = in.createStringArrayList();
        multiSize = in.createStringArrayList();
        multiTone = in.createStringArrayList();
        multiPiece = in.createStringArrayList();
        imgArr = in.createStringArrayList();
        default_gross_wt = in.readString();
        default_karat_id = in.readString();
        default_piece_id = in.readString();
        default_size_id = in.readString();
        default_tone_id = in.readString();
        default_diamond_id = in.readString();
        // inWishList is parceled, while inCart, set by the neighbouring setter, is not.
        inWishList = in.readString();
        catStoryPath = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }


    /**
     * One material line of a product, with ids, names, weights, rates and totals all kept as
     * strings. color_id, clarity_id, color_name and clarity_name start empty, the other strings
     * start null, and the two *Posi ints start at 0.
     */
    public static class Material {
        public String id;
        public String color_id = "";
        public String clarity_id = "";
        public String shape_name;
        public String shape_id;
        public String material_master_id;
        public String cut_name;
        public String cut_id;
        public String selectedDiamond;
        public String color_name = "";
        public String clarity_name = "";
        public String total;
        public String seive_size_name;
        public String seive_size;
        public String pieces;
        public String weight;
        public String selectedDiamondClarity;
        public int selectedDiamondClarityPosi;
        public String selectedDiamondColor;
        public int selectedDiamondColorPosi;
        public String mat_calc_type;
        public String type;
        public String cts;
        public String rate;
        public String mat_name;
        public String mat_type_id;
        public String mat_unit;
        public String subtotal;
        public String other_charges;
        public String exColor_id;
        public String exClarity_id;
        public String slab_id;

        /**
         * Inside Material, this name resolves to the nested Material.DiamondRates, not to
         * Products.DiamondRates declared further down. The two have equal fields but are separate
         * types and cannot be assigned to each other.
         */
        public ArrayList<DiamondRates> multiDiamondRates;
        public String amount;

        public String individual_selected_color;
        public String individual_selected_clarity;

        public static class DiamondRates {
            public String name;
            public String rate;
        }

    }

    /**
     * Row type for totalList. It carries material_type_id, which the similar TotalCartHelper.Total
     * lacks, so the two are not interchangeable.
     */
    public static class Total {
        public String pieces;
        public String weight;
        public String total;
        public String cts;
        public String material_name;
        public String other_charges;
        public String material_type_id;
    }

    public static class DiameterForSize {
        public String size;
        public String diameter;
    }

    public static class Tax {
        public String id;
        public String tax_name;
        public String tax_percentage;
        public String final_cost;
        public String total_cost;
    }

    public static class Labour {
        public String labour_name;
        public String rate;
        public String amount;
        public String type;
        public String karat_type_rate;

    }

    public static class KaratRate {
        public String index;
        public String karat_value;
        public String rate;
    }

    public static class Certifcation {
        public String name;
        public String rate;
        public String cts;
        public String certification_calc_type;
    }

    public static class Hallmarking {
        public String name;
        public String rate;

    }

    public static class KaratRateInfo {
        public String karat_name;
        public String karat_from_name;
        public String rate;
    }

    public static class Diamond {
        public String group_name;
        public String color_name;
        public String color_id;
        public String clarity_name;
        public String clarity_id;
    }

    /**
     * Products-level DiamondRates, a separate type from Material.DiamondRates despite having the
     * same two fields.
     */
    public static class DiamondRates {
        public String name;
        public String rate;
    }

    public static class MRPDiscount {
        public String mrp;
        public String discount;
    }

    public static class MaterialPosition {
        public String short_code;
        public String visible;
        public String custom_label;
    }

    public static class WeightKaratVise {
        public String weight;
        public String name;
    }

    public static class ImageBasedOnTone {
        public String id;
        public String value;
        public String is_selected;
        public String tone_image;
        public ArrayList<String> design_files;
    }

    public static class KaratFinePercent {
        public String karat;
        public String percent;
    }

    /**
     * Instance fields declared after the nested classes. Both are parceled, third and fourth among
     * the lists in the layout.
     */
    public ArrayList<String> multiGross;
    public ArrayList<String> multiKarat;

    /**
     * Plain setter. inCart is not written to the parcel, so the value set here does not cross to a
     * rebuilt copy.
     */
    public void setInCart(String inCart) {
        this.inCart = inCart;
    }

    public String inWishList;

    public void setInWishList(String inWishList) {
        this.inWishList = inWishList;
    }

    /**
     * Writes 22 values, 10 string lists and 12 strings, in the order the Parcel constructor reads
     * them. Null strings and lists are written as null and come back as null. Material, total,
     * tax, labour and rate lists, the index* strings and JSONData are not carried. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(short_code);
        dest.writeStringList(labels);
        dest.writeStringList(values);
        dest.writeString(designMasterId);
        dest.writeString(designFiles);
        dest.writeString(image_path);
        dest.writeString(design_files);
        dest.writeStringList(multiGross);
        dest.writeStringList(multiKarat);
        dest.writeStringList(multiDiamond);
        dest.writeStringList(multiSize);
        dest.writeStringList(multiTone);
        dest.writeStringList(multiPiece);
        dest.writeStringList(imgArr);
        dest.writeString(default_gross_wt);
        dest.writeString(default_karat_id);
        dest.writeString(default_piece_id);
        dest.writeString(default_size_id);
        dest.writeString(default_tone_id);
        dest.writeString(default_diamond_id);
        dest.writeString(inWishList);
        dest.writeString(catStoryPath);
    }
}
