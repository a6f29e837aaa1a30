package com.obnevio.recovery.listeners;

import android.content.Intent;

import com.obnevio.deletedphotorecovery.Activities.ScannerActivity;
import com.obnevio.deletedphotorecovery.Activities.SplashScreen;

/**
 * Runs as the splash fade ends: opens the scanner and finishes the splash.
 */
public class SplashRunnable implements Runnable {
    private final SplashScreen splashScreen;

    public SplashRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.startActivity(new Intent(splashScreen, ScannerActivity.class));
        // Finishing removes the splash from the back stack, so Back from the scanner does not
        // return to it.
        splashScreen.finish();
    }
}
