/*
 * Wraps Android SharedPreferences in static helpers that read and write several named preference
 * files: login and session values, push-notification payloads, guide flags, blocked popup codes,
 * personal data, server settings, view style and feedback state. Most values live in the login
 * file, which logoutUser wipes, so only the global, app, popup, personal and guide files survive a
 * logout. Push data follows a fixed order: savePushMode blanks every push field and records the
 * mode, then one type-specific save fills its fields, and the getters read them back with per-key
 * defaults. logoutUser also resets shared fields on SingletonClass and restarts navigation.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds no instance state; every method looks up its preference file by name on each call, so any
 * Context works and values stay consistent across callers.
 */
public class PrefManager {

    /**
     * Login file: holds user, session, push, retailer, mute and feedback values, and logoutUser
     * clears it whole, so anything stored here is gone after logout.
     */
    public static final String PREF_NAME_LOGIN = "jewelflow";
    /**
     * Global file for server, folder and company code; it is outside the login file, so logout
     * keeps it and only resetGlobalData clears it.
     */
    public static final String PREF_NAME_GLOBAL = "jewelflow_global_data";
    public static final String PREF_NAME_APP = "jewelflow_App_data";
    /**
     * File for the comma-joined list of blocked popup codes.
     */
    public static final String PREF_NAME_HSP = "jewelflow_hsp";
    public static final String PREF_NAME_CURRENCY = "jewelflow_currency_data";
    /**
     * Personal file; logout leaves it alone and only deletePersonalCData wipes it.
     */
    public static final String PREF_NAME_PERSONAL = "jewelflow_personal_data";
    /**
     * Guide file of per-screen boolean flags; enableGuideAgain clears all of them at once.
     */
    public static final String PREF_NAME_GUIDE = "jewelflowSettings";



    /**
     * Its value is "0", so this key is the same entry that logoutUser writes back as "0" after
     * clearing the login file.
     */
    public static final String KEY_LOGIN_FLAG = "0";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USERTYPE = "usertype";
    public static final String KEY_USER_LOCATION = "location_id";
    public static final String KEY_FIRST_LOGIN = "firstlogin";
    public static final String KEY_LENGTH_PREF = "lengthpref";
    public static final String KEY_HOME_GUIDE = "home";
    public static final String KEY_BANNER_VIDEO_MUTE = "banner_video_mute";
    /**
     * Boolean that ChangeUserStatus flips, restarting MainActivity on each flip.
     */
    public static final String KEY_USER_EXPIRE = "user_expire";
    /**
     * Value is a comma-joined list such as "5,9"; see blockPopup and isThisPopupBlocked.
     */
    public static final String KEY_BLOCKED_POPUP_CODES = "block_popup_codes";
    public static final String KEY_STCM_STATUS = "status_stcm";

    public static final String KEY_APPBLOCK = "app_block";
    public static final String KEY_KEY_APPBLOCKSUB = "app_block_subtitle";
    public static final String KEY_APPBLOCKTITLE = "app_block_title";

    public static final String KEY_Session = "session";
    public static final String KEY_SessionName = "sessionname";
    public static final String KEY_Random = "randomid";
    public static final String KEY_NAME = "name";
    public static final String KEY_CLIENT_TYPE = "client_type";
    public static final String KEY_CLIENT_ID = "client_id";

    public static final String KEY_RETAILER_ID = "retailer_id";
    public static final String KEY_RETAILER_NAME = "retailer_name";

    public static final String KEY_PRESENTOR = "is_vc_presentor";
    public static final String KEY_OTP = "otp";
    public static final String KEY_KARAT = "defaultkarat";

    /**
     * These three keys live in the global file and are read through getGlobalData, which supplies
     * built-in defaults.
     */
    public static final String KEY_SERVER = "key_server";
    public static final String KEY_FOLDER = "key_folder";
    public static final String KEY_COMPANY_CODE = "key_company_code";

    public static final String KEY_CURRENCY_POSI = "currency";
    public static final String KEY_CURRENCY_LOCALE = "locale";
    public static final String KEY_CURRENCY_OPEN = "currency_opened";
    public static final String KEY_VIEW_STYLE = "key_view_style";

