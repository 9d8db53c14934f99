package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' entry point, which no registry here serves: there is no ad
 * service to start.
 */
public class MobileAds {

    /**
     * Empty here; the real call starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
