// Stand-in for the Google Mobile Ads listener (the ad service can't be had here): the callbacks
// that the app overrides, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
