package com.torvalia.adsdk.lib.utils;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class Logger {
    public static void d(String msg) {
        Log.d("PtgAdSdk", msg);
    }

    public static void e(String msg) {
        Log.e("PtgAdSdk", msg);
    }
}
