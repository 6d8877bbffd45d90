package app.nativeads

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives a loaded native ad for screenKey. Kind 1 (loadScreenAd) clears the pending flag and, if
 * the activity is still alive, caches the ad, posts the cache and calls onAdLoaded. Kind 0
 * (loadScreenNativeAd) only calls onAdLoaded. An ad that arrives after the activity is gone is
 * destroyed.
 */
class NativeAdLoadedCallback(
    val screenKey: String,
    val activity: FragmentActivity,
    val onAdLoaded: (NativeAd) -> Any?,
    val kind: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (kind == 1) NativeAdHelper.pendingRequests.remove(screenKey)
        if (activity.isDestroyed || activity.isFinishing) {
            nativeAd.destroy()
            return
        }
        if (kind == 1) {
            NativeAdHelper.loadedAds[screenKey] = nativeAd
            NativeAdHelper.loadingState.postValue(NativeAdHelper.loadedAds)
        }
        onAdLoaded(nativeAd)
    }
}
