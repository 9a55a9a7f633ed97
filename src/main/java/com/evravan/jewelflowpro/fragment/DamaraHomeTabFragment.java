/*
 * Builds a storefront home tab: an auto-advancing banner carousel, a two-page COLLECTION/SEARCH
 * pager, a right-drawer toggle and an inventory shortcut. fetchCat builds Category trees and
 * stores them in SingletonClass, with a synthetic "Back" child leading each branch. Nested
 * fragments walk these trees, either pushing a deeper level or opening ProductViewActivity for a
 * leaf. Quick-search input also lives in SingletonClass fields, saved on pause and restored on
 * resume. Both search paths query Category_Count before launching the product screen. Static
 * fields (drawer, pagers, derived colors, open-panel marker) are shared with the static nested
 * classes.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.MultiCatSelectTreeActivity;
import com.evravan.jewelflowpro.MultiSelectionOptionList;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SearchByKeywords;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.OptionHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamaraHomeTabFragment extends Fragment {

    private int mCurrentPosition;
    private SmartTabLayout smartTabLayout;
    private NetworkCommunication net;
    private Button nav_inventory_btn;
    private ImageButton btn_drawe;
    private View view;
    /**
     * Static so the static DamaraCategoryFragment adapter can close the drawer after a selection;
     * it holds the drawer found by the most recently built view.
     */
    public static DrawerLayout drawer_right;
    /**
     * Only menuTextColor_100 and menuTextColor_150 are assigned, in onCreateView; they are static
     * because the static DamaraQuickSearchFragment reads them when it builds its form.
     */
    private static int menuHeaderColor,menuTextColor, btnprimarycolor,menuTextColor_100,menuTextColor_150;
    /**
     * The banner carousel; static, so it points at the pager of the latest view created by any
     * instance.
     */
    public static ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private HashMap<String, Branding> brandingList;
    /**
     * Index of the next banner the auto-scroll moves to; the update runnable wraps it back to 0
     * once it reaches the banner count.
     */
    private int currentPage;
    /**
     * Drives the banner auto-advance; it is replaced on each banner load and cancelled in
     * onDestroyView.
     */
    private Timer swipeTimer;
    /**
     * The COLLECTION/SEARCH pager; static so DamaraCategoryFragment can switch it to page 0 after
     * a drawer tap.
     */
    private static ViewPager pagerHomeScreen;
    private CustomFragmentPagerAdapter mPagerAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both shades reuse the red, green and blue parts of the menu text color, parsed from the
        // first three trimmed entries SingletonClass returns, with alpha 150 here and 200 below. A
        // non-numeric entry throws NumberFormatException. Both must be set before initializeViews
        // and the SEARCH page build, which read them.
        menuTextColor_100 = (Color.argb(150,
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim())));
        menuTextColor_150 = (Color.argb(200,
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim())));
        // The view is kept in a field, but initializeViews receives it directly as well.
        view =  inflater.inflate(R.layout.fragment_damara_home_tab_fragmaent, container, false);
        initializeViews(view);
        // net supplies the Server and Folder parts of every request URL built below, so it must
        // exist before any fetch method is called.
        net = new NetworkCommunication(getLifecycleActivity());
        ConnectionDetector connectionDetector = new ConnectionDetector(getLifecycleActivity());
        connectionDetector.isConnectingToInternet();
        // Without a connection only an alert is shown, so neither the banners nor the quick-search
        // piece and width options are requested for this view; the pager and category list are
        // still set up by initializeViews.
        if (!connectionDetector.isConnectingToInternet()) {//Internet Connection is not present
            getLifecycleActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection",
                            "You dont have internet connection");
                }
            });
        }else{
            // Both requests use the userId already held in SingletonClass; the banner request tags
            // the device as "Android".
            fetchHomescreenBannerImages(SingletonClass.getinstance().userId,"Android");
            fetchQuickSearchParams();
        }
        return view;
    }

    /**
     * Wires the tab strip, drawer toggle, home pager and inventory button; it runs during
     * onCreateView, so the host activity must already be attached for the drawer lookup and
     * load_vp.
     */
    private void initializeViews(View view) {
        viewPager = view.findViewById(R.id.pager);
        pagerHomeScreen = (CustomPager) view.findViewById(R.id.pagerHomeScreen);
        smartTabLayout = view.findViewById(R.id.pager_indicator);
        LinearLayout LLtabs=view.findViewById(R.id.LLtabs);
        LLtabs.setBackground(make_border2(JfColors.get("menu_text_color")));
        // Active tabs get black text and the others get the menu text color; the page-change
        // listener below also calls setTextColor on each tab, which replaces this list for that
        // tab.
        final int[][] states = new int[][] {
                new int[] { android.R.attr.state_active },
                new int[] {-android.R.attr.state_active}
        };

        final int[] colors = new int[] {
                Color.BLACK,
                JfColors.get("menu_text_color")
        };
        // Looked up in the activity's layout rather than this fragment's view; if the activity has
        // no drawer_layout, this is null and the toggle below throws when tapped.
        drawer_right=getLifecycleActivity().findViewById(R.id.drawer_layout);
        btn_drawe=view.findViewById(R.id.btn_drawe_right);
        btn_drawe.setBackground(make_border(menuTextColor_150));
        btn_drawe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle for the end-side drawer: open closes it, closed or closing
                // opens it.
                if(drawer_right.isDrawerVisible(Gravity.END))
                {
                    drawer_right.closeDrawer(Gravity.END);
                }
                else
                {
                    drawer_right.openDrawer(Gravity.END);
                }
            }
        });
        final ColorStateList myList = new ColorStateList(states, colors);
        smartTabLayout.setDefaultTabTextColor(myList);
        // load_vp installs the pager adapter first; the tab layout builds its tab views from that
        // adapter when setViewPager runs, so getTabAt(0) and getTabAt(1) below depend on this
        // order and on the adapter having two pages.
        load_vp();
        smartTabLayout.setViewPager(pagerHomeScreen);
        mCurrentPosition = 0;
        pagerHomeScreen.setCurrentItem(0);
        // The initial highlight matches what the listener sets for page 0: filled background and
        // black text on the first tab, transparent background on the second.
        smartTabLayout.getTabAt(0).setBackground(make_back(JfColors.get("menu_text_color")));
        smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);


        // The listener is set on the tab layout, which passes page events through from the pager
        // it was bound to.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
             // There are only two pages, so any index other than 0 is the SEARCH page; each branch
             // fills the selected tab, clears the other and swaps their text colors.
             if(i==0)
             {
                 smartTabLayout.getTabAt(0).setBackground(make_back(JfColors.get("menu_text_color")));
                 smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));
                 ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);
                 ((TextView) smartTabLayout.getTabAt(1)).setTextColor(JfColors.get("menu_text_color"));

             }
            else
             {
                 smartTabLayout.getTabAt(0).setBackgroundColor(getResources().getColor(R.color.transparent));
                 smartTabLayout.getTabAt(1).setBackground(make_back(JfColors.get("menu_text_color")));
                 ((TextView) smartTabLayout.getTabAt(1)).setTextColor(Color.BLACK);
                 ((TextView) smartTabLayout.getTabAt(0)).setTextColor(JfColors.get("menu_text_color"));

             }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });





        // Hidden when loginFlag is "0" and shown for any other value; loginFlag must not be null
        // or equals throws.
        nav_inventory_btn=view.findViewById(R.id.nav_inventory_btn);
        if(SingletonClass.getinstance().loginFlag.equals("0")){
            nav_inventory_btn.setVisibility(View.GONE);
        }else{
            nav_inventory_btn.setVisibility(View.VISIBLE);
        }
        nav_inventory_btn.setTextColor(JfColors.get("menu_text_color"));
        // Square on the left and rounded on the right, matching the corner array in
        // make_left_border.
        nav_inventory_btn.setBackground(make_left_border(JfColors.get("menu_text_color")));
        nav_inventory_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the design list loaded, a click switches to the inventory master and
                // requests a count, which then opens ProductViewActivity. Without the design list,
                // the click only loads categories for the current master, and the product screen
                // needs another click. onResume reverts the inventory choice to design_master when
                // the user returns.
                if(SingletonClass.getinstance().designMasterCategoryList!=null) {
                    SingletonClass.getinstance().whichMaster = "inventory_master";
                    fetchQuickSearchCount();
                }else{
                    fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster);
                }
            }
        });

    }

    /**
     * Asks Category_Count for the unfiltered quick-search total of the current master's table. It
     * then opens ProductViewActivity with every filter empty, after clearing the category-search
     * and quick-search state in SingletonClass. The screen opens on success and on network error
     * alike; only a JSON parse failure stops it, showing a toast instead.
     */
    public void fetchQuickSearchCount() {
        String url = net.Server + net.Folder + "Category_Count";
        HashMap<String, String> map = new HashMap<>();
        map.put("mode", "quick_search");
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        // Both tables read the same setting, but its value is sent as design_status or
        // inventory_status depending on the table.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            map.put("table", "design_master");
            map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            map.put("table", "inventory_master");
            map.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        }
        map.put("company_code", Constants.getCompanyCode());

        // The request goes through JfServer with a tag and name for this call; the callbacks below
        // run after the response arrives, so getLifecycleActivity may be null if the fragment has
        // detached by then.
        JfServer.request(getLifecycleActivity(), url, map, "DamaraHomeTabFrag", "Category_Count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                    intent.putExtra("cat_id", "");
                    intent.putExtra("mode", "quick_search");
                    intent.putExtra("cat_name", "Inventory");
                    // A response with no count key sends "0" rather than failing; the number is
                    // passed on as a string because the extras here are all strings.
                    if (jsonObject.has("count")) {
                        intent.putExtra("matrix_count", "" + jsonObject.getInt("count"));
                    } else {
                        intent.putExtra("matrix_count", "0");
                    }
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    intent.putExtra("state", "0");
                    intent.putExtra("item_code", "");
                    intent.putExtra("price_code", "");
                    intent.putExtra("min_weight", "");
                    intent.putExtra("max_weight", "");
                    // Clearing these makes the product screen start without filters left from an
                    // earlier category or quick search. The quick-search state is set to "0"
                    // because DamaraQuickSearchFragment compares it with "1".
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";
                        SingletonClass.getinstance().catSearchPriceCode = "";
                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchDesigNoState = "0";
                        SingletonClass.getinstance().quickSearchPriceCode = "";
                        SingletonClass.getinstance().quickSearchWeightMin = "";
                        SingletonClass.getinstance().quickSearchWeightMax = "";
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchSelectedCategories = "";
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(getLifecycleActivity(), "Something went wrong", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The same launch as on success, but titled "Quick Search" instead of "Inventory"
                // and with a count of "0" since no count arrived.
                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                intent.putExtra("cat_id", "");
                intent.putExtra("mode", "quick_search");
                intent.putExtra("cat_name", "Quick Search");
                intent.putExtra("matrix_count", "0");
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                intent.putExtra("state", "0");
                intent.putExtra("item_code", "");
                intent.putExtra("price_code", "");
                intent.putExtra("min_weight", "");
                intent.putExtra("max_weight", "");
                if (SingletonClass.getinstance() != null) {
                    SingletonClass.getinstance().catSearchDesigNo = "";
                    SingletonClass.getinstance().catSearchDesigNoState = "";
                    SingletonClass.getinstance().catSearchPriceCode = "";
                    SingletonClass.getinstance().catSearchWeightMin = "";
                    SingletonClass.getinstance().catSearchWeightMax = "";
                    SingletonClass.getinstance().catSearchSelectedCategories = "";
                    SingletonClass.getinstance().catSearchSelectedPieces.clear();
                    SingletonClass.getinstance().catSearchSelectedWidth.clear();
                    SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                    SingletonClass.getinstance().quickSearchDesigNo = "";
                    SingletonClass.getinstance().quickSearchDesigNoState = "0";
                    SingletonClass.getinstance().quickSearchPriceCode = "";
                    SingletonClass.getinstance().quickSearchWeightMin = "";
                    SingletonClass.getinstance().quickSearchWeightMax = "";
                    SingletonClass.getinstance().quickSearchDesigNo = "";
                    SingletonClass.getinstance().quickSearchSelectedCategories = "";
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Supplies the two pages of the home pager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the selected page reaches RESUMED. DamaraQuickSearchFragment's onResume and onPause
     * therefore fire as the user moves to and from SEARCH, which saves and restores its form.
     */
    public static class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
        CustomFragmentPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }



        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 would yield null, but getCount limits the pager to
            // those two.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new DamaraCategoryBlankFragment();
                    break;
                case 1:
                    fragment = DamaraQuickSearchFragment.newInstance(1);
                    break;

                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * These strings become the tab labels in the SmartTabLayout, and the page-selection code
         * depends on COLLECTION being index 0.
         */
        @Override
        public CharSequence getPageTitle(int i) {
            String title="";
            switch (i)
            {
                case 0:
                    title="COLLECTION";
                    break;
                case 1:
                    title="SEARCH";
                    break;
            }
            return title;
        }
    }


    /**
     * COLLECTION page: shows the subcategories of the first category of the current master, or an
     * empty-state message when that list is null or empty.
     */
    public static class DamaraCategoryBlankFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view =  inflater.inflate(R.layout.layout_blank_damara_cat, container, false);
            ArrayList<Category> catList;
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                catList=SingletonClass.getinstance().designMasterCategoryList;
            } else {
                catList=SingletonClass.getinstance().inventoryMasterCategoryList;
            }
            // The subcategory list is committed through the activity's fragment manager into
            // mainListFrameDamara_blank, the same container later category taps replace.
            // commitAllowingStateLoss lets the commit run even after the activity saved its state,
            // at the cost of being lost if the activity is recreated.
            if(catList!=null && catList.size()>0){
                String catName=catList.get(0).cat_name;
                final ArrayList<Category> sub_cat=catList.get(0).subcategories;
                DamaraSubCategory subCategory=new DamaraSubCategory();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("subcat", sub_cat);
                bundle.putString("selectedCatName",catName);
                // Level 0 makes DamaraSubCategory drop the leading "Back" entry, so the item at
                // position 0 is a real category and is not treated as a back action.
                bundle.putInt("level",0);
                subCategory.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id. mainListFrameDamara_blank, subCategory);
                fragmentTransaction.commitAllowingStateLoss();
            }else{
                TextView empty_msg=(TextView) view.findViewById(R.id.empty_msg);
                empty_msg.setVisibility(View.VISIBLE);
                empty_msg.setTextColor(JfColors.get("menu_text_color"));
                empty_msg.setBackground(make_border(JfColors.get("menu_text_color")));
            }

            return view;
        }

        /**
         * The same style as the outer make_border (fixed fill, 1px stroke in the given color, 8px
         * corners); this static class cannot call the outer instance method.
         */
        public Drawable make_border(int color) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor("#75000000")); // Changes this drawbale to use a single color instead of a gradient
            gd.setStroke(1, color);
            gd.setCornerRadius(8);
            return gd;
        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * SEARCH page: a form with a design number and checkbox state, a price code and a weight
     * range, plus links that open other activities to pick collections, pieces, widths and
     * keywords. Only one of the three text panels is open at a time, tracked in expanded. Values
     * move between the form and SingletonClass in onPause and onResume. btnSearch sends them to
     * Category_Count before opening ProductViewActivity.
     */
    public static class DamaraQuickSearchFragment extends Fragment {
        private NetworkCommunication net;
        private LinearLayout llDesignNoContent,llDesignNo,llPriceCode,llWeight,llcollection,llpieces,llwidth,llkeyword;
        /**
         * Check icons shown beside a filter that currently has a value; chk_price marks the pieces
         * selection.
         */
        ImageView chk_degine,chk_pricecode,chk_weight,chk_collection,chk_price,chk_width,chk_keyword;
        private TextView tvDesignNo,tvPriceCode,tvWeight,tvCollection,tvPieces,tvWidth,tvKeywords,tvrange,tvweightmax,tvweightmin;
        private CheckBox cbDesignNo;
        private RelativeLayout llWeightExpanded;
        private EditText etDesignNo,etPriceCode,etWeightMin,etWeightMax;
        private Button btnReset,btnSearch;
        /**
         * Names the open text panel: "", "designNo", "priceCode" or "weight". It is static, so it
         * outlives the view and is shared by every instance; collapse resets it to "" as soon as
         * the animation starts.
         */
        private static String expanded = "";

        public static DamaraQuickSearchFragment newInstance(int page) {
            DamaraQuickSearchFragment fragment = new DamaraQuickSearchFragment();
            Bundle args = new Bundle();
            args.putInt("page", page);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Each fragment builds its own NetworkCommunication, used only for the Category_Count
            // URL in fetchQuickSearchCount.
            View view = inflater.inflate(R.layout.damara_quick_search, container, false);
            net=new NetworkCommunication(getLifecycleActivity());
            llDesignNoContent=view.findViewById(R.id.llDesignNoContent);
            tvDesignNo=view.findViewById(R.id.tvDesignNo);
            cbDesignNo=view.findViewById(R.id.cbDesignNo);
            tvPriceCode=view.findViewById(R.id.tvPriceCode);
            tvWeight=view.findViewById(R.id.tvWeight);
            tvCollection=view.findViewById(R.id.tvCollection);
            tvPieces=view.findViewById(R.id.tvPieces);
            tvWidth=view.findViewById(R.id.tvWidth);
            tvKeywords=view.findViewById(R.id.tvKeywords);
            tvrange=view.findViewById(R.id.rang);
            tvDesignNo.setTextColor(JfColors.get("menu_text_color"));
            CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList.valueOf(JfColors.get("menu_text_color")));
            tvPriceCode.setTextColor(JfColors.get("menu_text_color"));
            tvWeight.setTextColor(JfColors.get("menu_text_color"));
            tvCollection.setTextColor(JfColors.get("menu_text_color"));
            tvPieces.setTextColor(JfColors.get("menu_text_color"));
            tvWidth.setTextColor(JfColors.get("menu_text_color"));
            tvKeywords.setTextColor(JfColors.get("menu_text_color"));
            // The range label uses the alpha-200 shade; hints and cursors below use the alpha-150
            // one.
            tvrange.setTextColor(menuTextColor_150);
            btnSearch=view.findViewById(R.id.btnSearch);
            btnReset=view.findViewById(R.id.btnReset);
            btnReset.setBackgroundColor(JfColors.get("menu_text_color"));
            btnSearch.setBackgroundColor(JfColors.get("menu_text_color"));
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
            btnReset.setTextColor(JfColors.get("btn_primary_color"));
            llWeightExpanded=view.findViewById(R.id.llWeightExpanded);
            etDesignNo=view.findViewById(R.id.etDesignNo);
            etPriceCode=view.findViewById(R.id.etPriceCode);
            etWeightMin=view.findViewById(R.id.etWeightMin);
            etWeightMax=view.findViewById(R.id.etWeightMax);
            // Reflection-based and may silently have no effect; see setCursorColor.
            setCursorColor(etDesignNo,menuTextColor_100);
            setCursorColor(etPriceCode,menuTextColor_100);
            setCursorColor(etWeightMax,menuTextColor_100);
            setCursorColor(etWeightMin,menuTextColor_100);
            etDesignNo.setHintTextColor(menuTextColor_100);
            etPriceCode.setHintTextColor(menuTextColor_100);
            etWeightMin.setHintTextColor(menuTextColor_100);
            etWeightMax.setHintTextColor(menuTextColor_100);
            etDesignNo.setTextColor(JfColors.get("menu_text_color"));
            etPriceCode.setTextColor(JfColors.get("menu_text_color"));
            etWeightMax.setTextColor(JfColors.get("menu_text_color"));
            etWeightMin.setTextColor(JfColors.get("menu_text_color"));
            chk_degine=view.findViewById(R.id.ivs_design);
            chk_pricecode=view.findViewById(R.id.ivs_pricecode);
            chk_weight=view.findViewById(R.id.ivs_weight);
            chk_collection=view.findViewById(R.id.ivs_collection);
            chk_price=view.findViewById(R.id.ivs_price);
            chk_width=view.findViewById(R.id.ivs_width);
            chk_keyword=view.findViewById(R.id.ivs_keyword);
            tvweightmax=view.findViewById(R.id.tv_weightmax);
            // The weight bound labels use the menu background color rather than the text color.
            tvweightmax.setTextColor(JfColors.get("menu_bg_color"));
            tvweightmin=view.findViewById(R.id.tv_weightmin);
            tvweightmin.setTextColor(JfColors.get("menu_bg_color"));

            // A tap opens this panel when none is open, closes it when it is already open, and
            // otherwise closes the open one first. expanded is assigned after collapse because
            // collapse clears it; swapping those two lines would leave it empty while a panel is
            // open.
            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(expanded.isEmpty()){
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    }else{
                        if(expanded.equalsIgnoreCase("designNo")){
                            collapse(llDesignNoContent);
                        }else if(expanded.equalsIgnoreCase("priceCode")){
                            collapse(etPriceCode);
                            expanded = "designNo";
                            expand(llDesignNoContent, etDesignNo);
                        }else if(expanded.equalsIgnoreCase("weight")){
                            collapse(llWeightExpanded);
                            expanded = "designNo";
                            expand(llDesignNoContent, etDesignNo);
                        }
                    }
                }
            });

            tvPriceCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(expanded.isEmpty()){
                        expanded = "priceCode";
                        // The price-code panel is the EditText itself, so it is passed both as the
                        // view to animate and as the field to focus.
                        expand(etPriceCode, etPriceCode);
                    }else{
                        if(expanded.equalsIgnoreCase("designNo")){
                            collapse(llDesignNoContent);
                            expanded = "priceCode";
                            expand(etPriceCode, etPriceCode);
                        }else if(expanded.equalsIgnoreCase("priceCode")){
                            collapse(etPriceCode);
                        }else if(expanded.equalsIgnoreCase("weight")){
                            collapse(llWeightExpanded);
                            expanded = "priceCode";
                            expand(etPriceCode, etPriceCode);
                        }
                    }
                }
            });

            tvWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(expanded.isEmpty()){
                        expanded = "weight";
                        // The weight panel holds both bounds; the minimum field gets focus and the
                        // keyboard.
                        expand(llWeightExpanded, etWeightMin);
                    }else{
                        if(expanded.equalsIgnoreCase("designNo")){
                            collapse(llDesignNoContent);
                            expanded = "weight";
                            expand(llWeightExpanded, etWeightMin);
                        }else if(expanded.equalsIgnoreCase("priceCode")){
                            collapse(etPriceCode);
                            expanded = "weight";
                            expand(llWeightExpanded, etWeightMin);
                        }else if(expanded.equalsIgnoreCase("weight")){
                            collapse(llWeightExpanded);
                        }
                    }
                }
            });

            // The "damara_home" extra tells the collection picker where it was opened from; the
            // chosen categories come back through quickSearchSelectedCategories, which onResume
            // and the search read.
            tvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getLifecycleActivity(), MultiCatSelectTreeActivity.class);
                    i.putExtra("from","damara_home");
                    startActivity(i);
                }
            });

            // Pieces and widths share one picker activity, told apart by the "from" extra, both in
            // quick_search mode.
            tvPieces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getLifecycleActivity(), MultiSelectionOptionList.class);
                    i.putExtra("from", "Piece");
                    i.putExtra("mode", "quick_search");
                    startActivity(i);
                }
            });
            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getLifecycleActivity(), MultiSelectionOptionList.class);
                    i.putExtra("from", "Width");
                    i.putExtra("mode", "quick_search");
                    startActivity(i);
                }
            });
            tvKeywords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getLifecycleActivity(), SearchByKeywords.class);
                    i.putExtra("mode", "quick_search");
                    startActivity(i);
                }
            });

            // Each text watcher ties a check icon to its field. It also fires on programmatic
            // setText calls from onResume and the reset button, so those update the icons as well.
            etDesignNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.length() > 0){

                        chk_degine.setVisibility(View.VISIBLE);
                    }else{
                        chk_degine.setVisibility(View.GONE);
                    }
                }
            });



            etPriceCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.length() > 0){

                        chk_pricecode.setVisibility(View.VISIBLE);
                    }else{
                        chk_pricecode.setVisibility(View.GONE);
                    }
                }
            });
            etWeightMax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Either bound keeps the weight icon on, so each watcher checks the other
                    // field as well and hides the icon only when both are empty.
                    if(s.length() > 0 || etWeightMin.getText().length() > 0){

                        chk_weight.setVisibility(View.VISIBLE);
                    }else{
                        chk_weight.setVisibility(View.GONE);
                    }
                }
            });

            etWeightMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.length() > 0 || etWeightMax.getText().length() > 0){

                        chk_weight.setVisibility(View.VISIBLE);
                    }else{
                        chk_weight.setVisibility(View.GONE);
                    }
                }
            });


            // Clearing the four fields fires the watchers, which hide the three text icons. The
            // other four icons have no watcher, so they are hidden here directly. The matching
            // SingletonClass values and selection lists are cleared so onResume and the next
            // search see an empty form.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etDesignNo.setText("");
                    etPriceCode.setText("");
                    etWeightMin.setText("");
                    etWeightMax.setText("");
                    cbDesignNo.setChecked(false);
                    chk_degine.setVisibility(View.GONE);
                    chk_pricecode.setVisibility(View.GONE);
                    chk_weight.setVisibility(View.GONE);
                    chk_collection.setVisibility(View.GONE);
                    chk_price.setVisibility(View.GONE);
                    chk_width.setVisibility(View.GONE);
                    chk_keyword.setVisibility(View.GONE);
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchDesigNoState = "";
                        SingletonClass.getinstance().quickSearchPriceCode = "";
                        SingletonClass.getinstance().quickSearchWeightMin = "";
                        SingletonClass.getinstance().quickSearchWeightMax = "";
                        SingletonClass.getinstance().quickSearchSelectedCategories = "";
                        SingletonClass.getinstance().quickSearchSelectedPieces.clear();
                        SingletonClass.getinstance().quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
                    }
                }
            });


            // Sends the current form, including the stored selections, to Category_Count; the
            // product screen opens from the response callback.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    fetchQuickSearchCount();
                }
            });

            llDesignNo=view.findViewById(R.id.llDesignNo);
            llPriceCode=view.findViewById(R.id.llPriceCode);
            llWeight=view.findViewById(R.id.llWeight);
            llcollection=view.findViewById(R.id.llcollection);
            llpieces=view.findViewById(R.id.llpieces);
            llwidth=view.findViewById(R.id.llwidth);
            llkeyword=view.findViewById(R.id.llkeyword);
            llDesignNo.setBackground(make_border(JfColors.get("menu_text_color")));
            llPriceCode.setBackground(make_border(JfColors.get("menu_text_color")));
            llcollection.setBackground(make_border(JfColors.get("menu_text_color")));
            llWeight.setBackground(make_border(JfColors.get("menu_text_color")));
            llpieces.setBackground(make_border(JfColors.get("menu_text_color")));
            llwidth.setBackground(make_border(JfColors.get("menu_text_color")));
            llkeyword.setBackground(make_border(JfColors.get("menu_text_color")));
            etDesignNo.setBackground(make_border(menuTextColor_150));
            etPriceCode.setBackground(make_border(menuTextColor_150));
            etWeightMin.setBackground(make_border(menuTextColor_150));
            etWeightMax.setBackground(make_border(menuTextColor_150));
            return view;
        }

        /**
         * Recolors the text cursor by reflection. It reads TextView's private cursor resource id
         * and loads that drawable tinted with SRC_IN, keeping its shape and replacing its color.
         * It stores the tinted drawable twice in the editor's private cursor array. Any exception,
         * such as a field absent on the running platform or a null drawable, is swallowed and the
         * default cursor stays.
         */
        public static void setCursorColor(EditText view, int editTextCursorColor) {
            try {
                // Get the cursor resource id
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                int drawableResId = field.getInt(view);

                // Get the editor
                field = TextView.class.getDeclaredField("mEditor");
                field.setAccessible(true);
                Object editor = field.get(view);

                // Get the drawable and set a color filter
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableResId);
                drawable.setColorFilter(editTextCursorColor, PorterDuff.Mode.SRC_IN);
                // The editor's array has two slots, so the same tinted drawable fills both.
                Drawable[] drawables = {drawable, drawable};

                // Set the drawables
                field = editor.getClass().getDeclaredField("mCursorDrawable");
                field.setAccessible(true);
                field.set(editor, drawables);
            } catch (Exception ignored) {
            }
        }


        /**
         * Unlike the outer make_border this one has a 2px stroke and square corners.
         */
        public Drawable make_border(int color){
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor("#75000000")); // Changes this drawbale to use a single color instead of a gradient
            gd.setStroke(2,color);
            return gd;
        }

        /**
         * Grows v from 1px to its measured content height, then leaves it at WRAP_CONTENT so later
         * content changes still fit. It also focuses et with a Done action and forces the soft
         * keyboard open.
         */
        public static void expand(final View v, final EditText et) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Measured before the view is shown, so a GONE panel still yields its content height
            // as the animation target.
            final int targetHeight = v.getMeasuredHeight();
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The height follows the interpolated fraction: a 240px target at
                    // interpolatedTime 0.5 gives 120px; at exactly 1 it switches to WRAP_CONTENT
                    // instead of the fixed number.
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            // 1dp/ms
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);

            // The keyboard is requested right away rather than after the animation; the focus
            // request makes et the field that receives input.
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }

        /**
         * Shrinks v from its current measured height to 0 and hides it with GONE on the final
         * frame. expanded is cleared immediately, before the animation runs, so a caller can
         * assign a new panel right after calling this.
         */
        public static void collapse(final View v) {
            final int initialHeight = v.getMeasuredHeight();
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        v.setVisibility(View.GONE);
                    } else {
                        // For example 200px at 0.25 gives 200 - 50 = 150px. The last partial
                        // height stays in the layout params once the view is GONE; expand
                        // overwrites it next time.
                        v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            // 1dp/ms
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
            expanded = "";
        }

        /**
         * Restores the form from SingletonClass each time SEARCH becomes the current page or the
         * screen returns. setText fires the watchers, and the checks below then set the icons from
         * the stored values. The four selection icons show whatever those SingletonClass lists
         * hold at that moment.
         */
        @Override
        public void onResume() {
            super.onResume();
            if (SingletonClass.getinstance() != null) {
                etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1"));
                etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                if (SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                    chk_degine.setVisibility(View.GONE);
                } else {
                    chk_degine.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                    chk_pricecode.setVisibility(View.GONE);
                } else {
                    chk_pricecode.setVisibility(View.VISIBLE);
                }
                if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }
                if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                    chk_collection.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                    chk_collection.setVisibility(View.GONE);
                } else {
                    chk_collection.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                    chk_price.setVisibility(View.GONE);
                } else {
                    chk_price.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                    chk_width.setVisibility(View.GONE);
                } else {
                    chk_width.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                    chk_keyword.setVisibility(View.GONE);
                } else {
                    chk_keyword.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Saves the typed values so they survive leaving the SEARCH page or the screen. This is
         * skipped while the inventory master is active, whose state the outer onResume clears
         * anyway.
         */
        @Override
        public void onPause() {
            super.onPause();
            if (!SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
            }
        }

        /**
         * Sends only the filters that have a value, so an empty form asks for the unfiltered
         * total. On success or a network error it saves the fields to SingletonClass and opens
         * ProductViewActivity. A JSON parse failure only logs and stays on this page.
         */
        public void fetchQuickSearchCount() {
            String url = net.Server + net.Folder + "Category_Count";
            HashMap<String, String> map = new HashMap<>();
            map.put("mode", "quick_search");
            map.put("company_code", Constants.getCompanyCode());
            map.put("user_id", SingletonClass.getinstance().userId);
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                map.put("table", "design_master");
                map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            } else {
                map.put("table", "inventory_master");
                map.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            }
            String designNo = etDesignNo.getText().toString();
            boolean state = cbDesignNo.isChecked();
            if (!designNo.isEmpty()) {
                // The checkbox state is only sent alongside a design number; on its own it adds
                // nothing to the request.
                map.put("state", state ? "1" : "0");
                map.put("item_code", designNo);
            }
            String priceCode = etPriceCode.getText().toString();
            if (!priceCode.isEmpty()) {
                map.put("price_code", priceCode);
            }
            String weightMin = etWeightMin.getText().toString();
            String weightMax = etWeightMax.getText().toString();
            // If only one weight bound is typed, the other goes as "0": minimum "2" with an empty
            // maximum sends min_weight=2 and max_weight=0.
            if (!weightMin.isEmpty() || !weightMax.isEmpty()) {
                if (weightMin.isEmpty()) {
                    map.put("min_weight", "0");
                } else {
                    map.put("min_weight", weightMin);
                }
                if (weightMax.isEmpty()) {
                    map.put("max_weight", "0");
                } else {
                    map.put("max_weight", weightMax);
                }
            }
            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                map.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }
            // Lists are sent as single comma-joined strings, so three selected entries become one
            // value with two commas; piece ids and piece values travel as two parallel strings.
            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                map.put("piece", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces));
                map.put("piece_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues));
            }
            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                map.put("width_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth));
            }
            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                map.put("keywords", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords));
            }

            JfServer.request(getLifecycleActivity(), url, map, "DamaraHomeTabFrag", "Category_Count", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Saved before launching so the form comes back filled when the user
                        // returns to this page.
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                        Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        // Unlike the request map, the intent always carries every field, passing
                        // empty strings for filters the user left blank.
                        intent.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                        intent.putExtra("mode", "quick_search");
                        intent.putExtra("cat_name", "Quick Search");
                        if (jsonObject.has("count")) {
                            intent.putExtra("matrix_count", "" + jsonObject.getInt("count"));
                        } else {
                            intent.putExtra("matrix_count", "0");
                        }
                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                        intent.putExtra("state", cbDesignNo.isChecked() ? "1" : "0");
                        intent.putExtra("item_code", etDesignNo.getText().toString());
                        intent.putExtra("price_code", etPriceCode.getText().toString());
                        intent.putExtra("min_weight", etWeightMin.getText().toString());
                        intent.putExtra("max_weight", etWeightMax.getText().toString());
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The error path saves and launches the same way, but with a count of "0"
                    // because none arrived.
                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                    intent.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                    intent.putExtra("mode", "quick_search");
                    intent.putExtra("cat_name", "Quick Search");
                    intent.putExtra("matrix_count", "0");
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    intent.putExtra("state", cbDesignNo.isChecked() ? "1" : "0");
                    intent.putExtra("item_code", etDesignNo.getText().toString());
                    intent.putExtra("price_code", etPriceCode.getText().toString());
                    intent.putExtra("min_weight", etWeightMin.getText().toString());
                    intent.putExtra("max_weight", etWeightMax.getText().toString());
                    startActivity(intent);
                }
            });

        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * Lists one level of a Category tree passed in the arguments under "subcat", with its depth
     * under "level". Tapping an entry with children pushes another DamaraSubCategory at level 1
     * onto the back stack. Tapping a leaf opens ProductViewActivity. At level 1 the leading "Back"
     * entry pops the back stack.
     */
    public static class DamaraSubCategory extends Fragment {
        private int level;
        private ArrayList<Category> catsubCat;
        private RecyclerView rvDamaraSubCategory;
        private CustomDamaraSubCategoryAdapter adapterSub;
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view =  inflater.inflate(R.layout.damara_subcategories, container, false);
            Bundle bundle=getArguments();
            if(bundle!=null)
            {
                // Both values stay at their defaults (null list, level 0) when no arguments were
                // set.
                catsubCat= bundle.getParcelableArrayList("subcat");
                level=bundle.getInt("level");
                Log.e("SubCat",""+catsubCat);
            }
            rvDamaraSubCategory=view.findViewById(R.id.rvDamaraSubCategory);
            LinearLayoutManager subCatLayoutManager = new LinearLayoutManager(getLifecycleActivity());
            subCatLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvDamaraSubCategory.setLayoutManager(subCatLayoutManager);
            rvDamaraSubCategory.setNestedScrollingEnabled(false);
            // A new list, so the removal below changes only this fragment's copy and not the list
            // handed over in the arguments.
            ArrayList<Category> SubCatList=new ArrayList<>(catsubCat);
            // the first entry is the "Back" item, not shown on the top level
            if(level==0 && !SubCatList.isEmpty()){
                SubCatList.remove(0);
            }
            adapterSub = new CustomDamaraSubCategoryAdapter(SubCatList);
            rvDamaraSubCategory.setAdapter(adapterSub);

            return view;
        }
        /**
         * Binds category names into bordered rows; the click logic lives in the holder so it can
         * read the tapped position and the enclosing fragment's level.
         */
        public class CustomDamaraSubCategoryAdapter extends RecyclerView.Adapter<CustomDamaraSubCategoryAdapter.MyViewHolder> {

            private ArrayList<Category> categoryList;

            /**
             * The holder reads getLayoutPosition at click time rather than bind time, so a tap
             * acts on the item currently drawn in that row.
             */
            class MyViewHolder extends RecyclerView.ViewHolder {
                private FragmentManager frgManager;
                private FragmentTransaction frgTransaction;
                private DamaraSubCategory fragment;
                private TextView tvDamaraCatName;
                MyViewHolder(View itemView) {
                    super(itemView);
                    tvDamaraCatName=itemView.findViewById(R.id.tvDamaraCatName);
                    tvDamaraCatName.setTextColor(JfColors.get("menu_text_color"));
                    tvDamaraCatName.setBackground(make_border(JfColors.get("menu_text_color")));
                    tvDamaraCatName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getLayoutPosition();
                            fragment = null;
                            if(position < categoryList.size()) {
                                // At level 1 position 0 is the synthetic "Back" entry, so it pops
                                // back to the previous level; at level 0 that entry was removed
                                // and position 0 is a real category.
                                if(position == 0 && level != 0){
                                    getLifecycleActivity().getSupportFragmentManager().popBackStack();
                                }else{
                                    String catName = categoryList.get(position).cat_name;
                                    ArrayList<Category> subCat = categoryList.get(position).subcategories;
                                    String catId = categoryList.get(position).id;
                                    String matrixCount = "" + categoryList.get(position).count;
                                    String imageType = "" + categoryList.get(position).image_type;
                                    String sort = "" + categoryList.get(position).default_sort;
                                    // A node with children opens a deeper list; a node with a null
                                    // or empty child list is a leaf and opens the product screen.
                                    if (subCat != null && !subCat.isEmpty()) {
                                        addFragWithArray(subCat, catName);
                                    } else {
                                        String catName_modified = catName;
                                        String showCode = SingletonClass.getinstance().settings.get("show_short_code_in_category");
                                        // When the "show_short_code_in_category" setting is "no",
                                        // the text from the first "(" onward is cut off and any
                                        // surrounding spaces are trimmed. Example: "Rings (RG)"
                                        // becomes "Rings". Any other setting value passes the name
                                        // through unchanged.
                                        if (showCode.equalsIgnoreCase("no")) {
                                            if(catName.contains("(")){
                                                int index = catName.indexOf('(');
                                                catName_modified = catName.substring(0, index).trim();
                                            }
                                        } else {
                                            catName_modified = catName;
                                        }
                                        // Leaf launches use mode "simple" with the category's own
                                        // count, image type and sort. Only the category-search
                                        // filters are cleared here; the quick-search state is left
                                        // as it was.
                                        Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                        intent.putExtra("cat_id", catId);
                                        intent.putExtra("cat_name", catName_modified);
                                        intent.putExtra("matrix_count", matrixCount);
                                        intent.putExtra("mode", "simple");
                                        intent.putExtra("image_type", imageType);
                                        intent.putExtra("sort", sort);
                                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                        if (SingletonClass.getinstance() != null) {
                                            SingletonClass.getinstance().catSearchDesigNo = "";
                                            SingletonClass.getinstance().catSearchDesigNoState = "";
                                            SingletonClass.getinstance().catSearchPriceCode = "";
                                            SingletonClass.getinstance().catSearchWeightMin = "";
                                            SingletonClass.getinstance().catSearchWeightMax = "";
                                            SingletonClass.getinstance().catSearchSelectedCategories = "";
                                            SingletonClass.getinstance().catSearchSelectedPieces.clear();
                                            SingletonClass.getinstance().catSearchSelectedWidth.clear();
                                            SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                                        }
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                }
                /**
                 * Every pushed level uses level 1, so each deeper list shows its Back entry.
                 * addToBackStack under "subcat_damara" lets that entry, or the system back button,
                 * return one level.
                 */
                private void addFragWithArray(final ArrayList<Category> catList, String selectedCatName) {
                    fragment = new DamaraSubCategory();
                    frgManager = getLifecycleActivity().getSupportFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle frgBundle = new Bundle();
                    frgBundle.putParcelableArrayList("subcat", catList);
                    frgBundle.putString("selectedCatName",selectedCatName);
                    frgBundle.putInt("level",1);
                    fragment.setArguments(frgBundle);
                    frgTransaction.replace(R.id.mainListFrameDamara_blank,fragment);
                    frgTransaction.addToBackStack("subcat_damara");
                    frgTransaction.commitAllowingStateLoss();
                }
            }


            public CustomDamaraSubCategoryAdapter(ArrayList<Category> subCategoryList) {
                this.categoryList = subCategoryList;
            }

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_damara_sub_category_view, parent, false);

                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                Category cat = categoryList.get(position);
                if(cat != null){
                    // Null entries leave the row showing whatever text it was last bound with.
                    holder.tvDamaraCatName.setText(""+cat.cat_name);
                }
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }

            /**
             * The row border: fixed fill and a 2px stroke, with square corners.
             */
            public Drawable make_border(int color){
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor("#75000000")); // Changes this drawbale to use a single color instead of a gradient
                gd.setStroke(2,color);
                return gd;
            }

        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * Shows the current master's top-level categories as images and is placed by load_vp into
     * category_frag_holder. Tapping one with children shows them on the COLLECTION page at level 0
     * and closes the right drawer; tapping a leaf opens ProductViewActivity.
     */
    public static class DamaraCategoryFragment extends Fragment {

        private RecyclerView rvDamaraCategory;
        private CustomDamaraCategoryAdapter adapter;
        private ArrayList<Category> catMainList;
        public static DamaraCategoryFragment newInstance(int page) {
            DamaraCategoryFragment fragment = new DamaraCategoryFragment();
            Bundle args = new Bundle();
            args.putInt("page", page);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view =  inflater.inflate(R.layout.damara_category, container, false);
            // The empty message is only shown for the inventory master with a null or empty list;
            // every other case builds the list.
            if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") && (SingletonClass.getinstance().inventoryMasterCategoryList == null || SingletonClass.getinstance().inventoryMasterCategoryList.size() == 0)){
                TextView empty_msg=(TextView) view.findViewById(R.id.empty_msg);
                empty_msg.setVisibility(View.VISIBLE);
            }else{
                rvDamaraCategory=view.findViewById(R.id.rvDamaraCategory);
                LinearLayoutManager linearLayoutManager15 = new LinearLayoutManager(getLifecycleActivity());
                linearLayoutManager15.setOrientation(RecyclerView.VERTICAL);
                rvDamaraCategory.setLayoutManager(linearLayoutManager15);
                rvDamaraCategory.setNestedScrollingEnabled(false);
                setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
            }

            return view;
        }
        /**
         * Picks the list for the given master and builds the adapter over that same list object,
         * so catMainList and the adapter's categoryList are one list.
         */
        public  void setupLeftNavigationCategories(String whichMaster) {
            if (whichMaster.equalsIgnoreCase("design_master")) {
                catMainList = SingletonClass.getinstance().designMasterCategoryList;
            } else {
                catMainList = SingletonClass.getinstance().inventoryMasterCategoryList;
            }
            adapter = new CustomDamaraCategoryAdapter(catMainList);
            rvDamaraCategory.setAdapter(adapter);

        }

        public class CustomDamaraCategoryAdapter extends RecyclerView.Adapter<CustomDamaraCategoryAdapter.MyViewHolder> {

            private ArrayList<Category> categoryList;

            class MyViewHolder extends RecyclerView.ViewHolder {
                private FragmentManager frgManager;
                private FragmentTransaction frgTransaction;
                private DamaraSubCategory fragment;
                private ImageView ivDamaraCategory;
                MyViewHolder(View itemView) {
                    super(itemView);
                    ivDamaraCategory=itemView.findViewById(R.id.ivDamaraCategory);
                    ivDamaraCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getLayoutPosition();
                            fragment = null;
                            // categoryList and catMainList are the same object here, so reading
                            // the name from one and the other fields from the second still uses a
                            // single entry.
                            if(position < categoryList.size()) {
                                String catName = categoryList.get(position).cat_name;
                                ArrayList<Category> subCat =  catMainList.get(position).subcategories;
                                String catId = catMainList.get(position).id;
                                String matrixCount = "" + catMainList.get(position).count;
                                String imageType = "" + catMainList.get(position).image_type;
                                String sort = "" + catMainList.get(position).default_sort;

                                if (subCat != null && !subCat.isEmpty()) {
                                    addFragWithArray(subCat, catName);
                                } else {
                                    String catName_modified = catName;
                                    String showCode = SingletonClass.getinstance().settings.get("show_short_code_in_category");
                                    // Name trimming follows the same "show_short_code_in_category"
                                    // rule as the subcategory click handler.
                                    if (showCode.equalsIgnoreCase("no")) {
                                        if(catName.contains("(")){
                                            int index = catName.indexOf('(');
                                            catName_modified = catName.substring(0, index).trim();
                                        }
                                    } else {
                                        catName_modified = catName;
                                    }
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    intent.putExtra("cat_name", catName_modified);
                                    intent.putExtra("matrix_count", matrixCount);
                                    intent.putExtra("mode", "simple");
                                    intent.putExtra("image_type", imageType);
                                    intent.putExtra("sort", sort);
                                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                    if (SingletonClass.getinstance() != null) {
                                        SingletonClass.getinstance().catSearchDesigNo = "";
                                        SingletonClass.getinstance().catSearchDesigNoState = "";
                                        SingletonClass.getinstance().catSearchPriceCode = "";
                                        SingletonClass.getinstance().catSearchWeightMin = "";
                                        SingletonClass.getinstance().catSearchWeightMax = "";
                                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                                    }
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
                /**
                 * Level 0 and no back stack: the new list replaces whatever the COLLECTION
                 * container held, so back does not return to the previous top category. The drawer
                 * closes and the pager jumps to COLLECTION so the list is in view.
                 */
                private void addFragWithArray(final ArrayList<Category> catList, String selectedCatName) {
                    fragment = new DamaraSubCategory();
                    frgManager = getLifecycleActivity().getSupportFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle frgBundle = new Bundle();
                    frgBundle.putParcelableArrayList("subcat", catList);
                    frgBundle.putString("selectedCatName",selectedCatName);
                    frgBundle.putInt("level",0);
                    fragment.setArguments(frgBundle);
                    frgTransaction.replace(R.id.mainListFrameDamara_blank,fragment);
                    frgTransaction.commitAllowingStateLoss();
                    drawer_right.closeDrawer(Gravity.END);
                    pagerHomeScreen.setCurrentItem(0);
                }
            }


            public CustomDamaraCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_damara_category_view, parent, false);
                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                Category cat = categoryList.get(position);
                if(cat != null){
                    // The image URL is the trimmed cdn setting, a fixed category folder and the
                    // category's image name; the default image is shown while loading and on
                    // failure.
                    GlideApp.with(getLifecycleActivity())
                            .load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + cat.cat_image)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(holder.ivDamaraCategory);
                }
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }


        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * Pages the banner images, keyed by position as the strings "0" to "n-1" built in
     * fetchHomescreenBannerImages; each page's view is its own key object, hence the identity
     * check in isViewFromObject.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        private final HashMap<String, Branding> brandingList;
        public ViewPagerAdapter(Context context, HashMap<String, Branding> items) {
            this.context = context;
            this.brandingList = items;
            // The inflater is only set when a context is given; instantiateItem needs it.
            if(this.context!=null)
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return brandingList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.custom_damara_banner_view, container, false);
            // The string key matches how fetchHomescreenBannerImages filled the map, so position 2
            // reads the entry stored under "2".
            Branding brandingModel=brandingList.get(""+position);
            KenBurnsView kenBurnsView = (KenBurnsView) view.findViewById(R.id.ivKenburn);
            Log.e("Branding", "instantiateItem: "+SingletonClass.getinstance().IMG_BRANDING_FOLDER +brandingModel.img );
            // Each page loads its image from the branding folder into the KenBurnsView, with the
            // default image as placeholder and error image.
            Picasso.get()
                    .load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + brandingModel.img)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(kenBurnsView);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of custom_damara_banner_view to be a RelativeLayout, or
            // removing the page throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }
    }
    /**
     * Used for the tab strip: fixed fill, 3px stroke and 8px corners.
     */
    public Drawable make_border2(int color){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#75000000")); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(3,color);
        gd.setCornerRadius(8);
        return gd;
    }
    /**
     * The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so the
     * left corners stay square and the right ones round to 8px.
     */
    public Drawable make_left_border(int color){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#75000000")); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(3,color);
        gd.setCornerRadii(new float[] { 0, 0, 8, 8, 8, 8, 0, 0 });
        return gd;
    }
    /**
     * Used for the drawer button with the alpha-200 shade: 1px stroke and 8px corners.
     */
    public Drawable make_border(int color){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#75000000")); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(1,color);
        gd.setCornerRadius(8);
        return gd;
    }
    /**
     * The filled background of the selected tab, with no stroke.
     */
    public Drawable make_back(int color){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(8);
        return gd;
    }

    /**
     * Requests the banner list for the user and device. On success it builds brandingList,
     * installs the carousel adapter and starts the auto-advance. An empty branding array leaves
     * the carousel without an adapter. Errors are ignored.
     */
    public void fetchHomescreenBannerImages(String userId,String device) {
        String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("company_code", Constants.getCompanyCode());
        map.put("device", device);


        JfServer.request(getLifecycleActivity(), url, map, "DamaraHomeTabFrag", "", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray_branding = jsonObject.getJSONArray("branding");
                    // A new map on each load, so banners from an earlier response are dropped; a
                    // missing key in any entry throws and stops the whole load.
                    brandingList = new HashMap<>();
                    for (int i = 0; i < jsonArray_branding.length(); i++) {
                        JSONObject jsonObj = jsonArray_branding.getJSONObject(i);
                        Branding branding=new Branding();
                        branding.img=jsonObj.getString("branding_img");
                        branding.position=jsonObj.getString("position");
                        brandingList.put(""+i,branding);
                    }

                    if(brandingList!=null&& brandingList.size()>0) {
                        adapter = new ViewPagerAdapter(getLifecycleActivity(), brandingList);
                        viewPager.setAdapter(adapter);

                        //auto scroll
                        viewPager.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                            @Override
                            public void transformPage(View page, float position) {
                                // Shifting each page back by its own offset cancels the pager's
                                // slide, so pages sit on top of each other and crossfade. A page
                                // at position 0.25 gets alpha 0.75, and one at -1 or beyond is
                                // invisible.
                                page.setTranslationX(-position * (page.getWidth()));
                                if (position <= -1.0F || position >= 1.0F) {
                                    page.setAlpha(0.0F);
                                } else if (position == 0.0F) {
                                    page.setAlpha(1.0F);
                                } else {
                                    // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                                    page.setAlpha(1.0F - Math.abs(position));
                                }
                            }
                        });
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable Update = new Runnable() {
                            public void run() {
                                // currentPage++ passes the old value, then advances. With 3
                                // banners the ticks show 0, 1 and 2; currentPage then reaches 3
                                // and resets to 0. The first tick shows page 0, which is already
                                // current.
                                if (currentPage == brandingList.size()) {
                                    currentPage = 0;
                                }
                                viewPager.setCurrentItem(currentPage++, true);
                            }
                        };
                        // The timer runs on a background thread and only posts to the main-thread
                        // handler, because ViewPager must be changed on the UI thread. The first
                        // tick comes after 100 ms and then every 10000 ms. A timer left from
                        // an earlier load is cancelled first, and onDestroyView cancels it.
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        swipeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 100, 10000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Timer takes no new tasks, so the field is nulled and the next banner load
        // creates a fresh one.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
    }

    /**
     * Runs each time the home tab resumes. If the inventory shortcut set whichMaster to
     * inventory_master, every quick-search and category-search value is cleared first. whichMaster
     * is then always set back to design_master, so the tab is in design mode whenever it is
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")&&SingletonClass.getinstance()!=null) {
            SingletonClass.getinstance().quickSearchDesigNo = "";
            SingletonClass.getinstance().quickSearchDesigNoState = "0";
            SingletonClass.getinstance().quickSearchPriceCode = "";
            SingletonClass.getinstance().quickSearchWeightMin = "";
            SingletonClass.getinstance().quickSearchWeightMax = "";
            SingletonClass.getinstance().quickSearchSelectedPieces.clear();
            SingletonClass.getinstance().quickSearchSelectedPiecesValues.clear();
            SingletonClass.getinstance().quickSearchSelectedWidth.clear();
            SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
            SingletonClass.getinstance().catSearchDesigNo = "";
            SingletonClass.getinstance().catSearchDesigNoState = "";
            SingletonClass.getinstance().catSearchPriceCode = "";
            SingletonClass.getinstance().catSearchWeightMin = "";
            SingletonClass.getinstance().catSearchWeightMax = "";
            SingletonClass.getinstance().catSearchSelectedCategories = "";
            SingletonClass.getinstance().catSearchSelectedPieces.clear();
            SingletonClass.getinstance().catSearchSelectedWidth.clear();
            SingletonClass.getinstance().catSearchSelectedKeywords.clear();
            SingletonClass.getinstance().quickSearchDesigNo = "";
            SingletonClass.getinstance().quickSearchDesigNoState = "0";
            SingletonClass.getinstance().quickSearchPriceCode = "";
            SingletonClass.getinstance().quickSearchWeightMin = "";
            SingletonClass.getinstance().quickSearchWeightMax = "";
        }
        SingletonClass.getinstance().whichMaster = "design_master";
    }
    /**
     * Loads the piece and width choices for quick search from the data object of the response's
     * first element, replacing each SingletonClass list with a fresh one of id and display value.
     * A network error leaves the old lists; a parse failure stops at the failing entry.
     */
    public void fetchQuickSearchParams() {
        String url = net.Server + net.Folder + "FetchParams";

        HashMap<String, String> params = new HashMap<>();
        params.put("mode", "quick_search");
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("cat_id","");
        // The table is whichever master is set when this call is made.
        params.put("table", SingletonClass.getinstance().whichMaster);

        JfServer.request(getLifecycleActivity(), url, params, false, "DamaraHomeTabFrag", "FetchParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONArray jsonArrayPieces = jsonArray.getJSONObject(0).getJSONObject("data").getJSONArray("piece");
                    JSONArray jsonArrayWidth = jsonArray.getJSONObject(0).getJSONObject("data").getJSONArray("width");
                    if(jsonArrayPieces != null) {
                        SingletonClass.getinstance().quickSearchPieces = new ArrayList<>();
                        for (int i = 0; i < jsonArrayPieces.length(); i++) {
                            JSONObject obj = jsonArrayPieces.getJSONObject(i);
                            OptionHelper option = new OptionHelper();
                            option.id = obj.getString("id");
                            option.value = obj.getString("piece_value");
                            SingletonClass.getinstance().quickSearchPieces.add(option);
                        }
                    }
                    if(jsonArrayWidth != null) {
                        SingletonClass.getinstance().quickSearchWidth = new ArrayList<>();
                        for (int i = 0; i < jsonArrayWidth.length(); i++) {
                            JSONObject obj = jsonArrayWidth.getJSONObject(i);
                            OptionHelper option = new OptionHelper();
                            option.id = obj.getString("id");
                            option.value = obj.getString("width_value");
                            SingletonClass.getinstance().quickSearchWidth.add(option);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Downloads the category tree for a master and shows a loader while the request runs. On
     * success it stores the tree in SingletonClass, refreshes MainActivity's left navigation, and
     * rebuilds the category list and pager through load_vp. A master other than design_master or
     * inventory_master is parsed but nothing is stored.
     */
    public void fetchCat(String userId,String whichMaster) {
        String url = net.Server + net.Folder + "FetchCat";

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("which_master", whichMaster);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, map, false, "DamaraHomeTabFrag", "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The loader is hidden in both onSuccess and onError, so it does not stay up after
                // the request ends.
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<Category> categoryList = new ArrayList<>();

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Category cat = new Category();
                        cat.id = jsonObject.getString("id");
                        cat.cat_name = jsonObject.getString("cat_name");
                        cat.short_code = jsonObject.getString("short_code");
                        cat.position = jsonObject.getString("position");
                        cat.count = jsonObject.getString("product_count");
                        cat.image_type = jsonObject.getString("img_type");
                        // The story and category images are optional; every other key is required
                        // and a missing one throws JSONException.
                        if(jsonObject.has("story_android_img")){
                            cat.cat_story_img = jsonObject.getString("story_android_img");
                        }
                        if(jsonObject.has("category_img")){
                            cat.cat_image = jsonObject.getString("category_img");
                        }
                        cat.default_sort = jsonObject.getString("default_sort");
                        cat.showonHomescreen = jsonObject.getString("show_homescreen");

                        JSONArray jsonArrSubCat = jsonObject.getJSONArray("subcategory");
                        cat.subcategories = new ArrayList<>();
                        // A branch gets a synthetic "Back" first child that copies the parent's
                        // count, image type, image, sort and story image, so the subcategory lists
                        // can show it at position 0. Leaves get an empty list and no Back entry.
                        if (jsonArrSubCat.length() > 0) {
                            Category subCat = new Category();
                            subCat.id = "back";
                            subCat.cat_name = "Back";
                            subCat.short_code = "Back";
                            subCat.position = "-1";
                            subCat.count = cat.count;
                            subCat.image_type = cat.image_type;
                            subCat.cat_image = cat.cat_image;
                            subCat.default_sort = cat.default_sort;
                            subCat.cat_story_img = cat.cat_story_img;
                            subCat.showonHomescreen = "0";
                            subCat.subcategories = new ArrayList<>();
                            cat.subcategories.add(subCat);
                        }
                        // Children are added in server order after the Back entry, each built
                        // recursively by createSubCategory.
                        for (int k = 0; k < jsonArrSubCat.length(); k++) {
                            JSONObject jobCat = jsonArrSubCat.getJSONObject(k);
                            createSubCategory(jobCat, cat.subcategories);
                        }
                        categoryList.add(cat);
                    }

                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        // Requires the host to be MainActivity; any other activity throws
                        // ClassCastException at the cast.
                        SingletonClass.getinstance().designMasterCategoryList = categoryList;
                        ((MainActivity) getLifecycleActivity()).setupLeftNavigationCategories(whichMaster);
                        load_vp();
                    } else if (whichMaster.equalsIgnoreCase("inventory_master")) {
                        SingletonClass.getinstance().inventoryMasterCategoryList = categoryList;
                        ((MainActivity) getLifecycleActivity()).setupLeftNavigationCategories(whichMaster);
                        load_vp();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so the loader is also hidden when parsing fails.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }
        });
    }

    /**
     * Parses a single node as fetchCat parses a top-level entry, applied recursively. Each node
     * adds its own Back entry when it has children, appends its children in server order, and then
     * appends itself to subcategories. A missing required key throws JSONException up to
     * fetchCat's catch, which abandons the whole tree.
     */
    private void createSubCategory(JSONObject jobCat, ArrayList<Category> subcategories) throws JSONException {
        Category cat = new Category();
        cat.id = jobCat.getString("id");
        cat.cat_name = jobCat.getString("cat_name");
        cat.short_code = jobCat.getString("short_code");
        cat.position = jobCat.getString("position");
        cat.count = jobCat.getString("product_count");
        cat.image_type = jobCat.getString("img_type");
        if(jobCat.has("story_android_img")) {
            cat.cat_story_img = jobCat.getString("story_android_img");
        }
        if(jobCat.has("category_img")) {
            cat.cat_image = jobCat.getString("category_img");
        }
        cat.default_sort = jobCat.getString("default_sort");
        cat.showonHomescreen = jobCat.getString("show_homescreen");

        JSONArray jsonArrSubCat = jobCat.getJSONArray("subcategory");
        cat.subcategories = new ArrayList<>();
        if (jsonArrSubCat.length() > 0) {
            Category subCat = new Category();
            subCat.id = "back";
            subCat.cat_name = "Back";
            subCat.short_code = "Back";
            subCat.position = "-1";
            subCat.count = cat.count;
            subCat.image_type = cat.image_type;
            subCat.cat_image = cat.cat_image;
            subCat.default_sort = cat.default_sort;
            subCat.cat_story_img = cat.cat_story_img;
            subCat.showonHomescreen = "0";
            subCat.subcategories = new ArrayList<>();
            cat.subcategories.add(subCat);
        }
        for (int k = 0; k < jsonArrSubCat.length(); k++) {
            JSONObject jobCatN = jsonArrSubCat.getJSONObject(k);
            createSubCategory(jobCatN, cat.subcategories);
        }
        subcategories.add(cat);
    }

    /**
     * Replaces the category image list in category_frag_holder and installs a fresh two-page
     * adapter on the home pager, so both pages are rebuilt from the current SingletonClass lists.
     * It runs at view setup and after each category load; the host activity must be attached
     * because its fragment manager is used.
     */
    void load_vp(){
        DamaraCategoryFragment fragment= DamaraCategoryFragment.newInstance(0);
        FragmentTransaction ft = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.category_frag_holder, fragment);
        ft.commitAllowingStateLoss();
        pagerHomeScreen.setCurrentItem(0);
        mPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        pagerHomeScreen.setAdapter(mPagerAdapter);
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
