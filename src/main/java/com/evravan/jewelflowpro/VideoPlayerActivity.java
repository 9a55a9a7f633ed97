/*
 * Reads the entry from the intent and finishes at once without one; otherwise it loads the entry's
 * image over the player view and starts an ExoPlayer on the video. One listener shows the loader
 * while buffering, hides the image on the first rendered frame and reports playback errors with a
 * toast. Playback pauses in onPause and the player is released in onDestroy.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.evravan.jewelflowpro.databinding.ActivityVideoPlayerBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;

/**
 * Plays the video of one news entry ("updateItem", a CompanyUpdateHelper). The entry's image is
 * shown with the loader until the first frame is drawn. Image and video names are relative to
 * the "cdn" setting, as in the news list.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private ActivityVideoPlayerBinding binding;
    /**
     * Null before onCreate builds it, after release, and when the activity finishes early for lack
     * of an entry, which is why both lifecycle methods check it.
     */
    private SimpleExoPlayer player;
    private CompanyUpdateHelper updateItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null && getIntent().hasExtra("updateItem")) {
            updateItem = (CompanyUpdateHelper) getIntent().getSerializableExtra("updateItem");
        }
        // Covers both a missing extra and one that holds null; returning stops setup, so no player
        // is created.
        if (updateItem == null) {
            finish();
            return;
        }

        new JfToolbar().setUp(this, null, updateItem.getTitle(), SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        // The same prefix is put before both the image name and the video name.
        String cdn = SingletonClass.getinstance().settings.get("cdn");

        binding.pbLoader.setVisibility(View.VISIBLE);
        binding.ivImg.setVisibility(View.VISIBLE);
        GlideApp.with(this)
                .load(cdn + updateItem.getImage_name())
                .into(binding.ivImg);

        player = new SimpleExoPlayer.Builder(this).build();
        binding.vvVideo.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Every state other than buffering (ready, ended, idle) hides the loader.
                if (state == Player.STATE_BUFFERING) {
                    binding.pbLoader.setVisibility(View.VISIBLE);
                } else {
                    binding.pbLoader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                // The image stays over the player until a frame is actually drawn, so a slow start
                // never shows a blank view.
                binding.ivImg.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                binding.pbLoader.setVisibility(View.GONE);
                JfToast.makeText(VideoPlayerActivity.this, "Unable to play this video", Toast.LENGTH_SHORT);
            }
        });
        player.setMediaItem(MediaItem.fromUri(cdn + updateItem.getVideo_name()));
        // Set before prepare so playback starts by itself once enough media has buffered.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Clearing the field after release keeps onPause and later code from touching a
            // released player.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
