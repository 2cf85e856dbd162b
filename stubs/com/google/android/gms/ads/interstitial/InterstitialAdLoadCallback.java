/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served by any registry here): no ad
 * service is reached, so no ad ever loads. Only the members the app calls.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
