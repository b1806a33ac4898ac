/*
 * Registers a provider under the name "yyb" that fulfils the PtgAdNative contract with no
 * behaviour. init and every load method have empty bodies. Listeners passed to them therefore
 * never receive a success or error callback, and only getName returns anything.
 */
package com.torvalia.ptgapi.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

public class YybProvider implements PtgAdNative {
    /**
     * Returned by getName. The name is the only observable trait of this provider.
     */
    final static String providerName = "yyb";

    @Override
    public void init(Context context) {
    }

    @Override
    public String getName() {
        return providerName;
    }

    /**
     * Returns without touching the listener. The same holds for each load method below, so a
     * caller waiting on a callback from this provider waits forever.
     */
    @Override
    public void loadAutoRenderAd(Context context, AdSlot adSlot, @NonNull FeedAdListener listener) {

    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot adSlot, @NonNull SplashAdListener listener) {

    }

    @Override
    public void loadNativeExpressAd(Context context, AdSlot adSlot, @NonNull NativeExpressAdListener listener) {

    }

    @Override
    public void loadRewardVideoAd(Activity context, AdSlot adSlot, @NonNull RewardVideoAdListener listener) {

    }

    @Override
    public void loadBannerExpressAd(Activity context, AdSlot adSlot, @NonNull NativeExpressAdListener listener) {

    }

    @Override
    public void loadInteractionExpressAd(Activity activity, AdSlot adSlot, @NonNull InteractionExpressAdListener listener) {

    }

}
