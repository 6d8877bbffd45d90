/*
 * One class serves two load paths, and the public constructor used decides which. Both
 * constructors keep only the admobId string from their item. The preload constructor passes a null
 * fallback through the private constructor, and that null is what onAdFailedToLoad later branches
 * on.
 */
package app.nativeads

import android.util.Log
import analytics.AnalyticsLog
import analytics.AnalyticsEvents
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import fallback.NativeAdFallback

/**
 * Failure listener that logs the failure of screenKey. Built with a fallback (loadScreenNativeAd)
 * it then runs the fallback; built for a preload (preloadAd) it clears the pending flag instead.
 */
class NativeAdFailedLoggerCallback private constructor(
    val fallback: NativeAdFallback?,
    val screenKey: String,
    val admobId: String
) : AdListener() {
    constructor(fallback: NativeAdFallback, screenKey: String, adItem: NativeAdLoadItem) :
        this(fallback, screenKey, adItem.admobId)

    constructor(adItem: NativeAdPreLoadItem, screenKey: String) :
        this(null, screenKey, adItem.admobId)

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d(NativeAdHelper.logTag, "$screenKey failed $admobId: ${error.message}")
        AnalyticsEvents.instance.logEvent(screenKey + "_failed")
        AnalyticsLog.flush()
        // Only one of these two runs, so the fallback path never touches pendingRequests, and the
        // preload path never runs a fallback.
        if (fallback != null) fallback.invoke() else NativeAdHelper.pendingRequests.remove(screenKey)
    }
}
