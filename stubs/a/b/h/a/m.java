// Stand-in for the support library's alert dialog (com.android.support:appcompat-v7, not served here),
// under the shrunk names that the app's code uses; it hands on to android.app.AlertDialog.
package a.b.h.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class m {

    /** The dialog builder: its params are filled in a_5, then a() creates the dialog. */
    public static class a_2 {
        public final AlertController.a_2 a_5 = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(context)
                    .setMessage(a_5.h)
                    .setPositiveButton(a_5.i, a_5.k)
                    .setNegativeButton(a_5.l, a_5.n)
                    .create();
        }
    }
}
