// Stand-in for the Appodeal ad service: a plain no-ad version written from this app's calls.
package com.appodeal.ads;

import android.app.Activity;

/** Ad service entry point. This stand-in has no ads. */
public final class Appodeal {
    /** Ad type flag for interstitial ads. */
    public static final int INTERSTITIAL = 3;

    private Appodeal() {
    }

    /** Would show an ad of the given types; shows nothing and returns false (no ad shown). */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
