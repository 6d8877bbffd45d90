/*
 * Completes one screen's native-ad preload by moving its key from NativeAdHelper's pending set
 * into the loaded-ads map, then publishing that map.
 */
package preload

import app.nativeads.NativeAdHelper
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives a preloaded native ad (preloadAd): clears the pending flag of screenKey, caches
 * the ad and posts the cache, so the screen that shows it later finds it there.
 */
class PreloadedAdCallback(val screenKey: String) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdHelper.pendingRequests.remove(screenKey)
        NativeAdHelper.loadedAds[screenKey] = nativeAd
        // postValue can be called from any thread; observers receive the whole map, not just this
        // ad.
        NativeAdHelper.loadingState.postValue(NativeAdHelper.loadedAds)
    }
}
