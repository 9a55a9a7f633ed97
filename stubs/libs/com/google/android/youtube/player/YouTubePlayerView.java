/* Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android Player API, which was
 * never published to Maven and is not served here. The app only names the type (a layout/binding field cast
 * from findViewById) and calls none of its members, so this is the view container alone: a FrameLayout. */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
