/*
 * Sets up the theme suggestion screen's ad or leaves the screen, depending on mode. Mode 0 takes a
 * NativeAdPreLoadItem. If the item is enabled, it either preloads into the bottom container and
 * observes NativeAdHelper.loadingState with SuggestionScreenAdAction mode 1, or loads directly
 * with SuggestionScreenAction mode 4 as the callback. Any other mode ignores its argument and
 * opens the main activity.
 */
package app.ui.handlers

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import app.nativeads.NativeAdHelper
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity

class SuggestionScreenPreLoadAction(private val activity:SugesstionThemeActivity, private val mode:Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode){
            0->{
                val item= value as NativeAdPreLoadItem
                if (item.enabled){
                // Both branches sit inside the enabled check, so a disabled item shows no ad and
                // registers no observer.
                if (item.preLoad){
                    NativeAdHelper.preloadIntoView(this.activity,"theme_suggestion",
                        item ,
                        this.activity.getBinding().nativeAdContainerBottom,
                        this.activity.getBinding().nativeAdContainerBottom,
                        PreloadCallbacks.themeSuggestion)
                    NativeAdHelper.loadingState.observe(this.activity, ObserverAdapter(7,
                        SuggestionScreenAdAction(this.activity,item,1)
                    ))
                }else{
                    // NativeAdLoadItem takes only four fields, and the preLoad flag is not passed
                    // on.
                    NativeAdHelper.loadScreenNativeAd(this.activity,
                        NativeAdLoadItem(item.admobId,item.enabled,
                            item.ctaBtnColor,item.adType),
                        "theme_suggestion",this.activity.getBinding().nativeAdContainerBottom,
                        this.activity.getBinding().nativeAdContainerBottom,
                        SuggestionScreenAction(this.activity,4))
                }
                }
            }
            else->{
                // Unlike the intro handlers, this runs no keyboard or theme checks. NEW_TASK with
                // CLEAR_TASK removes this screen from the back stack.
                val intent = Intent(this.activity, DigiMainActivityDigital::class.java).apply {
                    addFlags(FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }
    }


}
