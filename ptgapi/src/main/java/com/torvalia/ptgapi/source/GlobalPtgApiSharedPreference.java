package com.torvalia.ptgapi.source;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.ptgapi.PtgAdProxy;

import java.util.Set;

/** The time of each splash code ID's last load, so the next start preloads it. */
public class GlobalPtgApiSharedPreference {
    public static void recordSplashLoad(AdSlot adSlot) {
        preferences().edit().putLong(adSlot.getCodeId(), System.currentTimeMillis()).apply();
    }

    static Set<String> getSplashCodeIds() {
        return preferences().getAll().keySet();
    }

    private static SharedPreferences preferences() {
        return PtgAdProxy.getContext().getSharedPreferences("ptgapi_splash_load", Context.MODE_PRIVATE);
    }
}
