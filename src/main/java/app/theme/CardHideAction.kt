package app.theme

import androidx.appcompat.widget.E1_2
import com.google.android.material.card.MaterialCardView

/**
 * Every kind does the same thing: it sets the sheet's MaterialCardView to GONE. AdLoadCallback
 * uses kinds 0, 3 and 6, and NativeAdLoadHandler uses 1, 4 and 7. If sheetBinding.s is not a
 * MaterialCardView, the cast throws.
 */
class CardHideAction(val sheetBinding: E1_2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            1 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            2 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            3 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            4 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            5 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            6 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            7 -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
            else -> {
                (sheetBinding.s as MaterialCardView).setVisibility(8)
                (sheetBinding.s as MaterialCardView).setVisibility(8)
            }
        }
    }
}
