// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): loads
// through the stand-in and shows as a dialog that the user closes.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd extends StandInAds.FullScreenAd {
    InterstitialAd() {
    }

    /**
     * Unlike the real load, ignores context, unit id and request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandInAds.answer(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }
}
