// Stand-in for the support library's toolbar (com.android.support:appcompat-v7, not served here):
// the framework toolbar under the support name, inflatable from a layout.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The toolbar here is the framework Toolbar, unlike appcompat's, which extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
