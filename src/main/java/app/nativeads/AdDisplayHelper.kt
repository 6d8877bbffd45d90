/*
 * Keeps at most one loaded interstitial per placement string in loadedAds. Placements with a load
 * in flight are kept in pendingRequests, so a placement never has two loads running at once. Both
 * load paths go through the private load, whose callbacks clear the pending mark before they store
 * the ad or report failure. show takes the ad out of the cache before it displays it, so each
 * loaded ad is shown at most once.
 */
package app.nativeads

import android.app.Activity
import android.util.Log
import analytics.AnalyticsLog
import analytics.AnalyticsEvents
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem

/**
 * Interstitial ads by placement. loadInterstitialAd loads one ahead for a placement;
 * showInterstitialAd shows the loaded one (or loads and shows when the item allows it) and then
 * runs onAdClosed: with true after the ad was shown and dismissed, with false when no ad could be
 * shown. The flow chained behind a gate goes on either way.
 */
object AdDisplayHelper {
    private val loadedAds = mutableMapOf<String, InterstitialAd>()
    private val pendingRequests = mutableSetOf<String>()

    /**
     * This null check is what makes the later adItem!! assertions hold, because load is only
     * reached after allowed returned true.
     */
    private fun allowed(adItem: InterstitialAdItem?): Boolean =
        adItem != null && adItem.enabled && NativeAdHelper.dataRepository.adsAllowed()

    @JvmStatic
    fun loadInterstitialAd(activity: Activity, adItem: InterstitialAdItem?, placement: String) {
        // There are three early exits: ads are not allowed, an ad is already waiting, or a load is
        // already running. Set.add returns false for a duplicate, so this one call both checks the
        // placement and marks it pending.
        if (!allowed(adItem) || loadedAds[placement] != null || !pendingRequests.add(placement)) return
        load(activity, adItem!!, placement) {}
    }

    private fun load(activity: Activity, adItem: InterstitialAdItem, placement: String, then: (InterstitialAd?) -> Unit) {
        Log.d("Ads_", "$placement interstitial load: ${adItem.admobId}")
        InterstitialAd.load(activity, adItem.admobId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The pending mark is removed in both callbacks, so a finished or failed load
                // never blocks the next request for this placement.
                pendingRequests.remove(placement)
                loadedAds[placement] = ad
                then(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                pendingRequests.remove(placement)
                AnalyticsEvents.instance.logEvent(placement + "_inter_failed")
                AnalyticsLog.flush()
                then(null)
            }
        })
    }

    @JvmStatic
    fun showInterstitialAd(activity: Activity, adItem: InterstitialAdItem?, placement: String, onAdClosed: (Boolean) -> Any?) {
        val ad = loadedAds[placement]
        when {
            ad != null -> show(activity, ad, placement, onAdClosed)
            // With no cached ad, an allowed placement loads now and shows the ad as soon as it
            // arrives. If a load is already pending, add fails and the caller gets false at once
            // instead of waiting for that load.
            allowed(adItem) && pendingRequests.add(placement) -> load(activity, adItem!!, placement) { loaded ->
                if (loaded == null) onAdClosed(false) else show(activity, loaded, placement, onAdClosed)
            }
            else -> onAdClosed(false)
        }
    }

    private fun show(activity: Activity, ad: InterstitialAd, placement: String, onAdClosed: (Boolean) -> Any?) {
        // The ad is removed before it is shown, so a second showInterstitialAd for this placement
        // cannot display it again and starts a fresh load instead.
        loadedAds.remove(placement)
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClosed(true)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                onAdClosed(false)
            }
        }
        AnalyticsEvents.instance.logEvent(placement + "_inter_show")
        AnalyticsLog.flush()
        ad.show(activity)
    }
}
