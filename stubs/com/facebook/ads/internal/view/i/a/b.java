// Stand-in for the Audience Network's video player plug-in interface: a(player) attaches, b(player) detaches.
package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.VideoPlayer;

public interface b {
    void a(VideoPlayer player);

    void b(VideoPlayer player);
}
