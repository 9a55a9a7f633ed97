/*
 * A VideoView that measures itself from a size given through setVideoSize and that mutes or
 * unmutes its audio based on a stored preference. Each constructor registers the view as its own
 * prepared listener. When media is prepared, onPrepared keeps the MediaPlayer, and only from then
 * on do mute and unmute reach the player.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.evravan.jewelflowpro.helper.PrefManager;

public class CustomVideoView extends VideoView implements MediaPlayer.OnPreparedListener {

   private int mVideoWidth;
   private int mVideoHeight;
   private MediaPlayer mediaPlayer;
   private Context ctx;

   public CustomVideoView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOnPreparedListener(this);
      this.ctx = context;
   }

   public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      setOnPreparedListener(this);
      this.ctx = context;
   }

   public CustomVideoView(Context context) {
      super(context);
      setOnPreparedListener(this);
      this.ctx = context;
   }

   public void setVideoSize(int width, int height) {
      mVideoWidth = width;
      mVideoHeight = height;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // getDefaultSize uses the stored size only when the spec is UNSPECIFIED and otherwise takes
      // the spec size; without setVideoSize the stored size is 0.
      setMeasuredDimension(getDefaultSize(mVideoWidth, widthMeasureSpec), getDefaultSize(mVideoHeight, heightMeasureSpec));
   }

   public void mute() {
      setVolume(0);
   }

   public void unmute() {
      setVolume(100);
   }

   // Maps a 0..100 amount onto a logarithmic volume scale.
   private void setVolume(int amount) {
      int maxVolume = 100;
      // Worked values: amount 100 gives volume 0, so the result is 1.0; amount 0 gives 1 -
      // ln100/ln100 = 0.0; amount 50 gives about 1 - 0.85 = 0.15.
      int volume = maxVolume - amount;
      float finalVolume = (float) (1.0 - (volume > 0 ? Math.log(volume) : 0.0) / Math.log(maxVolume));
      // Before onPrepared there is no player, so a volume change made then is dropped.
      if (mediaPlayer != null) {
         try {
            mediaPlayer.setVolume(finalVolume, finalVolume);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onPrepared(MediaPlayer mp) {
      mediaPlayer = mp;
      setVideoAudio();
   }

   private void setVideoAudio() {
      // The preference is applied each time new media is prepared.
      if (PrefManager.isAudioOn(ctx))
         unmute();
      else
         mute();
   }

}
