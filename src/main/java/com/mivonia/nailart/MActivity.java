/*
 * Hosts every screen of the app in the mainfl container. It fills the shared static fields in
 * commonUtils with the preferences handle and editor, the banner view and the interstitial, then
 * commits the home fragment. The banner shows or hides itself depending on whether its ad loads,
 * and the interstitial shows itself as soon as any load of it succeeds. Within this file, the
 * interstitial is asked to load only in onDestroy.
 */
package com.mivonia.nailart;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mivonia.nailart.common.commonUtils;
import com.mivonia.nailart.fragment.home;

public class MActivity extends FragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The fragments read and store grid positions through these statics, so they must be set
        // before the first fragment is committed.
        commonUtils.sharedpref = getSharedPreferences("nailart", Context.MODE_PRIVATE);
        commonUtils.editor = commonUtils.sharedpref.edit();

        commonUtils.adv = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this,getString(R.string.bannerid));

        commonUtils.adrb = new AdRequest.Builder().build();
        commonUtils.adv.loadAd(commonUtils.adrb);
        commonUtils.adv.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE, unlike INVISIBLE, frees the banner's space when no ad loads; onAdLoaded
                // makes the banner visible again.
                commonUtils.adv.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                commonUtils.adv.setVisibility(View.VISIBLE);
            }
        });

        commonUtils.iad = new InterstitialAd(getBaseContext());
        MobileAds.initialize(this,getString(R.string.interstitialid));

        commonUtils.iad.setAdUnitId(getString(R.string.interstitialid));
        commonUtils.adri = new AdRequest.Builder().build();
        commonUtils.iad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (commonUtils.iad.isLoaded()) {
                    commonUtils.iad.show();
                }
            }
        });

        commonUtils.f = new home();
        commonUtils.ft = getSupportFragmentManager().beginTransaction();
        // This is not added to the back stack, so Back from the home screen leaves the activity.
        commonUtils.ft.replace(R.id.mainfl, commonUtils.f).commit();
    }

    @Override
    protected void onDestroy() {
        commonUtils.adv.loadAd(commonUtils.adrb);
        commonUtils.iad.loadAd(commonUtils.adri);
        super.onDestroy();
    }
}
