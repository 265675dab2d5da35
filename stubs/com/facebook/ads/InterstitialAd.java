// Stand-in for Facebook Audience Network: an interstitial ad, which holds nothing to release.
package com.facebook.ads;

public class InterstitialAd {
    /**
     * Empty here; the real ad releases its resources.
     */
    public void destroy() {
    }
}
