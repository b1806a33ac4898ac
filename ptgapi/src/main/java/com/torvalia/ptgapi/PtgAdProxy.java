/*
 * Holds the app context and one single-thread executor shared across the module, and makes
 * blocking HTTP GETs to the server named by system property "ptgapi.server". request builds server
 * + path + "?code_id=" + the UTF-8 URL-encoded ID, reads the body with Gson as a JSON Ad array,
 * and logs and returns null on any exception; requestAds maps that null to an empty list, while
 * report discards the result.
 */
package com.torvalia.ptgapi;

import android.content.Context;

import com.google.gson.Gson;
import com.torvalia.adsdk.lib.model.Ad;
import com.torvalia.adsdk.lib.utils.Logger;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The context, the executor, and the server at system property "ptgapi.server". */
public class PtgAdProxy {
    /**
     * One thread runs submitted tasks one at a time in submission order, which the ad cache and
     * the tests' drain step depend on.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static ExecutorService getExecutor() {
        return sExecutor;
    }

    public static List<Ad> requestAds(String codeId) {
        Ad[] ads = request("/ad", codeId);
        return Arrays.asList(ads == null ? new Ad[0] : ads);
    }

    public static void report(String codeId) {
        request("/report", codeId);
    }

    private static Ad[] request(String path, String codeId) {
        try (Reader reader = new InputStreamReader(new URL(System.getProperty("ptgapi.server") + path
                + "?code_id=" + URLEncoder.encode(codeId, "UTF-8")).openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, Ad[].class);
        } catch (Exception e) {
            Logger.e("PtgApi 请求失败 " + e);
            return null;
        }
    }
}
