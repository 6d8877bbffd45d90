/*
 * Checks the ad slots of several screens against an ad library whose loads all succeed, or all
 * fail while AdRequest.standInFailLoads is set. setUp stores consent and goes online, so the
 * screens make requests. tearDown clears the failure flag and the cached ad for enable_screen,
 * since both outlive a single test. adViews collects the native ad views under a view, so a test
 * can count what a slot holds.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.conversation.PageTestSupport
import app.nativeads.NativeAdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens' ad slots: a native slot shows the stand-in's ad or hides, a back-press gate lets the screen close. */
@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    @Before
    fun setUp() {
        // the consent answer the splash stores, and a Wi-Fi network
        NativeAdHelper.dataRepository.prefs.putBoolean("canRequestAds", true)
        PageTestSupport.online(true)
    }

    @After
    fun tearDown() {
        // The flag is static, so leaving it set would make every later test's loads fail.
        AdRequest.standInFailLoads = false
        NativeAdHelper.destroyCachedAd("enable_screen")
    }

    /**
     * Stops at a NativeAdView without looking inside it, so each shown ad counts once.
     */
    private fun adViews(view: View): List<NativeAdView> = when (view) {
        is NativeAdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun languageScreenSlotShowsTheAd() {
        val activity = Robolectric.buildActivity(DigiLanguageActivityDigital::class.java).setup().get()
        // Runs the posted load callbacks so the slot holds its final content.
        shadowOf(Looper.getMainLooper()).idle()
        val ads = adViews(activity.window.decorView)
        assertEquals(1, ads.size)
        // The headline view holds the text the library serves for its ad.
        assertEquals(StandInAds.HEADLINE, (ads[0].headlineView as TextView).text.toString())
        assertTrue(ads[0].isShown)
    }

    @Test
    fun languageScreenSlotHidesWhenNoAdLoads() {
        AdRequest.standInFailLoads = true
        val activity = Robolectric.buildActivity(DigiLanguageActivityDigital::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adViews(activity.window.decorView).isEmpty())
        // When nothing loads, both the top and the bottom container are hidden.
        assertEquals(View.GONE, activity.binding.topAdContainer.visibility)
        assertEquals(View.GONE, activity.binding.bottomAdContainer.visibility)
    }

    /** Keyboard setup shows the ad the intro preloaded; with none loading, its own load fails and the slot hides. */
    @Test
    fun keyboardSetupSlotShowsThePreloadedAdOrHides() {
        for (fail in listOf(false, true)) {
            // The cache is cleared on every pass, so the failing pass cannot reuse the ad the
            // first pass preloaded.
            NativeAdHelper.destroyCachedAd("enable_screen")
            AdRequest.standInFailLoads = fail
            // the intro preloads the setup screen's ad and is gone when setup opens
            Robolectric.buildActivity(IntroScreenActivity::class.java).setup().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            val setup = Robolectric.buildActivity(DigiSetKeyboardActivityDigital::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val slot = setup.getBinding().nativeAdContainer
            // One ad view when loads succeed, none when they fail.
            assertEquals(if (fail) 0 else 1, adViews(slot).size)
            assertEquals(if (fail) View.GONE else View.VISIBLE, slot.visibility)
        }
    }

    @Test
    fun withNoAdTheGateClosesAtOnce() {
        AdRequest.standInFailLoads = true
        val activity = Robolectric.buildActivity(DigiHistoryActivityDigital::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With no ad to show, a single idle after back is enough for the screen to be finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
