// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen.AppOpenAd): loads through the
// stand-in and shows as a dialog that the user closes.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd extends StandInAds.FullScreenAd {
    AppOpenAd() {
    }

    /**
     * Unlike the real load, ignores context, unit id and request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        StandInAds.answer(() -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
