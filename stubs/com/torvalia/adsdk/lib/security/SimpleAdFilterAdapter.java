package com.torvalia.adsdk.lib.security;

import com.torvalia.adsdk.lib.model.AdInfo;

/** Stand-in for the ad SDK's base of ad adapters. */
public abstract class SimpleAdFilterAdapter<T> {
    private final T mAdObject;

    public SimpleAdFilterAdapter(T adObject) {
        mAdObject = adObject;
    }

    public abstract AdInfo parseAdObject(T adObject);

    public AdInfo getAdInfo() { return parseAdObject(mAdObject); }
}
