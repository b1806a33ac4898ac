/*
 * init just stores the context and vendor ID.
 */
package com.torvalia.adsdk.lib;

import android.content.Context;

/** Stand-in for the ad SDK that hosts the providers. */
public class PtgAdSdk {
    private static Context sContext;
    private static final Config sConfig = new Config();

    public static void init(Context context, String vendorId) {
        sContext = context;
        sConfig.mVendorId = vendorId;
    }

    public static Context getContext() { return sContext; }
    public static Config getConfig() { return sConfig; }

    public static class Config {
        private String mVendorId;

        public String getVendorId() { return mVendorId; }
    }
}
