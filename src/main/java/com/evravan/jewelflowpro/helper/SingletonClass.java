/*
 * Keeps app-wide shared state in one static instance that initinstance creates once, getinstance
 * returns and setInstance can replace. Screens read and write its public fields directly: user and
 * session details, search selections, cart and wishlist id lists, reload flags and lookup lists,
 * with no getters or locking in between. The string map settings drives the theme methods. Each
 * one reads a key and expects the value to wrap three comma-separated numbers between a
 * four-character prefix and a one-character suffix, as in rgb(12,34,56). It returns either the
 * split strings or a packed Android colour int, with black as the fallback. The last two methods
 * copy the stored user name, email and phone into the Freshchat SDK or reset the SDK's user.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Color;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.evravan.jewelflowpro.models.AdvanceFilterParams;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.models.DistributorHelper;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.models.NecklaceBuilderHelper;
import com.evravan.jewelflowpro.models.OptionHelper;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.models.UspPointsHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The one shared instance lives in a static field, but the constructor is public, so other
 * instances can still be built and installed through setInstance.
 */
public class SingletonClass {
    /**
     * Stays null until initinstance or setInstance runs; getinstance hands back whatever is stored
     * here, null included.
     */
    private static SingletonClass instance;
    /**
     * A Boolean wrapper rather than a primitive: the constructor sets it to false, but if null is
     * assigned later, using it directly as a condition throws NullPointerException on unboxing.
     */
    public Boolean default_pref_updated;
    public String referralCode;
    public int cartCount;
    public String AMAZON_POOL_ID;
    public String BUCKET_NAME;
    public boolean openCallUs;
    /**
     * The catSearch string fields, including the two weight bounds, are held as text; the
     * constructor sets each to an empty string, so at start they are never null.
     */
    public String catSearchSelectedCategories;
    public String catSearchDesigNo;
    public String catSearchDesigNoState;
    public String catSearchPriceCode;
    public String catSearchWeightMin;
    public String catSearchWeightMax;
    /**
     * These four lists are created empty in the constructor, so callers can add to or clear them
     * without first checking for null.
     */
    public ArrayList<String> catSearchSelectedPieces;
    public ArrayList<String> catSearchSelectedPiecesValues;
    public ArrayList<String> catSearchSelectedWidth;
    public ArrayList<String> catSearchSelectedKeywords;

    /**
     * Field initializers run before this body even though most are declared further down, so the
     * assignments here repeat or override them. Matrix_position and urlList get their start values
     * only here, while fields such as multiSelectedIds, filterSendMap and masterTypeArray get no
     * value anywhere here and start as null. show_material is not set here.
     */
    public SingletonClass() {
        session_id = "";
        session_name = "";
        show_design_inventory_drawer = false;
        retailer_added = false;
        openCallUs = false;
        default_pref_updated = false;
        is_verified_user = "No";
        referralCode = "";
        screenshot = "";
        catSearchSelectedCategories = "";
        catSearchDesigNo = "";
        catSearchDesigNoState = "";
        catSearchPriceCode = "";
        catSearchWeightMin = "";
        catSearchWeightMax = "";
        catSearchSelectedPieces = new ArrayList<>();
        catSearchSelectedPiecesValues = new ArrayList<>();
        catSearchSelectedWidth = new ArrayList<>();
        catSearchSelectedKeywords = new ArrayList<>();
        // -1 rather than the int default of 0, so it lies outside every valid list index until a
        // real position is stored.
        Matrix_position = -1;
        urlList = new ArrayList<>();

    }

    /**
     * Builds the instance only when none exists, so repeated calls keep the current state instead
     * of wiping it. It is also the only place that sets show_material to "0", so an instance built
     * with new or passed to setInstance keeps that field null until someone assigns it.
     */
    public static void initinstance() {
        if (instance == null) {
            // Create the instance
            instance = new SingletonClass();
            instance.show_material = "0";
        }

    }

    /**
     * Does not create anything lazily: if neither initinstance nor setInstance has run, this
     * returns null, and any caller that dereferences the result relies on one of those calls
     * having come first.
     */
    public static SingletonClass getinstance() {
        // Return the instance
        return instance;
    }

