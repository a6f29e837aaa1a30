// Stand-in for the ad library's banner view (com.google.android.gms:play-services-ads, not served
// here). There is no ad network: it loads nothing and shows only its layout's placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.d.b.a.a.c_2;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; the stand-in has none to load. */
    public void a(c_2 request) {
    }
}