    //kam
    public static  final  String  KEY_VOUCHERID="kam_feedback_Voucher";
    public static final String KEY_KAM_ORDERID="kam_feedback_order";
    public static  final String KEY_FEEDBACKTYPE="feedback_type";
    public static final String KEY_FEEDBACKOPEN="feedback_open";

    //Personal data
    public static final String KEY_PERSONAL_DATA_NAME = "personal_name";
    public static final String KEY_PERSONAL_DATA_CC = "personal_company_code";
    public static final String KEY_PERSONAL_DATA_NNUMBER = "personal_mobile_no";

    /**
     * Every lookup in this class uses private mode, so the files are readable only by this app.
     */
    public static final int PRIVATE_MODE = Context.MODE_PRIVATE;

    public static SharedPreferences getSp(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
    }

    /**
     * Returns "" when the key has never been written or was removed by logout.
     */
    public static String getLoginData(Context ctx, String KEY) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY, "");
    }

    /**
     * Returns "0" when no user id is stored, for example right after logout.
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_USER_ID, "0");
    }

    /**
     * Returns "16" when no user type is stored.
     */
    public static String getUserType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_USERTYPE, "16");
    }

    public static String getUserLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_USER_LOCATION, "0");
    }

    /**
     * Returns true when no change is needed and false after flipping the stored expiry flag and
     * restarting MainActivity. Example: stored false and status "y" stores true, restarts, returns
     * false; stored true and "N" stores false and returns false; any other pairing, such as stored
     * true and "Y", returns true. A null status throws NullPointerException.
     */
    public static boolean ChangeUserStatus(final Context context, String user_status) {
        final SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        if (!sp.getBoolean(KEY_USER_EXPIRE, false) && user_status.equalsIgnoreCase("Y")) {

            SharedPreferences.Editor e = sp.edit();

            if (e != null) {

                e.putBoolean(KEY_USER_EXPIRE, true);

                // apply updates the in-memory value at once and writes to disk later, so the
                // restarted activity already reads the new flag.
                e.apply();

                Intent i = new Intent(context, MainActivity.class);
                // NEW_TASK lets a non-activity Context start the activity, and CLEAR_TASK drops
                // the existing back stack so the app restarts from MainActivity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
            }

            return false;
        } else if (sp.getBoolean(KEY_USER_EXPIRE, false) && user_status.equalsIgnoreCase("N")) {

            SharedPreferences.Editor e = sp.edit();

            if (e != null) {
                e.putBoolean(KEY_USER_EXPIRE, false);
                e.apply();

                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
            }


            return false;
        }

        // Reached when the status already matches the stored flag or is neither "Y" nor "N".
        return true;
    }

    /**
     * Logs out by wiping the login file, resetting shared session fields on SingletonClass, then
     * sending the user to LoginActivity or MainActivity depending on the login_on_startup_online
     * setting.
     */
    public static void logoutUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            // The editor always applies clear before the puts, whatever the call order, so the "0"
            // entry written next survives.
            e.clear();
            // Key "0" matches KEY_LOGIN_FLAG, so the cleared file still holds a login flag of "0".
            e.putString("0", "0");
            e.apply();
        }

        // Resets the in-memory session to logged-out values so screens reading SingletonClass
        // match the cleared preferences.
        SingletonClass.getinstance().loginFlag = "0";
        SingletonClass.getinstance().is_verified_user = "No";
        SingletonClass.getinstance().userId = "";
        SingletonClass.getinstance().session_id = "";
        SingletonClass.getinstance().userType = "";
        SingletonClass.getinstance().show_design = "Yes";
        SingletonClass.getinstance().show_inventory = "Yes";
        SingletonClass.getinstance().in_cart_id_list_design.clear();
        SingletonClass.getinstance().in_cart_id_list_inventory.clear();
        SingletonClass.getinstance().in_wishList_id_list_design.clear();
        SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
        SingletonClass.getinstance().totalWt = "";
        SingletonClass.getinstance().show_material = "0";

        // Runs after show_design and show_inventory are set back to "Yes".
        Common.init().setUpWhichMaster(context);

        SingletonClass.getinstance().clearHotlineUserData(context.getApplicationContext());

        //Clearing count views values
        SingletonClass.getinstance().cartCount = 0;
        SingletonClass.getinstance().shortlistCount = 0;

        //Clearing Category lists
        if(SingletonClass.getinstance().designMasterCategoryList!=null){
            SingletonClass.getinstance().designMasterCategoryList.clear();
        }

        if(SingletonClass.getinstance().inventoryMasterCategoryList!=null){
            SingletonClass.getinstance().inventoryMasterCategoryList.clear();
        }

        if(SingletonClass.getinstance().selected_vendors_list!=null){
            SingletonClass.getinstance().selected_vendors_list.clear();
        }

        // A value of "yes" in any case sends the user to the login screen; anything else restarts
        // at MainActivity.
        if(SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")){
            Intent i = new Intent(context, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // CLEAR_TOP, NEW_TASK and CLEAR_TASK together leave LoginActivity as the only screen
            // in a fresh task.
            context.startActivity(i);
            ((AppCompatActivity) context).finish();
        } else {
            Intent i = new Intent(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    public static final String KEY_PUSH_UDID = "push_udid";

    //Saving push UDID
    public static void savePushUdid(Context ctx, String udid) {
        // The push id sits in the login file, so logout removes it and getLastPushUdid then
        // returns "".
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE).edit();

        if (editor != null) {
            editor.putString(KEY_PUSH_UDID, udid);
            editor.apply();
        }
    }

    //Last saved push UDID
    public static String getLastPushUdid(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_UDID, "");
    }

    /******************MyCatalogue Push/Myc Push*************************/
    public static final String KEY_PUSH_MODE = "push_mode";
    /**
     * Push keys share the login file and are overwritten by each new push; only the fields of the
     * latest push are meaningful.
     */
    public static final String KEY_PUSH_TITLE = "push_title";
    public static final String KEY_PUSH_TEXT = "push_text";
    public static final String KEY_PUSH_ROOM_CODE = "push_room_code";
    public static final String KEY_PUSH_ID = "push_id";
    public static final String KEY_PUSH_NAME = "push_name";
    public static final String KEY_PUSH_PRODUCT_COUNT = "push_product_count";
    public static final String KEY_PUSH_DEFAULT_SORT = "push_default_sort";
    public static final String KEY_PUSH_WHICH_MASTER = "push_which_master";
    public static final String KEY_PUSH_IMG = "push_img";
    public static final String KEY_PUSH_NEWS_ID = "push_news_id";
    public static final String KEY_PUSH_FEATURED_BASED_ON = "push_featured_based_on";
    public static final String KEY_PUSH_KAM_ORDER_ID = "push_kam_order_id";

    /**
     * Records the push type and blanks all twelve other push fields, so data left from an earlier
     * push of another type cannot leak into this one. Call it before the matching save method,
     * since calling it afterwards erases that method's fields.
     */
    public static void savePushMode(Context context, String mode) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_MODE, mode);
            e.putString(KEY_PUSH_TITLE, "");
            e.putString(KEY_PUSH_TEXT, "");
            e.putString(KEY_PUSH_ROOM_CODE, "");

            e.putString(KEY_PUSH_ID, "");
            e.putString(KEY_PUSH_NAME, "");
            e.putString(KEY_PUSH_PRODUCT_COUNT, "");
            e.putString(KEY_PUSH_DEFAULT_SORT, "");
            e.putString(KEY_PUSH_WHICH_MASTER, "");
            e.putString(KEY_PUSH_FEATURED_BASED_ON, "");
            e.putString(KEY_PUSH_IMG, "");
            e.putString(KEY_PUSH_NEWS_ID, "");
            e.putString(KEY_PUSH_KAM_ORDER_ID, "");

            // commit writes synchronously, so the blanked fields are on disk before the
            // type-specific save runs.
            e.commit();
        }
    }

    //Catalogue push data
    public static void saveMycPushData(Context ctx, String title, String text, String id, String catalogue_name,
                                       String product_count, String default_sort, String which_master) {
        // Fills the catalogue push fields: title, text, id, name, product count, default sort and
        // which-master; room code, image, news id and order id stay as savePushMode left them.
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_TITLE, title);
            e.putString(KEY_PUSH_TEXT, text);

            e.putString(KEY_PUSH_ID, id);
            e.putString(KEY_PUSH_NAME, catalogue_name);
            e.putString(KEY_PUSH_PRODUCT_COUNT, product_count);
            e.putString(KEY_PUSH_DEFAULT_SORT, default_sort);
            e.putString(KEY_PUSH_WHICH_MASTER, which_master);

            e.commit();
        }
    }

    //Featured catalogue push data
    public static void saveFeaturedPushData(Context ctx, String title, String text, String id, String catalogue_name,
                                       String product_count, String default_sort, String which_master,String featured_based_on) {
        // Same as saveMycPushData plus the featured_based_on field, which the plain catalogue save
        // leaves blank.
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_TITLE, title);
            e.putString(KEY_PUSH_TEXT, text);

            e.putString(KEY_PUSH_ID, id);
            e.putString(KEY_PUSH_NAME, catalogue_name);
            e.putString(KEY_PUSH_PRODUCT_COUNT, product_count);
            e.putString(KEY_PUSH_DEFAULT_SORT, default_sort);
            e.putString(KEY_PUSH_WHICH_MASTER, which_master);
            e.putString(KEY_PUSH_FEATURED_BASED_ON,featured_based_on);
            e.commit();

        }
    }

    /**
     * Returns "simple" only when no mode was ever saved or logout removed it.
     */
    public static String getPushMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_MODE, "simple");
    }

    public static String getCatalogueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_ID, "");
    }

    public static String getPushName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_NAME, "");
    }

    public static String getPushProductCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_PRODUCT_COUNT, "");
    }

    public static String getPushDefaultSort(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_DEFAULT_SORT, "");
    }

    public static String getPushWhichMaster(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_WHICH_MASTER, "");
    }
    public static String getPushFeaturedBasedOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_FEATURED_BASED_ON, "");
    }

    //Saving VC push data
    public static void saveVcPushData(Context ctx, String title, String text, String room_code) {
        // Writes only title, text and room code; the other push fields keep whatever savePushMode
        // set.
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_TITLE, title);
            e.putString(KEY_PUSH_TEXT, text);
            e.putString(KEY_PUSH_ROOM_CODE, room_code);

            e.commit();
        }
    }

    /**
     * Returns "" when no video-call push has set a room code since the last savePushMode.
     */
    public static String getRoomCode(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_ROOM_CODE, "");
    }



    //Info push data
    public static void saveInfoPushData(Context ctx, String title, String text,String image_url) {
        // Stores title, text and image url; getPushImage reads the url back.
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_TITLE, title);
            e.putString(KEY_PUSH_TEXT, text);
            e.putString(KEY_PUSH_IMG, image_url);

            e.commit();


        }
    }
    /**
     * The "title" default appears only when the key is absent; after savePushMode the stored value
     * is "" and that is returned.
     */
    public static String getPushTitle(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_TITLE, "title");
    }

    /**
     * Like getPushTitle, "text" is returned only when the key is absent, not when it was blanked.
     */
    public static String getPushBody(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_TEXT, "text");
    }
    public static String getPushImage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_IMG, "");
    }

    /**
     * Writes title, text and news id; getPushNewsId reads the id back.
     */
    public static void saveNewsUpdatePushData(Context ctx, String title, String text,String news_id) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_TITLE, title);
            e.putString(KEY_PUSH_TEXT, text);
            e.putString(KEY_PUSH_NEWS_ID, news_id);

            e.commit();
        }
    }

    public static String getPushNewsId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_NEWS_ID, "");
    }


    /**
     * Writes title, text and order id; getKamPushOrderId reads the id back.
     */
    public static void saveKamOrderPushData(Context ctx, String title, String text,String kam_order_id) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_PUSH_TITLE, title);
            e.putString(KEY_PUSH_TEXT, text);
            e.putString(KEY_PUSH_KAM_ORDER_ID, kam_order_id);

            e.commit();
        }
    }

    public static String getKamPushOrderId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(KEY_PUSH_KAM_ORDER_ID, "");
    }



    //*************************************Guide Methods*************************//
    public static boolean isGuideDisplayed(Context ctx, String key) {
        // Returns false for any key never marked, so a guide shows until setGuideDisplayed is
        // called with the same key.
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_GUIDE, PRIVATE_MODE);
        return sp.getBoolean(key, false);
    }

    public static void setGuideDisplayed(Context ctx, String key) {
        SharedPreferences.Editor e = ctx.getSharedPreferences(PREF_NAME_GUIDE, PRIVATE_MODE).edit();

        if (e != null) {
            e.putBoolean(key, true);
            e.apply();
        }
    }

    /**
     * Clears the whole guide file, so isGuideDisplayed returns false for every key afterwards.
     */
    public static void enableGuideAgain(Context ctx) {
        SharedPreferences.Editor e = ctx.getSharedPreferences(PREF_NAME_GUIDE, PRIVATE_MODE).edit();

        if (e != null) {
            e.clear();
            e.apply();
        }
    }
    //******************************Guide Methods***************************//

    public static final String KEY_FLAG = "0";
    /**
     * Name of a key only; no method in this class reads or writes it.
     */
    public static final String KEY_PASS = "pass";

    //Hotline Settings
    public static boolean isThisPopupBlocked(Context ctx, String popupCode) {
        // Wraps the stored list and the code in commas so only whole codes match. Example: stored
        // "12,7" becomes ",12,7,"; code "2" looks for ",2," and is not found, while "7" finds
        // ",7,".
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);

        String list = "," + sp.getString(KEY_BLOCKED_POPUP_CODES, "") + ",";
        return list.contains("," + popupCode + ",");
    }

    /**
     * Appends the code to the comma-joined list, starting the list when it is empty. Example: ""
     * plus "5" stores "5", then "9" stores "5,9". Duplicates are appended again, not checked.
     */
    public static void blockPopup(Context ctx, String popupCode) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);

        String list = sp.getString(KEY_BLOCKED_POPUP_CODES, "");
        if (!list.equalsIgnoreCase("")) {
            popupCode = list + "," + popupCode;
        }

        // The read and the write are separate steps, so two callers blocking at the same time can
        // each overwrite the other's addition.
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(KEY_BLOCKED_POPUP_CODES, popupCode);
            editor.apply();

        }
    }

    /**
     * Splits the stored list into a new, modifiable ArrayList; an empty stored value yields a list
     * holding one empty string, not an empty list.
     */
    public static ArrayList<String> getBlockPopupList(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);

        return new ArrayList<>(Arrays.asList(sp.getString(KEY_BLOCKED_POPUP_CODES, "").split(",")));
    }

    /**
     * Stores "" rather than removing the key, which isThisPopupBlocked and getBlockPopupList both
     * treat as no blocked codes.
     */
    public static void clearBlockPopupList(Context ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE).edit();
        if (editor != null) {
            editor.putString(KEY_BLOCKED_POPUP_CODES, "");
            editor.apply();
        }
    }
    //Hotline settings end


    public static boolean isAudioOn(Context ctx) {
        // Reads the same boolean that setMuteState writes and returns true when it has never been
        // set.
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        getLoginData(ctx, KEY_PRESENTOR).equalsIgnoreCase("1");

        return sp.getBoolean(KEY_BANNER_VIDEO_MUTE, true);
    }

    /**
     * Stored in the login file, so logout resets it and isAudioOn falls back to true.
     */
    public static void setMuteState(Context ctx, boolean audioState) {
        SharedPreferences.Editor e = ctx.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE).edit();

        if (e != null) {
            e.putBoolean(KEY_BANNER_VIDEO_MUTE, audioState);
            e.apply();
        }
    }

    //Saving personal data
    public static  void savePersonalData(Context ctx, String personalName, String companyCode, String mobile) {
        // Kept in the personal file so these values survive logout; apply writes them
        // asynchronously.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE).edit();
        if (editor != null) {
            editor.putString(KEY_PERSONAL_DATA_NAME, personalName);
            editor.putString(KEY_PERSONAL_DATA_CC, companyCode);
            editor.putString(KEY_PERSONAL_DATA_NNUMBER, mobile);

            editor.apply();
        }
    }

    public static String getPersonalName(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        return sp.getString(KEY_PERSONAL_DATA_NAME, "");
    }

    public static String getPersonalNumber(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        return sp.getString(KEY_PERSONAL_DATA_NNUMBER, "");
    }

    public static String getPersonalCCN(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        // Returns "IN" when no company code has been saved or after deletePersonalCData.
        return sp.getString(KEY_PERSONAL_DATA_CC, "IN");
    }

    /**
     * Clears the whole personal file; the getters then return "" for name and number and "IN" for
     * the code.
     */
    public static void deletePersonalCData(Context ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE).edit();
        if (editor != null) {
            editor.clear();
            editor.apply();
        }
    }
    //Personal data end

    //Saving Default Retailer Data
    public static void saveDefaultRetailer(Context context, String retailer_id, String retailer_name) {
        // Stored in the login file, so logout removes the default retailer.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_RETAILER_ID, retailer_id);
            e.putString(KEY_RETAILER_NAME, retailer_name);
            e.apply();
        }
    }

    //Saving global data
    public static void saveGlobalData(Context context, String server, String foleter, String code) {
        // Trims each value before storing; a null argument throws NullPointerException before
        // anything is written. commit makes the values readable from disk as soon as this returns.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GLOBAL, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(KEY_SERVER, server.trim());
            e.putString(KEY_FOLDER, foleter.trim());
            e.putString(KEY_COMPANY_CODE, code.trim());
            e.commit();
        }
    }

    /**
     * After this call getGlobalData returns its built-in defaults for all three keys.
     */
    public static void resetGlobalData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GLOBAL, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.clear();
            e.commit();
        }
    }

    /**
     * Matches the key without regard to case, so "KEY_SERVER" finds the server entry; any key
     * other than server or folder falls through to the company code.
     */
    public static String getGlobalData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GLOBAL, PRIVATE_MODE);
        if (key.equalsIgnoreCase(KEY_SERVER))
            return sp.getString(KEY_SERVER, "http://catalog-demo.example/");
        else if (key.equalsIgnoreCase(KEY_FOLDER)) {
            return sp.getString(KEY_FOLDER, "online_api/2.0/");
        } else
            return sp.getString(KEY_COMPANY_CODE, "DEMOCO");
    }

    /**
     * The caller supplies the default, so each screen can choose its own style when none was
     * saved.
     */
    public static String getViewStyle(Context ctx, String def) {
        return ctx.getSharedPreferences(PREF_NAME_APP, PRIVATE_MODE).getString(KEY_VIEW_STYLE, def);
    }

    public static void setViewStyle(Context ctx, String style) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_NAME_APP, PRIVATE_MODE).edit();

        if (editor != null) {
            editor.putString(KEY_VIEW_STYLE, style);
            editor.apply();
        }
    }

    /**
     * Uses the caller's string as the key in the login file, so logout clears it. A key must keep
     * one type: reading a string entry with getBoolean throws ClassCastException.
     */
    public static void saveFeedBackFromState(Context context, String feedback_type, boolean revisit) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putBoolean(feedback_type, revisit);
            e.apply();
        }
    }

    /**
     * Returns false for a key never saved or removed by logout.
     */
    public static boolean getFeedbackFromState(Context context, String feedback_open) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getBoolean(feedback_open, false);
    }

    /**
     * The order id is the key itself, with data as its value, both in the login file.
     */
    public static void saveFeedBackorderid(Context context, String order_id, String data) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(order_id, data);
            e.apply();
        }
    }

    /**
     * Returns "0" when no entry exists for this order id.
     */
    public static String getFeedbackorderId(Context context, String order_id) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(order_id, "0");
    }

    /**
     * Same scheme as saveFeedBackorderid, keyed by the voucher id.
     */
    public static void saveFeedBackvoucherid(Context context, String vouhcer_id, String data) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(vouhcer_id, data);
            e.apply();
        }
    }

    /**
     * Returns "0" when nothing was saved under this voucher id.
     */
    public static String getFeedbackvoucheId(Context context, String vouhcer_id) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(vouhcer_id, "0");
    }

    /**
     * Stores data under the caller's feedback-type key in the login file.
     */
    public static void saveFeedBackType(Context context, String feedback_type, String data) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor e = sp.edit();

        if (e != null) {
            e.putString(feedback_type, data);
            e.apply();
        }
    }

    /**
     * Returns "0" when the key is absent, the same fallback as the order and voucher getters.
     */
    public static String getFeedbackType(Context context, String feedback_type) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        return sp.getString(feedback_type, "0");
    }
}
