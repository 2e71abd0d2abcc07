// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads), which is not rebuilt here.
// Not the real library: initialize does nothing and makes no network traffic.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
