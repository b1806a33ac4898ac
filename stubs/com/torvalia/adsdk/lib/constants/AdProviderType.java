package com.torvalia.adsdk.lib.constants;

/** Stand-in for the ad SDK's provider types. */
public enum AdProviderType {
    Ptg
}
