package com.JalmeDex.Game.Wallpaper.utils;

import android.content.Context;

import com.JalmeDex.Game.Wallpaper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GAdMobHandler {

    // Handed over by MateMainActivity.
    public static Context context;

    /**
     * Creates an interstitial with the interstitialsAds unit id and the given listener, and starts
     * loading it.
     */
    public static InterstitialAd loadInterstitialAd(AdListener adListener) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitialsAds));
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
