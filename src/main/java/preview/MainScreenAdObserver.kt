/*
 * A one-argument function, used as an observer, that passes each emitted value to
 * NativeAdHelper.loadScreenNativeAd for the main screen, giving the activity's ad container twice
 * and a callback that hides it.
 */
package preview

import android.view.View
import app.nativeads.NativeAdHelper
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital

/**
 * Kind 6: the main screen's native ad item ("main_screen"); the ad loads into the slot above the
 * bottom navigation, which is hidden when no ad comes.
 */
class MainScreenAdObserver(val activity: DigiMainActivityDigital, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val container = activity.getBinding().nativeAdContainer
        // Every emitted value must be a NativeAdLoadItem, or the cast throws ClassCastException.
        NativeAdHelper.loadScreenNativeAd(activity, value as NativeAdLoadItem, "main_screen", container, container) {
            container.visibility = View.GONE
        }
    }
}
