// Stand-in for Google's consent SDK: the user's consent to ad personalisation.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
