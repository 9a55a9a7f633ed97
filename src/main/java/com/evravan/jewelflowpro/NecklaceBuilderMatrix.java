/*
 * Shows a grid of necklace-builder pieces for either the top or the bottom slot and returns the
 * tapped position to the screen that opened it. onCreate reads the mode, start index, page, result
 * code and size cap from the launching intent. It binds the matching shared list from
 * SingletonClass to SelectionAdapter and scrolls to the earlier selection. Scrolling to the last
 * row calls fetchMoreProducts, which appends parsed rows to that same shared list and notifies the
 * adapter of the inserted range; can_load_more allows one fetch at a time. A tap and the back
 * button both finish with selectedIndex and page extras.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.models.NecklaceBuilderHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class NecklaceBuilderMatrix extends AppCompatActivity {

    public int buttonPrimary, buttonSecondary, navigationBg, navigationFg, highLightColor, fsv_title_color;
    public int buttonForePrimary, buttonForeSecondary;
    /**
     * Points at one of the two shared lists in SingletonClass rather than a copy. Rows that
     * fetchMoreProducts appends to the singleton are therefore what the adapter shows and what
     * onScrolled compares against maxSize.
     */
    ArrayList<NecklaceBuilderHelper> list;
    String mode = "top";
    /**
     * page is the last page loaded, as passed in by the caller, and dataInPage is the row count
     * sent as the data parameter. requestCode is echoed back through setResult, and maxSize caps
     * the list size paging tries to reach. If maxSize keeps its default of 0, the size check in
     * onScrolled never passes and no further pages load.
     */
    int page, dataInPage = 96, selectedIndex = 0, requestCode = 0, maxSize;
    NetworkCommunication net;
    TextView mTitle;
    GridLayoutManager mLayoutManager;
    RecyclerView rv_products;
    LinearLayout ll_loader;
    /**
     * Cleared when a fetch starts and set again when it ends. Repeated onScrolled calls at the end
     * of the list therefore start only one request at a time.
     */
    boolean can_load_more = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_necklace_builder_matrix);
        // mode selects top or bottom, and index is both the position to scroll to and the value
        // returned on back. page and maxSize drive paging, and requestCode is passed back as the
        // result code.
        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
            selectedIndex = getIntent().getIntExtra("index", 0);
            page = getIntent().getIntExtra("page", 0);
            requestCode = getIntent().getIntExtra("requestCode", 0);
            maxSize = getIntent().getIntExtra("maxSize", 0);
        }
        // Must run after mode is read, because it ends by setting the title from the size of
        // mode's list.
        initToolbarAndOrientation();
        net = new NetworkCommunication(this);
        rv_products = (RecyclerView) findViewById(R.id.rv_products);
        ll_loader = (LinearLayout) findViewById(R.id.ll_loader);
        rv_products.setHasFixedSize(true);
        // Four columns in landscape and two in portrait; the last-visible-position test in
        // onScrolled works with either count.
        if (Common.init().isLandScapeMode(this)) {
            mLayoutManager = new GridLayoutManager(this, 4);
        } else
            mLayoutManager = new GridLayoutManager(this, 2);
        rv_products.setLayoutManager(mLayoutManager);
        rv_products.addItemDecoration(new EqualSpacingItemDecoration(8, 2));
        // Only top and bottom pick a list, and the case of the letters is ignored, so TOP selects
        // the top list as well.
        if (mode.equalsIgnoreCase("top")) {
            list = SingletonClass.getinstance().NecklaceBuilderTopList;
        } else if (mode.equalsIgnoreCase("bottom")) {
            list = SingletonClass.getinstance().NecklaceBuilderBottomList;
        }
        // A tap returns the clicked adapter position as selectedIndex together with the current
        // page, using requestCode as the result code, and then closes the screen.
        rv_products.setAdapter(new SelectionAdapter(list, mode, new ItemClickedListener() {
            @Override
            public void ItemClicked(int position) {
                Intent intent = new Intent();
                intent.putExtra("selectedIndex", position);
                intent.putExtra("page", page);
                setResult(requestCode, intent);
                finish();
            }
        }));
        // Brings the caller's earlier selection into view.
        rv_products.scrollToPosition(selectedIndex);
        rv_products.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page when the last item is visible, the list is still below
                // maxSize and no fetch is pending. For example, with 96 rows and maxSize 200,
                // showing position 95 gives 95 + 1 == 96, so page goes up by one and a fetch
                // starts. Once the list reaches 200 rows the size check stops further requests.
                if (mLayoutManager.findLastVisibleItemPosition() + 1 == list.size()
                        && list.size() < maxSize
                        && can_load_more) {
                    // page is advanced before the request so the server receives the new page
                    // number; onError steps it back if the request fails.
                    page++;
                    fetchMoreProducts(mode);
                }
            }
        });
    }

    void initToolbarAndOrientation() {
        // FLAG_SECURE prevents screenshots and hides the window contents in the recent-apps view
        // whenever the shared setting enables blocking.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so it is applied there and
        // only when the configured style is light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | toolbar.getSystemUiVisibility());
        }
        final android.view.Window window = this.getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Only M and above use the configured status bar colour; older versions get opaque black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(0xFF000000);
        }
        window.setNavigationBarColor(0xFF000000);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        mTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // mutate() gives this drawable its own state, so the colour filter tints this toolbar's
        // icon without affecting other users of ic_back.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
        upArrow.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the up arrow returns the same result as the
                // system back button.
                onBackPressed();
            }
        });
        setToolBarTitle();
    }

    /**
     * The count is the size of the shared list, so it rises after each successful page load, when
     * fetchMoreProducts calls this again. Any mode other than top shows the bottom list's count.
     */
    private void setToolBarTitle() {
        if (mode.equalsIgnoreCase("top")) {
            mTitle.setText("Select Top(" + SingletonClass.getinstance().NecklaceBuilderTopList.size() + ")");
        } else {
            mTitle.setText("Select Bottom(" + SingletonClass.getinstance().NecklaceBuilderBottomList.size() + ")");
        }
    }

    void fetchMoreProducts(final String mode) {
        // Set before the request so that scroll events during the round trip cannot start a second
        // fetch.
        can_load_more = false;
        ll_loader.setVisibility(View.VISIBLE);
        String routeURL = net.Server + net.Folder + "acmejewels/Necklace_Builder/get_data";
        HashMap<String, String> params = new HashMap<>();
        // mode chooses the cat_id that is sent; any mode other than top gets the second value.
        if (mode.equalsIgnoreCase("top")) {
            params.put("cat_id", "25");
        } else {
            params.put("cat_id", "26");
        }
        // page and data together ask for one page of dataInPage rows; the numbers are sent as
        // strings.
        params.put("page", page + "");
        params.put("data", dataInPage + "");
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, routeURL, params, "Necklace_Builder_matrix", "get_data", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Expects a JSON array of objects, each holding label, values and files
                    // arrays. A body that is not an array, or an object missing one of these keys,
                    // throws JSONException into the catch below.
                    JSONArray subJArray = new JSONArray(response);
                    if (mode.equalsIgnoreCase("top")) {
                        // size is the row count before appending and becomes the start of the
                        // inserted range. For example, 96 existing rows plus 96 parsed ones
                        // notifies start 96 and count 96, which covers positions 96 to 191.
                        int size = SingletonClass.getinstance().NecklaceBuilderTopList.size();
                        for (int j = 0; j < subJArray.length(); j++) {
                            NecklaceBuilderHelper helper = new NecklaceBuilderHelper();

                            JSONArray labels = subJArray.getJSONObject(j).getJSONArray("label");
                            helper.label = new ArrayList<>();
                            for (int k = 0; k < labels.length(); k++) {
                                helper.label.add(labels.getString(k));
                            }

                            JSONArray values = subJArray.getJSONObject(j).getJSONArray("values");
                            helper.value = new ArrayList<>();
                            for (int k = 0; k < values.length(); k++) {
                                // In the top list, empty entries and the literal text null are
                                // both stored as empty strings.
                                if (values.getString(k).isEmpty() || values.getString(k).equalsIgnoreCase("null"))
                                    helper.value.add("");
                                else
                                    helper.value.add(values.getString(k));
                            }

                            // files holds image names; onBindViewHolder loads the first one, and
                            // the zoom screen receives all of them.
                            JSONArray imgNames = subJArray.getJSONObject(j).getJSONArray("files");
                            helper.imageName = new ArrayList<>();
                            for (int k = 0; k < imgNames.length(); k++) {
                                helper.imageName.add(imgNames.getString(k));
                            }
                            // Appends to the singleton list, which is the same object the adapter
                            // holds, so a range notification is enough to show the new rows.
                            SingletonClass.getinstance().NecklaceBuilderTopList.add(helper);
                        }
                        rv_products.getAdapter().notifyItemRangeInserted(size, SingletonClass.getinstance().NecklaceBuilderTopList.size() - size);
                    } else if (mode.equalsIgnoreCase("bottom")) {
                        // Parses the same way as the top branch, except that values are stored
                        // exactly as received.
                        int size = SingletonClass.getinstance().NecklaceBuilderBottomList.size();
                        for (int j = 0; j < subJArray.length(); j++) {
                            NecklaceBuilderHelper helper = new NecklaceBuilderHelper();

                            JSONArray labels = subJArray.getJSONObject(j).getJSONArray("label");
                            helper.label = new ArrayList<>();
                            for (int k = 0; k < labels.length(); k++) {
                                helper.label.add(labels.getString(k));
                            }

                            JSONArray values = subJArray.getJSONObject(j).getJSONArray("values");
                            helper.value = new ArrayList<>();
                            for (int k = 0; k < values.length(); k++) {
                                helper.value.add(values.getString(k));
                            }

                            JSONArray imgNames = subJArray.getJSONObject(j).getJSONArray("files");
                            helper.imageName = new ArrayList<>();
                            for (int k = 0; k < imgNames.length(); k++) {
                                helper.imageName.add(imgNames.getString(k));
                            }
                            SingletonClass.getinstance().NecklaceBuilderBottomList.add(helper);
                        }
                        rv_products.getAdapter().notifyItemRangeInserted(size, SingletonClass.getinstance().NecklaceBuilderBottomList.size() - size);
                    }
                    // Refreshes the count in the title now that the shared list has grown.
                    setToolBarTitle();
                    can_load_more = true;
                    ll_loader.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // A parse failure still clears the loader and re-arms paging.
                    // The page counter stays advanced, so the next fetch requests the following
                    // page.
                    can_load_more = true;
                    ll_loader.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Undoes the increment made in onScrolled, so the next scroll to the end requests
                // the same page again.
                page--;
                can_load_more = true;
                ll_loader.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the index the screen was opened with, unchanged, together with the page reached
        // by any loads.
        intent.putExtra("selectedIndex", selectedIndex);
        intent.putExtra("page", page);
        setResult(requestCode, intent);
        finish();
    }

    /**
     * Binds rows of the shared list to cards. The list is held by reference, so rows added by
     * fetchMoreProducts appear once the range is notified.
     */
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewMaker> {
        ArrayList<NecklaceBuilderHelper> nbList;
        ItemClickedListener listener;
        String mode;
        Context ctx;

        SelectionAdapter(ArrayList<NecklaceBuilderHelper> nbList, String mode, ItemClickedListener listener) {
            this.nbList = nbList;
            this.listener = listener;
            this.mode = mode;
        }

        @NonNull
        @Override
        public SelectionAdapter.ViewMaker onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // ctx is saved here and used by Glide in onBindViewHolder, so a holder must be created
            // before any bind.
            ctx = viewGroup.getContext();
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selection_adapter_item, viewGroup, false);
            return new SelectionAdapter.ViewMaker(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectionAdapter.ViewMaker holder, final int position) {
            // The image URL is the shared large-image folder followed by the row's first file
            // name, and the placeholder shows until the image loads. Each row needs at least one
            // file name.
            GlideApp.with(ctx).load(SingletonClass.getinstance().IMG_LARGE_FOLDER + nbList.get(position).imageName.get(0)).apply(new RequestOptions().placeholder(R.drawable.default_img)).into(holder.img);

            // values are read by fixed index: 0 goes to item_code_value, 1 and 2 are joined as in
            // 5.2/4.8 for wt_value, and 3 and 4 go to dia_value and stone_value. Each row needs at
            // least five values, and an empty or null item code shows as a dash.
            if (nbList.get(position).value.get(0).isEmpty() || nbList.get(position).value.get(0).equalsIgnoreCase("null"))
                holder.item_code_value.setText("-");
            else
                holder.item_code_value.setText(nbList.get(position).value.get(0));

            holder.wt_value.setText(nbList.get(position).value.get(1) + "/" + nbList.get(position).value.get(2));
            holder.dia_value.setText(nbList.get(position).value.get(3));
            holder.stone_value.setText(nbList.get(position).value.get(4));

            // Tapping the image selects the row, while btn_select opens the zoom screen instead.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ItemClicked(position);
                }
            });
            holder.btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NecklaceBuilderMatrix.this, ZoomImage.class);
                    // The file names are copied into a new ArrayList for the zoom screen's extra.
                    intent.putExtra("img_names", new ArrayList<String>(nbList.get(position).imageName));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return nbList.size();
        }

        public class ViewMaker extends RecyclerView.ViewHolder {
            ImageView img;
            Button btn_select;
            TextView item_code_value, wt_value, dia_value, stone_value;

            ViewMaker(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.img);
                btn_select = (Button) itemView.findViewById(R.id.btn_select);
                item_code_value = (TextView) itemView.findViewById(R.id.item_code_value);
                wt_value = (TextView) itemView.findViewById(R.id.wt_value);
                dia_value = (TextView) itemView.findViewById(R.id.dia_value);
                stone_value = (TextView) itemView.findViewById(R.id.stone_value);
                // The button takes the navigation bar colours once per holder rather than on every
                // bind.
                btn_select.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btn_select.setTextColor(JfColors.get("nav_bar_foreground_color"));
            }
        }
    }
}
