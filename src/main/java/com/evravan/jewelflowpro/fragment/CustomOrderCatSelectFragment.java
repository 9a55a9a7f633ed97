/*
 * Shows the custom-order categories fetched from the server and lets the user pick one before
 * moving on to the detail step. onCreateView tints the banner, list and buttons from JfColors,
 * wires the Next and Clear buttons, then calls getKamCategory. When the request succeeds,
 * getKamCategory fills catList and builds one of two pickers, chosen by the kam_category_style
 * setting: a RecyclerView backed by SelectionCatAdapter for "tableview", otherwise a
 * ToggleButtonGroup2 placed in llCatHolder. Each picker records a list index and enables Next,
 * which passes catList at that index to the host activity, so the host must be a CustomOrder.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.CustomOrder;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.SelectionCatAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.CatItemClickedListener;
import com.evravan.jewelflowpro.models.kamCategory;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomOrderCatSelectFragment extends Fragment {
    public SelectionCatAdapter selectionCatAdapter;
    private View rootView;
    private NetworkCommunication net;
    private LinearLayout llBanner, main_layout, llCatHolder, btn_layout;
    private TextView tvTitle, tvStep;
    private RecyclerView rv_cat_list;
    private Button btn_next, btn_clear;
    /**
     * Categories parsed from the last successful response, in server order; indexes from either
     * picker point into this list.
     */
    private ArrayList<kamCategory> catList = new ArrayList<>();
    private ArrayList<String> selectedID = new ArrayList<>();
    /**
     * Position of the row last tapped in the tableview list, used by Next as an index into
     * catList.
     */
    private int selectedTableviewID;
    private int navigationBg, navigationFg, buttonPrimary, buttonForePrimary;
    /**
     * Built only when the style is not tableview and the list has loaded, so until then it stays
     * null.
     */
    private ToggleButtonGroup2 tbgCatList;

    public CustomOrderCatSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, because the fragment reads its data from the server and from settings
     * when its view is created.
     */
    public static CustomOrderCatSelectFragment newInstance() {
        CustomOrderCatSelectFragment fragment = new CustomOrderCatSelectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_custom_order_cat_secect,
                container, false);
        // Supplies the Server and Folder parts of the category URL built in getKamCategory.
        net = new NetworkCommunication(getLifecycleActivity());

        llBanner = rootView.findViewById(R.id.llBanner);
        llBanner.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvStep = rootView.findViewById(R.id.tvStep);
        tvStep.setTextColor(JfColors.get("nav_bar_foreground_color"));

        // SRC_IN recolors the step badge's background drawable with the foreground color while
        // keeping the drawable's shape.
        tvStep.getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        main_layout = rootView.findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        llCatHolder = rootView.findViewById(R.id.llCatHolder);
        btn_layout = rootView.findViewById(R.id.btn_layout);
        llCatHolder.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        btn_layout.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        rv_cat_list = rootView.findViewById(R.id.rv_cat_list);
        rv_cat_list.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        btn_next = rootView.findViewById(R.id.btn_next);
        btn_clear = rootView.findViewById(R.id.btn_clear);
        btn_next.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_next.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the kam_category_style setting to be present, and the matching ignores
                // case. The setting is read again at click time, so it must give the same answer
                // as when the list loaded, or Next reads the wrong selection source.
                if (SingletonClass.getinstance().settings.get("kam_category_style").equalsIgnoreCase("tableview")) {
                    // The index is used directly on catList, so it must be a position the adapter
                    // reported for that same list.
                    if (selectedTableviewID >= 0) {
                        // getLifecycleActivity returns null while the fragment is detached, so a
                        // click that arrives after detaching does nothing.
                        if (getLifecycleActivity() != null)
                            ((CustomOrder) getLifecycleActivity()).openCustomOrderDetailFragment(catList.get(selectedTableviewID));
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Please select a Category", Toast.LENGTH_SHORT);
                    }
                } else {
                    // the toggle group only exists once the category list has loaded
                    int selectedIndex = tbgCatList != null ? tbgCatList.getSelectedIndex() : -1;
                    // -1 means nothing is chosen: either the group was never built, or its
                    // selection is still the initial -1 or has been cleared.
                    if (selectedIndex >= 0) {
                        if (getLifecycleActivity() != null)
                            ((CustomOrder) getLifecycleActivity()).openCustomOrderDetailFragment(catList.get(selectedIndex));
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Please select a Category", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        btn_clear.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        btn_clear.getBackground().setColorFilter(JfColors.get("btn_secondary_border_color"), PorterDuff.Mode.SRC_IN);
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the adapter from the same catList instead of requesting the server
                // again, and Next stays disabled until another row is tapped.
                if (SingletonClass.getinstance().settings.get("kam_category_style").equalsIgnoreCase("tableview")) {
                    selectedTableviewID = 0;
                    setAdapter(catList);
                    Common.init().enableDisableBtn(btn_next, false);
                } else {
                    // In toggle mode Clear does nothing until the list has loaded, because the
                    // group does not exist yet.
                    if (tbgCatList != null) {
                        tbgCatList.clearSelection();
                        Common.init().enableDisableBtn(btn_next, false);
                    }
                }
            }
        });
        // Called last so that every view the callbacks touch has already been found. The request
        // is asynchronous, so onCreateView returns before the list arrives.
        getKamCategory();
        return rootView;
    }

    /**
     * Sends an empty parameter map to Kam/fetch_cat_list and expects a JSON array of category
     * objects; "customOrder" and the path are passed through to JfServer along with the URL.
     */
    private void getKamCategory() {
        ArrayList<String> catName = new ArrayList<>();
        String url = net.Server + net.Folder + "Kam/fetch_cat_list";
        JfServer.request(getLifecycleActivity(), url, new HashMap<String, String>(), "customOrder", "Kam/fetch_cat_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clearing at request start keeps a repeated load from appending duplicates to
                // catList and catName.
                catList.clear();
                catName.clear();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A parse error or a missing key jumps to the catch, which only prints the
                    // trace; categories read before the failure stay in catList, but no picker is
                    // built.
                    JSONArray data = new JSONArray(response);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject res = data.getJSONObject(i);
                        kamCategory kamCategory = new kamCategory();
                        // Each field is read with getString, so every object must carry all six
                        // keys or parsing stops at that object.
                        kamCategory.setId(res.getString("id"));
                        kamCategory.setName(res.getString("name"));
                        kamCategory.setShort_code(res.getString("short_code"));
                        kamCategory.setAdditional_days(res.getString("additional_days"));
                        kamCategory.setMinimum_days(res.getString("minimum_days"));
                        kamCategory.setUnit_of_measurement(res.getString("unit_of_measurement"));
                        // catName keeps the names in the same order as catList, so toggle index i
                        // matches catList.get(i).
                        catName.add(res.getString("name"));
                        catList.add(kamCategory);
                    }
                    if (SingletonClass.getinstance().settings.get("kam_category_style").equalsIgnoreCase("tableview")) {
                        // Hides the toggle holder and shows the RecyclerView instead.
                        llCatHolder.setVisibility(View.GONE);
                        rv_cat_list.setVisibility(View.VISIBLE);
                        setAdapter(catList);
                    } else {
                        // Starts with index -1, so Next reports no category until the user taps
                        // one.
                        tbgCatList = ToggleButtonGroup2.with(getLifecycleActivity())
                                .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
                                .setLayout_manager(ToggleButtonGroup2.FLAX_LAYOUT_MANAGER)
                                .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                                .setDataList(catName)
                                .setIsItemBase(false)
                                .setGapInItem(12)
                                .setItemTextSize(16)
                                .setSelectedIndex(-1)
                                .setColors(Color.TRANSPARENT, JfColors.get("btn_primary_color"), JfColors.get("highlight_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("highlight_color"), JfColors.get("btn_primary_color"))
                                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                    @Override
                                    public void onItemClick(String text, int index) {
                                        // Only a non-negative index enables Next, and this
                                        // listener never disables it.
                                        if (index >= 0) {
                                            Common.init().enableDisableBtn(btn_next, true);
                                        }
                                    }
                                });
                        // createView builds the group's view, which becomes a child of
                        // llCatHolder.
                        llCatHolder.addView(tbgCatList.createView());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure catList stays empty and no picker is built.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Each call installs a new layout manager and a new SelectionCatAdapter over the given list.
     * setHasFixedSize tells the RecyclerView that its own size does not change with the adapter
     * contents.
     */
    private void setAdapter(ArrayList<kamCategory> categoryList) {
        rv_cat_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        rv_cat_list.setLayoutManager(layoutManager);
        rv_cat_list.setAdapter(new SelectionCatAdapter(categoryList, new CatItemClickedListener() {
            @Override
            public void ItemClicked(kamCategory kamCategory, int position) {
                // The position is valid for catList because the adapter is built from that list.
                selectedTableviewID = position;
                Common.init().enableDisableBtn(btn_next, true);
            }
        }));
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
