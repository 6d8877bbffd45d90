/*
 * Turns a callback that returns a result into a no-argument Unit function. The result of
 * onAdFailed is discarded.
 */
package fallback

/**
 * What loadScreenNativeAd runs when no ad can be shown: it calls the caller's onAdFailed.
 */
class NativeAdFallback(val onAdFailed: () -> Any?) : () -> Unit {
    override fun invoke() {
        onAdFailed()
    }
}
