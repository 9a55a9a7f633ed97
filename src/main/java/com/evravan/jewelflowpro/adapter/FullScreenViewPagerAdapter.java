/*
 * Pages through a list of media file names. Each page shows either a looping video played by
 * ExoPlayer or an image loaded with Glide from the PATH folder. A missing or empty list gives a
 * single page showing the default drawable. Names are lowercased and tested for a video extension
 * substring to choose between video and image. Every video bind creates a new player and stores it
 * in viewList by position. The host must call onPageChange or onResume so that only the current
 * page plays, onPause to stop all of them, and releaseAllPlayer when it is done. When the list
 * constructor is used, tapping an image can open ZoomImage with the whole list, depending on
 * settings.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FullScreenViewPagerAdapter extends RecyclerView.Adapter<FullScreenViewPagerAdapter.ProductImageViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<String> imgArr;
    /**
     * -1 is the value left by the list constructor. Any other value, set through the first
     * constructor, stops the zoom tap listener from being attached.
     */
    private int default_img = -1;
    /**
     * Maps a page position to the newest player created for it. Image pages have no entry, so the
     * play and pause loops below never touch them.
     */
    HashMap<Integer, SimpleExoPlayer> viewList;
    /**
     * Start from the singleton's folders. changePath replaces them, which affects only later binds
     * and later zoom taps.
     */
    private String PATH = SingletonClass.getinstance().IMG_ZOOM_FOLDER;
    private String PATH_SMALL = SingletonClass.getinstance().IMG_SMALL_FOLDER;

    public FullScreenViewPagerAdapter(Activity context, int default_img) {
        mContext = context;
        this.default_img = default_img;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewList = new HashMap<>();
    }
    public FullScreenViewPagerAdapter(Activity context, ArrayList<String> imgArr) {
        mContext = context;
        this.imgArr = imgArr;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewList = new HashMap<>();
    }

    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_viewpager_item, parent, false);
        return new ProductImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FullScreenViewPagerAdapter.ProductImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // At least one page is always reported, so an empty or missing list still shows the
        // default image.
        if (imgArr != null && imgArr.size() > 0) {
            return imgArr.size();
        }
        return 1;
    }

    class ProductImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_main_pager;
        ImageView iv_watermark, imgSlide;
        PlayerView banner_video;
        ProgressBar pb_loader;
        public ProductImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            imgSlide = itemView.findViewById(R.id.bannr_img);
            banner_video = itemView.findViewById(R.id.banner_video);
            pb_loader = itemView.findViewById(R.id.pb_loader);
            layout_main_pager = itemView.findViewById(R.id.layout_main_pager);
            layout_main_pager.setBackgroundColor(JfColors.get("body_background"));
            // Attached only when the adapter was built with a list. A video name never opens the
            // zoom view.
            if (default_img == -1) {
                imgSlide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (imgArr == null || imgArr.size() == 0) {
                            return;
                        }
                        // Lowercasing is used only for the extension test. For example "Ring.MP4"
                        // becomes "ring.mp4", matches ".mp4", and the tap does nothing. The intent
                        // carries the original list unchanged.
                        String imgName = imgArr.get(getBindingAdapterPosition()).toLowerCase();
                        if (!(imgName.contains(".mp4") || imgName.contains(".avi") || imgName.contains(".mkv") ||
                                imgName.contains(".mov") || imgName.contains(".wmv"))) {
                            // Zoom opens only when show_zoom_view is "Yes" in any case. The two
                            // path extras are added only when allow_image_upload_from_app_im is
                            // also "Yes"; otherwise ZoomImage receives only the names.
                            if (SingletonClass.getinstance().settings.get("show_zoom_view").equalsIgnoreCase("Yes")) {

                                Intent intent = new Intent(mContext, ZoomImage.class);
                                intent.putExtra("img_names", imgArr);
                                if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")) {
                                    intent.putExtra("path_small", PATH_SMALL);
                                    intent.putExtra("path_zoom", PATH);
                                }
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }
        }

        void bind(int position) {

            if (imgArr == null || imgArr.size() == 0) {

                Picasso.get().load(R.drawable.default_img)
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .into(imgSlide);
                imgSlide.setVisibility(View.VISIBLE);
                pb_loader.setVisibility(View.GONE);
                banner_video.setVisibility(View.GONE);
            } else {
                // The lowercase copy is used only for the video test. The media source below
                // builds its URL from the original name.
                String img_url = imgArr.get(position).toLowerCase();
                if (img_url.contains(".mp4") || img_url.contains(".avi") || img_url.contains(".mkv") ||
                        img_url.contains(".mov") || img_url.contains(".wmv")) {
                    imgSlide.setVisibility(View.GONE);
                    // The loader shows and the PlayerView stays INVISIBLE, still holding its size,
                    // until the listener below sees STATE_READY.
                    pb_loader.setVisibility(View.VISIBLE);
                    banner_video.setVisibility(View.INVISIBLE);
                    // A new player is built on every bind of a video position, and the block below
                    // replaces any older player stored for that position.
                    SimpleExoPlayer player = new
                            SimpleExoPlayer.Builder(mContext).build();
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, mContext.getString(R.string.app_name)), bandwidthMeter);
                    // The video URI is the settings "cdn" value, then "uploads/design_video/",
                    // then the file name, joined with no separator added. The "cdn" value
                    // therefore has to supply its own trailing slash.
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(SingletonClass.getinstance().settings.get("cdn") + "uploads/design_video/" + imgArr.get(position)));
                    // Wrapping the source in LoopingMediaSource makes the video repeat without
                    // end, and playback starts as soon as it is ready.
                    player.prepare(new LoopingMediaSource(mediaSource));
                    player.setPlayWhenReady(true);
                    player.addListener(new Player.EventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            // Comparing with banner_video's current player stops a player from an
                            // earlier bind of this recycled holder from revealing the view for a
                            // different page.
                            if (playbackState == Player.STATE_READY && banner_video.getPlayer() == player) {
                                pb_loader.setVisibility(View.GONE);
                                banner_video.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    banner_video.setPlayer(player);
                    // The newest player made for a position is kept; the one it replaces is released.
                    SimpleExoPlayer previous = viewList.put(position, player);
                    if (previous != null && previous != player) {
                        releasePlayer(previous);
                    }

                } else {
                    // The watermark is hidden only on image pages; video binds leave its
                    // visibility as it was.
                    iv_watermark.setVisibility(View.GONE);
                    GlideApp.with(mContext)
                            .load(PATH + imgArr.get(position))
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .apply(new RequestOptions().override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_ARGB_8888))
                            .dontTransform()
                            .into(imgSlide);
                    imgSlide.setVisibility(View.VISIBLE);
                    pb_loader.setVisibility(View.GONE);
                    // Detaching the player stops a recycled holder from showing an old video. The
                    // player itself stays in viewList.
                    banner_video.setPlayer(null);
                    banner_video.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes effect only for pages bound and taps made after the call; pages already on screen keep
     * their loaded images.
     */
    public void changePath(String path, String small_path) {
        PATH = path;
        PATH_SMALL = small_path;
    }

    /**
     * Resumes the player at currPos and pauses every other player. For example, with players at 0
     * and 2 and currPos 2, the player at 2 resumes and the one at 0 pauses. If currPos is an image
     * page, every video pauses.
     */
    public void onPageChange(int currPos) {

        for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
            if (entry.getValue() != null) {
                if (entry.getKey() == currPos) {
                    resumePlayer(entry.getValue());
                } else {
                    pausePlayer(entry.getValue());
                }
            }
        }
    }

    /**
     * Resuming is the same as switching to pos, so only that page's video starts playing again.
     */
    public void onResume(int pos) {
        onPageChange(pos);
    }

    /**
     * Pauses every stored player without releasing any of them, so each can later continue from
     * its current position.
     */
    public void onPause() {
        for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
            if (entry.getValue() != null) {
                pausePlayer(entry.getValue());
            }
        }
    }

    /**
     * Releases every player still held in viewList, including players that are paused or that
     * belong to pages no longer shown on screen.
     */
    public void releaseAllPlayer() {
        if (viewList != null) {
            for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
                releasePlayer(entry.getValue());
            }
        }

    }

    private void releasePlayer(Player player) {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Setting playWhenReady to false keeps the prepared media and the playback position, so
     * resumePlayer continues from the same point.
     */
    private void pausePlayer(Player player) {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void resumePlayer(Player player) {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }


}
