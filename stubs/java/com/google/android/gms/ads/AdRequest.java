// Stand-in (stubs/): AdMob is a service that is not rebuilt. No ad is ever served: every load
// reports onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) later on the main thread, so ads never
// block a screen and the app falls back to its own behaviour.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Posts the no-fill failure to whichever listener the ad holds when it runs. */
    static void failLater(final Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = ad instanceof AdView ? ((AdView) ad).listener : ((InterstitialAd) ad).listener;
            if (l != null) l.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
