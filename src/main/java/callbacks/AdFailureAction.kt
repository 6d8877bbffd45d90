/*
 * A failure action that hides the preview sheet's ad card, so no empty card is left in the sheet.
 */
package callbacks

import android.view.View
import app.binding.ThemeSelectionBottomSheetBinding

/**
 * Runs when the preview sheet's ad reload fails (kinds 1 background, 2 solid, 3 gradient, for
 * fragment): the sheet's ad card is hidden.
 */
class AdFailureAction(val kind: Int, val fragment: Any, val sheetBinding: ThemeSelectionBottomSheetBinding) : () -> Unit {
    override fun invoke() {
        // GONE also removes the card's space from the layout.
        sheetBinding.adCard.visibility = View.GONE
    }
}
