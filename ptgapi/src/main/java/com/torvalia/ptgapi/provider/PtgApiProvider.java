/*
 * Serves the "ptgapi" ad provider. Each load method runs the same gates in order:
 * checkInitConditions requires an SDK context and a non-empty vendor id and reports 50006
 * otherwise, checkInit then lazily runs init, and SecurityManager validates the slot's code id and
 * reports 50010 on failure. Only after all three pass does the method create a new loader for that
 * ad format and hand it the slot and listener. The gate must come before checkInit, because init
 * is fed PtgAdSdk.getContext(), which the gate has just confirmed is non-null. init runs its body
 * once per provider instance. Splash loads also record the load and report the request.
 */
package com.torvalia.ptgapi.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.liulishuo.filedownloader.FileDownloader;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.Error;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative;
import com.torvalia.adsdk.lib.security.SecurityManager;
import com.torvalia.adsdk.lib.utils.Logger;
import com.torvalia.ptgapi.PtgAdProxy;
import com.torvalia.ptgapi.manager.PtgAutoRenderAdLoader;
import com.torvalia.ptgapi.manager.PtgBannerExpressAdLoader;
import com.torvalia.ptgapi.manager.PtgInteractionAdLoader;
import com.torvalia.ptgapi.manager.PtgNativeExpressAdLoader;
import com.torvalia.ptgapi.manager.PtgRewardVideoAdLoader;
import com.torvalia.ptgapi.manager.PtgSplashAdLoader;
import com.torvalia.ptgapi.source.AdCacheManager;
import com.torvalia.ptgapi.source.GlobalPtgApiSharedPreference;
import com.tencent.tmsecure.dksdk.ad.DkTmsdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class PtgApiProvider implements PtgAdNative {
    /**
     * Returned by getName.
     */
    final static String providerName = "ptgapi";
    /**
     * Starts false and never goes back, so only the first init call ever takes effect.
     */
    private AtomicBoolean mHasInit = new AtomicBoolean();

    @Override
    public void init(Context context) {
        // compareAndSet lets exactly one caller in, even when several threads call at once. If
        // that first call passes an Activity rather than the Application, DkTmsdk and
        // FileDownloader setup is skipped. Later calls cannot redo it, because the flag is already
        // set.
        if (mHasInit.compareAndSet(false, true)) {
            PtgAdProxy.initialize(context);
            if (context instanceof Application) {
                DkTmsdk.init(context);
                FileDownloader.setupOnApplicationOnCreate((Application) context);
            }
            // The preload task starts whatever kind of context was passed.
            AdCacheManager.startPreloadTask();
            Logger.d("init PtgApiProvider");
        }
    }

    @Override
    public String getName() {
        return providerName;
    }

    @Override
    public void loadAutoRenderAd(Context context, AdSlot adSlot, @NonNull FeedAdListener listener) {
        // checkInitConditions has already reported 50006 to the listener, if there is one.
        if (!checkInitConditions(listener)) {
            Logger.e("PtgApi 初始化条件失败");
            return;
        } else {
            // The context passed to init here is the one checkInitConditions just found non-null.
            checkInit();
        }
        // Validation runs after init. On failure the listener gets 50010 and no loader is created.
        if (!SecurityManager.getInstance().validate(adSlot.getCodeId())) {
            Logger.e("当前设备环境不安全，请联系客服人员");
            listener.onError(50010, "当前设备环境不安全，请联系客服人员");
            return;
        }
        // A fresh loader is built for each request, so this provider keeps no per-request state
        // between calls.
        PtgAutoRenderAdLoader ptgAutoRenderAdLoader = new PtgAutoRenderAdLoader();
        ptgAutoRenderAdLoader.loadAutoRenderAd(context, adSlot, listener);
    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot adSlot, @NonNull SplashAdListener listener) {
        if (!checkInitConditions(listener)) {
            Logger.e("PtgApi 初始化条件失败");
            return;
        } else {
            checkInit();
        }
        if (!SecurityManager.getInstance().validate(adSlot.getCodeId())) {
            Logger.e("当前设备环境不安全，请联系客服人员");
            listener.onError(50010, "当前设备环境不安全，请联系客服人员");
            return;
        }
        // The splash loader receives the activity in its constructor rather than in the load call.
        PtgSplashAdLoader ptgSplashAdLoader = new PtgSplashAdLoader(activity);
        ptgSplashAdLoader.loadSplashAd(adSlot, listener);
        // Only the splash path records the load and reports the request. Both steps run after the
        // loader call, and only when every gate has passed.
        GlobalPtgApiSharedPreference.recordSplashLoad(adSlot);//记录拉取广告时间
        AdCacheManager.getInstance(adSlot).reportRequestAd();//拉取广告汇报
    }

    @Override
    public void loadNativeExpressAd(Context context, AdSlot adSlot, @NonNull NativeExpressAdListener listener) {
        if (!checkInitConditions(listener)) {
            Logger.e("PtgApi 初始化条件失败");
            return;
        } else {
            checkInit();
        }
        if (!SecurityManager.getInstance().validate(adSlot.getCodeId())) {
            Logger.e("当前设备环境不安全，请联系客服人员");
            listener.onError(50010, "当前设备环境不安全，请联系客服人员");
            return;
        }
        PtgNativeExpressAdLoader ptgNativeExpressAdLoader = new PtgNativeExpressAdLoader();
        ptgNativeExpressAdLoader.loadNativeExpressAd(context, adSlot, listener);
    }

    @Override
    public void loadRewardVideoAd(Activity context, AdSlot adSlot, @NonNull RewardVideoAdListener listener) {
        if (!checkInitConditions(listener)) {
            Logger.e("PtgApi 初始化条件失败");
            return;
        } else {
            checkInit();
        }
        if (!SecurityManager.getInstance().validate(adSlot.getCodeId())) {
            Logger.e("当前设备环境不安全，请联系客服人员");
            listener.onError(50010, "当前设备环境不安全，请联系客服人员");
            return;
        }
        // The reward loader receives the activity both in its constructor and in the load call.
        PtgRewardVideoAdLoader ptgRewardVideoAdLoader = new PtgRewardVideoAdLoader(context);
        ptgRewardVideoAdLoader.loadRewardVideoAd(context, adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(Activity context, AdSlot adSlot, @NonNull NativeExpressAdListener listener) {
        if (!checkInitConditions(listener)) {
            Logger.e("PtgApi 初始化条件失败");
            return;
        } else {
            checkInit();
        }
        if (!SecurityManager.getInstance().validate(adSlot.getCodeId())) {
            Logger.e("当前设备环境不安全，请联系客服人员");
            listener.onError(50010, "当前设备环境不安全，请联系客服人员");
            return;
        }
        PtgBannerExpressAdLoader ptgBannerExpressAdLoader = new PtgBannerExpressAdLoader();
        ptgBannerExpressAdLoader.loadBannerExpressAd(context, adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(Activity activity, AdSlot adSlot, @NonNull InteractionExpressAdListener listener) {
        if (!checkInitConditions(listener)) {
            Logger.e("PtgApi 初始化条件失败");
            return;
        } else {
            checkInit();
        }
        if (!SecurityManager.getInstance().validate(adSlot.getCodeId())) {
            Logger.e("当前设备环境不安全，请联系客服人员");
            listener.onError(50010, "当前设备环境不安全，请联系客服人员");
            return;
        }
        PtgInteractionAdLoader ptgInteractionAdLoader = new PtgInteractionAdLoader();
        ptgInteractionAdLoader.loadInteractionAd(activity, adSlot, listener);
    }

    private void checkInit() {
        // init() sets the flag itself, so only check it here
        if (!mHasInit.get()) {
            init(PtgAdSdk.getContext());
        }
    }

    /**
     * Returns false when the SDK context is null or the vendor id is null or empty. The error
     * callback fires only if one was given, so a null listener just gets false back.
     */
    private boolean checkInitConditions(Error error) {
        if (PtgAdSdk.getContext() == null || TextUtils.isEmpty(PtgAdSdk.getConfig().getVendorId()) ) {
            if (error != null) {
                error.onError(50006, "AppId 未初始化");
            }
            return false;
        }
        return true;
    }
}
