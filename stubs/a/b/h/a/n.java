// Stand-in for the support library's activity base class (com.android.support:appcompat-v7, not served
// here), under the shrunk name that the app's code uses.
package a.b.h.a;

import android.app.Activity;
import android.widget.Toolbar;

public class n extends Activity {

    /** Makes the toolbar the activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
