/*
 * Builds a store home screen from three POST calls made when the view is created and a network
 * check passes. Homescreen fills a timed banner carousel and rows of featured products, SortParams
 * stores sort options in the shared singleton, and Custom_Home fills up to four image tiles that
 * open ProductViewActivity. The callbacks arrive on the main thread and write into fields that the
 * view-building methods then read, so setFeatures and setCustomHome run only after their lists are
 * parsed. A separate horizontal strip scrolls itself on a main-looper handler that onResume starts
 * through setRecycleview and onPause stops, while the banner runs on a Timer cancelled in
 * onDestroyView. When no session id is held yet, a random one is checked with the server and
 * stored once accepted.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.request.RequestOptions;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.HotProductAdapter2;
import com.evravan.jewelflowpro.adapter.ViewPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.RankaCustomHome;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.autoscroll.ScrollCustomAdapter;
import com.evravan.jewelflowpro.widget.autoscroll.StockListModel;
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose view holds the banner pager, the featured list container, four tile cards and the
 * stock strip. Nearly everything it shows is filled in after onCreateView has returned, as the
 * network answers come in.
 */
public class RankaHomeFragment extends Fragment {

    /**
     * Banner images from the last Homescreen answer, keyed by their array index as a string ("0",
     * "1", ...). The map is static, so every instance and each ViewPagerAdapter built here see the
     * same map, and each parsed answer replaces it.
     */
    public static HashMap<String, Branding> brandingList;
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    /**
     * Returns a decimal string of a value drawn from 0 up to Integer.MAX_VALUE - 1, for example
     * "184467". checkRandomKey offers it to the server as a candidate session id.
     */
    public static String getRandom(){
        final int random = SECURE_RANDOM.nextInt(Integer.MAX_VALUE);
        final String uuid = String.valueOf(random);
        return uuid;
    }


