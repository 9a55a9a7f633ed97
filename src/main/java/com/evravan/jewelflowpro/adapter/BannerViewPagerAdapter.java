/*
 * Pages through branding banners in a ViewPager. Each entry shows either as a looping video or as
 * an image loaded with Picasso, chosen by its img_for field. Each page that is created records its
 * video or image view in viewList at its position, and destroyItem clears that slot, so viewList
 * tracks the pages currently alive. changeVideoState takes the visible position, plays that page's
 * video and pauses every other video page.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

import java.util.ArrayList;

public class BannerViewPagerAdapter extends PagerAdapter {

    private final ArrayList<Branding> brandingList;
    private LayoutInflater inflater;
    /**
     * Views indexed by pager position; an entry is null while its page is not instantiated.
     */
    private ArrayList<View> viewList = new ArrayList<>();

    public BannerViewPagerAdapter(Context context, ArrayList<Branding> brandingList) {
        this.brandingList = brandingList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return brandingList.size();
    }

    public Object instantiateItem(ViewGroup container, final int position) {
        View rowView;
        rowView = inflater.inflate(R.layout.branding_custom_viewpager_item, container, false);
        Branding b = brandingList.get(position);
        final ImageView imageView = rowView.findViewById(R.id.banner_img);
        final CustomVideoView videoView = rowView.findViewById(R.id.banner_video);

        // Only img_for equal to android_video, in any letter case, selects video; every other
        // value takes the image branch.
        if (b.img_for.equalsIgnoreCase("android_video")) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // The video location is the branding video folder prefix followed by the entry's img
            // file name.
            videoView.setVideoURI(Uri.parse(SingletonClass.getinstance().VIDEO_BRANDING_FOLDER + b.img));

            // Only the first page starts playing as soon as it is built; other pages wait for
            // changeVideoState to start them.
            if (position == 0) {
                videoView.start();
            }
            // Starting again on completion makes the banner video loop without end.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    videoView.start();
                }
            });

            // The video view, not rowView, is recorded, so changeVideoState can find it with
            // instanceof.
            putView(position, videoView);
        } else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            Picasso.get().load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + b.img)
                    .placeholder(R.drawable.default_img)
                    .fit()
                    .error(R.drawable.default_img).into(imageView);

            putView(position, imageView);
        }

        // rowView itself is the page object, and isViewFromObject matches it by identity.
        container.addView(rowView);
        return rowView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of branding_custom_viewpager_item to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
        // The size check skips positions never recorded; the slot is set to null rather than
        // removed, so later entries keep their indexes.
        if (position < viewList.size()) {
            viewList.set(position, null);
        }
    }

    /**
     * Pads the list with nulls up to the position, e.g. an empty list and position 2 give [null,
     * null, view].
     */
    private void putView(int position, View view) {
        while (viewList.size() <= position) {
            viewList.add(null);
        }
        viewList.set(position, view);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void changeVideoState(int currPos) {

        // Null slots and image views fail the instanceof test and are skipped.
        for (int i = 0; i < viewList.size(); i++) {

            if (viewList.get(i) instanceof CustomVideoView) {
                if (i != currPos) {
                    // A playing video on another page is rewound to 1 ms and paused, so it begins
                    // near its start when shown again.
                    if (((CustomVideoView) viewList.get(i)).isPlaying()) {
                        ((CustomVideoView) viewList.get(i)).seekTo(1);
                        ((CustomVideoView) viewList.get(i)).pause();
                    }
                } else {
                    // The current page's video starts only if it is not already playing, so
                    // repeated calls do not restart it.
                    if (!((CustomVideoView) viewList.get(i)).isPlaying()) {
                        ((CustomVideoView) viewList.get(i)).start();
                    }
                }
            }
        }
    }
}
