// Stand-in for the Audience Network's subscriber to the video player's play events.
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class l extends f<k> {
    public l() {
        super(k.class);
    }
}
