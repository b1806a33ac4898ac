package com.tencent.tmsecure.dksdk.ad;

import android.content.Context;

/** Stand-in for Tencent's ad SDK: init does nothing. */
public class DkTmsdk {
    public static void init(Context context) {
    }
}
