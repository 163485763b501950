// Stand-in for the Audience Network's subscriber to the video player's time update events.
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class p extends f<o> {
    public p() {
        super(o.class);
    }
}
