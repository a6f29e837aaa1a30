// Stand-in for the support library's alert controller (com.android.support:appcompat-v7, not served
// here): only its params, under the shrunk names that the app's code uses.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {

    /** Dialog params: h the message, i and k the positive button, l and n the negative one. */
    public static class a_2 {
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
