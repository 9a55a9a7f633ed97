/*
 * Page listener for the banner pager. On each page selection it tells the banner adapter which
 * position is now showing, so it can change video state, and asks the fragment to schedule the
 * next slide. Scroll callbacks are left empty.
 */
package com.evravan.jewelflowpro.fragment;

import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;

class MixedHomeFragment$22$2 implements ViewPager.OnPageChangeListener {
    final MixedHomeFragment$22 parent;

    MixedHomeFragment$22$2(final MixedHomeFragment$22 this$1) {
        parent = this$1;
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int position) {
        // The cast requires the pager's adapter to be a BannerViewPagerAdapter.
        BannerViewPagerAdapter bvpa = (BannerViewPagerAdapter) parent.fragment.banner_pager.getAdapter();
        bvpa.changeVideoState(position);
        parent.fragment.scheduleNextSlide();
    }

    public void onPageScrollStateChanged(final int state) {
    }
}
