/*
 * Turns one Ad response object into the SDK's AdInfo record by merging it with the slot
 * identifiers of the AdSlot given at construction. Null text fields become empty strings. The ad's
 * action code decides whether its url is treated as a download link or a landing page. Any
 * exception during the conversion makes parseAdObject return null instead of throwing.
 */
package com.torvalia.ptgapi.filter;

import android.text.TextUtils;

import com.torvalia.adsdk.lib.constants.AdProviderType;
import com.torvalia.adsdk.lib.model.Ad;
import com.torvalia.adsdk.lib.model.AdInfo;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.security.SimpleAdFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class PtgApiCommonFilterAdapter extends SimpleAdFilterAdapter<Ad> {
    /**
     * Supplies the request id, ptg slot id, stype and code id that are copied into the AdInfo this
     * adapter builds.
     */
    private final AdSlot mAdSlot;

    public PtgApiCommonFilterAdapter(AdSlot adSlot, Ad adObject) {
        super(adObject);
        mAdSlot = adSlot;
    }

    @Override
    public AdInfo parseAdObject(Ad adObject) {
        try{
            // Images keep a fixed order, the main src first and then the ext_urls; for example src
            // "a" with ext_urls [b, c] gives [a, b, c].
            List<String> imgList = new ArrayList<String>();
            String appName = "";
            String appDownloadUrl = "";
            String appPkgName = "";
            String iconUrl = "";
            String url = "";
            if (adObject.getApp() != null) {
                appName = adObject.getApp().getName() == null ? "" : adObject.getApp().getName();
                appPkgName = adObject.getApp().getPackage_name() == null ? "" : adObject.getApp().getPackage_name();
                iconUrl = adObject.getApp().getIcon_url() == null ? "" : adObject.getApp().getIcon_url();
            }
            // Action 0 puts the url into the download slot and any other action puts it into the
            // landing-page url, while the other slot stays "".
            if (adObject.getAction() == 0) {
                appDownloadUrl = adObject.getUrl();
            } else {
                url = adObject.getUrl();
            }
            String dpUrl = adObject.getDp_url() == null ? "" : adObject.getDp_url();
            // isEmpty is true for both null and "", so an ad with no main image contributes only
            // its ext_urls.
            if (!TextUtils.isEmpty(adObject.getSrc())) {
                imgList.add(adObject.getSrc());
            }
            if (adObject.getExt_urls() != null && !adObject.getExt_urls().isEmpty()) {
                imgList.addAll(adObject.getExt_urls());
            }
            String desc = adObject.getDesc() == null ? "" : adObject.getDesc();
            String title = adObject.getTitle() == null ? "" : adObject.getTitle();
            // A slot with no tracking data throws here, and the catch below turns that into a null
            // result.
            return new AdInfo(mAdSlot.getTrackingData().getRequestId(), mAdSlot.getPtgSlotID(), mAdSlot.getStype(), mAdSlot.getCodeId(),
                    AdProviderType.Ptg, "", iconUrl, imgList, title, desc, "", url,
                    dpUrl, appName, appDownloadUrl, appPkgName, "",0L);
        }catch (Exception e){
            // Callers must handle null, since every failure ends here, including a null adObject.
            return null;
        }

    }
}
