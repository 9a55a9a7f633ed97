package com.evravan.jewelflowpro.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pager of the style-1 cart screen (ProductCartStyle1Activity): one
 * Style1CartShortlistFragment per tab, in the order they are added, each with its tab title.
 */
public class CartViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();
    private final FragmentActivity activity;

    public CartViewPager2Adapter(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    /**
     * The page at this position, or null when there is none (callers test for null). After the
     * system recreates the screen, the pager shows the fragments it restored (tagged "f" + item
     * id), not the new ones added here, so those are returned first.
     */
    public Fragment getFragmentByPosition(int position) {
        if (position < 0 || position >= fragmentList.size()) {
            return null;
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + getItemId(position));
        return shown != null ? shown : fragmentList.get(position);
    }

    public String getTitleByPosition(int position) {
        return titleList.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
