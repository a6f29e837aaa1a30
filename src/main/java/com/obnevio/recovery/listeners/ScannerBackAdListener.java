package com.obnevio.recovery.listeners;

import com.google.android.gms.ads.AdListener;
import com.obnevio.deletedphotorecovery.Activities.ScannerActivity;

/**
 * Listener of the interstitial loaded when leaving the scanner screen.
 */
public class ScannerBackAdListener extends AdListener {

    /**
     * Ignores the activity and overrides no callback.
     */
    public ScannerBackAdListener(ScannerActivity activity) {
    }
}
