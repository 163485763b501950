// Stand-in for the Audience Network's subscriber to the video player's reset events.
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class d extends f<c> {
    public d() {
        super(c.class);
    }
}
