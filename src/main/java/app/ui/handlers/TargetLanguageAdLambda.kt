/*
 * Receives native-ad results for the target-language screen. Index 0 takes a single NativeAd from
 * a direct load and inflates it into the top and bottom containers. Other indexes receive a map of
 * ads keyed by screen name and look up the onboarding_language entry. They inflate the ad when it
 * is present; otherwise they start one fresh load, whose success returns to index 0 and whose
 * failure goes to TargetLanguageLambda index 3. activity.adHandled is the state these calls share.
 */
package app.ui.handlers

import app.nativeads.NativeAdHelper
import android.util.Log
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Lambda

// caseIndex 0 shows a freshly loaded ad; any other index handles the preloaded ad map and retries once.
class TargetLanguageAdLambda(
    val activity: TargetLanguageSugessionActivity,
    val item: NativeAdPreLoadItem,
    val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The callback passed in is TargetLanguageLambda index 2, which hides both ad
                // containers when it is invoked.
                NativeAdHelper.preloadInflatedAd(
                    activity,
                    value as NativeAd,
                    "onboarding_language",
                    item,
                    activity.binding.nativeAdContainerTop,
                    activity.binding.nativeAdContainerBottom,
                    TargetLanguageLambda(activity, 2)
                )
            }

            else -> {
                // A value that is not a Map throws ClassCastException at this cast.
                val result = value as Map<String, NativeAd?>
                val ad = result["onboarding_language"]
                if (ad != null) {
                    Log.d(
                        activity.adTag,
                        "Ad loaded successfully on screen intro_native"
                    )
                    // When the item is disabled, the found ad is left unused and adHandled stays
                    // unchanged.
                    if (item.enabled) {
                        // Setting adHandled on success also stops any later miss from triggering a
                        // retry.
                        activity.adHandled = true
                        Log.d(
                            activity.adTag,
                            "onboarding_language ->  " + item
                        )
                        NativeAdHelper.preloadInflatedAd(
                            activity,
                            ad,
                            "onboarding_language",
                            item,
                            activity.binding.nativeAdContainerTop,
                            activity.binding.nativeAdContainerBottom,
                            TargetLanguageLambda(activity, 1)
                        )
                    }
                } else {
                    Log.d(
                        activity.adTag,
                        "Ad failed to load on screen app_language, retrying..."
                    )
                    // adHandled allows at most one retry per activity; once true, further misses
                    // only log.
                    if (item.enabled && !activity.adHandled) {
                        activity.adHandled = true
                        // Success delivers the NativeAd to a new index-0 instance. Failure reaches
                        // TargetLanguageLambda index 3, which logs and hides both containers.
                        NativeAdHelper.loadScreenAd(
                            activity,
                            item,
                            "onboarding_language",
                            activity.binding.nativeAdContainerTop,
                            activity.binding.nativeAdContainerBottom,
                            TargetLanguageAdLambda(activity, item, 0),
                            TargetLanguageLambda(activity, 3)
                        )
                    }
                }
            }
        }
        return Unit
    }
}
