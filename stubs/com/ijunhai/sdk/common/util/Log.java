package com.ijunhai.sdk.common.util;

/**
 * Stand-in for the channel's common utility library, which no registry serves: writes to
 * android.util.Log.
 */
public final class Log {

    private static final String TAG = "ChannelSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
