/*
 * Shows one page-by-page grid of products from the server and lets a catalogue owner add or remove
 * the selected ones. onCreateView reads the arguments and builds an optional story tile. It then
 * calls initialize to set up the views and a layout manager chosen by image type. When the product
 * count is above zero, it asks updateRecyclerView for page 0, and later pages follow from the
 * paging scroll listener added by implementScrollListener. fetchProducts builds the request from
 * the mode, the master table and the shared SingletonClass filter state, parses the JSON array
 * into Products appended to productList, and either creates the adapter or notifies the inserted
 * range. The host activity must be a ProductViewActivity, because several callbacks cast it, and
 * the singleton's selection lists and catalogue edit flags are shared with other screens.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.MatrixAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MatrixItemClickListener;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds all paging state in fields, so the adapter, the list, the page counter and the in-flight
 * flag must be updated together by fetchProducts and updateRecyclerView.
 */
public class MatrixGridViewFragment extends Fragment {

    /**
     * Root of the inflated layout; initialize and onCreateView find their child views through it,
     * so it must be set before either looks anything up.
     */
    private View view;
    /**
     * Copied from the fragment arguments; mode selects both the request shape in fetchProducts and
     * the id field read from each returned item, and whichMaster picks the design or inventory
     * table.
     */
    private String catId, mode, searchkey, whichMaster;
    /**
     * Filter values passed in under "filter_data"; merged into the request only while the shared
     * isfilter flag is set, and forwarded unchanged to the full-screen view.
     */
    private HashMap<String, String> filterSendMap;
    /**
     * Null until the first page arrives and setAdapter runs; onResume checks for null, and the
     * cart and wishlist branches of updateRecyclerView call it directly.
     */
    public MatrixAdapter gridAdapter;
    /**
     * The same list object is handed to the adapter, so new items are appended in place and the
     * inserted range can be notified by position; index 0 may hold the story tile.
     */
    public ArrayList<Products> productList;
    public RecyclerView mRecyclerView;
    /**
     * currentPage is the page number sent to the server and grows by one only after a page is
     * shown; numberOFProductsFetched is recomputed from the adapter count after each response;
     * start and end are only computed and logged by updateRecyclerView.
     */
    public int currentPage = 0, numberOFProductsFetched, start = 0, end = 0;
    LinearLayout llNoData, llScrollToTop;
    RelativeLayout matrixback;

    /**
     * Page size, sent as the "data" parameter and used to bound each window in updateRecyclerView.
     */
    int numberOfItemsAtATime = 96;
    /**
     * totalNumberOfProducts takes matrix_count from the arguments; paging stops once
     * numberOFProductsFetched reaches it. navigationBg and navigationFg are not read in the code
     * shown.
     */
    private int totalNumberOfProducts, navigationBg, navigationFg, matrix_count;
    private NetworkCommunication net;
    /**
     * Layout manager state saved on every scroll by the paging listener and restored after rows
     * are inserted or cart flags are applied, so the list keeps its place.
     */
    private Parcelable recyclerViewState;
    private String sort = "", myCatalogueId = "", orderId = "";
    private LinearLayout ll_catalogue_btn, lay_header, llMultiSelect;
    private RelativeLayout bottomLayout;
    private FloatingActionButton btn_up;
    private Button btn_catalogue_action, brawse_product;
    private TextView tv_error_msg, tvVisitedProductCount;
    /**
     * Starts true so the first reach of the end can load a page; set false after each load request
     * and back to true only when the user starts a drag.
     */
    private boolean userScrolled = true;
    private StaggeredGridLayoutManager sglmVertical;
    private ImageView oops_img, ivArrow;
    /**
     * In-flight guard: set true just before fetchProducts is called and cleared in both the
     * success and error callbacks, so only one page request runs at a time.
     */
    private boolean loadingMatrixData = false;
    private String featured_id = "", collection_id = "";
    /**
     * show_atc_matrix keeps "No" unless the arguments carry the key; imageType is replaced by the
     * argument value whenever arguments exist, and it decides the column count and the story tile.
     */
    private String imageType = "", qsItemCodeState = "", qsItemCode = "", show_atc_matrix = "No";

    private String cat_branding_image="";
    /**
     * Non-null only for image type "0" with a non-empty branding image; setAdapter puts it at
     * index 0, which shifts every product position by one.
     */
    private Products catStoryProduct=null;
    /**
     * Extra search and advanced-filter parameters; each stays null unless its argument key is
     * present, and each is merged into requests and forwarded to the full-screen view only when
     * non-null.
     */
    private HashMap<String, String> searchDataMap=null, advanceFilterSendMap=null;

