/*
 * Shows one level of a category tree as a themed list and drills down when a row is tapped. The
 * categories arrive in the fragment arguments under "subcat", and the title comes from
 * "selectedCatName". onCreateView turns each Category into a DrawerItem row, so drawerList and
 * catsubCat stay parallel by index. The click listener relies on that to read both lists at the
 * tapped position. A category with nested subcategories pushes a new instance of this fragment
 * holding them; any other category starts ProductViewActivity with filter extras.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.List;

public class SubcatSearchFragment extends Fragment {

    public Intent intent;
    Fragment fragment;
    public NetworkCommunication net;
    // Items shown in the sub-category list
    List<DrawerItem> drawerList = new ArrayList<>();
    public CustomAdapter adapter;
    View view;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    protected TextView text;
    /**
     * Categories taken from the arguments; null when there are no arguments or no "subcat" entry,
     * in which case the list stays empty.
     */
    private ArrayList<Category> catsubCat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        view = inflater.inflate(R.layout.subcat_frag, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        toolbar.setTitleMarginTop(20);
        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        final ImageView backButton = toolbar.findViewById(R.id.ic_LeftNavBack);

        // mutate() gives this drawable its own state, so the colour filter below tints only this
        // back icon and not other users of ic_back.
        Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_back).mutate();
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        backButton.setImageDrawable(drawable);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().onBackPressed();
            }
        });

        LinearLayout subCatMain = view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));

        ListView subCatList = view.findViewById(R.id.left_drawer1);
        subCatList.setDivider(new ColorDrawable(JfColors.get("menu_separator_color")));
        subCatList.setDividerHeight(1);
        SingletonClass.getinstance().backStackCount = 1;
        subCatList.setOnItemClickListener(new DrawerItemClickListener());
        Bundle bundle = getArguments();
        if (bundle != null) {
            catsubCat = bundle.getParcelableArrayList("subcat");
            // Stays "" when the singleton is null, which leaves an empty title.
            String catName = "";
            if (SingletonClass.getinstance() != null) {
                if (SingletonClass.getinstance().settings != null && SingletonClass.getinstance().settings.get("show_short_code_in_category") != null && SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                    // Short codes are hidden: drop the " (CODE)" suffix from the name
                    if (getArguments().getString("selectedCatName").contains("(")) {
                        // Cuts at '(' and trims the separating space, e.g. "Rings (RG)" becomes
                        // "Rings".
                        catName = getArguments().getString("selectedCatName").substring(0, getArguments().getString("selectedCatName").indexOf('(')).trim();
                    } else {
                        catName = getArguments().getString("selectedCatName");
                    }
                } else {
                    catName = getArguments().getString("selectedCatName");
                }
            }
            // The title is shown upper-cased, e.g. "Rings" becomes "RINGS".
            toolbarTitle.setText("" + catName.toUpperCase());
            Log.e("SubCat", "" + catsubCat);
        }
        // A fresh list on each onCreateView, so rebuilding the view (for example on return from
        // the back stack) does not append the rows a second time.
        drawerList = new ArrayList<DrawerItem>();

        // Exactly one row is added per category, in order, which keeps row positions equal to
        // catsubCat indexes.
        if (catsubCat != null && catsubCat.size() > 0) {
            for (int i = 0; i < catsubCat.size(); i++) {

                // The short code is appended only when it is non-empty, is not "ALL" in any case,
                // and the setting is not "no"; e.g. cat_name "Rings" with short_code "rg" gives
                // "Rings (RG)", while short_code "all" gives just "Rings".
                if (!catsubCat.get(i).short_code.equals("") && !catsubCat.get(i).short_code.toUpperCase().equals("ALL"))
                    if ("no".equalsIgnoreCase(SingletonClass.getinstance().settings.get("show_short_code_in_category"))) {
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
                    } else {
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " (" + catsubCat.get(i).short_code.toUpperCase() + ")", catsubCat.get(i).count));
                    }
                else
                    drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
            }
        }

        // The adapter is given the same drawerList object the click listener reads, so row
        // positions match.
        adapter = new CustomAdapter(getLifecycleActivity(), R.layout.custom_search_item, drawerList);
        subCatList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        net = new NetworkCommunication(getLifecycleActivity());

        return view;
    }

    /**
     * Caches a row's child views on the row so a recycled row needs no findViewById calls.
     */
    private class DrawerItemHolder {
        TextView ItemName, ItemCount;
        CheckBox checkBox;
    }

    // .............................Custom Adapter Class...................
    public class CustomAdapter extends ArrayAdapter<DrawerItem> {

        Context context;
        List<DrawerItem> drawerItemList;
        int layoutResID;

        public CustomAdapter(Context context, int layoutResourceID,
                             List<DrawerItem> listItems) {
            super(context, layoutResourceID, listItems);
            this.context = context;
            drawerItemList = listItems;
            layoutResID = layoutResourceID;

        }

        /**
         * Field initialisers run once per adapter, after the constructor's super call; the first
         * three entries are parsed as red, green and blue, e.g. "12", " 34", "56" give rgb(12, 34,
         * 56). A non-numeric entry throws NumberFormatException while the adapter is being built.
         */
        int menuTextColor = Color.rgb(
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim())
        );

        int badgeBgColor = Color.rgb(
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeBGColor()[2].trim())
        );
        int badgeFGColor = Color.rgb(
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchBadgeForeColor()[2].trim())
        );

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            DrawerItemHolder drawerHolder;
            View view = convertView;

            if (view == null) {
                // The cast requires the context to be an Activity; this fragment passes its host
                // activity.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(layoutResID, parent, false);
                drawerHolder = new DrawerItemHolder();

                drawerHolder.ItemName = (TextView) view
                        .findViewById(R.id.drawer_itemName);
                drawerHolder.ItemCount = (TextView) view
                        .findViewById(R.id.drawer_itemCount);
                drawerHolder.checkBox = view
                        .findViewById(R.id.checkbox);
                // Listeners are set only when a row is first inflated; the name's tag is set again
                // on every bind below, so a tap on a recycled row's name opens the row it shows.
                drawerHolder.checkBox.setTag(Integer.valueOf(position));
                drawerHolder.ItemName.setTag(Integer.valueOf(position));
                drawerHolder.ItemName.setTextColor(menuTextColor);
                drawerHolder.ItemCount.setTextColor(badgeFGColor);
                // The badge background is set first so the cast below gets this row's own
                // drawable; rounded_primary_dark must inflate to a GradientDrawable or the cast
                // fails.
                drawerHolder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
                // When the box becomes checked, a toast shows the position stored in its tag.
                drawerHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked)
                            JfToast.makeText(context, "Clicked " + buttonView.getTag(), Toast.LENGTH_LONG);

                    }
                });

                drawerHolder.ItemName.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reuses the list's click handling; onItemClick reads only the position,
                        // so the null parent and zero id have no effect.
                        new DrawerItemClickListener().onItemClick(null, v, (Integer) v.getTag(), 0);
                    }
                });

                GradientDrawable cardRound = (GradientDrawable) drawerHolder.ItemCount.getBackground();
                cardRound.setColor(badgeBgColor);

                // The holder is stored on the row so the recycled branch below can retrieve it.
                view.setTag(drawerHolder);

            } else {
                drawerHolder = (DrawerItemHolder) view.getTag();

            }

            // Text and tags are rebound on every call because a recycled row may have shown a
            // different position.
            DrawerItem dItem = drawerItemList.get(position);
            Logger.d("Category", "CatName : " + dItem.getItemName());
            String catName = dItem.getItemName();

            drawerHolder.ItemName.setText(catName);
            drawerHolder.ItemName.setTag(Integer.valueOf(position));
            drawerHolder.checkBox.setTag(Integer.valueOf(position));

            // The setting is compared in any case; when it is "no" the badge is hidden instead of
            // filled.
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                drawerHolder.ItemCount.setVisibility(View.GONE);
            } else {
                drawerHolder.ItemCount.setText(dItem.getItemCount());
            }

            return view;
        }

        /**
         * Replaces the list that getView reads items from and asks the list to redraw.
         */
        public void refresh(List<DrawerItem> item) {
            drawerItemList = item;
            notifyDataSetChanged();
        }
    }

    /**
     * Pushes a new instance of this fragment for the next level down, handing it the nested list
     * and the tapped row's text as its title. The slide animations enter from the right and
     * reverse when popped. executePendingTransactions runs the commit at once instead of waiting
     * for the main thread's queue.
     */
    private void addFragWithArray(ArrayList<Category> subCatWithArray, String fragmentName) {

        frgManager = getFragmentManager();
        Fragment subCatFragment = new SubcatSearchFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", subCatWithArray);
        bundle.putString("selectedCatName", fragmentName);
        subCatFragment.setArguments(bundle);
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame, subCatFragment);
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        getFragmentManager().executePendingTransactions();
    }

    /**
     * Uses the tapped position for both drawerList (the shown text) and catsubCat (the data behind
     * it).
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            fragment = null;
            Logger.d("In MainActivity", "Position :: " + position);
            String catSubName = drawerList.get(position).getItemName();
            ArrayList<Category> subArray = catsubCat.get(position).subcategories;
            String catId = catsubCat.get(position).id;
            // String concatenation turns each field into text, e.g. count 12 becomes "12" and a
            // null image_type becomes "null".
            String matrixCount = "" + catsubCat.get(position).count;
            String imageType = "" + catsubCat.get(position).image_type;
            String sort = "" + catsubCat.get(position).default_sort;
            Log.wtf("!!!imagetypehome", imageType);
            // A non-empty subcategory list means another level to show; otherwise the category's
            // products are opened.
            if (!(subArray == null || subArray.isEmpty())) {
                addFragWithArray(subArray, catSubName);
            } else {
                Intent i = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                i.putExtra("cat_id", catId);

                // "all_filter" is chosen only when the first row's category is named "all" in any
                // case; every other row gets "filter".
                if (position == 0 && catsubCat.get(position).cat_name.equalsIgnoreCase("all")) {
                    i.putExtra("mode", "all_filter");
                } else {
                    i.putExtra("mode", "filter");
                }

                if ("no".equalsIgnoreCase(SingletonClass.getinstance().settings.get("show_short_code_in_category"))) {
                    if (catSubName.contains("(")) {
                        // With short codes hidden the row shows the category's own name.
                        catSubName = catsubCat.get(position).cat_name;
                    }
                }

                i.putExtra("cat_name", catSubName);
                i.putExtra("matrix_count", matrixCount);
                i.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
                i.putExtra("image_type", imageType);
                i.putExtra("sort", sort);
                // Passes through the singleton's current whichMaster value unchanged.
                i.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                startActivity(i);
            }

        }


    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
