/*
 * Collects the one-argument callbacks of the target-language onboarding screen. Index 0 stores the
 * picked language code in the view model. Index 3 handles the Done tap by saving that code and
 * requesting an interstitial ad. Index 2 is handed to the ad helper; it chooses the next screen
 * and starts it. Indexes 1, 4, 5 and above receive a NativeAdPreLoadItem and route it through
 * handleAdPreLoad, which switches on the same caseIndex to pick the screen the ad is loaded or
 * preloaded for.
 */
package app.ui.handlers

import app.nativeads.AdDisplayHelper
import app.nativeads.NativeAdHelper
import android.content.Intent
import android.view.View
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity
import model.LanguageItem
import kotlin.jvm.internal.Lambda
import helpers.ToastUtils

// One-argument callbacks of TargetLanguageSugessionActivity, selected by caseIndex.
class TargetLanguageActionLambda(
    val activity: TargetLanguageSugessionActivity,
    val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // value must be a LanguageItem; any other type throws ClassCastException.
                activity.getViewModel().selectedLanguageCode.value = (value as LanguageItem).code
            }

            1 -> {
                handleAdPreLoad(value as NativeAdPreLoadItem)
            }

            2 -> {
                // Screens are tried in priority order. The intro comes first if it was never shown
                // or is requested again, then keyboard setup if the keyboard is not enabled or not
                // selected, then theme suggestion if both theme flags are set, and otherwise the
                // main screen. For example, with the intro shown, the keyboard enabled and
                // selected, themeSuggestionEnabled true and showThemeSuggestion false, the main
                // screen starts.
                val intent = when {
                    !activity.viewModel.repository.isIntroShown() || activity.viewModel.repository.showIntroAgain ->
                        Intent(activity, IntroScreenActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                    !ToastUtils.isKeyboardEnabled(activity) || !ToastUtils.isKeyboardSelected(activity) ->
                        Intent(
                            activity,
                            DigiSetKeyboardActivityDigital::class.java
                        ).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }

                    activity.viewModel.repository.themeSuggestionEnabled && activity.viewModel.repository.showThemeSuggestion ->
                        Intent(activity, SugesstionThemeActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }

                    else -> Intent(activity, DigiMainActivityDigital::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                }
                // With NEW_TASK, which every branch adds, CLEAR_TASK clears the existing task, so
                // this onboarding screen is not left on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }

            3 -> {
                // value must be the clicked View.
                val button = value as View

                activity.viewModel.repository.prefs.putBoolean("SelctedLanguageShowed", false)
                // The button stays disabled while the code is saved and the ad call is made, and
                // is enabled again once showInterstitialAd returns.
                button.isEnabled = false
                activity.viewModel.repository.prefs.putBoolean("SelctedLanguageShowed", false)
                // With no selection yet the code falls back to "ur", and the same code is saved
                // under both destination-language keys.
                val code = activity.getViewModel().selectedLanguageCode.value ?: "ur"
                activity.viewModel.repository.prefs.putString("lastSelectedDestLanCode", code)
                activity.viewModel.repository.prefs.putString("lastSelectedConversationDestLan", code)
                // This branch never starts an activity itself; the next screen is reached only
                // through index 2, handed to AdDisplayHelper here.
                AdDisplayHelper.showInterstitialAd(
                    activity,
                    activity.viewModel.repository.onboardingLanguageScreenAd,
                    "onboarding_language_screen",
                    TargetLanguageActionLambda(activity, 2)
                )
                button.isEnabled = true
            }

            4 -> {
                handleAdPreLoad(value as NativeAdPreLoadItem)
            }

            5 -> {
                handleAdPreLoad(value as NativeAdPreLoadItem)
            }

            else -> {
                handleAdPreLoad(value as NativeAdPreLoadItem)
            }
        }
        return Unit
    }

    /**
     * Switches on caseIndex again, so each invoke branch reaches only its own case here. The index
     * fixes the screen name the ad is requested under.
     */
    fun handleAdPreLoad(item: NativeAdPreLoadItem) {
        when (caseIndex) {
            1 -> {
                // A disabled item loads nothing. In preload mode the containers are filled from
                // the preloaded ad, and loadingState is observed with the activity as owner,
                // through ObserverAdapter and TargetLanguageAdLambda index 1.
                if (item.enabled) {
                    if (item.preLoad) {
                        NativeAdHelper.preloadIntoView(
                            activity,
                            "onboarding_language",
                            item,
                            activity.binding.nativeAdContainerTop,
                            activity.binding.nativeAdContainerBottom,
                            DefaultAdCallback.instance
                        )
                        NativeAdHelper.loadingState.observe(
                            activity,
                            ObserverAdapter(
                                8,
                                TargetLanguageAdLambda(
                                    activity,
                                    item,
                                    1
                                )
                            )
                        )
                    } else {
                        // The load request copies the id, the enabled flag, the button colour and
                        // the ad type; the preLoad flag is not carried over.
                        val adData = NativeAdLoadItem(
                            item.admobId,
                            item.enabled,
                            item.ctaBtnColor,
                            item.adType
                        )
                        // TargetLanguageLambda index 4 is passed in; when invoked it hides both ad
                        // containers.
                        NativeAdHelper.loadScreenNativeAd(
                            activity,
                            adData,
                            "onboarding_language",
                            activity.binding.nativeAdContainerTop,
                            activity.binding.nativeAdContainerBottom,
                            TargetLanguageLambda(activity, 4)
                        )
                    }
                }
            }

            // These indexes only warm up ads for later screens (intro_screen, enable_screen,
            // theme_suggestion), and only when the item is both enabled and marked for preload.
            4 -> {
                if (item.preLoad && item.enabled) {
                    NativeAdHelper.preloadAd(activity, item, "intro_screen")
                }
            }

            5 -> {
                if (item.preLoad && item.enabled) {
                    NativeAdHelper.preloadAd(activity, item, "enable_screen")
                }
            }

            else -> {
                if (item.preLoad && item.enabled) {
                    NativeAdHelper.preloadAd(activity, item, "theme_suggestion")
                }
            }
        }
    }
}
