/*
 * The constructor keeps only five arguments as public fields, dropping the rest.
 */
package com.torvalia.adsdk.lib.model;

import com.torvalia.adsdk.lib.constants.AdProviderType;

import java.util.List;

/** Stand-in for the ad SDK's ad as the host gets it. */
public class AdInfo {
    public final List<String> imgList;
    public final String title;
    public final String url;
    public final String appName;
    public final String downloadUrl;

    public AdInfo(String requestId, String slotId, int stype, String codeId, AdProviderType providerType,
                  String adId, String iconUrl, List<String> imgList, String title, String desc, String videoUrl,
                  String url, String dpUrl, String appName, String downloadUrl, String pkgName,
                  String appVersion, long appSize) {
        this.imgList = imgList;
        this.title = title;
        this.url = url;
        this.appName = appName;
        this.downloadUrl = downloadUrl;
    }
}
