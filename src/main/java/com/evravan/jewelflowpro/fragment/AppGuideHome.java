/*
 * Shows a swipeable set of guide images picked by the "for_which" argument, and when the close
 * icon is tapped it records that guide as seen in the "jewelflowSettings" preferences and leaves
 * it. onCreateView builds the list of drawable ids and hands it to AppGuidePagerAdapter, which
 * inflates one page per id and loads the image with Picasso, while the ink indicator follows the
 * pager. Closing the home guide starts MainActivity and finishes the current activity. Closing the
 * matrix or cart guide pops the back stack and hides the host's frameAppGuide container.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.R;

import java.util.ArrayList;

public class AppGuideHome extends Fragment {
    /**
     * Starts empty, so with no arguments it matches none of the keys: the image list stays empty,
     * no adapter is set, and closing writes no flag.
     */
    String forWhich = "";

    /**
     * Each key is both a value of the "for_which" argument and the preference key that is set to
     * "1" when that guide is closed.
     */
    public static final String KEY_HOME_GUIDE = "home";
    public static final String KEY_MATRIX_GUIDE = "matrix";
    public static final String KEY_CART_GUIDE = "cart";

    private View view;
    private static final String PREF_SETTING_NAME = "jewelflowSettings";
    private ViewPager viewPager;
    private InkPageIndicator indicator;

    private AppGuidePagerAdapter adapter;
    SharedPreferences settingPref;
    SharedPreferences.Editor editorSetting;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_app_guide, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        ImageView ic_close = (ImageView) view.findViewById(R.id.ivCloseAppGuide);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel);
        // SRC_ATOP paints black only where the icon has pixels, so its shape and transparency are
        // kept.
        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        ic_close.setImageDrawable(drawable);

        indicator = (InkPageIndicator) view.findViewById(R.id.indicator);


        if (getArguments()!= null) {
            forWhich = getArguments().getString("for_which");
        }

        DisplayMetrics outMetrics = new DisplayMetrics ();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // Drawable resource ids, one per page: home gives 2 pages, matrix 3, cart 1, and any other
        // value gives 0.
        ArrayList<Integer> guideImageArray = new ArrayList<Integer>();
        if (forWhich.equalsIgnoreCase(KEY_HOME_GUIDE)){
            guideImageArray.add(R.drawable.guide_home_1);
            guideImageArray.add(R.drawable.guide_home_2);

        }else if (forWhich.equalsIgnoreCase(KEY_MATRIX_GUIDE)){
            guideImageArray.add(R.drawable.guide_matrix_1);
            guideImageArray.add(R.drawable.guide_matrix_2);
            guideImageArray.add(R.drawable.guide_matrix_3);

        }else if (forWhich.equalsIgnoreCase(KEY_CART_GUIDE)){
            guideImageArray.add(R.drawable.guide_cart_1);
        }



        // With no images the pager keeps no adapter and the indicator is left unbound, so an
        // unknown guide shows an empty screen that can still be closed.
        if(guideImageArray.size()>0) {
            adapter = new AppGuidePagerAdapter(getLifecycleActivity(), guideImageArray);
            viewPager.setAdapter(adapter);
            // Bound after setAdapter, so the pager the indicator follows already has its pages.
            indicator.setViewPager(viewPager);
        }
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are fetched on click, not at creation, so
                // the write uses the activity live at that moment.
                settingPref = getLifecycleActivity().getSharedPreferences(PREF_SETTING_NAME, Context.MODE_PRIVATE);
                editorSetting = settingPref.edit();
                if(editorSetting!=null){
                    if (forWhich.equalsIgnoreCase(KEY_HOME_GUIDE)){
                        // The home guide is left by starting MainActivity without a transition
                        // animation and finishing this activity, not by popping the back stack.
                        editorSetting.putString(AppGuideHome.KEY_HOME_GUIDE,"1");
                        Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        getLifecycleActivity().finish();

                    }else if (forWhich.equalsIgnoreCase(KEY_MATRIX_GUIDE)){
                        editorSetting.putString(AppGuideHome.KEY_MATRIX_GUIDE,"1");
                        // Matrix and cart guides are shown as a fragment inside frameAppGuide;
                        // popping removes the fragment and hiding the frame uncovers the screen
                        // below.
                        getFragmentManager().popBackStack();
                        getLifecycleActivity().findViewById(R.id.frameAppGuide).setVisibility(View.GONE);

                    }else if (forWhich.equalsIgnoreCase(KEY_CART_GUIDE)){
                        editorSetting.putString(AppGuideHome.KEY_CART_GUIDE,"1");
                        getFragmentManager().popBackStack();
                        getLifecycleActivity().findViewById(R.id.frameAppGuide).setVisibility(View.GONE);

                    }
                    // Runs after every branch, including the home branch that has already finished
                    // the activity; apply updates the in-memory preferences at once and writes to
                    // disk later.
                    editorSetting.apply();
                }

            }
        });

        return view;
    }



    /**
     * Turns a list of drawable resource ids into pager pages, one per entry, in list order; the
     * list is kept as passed, not copied.
     */
    public static class AppGuidePagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater inflater;
        private ArrayList<Integer> imgArr;



        public AppGuidePagerAdapter(Activity context, ArrayList<Integer> imgArr) {
            mContext = context;
            this.imgArr = imgArr;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imgArr.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching, because the page is added to the container explicitly
            // below, as the pager expects.
            View itemView = inflater.inflate(R.layout.custom_viewpager_item, container, false);


            // Locate the ImageView in custom_viewpager_item.xml
            ImageView imgflag = (ImageView) itemView.findViewById(R.id.bannr_img);

            // Load the guide image for this position into the ImageView

            Picasso.get()
                    .load((imgArr.get(position)))
                    .into(imgflag);

            // Add the page to the container
            container.addView(itemView);

            // The page view is also the key object the pager stores, which is why isViewFromObject
            // compares by identity.
            return itemView;
        }

        /**
         * The cast relies on custom_viewpager_item having a RelativeLayout root, since that root
         * is the object instantiateItem returned.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Remove the page from the container
            container.removeView((RelativeLayout) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }












    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
