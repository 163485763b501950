// Stand-in for the Audience Network's video player pause event.
package com.facebook.ads.internal.view.i.b;

public class i {
}