    private ViewPager viewPager;
    private HotProductAdapter2 hotadapter;
    private ScrollCustomAdapter scrollStockAdapter;
    private Handler handler;
    private Runnable runnable;
    private Timer timer;
    /**
     * Banner interval in milliseconds as a float: the transit_secs setting times 1000.
     */
    float transit_sec ;
    /**
     * The same interval rounded to whole milliseconds. The banner Timer uses it as both its first
     * delay and its period.
     */
    Integer transition_seconds ;
    LinearLayout layFeaturelist;
    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private InkPageIndicator indicator;
    private CardView banner;
    /**
     * Featured rows parsed from Homescreen. The field stays null until an answer that has
     * featured_list arrives and the style allows it, and setFeatures treats null as nothing to
     * show.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct;
    private NetworkCommunication net;
    public  String Server = "http://store1.example/";
    public  String Folder = "online_api/2.0/";
    private ViewPagerAdapter adapter;
    RecyclerView rec_scroll_stock;
    CardView card1;
    CardView card2;
    CardView card3;
    CardView card4;
    /**
     * Tiles parsed from Custom_Home, kept in server order. Indexes 0 to 3 feed image1 to image4.
     */
    List<RankaCustomHome> customeHomelist;
    SquareImageView image1;
    SquareImageView image2;
    SquareImageView image3;
    SquareImageView image4;
    /**
     * Next adapter position the strip will scroll to; it grows by one on each tick.
     */
    int scrollCount=0;
    /**
     * Bound to the main looper so the scroll runnable can touch the RecyclerView. Keeping it as
     * one shared field lets onPause clear every pending tick at once.
     */
    private final Handler scrollHandler = new Handler(Looper.getMainLooper());
    /**
     * Items of the auto-scrolling strip. The list is seeded with three entries and doubles
     * whenever scrolling reaches its end.
     */
    List<StockListModel> stockListModels = new ArrayList<>();
    List<StockListModel> stockListModels2 = new ArrayList<>();
    /**
     * A single model instance; each of the strip's seed entries is this same object.
     */
    StockListModel model = new StockListModel();
    /**
     * Base URL that setCustomHome puts in front of each tile's branding_android file name.
     */
    String feature_path = "http://cdn.store1.example/uploads/branding_image/featured/";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public RankaHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the host activity and the current configuration to Common's adjustFontScale
        // before onCreateView inflates anything.
        Common.init().adjustFontScale(getLifecycleActivity(), getResources().getConfiguration());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_ranka_home, container, false);
        // net supplies the Server and Folder parts that each request URL below is built from, so
        // it must be set before the fetch calls.
        net = new NetworkCommunication(getLifecycleActivity());
        banner = (CardView) view.findViewById(R.id.banner_imagesview);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        indicator = (InkPageIndicator) view.findViewById(R.id.indicator);
        rec_scroll_stock = (RecyclerView) view.findViewById(R.id.rec_scroll_stock);
        layFeaturelist = (LinearLayout) view.findViewById(R.id.lay_hotproduct);
        card1 = (CardView) view.findViewById(R.id.cart1);
        card2 = (CardView) view.findViewById(R.id.cart2);
        card3 = (CardView) view.findViewById(R.id.cart3);
        card4 = (CardView) view.findViewById(R.id.cart4);
        image1 = (SquareImageView) view.findViewById(R.id.image1);
        image2 = (SquareImageView) view.findViewById(R.id.image2);
        image3 = (SquareImageView) view.findViewById(R.id.image3);
        image4 = (SquareImageView) view.findViewById(R.id.image4);
        // The banner card is sized from the screen in pixels and always takes the full screen
        // width. In landscape its height is width / 2.8, so a 1920-pixel width gives (int) 685.7 =
        // 685. In portrait its height is height/2 - height/5 with integer division, so a
        // 1920-pixel height gives 960 - 384 = 576.
        DisplayMetrics displayMetrics = getLifecycleActivity().getResources().getDisplayMetrics();
        int displayheight = displayMetrics.heightPixels;
        int displaywidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp =null;
        if (Common.init().isLandScapeMode(getLifecycleActivity())){
            lp = new LinearLayout.LayoutParams(displaywidth, (int) (displaywidth/2.8));
        }
        else {
            lp = new LinearLayout.LayoutParams(displaywidth, (displayheight / 2)-(displayheight/5));
        }
       banner.setLayoutParams(lp);
        // transit_secs is read as a float string, so "2.5" becomes 2500.0 ms and rounds to 2500. A
        // value that is not a number makes Float.valueOf throw NumberFormatException before any
        // request is made.
        transit_sec  = Float.valueOf(SingletonClass.getinstance().settings.get("transit_secs")) * 1000;
       transition_seconds = Math.round(transit_sec);
        ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
        cd.isConnectingToInternet();

        // Without a connection only an alert is shown and none of the three requests is sent, so
        // the banner, featured rows and tiles stay empty for this view. The strip still starts
        // from onResume.
        if (!cd.isConnectingToInternet()) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection",
                            "You dont have internet connection");
                }
            });
        } else {
            // The three requests are queued independently, so their answers can arrive in any
            // order; each answer fills only its own part of the screen.
            fetchHomescreen(SingletonClass.getinstance().userId, "Android");
            fetchSortParams();
            fetchCustomeFeature();
        }

        return view;
    }





    /**
     * Posts user_id, company_code and device to Homescreen. The listener parses the answer into
     * thmFeaturedProduct and brandingList, then builds the featured rows, checks the session id
     * and starts the banner carousel. The value returned is whatever thmFeaturedProduct held when
     * the request was queued, because the answer is handled later on the main thread.
     */
    public ArrayList<FeaturedProducts> fetchHomescreen(final String user, final String device) {
        String api = "Homescreen";
        String url = net.Server + net.Folder + api;

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer may come after the user has left this screen; there is then no
                // activity or view to fill, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);

                    // homescreen_style picks the sections to parse: "1" skips the featured list,
                    // "2" skips branding, and any other value parses both.
                    if (!SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {

                        // When featured_list is missing, thmFeaturedProduct keeps its earlier
                        // value, so setFeatures may show nothing.
                        if(object.has("featured_list")) {
                            JSONArray featureedlabel = object.getJSONArray("featured_list");
                            // A new list is made for each answer, so rows from an earlier answer
                            // are not carried into this parse.
                            thmFeaturedProduct = new ArrayList<>();
                            for (int i = 0; i < featureedlabel.length(); i++) {
                                JSONObject product = featureedlabel.getJSONObject(i);
                                FeaturedProducts featrure = new FeaturedProducts();
                                featrure.id = product.getString("id");
                                featrure.name = product.getString("name");
                                featrure.align = product.getString("align");
                                featrure.show_title = product.getString("show_title");
                                featrure.imageType = product.getString("image_type");
                                featrure.branding_img = product.getString("branding_img");
                                featrure.position = product.getString("position");

                                // Now loop dataArray
                                JSONArray designlabelArray = product.getJSONArray("dataArray");

                                // init the productList
                                featrure.productList = new ArrayList();

                                // Each dataArray entry becomes one Products item; which id field
                                // is read depends on design_inventory.
                                for (int j = 0; j < designlabelArray.length(); j++) {
                                    JSONObject designProduct = designlabelArray.getJSONObject(j);
                                    Products designObj = new Products();

                                    // Entries of type inventory_master take their id from
                                    // inventory_master_id. Any other type reads design_master_id,
                                    // and getString throws JSONException when that key is absent,
                                    // which ends the whole parse.
                                    if (designProduct.getString("design_inventory").equals("inventory_master")) {
                                        designObj.designType = designProduct.getString("design_inventory");
                                        designObj.designMasterId = designProduct.getString("inventory_master_id");

                                    } else {
                                        designObj.designType = designProduct.getString("design_inventory");
                                        designObj.designMasterId = designProduct.getString("design_master_id");
                                    }

                                    // An empty design_files string is replaced by a fixed
                                    // non-empty value, so later code gets a non-empty string for
                                    // this field.
                                    if (designProduct.getString("design_files") != null && designProduct.getString("design_files").length()>0) {
                                        designObj.design_files = designProduct.getString("design_files");
                                    } else{
                                        designObj.design_files ="asd";
                                    }

                                    // label and values are copied in order as strings into two
                                    // lists of their own. Both keys are required, because
                                    // getJSONArray throws when either one is missing.
                                    JSONArray jsonLabels = designProduct.getJSONArray("label");
                                    designObj.labels = new ArrayList<>();
                                    for (int k = 0; k < jsonLabels.length(); k++) {
                                        designObj.labels.add(jsonLabels.getString(k));
                                    }

                                    JSONArray jsonValues = designProduct.getJSONArray("values");
                                    designObj.values = new ArrayList<>();
                                    for (int k = 0; k < jsonValues.length(); k++) {
                                        designObj.values.add(jsonValues.getString(k));
                                    }

                                    // default_indexes is optional. When it is present, its eight
                                    // keys from gross_wt to total_cost are all required, while
                                    // search_item_code and mfg_code stay optional.
                                    if(designProduct.has("default_indexes")) {
                                        JSONObject indexes = designProduct.getJSONObject("default_indexes");
                                        designObj.indexGrossWt = indexes.getString("gross_wt");
                                        designObj.indexNetWt = indexes.getString("net_wt");
                                        designObj.indexSize = indexes.getString("size");
                                        designObj.indexKarat = indexes.getString("karat");
                                        designObj.indexKaratRate = indexes.getString("karat_rate");
                                        designObj.indexLabourCharges = indexes.getString("labour_charges");
                                        designObj.indexGoldCharges = indexes.getString("karat_cost");
                                        designObj.indexTotalCost = indexes.getString("total_cost");
                                        if(indexes.has("search_item_code")) {
                                            designObj.indexSearchItemCode = indexes.getString("search_item_code");
                                        }
                                        if(indexes.has("mfg_code")) {
                                            designObj.indexMFGCode = indexes.getString("mfg_code");
                                        }

                                    }
                                    // status_details is read only when it is a JSON object, so a
                                    // JSON null or a string in that key leaves the status and
                                    // colour fields unset.
                                    if(designProduct.has("status_details") && designProduct.get("status_details") instanceof JSONObject) {
                                        JSONObject statusDetail = designProduct.getJSONObject("status_details");
                                        if (statusDetail != null) {
                                            designObj.status = statusDetail.getString("status_name");
                                            designObj.background_color = statusDetail.getString("background_color");
                                            designObj.foreground_color = statusDetail.getString("foreground_color");
                                        }
                                    }
                                    featrure.productList.add(designObj);
                                }

                                thmFeaturedProduct.add(featrure);

                            }
                        }
                    }
                    // Branding is parsed for every style except "2", and here the branding key is
                    // required. If it is absent, JSONException skips the rest of this block, but
                    // featured rows already parsed above are kept.
                    if (!SingletonClass.getinstance().settings.get("homescreen_style").equals("2")) {

                        JSONArray brandingArray = object.getJSONArray("branding");

                        // A fresh map replaces the static one, so a shorter answer does not leave
                        // old positions behind.
                        brandingList = new HashMap<String, Branding>();
                        for (int i = 0; i < brandingArray.length(); i++) {
                            JSONObject targetobj = brandingArray.getJSONObject(i);
                            Branding brandingIamgeObj = new Branding();
                            brandingIamgeObj.img = (targetobj.getString("branding_img"));
                            Integer.parseInt(targetobj.getString("position"));
                            brandingIamgeObj.position = targetobj.getString("position");
                            // Keys are the array index as a string, not the position value read
                            // from the entry.
                            brandingList.put("" + i, brandingIamgeObj);
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // These steps run even when parsing threw, so whatever was parsed before the
                // failure is still shown.
                setFeatures();
                // A session id is requested only when the singleton holds none. checkRandomKey
                // keeps drawing new ids until the server accepts one.
                if (SingletonClass.getinstance().randomId.isEmpty()) {
                    checkRandomKey(getRandom());
                }
                // The card is coloured and shown for every answer that reaches this point,
                // including one without banners.
                banner.setBackgroundColor(JfColors.get("body_background"));
                banner.setVisibility(View.VISIBLE);
                // The carousel needs at least one banner. With none, the card is visible but has
                // no pager adapter, no timer starts, and onDestroyView finds timer null.
                if(RankaHomeFragment.brandingList!= null && !RankaHomeFragment.brandingList.isEmpty()) {
                    adapter = new ViewPagerAdapter(getLifecycleActivity(), RankaHomeFragment.brandingList);

                    viewPager.setAdapter(adapter);
                    indicator.setViewPager(viewPager);
                    // With a single banner the dots are hidden, though the timer below still runs.
                    if(RankaHomeFragment.brandingList.size() ==1)
                        indicator.setVisibility(View.GONE);
                    // The Timer fires on its own background thread, so each tick posts the page
                    // change to this main-looper handler instead of touching viewPager directly.
                    handler = new Handler(Looper.getMainLooper());

                    // Define the code block to be executed
                    runnable = new Runnable() {
                        // Holds the page last asked for; it starts at 0 for each new carousel.
                        private int position = 0;

                        @Override
                        public void run() {
                            // Worked case with three banners: the first two ticks move to pages 1
                            // and 2. The third asks for page 3, which the pager clamps to the last
                            // page. The fourth sees position 3 >= 3 and wraps to page 0, so the
                            // last page stays up for two intervals.
                            if (position >= RankaHomeFragment.brandingList.size()) {
                                position = 0;
                            } else {
                                // Advancing from the pager's current page means that after a
                                // manual swipe, the next tick continues from where the user left
                                // it.
                                position = viewPager.getCurrentItem() + 1;
                            }
                            viewPager.setCurrentItem(position, true);
                        }

                    };

                    // Start the timer
                    timer = new Timer();
                    // The first page change comes one interval after the answer and then repeats
                    // every interval, for example every 2500 ms, until onDestroyView cancels the
                    // timer.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(runnable);
                        }

                    }, transition_seconds, transition_seconds);
                }
            }
        }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body, so the form uses the user
                // and device captured from the call. The one caller passes "Android" as device.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user);
                params.put("company_code", Constants.getCompanyCode());
                params.put("device",device);


                return params;
            }
        };

        // Each attempt may wait up to 100000 ms; the retry count and backoff use Volley's default
        // values.
        int socketTimeout = 100000;//100 seconds time out
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        // Each fetch builds its own Volley queue from the host activity, which must be attached
        // here because getActivity returns null otherwise.
        RequestQueue queue = Volley.newRequestQueue(getLifecycleActivity ());
        queue.add(request);

        return thmFeaturedProduct;
    }

    /**
     * Fills the four tiles from customeHomelist. Tile n gets an image and a click handler only
     * when the list has more than n entries and is hidden otherwise, so a list of two shows image1
     * and image2 and hides image3 and image4. Entries beyond the fourth are not read. Images load
     * through Glide from feature_path plus branding_android, showing default_img while loading and
     * on failure.
     */
    public void setCustomHome(){
        if(customeHomelist.size()>=1){
            GlideApp.with(getLifecycleActivity())
                    .load(feature_path+customeHomelist.get(0).getBrandingAndroid())
                    .apply(new RequestOptions()

                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img))
                    .into(image1);
            image1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // When image_link_to is "1", the tile opens its category in "simple" mode with
                    // its cat_id. Any other value opens its catalogue in "my_catalogue" mode, with
                    // cat_id "0" and the tile's my_catalogue_id as catalogueId. Both paths pass
                    // the default matrix image type, the default sort, product_count and
                    // which_master.
                    if(customeHomelist.get(0).getImageLinkTo().equals("1")) {
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", customeHomelist.get(0).getCatId());
                        productView.putExtra("cat_name", customeHomelist.get(0).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(0).getProduct_count());
                        productView.putExtra("mode", "simple");
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("which_master", customeHomelist.get(0).getWhich_master());
                        startActivity(productView);
                    }else{
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", "0");
                        productView.putExtra("cat_name", customeHomelist.get(0).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(0).getProduct_count());
                        productView.putExtra("mode", "my_catalogue");
                        productView.putExtra("catalogueId", customeHomelist.get(0).getMyCatalogueId());
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("which_master", customeHomelist.get(0).getWhich_master());
                        getLifecycleActivity().startActivity(productView);
                    }

                }
            });
        }else{
            // Only image1 is hidden; card1 itself is not changed here.
            image1.setVisibility(View.GONE);
        }

        // The second, third and fourth tiles repeat the first tile's steps for indexes 1, 2 and 3.
        if(customeHomelist.size()>=2){
            GlideApp.with(getLifecycleActivity())
                    .load(feature_path+customeHomelist.get(1).getBrandingAndroid())
                    .apply(new RequestOptions()

                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img))
                    .into(image2);
            image2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(customeHomelist.get(1).getImageLinkTo().equals("1")) {
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", customeHomelist.get(1).getCatId());
                        productView.putExtra("cat_name", customeHomelist.get(1).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(1).getProduct_count());
                        productView.putExtra("mode", "simple");
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("which_master", customeHomelist.get(1).getWhich_master());
                        startActivity(productView);
                    }else{
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", "0");
                        productView.putExtra("cat_name", customeHomelist.get(1).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(1).getProduct_count());
                        productView.putExtra("mode", "my_catalogue");
                        productView.putExtra("catalogueId", customeHomelist.get(1).getMyCatalogueId());
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("which_master", customeHomelist.get(1).getWhich_master());
                        getLifecycleActivity().startActivity(productView);
                    }

                }
            });
        }else{
            image2.setVisibility(View.GONE);
        }

        if(customeHomelist.size()>=3){
            GlideApp.with(getLifecycleActivity())
                    .load(feature_path+customeHomelist.get(2).getBrandingAndroid())
                    .apply(new RequestOptions()

                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img))
                    .into(image3);
            image3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(customeHomelist.get(2).getImageLinkTo().equals("1")) {
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", customeHomelist.get(2).getCatId());
                        productView.putExtra("cat_name", customeHomelist.get(2).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(2).getProduct_count());
                        productView.putExtra("mode", "simple");
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("which_master", customeHomelist.get(2).getWhich_master());
                        startActivity(productView);
                    }else{
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", "0");
                        productView.putExtra("cat_name", customeHomelist.get(2).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(2).getProduct_count());
                        productView.putExtra("mode", "my_catalogue");
                        productView.putExtra("catalogueId", customeHomelist.get(2).getMyCatalogueId());
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("which_master", customeHomelist.get(2).getWhich_master());
                        getLifecycleActivity().startActivity(productView);
                    }

                }
            });
        }else{
            image3.setVisibility(View.GONE);
        }

        if(customeHomelist.size()>=4){
            GlideApp.with(getLifecycleActivity())
                    .load(feature_path+customeHomelist.get(3).getBrandingAndroid())
                    .apply(new RequestOptions()

                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img))
                    .into(image4);

            image4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(customeHomelist.get(3).getImageLinkTo().equals("1")) {
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", customeHomelist.get(3).getCatId());
                        productView.putExtra("cat_name", customeHomelist.get(3).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(3).getProduct_count());
                        productView.putExtra("mode", "simple");
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("which_master", customeHomelist.get(3).getWhich_master());
                        startActivity(productView);
                    }else{
                        Intent productView = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        productView.putExtra("cat_id", "0");
                        productView.putExtra("cat_name", customeHomelist.get(3).getBlockName());
                        productView.putExtra("matrix_count", customeHomelist.get(3).getProduct_count());
                        productView.putExtra("mode", "my_catalogue");
                        productView.putExtra("catalogueId", customeHomelist.get(3).getMyCatalogueId());
                        productView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productView.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productView.putExtra("which_master", customeHomelist.get(3).getWhich_master());
                        getLifecycleActivity().startActivity(productView);
                    }

                }
            });
        }else{
            image4.setVisibility(View.GONE);
        }


    }
    /**
     * Starts the strip's scroll loop. On every tick it reads scrollStockAdapter and
     * rec_scroll_stock, so it relies on setRecycleview having set both before the first tick, 1200
     * ms later.
     */
    public void autoScrollAnother() {
        // The scroll counter restarts at zero each time the strip is rebuilt. Each call starts
        // a self-repeating runnable on the main looper, which onPause removes.
        scrollCount = 0;
        final Handler handler = scrollHandler;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // When every item has been scrolled through, load doubles the list and the adapter
                // is told to redraw, so scrolling keeps going. With three seed items, ticks scroll
                // to 0, 1 and 2. At scrollCount 3 the list grows to 6 and scrolling goes on to 3,
                // and at 6 it grows to 12.
                if (scrollCount ==    scrollStockAdapter.getItemCount()) {
                    scrollStockAdapter.load();
                    scrollStockAdapter.notifyDataSetChanged();
                }
                // The post-increment scrolls to the current index and then moves the counter on
                // for the next tick.
                rec_scroll_stock.smoothScrollToPosition(scrollCount++);
                // The runnable reposts itself every 1200 ms, so the strip keeps scrolling until
                // the fragment pauses.
                handler.postDelayed(this, 1200);
            }
        };
        handler.postDelayed(runnable, 1200);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll loop stops here; onResume starts it again with the strip.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the strip here pairs with onPause, which removes the loop. Each resume makes
        // a new adapter and restarts scrolling at position 0.
        setRecycleview();
    }

    /**
     * Sets up the auto-scrolling strip. It seeds the item list once, wraps it in a
     * ScrollCustomAdapter whose load doubles that same list, gives it a horizontal layout manager
     * with a slow smooth scroller, and starts the scroll loop.
     */
    public void setRecycleview(){
        // The seed is added only when the list is empty, so a resume keeps the items already grown
        // by earlier loads.
        if(stockListModels.isEmpty()) {

            model.setShareQuantity(R.drawable.product);
            stockListModels.add(model);
            stockListModels.add(model);
            stockListModels.add(model);
        }
        scrollStockAdapter = new ScrollCustomAdapter(getLifecycleActivity(), stockListModels,0){
            @Override
            public void load(){
                // Appending the list to itself doubles it, for example from 3 entries to 6.
                // ArrayList copies the source into an array before adding, so the call ends.
                stockListModels.addAll(stockListModels);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity()) {
            // Smooth scrolls go through a custom LinearSmoothScroller, so the strip's speed comes
            // from SPEED instead of the default.
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getLifecycleActivity()){
                    private static final float SPEED = 2000f;
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel as 2000 / densityDpi. On a 480 dpi screen
                        // each pixel takes about 4.17 ms, so a 300-pixel item takes about 1250 ms,
                        // close to the 1200 ms tick.
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        // The loop starts before the adapter is attached; its first tick is 1200 ms away, after
        // the lines below have run.
        autoScrollAnother();
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        rec_scroll_stock.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the strip itself.
        rec_scroll_stock.setHasFixedSize(true);
        rec_scroll_stock.setItemViewCacheSize(10);
        rec_scroll_stock.setDrawingCacheEnabled(true);
        rec_scroll_stock.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        rec_scroll_stock.setAdapter(scrollStockAdapter);

    }
    /**
     * Adds one section per featured row to layFeaturelist. Each section has a bold title in the
     * highlight colour, shown only when show_title is "Yes", and a horizontal product RecyclerView
     * fed by HotProductAdapter2. Rows with image_type "7" also get a branding image, placed before
     * the products inside a HorizontalScrollView. Rows with no products add nothing, not even
     * their title. Views are appended, so each call adds to whatever is already in the container.
     */
    public void setFeatures() {
//setting feature list

        TextView textView = null;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final int displayheight = displayMetrics.heightPixels;
        final int displaywidth = displayMetrics.widthPixels;
        // A null or empty list means no answer with featured rows has been parsed, and nothing is
        // added.
        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
                for (int z = 0; z < thmFeaturedProduct.size(); z++) {
                    textView = new TextView(getLifecycleActivity ());
                    textView.setTextSize(17);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutParams.setMargins(10, 15, 10, 15);
                    textView.setLayoutParams(layoutParams);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    // align "2" centres the title; any other value keeps the TextView's default
                    // gravity.
                    if (thmFeaturedProduct.get(z).align.equalsIgnoreCase("2")) {
                        textView.setGravity(Gravity.CENTER);
                    }
                    textView.setTextColor(JfColors.get("highlight_color"));
                    textView.setText("" + thmFeaturedProduct.get(z).name.toUpperCase());

                    // adding horizantalscrollview and linearlayout here
                    HorizontalScrollView horizontalscrollView = new HorizontalScrollView(getLifecycleActivity ());
                    horizontalscrollView.setHorizontalScrollBarEnabled(false);
                    LinearLayout mainlayout = new LinearLayout(getLifecycleActivity ());
                    mainlayout.setOrientation(LinearLayout.HORIZONTAL);

                    //adding image in matrix
                    if(thmFeaturedProduct.get(z).imageType.equalsIgnoreCase("7")) {
                        ImageView featureImage = new ImageView(getLifecycleActivity ());
                        featureImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        featureImage.setPadding(0, 10, 0, 10);
                        LinearLayout.LayoutParams imglp = new LinearLayout.LayoutParams(displaywidth / 2 - 10, (displayheight / 2) - (displayheight / 10));
                        featureImage.setLayoutParams(imglp);

                        Picasso.get()
                                .load(SingletonClass.getinstance().IMG_FEATURED_BRANDING_FOLDER + thmFeaturedProduct.get(z).branding_img)
                                .placeholder(R.drawable.default_img)
                                .error(R.drawable.default_img)
                                .into(featureImage);
                        mainlayout.addView(featureImage);
                    }
                    if(thmFeaturedProduct.get(z).productList.size() != 0){
                        // Each row gets its own RecyclerView, so each row scrolls sideways on its
                        // own; nested scrolling is turned off for each one.
                        RecyclerView recycle = new RecyclerView(getLifecycleActivity ());
                        LinearLayoutManager linearManager = new LinearLayoutManager(getLifecycleActivity ());
                        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recycle.setLayoutManager(linearManager);
                        layFeaturelist.setPadding(3, 3, 3, 3);

                        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        recycle.setLayoutParams(lp);
                        recycle.setHasFixedSize(true);
                        recycle.setNestedScrollingEnabled(false);
                        hotadapter = new HotProductAdapter2(getLifecycleActivity (), thmFeaturedProduct.get(z).productList, thmFeaturedProduct.get(z).imageType);
                        recycle.setAdapter(hotadapter);

                        // The title is added just before its row's content, so the two appear
                        // together in order.
                        if(thmFeaturedProduct.get(z).show_title.equalsIgnoreCase("Yes")) {
                            layFeaturelist.addView(textView);
                        }
                        // Type "7" rows wrap the image and the products in the
                        // HorizontalScrollView, so both scroll sideways as one unit. Other rows
                        // add the RecyclerView directly.
                        if(thmFeaturedProduct.get(z).imageType.equalsIgnoreCase("7")){
                            mainlayout.addView(recycle);
                            horizontalscrollView.addView(mainlayout);
                            layFeaturelist.addView(horizontalscrollView);
                        }else {
                            layFeaturelist.addView(recycle);
                        }
                    }
                }
        }

    }

    /**
     * Posts company_code to SortParams, plus user_id when the singleton holds a non-empty one, and
     * replaces the singleton's sortSettingList with the parsed entries. The answer is a JSON
     * array, and each entry needs sort, short_code, label, type and value. No view is touched, so
     * the callback makes no isAdded check.
     */
    public ArrayList<FeaturedProducts> fetchSortParams() {
        String api = "SortParams";
        String url = net.Server + net.Folder + api;

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray sortSettingsArray = new JSONArray(response);
                    // The list is created only after the array parses. A bad entry partway through
                    // leaves the entries read up to that point.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<SortSettings>();
                    for (int i = 0; i < sortSettingsArray.length(); i++) {
                        JSONObject jSortSettings = sortSettingsArray.getJSONObject(i);
                        SortSettings objSortSettings = new SortSettings();

                        objSortSettings.sort = jSortSettings.getString("sort");
                        objSortSettings.short_code = jSortSettings.getString("short_code");
                        objSortSettings.label = jSortSettings.getString("label");
                        objSortSettings.type = jSortSettings.getString("type");
                        objSortSettings.value = jSortSettings.getString("value");

                        SingletonClass.getinstance().sortSettingList.add(objSortSettings);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("company_code", Constants.getCompanyCode());
                if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
                    params.put("user_id", SingletonClass.getinstance().userId);
                }
                return params;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(getLifecycleActivity ());
        queue.add(request);
        return thmFeaturedProduct;
    }

    /**
     * Posts user_id and company_code to Custom_Home, parses the JSON array into customeHomelist in
     * order, then calls setCustomHome to fill the tiles. Each listed key is required. One missing
     * key throws, and setCustomHome is then skipped, leaving all four tiles as inflated.
     */
    public ArrayList<FeaturedProducts> fetchCustomeFeature() {
        String api = "Custom_Home";
        String url = net.Server + net.Folder + api;
        Log.wtf("Link",net.Server + net.Folder + api);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                try {
                    // The list is replaced on each answer before parsing starts, so setCustomHome
                    // sees only entries from this answer.
                    customeHomelist = new ArrayList<>();
                    JSONArray customHomeArray = new JSONArray(response);
                   for (int i = 0; i < customHomeArray.length(); i++) {
                        JSONObject jCustomHome = customHomeArray.getJSONObject(i);
                        RankaCustomHome objCustomHome = new RankaCustomHome();

                        objCustomHome.setBlockName(jCustomHome.getString("block_name"));
                        objCustomHome.setId(jCustomHome.getString("id"));
                        objCustomHome.setBrandingImg(jCustomHome.getString("branding_img"));
                        objCustomHome.setBrandingAndroid(jCustomHome.getString("branding_android"));
                        objCustomHome.setCatId(jCustomHome.getString("cat_id"));
                        objCustomHome.setMyCatalogueId(jCustomHome.getString("my_catalogue_id"));
                        objCustomHome.setImageLinkTo(jCustomHome.getString("image_link_to"));
                        objCustomHome.setProduct_count(jCustomHome.getString("product_count"));
                        objCustomHome.setWhich_master(jCustomHome.getString("which_master"));

                        customeHomelist.add(objCustomHome);
                    }
                   setCustomHome();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // user_id is sent straight from the singleton, with no emptiness check here.
                params.put("user_id", SingletonClass.getinstance().userId);
                params.put("company_code", Constants.getCompanyCode());
                return params;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(getLifecycleActivity ());
        queue.add(request);
        return thmFeaturedProduct;
    }

    /**
     * Asks Check_Session whether randomid may be used. When ack is "1", the id is kept in the
     * singleton and in the "jewelflow" shared preferences under "randomid". Any other ack draws a
     * new id and asks again, so the loop runs until an id is accepted or a request fails. A
     * network error only prints the trace and leaves randomId empty, so a later Homescreen answer
     * tries again.
     */
    public void checkRandomKey(final String randomid) {
        String api = "Check_Session";
        String url = net.Server + net.Folder + api;
        Log.wtf("Link",net.Server + net.Folder + "Custom_Home");
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONObject jResponse = new JSONObject(response);
                    // getString throws when ack is absent, which ends the check without another
                    // attempt.
                    if(jResponse.getString("ack").equals("1")){
                        SingletonClass.getinstance().randomId = randomid;
                        // The preferences come from the host activity, which the isAdded check
                        // above requires to be attached.
                        pref = getLifecycleActivity ().getSharedPreferences("jewelflow", PRIVATE_MODE);
                        editor = pref.edit();
                        if (editor != null) {
                            editor.putString("randomid",randomid);
                            // commit saves synchronously before it returns.
                            editor.commit();
                        }
                    }else {
                        checkRandomKey(getRandom());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only the candidate id is sent; no user or company code goes with this request.
                params.put("random_user_id", randomid);
                return params;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(getLifecycleActivity ());
        queue.add(request);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        // The banner timer posts page changes to this view's pager, so it stops with the view.
        if (timer != null) {
            // cancel stops future ticks, and removing the runnable drops a page change already
            // posted to the handler. handler is non-null here because it is set in the same block
            // as timer.
            timer.cancel();
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
