// Stand-in for the Audience Network's video player play event.
package com.facebook.ads.internal.view.i.b;

public class k {
}
