/*
 * Each page is inflated fresh in instantiateItem and dropped in destroyItem; no page view is
 * cached between swipes.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

import java.util.HashMap;

/**
 * Home screen banner pager: one image page per branding entry. The map is keyed by the page
 * position as a string ("0", "1", ...), as the home screens fill it.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final HashMap<String, Branding> brandingList;
    private final LayoutInflater inflater;

    public ViewPagerAdapter(Context context, HashMap<String, Branding> brandingList) {
        this.brandingList = brandingList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The map size is the page count, so keys must run "0" to size-1 with no gap: a missing
        // key makes get return null and b.img throw.
        return brandingList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.branding_custom_viewpager_item, container, false);
        Branding b = brandingList.get(position + "");
        ImageView imageView = itemView.findViewById(R.id.banner_img);
        CustomVideoView videoView = itemView.findViewById(R.id.banner_video);
        // The video view is always hidden, so every banner shows only its image.
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // The image URL is the branding folder prefix plus the entry's file name; the default
        // image shows while loading and on error, and fit() scales to the ImageView's measured
        // size.
        Picasso.get().load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + b.img)
                .placeholder(R.drawable.default_img)
                .fit()
                .error(R.drawable.default_img).into(imageView);
        // The page must be attached before it is returned; destroyItem removes this same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
