/*
 * One level of a category picker in which each level lists the categories passed in the "subcat"
 * argument. Tapping a category that has children pushes a new instance of this fragment for those
 * children onto the back stack, carrying the path of ids so far. Tapping a leaf hands the full
 * path, its id and its name to CatSelectionActivity.submitResult. The comma-joined
 * selectedCatTreeIds is passed unchanged to every level, so each level highlights a selected leaf
 * and reopens a selected branch.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.CatSelectionActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.CatSelectionAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class CatSelectActSubCatFragment extends Fragment {
    private ListView mDrawerList1;
    private Toolbar toolbar;
    private ArrayList<Category> catList;
    /**
     * catTreeIds is the comma-joined id path down to this level, and each child level appends its
     * own id.
     */
    private String catTreeIds, catName, selectedCatTreeIds;
    private LinearLayout subCatMain;
    protected TextView text;

    Fragment fragment;

    /**
     * The child level this fragment opened; it is null until addFragWithArray runs and is then
     * kept for the life of this instance.
     */
    private CatSelectActSubCatFragment subCatFragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    public Intent intent;
    public CatSelectionAdapter adapter;

    List<DrawerItem> drawerList = new ArrayList<DrawerItem>();

    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.subcat_frag2, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setTextColor(JfColors.get("nav_bar_foreground_color"));

        ImageView ic_left_nav_back = (ImageView) toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_back).mutate();
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        ic_left_nav_back.setImageDrawable(drawable);
        ic_left_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().onBackPressed();
            }
        });

        subCatMain = (LinearLayout) view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));
        mDrawerList1 = (ListView) view.findViewById(R.id.left_drawer1);

        ColorDrawable cpdw = new ColorDrawable(JfColors.get("menu_separator_color"));
        mDrawerList1.setDivider(cpdw);
        mDrawerList1.setDividerHeight(1);

        // Every level sets this to 1, whatever its depth.
        SingletonClass.getinstance().backStackCount = 1;
        mDrawerList1.setOnItemClickListener(new DrawerItemClickListener());

        Bundle args = getArguments();
        if (args != null) {
            catList = args.getParcelableArrayList("subcat");
            catTreeIds = args.getString("catTreeIds");
            catName = args.getString("catName");
            selectedCatTreeIds = args.getString("selectedCatTreeIds");
            // When arguments exist, catName must be among them, because it is upper-cased for the
            // title.
            textView.setText("" + catName.toUpperCase());
        }
        drawerList = new ArrayList<DrawerItem>();
        // -1 means no highlighted row; otherwise it holds the last row that is both selected and a
        // leaf.
        int cursel = -1;
        if (catList != null && catList.size() > 0) {
            for (int i = 0; i < catList.size(); i++) {
                // The second value is the child count as text, for example "3", or "0" for a leaf;
                // subcategories must be non-null here.
                drawerList.add(new DrawerItem(catList.get(i).cat_name, catList.get(i).subcategories.size() + ""));
                // Wrapping both sides in commas matches whole ids only: with selected "12,34",
                // ",12,34," contains ",34," but not ",3,", so id 3 is not matched.
                if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",") && catList.get(i).subcategories.size() == 0) {
                    cursel = i;
                }
            }
        }

        adapter = new CatSelectionAdapter(getLifecycleActivity(), drawerList, cursel);
        mDrawerList1.setAdapter(adapter);
        // catList is used here without the null check above, so the arguments must supply
        // "subcat". A selected branch is clicked programmatically so the tree reopens down to the
        // stored selection; a selected leaf is only scrolled to. The click is posted, so it runs
        // after the fragment transaction that is creating this view, and only while this level
        // has not yet opened a child (subCatFragment is null), so Back to this level stays here.
        for (int i = 0; i < catList.size(); i++) {
            if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",")) {
                if (catList.get(i).subcategories.size() > 0) {
                    if (subCatFragment == null) {
                        final int position = i;
                        mDrawerList1.post(new Runnable() {
                            @Override
                            public void run() {
                                // A synthetic click with a freshly built row view goes through
                                // DrawerItemClickListener, and so into addFragWithArray, just as a
                                // tap would.
                                mDrawerList1.performItemClick(mDrawerList1.getAdapter().getView(position, null, null), position, mDrawerList1.getAdapter().getItemId(position));
                            }
                        });
                    }
                } else {
                    mDrawerList1.setSelection(i);
                }
            }
        }
        return view;
    }

    /**
     * Opens the next level for a category's children. It passes the extended id path, the
     * category's id and name, and the unchanged selection, and records the new instance in
     * subCatFragment.
     */
    private void addFragWithArray(ArrayList<Category> subcat, String catId, String catName) {
        frgManager = getFragmentManager();
        subCatFragment = new CatSelectActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle args1 = new Bundle();
        args1.putParcelableArrayList("subcat", subcat);
        // For example, a path of "1,5" and catId "9" give the child "1,5,9".
        args1.putString("catTreeIds", catTreeIds + "," + catId);
        args1.putString("catId", catId);
        args1.putString("catName", catName);
        args1.putString("selectedCatTreeIds", selectedCatTreeIds);
        subCatFragment.setArguments(args1);
        // Forward slides in from the right, and Back reverses it with the two pop animations.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        // The new level replaces whatever occupies mainListFrame2, so the levels must be hosted in
        // that container.
        frgTransaction.replace(R.id.mainListFrame2, subCatFragment);
        // Every level is added under the same name, so each Back press pops one level.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the replace at once, so the new level stands before the click returns.
        getFragmentManager().executePendingTransactions();
    }

    /* The click listener for the category ListView */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            fragment = null;
            ArrayList<Category> newSubcat = catList.get(position).subcategories;
            String catId = catList.get(position).id;
            String catName = catList.get(position).cat_name;
            // A null or empty child list marks a leaf. The host must be a CatSelectionActivity,
            // and it receives this level's path with the leaf id appended.
            if (newSubcat == null || newSubcat.isEmpty()) {
                ((CatSelectionActivity) getLifecycleActivity()).submitResult(catTreeIds + "," + catId, catId, catName);
            } else {
                addFragWithArray(newSubcat, catId, catName);
            }
        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
