// Stand-in for the Audience Network's video player: holds its event bus, the video's duration
// and the playback position, which the host sets as the video plays.
package com.facebook.ads.internal.view.i;

import com.facebook.ads.internal.o.e;

public class a_2 {
    private final e a = new e();
    private final int b;
    private int c;

    public a_2(int durationInMillis) {
        b = durationInMillis;
    }

    public e getEventBus() {
        return a;
    }

    public int getDuration() {
        return b;
    }

    public int getCurrentPositionInMillis() {
        return c;
    }

    public void setCurrentPositionInMillis(int positionInMillis) {
        c = positionInMillis;
    }
}
