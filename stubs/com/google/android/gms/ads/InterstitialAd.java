package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial, which no registry here serves. A load fills
 * nothing, as the banner's does, so it is never loaded and there is nothing to show.
 */
public class InterstitialAd {
    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context, null);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    /**
     * Always false, unlike real loaded ads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
