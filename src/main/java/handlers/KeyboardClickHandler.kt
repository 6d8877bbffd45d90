/*
 * Dispatches a setup-screen action chosen by the number given at construction. value matters only
 * for the ad actions, which need a NativeAdPreLoadItem and throw ClassCastException on anything
 * else. Action 2 either preloads into the slot and then watches the shared ad map for the cached
 * ad, or, without preloading, loads the ad directly. Any action above 2 preloads the theme
 * suggestion ad.
 */
package handlers

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.nativeads.NativeAdHelper
import app.ui.handlers.KeyboardSetupScreen
import app.ui.handlers.ObserverAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital

/**
 * Keyboard setup actions: 0 opens the system's input-method settings to enable the keyboard, 1
 * shows the input-method picker, 2 fills the screen's ad slot from the enable-screen ad item and 3
 * preloads the theme suggestion screen's ad.
 */
class KeyboardClickHandler(val activity: DigiSetKeyboardActivityDigital, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Started from the activity, so no new-task flag is needed; value is ignored.
            0 -> activity.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            1 -> (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            2 -> {
                val item = value as NativeAdPreLoadItem
                // A disabled item leaves the ad slot untouched.
                if (item.enabled) {
                    val container = activity.getBinding().nativeAdContainer
                    if (item.preLoad) {
                        activity.enableScreenShown = true
                        NativeAdHelper.preloadIntoView(activity, "enable_screen", item, container, container, KeyboardSetupScreen(activity, 1))
                        // The ad preloaded by the earlier screens arrives through loadingState; with
                        // none cached, one load is made here (activity.adHandled marks it made).
                        NativeAdHelper.loadingState.observe(activity, ObserverAdapter(4) { ads ->
                            val ad = (ads as Map<*, *>)["enable_screen"] as NativeAd?
                            if (ad != null) {
                                activity.adHandled = true
                                // The ad is read from the map under "enable_screen", the same key
                                // it is inflated under.
                                NativeAdHelper.preloadInflatedAd(activity, ad, "enable_screen", item, container, container, KeyboardSetupScreen(activity, 1))
                            } else if (!activity.adHandled) {
                                // Set before loadScreenAd starts rather than when it ends, so a
                                // map change during the load can't start a second one. It is never
                                // cleared here.
                                activity.adHandled = true
                                NativeAdHelper.loadScreenAd(activity, item, "enable_screen", container, container, {
                                    NativeAdHelper.preloadInflatedAd(activity, it, "enable_screen", item, container, container, KeyboardSetupScreen(activity, 2))
                                }, KeyboardSetupScreen(activity, 3))
                            }
                        })
                    } else {
                        // Without preloading, the item is copied into a plain load item that keeps
                        // the id, the enabled flag, the button colour and the ad type, and drops
                        // the preload flag.
                        NativeAdHelper.loadScreenNativeAd(activity, NativeAdLoadItem(item.admobId, item.enabled, item.ctaBtnColor, item.adType),
                            "enable_screen", container, container, KeyboardSetupScreen(activity, 2))
                    }
                }
            }
            else -> {
                // Any action other than 0, 1 or 2 lands here. Nothing is loaded unless the item is
                // both enabled and marked for preloading.
                val item = value as NativeAdPreLoadItem
                if (item.preLoad && item.enabled) {
                    NativeAdHelper.preloadAd(activity, item, "theme_suggestion")
                }
            }
        }
    }
}
