/*
 * Completes an app-open load that runs while AppOpenAdState.isLoading is set. Both outcomes reset
 * the flag. Only success replaces appOpenAd, so a failure leaves any ad already held in place.
 */
package app.nativeads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Load callback of the app-open ad: stores the loaded ad in AppOpenAdState and ends the load either
 * way, so a later request can load again.
 */
class AppOpenAdCallback : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        AppOpenAdState.isLoading = false
        AppOpenAdState.appOpenAd = ad
        Log.d("Ads_", "AppOpen Loaded")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AppOpenAdState.isLoading = false
        Log.d("Ads_", "AppOpen failed: ${error.message}")
    }
}
