/*
 * Handles the favorite button in the detail dialog that the favorites and history screens share.
 * isFavorite is a Ref.BooleanRef, a mutable holder, so the flipped value lasts into the next tap
 * and is seen by any other holder of the same ref. Each tap flips the flag, sets the button icon
 * to match the new state and then passes the item to the activity's toggleFavorite.
 */
package app.ui.handlers

import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital
import app.binding.DetailDialogBinding
import kotlin.jvm.internal.Ref
import app.resources2.DrawableRes

// ---------------------------------------------------------------------------
// Detail Dialog Listeners
// ---------------------------------------------------------------------------

// caseIndex 0 serves the favorites screen, any other index the history screen.
class FavoriteToggleListener(
    val isFavorite: Ref.BooleanRef,
    val detailDialog: DetailDialogBinding,
    val activity: AppCompatActivity,
    val item: Parcelable,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            // Here activity must be DigiFavoriteActivityDigital and item DigiFavoriteTable. The
            // other branch needs DigiHistoryActivityDigital and DigiTranslationTable, otherwise
            // the casts throw.
            0 -> {
                // The icon shows the new state: switching off sets the unfilled icon, switching on
                // sets the filled one.
                if (isFavorite.element) {
                    isFavorite.element = false
                    detailDialog.favoriteButton.setImageResource(DrawableRes.ic_unfill_favorite_icon)
                } else {
                    isFavorite.element = true
                    detailDialog.favoriteButton.setImageResource(DrawableRes.ic_fill_favroite_icon)
                }
                (activity as DigiFavoriteActivityDigital).toggleFavorite(item as DigiFavoriteTable)
                // Only the favorites path closes the sheet after toggling.
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                BottomSheetHolder.dismissDialog()
            }

            else -> {
                if (isFavorite.element) {
                    isFavorite.element = false
                    detailDialog.favoriteButton.setImageResource(DrawableRes.ic_unfill_favorite_icon)
                } else {
                    isFavorite.element = true
                    detailDialog.favoriteButton.setImageResource(DrawableRes.ic_fill_favroite_icon)
                }
                (activity as DigiHistoryActivityDigital).toggleFavorite(item as DigiTranslationTable)
            }
        }
    }
}
