// Stand-in for the Audience Network's subscriber to the video player's pause events.
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class j extends f<i> {
    public j() {
        super(i.class);
    }
}
