package com.torvalia.adsdk.lib.security;

import android.os.Build;

/** Stand-in for the ad SDK's device check: a test-keys build fails it. */
public class SecurityManager {
    private static final SecurityManager sInstance = new SecurityManager();

    public static SecurityManager getInstance() { return sInstance; }

    public boolean validate(String codeId) {
        return !String.valueOf(Build.TAGS).contains("test-keys");
    }
}
