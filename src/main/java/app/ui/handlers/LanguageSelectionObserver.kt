/*
 * Handles values observed on the language screen. Variant 0 treats the value as a NativeAdLoadItem
 * and passes it to NativeAdHelper with the "language_screen" name and both ad containers. It also
 * passes a LanguageViewSetup of variant 1, which hides both containers when invoked. Any other
 * variant returns the chosen language's code to the caller and finishes.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import model.LanguageItem
import app.nativeads.NativeAdHelper
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital

class LanguageSelectionObserver(
    val activity: DigiLanguageActivityDigital,
    // 0 shows the native ad, anything else returns the picked language.
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                NativeAdHelper.loadScreenNativeAd(
                    activity,
                    value as NativeAdLoadItem,
                    "language_screen",
                    activity.binding.topAdContainer,
                    activity.binding.bottomAdContainer,
                    LanguageViewSetup(activity, 1)
                )
            }
            else -> {
                // A null or non-LanguageItem value throws here, before any result is set.
                val selected = value as LanguageItem
                val resultIntent = Intent()
                resultIntent.putExtra("lnguage_code", selected.code)
                // The caller must read the code under this exact extra key.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}
