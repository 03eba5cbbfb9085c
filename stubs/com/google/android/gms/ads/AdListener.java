/*
 * Stand-in for the Google Mobile Ads SDK's ad listener; the stand-in interstitial never calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
