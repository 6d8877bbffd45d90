/*
 * Shared process-wide state for the keyboard banner. @JvmField exposes both fields to Java as
 * plain static fields.
 */
package nativeads

import android.view.View
import app.binding.NativeAdBindingSmall
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The keyboard's banner native ad: isLoading while a request runs, nativeAd the last loaded ad,
 * and populate to show it in the small ad layout.
 */
object BannerNativeAd {
    @JvmField
    var isLoading = false

    @JvmField
    var nativeAd: NativeAd? = null

    @JvmStatic
    fun populate(ad: NativeAd, binding: NativeAdBindingSmall) {
        // The asset views are registered on the root ad view first, and setNativeAd comes last, so
        // the ad is tied to views that are already filled.
        binding.root.headlineView = binding.headlineView
        binding.root.bodyView = binding.bodyView
        binding.root.callToActionView = binding.callToActionButton
        binding.root.iconView = binding.iconView
        binding.headlineView.text = ad.headline
        binding.bodyView.text = ad.body
        binding.callToActionButton.text = ad.callToAction
        binding.iconView.setImageDrawable(ad.icon?.drawable)
        // The icon view is hidden when the ad has no icon, rather than left as an empty image.
        binding.iconView.visibility = if (ad.icon == null) View.GONE else View.VISIBLE
        binding.root.setNativeAd(ad)
    }
}
