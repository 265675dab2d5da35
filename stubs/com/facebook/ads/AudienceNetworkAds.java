// Stand-in for Facebook Audience Network: SDK initialisation, which has nothing to set up here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the real SDK initialises Audience Network.
     */
    public static void initialize(Context context) {
    }
}
