/*
 * Drives PtgApiProvider against a local PtgApiServer on port 18088 that serves JSON from
 * stubs/ads, and checks both the listener's text answers and the request URIs the server prints.
 * Standard output is redirected into serverLog before the server starts, so those URIs collect
 * there; assertAnswers drains the executor and main looper, compares the answers, then returns and
 * clears the log.
 */
package com.torvalia.ptgapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.model.*;
import com.torvalia.adsdk.server.PtgApiServer;
import com.torvalia.ptgapi.provider.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;

import java.io.*;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PtgApiProviderTest {
    /**
     * Static like the server, so it outlives each test; every assertAnswers clears it, so each
     * check sees only the requests since the previous one.
     */
    private static final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdSlot slot = new AdSlot("sample", "slot-1", 1);
    private final PtgApiExample.Listener listener = new PtgApiExample.Listener();
    private final PtgApiProvider provider = new PtgApiProvider();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setOut(new PrintStream(serverLog, true));
        PtgApiServer.main(new String[] {"18088", "stubs/ads"});
        // PtgAdProxy reads this on every request, so setting it after the server starts but before
        // any load is enough.
        System.setProperty("ptgapi.server", "http://127.0.0.1:18088");
    }

    @Before
    public void initSdk() {
        PtgAdSdk.init(activity.getApplication(), "vendor-1");
    }

    /** Lets the loads finish, checks the answers, takes what the server printed. */
    private String assertAnswers(String... answers) throws Exception {
        // An empty task on the single-thread executor finishes only after every task queued before
        // it, so get() waits for pending fetches; idle() then runs the answers they posted.
        PtgAdProxy.getExecutor().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(answers), listener.answers);
        String requests = serverLog.toString();
        serverLog.reset();
        return requests;
    }

    @Test
    public void feedLoadAdaptsEachAd() throws Exception {
        provider.loadAutoRenderAd(activity, slot, listener);
        assertAnswers("feed[Download, Landing]");
        AdInfo download = listener.ads.get(0), landing = listener.ads.get(1);
        // Action 0: the download URL only, else the landing URL only; no app: an empty name.
        assertEquals(List.of("http://ads/app.apk", "", "", "http://ads/page", ""), List.of(download.downloadUrl,
                download.url, landing.downloadUrl, landing.url, landing.appName));
        // The main image, then the extra ones.
        assertEquals(List.of("http://ads/a2.png", "http://ads/a2b.png", "http://ads/a2c.png"), landing.imgList);
    }

    @Test
    public void nativeExpressLoad() throws Exception {
        provider.loadNativeExpressAd(activity, slot, listener);
        assertAnswers("native express[Download, Landing]");
    }

    @Test
    public void rewardVideoLoad() throws Exception {
        provider.loadRewardVideoAd(activity, slot, listener);
        // Reward video passes on only the first adapted ad, so Landing is dropped.
        assertAnswers("reward video[Download]");
    }

    @Test
    public void bannerLoad() throws Exception {
        provider.loadBannerExpressAd(activity, slot, listener);
        // Banner answers go through onNativeExpressAdLoad, hence this label.
        assertAnswers("native express[Download, Landing]");
    }

    @Test
    public void interactionLoad() throws Exception {
        provider.loadInteractionExpressAd(activity, slot, listener);
        assertAnswers("interaction[Download]");
    }

    @Test
    public void splashLoadIsReportedAndPreloadedAtTheNextInit() throws Exception {
        provider.loadSplashAd(activity, slot, listener);
        assertTrue(assertAnswers("splash[Download]").contains("/report?code_id=sample"));
        assertSame(activity.getApplication(), FileDownloadHelper.getAppContext());
        // A fresh init preloads: the log then holds an /ad request though no load ran, and answers
        // still hold just the first splash.
        new PtgApiProvider().init(activity.getApplication());
        assertTrue(assertAnswers("splash[Download]").contains("/ad?code_id=sample"));
        provider.loadSplashAd(activity, slot, listener);
        // This splash is served from the preloaded list, so no /ad request reaches the server.
        assertFalse(assertAnswers("splash[Download]", "splash[Download]").contains("/ad?"));
    }

    @Test
    public void errors() throws Exception {
        provider.loadAutoRenderAd(activity, new AdSlot("none", "slot-1", 1), listener);
        // Changes Build.TAGS, which the stub SecurityManager checks for "test-keys".
        ShadowBuild.setTags("test-keys");
        provider.loadSplashAd(activity, slot, listener);
        PtgAdSdk.init(activity.getApplication(), "");
        provider.loadAutoRenderAd(activity, slot, listener);
        provider.loadSplashAd(activity, slot, listener);
        assertAnswers("error 50010", "error 50006", "error 50006", "error 50001");
    }

    @Test
    public void yybLoadNeverAnswers() throws Exception {
        new YybProvider().loadSplashAd(activity, slot, listener);
        // With no arguments, this passes only if nothing answered once the executor and looper are
        // drained.
        assertAnswers();
    }
}
