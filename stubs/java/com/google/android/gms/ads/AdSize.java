// Stand-in (stubs/): AdMob is a service that is not rebuilt. No ad is ever served: every load
// reports onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) later on the main thread, so ads never
// block a screen and the app falls back to its own behaviour.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Width and height are ignored here; the AdMob AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
