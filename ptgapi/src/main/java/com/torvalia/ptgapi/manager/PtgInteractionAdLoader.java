/*
 * Passes only the first adapted ad to onInteractionExpressAdLoad; ads.get(0) never sees an empty
 * list, because the manager calls onError instead.
 */
package com.torvalia.ptgapi.manager;

import android.app.Activity;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative.InteractionExpressAdListener;
import com.torvalia.ptgapi.source.AdCacheManager;

public class PtgInteractionAdLoader {
    public void loadInteractionAd(Activity activity, AdSlot adSlot, InteractionExpressAdListener listener) {
        AdCacheManager.getInstance(adSlot).loadAds(activity, adSlot, listener, ads -> listener.onInteractionExpressAdLoad(ads.get(0)));
    }
}
