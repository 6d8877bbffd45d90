/*
 * Resets one activity's detailOpen flag when run.
 */
package app.conversation

import android.app.Activity
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital

/**
 * Posted after a detail dialog is built: lets the next item open one again. 8 the favourites
 * screen, 9 the history screen.
 */
class DelayedRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 8 casts the activity to the favourites screen and any other kind casts it to
            // history. A kind that does not match the activity throws ClassCastException.
            8 -> (activity as DigiFavoriteActivityDigital).detailOpen = false
            else -> (activity as DigiHistoryActivityDigital).detailOpen = false
        }
    }
}
