/*
 * Loads through the slot's cache manager and passes only the first adapted ad to
 * onRewardVideoAdLoad; the activity stored at construction supplies the main looper that carries
 * the answer.
 */
package com.torvalia.ptgapi.manager;

import android.app.Activity;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative.RewardVideoAdListener;
import com.torvalia.ptgapi.source.AdCacheManager;

public class PtgRewardVideoAdLoader {
    private final Activity mActivity;

    public PtgRewardVideoAdLoader(Activity activity) {
        mActivity = activity;
    }

    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, RewardVideoAdListener listener) {
        AdCacheManager.getInstance(adSlot).loadAds(mActivity, adSlot, listener, ads -> listener.onRewardVideoAdLoad(ads.get(0)));
    }
}
