/*
 * Each AdSlot builds its TrackingData once, holding a random UUID request ID.
 */
package com.torvalia.adsdk.lib.model;

import java.util.UUID;

/** Stand-in for the ad SDK's ad request, with a new request ID for each slot. */
public class AdSlot {
    private final String mCodeId;
    private final String mPtgSlotID;
    private final int mStype;
    private final TrackingData mTrackingData = new TrackingData();

    public AdSlot(String codeId, String ptgSlotID, int stype) {
        mCodeId = codeId;
        mPtgSlotID = ptgSlotID;
        mStype = stype;
    }

    public String getCodeId() { return mCodeId; }
    public String getPtgSlotID() { return mPtgSlotID; }
    public int getStype() { return mStype; }
    public TrackingData getTrackingData() { return mTrackingData; }

    public static class TrackingData {
        private final String mRequestId = UUID.randomUUID().toString();

        public String getRequestId() { return mRequestId; }
    }
}
