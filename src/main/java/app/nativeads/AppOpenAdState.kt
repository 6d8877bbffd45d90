/*
 * Process-wide holder that AppOpenAdCallback reads and writes. @JvmField makes each property a
 * plain static field for Java callers.
 */
package app.nativeads

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad: isLoading guards against a second load while one runs, loadCallback is the
 * running load's callback, and appOpenAd the loaded ad until it is shown.
 */
object AppOpenAdState {
    @JvmField
    var isLoading = false

    @JvmField
    var loadCallback: AppOpenAdCallback? = null

    @JvmField
    var appOpenAd: AppOpenAd? = null
}
