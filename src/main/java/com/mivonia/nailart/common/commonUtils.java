/*
 * Holds app-wide static state shared by the activity, adapters and fragments: preferences, the
 * chosen album folder, grid captions, the current fragment transaction and the ad objects.
 */
package com.mivonia.nailart.common;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class commonUtils {

    /**
     * Set by albumfrag when an album is tapped, and read as the asset folder by the pager and the
     * wallpaper code.
     */
    public static String album;
    public static SharedPreferences sharedpref;
    public static SharedPreferences.Editor editor;
    public static String[] itmlist={"NAIL ART","HELP","SHARE APP","RATE ME","MORE APPS","QUIT"};
    /**
     * Parallel to albumname by album grid position, so SIMPLE has 46 items.
     */
    public static int[] albumcount={46,45,71,51};
    public static String[] albumname={"SIMPLE","FEET","HAND","STEP-BY-STEP"};
    public static Fragment f;
    public static FragmentTransaction ft;
    /**
     * Store publisher name behind MORE APPS; a placeholder like the ad ids.
     */
    public static String publisherid="YOUR_PUBLISHER_NAME";

    /*********************   AD STUFF   *********************/
    public static AdView adv;
    public static AdRequest adrb;
    public static AdRequest adri;
    public static String bannerid="YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialid="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static InterstitialAd iad;

}
