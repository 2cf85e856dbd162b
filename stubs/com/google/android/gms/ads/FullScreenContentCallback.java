/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served by any registry here): no ad
 * service is reached, so no ad ever loads. Only the members the app calls.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
