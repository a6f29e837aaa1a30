// Stand-in for a shrunk helper of the ad and support libraries (not served here): the app calls it to
// start the ads with its banner id and as a not-null check; both come down to this one check.
package a.b.h.a;

public class D {

    /** Throws a NullPointerException carrying the message when the value is null. */
    public static void a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
