/*
 * Receives a freshly loaded NativeAd for the theme preview sheet and inflates it into the sheet's
 * ad card with NativeAdHelper.preloadInflatedAd. AdLoadCallback creates it with kind 0, 1 or 2 for
 * the background, solid and gradient sheets when no preloaded ad was present. The kind only picks
 * which CardHideAction kind is passed along.
 */
package app.theme

import app.binding.ThemeSelectionBottomSheetBinding
import androidx.fragment.app.FragmentActivity
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.google.android.gms.ads.nativead.NativeAd
import app.nativeads.NativeAdHelper

class NativeAdLoadHandler(
    val activity: FragmentActivity,
    val item: NativeAdPreLoadItem,
    val sheetBinding: ThemeSelectionBottomSheetBinding,
    val kind: Int
) : (Any?) -> Unit {

    fun onAdLoaded(ad: NativeAd) {
        // Kind 0 maps to CardHideAction 1, kind 1 to 4, and every other kind to 7.
        when (kind) {
            0 -> {
                val card = sheetBinding.adCard
                val onAdHidden = CardHideAction(sheetBinding, 1)
                NativeAdHelper.preloadInflatedAd(activity, ad, "theme_preview_sheet", item, card, card, onAdHidden)
            }
            1 -> {
                val card = sheetBinding.adCard
                val onAdHidden = CardHideAction(sheetBinding, 4)
                NativeAdHelper.preloadInflatedAd(activity, ad, "theme_preview_sheet", item, card, card, onAdHidden)
            }
            else -> {
                val card = sheetBinding.adCard
                val onAdHidden = CardHideAction(sheetBinding, 7)
                NativeAdHelper.preloadInflatedAd(activity, ad, "theme_preview_sheet", item, card, card, onAdHidden)
            }
        }
    }

    override fun invoke(value: Any?) {
        // Every branch needs a NativeAd; any other value throws ClassCastException.
        when (kind) {
            0 -> onAdLoaded(value as NativeAd)
            1 -> onAdLoaded(value as NativeAd)
            else -> onAdLoaded(value as NativeAd)
        }
    }
}