    /**
     * Replaces the shared instance unconditionally, even when one already exists; passing null
     * makes getinstance return null and lets the next initinstance build a fresh instance.
     */
    public static void setInstance(SingletonClass ins) {
        instance = ins;
    }

    // ******** custom data**********//
    public int backStackCount = 0;
    /**
     * Both positions are primitives with no initializer, so they start at 0.
     */
    public int scrollposition;
    public int currencyIndexPosition;
    public String userId = "";
    public String userType = "";
    /**
     * Unlike the user fields around it, this has no initializer and starts as null;
     * createUpdateHotlineUser passes it to the chat SDK exactly as stored.
     */
    public String userFullname;
    public String userCity = "";
    /**
     * All three paths are declared without a value and stay null until assigned.
     */
    public String zoom_image_path, small_image_path, large_image_path;
    public String userEmail = "";
    public String userCountryCode = "";
    public String userMobile = "";
    public String userPassword = "";
    public String userRole = "";
    public String location_id = "";
    public String session_id = "";
    public String session_name = "";
    public String randomId = "";
    /**
     * Both flags start false as primitive defaults.
     */
    public boolean isfilter;
    public boolean isScroll;
    public int shortlistCount = 0;
    public String karat_name = "";
    /**
     * These switches are stored as strings, not booleans, so checks have to compare text;
     * show_total_amt and is_cat_allocated default to "1", the other two to "0".
     */
    public String show_past_order = "0";
    public String show_wastage = "0";
    public String show_total_amt = "1";
    public String is_cat_allocated = "1";
    /**
     * Starts as null, unlike the list fields that get an empty ArrayList in their declaration.
     */
    public ArrayList<String> multiSelectedMinQty;
    public String designsProductCount;
    /**
     * The folder strings start empty rather than null, so joining them to a file name before they
     * are filled in gives just the file name.
     */
    public String IMG_THUMB_FOLDER = "";
    public String IMG_SMALL_FOLDER = "";
    public String IMG_LARGE_FOLDER = "";
    public String IMG_ZOOM_FOLDER = "";
    public String IMG_BRANDING_FOLDER = "";
    public String VIDEO_BRANDING_FOLDER = "";
    public String HOME_SCREEN_POPUP_FOLDER = "";
    public String IMG_FEATURED_BRANDING_FOLDER = "";
    /**
     * defaultSort starts as the text "0", while designsDefaultSort has no initializer and starts
     * as null.
     */
    public String defaultSort = "0";
    public String designsDefaultSort;
    public String totalWt = "";
    public String multiSelectMode = "";
    /**
     * The three multi-select collections start as null, whereas the myCatalogue id lists further
     * down are created empty, so code that touches these must allocate them or check for null
     * first.
     */
    public ArrayList<String> multiSelectedIds;
    public ArrayList<Products> multiSelectedProducts;
    public ArrayList<String> multiSelectedPos;
    public String whichMaster = "design_master";
    public String screenshot = "";
    /**
     * These flags hold the words "Yes" or "No" as text; is_verified_user below follows the same
     * style and defaults to "No".
     */
    public String show_design = "Yes";
    public String show_inventory = "Yes";
    public String minimum_order_wt = "";
    public String vc_presentor = "0";
    public boolean login_dialog_status = true;
    /**
     * The quickSearch text fields parallel the catSearch fields but get their empty-string
     * defaults from initializers here, not from the constructor.
     */
    public String quickSearchSelectedCategories = "";
    public String quickSearchDesigNo = "";
    public String quickSearchDesigNoState = "";
    public String quickSearchPriceCode = "";
    public String quickSearchWeightMin = "";
    public String quickSearchWeightMax = "";
    /**
     * Both relative paths already end in a slash, so a file name can be appended straight after
     * them.
     */
    public String category_image_path = "uploads/branding_image/category/";
    public String collection_image_path = "uploads/collection/";
    public boolean show_design_inventory_drawer = false;
    public String company_name = "";
    /**
     * Another Boolean wrapper; the initializer and the constructor both set false, so it is
     * non-null at start.
     */
    public Boolean retailer_added = false;
    public boolean isfinalize = false;
    public String show_material;
    /**
     * The Bk lists are separate fields from their counterparts and all four start as null; nothing
     * in this class copies between them.
     */
    public ArrayList<String> masterTypeNameArray;
    public ArrayList<String> masterTypeArray;
    public ArrayList<String> masterTypeNameArrayBk;
    public ArrayList<String> masterTypeArrayBk;
    /**
     * Both maps and the advanceFilterData string start as null, unlike filterHashMap and settings,
     * which are created empty.
     */
    public HashMap<String, String> filterSendMap;
    public HashMap<String, String> advanceFilterSendMap;
    public String advanceFilterData;

