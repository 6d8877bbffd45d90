package callbacks

import android.view.View
import androidx.appcompat.widget.E1_2

/**
 * Runs when the preview sheet's ad reload fails (kinds 1 background, 2 solid, 3 gradient, for
 * fragment): the sheet's ad card is hidden.
 */
class AdFailureAction(val kind: Int, val fragment: Any, val sheetBinding: E1_2) : () -> Unit {
    override fun invoke() {
        sheetBinding.s.visibility = View.GONE
    }
}
