// Stand-in for the Audience Network's video player plug-in interface: a(player) attaches, b(player) detaches.
package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.a_2;

public interface b {
    void a(a_2 player);

    void b(a_2 player);
}
