/*
 * The success side of a native-ad load, paired with the failure listeners above through the same
 * screenKey. It writes the shared NativeAdHelper.loadedAds map and notifies loadingState only when
 * cachesAd is set.
 */
package app.nativeads

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives a loaded native ad for screenKey. With cachesAd (loadScreenAd) it clears the pending
 * flag and, if the activity is still alive, caches the ad, posts the cache and calls onAdLoaded.
 * Without it (loadScreenNativeAd) it only calls onAdLoaded. An ad that arrives after the activity is gone is
 * destroyed.
 */
class NativeAdLoadedCallback(
    val screenKey: String,
    val activity: FragmentActivity,
    val onAdLoaded: (NativeAd) -> Any?,
    val cachesAd: Boolean
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The pending mark is cleared before the liveness check, so a load that lands on a dead
        // activity still frees its key.
        if (cachesAd) NativeAdHelper.pendingRequests.remove(screenKey)
        // In this case the ad is neither cached nor passed to onAdLoaded, so it is destroyed here
        // to release it.
        if (activity.isDestroyed || activity.isFinishing) {
            nativeAd.destroy()
            return
        }
        if (cachesAd) {
            NativeAdHelper.loadedAds[screenKey] = nativeAd
            // postValue hands the whole map to loadingState's observers, such as the theme
            // fragments' observers, and it may be called from any thread.
            NativeAdHelper.loadingState.postValue(NativeAdHelper.loadedAds)
        }
        onAdLoaded(nativeAd)
    }
}
