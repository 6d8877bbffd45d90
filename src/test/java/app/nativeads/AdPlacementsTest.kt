/*
 * Checks NativeAdHelper's per-screen native ad slots against the test ad classes. Setup puts a
 * card in an activity, records that ads may be requested and reports the device online. The first
 * test loads an ad for "test_screen", then checks pendingRequests and loadedAds and the inflated
 * NativeAdView, then makes loads fail for another screen. NativeAdHelper's maps and the AdRequest
 * flag are shared state, so tearDown resets them.
 */
package app.nativeads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.NativeAdBinding
import app.conversation.PageTestSupport
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A native slot shows the loaded ad, and hides when no ad loads. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var card: MaterialCardView

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The card is the ad slot, filling the width with wrap-content height (-1 and -2).
        card = MaterialCardView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(card, FrameLayout.LayoutParams(-1, -2)) })
        // the consent flow's answer, and a Wi-Fi network
        NativeAdHelper.dataRepository.prefs.putBoolean("canRequestAds", true)
        PageTestSupport.online(true)
    }

    @After
    fun tearDown() {
        // The failure flag and the cached ad outlive the test, so both are reset before other
        // tests run.
        AdRequest.standInFailLoads = false
        NativeAdHelper.destroyCachedAd("test_screen")
    }

    /**
     * Only the ad type varies between the loads here: 1 for the shown ad and 3 for the failing
     * one.
     */
    private fun item(adType: Int) = NativeAdPreLoadItem("native-unit", true, "#FF5722", adType, true, "top")

    @Test
    fun nativeSlotShowsTheLoadedAdOrHidesWhenNoneLoads() {
        var failed = false
        // On success the ad is inflated into the card, and a later inflation failure would hide
        // it; a failed load only records that it failed.
        NativeAdHelper.loadScreenAd(activity, item(1), "test_screen", card, null, { ad ->
            NativeAdHelper.preloadInflatedAd(activity, ad, "test_screen", item(1), card, null) { card.visibility = View.GONE }
        }) { failed = true }
        // The request counts as pending as soon as it is made, before the looper delivers any
        // result.
        assertTrue(NativeAdHelper.pendingRequests["test_screen"] == true)
        // Running the main looper delivers the load result and its callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(failed)
        // A finished load clears its pending entry and keeps the ad under the screen key.
        assertNull(NativeAdHelper.pendingRequests["test_screen"])
        assertNotNull(NativeAdHelper.loadedAds["test_screen"])
        // The inflated NativeAdView becomes the card's first child, and its headline and button
        // show the test ad's texts.
        val adView = card.getChildAt(0) as NativeAdView
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(StandInAds.HEADLINE, (adView.headlineView as TextView).text.toString())
        assertEquals(StandInAds.CALL_TO_ACTION, (adView.callToActionView as TextView).text.toString())

        // a failing load runs the caller's failure action, which hides the slot
        AdRequest.standInFailLoads = true
        // With loads failing, the failure action passed here is what hides the card.
        NativeAdHelper.loadScreenAd(activity, item(3), "other_screen", card, null, {}) { card.visibility = View.GONE }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, card.visibility)
        // A failed load clears its pending entry as well, so the screen can ask again.
        assertNull(NativeAdHelper.pendingRequests["other_screen"])
    }

    @Test
    fun adLayoutsHandTheirNativeAdViewRootToTheSlot() {
        val inflater = activity.layoutInflater
        // The card is emptied each round, so child 0 is always the binding's root.
        for (binding in listOf(NativeAdBinding.inflateSecondBanner(inflater), NativeAdBinding.inflateThirdMediaAdmob(inflater))) {
            card.removeAllViews()
            card.addView(binding.getRootView())
            assertTrue(card.getChildAt(0) is NativeAdView)
        }
    }
}
