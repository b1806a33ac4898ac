/*
 * Runs all six load types once against a live server and prints one line per answer; it needs
 * system properties "ptgapi.code" and "ptgapi.server", the latter read by PtgAdProxy. One slot and
 * one listener serve every load, and the run polls the main looper until six answers arrive or the
 * polling limit is reached.
 */
package com.torvalia.ptgapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.model.*;
import com.torvalia.adsdk.lib.provider.PtgAdNative.*;
import com.torvalia.ptgapi.provider.PtgApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

/** The host: runs the six loads for the code ID "ptgapi.code" and prints what each gets. */
@RunWith(RobolectricTestRunner.class)
public class PtgApiExample {
    @Test
    public void run() throws InterruptedException {
        PtgAdSdk.init(RuntimeEnvironment.getApplication(), "example-vendor");
        PtgApiProvider provider = new PtgApiProvider();
        // Robolectric creates and resumes a real activity; the answers are posted to its main
        // looper.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot(System.getProperty("ptgapi.code"), "slot-1", 1);
        Listener listener = new Listener();
        provider.loadAutoRenderAd(activity, slot, listener);
        provider.loadSplashAd(activity, slot, listener);
        provider.loadNativeExpressAd(activity, slot, listener);
        provider.loadRewardVideoAd(activity, slot, listener);
        provider.loadBannerExpressAd(activity, slot, listener);
        provider.loadInteractionExpressAd(activity, slot, listener);
        // At most 1000 rounds of 10 ms, about ten seconds; fetches run on the executor and post
        // answers to the main looper, which Robolectric runs only when idled here.
        for (int i = 0; i < 1000 && listener.answers.size() < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Prints whatever arrived, even if the limit was reached first.
        listener.answers.forEach(System.out::println);
    }

    /** The host's listener of every ad type: keeps the ads and, as text, each answer. */
    static class Listener implements FeedAdListener, SplashAdListener, NativeExpressAdListener,
            RewardVideoAdListener, InteractionExpressAdListener {
        final List<AdInfo> ads = new ArrayList<>();
        final List<String> answers = new ArrayList<>();

        private void answer(String type, List<AdInfo> list) {
            ads.addAll(list);
            // For example, two ads titled Download and Landing give "feed[Download, Landing]";
            // errors add "error " plus the code instead.
            answers.add(type + list.stream().map(ad -> ad.title).toList());
        }

        @Override public void onError(int code, String message) { answers.add("error " + code); }
        @Override public void onFeedAdLoad(List<AdInfo> list) { answer("feed", list); }
        @Override public void onSplashAdLoad(AdInfo ad) { answer("splash", List.of(ad)); }
        @Override public void onNativeExpressAdLoad(List<AdInfo> list) { answer("native express", list); }
        @Override public void onRewardVideoAdLoad(AdInfo ad) { answer("reward video", List.of(ad)); }
        @Override public void onInteractionExpressAdLoad(AdInfo ad) { answer("interaction", List.of(ad)); }
    }
}