    /**
     * Resets the paging state, reads the arguments, builds the views and starts the first page
     * load. This happens each time the view is created, so a recreated view reloads from page 0.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gridview, container, false);
        // A fresh list, page 0 and a null adapter mean the first response always goes through
        // setAdapter rather than the insert-notify branch.
        productList = new ArrayList<>();
        currentPage = 0;
        numberOFProductsFetched = 0;
        gridAdapter = null;

        Logger.d(getClass().getName(),"load pvfrag");

        if (getArguments() != null) {
            this.mode = getArguments().getString("mode");
            this.catId = getArguments().getString("cat_id");
            this.collection_id = getArguments().getString("collection_id");
            // The count arrives as a string. It is parsed only when non-empty, so a missing value
            // leaves matrix_count at 0, which hides the grid and skips any fetch; non-numeric text
            // makes Integer.parseInt throw NumberFormatException.
            String matrixCount = getArguments().getString("matrix_count");
            if (matrixCount != null && !matrixCount.isEmpty()) {
                this.matrix_count = Integer.parseInt(matrixCount);
            }
            // Normalised to an empty string so the emptiness checks below need no null test.
            this.cat_branding_image = getArguments().getString("cat_branding_image");
            if(cat_branding_image==null)
            {
                cat_branding_image="";
            }

            this.sort = getArguments().getString("sort");
            this.featured_id = getArguments().getString("featured_id");

            this.qsItemCodeState = getArguments().getString("state");
            this.qsItemCode = getArguments().getString("item_code");
            // Without the key the default "No" is kept rather than being overwritten with null.
            if (getArguments().containsKey("show_atc_matrix")) {
                this.show_atc_matrix = getArguments().getString("show_atc_matrix");
            }

            // mode must be non-null here; the search key is read only for the online search mode,
            // which is the only mode that sends it.
            if (mode.equals("product_search_online")) {
                searchkey = getArguments().getString("search_key");
            }
            this.myCatalogueId = getArguments().getString("catalogue");
            this.whichMaster = getArguments().getString("which_master");
            this.orderId = getArguments().getString("order_id");
            this.imageType = getArguments().getString("image_type");

            // Unchecked cast from the serialized argument; the result is null when "filter_data"
            // was not passed.
            filterSendMap = (HashMap<String, String>) getArguments().getSerializable("filter_data");

            if (getArguments().containsKey("searchDataMap"))
                searchDataMap = (HashMap<String, String>) getArguments().getSerializable("searchDataMap");

            if (getArguments().containsKey("advanceFilterSendMap"))
                advanceFilterSendMap = (HashMap<String, String>) getArguments().getSerializable("advanceFilterSendMap");

        }

        // The story tile exists only for image type "0". It is a Products object flagged
        // isCatStory that carries only the full image path.
        if(imageType.equals("0") && cat_branding_image!=null && !cat_branding_image.isEmpty()){
            //open category story in first item of matrix
            String catStoryFullPath="";
            // A collection id that is non-empty and not "0" selects the collection image folder;
            // otherwise the category folder is used. For example, collection_id "0" takes the
            // category path. Both paths are prefixed with the "cdn" setting.
            if (collection_id != null && !collection_id.equalsIgnoreCase("") && !collection_id.equalsIgnoreCase("0")) {
                catStoryFullPath = SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().collection_image_path + cat_branding_image;
            } else {
                catStoryFullPath = SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().category_image_path + cat_branding_image;
            }

            catStoryProduct=new Products();
            catStoryProduct.isCatStory=true;
            catStoryProduct.catStoryPath=catStoryFullPath;

        }

        // initialize must run before the connection check, because the online branch below uses
        // mRecyclerView, bottomLayout and sglmVertical.
        initialize();

        // Supplies the Server and Folder prefixes for every URL built in this fragment.
        net = new NetworkCommunication(getLifecycleActivity());

        ConnectionDetector cd;
        cd = new ConnectionDetector(getLifecycleActivity());
        cd.isConnectingToInternet();

        // When offline, an alert is shown on the UI thread and no page is requested; the list
        // stays as created.
        if (!cd.isConnectingToInternet()) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You don't have internet connection");
                }
            });
        } else {
            // The total starts as matrix_count. A positive count loads page 0 through
            // updateRecyclerView and attaches the paging listener; zero leaves the list invisible
            // without any request.
            totalNumberOfProducts = matrix_count;
            if (matrix_count > 0) {
                updateRecyclerView();
                implementScrollListener();
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }

        }
        brawse_product = view.findViewById(R.id.brawse_product);
        tv_error_msg = view.findViewById(R.id.tv_error_msg);


        // Rounded background in the navigation bar colour, with text in its foreground colour.
        brawse_product.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        brawse_product.setTextColor(JfColors.get("nav_bar_foreground_color"));

        // Returns to MainActivity asking it to open its drawer; the new-task and clear-task flags
        // drop this screen and the rest of the back stack.
        brawse_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getLifecycleActivity(), MainActivity.class);
                i.putExtra("open_drawer", "true");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
            }
        });

        oops_img = view.findViewById(R.id.oops_img);

        // Runs after initialize has set the catalogue bar views, so an edit mode already active
        // with selections shows the add or remove bar right away.
        resetCatalogueProductSelection();

        return view;


    }


    //for initiating the views
    private void initialize() {
        // Replaces the shared multi-select lists each time the view is built, so selections made
        // elsewhere are not applied to this grid.
        if (SingletonClass.getinstance() != null) {
            SingletonClass.getinstance().multiSelectedProducts = new ArrayList<>();
            SingletonClass.getinstance().multiSelectedIds = new ArrayList<>();
            SingletonClass.getinstance().multiSelectedMinQty = new ArrayList<>();
        }
        llNoData = (LinearLayout) view.findViewById(R.id.llNoData);
        llScrollToTop = (LinearLayout) view.findViewById(R.id.llScrollToTop);
        tvVisitedProductCount = (TextView) view.findViewById(R.id.tvVisitedProductCount);
        ivArrow = (ImageView) view.findViewById(R.id.ivArrow);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);

        matrixback = (RelativeLayout) view.findViewById(R.id.matrixback);
        matrixback.setBackgroundColor(JfColors.get("matrix_border_color"));

        view.findViewById(R.id.llMatrix).setBackgroundColor(JfColors.get("matrix_border_color"));
        // lay_header and llMultiSelect belong to the host activity's layout, not this fragment's
        // view; fetchProducts toggles them so that one of the two is visible.
        lay_header = (LinearLayout) getLifecycleActivity().findViewById(R.id.lay_header);
        llMultiSelect = (LinearLayout) getLifecycleActivity().findViewById(R.id.llMultiSelect);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_gridview);
        mRecyclerView.setBackgroundColor(JfColors.get("matrix_border_color"));
        // Keeps up to 15 bound item views off screen before they are recycled.
        mRecyclerView.setItemViewCacheSize(15);
        // One-shot listener: it removes itself on the first global layout and does no other work.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Turning off change animations stops single-item updates, such as refill from the cart
        // path, from cross-fading the item.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // Position the last visible item must reach before the scroll-to-top bar appears; 5 unless
        // the image type sets another value.
        int visibilityStart = 5;
        boolean isVertical=false;
        // Maps the image type to columns. "0" and the default use 4 columns in landscape and 2 in
        // portrait; "1" uses 2; "2", "6", "8" and "9" use one vertical column; "3" to "5" use one
        // horizontal row. Only the horizontal cases set isVertical, which rotates the arrow.
        switch (imageType) {
            case "0":
                if(Common.init().isLandScapeMode(getLifecycleActivity()))
                {
                    sglmVertical = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                }
                else
                {
                    sglmVertical = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                }
                visibilityStart=10;
                break;
            case "1":
                sglmVertical = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                visibilityStart=10;

                break;
            case "2":
                sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                break;
            case "3":
            case "4":
            case "5":
                sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                isVertical=true;
                break;
            case "6":
            case "9":
            case "8":
                sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                visibilityStart=imageType.equalsIgnoreCase("9")?3:5;
                break;
            default:
                sglmVertical = new StaggeredGridLayoutManager(Common.init().isLandScapeMode(getLifecycleActivity())?4:2, StaggeredGridLayoutManager.VERTICAL);
                visibilityStart=10;
                break;
        }




        mRecyclerView.setLayoutManager(sglmVertical);
        // Image type "9", and type "2" in landscape, snap to one item per fling.
        if(imageType.equalsIgnoreCase("9")||(Common.init().isLandScapeMode(getLifecycleActivity())&&imageType.equalsIgnoreCase("2"))) {

            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        }

        // Non-card style gets only 16dp bottom padding on vertical lists and none on horizontal
        // ones. Card style adds 4dp on every side, with 16dp at the bottom for vertical lists.
        if (!SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
            if (sglmVertical.getOrientation() == RecyclerView.VERTICAL) {
                int marginInPixels = Common.init().getPixelsInDP(getLifecycleActivity(), 16);
                mRecyclerView.setPadding(0, 0, 0, marginInPixels);
            } else {
                mRecyclerView.setPadding(0, 0, 0, 0);
            }

        } else {
            int marginInPixels = Common.init().getPixelsInDP(getLifecycleActivity(), 4);
            if (sglmVertical.getOrientation() == RecyclerView.VERTICAL) {
                int marginInPixelsBottom = Common.init().getPixelsInDP(getLifecycleActivity(), 16);
                mRecyclerView.setPadding(marginInPixels, marginInPixels, marginInPixels, marginInPixelsBottom);
            } else {
                mRecyclerView.setPadding(marginInPixels, marginInPixels, marginInPixels, marginInPixels);
            }
        }
        // Lets items draw into the padding area while scrolling instead of being clipped at its
        // edge.
        mRecyclerView.setClipToPadding(false);

        if (isVertical) {
            ivArrow.setRotation(-90);
        }

        final int finalVisibilityStart = visibilityStart;
        // The scroll-to-top bar stays laid out but sits 300px below its place; showing and hiding
        // it only animates the translation.
        llScrollToTop.setTranslationY(300);
        llScrollToTop.setVisibility(View.VISIBLE);
        // Keeps the "n / total" counter current and slides the scroll-to-top bar in or out; this
        // is separate from the paging listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Returns one last-visible adapter position per span.
                int[] lastVisibleItemPositions = sglmVertical.findLastVisibleItemPositions(null);

                // Picks which span's last position to report. When matrix_count divides evenly by
                // the span count the last span is used, otherwise the remainder minus one. For
                // example, with 2 spans, 7 products gives index 0 and 8 products gives index 1.
                int firstVisibleItemPosition = ((matrix_count % (sglmVertical.getSpanCount()) == 0) ? (lastVisibleItemPositions.length) : (matrix_count % (sglmVertical.getSpanCount()))) - 1;
                if (lastVisibleItemPositions != null && lastVisibleItemPositions.length >= firstVisibleItemPosition && firstVisibleItemPosition >= 0) {
                    // Shows the position as a 1-based count; for example, position 11 with 50
                    // products reads "12 / 50 Product(s)".
                    tvVisitedProductCount.setText((lastVisibleItemPositions[firstVisibleItemPosition] + 1) + " / " + matrix_count + " Product(s)");
                    if (lastVisibleItemPositions[firstVisibleItemPosition] >= finalVisibilityStart) {
                        // The flag stops the same slide animation from restarting on every scroll
                        // event.
                        if (!isScrollToTopVisible) {
                            llScrollToTop.animate().translationY(0).setDuration(200).start();
                            isScrollToTopVisible = true;
                        }
                    } else {
                        if (isScrollToTopVisible) {
                            llScrollToTop.animate().translationY(300).setDuration(200).start();
                            isScrollToTopVisible = false;
                        }
                    }

                    // Each counted scroll restarts a 2-second timer, so the bar slides away after
                    // 2 seconds without scrolling even past the threshold.
                    debounceInputs(2000L);
                }

            }
        });

        // Bottom bar for catalogue add or remove; resetCatalogueProductSelection decides whether
        // it is visible and what it says.
        ll_catalogue_btn = view.findViewById(R.id.ll_catalogue_btn);
        ll_catalogue_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));


        btn_catalogue_action = view.findViewById(R.id.btn_catalogue_action);
        // Tints the button's existing background drawable in the primary colour rather than
        // replacing it.
        btn_catalogue_action.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_catalogue_action.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_catalogue_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any manage mode containing "remove", such as "remove_matrix", deletes the
                // selected products; every other value, including an empty one, adds them.
                if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
                    deleteProductFromCatalogue();
                } else {
                    addProductInCatalogue();
                }
            }
        });

        llScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

    }

    /**
     * Created lazily on the main looper by debounceInputs; runnable holds the pending hide so it
     * can be cancelled.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Cancels any pending hide and posts a new one, so only the last call within the delay
     * actually hides the bar.
     */
    private void debounceInputs(Long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                llScrollToTop.animate().translationY(300).setDuration(200).start();
                isScrollToTopVisible = false;
            }
        };
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Whether the scroll-to-top bar is slid in; read by the scroll listener and cleared by the
     * debounced hide.
     */
    boolean isScrollToTopVisible = false;

    /**
     * Requests one page of products and appends the parsed results to productList. The mode and
     * filterSendMap parameters shadow the fields of the same name, so branches here use the
     * caller's values; featured_id, whichMaster, searchkey, orderId and the advanced map still
     * come from fields.
     */
    public void fetchProducts(final String mode, final String catId, final String userId, final String page, final String noOfProdAtTime, final String sort, final String catalogueID, final HashMap<String, String> filterSendMap) {

        // The endpoint URL is the NetworkCommunication server and folder followed by "Matrix".
        String url = net.Server + net.Folder + "Matrix";

        HashMap<String, String> map = new HashMap<String, String>();
        Logger.d(getClass().getName(),mode);

        map.put("company_code", Constants.getCompanyCode());
        // When selected_design_status_master is "0", the mode is sent unchanged and no table is
        // added. Otherwise the mode is remapped and a table is chosen; for example, mode "all"
        // with an inventory master sends table inventory_master and mode all_filter.
        if (SingletonClass.getinstance().settings.get("selected_design_status_master").equalsIgnoreCase("0")) {
            map.put("mode", mode);
        } else {
            if (mode.equals("filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
                map.put("mode", "filter");
            } else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                map.put("table", whichMaster);
                map.put("mode", "catalogue_filter");
            } else if (mode.equals("all") || mode.equals("all_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
                map.put("mode", "all_filter");
            } else if (mode.equals("order") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter")) {
                map.put("table", "design_master");
                map.put("mode", mode);
            } else if (mode.equals("quick_search")) {


                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
                map.put("mode", mode);

                if(qsItemCode!=null && !qsItemCode.isEmpty())
                {
                    map.put("state", qsItemCodeState);
                    map.put("item_code", qsItemCode);
                }

                String priceCode = SingletonClass.getinstance().quickSearchPriceCode;

                if (priceCode != null && !priceCode.isEmpty()) {
                    map.put("price_code", priceCode);
                }

                // If either weight bound is non-empty, both are sent, with an empty bound sent as
                // "0"; for example, min "2" and max "" send min_weight 2 and max_weight 0. When
                // neither has text, only a non-null bound is sent, as "0", with min checked first.
                String minGrossWt = SingletonClass.getinstance().quickSearchWeightMin;
                String maxGrossWt = SingletonClass.getinstance().quickSearchWeightMax;
                if ((minGrossWt != null && !minGrossWt.isEmpty()) || (maxGrossWt != null && !maxGrossWt.isEmpty())) {
                    if (minGrossWt.isEmpty()) {
                        map.put("min_weight", "0");
                    } else {
                        map.put("min_weight", minGrossWt);
                    }
                    if (maxGrossWt.isEmpty()) {
                        map.put("max_weight", "0");
                    } else {
                        map.put("max_weight", maxGrossWt);
                    }

                } else if (minGrossWt != null) {
                    map.put("min_weight", "0");

                } else if (maxGrossWt != null) {
                    map.put("max_weight", "0");

                }

            } else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {

                map.put("cat_id", "0");
                map.put("featured_id", featured_id);
                map.put("mode", mode);

                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }


            } else if (mode.equals("product_search_online")) {
                map.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
            } else if (mode.equals("newest") || mode.equals("newest_filter")) {
                map.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
            } else if (mode.equals("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {
                map.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
            } else if (mode.equals("advance_filter")) {
                map.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
            } else {
                map.put("mode", "filter");
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
            }
        }

        // Only these four caller modes may take design_status from the shared filter map; the test
        // uses the caller's mode, not the remapped one.
        int fromFilterType = 0;

        if (mode.equals("filter") || mode.equals("all_filter") || mode.equals("catalogue_filter") || mode.equals("product_search_online")) {
            fromFilterType = 1;
        }

        // On the design table, design_status is sent for every mode but my_catalogue. It comes
        // from the shared filter when filtering is on, the map has the key and the mode qualifies;
        // otherwise the selected design status setting is used.
        if (whichMaster.equalsIgnoreCase("design_master")) {
            if (!mode.equals("my_catalogue")) {
                if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && (fromFilterType != 0)) {
                    map.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                } else {
                    map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                }
            }
        } else {
            if (!mode.equals("my_catalogue") && !mode.equals("catalogue_filter")) {
                if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && (fromFilterType != 0)) {
                    map.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                } else {
                    map.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
            }
        }
        // The search key goes under item_code, keyword or mfg_code depending on the
        // product_search_based_on setting; any other value falls to mfg_code. searchDataMap is
        // merged afterwards and overwrites matching keys.
        if (mode.equals("product_search_online")) {
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equals("item_code")) {
                map.put("search_item_code", searchkey);
            } else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword")) {
                map.put("keyword", searchkey);
            } else {
                map.put("mfg_code", searchkey);
            }

            if(searchDataMap!=null)
            {
                map.putAll(searchDataMap);
            }

        }


        // Written after the mode block, so it replaces the "0" put by the featured branch;
        // featured and online search modes reset it to "0" just below.
        map.put("cat_id", catId);
        if (collection_id != null && !collection_id.isEmpty())
            map.put("collection_id", collection_id);

        if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter") || mode.equals("product_search_online")) {
            map.put("cat_id", "0");
        }
        map.put("user_id", userId);
        map.put("page", page);
        map.put("data", noOfProdAtTime);

        // A null sort or the literal text "null" is sent as "0".
        if (sort != null && !sort.equals("null")) {
            map.put("sort", sort);
        } else {
            map.put("sort", "0");
        }
        // The catalogue id is sent only for catalogue modes and the order id only for order modes,
        // so other requests omit these keys entirely.
        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
            map.put("catalogue_id", catalogueID);
        }

        if (mode.equals("order") || mode.equals("order_filter")) {
            map.put("order_id", this.orderId);
        }

        // Filter values are merged only while the shared isfilter flag is on; the advanced map is
        // handled separately inside this block.
        if (SingletonClass.getinstance().isfilter) {

            // Modes not named here, such as my_catalogue, all, order, quick_search and
            // advance_filter, skip both filter maps.
            if (mode.equals("product_search_online") || mode.equals("filter") || mode.equals("catalogue_filter") || mode.equals("all_filter") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter")
                    || mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter") || mode.equals("newest") || mode.equals("newest_filter") || mode.equals("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {

                // Keys already in the request are kept, except the four weight bounds, which the
                // filter always overwrites; for example, a filter cat_id is ignored but a filter
                // min_gross_wt replaces the request's value.
                if (filterSendMap != null) {
                    for (Map.Entry e : filterSendMap.entrySet()) {
                        if (map.containsKey(e.getKey()) && !(e.getKey().equals("min_gross_wt")
                                || e.getKey().equals("max_gross_wt") || e.getKey().equals("min_net_wt") || e.getKey().equals("max_net_wt"))) {
                            continue;
                        }
                        map.put(e.getKey().toString(), e.getValue().toString());
                    }
                }

                // Each shared filter list is joined with commas, so ["18","22"] becomes "18,22"
                // and an empty list becomes an empty string; keys already present are skipped, so
                // values from filterSendMap win.
                for (Map.Entry e : SingletonClass.getinstance().filterHashMap.entrySet()) {
                    if (map.containsKey(e.getKey())) {
                        continue;
                    }
                    String s = "";
                    ArrayList<String> arr = (ArrayList<String>) e.getValue();
                    for (int i = 0; i < arr.size(); i++) {
                        if (i == 0) {
                            s = arr.get(i);
                        } else {
                            s = s + "," + arr.get(i);
                        }
                    }
                    map.put(e.getKey().toString(), s);
                }
            }

            // putAll overwrites any key already in the request with the advanced filter's value.
            if(mode.equals("advance_filter") && advanceFilterSendMap!=null)
            {
                map.putAll(advanceFilterSendMap);
            }


        }


        // onRequestStart shows the loader; success and error both hide it and clear
        // loadingMatrixData, so the next end-of-list scroll can request again.
        JfServer.request(getLifecycleActivity(), url, map, 100000, 0, false, "MatrixFragment", "Matrix", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {

                JSONArray array = null;
                try {
                    // The first JSON token decides the path: an array is a page of products, and
                    // anything else is parsed as an object that may hold an error.
                    if (new JSONTokener(response).nextValue() instanceof JSONArray) {
                        array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {

                            // Runs once for each item and keeps exactly one of the header and the
                            // multi-select bar visible, following the multi-select bar's current
                            // state.
                            if (llMultiSelect.getVisibility() == View.VISIBLE) {
                                lay_header.setVisibility(View.GONE);
                                llMultiSelect.setVisibility(View.VISIBLE);
                            } else {
                                lay_header.setVisibility(View.VISIBLE);
                                llMultiSelect.setVisibility(View.GONE);
                            }


                            JSONObject obj = array.getJSONObject(i);

                            Products item = new Products();


                            // Catalogue modes choose the id field by whichMaster, order modes
                            // always read design_master_id, and every other mode follows each
                            // item's own design_inventory value.
                            switch (mode) {
                                case "my_catalogue":
                                case "catalogue_filter":
                                    if (whichMaster.equalsIgnoreCase("design_master")) {
                                        item.designMasterId = obj.getString("design_master_id");
                                    } else {
                                        item.designMasterId = obj.getString("inventory_master_id");
                                    }
                                    break;
                                case "order":
                                case "order_filter":
                                case "all_past_orders":
                                case "past_orders":
                                case "all_past_orders_filter":
                                    item.designMasterId = obj.getString("design_master_id");
                                    break;
                                default:
                                    if (obj.getString("design_inventory").equalsIgnoreCase("design_master")) {
                                        item.designMasterId = obj.getString("design_master_id");
                                    } else {
                                        item.designMasterId = obj.getString("inventory_master_id");
                                    }
                                    break;
                            }


                            // design_inventory, design_files, user_expired, search_item_code,
                            // label and values are read with getString or getJSONArray, so a
                            // missing key throws JSONException and ends this page's parsing in the
                            // catch block.
                            item.designType = obj.getString("design_inventory");
                            if (obj.has("product_name")) {
                                item.Product_name = obj.getString("product_name");
                            }

                            item.designFiles = obj.getString("design_files");
                            if (obj.has("image_path")) {
                                item.image_path = obj.getString("image_path");
                            }
                            item.user_expired = obj.getString("user_expired");
                            item.user_expired_popup_txt = obj.has("status_popup_text") ? obj.getString("status_popup_text") : "";
                            item.search_item_code = obj.getString("search_item_code");
                            item.mfg_code = obj.has("mfg_code") ? obj.getString("mfg_code") : "";

                            // A missing or empty minimum quantity defaults to "1", and the current
                            // quantity starts at the same value.
                            item.min_order_quantity = (obj.has("min_order_quantity") && !obj.getString("min_order_quantity").isEmpty()) ? obj.getString("min_order_quantity") : "1";
                            item.product_current_quantity = (obj.has("min_order_quantity") && !obj.getString("min_order_quantity").isEmpty()) ? obj.getString("min_order_quantity") : "1";

                            item.inCart = obj.has("in_cart") ? obj.getString("in_cart") : "0";

                            item.inWishList = obj.has("in_wishlist") ? obj.getString("in_wishlist") : "0";

                            item.default_product_bg_color = obj.has("default_product_bg_color") ? obj.getString("default_product_bg_color") : "";

                            // For an item already in the cart with a quantity other than empty or
                            // "0", the current quantity becomes the cart quantity; for example,
                            // in_cart "1" with in_cart_qty "3" gives 3.
                            if (obj.has("in_cart_qty")) {
                                item.in_cart_qty = obj.getString("in_cart_qty");
                                if (item.inCart.equalsIgnoreCase("1") && item.in_cart_qty != null && !item.in_cart_qty.equalsIgnoreCase("") && !item.in_cart_qty.equalsIgnoreCase("0")) {
                                    item.product_current_quantity = item.in_cart_qty;
                                }
                            }
                            // Short codes are optional; without the key, short_code is not set
                            // here.
                            if (obj.has("short_code")) {
                                JSONArray shortCodeArray = obj.getJSONArray("short_code");
                                item.short_code = new ArrayList<>();

                                for (int j = 0; j < shortCodeArray.length(); j++) {
                                    item.short_code.add(shortCodeArray.getString(j));
                                }
                            }

                            JSONArray labelArray = obj.getJSONArray("label");
                            item.labels = new ArrayList<>();
                            for (int j = 0; j < labelArray.length(); j++) {
                                item.labels.add(labelArray.getString(j));
                            }

                            JSONArray valueArray = obj.getJSONArray("values");
                            item.values = new ArrayList<>();
                            for (int j = 0; j < valueArray.length(); j++) {
                                item.values.add(valueArray.getString(j));
                            }

                            // When default_indexes is present, its eight cost and weight keys must
                            // all exist, while search_item_code and mfg_code inside it are
                            // optional.
                            if (obj.has("default_indexes")) {
                                JSONObject indexes = obj.getJSONObject("default_indexes");

                                item.indexGrossWt = indexes.getString("gross_wt");
                                item.indexNetWt = indexes.getString("net_wt");
                                item.indexSize = indexes.getString("size");
                                item.indexKarat = indexes.getString("karat");
                                item.indexKaratRate = indexes.getString("karat_rate");
                                item.indexLabourCharges = indexes.getString("labour_charges");
                                item.indexGoldCharges = indexes.getString("karat_cost");
                                item.indexTotalCost = indexes.getString("total_cost");

                                if (indexes.has("search_item_code")) {
                                    item.indexSearchItemCode = indexes.getString("search_item_code");
                                }

                                if (indexes.has("mfg_code")) {
                                    item.indexMFGCode = indexes.getString("mfg_code");
                                }


                            }

                            // The instanceof test ignores this key when its value is not a JSON
                            // object.
                            if (obj.has("order_status_details") && obj.get("order_status_details") instanceof JSONObject) {
                                JSONObject orderStatusObj = obj.getJSONObject("order_status_details");
                                if (orderStatusObj != null) {
                                    item.order_status_name = orderStatusObj.getString("status_name");
                                    item.order_status_bg = orderStatusObj.getString("background_color");
                                    item.order_status_fg = orderStatusObj.getString("foreground_color");

                                }
                            }

                            if (obj.has("status_details") && obj.get("status_details") instanceof JSONObject) {
                                JSONObject statusObj = obj.getJSONObject("status_details");
                                if (statusObj != null) {
                                    item.status = statusObj.getString("status_name");
                                    item.background_color = statusObj.getString("background_color");
                                    item.foreground_color = statusObj.getString("foreground_color");
                                }
                            }

                            // Items are appended in response order after any items from earlier
                            // pages.
                            productList.add(item);

                        }
                        // The expiry check uses only the last product's flags; when it does not
                        // pass, the parsed items stay in productList but no adapter update happens
                        // and currentPage does not advance.
                        if (productList.size() > 0) {
                            Products lastProduct = productList.get(productList.size() - 1);
                            if (Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main", lastProduct.user_expired, lastProduct.user_expired_popup_txt)) {

                                // Page 0 creates the adapter. Later pages notify the inserted
                                // range and restore the scroll position saved by the paging
                                // listener.
                                if (currentPage == 0) {
                                    setAdapter();
                                    currentPage++;
                                } else {
                                    // The inserted range starts at the new size minus the page
                                    // length; for example, a story tile plus 96 products followed
                                    // by another 96 gives size 193, so the range is 97 to 192.
                                    gridAdapter.notifyItemRangeInserted(productList.size() - array.length(), array.length());
                                    mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                                    currentPage++;
                                }
                            }
                        }
                    } else {
                        // A non-array answer on the first page hides the list and the header; the
                        // error text is shown only for catalogue modes. On later pages such an
                        // answer changes nothing.
                        if (currentPage == 0) {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            lay_header.setVisibility(View.GONE);

                            JSONObject object = new JSONObject(response);
                            if (object.has("error")) {

                                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                                    tv_error_msg.setText(object.getString("error"));
                                }
                            }
                        }
                    }

                    // Host options are enabled only while productList holds anything, which
                    // includes the story tile once the adapter has been created.
                    if (productList.size() > 0) {
                        if (getLifecycleActivity() != null) {
                            ((ProductViewActivity) getLifecycleActivity()).enableDisableOptions(true);
                        }
                    } else {
                        if (getLifecycleActivity() != null) {
                            ((ProductViewActivity) getLifecycleActivity()).enableDisableOptions(false);
                        }
                    }

                    // For example, a story tile plus 96 products gives an adapter count of 97, so
                    // 96 are counted as fetched and the next window starts at 96.
                    if (mRecyclerView.getAdapter() != null) {
                        // The fetched count comes from the adapter, less the story tile when one
                        // is present.
                        numberOFProductsFetched = mRecyclerView.getAdapter().getItemCount() - (catStoryProduct != null ? 1 : 0);
                    }

                } catch (JSONException e) {
                    // A parse failure disables the host options; currentPage is not advanced, so
                    // the next request asks for the same page again.
                    if (getLifecycleActivity() != null) {
                        ((ProductViewActivity) getLifecycleActivity()).enableDisableOptions(false);
                    }

                    e.printStackTrace();

                }
                // Runs after every success, including one whose parsing failed, so the in-flight
                // guard is always released.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
                loadingMatrixData = false;

            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
                loadingMatrixData = false;
            }

            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }
        });
    }

    /**
     * Adds the paging listener; onCreateView calls it once, right after requesting page 0.
     */
    public void implementScrollListener() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a user drag re-arms paging; flings and programmatic scrolls that follow a
                // load do not trigger another request.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Compares the number of laid-out children plus the first visible position of span
                // 0 against the adapter's item count.
                int visibleItemCount = sglmVertical.getChildCount();
                int totalItemCount = sglmVertical.getItemCount();
                int firstVisibleItemPosition[] = sglmVertical.findFirstVisibleItemPositions(null);
                int pastVisibleItems = 0;

                if (firstVisibleItemPosition != null && firstVisibleItemPosition.length > 0) {
                    pastVisibleItems = firstVisibleItemPosition[0];

                }

                // Saved on every scroll so the restore after an insert returns to the latest
                // position.
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();

                // For example, 96 items with span 0 starting at 88 and 10 children laid out gives
                // 98, which is at least 96, so the next page is requested; paging then waits for a
                // new drag.
                if (userScrolled && (pastVisibleItems + visibleItemCount) >= totalItemCount) {

                    updateRecyclerView();
                    userScrolled = false;

                }

            }
        });
    }

    /**
     * Decides what the next step is when more products remain: apply pending cart or wishlist
     * marks, or request the next page. bottomLayout is shown at the start and hidden again before
     * this method returns.
     */
    public void updateRecyclerView() {
        bottomLayout.setVisibility(View.VISIBLE);
        Logger.d("In Scroll", "numberOFProductsFetched = " + numberOFProductsFetched + " totalNumberOfProducts = " + totalNumberOfProducts);
        Logger.d("Matrix_not_loaded", "cart => " + SingletonClass.getinstance().isCart);
        Logger.d("Matrix_not_loaded", "wishlist => " + SingletonClass.getinstance().isCartWhishlist);
        // For example, 250 total with 192 fetched gives start 192, and because only 58 remain,
        // fewer than 96, end becomes 250.
        if (numberOFProductsFetched < totalNumberOfProducts) {
            start = numberOFProductsFetched;
            Logger.d("Start", ": " + start);

            if ((totalNumberOfProducts - numberOFProductsFetched) < numberOfItemsAtATime) {
                end = totalNumberOfProducts;
            } else {
                end = numberOFProductsFetched + numberOfItemsAtATime;
            }
            Logger.d("End", ": " + end);

            // When the shared cart flag is set, the stored selection positions are parsed as
            // indexes into productList and those products are marked in the cart through refill.
            // The selections and the flag are then cleared, and no page is requested on this call.
            if (SingletonClass.getinstance().isCart) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedPos.size(); i++) {
                    Products product = productList.get(Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));
                    product.setInCart("1");
                    gridAdapter.refill(product, Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));
                }
                mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                SingletonClass.getinstance().multiSelectedMinQty.clear();
                SingletonClass.getinstance().multiSelectedIds.clear();
                SingletonClass.getinstance().multiSelectedProducts.clear();
                SingletonClass.getinstance().multiSelectedPos.clear();
                SingletonClass.getinstance().isCart = false;
            } else if (SingletonClass.getinstance().isCartWhishlist) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedPos.size(); i++) {
                    Products product = productList.get(Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));
                    product.setInWishList("1");
                    gridAdapter.refill(product, Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));

                }
                mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                SingletonClass.getinstance().multiSelectedMinQty.clear();
                SingletonClass.getinstance().multiSelectedIds.clear();
                SingletonClass.getinstance().multiSelectedProducts.clear();
                SingletonClass.getinstance().multiSelectedPos.clear();
                SingletonClass.getinstance().isCartWhishlist = false;

            } else {
                // Skipped while a request is in flight, so repeated end-of-list scrolls cannot
                // request the same page twice.
                if (!loadingMatrixData) {
                    loadingMatrixData = true;
                    // Provide fetch data after scrolling
                    fetchProducts(mode, catId, SingletonClass.getinstance().userId, currentPage + "", numberOfItemsAtATime + "", sort, myCatalogueId, filterSendMap);
                }
            }
        } else {
            // With every product fetched, pending cart and wishlist flags are cleared without
            // being applied.
            SingletonClass.getinstance().isCart = false;
            SingletonClass.getinstance().isCartWhishlist = false;
        }

        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a solid rounded rectangle; GradientDrawable takes the corner radius of 8 in pixels.
     */
    private Drawable make_browse_product_background(int color) {
        GradientDrawable drawable;
        drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(8);
        return drawable;
    }

    /**
     * Called only for page 0. It puts the story tile at index 0 of the shared list and then builds
     * the adapter over that list, so later appends line up with adapter positions. Any exception
     * is printed and leaves the adapter null.
     */
    private void setAdapter() {
        try {
            if(catStoryProduct!=null)
            {
                productList.add(0,catStoryProduct);
            }
            gridAdapter = new MatrixAdapter(getLifecycleActivity(), productList,imageType,show_atc_matrix, new MatrixItemClickListener() {

                @Override
                public void onSingleClick(int pos, String productId) {
                    // Clicks are ignored while catalogue edit mode is on. Otherwise the
                    // full-screen view gets the same mode, ids, sort and filters, so it can load
                    // the same product set.
                    if (!SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                        Intent mProduct = new Intent(getContext(), FullScreenActivity.class);
                        mProduct.putExtra("title_text", ((ProductViewActivity) getLifecycleActivity()).catName);
                        mProduct.putExtra("mode", mode);
                        mProduct.putExtra("cat_id", catId);
                        mProduct.putExtra("collection_id", collection_id);
                        // Featured and online search modes override cat_id with "0", matching what
                        // fetchProducts sends for them.
                        if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
                            mProduct.putExtra("featured_id", featured_id);
                            mProduct.putExtra("cat_id", "0");
                        }
                        if (mode.equals("product_search_online")) {
                            mProduct.putExtra("search_key", searchkey);
                            mProduct.putExtra("cat_id", "0");
                        }
                        mProduct.putExtra("product_id", productId);
                        mProduct.putExtra("matrix_count", matrix_count);
                        // A null or "null" sort falls back to the shared default sort here,
                        // whereas fetchProducts sends "0" in that case.
                        if (sort == null || sort.equals("null")) {
                            mProduct.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        } else {
                            mProduct.putExtra("sort", sort);
                        }
                        mProduct.putExtra("catalogue_id", myCatalogueId);
                        mProduct.putExtra("order_id", orderId);
                        // The story tile takes adapter position 0, so one is subtracted; for
                        // example, a tap at position 5 opens product index 4.
                        if (catStoryProduct != null) {
                            mProduct.putExtra("matrix_position", pos - 1);
                        }else{
                            mProduct.putExtra("matrix_position", pos);
                        }
                        mProduct.putExtra("filter_data", filterSendMap);
                        mProduct.putExtra("which_master", whichMaster);
                        if(searchDataMap!=null)
                            mProduct.putExtra("searchDataMap", searchDataMap);

                        if(advanceFilterSendMap!=null)
                            mProduct.putExtra("advanceFilterSendMap", advanceFilterSendMap);
                        startActivity(mProduct);
                    }
                }

                @Override
                public void onProductSelected(int pos, String productId) {
                    // A selection change only refreshes the catalogue bar's visibility and count.
                    resetCatalogueProductSelection();
                }
            });
            // Stable ids must be turned on before the adapter is attached, because RecyclerView
            // throws IllegalStateException if this changes once observers are registered.
            gridAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(gridAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only in catalogue edit mode. With at least one selected product it shows the bar
     * labelled with the count; with none it hides the bar. A mode containing neither "remove" nor
     * "add" leaves the bar as it was.
     */
    private void resetCatalogueProductSelection() {
        if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            if (SingletonClass.getinstance().myCatalogueSelectedProductIds.size() >= 1) {

                if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
                    ll_catalogue_btn.setVisibility(View.VISIBLE);
                    btn_catalogue_action.setText("Remove " + SingletonClass.getinstance().myCatalogueSelectedProductIds.size() + " product(s)");
                } else if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("add")) {
                    ll_catalogue_btn.setVisibility(View.VISIBLE);
                    btn_catalogue_action.setText("Add " + SingletonClass.getinstance().myCatalogueSelectedProductIds.size() + " product(s)");
                }
            } else {
                ll_catalogue_btn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sends the selected ids to the delete endpoint. The list's text form loses its brackets, so
     * [12, 15] is sent as "12, 15", with the space after each comma kept.
     */
    private void deleteProductFromCatalogue() {
        String url = net.Server + net.Folder + "My_Catalogue/delete_catalogue_product";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("catalogue_id", myCatalogueId);

        params.put("product_id", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedProductIds).trim().replace("[", "").replace("]", ""));

        JfServer.request(getLifecycleActivity(), url, params, "MatrixFragment", "delete_catalogue_product", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // ack "1" clears the shared selection and edit state, sets the reload flags,
                    // shows the server message and finishes the host when the alert is dismissed;
                    // any other ack shows the message as a toast.
                    switch (obj.getString("ack")) {
                        case "1":
                            // The matrix reload flag is set only when the mode is exactly
                            // "remove_matrix".
                            if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("remove_matrix")) {
                                SingletonClass.getinstance().reload_matrix_new_product = true;
                            }
                            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                            SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                            JfAlerts.with(getLifecycleActivity())
                                    .setTitle(false, "")
                                    .setMessage(true, obj.getString("data"))
                                    .setPrimaryButton(true, "OK")
                                    .setCancelable(false)
                                    .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            getLifecycleActivity().finish();
                                        }
                                    })
                                    .show();
                            break;
                        default:
                            JfToast.makeText(getLifecycleActivity(), obj.getString("data"), Toast.LENGTH_SHORT);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(getLifecycleActivity(), "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(getLifecycleActivity(), "something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Sends the selected ids to the add endpoint, in the same bracket-free form as the delete
     * call, along with the current table.
     */
    private void addProductInCatalogue() {
        String url = net.Server + net.Folder + "My_Catalogue/add_catalogue_product";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("catalogue_id", myCatalogueId);
        params.put("product_id", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedProductIds).trim().replace("[", "").replace("]", ""));
        params.put("table", whichMaster);

        JfServer.request(getLifecycleActivity(), url, params, "MatrixFragment", "add_catalogue_product", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    switch (obj.getString("ack")) {
                        case "1":
                            // The matrix reload flag is set only when the mode is exactly
                            // "add_matrix".
                            if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("add_matrix")) {
                                SingletonClass.getinstance().reload_matrix_new_product = true;
                            }
                            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                            SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                            JfAlerts.with(getLifecycleActivity())
                                    .setTitle(false, "")
                                    .setMessage(true, obj.getString("data"))
                                    .setPrimaryButton(true, "OK")
                                    .setCancelable(false)
                                    .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            getLifecycleActivity().finish();
                                        }
                                    })
                                    .show();
                            break;
                        default:
                            JfToast.makeText(getLifecycleActivity(), obj.getString("data"), Toast.LENGTH_SHORT);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(getLifecycleActivity(), "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(getLifecycleActivity(), "something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Once the adapter exists, rebinds every item from productList and refreshes the catalogue
     * bar, since the shared selection state may have changed while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
            resetCatalogueProductSelection();
        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
