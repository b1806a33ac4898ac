package com.torvalia.adsdk.lib.interf;

/** Stand-in for the ad SDK's error callback. */
public interface Error {
    void onError(int code, String message);
}