    /**
     * Both tab selections start at 0.
     */
    public int sangam_selected_tab = 0;
    public int pm_selected_tab = 0;
    public String is_verified_user = "No";

    /**
     * Each reload flag starts false; nothing in this class reads or resets them, so any reset has
     * to be done by whoever sets them.
     */
    public boolean reload_kam_order_list = false;
    public boolean reload_bulk_order_item_list = false;
    public boolean reload_past_bulk_order_list = false;


    public boolean moreProductDialogOpened = false;

    public boolean reload_fsv_new_product = false;
    public boolean reload_matrix_new_product = false;
    public boolean reload_category_new_product = false;
    public boolean should_close_subCat_fragment = false;

    /**
     * orderfeedback starts true while orderRateApp starts false.
     */
    public boolean orderfeedback = true;
    public boolean orderRateApp = false;

    public boolean is_allow_mycatalogue = false;
    /**
     * These upper-case flags start false and the mode string starts empty, so a check for an empty
     * mode holds until a mode is stored.
     */
    public boolean RELOAD_MY_CATALOGUE_LISTING = false;
    public boolean CATALOGUE_UPDATED_MATRIX = false;
    public boolean MY_CATALOGUE_ALREADY_EXIST = false;
    public boolean MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
    public String MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
    public ArrayList<String> myCatalogueSelectedProductIds = new ArrayList<>();
    public ArrayList<String> myCatalogueSelectedUserIds = new ArrayList<>();
    /**
     * selectedParamIndex starts at 0, which is a valid index into advanceFilterParamList only once
     * that list has an element; nothing here checks one against the other.
     */
    public ArrayList<AdvanceFilterParams> advanceFilterParamList = new ArrayList<>();
    public int selectedParamIndex = 0;
    /**
     * Starts at -1, outside any index range, unlike selectedParamIndex, which starts at 0.
     */
    public int selectedCatIndex = -1;
    public boolean IS_LOGIN_OPENED_FOR_MYC = false;
    public boolean IS_LOGIN_OPENED_FOR_FEATURED = false;
    public boolean IS_PUSH_PLAYER_ID_UPDATED = false;
    public boolean IS_PUSH_ENABLE_DIALOG_OPENED = false;
    public boolean IS_LOGIN_OPENED_FOR_KAM_STATUS = false;
    public ArrayList<String> pnUdidList = new ArrayList<>();
    /**
     * Each key maps to its own list of strings; the map itself starts empty, so get on a new key
     * returns null rather than an empty list.
     */
    public HashMap<String, ArrayList<String>> filterHashMap = new HashMap<>();

    /**
     * Every colour method and fetchAppName below reads this map. It starts empty, so each of them
     * returns its fallback until keys are put in; their null checks cover the case where this
     * public field is set to null.
     */
    public HashMap<String, String> settings = new HashMap<>();
    /**
     * countries is created empty, while cities, states and their second copies below start as
     * null.
     */
    public ArrayList<LocationHelper.Country> countries = new ArrayList<>();

