// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads), which is not rebuilt here.
// Not the real library: an empty request object, built only so AdView.loadAd can be called.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
