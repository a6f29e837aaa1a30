// Stand-in for an internal listener type of the ad library (com.google.android.gms:play-services-ads,
// not served here), under the shrunk name that the app's code uses.
package c.d.b.a.g.a;

public interface iE {
}
