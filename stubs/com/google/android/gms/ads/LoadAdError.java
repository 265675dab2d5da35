// Stand-in for Google Mobile Ads: the error of an ad load that failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
