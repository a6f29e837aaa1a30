// Stand-in for the ad library's ad listener (com.google.android.gms:play-services-ads, not served
// here). The stand-in loads no ad, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called once an ad has loaded. */
    public void onAdLoaded() {
    }
}
