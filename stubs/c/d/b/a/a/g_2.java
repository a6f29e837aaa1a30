// Stand-in for the ad library's interstitial ad (com.google.android.gms:play-services-ads, not served
// here), under the shrunk names that the app's code uses; it hands on to its loader a_5.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.g.a.KF;
import com.google.android.gms.ads.AdListener;

/**
 * show() does nothing in this stub, unlike the ad library's interstitial, which displays a loaded
 * ad.
 */
public class g_2 {
    public final KF a_5;

    public g_2(Context context) {
        a_5 = new KF(context);
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a_5.f = adUnitId;
    }

    public void a(AdListener listener) {
        a_5.a(listener);
    }

    /** Shows the loaded ad; there is none to show here. */
    public void show() {
    }
}
