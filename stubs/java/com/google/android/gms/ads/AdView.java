// Stand-in (stubs/): AdMob is a service that is not rebuilt. No ad is ever served: every load
// reports onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) later on the main thread, so ads never
// block a screen and the app falls back to its own behaviour.
// The view is an empty FrameLayout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The unit id is dropped here; AdMob's AdView throws on loadAd unless the ad size and unit id
     * were set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(this);
    }
}
