// Stand-in for the Audience Network's video player reset event.
package com.facebook.ads.internal.view.i.b;

public class c {
}
