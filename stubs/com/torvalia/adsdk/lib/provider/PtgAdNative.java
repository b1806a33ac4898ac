/*
 * Every listener extends Error, so a load answers through onError or its load callback; splash,
 * reward and interaction listeners take single ads.
 */
package com.torvalia.adsdk.lib.provider;

import android.app.Activity;
import android.content.Context;

import com.torvalia.adsdk.lib.interf.Error;
import com.torvalia.adsdk.lib.model.AdInfo;
import com.torvalia.adsdk.lib.model.AdSlot;

import java.util.List;

/** Stand-in for the ad SDK's provider interface. */
public interface PtgAdNative {
    void init(Context context);

    String getName();

    void loadAutoRenderAd(Context context, AdSlot adSlot, FeedAdListener listener);

    void loadSplashAd(Activity activity, AdSlot adSlot, SplashAdListener listener);

    void loadNativeExpressAd(Context context, AdSlot adSlot, NativeExpressAdListener listener);

    void loadRewardVideoAd(Activity context, AdSlot adSlot, RewardVideoAdListener listener);

    void loadBannerExpressAd(Activity context, AdSlot adSlot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(Activity activity, AdSlot adSlot, InteractionExpressAdListener listener);

    interface FeedAdListener extends Error {
        void onFeedAdLoad(List<AdInfo> ads);
    }

    interface SplashAdListener extends Error {
        void onSplashAdLoad(AdInfo ad);
    }

    interface NativeExpressAdListener extends Error {
        void onNativeExpressAdLoad(List<AdInfo> ads);
    }

    interface RewardVideoAdListener extends Error {
        void onRewardVideoAdLoad(AdInfo ad);
    }

    interface InteractionExpressAdListener extends Error {
        void onInteractionExpressAdLoad(AdInfo ad);
    }
}
