// Stand-in for the Audience Network's video player: holds its event bus, the video's duration
// and the playback position, which the host sets as the video plays.
package com.facebook.ads.internal.view.i;

import com.facebook.ads.internal.o.e;

public class VideoPlayer {
    private final e eventBus = new e();
    private final int durationInMillis;
    private int positionInMillis;

    public VideoPlayer(int durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    public e getEventBus() {
        return eventBus;
    }

    public int getDuration() {
        return durationInMillis;
    }

    public int getCurrentPositionInMillis() {
        return positionInMillis;
    }

    public void setCurrentPositionInMillis(int positionInMillis) {
        this.positionInMillis = positionInMillis;
    }
}
