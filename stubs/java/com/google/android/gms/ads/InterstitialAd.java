// Stand-in (stubs/): AdMob is a service that is not rebuilt. No ad is ever served: every load
// reports onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) later on the main thread, so ads never
// block a screen and the app falls back to its own behaviour.
// isLoaded() is always false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is dropped here; AdMob's InterstitialAd throws on loadAd without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
