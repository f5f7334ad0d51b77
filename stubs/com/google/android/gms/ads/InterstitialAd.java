// Stand-in for Google Mobile Ads, which no registry here serves: an interstitial that is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real one, this never loads or calls the listener.
     */
    public void loadAd(AdRequest adRequest) {
    }

    /** No ad is ever served here, so there is never one to show. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
