package com.obnevio.recovery.listeners;

import com.google.android.gms.ads.AdListener;
import com.obnevio.deletedphotorecovery.Activities.ScannerActivity;

/**
 * Listener of the scanner screen's interstitial.
 */
public class ScannerAdListener extends AdListener {

    /**
     * Ignores the activity and overrides no callback.
     */
    public ScannerAdListener(ScannerActivity activity) {
    }
}
