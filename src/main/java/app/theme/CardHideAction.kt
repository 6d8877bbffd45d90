package app.theme

import app.binding.ThemeSelectionBottomSheetBinding

/**
 * Every kind does the same thing: it sets the sheet's MaterialCardView to GONE. AdLoadCallback
 * uses kinds 0, 3 and 6, and NativeAdLoadHandler uses 1, 4 and 7.
 */
class CardHideAction(val sheetBinding: ThemeSelectionBottomSheetBinding, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            1 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            2 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            3 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            4 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            5 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            6 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            7 -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
            else -> {
                sheetBinding.adCard.setVisibility(8)
                sheetBinding.adCard.setVisibility(8)
            }
        }
    }
}
