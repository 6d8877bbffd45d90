package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.conversation.PageTestSupport
import app.fragments.SettingsFragment
import app.nativeads.NativeAdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screens' ad slots: a native slot shows the stand-in's ad, a back-press gate lets the screen close. */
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
        AdRequest.standInFailLoads = false
    }

    private fun adViews(view: View): List<NativeAdView> = when (view) {
        is NativeAdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun languageScreenSlotShowsTheAd() {
        val activity = Robolectric.buildActivity(DigiLanguageActivityDigital::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val ads = adViews(activity.window.decorView)
        assertEquals(1, ads.size)
        assertEquals(StandInAds.HEADLINE, (ads[0].headlineView as TextView).text.toString())
        assertTrue(ads[0].isShown)
    }

    @Test
    fun languageScreenSlotHidesWhenNoAdLoads() {
        AdRequest.standInFailLoads = true
        val activity = Robolectric.buildActivity(DigiLanguageActivityDigital::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adViews(activity.window.decorView).isEmpty())
        assertEquals(View.GONE, activity.binding.topAdContainer.visibility)
        assertEquals(View.GONE, activity.binding.bottomAdContainer.visibility)
    }

    @Test
    fun settingsPageSlotShowsTheAd() {
        val main = Robolectric.buildActivity(DigiMainActivityDigital::class.java, Intent().putExtra("frgamnetNo", 3)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertEquals(1, adViews(settings.binding.nativeAdContainer).size)
        assertTrue(settings.binding.nativeAdContainer.isShown)
    }

    @Test
    fun backPressGateShowsTheAdThenCloses() {
        val activity = Robolectric.buildActivity(DigiFavoriteActivityDigital::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        closeButton(dialog.window!!.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoAdTheGateClosesAtOnce() {
        AdRequest.standInFailLoads = true
        val activity = Robolectric.buildActivity(DigiHistoryActivityDigital::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun closeButton(view: View): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == StandInAds.CLOSE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { closeButton(view.getChildAt(it)) }
        else -> null
    }
}
