package com.obnevio.recovery.listeners;

import c.d.b.a.a.g_2;
import com.google.android.gms.ads.AdListener;
import com.obnevio.deletedphotorecovery.Activities.RestoredScannerActivity;

/**
 * Shows the interstitial loaded when leaving the restored screen, once it has loaded.
 */
public class RestoredBackAdListener extends AdListener {
    private final g_2 interstitial;

    /**
     * The activity argument is not kept.
     */
    public RestoredBackAdListener(RestoredScannerActivity activity, g_2 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
        // Shows the ad the moment loading finishes, with no further check.
        interstitial.show();
    }
}
