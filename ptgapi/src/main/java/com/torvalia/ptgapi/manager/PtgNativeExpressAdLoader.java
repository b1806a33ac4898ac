/*
 * Passes a native express load to the slot's cache manager, which gives every adapted ad to
 * onNativeExpressAdLoad, or calls onError when none remain.
 */
package com.torvalia.ptgapi.manager;

import android.content.Context;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative.NativeExpressAdListener;
import com.torvalia.ptgapi.source.AdCacheManager;

public class PtgNativeExpressAdLoader {
    public void loadNativeExpressAd(Context context, AdSlot adSlot, NativeExpressAdListener listener) {
        AdCacheManager.getInstance(adSlot).loadAds(context, adSlot, listener, listener::onNativeExpressAdLoad);
    }
}
