/*
 * Loads through the slot's cache manager using the activity given at construction, whose main
 * looper carries the answer, and passes only the first adapted ad to onSplashAdLoad.
 */
package com.torvalia.ptgapi.manager;

import android.app.Activity;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative.SplashAdListener;
import com.torvalia.ptgapi.source.AdCacheManager;

public class PtgSplashAdLoader {
    private final Activity mActivity;

    public PtgSplashAdLoader(Activity activity) {
        mActivity = activity;
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        AdCacheManager.getInstance(adSlot).loadAds(mActivity, adSlot, listener, ads -> listener.onSplashAdLoad(ads.get(0)));
    }
}
