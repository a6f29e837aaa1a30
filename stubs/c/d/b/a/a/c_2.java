// Stand-in for the ad library's ad request (com.google.android.gms:play-services-ads, not served
// here), under the shrunk names that the app's code uses. It carries nothing: there is no ad network.
package c.d.b.a.a;

public class c_2 {
    /** The request as the interstitial's loader takes it. */
    public final c_2 a = this;

    /** The request builder. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
