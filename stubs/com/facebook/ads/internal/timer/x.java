// Stand-in for the Audience Network's screen metrics: b is the display's density.
package com.facebook.ads.internal.timer;

import android.content.res.Resources;

public class x {
    public static final float b = Resources.getSystem().getDisplayMetrics().density;
}
