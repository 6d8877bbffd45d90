/*
 * Builds the splash view by hand, then in a lifecycle coroutine waits for the heading text and its
 * style ranges, applies them and hands over to the timeout action with SPLASH_MILLIS. navigateNext
 * and goOn form the exit path. navigateNext takes the stored app-open ad if there is one, shows it
 * and lets the ad callbacks call goOn. goOn picks the next activity and finishes this one. The
 * handedOn flag keeps that path to a single run.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import helpers.UiUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.dispatch.CallbackDispatcher
import app.nativeads.AppOpenAdState
import app.nativeads.NativeAdHelper
import app.resources2.IdResources
import app.resources2.LayoutIds
import insets.InsetsListener
import app.ui.handlers.ItemEventLambda
import app.ui.handlers.SplashTextLoader
import app.ui.handlers.SplashTimeoutAction
import binding.SplashBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.textview.MaterialTextView
import com.welnofen.voicekeyboard.digimodelsDigital.Style
import dictionary.ThemePreferences
import helpers.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launcher: shows the styled welcome text over the splash animation while the app-open ad loads
 * (once consent was given on an earlier run), waits, stores the consent result, shows the loaded
 * app-open ad and then goes on: to the target-language screen on a first run, to keyboard setup
 * while the keyboard is not enabled and selected, and to the main screen otherwise.
 */
class DigiSplashActivityDigital : AppCompatActivity() {
    lateinit var binding: SplashBinding
    val preferences: ThemePreferences by lazy { ThemePreferences.getInstance(this) }
    private var handedOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val view = layoutInflater.inflate(LayoutIds.activitydigispalsh, null, false)
        // The binding is assembled from findChildViewById lookups; each cast throws if the layout
        // lacks that id or the view there has another type.
        binding = SplashBinding(view as ConstraintLayout,
            ViewBindings.findChildViewById<View>(view, IdResources.splashLottie) as LottieAnimationView,
            ViewBindings.findChildViewById<View>(view, IdResources.tvSplashTitle) as MaterialTextView)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(14))
        val repository = NativeAdHelper.dataRepository
        // The flag is true only when Remote Config enables the app-open placement and adsAllowed
        // holds, meaning ads are not switched off and consent is stored.
        CallbackDispatcher(12, repository.appOpenAd, this).invoke(repository.appOpenAd.enabled && repository.adsAllowed())
        lifecycleScope.launch {
            // The loader runs as a suspend lambda on this coroutine, so the title is set only
            // after it returns, and the timeout starts only after that.
            @Suppress("UNCHECKED_CAST")
            val loader = SplashTextLoader(this@DigiSplashActivityDigital, null) as suspend CoroutineScope.() -> Pair<String, List<Style>>
            val (text, styles) = loader(this)
            UiUtils.setStyledText(binding.titleTextView, text, styles, this@DigiSplashActivityDigital)
            SplashTimeoutAction(SPLASH_MILLIS, this@DigiSplashActivityDigital).runAction()
        }
    }

    /** Opens the next screen once, after the loaded app-open ad; the splash is not kept in the back stack. */
    fun navigateNext() {
        // A second call returns at once, as does a call while the activity is finishing, so at
        // most one next screen is started.
        if (handedOn || isFinishing) return
        handedOn = true
        val ad = AppOpenAdState.appOpenAd ?: return goOn(false)
        // The shared slot is cleared before showing, so this ad is not handed out from it again.
        AppOpenAdState.appOpenAd = null
        // The callback is set before show: a dismissal continues with isAppOpenShown true, and a
        // failure to show continues with false.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = goOn(true)
            override fun onAdFailedToShowFullScreenContent(error: AdError) = goOn(false)
        }
        ad.show(this)
    }

    private fun goOn(isAppOpenShown: Boolean) {
        val next = when {
            // The checks run in order, so the first-run flag wins: a first run goes to the
            // language screen even when the keyboard is already set up.
            !preferences.getBoolean("IstructionLanguageShowe") -> TargetLanguageSugessionActivity::class.java
            !ToastUtils.isKeyboardEnabled(this) || !ToastUtils.isKeyboardSelected(this) -> DigiSetKeyboardActivityDigital::class.java
            else -> DigiMainActivityDigital::class.java
        }
        startActivity(Intent(this, next).putExtra("isAppOpenShown", isAppOpenShown))
        finish()
    }

    companion object {
        const val SPLASH_MILLIS = 3000L

        /**
         * The splash has waited its time. No consent form service is present here, so consent
         * counts as gathered and ads as allowed.
         */
        @JvmStatic
        fun showTimeout(activity: DigiSplashActivityDigital, reason: String) {
            Log.d("Splash", reason)
            ItemEventLambda(activity, 2).invoke(true, true)
        }
    }
}
