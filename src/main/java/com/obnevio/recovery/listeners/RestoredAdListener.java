/*
 * Adds no behaviour to AdListener; the constructor takes the restored screen's activity but keeps
 * no reference to it.
 */
package com.obnevio.recovery.listeners;

import com.google.android.gms.ads.AdListener;
import com.obnevio.deletedphotorecovery.Activities.RestoredScannerActivity;

/**
 * Listener of the restored screen's interstitial.
 */
public class RestoredAdListener extends AdListener {

    public RestoredAdListener(RestoredScannerActivity activity) {
    }
}
