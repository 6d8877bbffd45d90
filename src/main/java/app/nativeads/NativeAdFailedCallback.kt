/*
 * The AdListener for a native-ad load whose result is cached. On failure it removes screenKey from
 * NativeAdHelper.pendingRequests, so that key is no longer marked as loading. The analytics event
 * name is screenKey followed by _failed, and the log is flushed right away.
 */
package app.nativeads

import android.util.Log
import analytics.AnalyticsLog
import analytics.AnalyticsEvents
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem

/**
 * Failure listener of loadScreenAd: clears the pending flag of screenKey, so a later call can try
 * again, logs the failure and calls onAdFailed.
 */
class NativeAdFailedCallback(
    val screenKey: String,
    val onAdFailed: () -> Any?,
    val adItem: NativeAdPreLoadItem
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        NativeAdHelper.pendingRequests.remove(screenKey)
        Log.d(NativeAdHelper.logTag, "$screenKey failed ${adItem.admobId}: ${error.message}")
        AnalyticsEvents.instance.logEvent(screenKey + "_failed")
        AnalyticsLog.flush()
        onAdFailed()
    }
}
