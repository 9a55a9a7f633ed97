package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that shows products and holds the state for sorting, filtering, quick search,
 * multi-select and cart or shortlist actions.
 */
public class ProductViewActivity extends AppCompatActivity {
    /**
     * Public key shared with other classes, so every reader and writer must use this same "matrix"
     * string or the value will not be found.
     */
    public static final String KEY_MATRIX_GUIDE = "matrix";

    /**
     * Name of the SharedPreferences file; opening it under any other name gives a separate, empty
     * store, not these settings.
     */
    private static final String PREF_SETTING_NAME = "jewelflowSettings";
    ImageView chk_collection, chk_degine, chk_weight, chk_pricecode, chk_price, chk_width, chk_keyword;
    public String catName = "";
    public int isDamaraLandScape = 0;
    LinearLayout ll_matrix_layout;
    private String image_type;
    TabLayout tablayout;
    TextView matrix_cnt;
    FrameLayout content_frame;
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    /*
     * Filter and sort.
     * */
    LinearLayout tv_sort, tv_filter;
    ImageView img_Filte, iv_layout, img_Sort;
    private TextView tv_viewStyle_label, tvshare_image, tv_cart_shortList_separator;
    TextView tvSort, tvFilter;

    RelativeLayout llWeightExpanded;
    LinearLayout llDesignNoContent;
    EditText etDesignNo, etPriceCode, etWeightMax, etWeightMin;
    Button btnSearch;
    CheckBox cbDesignNo;
    TextView tvDesignNo, tvCollection, tvKeywords, tvWeight, tvPriceCode, tvPieces, tvWidth;

    private LinearLayout lay_header;
    private JfToolbar jfToolbar;
    private JfAlerts jfalert;
    public JfBottomBar bottomBar;
    public MenuItem edit, cancel;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so preferences opened with it can be read only by
     * this app.
     */
    int PRIVATE_MODE = 0;
    int cwOptionIndexPosition = 0;
    /**
     * Has no initializer, so it starts at 0, the same as cwOptionIndexPosition.
     */
    private int sortIndexPosition;

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    public LinearLayout ll_product_req;
    /**
     * Stays null until a value is assigned, so any code that reads it before then must handle
     * null.
     */
    Uri uri = null;

    private ImageView iv_product_req_wa, iv_product_req_call;
    private TextView tv_product_req_txt1, tv_product_req_txt2;

    boolean isFromPushNotification;

    private LinearLayout ll_mark_as_sold;
    CoordinatorLayout main_layout;

    private LinearLayout llMultiSelect;
    TextView ivMulti;

    private NetworkCommunication net;

    private LinearLayout tv_multi, tv_share_images, tv_AddToShortlist, tv_AddToCart;
    private TextView tvAddToShortlist, tvAddToCart;

    private LinearLayout ll_delete, ll_avl;
    private TextView tvDelete, tvAvl, tvMarkAsSold;
    private TextView tv_select_layout_separator, tv_sold_avl_separator, tv_delete_sold_separator, tv_filter_select_separator, tv_sort_filter_separator;

    //Done button
    private LinearLayout tv_Done;

    //Order status list
    private ArrayList<OrderStatus> orderStatusList;
    /*
     * Static listeners for adding and removing products from the cart...
     * */
    public static OnProductAddRemoveListener onProductAddToCartFromFullScreenListener, onProductAddRemoveToCartFromMatrixListener;

    /**
     * show_atc_matrix starts at "-1" rather than empty like the fields beside it, so a check for
     * an empty string will not treat it as unset.
     */
    private String expanded = "", show_atc_matrix = "-1", featured_id = "", sortPosition = "", catId = "",
            collection_id = "", searchkey = "", matrix_count = "", mode = "", catalogueid = "", orderId = "";

    private String whichMaster = "";

    //Quick search item code state and value
    private String qsItemCodeState = "", qsItemCode = "";

    /*
     * Theme colors for the bottom bar, navigation, menu header and body...
     * */
    private int bottomBarFg, bottomBarBg, navigationBg, navigationFg, menuHeaderColor, highLightColor,
            bodyBg, buttonPrimary, buttonForePrimary, buttonForeSecondary;

    //Quick search price code and weight range
    private String qsPriceCode = "", qsWeightMin = "", qsWeightMax = "";

    private String cat_branding_image = "";

    /**
     * Assigned only after the activity has a context, so it is null until then.
     */
    SharedPreferences settingPref;

    /*
     * For Result of Filter search...
     * */
    private HashMap<String, String> searchDataMap = null;

    /*
     * For AdvanceFilter in send object in API
     * */
    private HashMap<String, String> advanceFilterSendMap = null;

    /**
     * Defaults to false, so any behaviour tied to it stays off unless it is set explicitly.
     */
    private boolean isSiyaRamSuperAdmin = false;

    /*To get selected category Tree ids...*/
    private String selectedCatTreeIds = "";
}