    public ArrayList<RetailerHelper> Retailer = new ArrayList<>();
    public ArrayList<DistributorHelper> Distributor = new ArrayList<>();
    public ArrayList<StaticPages> staticPagesList = new ArrayList<>();
    /**
     * These four location lists have no initializer and start as null.
     */
    public ArrayList<LocationHelper.City> cities;
    public ArrayList<LocationHelper.City> cities2;
    public ArrayList<LocationHelper.State> states;
    public ArrayList<LocationHelper.State> states2;
    /**
     * The selected order and hspData start as null.
     */
    public OrderHelper selectedOrder;
    public ArrayList<Currency> currencies = new ArrayList<>();
    public HspHelper hspData;
    /**
     * The category and collection lists start as null.
     */
    public ArrayList<Category> designMasterCategoryList;
    public ArrayList<Category> inventoryMasterCategoryList;
    public ArrayList<OptionHelper> quickSearchPieces;
    public ArrayList<OptionHelper> quickSearchWidth;
    /**
     * The quickSearch selections are created empty here, mirroring the catSearch lists that the
     * constructor creates.
     */
    public ArrayList<String> quickSearchSelectedPieces = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedPiecesValues = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedWidth = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedKeywords = new ArrayList<>();
    public ArrayList<NecklaceBuilderHelper> NecklaceBuilderTopList = new ArrayList<>();
    public ArrayList<NecklaceBuilderHelper> NecklaceBuilderBottomList = new ArrayList<>();
    public ArrayList<Category> designMasterCollectionList;
    public ArrayList<String> selected_vendors_list = new ArrayList<>();
    /**
     * Cart and wishlist ids are kept in four separate lists, one per combination of design or
     * inventory and cart or wishlist, all created empty.
     */
    public ArrayList<String> in_cart_id_list_design = new ArrayList<>();
    public ArrayList<String> in_cart_id_list_inventory = new ArrayList<>();
    public ArrayList<String> in_wishList_id_list_design = new ArrayList<>();
    public ArrayList<String> in_wishList_id_list_inventory = new ArrayList<>();
    /**
     * Both cart flags start false.
     */
    public boolean isCart;
    public boolean isCartWhishlist;
    public ArrayList<ImageUpdate> updatedImageProductList = new ArrayList<>();
    public ArrayList<UspPointsHelper> uspList = new ArrayList<>();
    /**
     * Starts as null, unlike uspList just above.
     */
    public ArrayList<SortSettings> sortSettingList;
    /**
     * The key and OTP strings start empty while model has no initializer and starts as null.
     */
    public String mobile_key = "";
    public String model;
    public String email_key = "";
    public String login_otp = "";
    /**
     * A string flag defaulting to the text "0".
     */
    public String loginFlag = "0";
    public int Matrix_position;
    /**
     * filename starts as null; urlList gets its empty list from the constructor.
     */
    public String filename;
    public ArrayList<String> urlList;

    /**
     * Looks up app_name twice, once to test and once to return it. A missing key and a null map
     * both give the same fixed default name, and an empty string stored under the key comes back
     * as it is.
     */
    public String fetchAppName() {
        if (settings != null) {
            if (settings.get("app_name") != null) {
                return settings.get("app_name");
            } else {
                return "JewelFLow";
            }
        } else {
            return "JewelFLow";
        }
    }

