/*
 * Called with the interstitial's outcome, which it ignores, then starts History or Favourites from
 * the settings fragment's activity.
 */
package app.fragments

import android.content.Intent
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital

/** After the settings rows' interstitial: kind 0 opens History, kind 1 Favourites. */
class NavigationCallback(val host: SettingsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(shown: Any?) {
        // Does nothing once the fragment has no activity.
        val activity = host.activity ?: return
        val screen = if (kind == 0) DigiHistoryActivityDigital::class.java else DigiFavoriteActivityDigital::class.java
        activity.startActivity(Intent(activity, screen))
    }
}
