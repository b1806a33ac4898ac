/*
 * One manager per code ID, created on first use and never removed, can hold one prefetched ad
 * list. startPreloadTask fills lists for the splash code IDs stored in preferences; loadAds spends
 * a held list once or fetches anew, then posts the adapted ads or error 50001 to the main looper.
 * Cache access happens only on the single executor thread, so a preload queued before a load
 * finishes first.
 */
package com.torvalia.ptgapi.source;

import android.content.Context;
import android.os.Handler;

import com.torvalia.adsdk.lib.interf.Error;
import com.torvalia.adsdk.lib.model.Ad;
import com.torvalia.adsdk.lib.model.AdInfo;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.ptgapi.PtgAdProxy;
import com.torvalia.ptgapi.filter.PtgApiCommonFilterAdapter;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** The ads of one code ID; its work runs on PtgAdProxy's executor. */
public class AdCacheManager {
    private static final Map<String, AdCacheManager> sManagers = new ConcurrentHashMap<>();
    private final String mCodeId;
    private List<Ad> mCachedAds;

    private AdCacheManager(String codeId) {
        mCodeId = codeId;
    }

    public static AdCacheManager getInstance(AdSlot adSlot) {
        return sManagers.computeIfAbsent(adSlot.getCodeId(), AdCacheManager::new);
    }

    /** Fetches the ads of each splash code ID loaded before, for its next splash. */
    public static void startPreloadTask() {
        PtgAdProxy.getExecutor().execute(() -> {
            for (String codeId : GlobalPtgApiSharedPreference.getSplashCodeIds()) {
                sManagers.computeIfAbsent(codeId, AdCacheManager::new).mCachedAds = PtgAdProxy.requestAds(codeId);
            }
        });
    }

    public void reportRequestAd() {
        PtgAdProxy.getExecutor().execute(() -> PtgAdProxy.report(mCodeId));
    }

    /** Takes the cached ads, else requests them; answers on the context's main looper. */
    public void loadAds(Context context, AdSlot adSlot, Error listener, Consumer<List<AdInfo>> onLoad) {
        PtgAdProxy.getExecutor().execute(() -> {
            // A held list serves one load only and is cleared on the next line; e.g. after a
            // preload stores [A, B], the first load gets both with no /ad request, and the next
            // load requests /ad again.
            List<Ad> ads = mCachedAds == null || mCachedAds.isEmpty() ? PtgAdProxy.requestAds(mCodeId) : mCachedAds;
            mCachedAds = null;
            // Ads whose adapter returns null are dropped, so a nonempty fetch can still end in
            // error 50001.
            List<AdInfo> adInfos = ads.stream().map(ad -> new PtgApiCommonFilterAdapter(adSlot, ad).getAdInfo())
                    .filter(Objects::nonNull).collect(Collectors.toList());
            new Handler(context.getMainLooper()).post(() -> {
                if (adInfos.isEmpty()) {
                    listener.onError(50001, "PtgApi 暂无广告");
                } else {
                    onLoad.accept(adInfos);
                }
            });
        });
    }
}
