// Stand-in for the Audience Network's video player time update event.
package com.facebook.ads.internal.view.i.b;

public class o {
}
