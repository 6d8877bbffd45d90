/*
 * Handles the intro screen's navigation and native ad setup, with the job chosen by mode. Mode 0
 * ignores its argument and routes the same way as IntroScreenAction mode 1, but writes no
 * preference. Every other mode casts its argument to a NativeAdPreLoadItem. Mode 1 fills the intro
 * screen's bottom ad container, either by preloading and then observing
 * NativeAdHelper.loadingState through IntroScreenAdLoadAction, or by a direct load. Mode 2 and any
 * other mode only preload an ad under another screen key.
 */
package app.ui.handlers

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import app.nativeads.NativeAdHelper
import helpers.ToastUtils
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity

class IntroScreenAdAction(val context: IntroScreenActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode){
            0->{
                // This is the same three-way choice as in IntroScreenAction. Keyboard setup wins
                // first. After that, && binds before ||, so themeSuggestionEnabled false always
                // picks the main screen.
                val intent = if (ToastUtils.isKeyboardEnabled(context) && ToastUtils.isKeyboardSelected(context)){
                   if (context.getViewModel().repository.prefs.getBoolean("selected_theme_Activity")&&
                       !context.getViewModel().repository.alwaysSuggestTheme||!context.getViewModel().repository.themeSuggestionEnabled){
                     Intent(context, DigiMainActivityDigital::class.java).apply {
                            addFlags(FLAG_ACTIVITY_NEW_TASK)
                        }
                    }else{
                       Intent(context, SugesstionThemeActivity::class.java).apply {
                            addFlags(FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
                }else{
                    Intent(context, DigiSetKeyboardActivityDigital::class.java).apply {
                        addFlags(FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                // NEW_TASK plus CLEAR_TASK drops the intro screen from the back stack.
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            1->{
                // Any argument that is not a NativeAdPreLoadItem, including null, makes this cast
                // throw. A disabled item does nothing.
                val preLoadItem = value as NativeAdPreLoadItem
                if (preLoadItem.enabled){
                    if (preLoadItem.preLoad){
                        NativeAdHelper.preloadIntoView(this.context,"intro_screen",
                            preLoadItem,this.context.getBinding().nativeAdContainerBottom,this.context.getBinding().nativeAdContainerBottom,
                            PreloadCallbacks.introScreen)
                        // Later loadingState values go to IntroScreenAdLoadAction mode 1, which
                        // either inflates the intro_screen ad or starts one fallback load.
                        NativeAdHelper.loadingState.observe(this.context, ObserverAdapter(6,
                            IntroScreenAdLoadAction(this.context,
                                preLoadItem, 1
                            )
                        ))
                    }else{
                        // Without preload, four fields are copied into a NativeAdLoadItem and
                        // loaded straight into the container. IntroScreenAction mode 5, which
                        // hides that container, is the callback.
                        val item = NativeAdLoadItem(
                            preLoadItem.admobId, preLoadItem.enabled, preLoadItem.ctaBtnColor,
                            preLoadItem.adType)
                        NativeAdHelper.loadScreenNativeAd(this.context, item, "intro_screen",
                            this.context.getBinding().nativeAdContainerBottom,
                            this.context.getBinding().nativeAdContainerBottom,
                            IntroScreenAction(this.context,5)
                        )
                    }
                }
            }
            2->{
                val preLoadItem = value as NativeAdPreLoadItem
                // Unlike mode 1, both flags must be true here, and none of this screen's views are
                // touched.
                if (preLoadItem.preLoad&&preLoadItem.enabled){
                    NativeAdHelper.preloadAd(this.context,preLoadItem, "enable_screen")
                }
            }
            else->{
                val preLoadItem = value as NativeAdPreLoadItem
                if (preLoadItem.preLoad&&preLoadItem.enabled){
                    NativeAdHelper.preloadAd(this.context,preLoadItem, "theme_suggestion")
                }
            }
        }
    }



}