    /**
     * Trims the value, drops its first four and last characters with substring(4, length - 1),
     * then splits on commas. For " rgb(12, 34, 56) " the trim gives "rgb(12, 34, 56)", the cut
     * gives "12, 34, 56" and the result is ["12", " 34", " 56"], so spaces after commas stay in
     * the elements. A missing key or a null map gives {"0","0","0"}.
     */
    public String[] fetchMenuBgColor() {
        if (settings != null) {
            if (settings.get("menu_bg_color") != null) {
                String color = settings.get("menu_bg_color").trim();
                // A value shorter than five characters makes substring throw
                // StringIndexOutOfBoundsException, and the element count is not checked, so the
                // array may hold more or fewer than three parts.
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Same trim, cut and split as the other array readers, applied to home_3_body_background.
     */
    public String[] fetchHome_3_BgColor() {
        if (settings != null) {
            if (settings.get("home_3_body_background") != null) {
                String color = settings.get("home_3_body_background").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Reads cat_block_foreground_color with the trim-then-cut parsing; the result is text, so the
     * caller converts each part to a number.
     */
    public String[] fetchCatBlockFgColor() {
        if (settings != null) {
            if (settings.get("cat_block_foreground_color") != null) {
                String color = settings.get("cat_block_foreground_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Reads cat_block_background_color; a missing key falls back to {"0","0","0"}, which is black
     * once parsed.
     */
    public String[] fetchCatBlockbgColor() {
        if (settings != null) {
            if (settings.get("cat_block_background_color") != null) {
                String color = settings.get("cat_block_background_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * The int form does not trim the whole value but trims each part before parseInt. For "rgb(10,
     * 20, 30)" it gets red 10, green 20 and blue 30, and Color.rgb packs them into the opaque int
     * 0xFF0A141E. A missing key or a null map gives Color.BLACK, the same colour as the array
     * fallback {"0","0","0"}.
     */
    public int getCatBlockBorderColor() {
        if (settings != null) {
            if (settings.get("cat_block_border_color") != null) {
                String color = settings.get("cat_block_border_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                // Only the first three parts are read, so a fourth is ignored. Fewer than three
                // throws ArrayIndexOutOfBoundsException, and text that is not an integer, such as
                // "(10" from a value with a leading space, throws NumberFormatException.
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Reads count_badge_foreground, the same key as fetchBadgeForeColor and getBadgeFGColor; this
     * variant trims the whole value before cutting, and fetchBadgeForeColor does not.
     */
    public String[] fetchCountBadgeFbColor() {
        if (settings != null) {
            if (settings.get("count_badge_foreground") != null) {
                String color = settings.get("count_badge_foreground").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads body_background with the trim-then-cut parsing, falling back to {"0","0","0"}.
     */
    public String[] fetchbodyBgColor() {
        if (settings != null) {
            if (settings.get("body_background") != null) {
                String color = settings.get("body_background").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Reads button_background_color; the two methods below read the matching foreground and border
     * keys the same way.
     */
    public String[] fetchMatrixAddToCartbg() {
        if (settings != null) {
            if (settings.get("button_background_color") != null) {
                String color = settings.get("button_background_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Reads button_foreground_color and returns the three text parts or the zero fallback.
     */
    public String[] fetchMatrixAddToCartfg() {
        if (settings != null) {
            if (settings.get("button_foreground_color") != null) {
                String color = settings.get("button_foreground_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * The key is button_boarder_color, spelled exactly so; a settings entry under any other
     * spelling is not found and the zero fallback is returned.
     */
    public String[] fetchMatrixAddToCartBorder() {
        if (settings != null) {
            if (settings.get("button_boarder_color") != null) {
                String color = settings.get("button_boarder_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Reads matrix_label_color with the trim, cut and split steps.
     */
    public String[] fetchMatrixLabelColor() {
        if (settings != null) {
            if (settings.get("matrix_label_color") != null) {
                String color = settings.get("matrix_label_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads matrix_value_color the same way as the label colour above.
     */
    public String[] fetchMatrixValueColor() {
        if (settings != null) {
            if (settings.get("matrix_value_color") != null) {
                String color = settings.get("matrix_value_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads menu_header_text_color; elements may carry spaces that followed the commas.
     */
    public String[] fetchMenuHeaderColor() {
        if (settings != null) {
            if (settings.get("menu_header_text_color") != null) {
                String color = settings.get("menu_header_text_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads menu_text_color with the shared parsing and zero fallback.
     */
    public String[] fetchMenuTextColor() {
        if (settings != null) {
            if (settings.get("menu_text_color") != null) {
                String color = settings.get("menu_text_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads menu_selection_color with the shared parsing and zero fallback.
     */
    public String[] fetchMenuSelectionColor() {
        if (settings != null) {
            if (settings.get("menu_selection_color") != null) {
                String color = settings.get("menu_selection_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads menu_separator_color with the shared parsing and zero fallback.
     */
    public String[] fetchMenuSepratorColor() {
        if (settings != null) {
            if (settings.get("menu_separator_color") != null) {
                String color = settings.get("menu_separator_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    //  nav_bar_bg_color
    public String[] fetchNavBgColor() {
        // Array form of the nav bar background; getNavBgColor reads the same key and returns the
        // packed int instead.
        if (settings != null) {
            if (settings.get("nav_bar_bg_color") != null) {
                String color = settings.get("nav_bar_bg_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    //  nav_bar_bg_color
    public int getNavBgColor() {
        // Int form for the same key as fetchNavBgColor. For "rgb(255,255,255)" it returns
        // 0xFFFFFFFF, and a missing key gives Color.BLACK.
        if (settings != null) {
            if (settings.get("nav_bar_bg_color") != null) {
                String color = settings.get("nav_bar_bg_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    // nav_bar_foreground_color
    public String[] fetchNavForeColor() {
        // Array form of nav_bar_foreground_color; getNavFgColor below gives the packed int for the
        // same key.
        if (settings != null) {
            if (settings.get("nav_bar_foreground_color") != null) {
                String color = settings.get("nav_bar_foreground_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    // nav_bar_foreground_color
    public int getNavFgColor() {
        // Parses nav_bar_foreground_color into an opaque colour int, trimming each component but
        // not the whole value.
        if (settings != null) {
            if (settings.get("nav_bar_foreground_color") != null) {
                String color = settings.get("nav_bar_foreground_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }


    /**
     * Reads nav_bar_button_bg with the trim-then-cut parsing.
     */
    public String[] fetchNavBtnBgColor() {
        if (settings != null) {
            if (settings.get("nav_bar_button_bg") != null) {
                String color = settings.get("nav_bar_button_bg").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    //  nav_bar_button_fg
    public String[] fetchNavBtnForeColor() {
        // Reads nav_bar_button_fg the same way.
        if (settings != null) {
            if (settings.get("nav_bar_button_fg") != null) {
                String color = settings.get("nav_bar_button_fg").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    // nav_secondary_bar_button_fg
    public String[] fetchNavSecondaryBtnFg() {
        // Reads nav_secondary_bar_button_fg; missing key or null map give {"0","0","0"}.
        if (settings != null) {
            if (settings.get("nav_secondary_bar_button_fg") != null) {
                String color = settings.get("nav_secondary_bar_button_fg").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Reads nav_secondary_bar_button_bg with the shared parsing.
     */
    public String[] fetchNavSecondaryBtnBg() {
        if (settings != null) {
            if (settings.get("nav_secondary_bar_button_bg") != null) {
                String color = settings.get("nav_secondary_bar_button_bg").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    // nav_secondary_bar_button_border
    public String[] fetchNavSecondaryBtnBorder() {
        // Reads nav_secondary_bar_button_border with the shared parsing.
        if (settings != null) {
            if (settings.get("nav_secondary_bar_button_border") != null) {
                String color = settings.get("nav_secondary_bar_button_border").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    //  tab_bar_bg_color
    public String[] fetchTabBgColor() {
        // Array form of tab_bar_bg_color; getBottomBarBgColor reads the same key as an int.
        if (settings != null) {
            if (settings.get("tab_bar_bg_color") != null) {
                String color = settings.get("tab_bar_bg_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    //tab_bar_foreground_color
    public String[] fetchTabForeColor() {
        // Unlike most array readers, this skips the trim before cutting, so surrounding whitespace
        // shifts the cut. For " rgb(1,2,3)" the fifth character is "(", giving ["(1","2","3"].
        if (settings != null) {
            if (settings.get("tab_bar_foreground_color") != null) {
                String color = settings.get("tab_bar_foreground_color");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    //  tab_bar_bg_color
    public int getBottomBarBgColor() {
        // Reads tab_bar_bg_color, the same key fetchTabBgColor returns as text, and packs it with
        // Color.rgb.
        if (settings != null) {
            if (settings.get("tab_bar_bg_color") != null) {
                String color = settings.get("tab_bar_bg_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    //  tab_bar_foreground_color
    public int getBottomBarFgColor() {
        // Reads tab_bar_foreground_color as an opaque int; each component is trimmed, so spaces
        // after commas are accepted.
        if (settings != null) {
            if (settings.get("tab_bar_foreground_color") != null) {
                String color = settings.get("tab_bar_foreground_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    //highlight_color
    public String[] fetchhighLightColor() {
        // Array form of highlight_color, trimmed before the cut.
        if (settings != null) {
            if (settings.get("highlight_color") != null) {
                String color = settings.get("highlight_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    // returns highlight_color in Int val
    public int getHighlightColor() {
        // Int form of highlight_color. For "rgb(0,128,0)" it returns 0xFF008000.
        if (settings != null) {
            if (settings.get("highlight_color") != null) {
                String color = settings.get("highlight_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Array form of btn_primary_color; getBtnPrimaryColor below reads the same key.
     */
    public String[] fetchBtnPrimaryColor() {
        if (settings != null) {
            if (settings.get("btn_primary_color") != null) {
                String color = settings.get("btn_primary_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Int form of btn_primary_color with the Color.BLACK fallback.
     */
    public int getBtnPrimaryColor() {
        if (settings != null) {
            if (settings.get("btn_primary_color") != null) {
                String color = settings.get("btn_primary_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    // btn_primary_foreground_color
    public String[] fetchBtnForePrimaryColor() {
        // Array form of btn_primary_foreground_color, trimmed before the cut.
        if (settings != null) {
            if (settings.get("btn_primary_foreground_color") != null) {
                String color = settings.get("btn_primary_foreground_color").trim();
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Int form of btn_primary_foreground_color.
     */
    public int getBtnForePrimaryColor() {
        if (settings != null) {
            if (settings.get("btn_primary_foreground_color") != null) {
                String color = settings.get("btn_primary_foreground_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }


    /**
     * Array form of btn_secondary_color; this one does not trim before cutting, so the value must
     * start directly with its four-character prefix.
     */
    public String[] fetchBtnSecondryColor() {
        if (settings != null) {
            if (settings.get("btn_secondary_color") != null) {
                String color = settings.get("btn_secondary_color");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Int form of btn_secondary_color; per-component trimming handles spaces inside the
     * parentheses but not before the prefix.
     */
    public int getBtnSecondryColor() {
        if (settings != null) {
            if (settings.get("btn_secondary_color") != null) {
                String color = settings.get("btn_secondary_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Array form of btn_secondary_foreground_color, without the whole-value trim.
     */
    public String[] fetchBtnForeSecondryColor() {
        if (settings != null) {
            if (settings.get("btn_secondary_foreground_color") != null) {
                String color = settings.get("btn_secondary_foreground_color");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Int form of btn_secondary_foreground_color.
     */
    public int getBtnForeSecondryColor() {
        if (settings != null) {
            if (settings.get("btn_secondary_foreground_color") != null) {
                String color = settings.get("btn_secondary_foreground_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Array form of count_badge_background, without the whole-value trim.
     */
    public String[] fetchBadgeBGColor() {
        if (settings != null) {
            if (settings.get("count_badge_background") != null) {
                String color = settings.get("count_badge_background");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Int form of count_badge_background with the Color.BLACK fallback.
     */
    public int getBadgeBGColor() {
        if (settings != null) {
            if (settings.get("count_badge_background") != null) {
                String color = settings.get("count_badge_background");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Second array reader for count_badge_foreground. It skips the trim that
     * fetchCountBadgeFbColor applies, so the two can differ only when the value has surrounding
     * whitespace.
     */
    public String[] fetchBadgeForeColor() {
        if (settings != null) {
            if (settings.get("count_badge_foreground") != null) {
                String color = settings.get("count_badge_foreground");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Int form of count_badge_foreground.
     */
    public int getBadgeFGColor() {
        if (settings != null) {
            if (settings.get("count_badge_foreground") != null) {
                String color = settings.get("count_badge_foreground");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }


    /**
     * Reads fullscreen_title_color as text only, without a trim; this class has no int form for
     * this key.
     */
    public String[] fetchFSV_title_color() {
        if (settings != null) {
            if (settings.get("fullscreen_title_color") != null) {
                String color = settings.get("fullscreen_title_color");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }

    /**
     * Despite the fetch prefix it returns a packed int, like the get methods, falling back to
     * Color.BLACK.
     */
    public int fetch_menu_segment_active_bg() {
        if (settings != null) {
            if (settings.get("menu_segment_active_bg") != null) {
                String color = settings.get("menu_segment_active_bg");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;

        }
    }


    /**
     * Int form of menu_segment_active_fg.
     */
    public int fetch_menu_segment_active_fg() {
        if (settings != null) {
            if (settings.get("menu_segment_active_fg") != null) {
                String color = settings.get("menu_segment_active_fg");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;

        }
    }

    /**
     * Int form of menu_segment_inactive_bg.
     */
    public int fetch_menu_segment_inactive_bg() {
        if (settings != null) {
            if (settings.get("menu_segment_inactive_bg") != null) {
                String color = settings.get("menu_segment_inactive_bg");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;

        }
    }


    /**
     * Int form of menu_segment_inactive_fg.
     */
    public int fetch_menu_segment_inactive_fg() {
        if (settings != null) {
            if (settings.get("menu_segment_inactive_fg") != null) {
                String color = settings.get("menu_segment_inactive_fg");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;

        }
    }

    /**
     * Int form of contrast_color; for "rgb(34,34,34)" it returns 0xFF222222.
     */
    public int fetchContrastColor() {
        if (settings != null) {
            if (settings.get("contrast_color") != null) {
                String color = settings.get("contrast_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Array form of android_status_bar_color, cut without a trim; this class has no int form for
     * this key.
     */
    public String[] fetchStatusBarColor() {
        if (settings != null) {
            if (settings.get("android_status_bar_color") != null) {
                String color = settings.get("android_status_bar_color");
                return color.substring(4, color.length() - 1).split(",");
            } else {
                return new String[]{"0", "0", "0"};
            }
        } else {
            return new String[]{"0", "0", "0"};
        }
    }


    /**
     * Int form of shimmer_view_bg_color with the Color.BLACK fallback.
     */
    public int getSimmerViewBgColor() {
        if (settings != null) {
            if (settings.get("shimmer_view_bg_color") != null) {
                String color = settings.get("shimmer_view_bg_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Int form of shimmer_view_fg_color.
     */
    public int getSimmerViewFgColor() {
        if (settings != null) {
            if (settings.get("shimmer_view_fg_color") != null) {
                String color = settings.get("shimmer_view_fg_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }


    /**
     * Int form of update_btn_bg_color.
     */
    public int getMatrixUpdateBtnBgColor() {
        if (settings != null) {
            if (settings.get("update_btn_bg_color") != null) {
                String color = settings.get("update_btn_bg_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Int form of update_btn_fg_color.
     */
    public int getMatrixUpdateBtnFgColor() {
        if (settings != null) {
            if (settings.get("update_btn_fg_color") != null) {
                String color = settings.get("update_btn_fg_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }


    /**
     * Reads icon_highlight_color, a different key from highlight_color, and returns it as an
     * opaque int.
     */
    public int getIconHeightColor() {
        if (settings != null) {
            if (settings.get("icon_highlight_color") != null) {
                String color = settings.get("icon_highlight_color");
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                int red = Integer.parseInt(rgb[0].trim());
                int green = Integer.parseInt(rgb[1].trim());
                int blue = Integer.parseInt(rgb[2].trim());
                return Color.rgb(red, green, blue);
            } else {
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Copies userFullname, userEmail, userCountryCode and userMobile into the Freshchat user
     * object and hands it back to the SDK. The user fields must be filled before this call, or the
     * empty or null defaults are sent.
     */
    public void createUpdateHotlineUser(Context mContext) {
        FreshchatUser user = Freshchat.getInstance(mContext).getUser();
        user.setFirstName(userFullname);
        user.setEmail(userEmail);
        // The country code and the number are passed as two separate arguments; both default to
        // empty strings in this class.
        user.setPhone(userCountryCode, userMobile);
        try {
            // If setUser throws MethodNotAllowedException, the stack trace is printed and the
            // method returns normally, so the caller gets no signal that the update failed.
            Freshchat.getInstance(mContext).setUser(user);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the SDK's user only; this class's user fields stay as they are, so a later
     * createUpdateHotlineUser sends the same values again unless they have been changed.
     */
    public void clearHotlineUserData(Context mContext) {
        try {
            // Any exception from the reset is caught and printed, so this method never throws to
            // its caller.
            Freshchat.resetUser(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
