// Stand-in for the ad library's interstitial loader (com.google.android.gms:play-services-ads, not
// served here), under the shrunk names that the app's code uses. There is no ad network: it takes
// what it is given and loads nothing.
package c.d.b.a.g.a;

import android.content.Context;

import c.d.b.a.a.c_2;
import com.google.android.gms.ads.AdListener;

public class KF {
    /** The ad unit id. */
    public String f;

    public KF(Context context) {
    }

    /** Loads an ad for the request. */
    public void a(c_2 request) {
    }

    public void a(AdListener listener) {
    }

    public void a(iE listener) {
    }
}
