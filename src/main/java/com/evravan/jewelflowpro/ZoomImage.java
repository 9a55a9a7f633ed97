/*
 * Shows a full-screen swipeable gallery of images and looping videos, with a strip of tappable
 * thumbnails below it. onCreate reads the item names and options from the launching intent. It
 * builds a ViewPager2 backed by GalleryPagerAdapter and adds one thumbnail per item, whose
 * highlight follows the selected page. A mode string chooses how each name becomes a load source,
 * with one scheme for small thumbnails and a parallel one for full-size pages. The adapter keeps a
 * player per video position, and the page-change callback and lifecycle methods make only the
 * current page play, pause all players on pause and release them on destroy.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.customView.TouchImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZoomImage extends AppCompatActivity {

    private ViewPager2 pager;
    private GalleryPagerAdapter adapter;
    private ArrayList<String> imgNames;
    private LinearLayout thumbnails;
    private CoordinatorLayout zoomback;
    /**
     * "def" matches none of the named modes, so unless the intent supplies a mode, both thumbnails
     * and pages use the default path fallback chain.
     */
    private String mode = "def";
    private ImageButton closeButton;
    /**
     * -1 means no start page was requested; onCreate only jumps to a page when this is above -1.
     */
    private int position_vp = -1;
    /**
     * Off-screen page limit passed to the pager; onCreate first sets it to the item count and then
     * lets an intent extra override it.
     */
    private int offScreen_pages = 1;
    /**
     * Index i of this list is the thumbnail for page i, so indexOf on a tapped view gives the page
     * to show.
     */
    private ArrayList<ImageView> thumbViewList = new ArrayList<>();
    /**
     * Optional path prefixes from the intent; an empty value means thumbnails or pages fall back
     * to the singleton's configured paths.
     */
    private String PATH_SMALL = "", PATH_ZOOM = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_zoom_image);
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE stops screenshots and screen recording of this window when the app-wide
            // screenshot block is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);

        final Window window = getWindow();
        // Without this flag the window does not draw the status bar background, and
        // setStatusBarColor below would have no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        // The light status bar flag exists only from API 23, so it is set only there; it switches
        // the status bar icons to a dark tint for a light bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        if (getIntent() != null) {
            // This list drives everything that follows: the adapter's item count, the number of
            // thumbnails and the name used to build each load source.
            imgNames = getIntent().getStringArrayListExtra("img_names");
            // By default the off-screen limit equals the item count, so every page stays bound;
            // for example, 5 names give a limit of 5 unless an "offScreen_pages" extra is sent.
            offScreen_pages = imgNames.size();
            if (getIntent().hasExtra("mode")) {
                mode = getIntent().getStringExtra("mode");
            }
            if (getIntent().hasExtra("position_vp")) {
                position_vp = getIntent().getIntExtra("position_vp", 0);
            }
            if (getIntent().hasExtra("path_small")) {
                PATH_SMALL = getIntent().getStringExtra("path_small");
            }
            if (getIntent().hasExtra("path_zoom")) {
                PATH_ZOOM = getIntent().getStringExtra("path_zoom");
            }
            if (getIntent().hasExtra("offScreen_pages")) {
                offScreen_pages = getIntent().getIntExtra("offScreen_pages", 1);
            }
        }
        pager = findViewById(R.id.pager);
        thumbnails = findViewById(R.id.thumbnails);
        thumbnails.setBackgroundColor(JfColors.get("body_background"));
        closeButton = findViewById(R.id.btn_close);
        zoomback = findViewById(R.id.zoomback);
        zoomback.setBackgroundColor(JfColors.get("body_background"));
        adapter = new GalleryPagerAdapter(this, imgNames);
        pager.setAdapter(adapter);
        pager.requestDisallowInterceptTouchEvent(false);
        pager.setOffscreenPageLimit(offScreen_pages);
        // Each page change tells the adapter which position is current, so only that page's video
        // plays, and moves the thumbnail highlight to match.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (adapter != null) {
                    adapter.onPageChange(position);
                }
                selectThumb(position);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Builds one thumbnail per name in list order, so that thumbnail i and page i stay
        // aligned.
        for (int i = 0; i < imgNames.size(); i++) {
            String imgName = imgNames.get(i);
            LinearLayout.LayoutParams para;
            int m = thumbnails.getPaddingTop();
            // Thumbnails are square and fill the space reserved under the pager. For example, a
            // pager bottom margin of 100 px with strip padding of 10 px gives 80 px sides and a 10
            // px gap to the right of each.
            int dim = ((FrameLayout.LayoutParams) pager.getLayoutParams()).bottomMargin - (m * 2);
            para = new LinearLayout.LayoutParams(dim, dim);
            para.setMargins(0, 0, m, 0);
            ImageView ivthumb = new ImageView(this);
            ivthumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivthumb.setLayoutParams(para);
            ivthumb.setPadding(8, 8, 8, 8);
            thumbViewList.add(ivthumb);
            // Only the first thumbnail is highlighted at start; selectThumb moves the highlight
            // once a page is selected.
            if (i == 0) {
                ivthumb.setBackground(ContextCompat.getDrawable(this, R.drawable.zoom_thumb_select));
            }
            ivthumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setCurrentItem fires onPageSelected only when the page actually changes, so
                    // the highlight is also set here, which covers tapping the thumbnail of the
                    // page already shown.
                    if (thumbViewList.contains(ivthumb)) {
                        pager.setCurrentItem(thumbViewList.indexOf(ivthumb));
                        for (int j = 0; j < thumbViewList.size(); j++) {
                            thumbViewList.get(j).setBackground(ContextCompat.getDrawable(ZoomImage.this, R.drawable.zoom_thumb_deselect));
                        }
                        ivthumb.setBackground(ContextCompat.getDrawable(ZoomImage.this, R.drawable.zoom_thumb_select));
                    }
                }
            });
            thumbnails.addView(ivthumb);
            String fileName = imgNames.get(i).toLowerCase();
            // A name counts as a video if its lowercased form contains one of these extensions
            // anywhere, so "RING.MP4" matches; such thumbnails show a play icon instead of a
            // frame.
            if (fileName.contains(".mp4") || fileName.contains(".avi") || fileName.contains(".mkv") || fileName.contains(".mov") || fileName.contains(".wmv")) {
                GlideApp.with(ZoomImage.this)
                        .load(R.drawable.ic_play_icon)
                        .into(ivthumb);
            } else {
                // The mode chooses the thumbnail source the same way bind chooses the full-size
                // source, so the two branch lists must stay in step.
                if (mode.equalsIgnoreCase("syod")) {
                    String url = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + imgName;
                    GlideApp.with(this)
                            .load(url)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(ivthumb);
                } else if (mode.equalsIgnoreCase("kam")) {
                    String bucketName = SingletonClass.getinstance().BUCKET_NAME + "/";
                    String url = "https://s3-ap-southeast-1.amazonaws.com/" + bucketName + "uploads/kam_order_images/" + imgName;
                    GlideApp.with(this)
                            .load(url)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(ivthumb);
                } else if (mode.equalsIgnoreCase("uri")) {
                    // In "uri" mode the thumbnail treats the name as a file path and decodes it at
                    // 200x200 px to keep memory small.
                    GlideApp.with(this).load(new File(imgName)).apply(new RequestOptions().override(200, 200)).into(ivthumb);
                } else if (mode.equalsIgnoreCase("url")) {
                    GlideApp.with(this).load(imgName).apply(new RequestOptions().override(200, 200)).into(ivthumb);
                } else if (mode.equalsIgnoreCase("stock_order")) {
                    GlideApp.with(this)
                            .load(SingletonClass.getinstance().IMG_LARGE_FOLDER + imgName)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(ivthumb);
                } else if (mode.equalsIgnoreCase("customer_order")) {
                    GlideApp.with(this)
                            .load("http://cdn.customer.example/uploads/cm_oms/" + imgName)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(ivthumb);
                }else if(mode.equalsIgnoreCase("nb")){
                    String url = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/necklace_builder/" + imgName;
                    GlideApp.with(this)
                            .load(url)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(ivthumb);
                } else {
                    // Default thumbnail source: the intent's path_small prefix if given, else the
                    // singleton's small_image_path, else IMG_SMALL_FOLDER, each joined directly to
                    // the name with no separator added.
                    if (PATH_SMALL != null && !PATH_SMALL.isEmpty()) {
                        GlideApp.with(this)
                                .load(PATH_SMALL + imgName)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img))
                                .into(ivthumb);
                    } else {
                        if (SingletonClass.getinstance().small_image_path != null && !SingletonClass.getinstance().small_image_path.isEmpty()) {
                            GlideApp.with(this)
                                    .load(SingletonClass.getinstance().small_image_path + imgName)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.default_img)
                                            .error(R.drawable.default_img))
                                    .into(ivthumb);
                        } else {
                            GlideApp.with(this)
                                    .load(SingletonClass.getinstance().IMG_SMALL_FOLDER + imgName)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.default_img)
                                            .error(R.drawable.default_img))
                                    .into(ivthumb);
                        }
                    }
                }
            }
        }
        // Jumps to the requested start page and highlights its thumbnail at once, without waiting
        // for the page callback.
        if (position_vp > -1) {
            pager.setCurrentItem(position_vp);
            selectThumb(position_vp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only the player of the page now shown; every other stored player stays paused.
        if (pager != null) {
            if (adapter != null) {
                adapter.onResume(pager.getCurrentItem());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pager != null) {
            if (adapter != null) {
                // Pauses every stored player so no video keeps playing while the activity is not
                // in the foreground.
                adapter.onPause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            if (adapter != null) {
                // Frees every player's decoder and network resources when the activity is
                // destroyed.
                adapter.releaseAllPlayer();
            }
        }
    }

    /**
     * Binds each position to a page that shows either a zoomable image or a looping video, and
     * keeps the players it creates so the activity can control them.
     */
    class GalleryPagerAdapter extends RecyclerView.Adapter<GalleryPagerAdapter.ZoomImageViewHolder> {
        Context context;
        private ArrayList<String> imgNames;
        /**
         * Maps a page position to the newest player created for it; a position appears here only
         * after a video page has been bound.
         */
        private HashMap<Integer, SimpleExoPlayer> viewList;

        GalleryPagerAdapter(Context context, ArrayList<String> imgNames) {
            this.context = context;
            this.imgNames = imgNames;
            viewList = new HashMap<Integer, SimpleExoPlayer>();
        }

        @Override
        public GalleryPagerAdapter.ZoomImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every page uses the same layout, which holds both the image view and the video view;
            // bind shows one and hides the other.
            View view = getLayoutInflater().inflate(R.layout.pager_zoom_item, parent, false);
            return new GalleryPagerAdapter.ZoomImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GalleryPagerAdapter.ZoomImageViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return imgNames.size();
        }

        /**
         * Releases every stored player but leaves the entries in the map, so it is meant only for
         * teardown, as in onDestroy.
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
         * Pausing through playWhenReady keeps the player prepared, so resumePlayer continues from
         * the same point without loading again.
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

        /**
         * Example: with players stored for positions 1 and 3 and currPos 3, position 3 resumes and
         * position 1 pauses; the Integer key is unboxed for the comparison.
         */
        public void onPageChange(int currPos) {
            // Keeping Only Current Page Playing when Swiping for Any Player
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
         * On resume, the page shown is treated like a fresh page selection, so only its video
         * plays.
         */
        public void onResume(int pos) {
            onPageChange(pos);
        }

        public void onPause() {
            // Pausing All Players when the Activity Pauses
            for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
                if (entry.getValue() != null) {
                    pausePlayer(entry.getValue());
                }
            }
        }

        /**
         * Holds the zoomable image, the video view and the loading spinner of one page.
         */
        class ZoomImageViewHolder extends RecyclerView.ViewHolder {
            TouchImageView imageView;
            PlayerView banner_video;
            ProgressBar pb_loader;

            public ZoomImageViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image);
                banner_video = itemView.findViewById(R.id.banner_video);
                pb_loader = itemView.findViewById(R.id.pb_loader);
            }

            void bind(int position) {
                // Zoom runs from 1x, the fitted size, up to 5x.
                imageView.setMinZoom(1f);
                imageView.setMaxZoom(5f);

                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent e) {
                        // Swiping is turned off while two or more fingers are down or the image is
                        // zoomed, so pinching and panning are not taken as page swipes; at 1x with
                        // one finger, swiping is turned back on.
                        if (e.getPointerCount() > 1 || imageView.isZoomed()) {
                            pager.setUserInputEnabled(false);
                        } else {
                            if (imageView.isZoomed()) {
                                pager.setUserInputEnabled(false);
                            } else {
                                pager.setUserInputEnabled(true);
                            }
                        }
                        return true;
                    }
                });

                String fileName = imgNames.get(position).toLowerCase();
                if (fileName.contains(".mp4") || fileName.contains(".avi") || fileName.contains(".mkv") || fileName.contains(".mov") || fileName.contains(".wmv")) {
                    imageView.setVisibility(View.GONE);
                    // The spinner shows and the video view stays invisible until this player
                    // reports that it is ready.
                    pb_loader.setVisibility(View.VISIBLE);
                    banner_video.setVisibility(View.INVISIBLE);
                    SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                            context, Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter);
                    // The video address is the "cdn" setting plus a fixed uploads path plus the
                    // name, whatever the mode.
                    ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(SingletonClass.getinstance().settings.get("cdn")+ "uploads/design_video/" + imgNames.get(position)));
                    // Wrapping the source makes the video repeat without end instead of stopping
                    // at its end.
                    LoopingMediaSource loopingMediaSource = new LoopingMediaSource(progressiveMediaSource);
                    player.prepare(loopingMediaSource);
                    // Playback starts as soon as the player is ready; a page that is not current
                    // is paused at the next page change.
                    player.setPlayWhenReady(true);
                    player.addListener(new Player.EventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            // The identity check skips a player that is no longer attached to this
                            // view, so a player left over from an earlier bind cannot reveal the
                            // video view.
                            if (playbackState == Player.STATE_READY && banner_video.getPlayer() == player) {
                                pb_loader.setVisibility(View.GONE);
                                banner_video.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    banner_video.setPlayer(player);
                    // The newest player for a position is stored in the map. A player stored by an
                    // earlier bind of the same position is released when it is replaced.
                    releasePlayer(viewList.put(position, player));
                } else {
                    // NORMAL MODE
                    if (mode.equalsIgnoreCase("syod")) {
                        // Full-size pages load at original resolution in ARGB_8888 with no
                        // transform, so zooming up to 5x keeps detail.
                        String imgLarge = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + imgNames.get(position);
                        GlideApp.with(context).load(imgLarge).apply(new RequestOptions()
                                .placeholder(R.drawable.default_img).error(R.drawable.default_img)
                                .override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                    } else if (mode.equalsIgnoreCase("kam")) {
                        String bucketName = SingletonClass.getinstance().BUCKET_NAME + "/";
                        String img_kam = "https://s3-ap-southeast-1.amazonaws.com/" + bucketName + "uploads/kam_order_images/" + imgNames.get(position);
                        GlideApp.with(context).load(img_kam).apply(new RequestOptions()
                                .placeholder(R.drawable.default_img).error(R.drawable.default_img)
                                .override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                    } else if (mode.equalsIgnoreCase("uri")) {
                        // In "uri" mode the name is parsed as a Uri and set on the view directly,
                        // without Glide.
                        imageView.setImageURI(Uri.parse(imgNames.get(position)));
                    } else if (mode.equalsIgnoreCase("url")) {
                        GlideApp.with(context).load(imgNames.get(position)).apply(new RequestOptions().placeholder(R.drawable.default_img)
                                .error(R.drawable.default_img).override(Target.SIZE_ORIGINAL)
                                .format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                    } else if (mode.equalsIgnoreCase("stock_order")) {
                        GlideApp.with(context).load(SingletonClass.getinstance().IMG_LARGE_FOLDER + imgNames.get(position)).apply(new RequestOptions().placeholder(R.drawable.default_img)
                                .error(R.drawable.default_img).override(Target.SIZE_ORIGINAL)
                                .format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                    } else if (mode.equalsIgnoreCase("customer_order")) {
                        GlideApp.with(context).load("http://cdn.customer.example/uploads/cm_oms/" + imgNames.get(position)).apply(new RequestOptions().placeholder(R.drawable.default_img)
                                .error(R.drawable.default_img).override(Target.SIZE_ORIGINAL)
                                .format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                    }else if(mode.equalsIgnoreCase("nb")){
                        String url = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/necklace_builder/" + imgNames.get(position);
                        GlideApp.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.default_img)
                                .error(R.drawable.default_img).override(Target.SIZE_ORIGINAL).
                                format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                    } else {
                        // The default mode loads nothing for a null or empty name.
                        if (imgNames.get(position) != null && !imgNames.get(position).equalsIgnoreCase("")) {
                            // Default page source: the intent's path_zoom prefix if given, else
                            // the singleton's zoom_image_path, else IMG_ZOOM_FOLDER, each joined
                            // directly to the name.
                            if (PATH_ZOOM != null && !PATH_ZOOM.isEmpty()) {
                                GlideApp.with(context).load(PATH_ZOOM + imgNames.get(position)).placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)
                                                .format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                            } else if (SingletonClass.getinstance().zoom_image_path != null && !SingletonClass.getinstance().zoom_image_path.isEmpty()) {
                                GlideApp.with(context).load(SingletonClass.getinstance().zoom_image_path + imgNames.get(position)).placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)
                                                .format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                            } else {
                                GlideApp.with(context).load(SingletonClass.getinstance().IMG_ZOOM_FOLDER + imgNames.get(position)).placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)
                                                .format(DecodeFormat.PREFER_ARGB_8888)).dontTransform().into(imageView);
                            }
                        }
                    }
                    // Image pages detach the player and hide the video view and spinner, because a
                    // recycled holder may last have shown a video.
                    imageView.setVisibility(View.VISIBLE);
                    pb_loader.setVisibility(View.GONE);
                    banner_video.setPlayer(null);
                    banner_video.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Moves the highlight to one thumbnail by clearing all of them first; a position at or past
     * the thumbnail count is ignored, for example 3 with three thumbnails.
     */
    private void selectThumb(int posi) {
        if (thumbViewList.size() > posi) {
            for (int j = 0; j < thumbViewList.size(); j++) {
                thumbViewList.get(j).setBackground(ContextCompat.getDrawable(this, R.drawable.zoom_thumb_deselect));
            }
            thumbViewList.get(posi).setBackground(ContextCompat.getDrawable(this, R.drawable.zoom_thumb_select));
        }
    }


}
