/*
 * Runs one intro-screen job, chosen by the mode passed at construction. Mode 0 inflates the intro
 * layout and returns an IntroScreenBinding, or throws if a required child view is missing. Mode 1
 * records that the intro was seen and starts the next activity with the back stack cleared. Every
 * other mode hides the bottom native ad container and returns Unit. The ad handlers in this
 * package create it with modes 2 to 5 as NativeAdHelper callbacks.
 */
package app.ui.handlers

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import binding.IntroScreenBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import helpers.ToastUtils
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class IntroScreenAction(private val activity: IntroScreenActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when(mode){
            0->{
                val view = this.activity.layoutInflater.inflate(LayoutIds.activity_intro_screen, null, false)
                // id of the view checked last, reported when it is missing
                var viewId = IdResources.btnNext
                // Each lookup that succeeds moves viewId on, so the exception names the first view
                // that is missing. For example, a missing pager leaves viewId at instructionVP.
                val button = ViewBindings.findChildViewById(view, viewId) as MaterialButton?
                if (button != null) {
                    viewId = IdResources.instructionVP
                    val pager = ViewBindings.findChildViewById(view, viewId) as ViewPager?
                    if (pager != null) {
                        viewId = IdResources.lyIndicator
                        val indicator = ViewBindings.findChildViewById(view, viewId) as LinearLayout?
                        if (indicator != null) {
                            val root = view as ConstraintLayout
                            viewId = IdResources.nativeAdContainerBottom
                            val adContainer = ViewBindings.findChildViewById(view, viewId) as MaterialCardView?
                            if (adContainer != null) {
                                return IntroScreenBinding(root, button, pager, indicator, adContainer)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        1->{
            // The flag is written before a target is chosen, so it is set on every path out of
            // this branch.
            this.activity.preferences.value.putBoolean("IstructionLanguageShowe",true)
            // Both ToastUtils checks must pass to reach the main or theme suggestion screen. If
            // either one fails, DigiSetKeyboardActivityDigital is started.
            val intent = if (ToastUtils.isKeyboardEnabled(this.activity) && ToastUtils.isKeyboardSelected(this.activity)){
                // Because && binds before ||, this reads as (the selected_theme_Activity pref is
                // set and alwaysSuggestTheme is off) or suggestions are disabled. With
                // themeSuggestionEnabled false, the main screen is always chosen.
                if (this.activity.getViewModel().repository.prefs.getBoolean("selected_theme_Activity")&&
                    !this.activity.getViewModel().repository.alwaysSuggestTheme||!this.activity.getViewModel().repository.themeSuggestionEnabled){
                    Intent(this.activity, DigiMainActivityDigital::class.java).apply {
                        addFlags(FLAG_ACTIVITY_NEW_TASK)
                    }
                }else{
                    Intent(this.activity, SugesstionThemeActivity::class.java).apply {
                        addFlags(FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            }else{
                Intent(this.activity, DigiSetKeyboardActivityDigital::class.java).apply {
                    addFlags(FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // Added to NEW_TASK, CLEAR_TASK empties the existing task first, so Back does not
            // return to the intro screen.
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
          2,3->{
              // Modes 2 and 3 are the callbacks that IntroScreenAdLoadAction passes to
              // preloadInflatedAd.
              activity.getBinding().nativeAdContainerBottom.visibility= View.GONE
              activity.getBinding().nativeAdContainerBottom.visibility= View.GONE
          }
            4->{
                // Mode 4 comes with the single fallback load in IntroScreenAdLoadAction. It logs
                // before hiding.
                Log.d(this.activity.TAG,"Retry failed again for screen app_language")
                activity.getBinding().nativeAdContainerBottom.visibility=View.GONE
                activity.getBinding().nativeAdContainerBottom.visibility=View.GONE
            }
            else->{
                    // Reached by mode 5, which IntroScreenAdAction gives to loadScreenNativeAd,
                    // and by any unlisted mode.
                    activity.getBinding().nativeAdContainerBottom.visibility= View.GONE
                activity.getBinding().nativeAdContainerBottom.visibility= View.GONE
            }
        }
        return Unit
    }



}
