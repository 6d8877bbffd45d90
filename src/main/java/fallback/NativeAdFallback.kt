package fallback

/**
 * What loadScreenNativeAd runs when no ad can be shown: kind 1 calls the caller's onAdFailed.
 */
class NativeAdFallback(val onAdFailed: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        onAdFailed()
    }
}
