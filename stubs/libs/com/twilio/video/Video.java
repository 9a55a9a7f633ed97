/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Connects to a room. There is no media server here: the room is made on this device with a fresh
 * sid, and the listener hears the outcome on the calling thread's looper, as with the real SDK.
 */
public abstract class Video {

    /** Connects with the options' access token, room name and local tracks; a missing token fails. */
    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Room room = new Room(options.roomName, listener);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> room.connect(options));
        return room;
    }
}
