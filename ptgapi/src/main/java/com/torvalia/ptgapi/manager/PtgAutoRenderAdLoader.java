/*
 * Passes a feed load to the slot's per-code-ID cache manager, which hands every adapted ad to
 * onFeedAdLoad or calls onError when none remain.
 */
package com.torvalia.ptgapi.manager;

import android.content.Context;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative.FeedAdListener;
import com.torvalia.ptgapi.source.AdCacheManager;

public class PtgAutoRenderAdLoader {
    public void loadAutoRenderAd(Context context, AdSlot adSlot, FeedAdListener listener) {
        AdCacheManager.getInstance(adSlot).loadAds(context, adSlot, listener, listener::onFeedAdLoad);
    }
}
