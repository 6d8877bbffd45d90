/*
 * Hides the ad card of a theme selection bottom sheet when run; AdLoadCallback and
 * NativeAdLoadHandler pass it to NativeAdHelper.preloadInflatedAd.
 */
package app.theme

import android.view.View
import app.binding.ThemeSelectionBottomSheetBinding

/**
 * Every kind does the same thing: it sets the sheet's MaterialCardView to GONE. AdLoadCallback
 * uses kinds 0, 3 and 6, and NativeAdLoadHandler uses 1, 4 and 7.
 */
class CardHideAction(val sheetBinding: ThemeSelectionBottomSheetBinding, val kind: Int) : () -> Unit {
    /**
     * Running it more than once has no further effect, because the card simply stays GONE.
     */
    override fun invoke() {
        // kind only gives each caller its own instance and no branch changes the result, so a kind
        // outside 0 to 7 falls to else and does the same.
        when (kind) {
            0 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            1 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            2 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            3 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            4 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            5 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            6 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            7 -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
            else -> {
                sheetBinding.adCard.setVisibility(View.GONE)
                sheetBinding.adCard.setVisibility(View.GONE)
            }
        }
    }
}
