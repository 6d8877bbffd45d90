package app.nativeads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import ads.AdsConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandInAds
import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An interstitial gate shows its ad and lets the chained flow go on when it closes or fails. */
@RunWith(RobolectricTestRunner::class)
class AdDisplayHelperTest {
    @After
    fun tearDown() {
        AdRequest.standInFailLoads = false
    }

    @Test
    fun gateContinuesAfterDismissalAndAfterFailure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the consent answer the splash stores
        KoinJavaComponent.get<AdsConfig>(AdsConfig::class.java).prefs.putBoolean("canRequestAds", true)
        val gate = InterstitialAdItem("interstitial", true)
        val results = mutableListOf<Boolean>()

        AdDisplayHelper.loadInterstitialAd(activity, gate, "theme")
        shadowOf(Looper.getMainLooper()).idle()
        AdDisplayHelper.showInterstitialAd(activity, gate, "theme") { results.add(it) }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(results.isEmpty())
        closeButton(dialog.window!!.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)

        // nothing loaded ahead and the load fails: the flow goes on at once
        AdRequest.standInFailLoads = true
        AdDisplayHelper.showInterstitialAd(activity, gate, "theme") { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), results)

        // a placement that is switched off goes on without loading
        AdRequest.standInFailLoads = false
        AdDisplayHelper.showInterstitialAd(activity, InterstitialAdItem("interstitial", false), "dictionary") { results.add(it) }
        assertEquals(listOf(true, false, false), results)
    }

    private fun closeButton(view: View): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == StandInAds.CLOSE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { closeButton(view.getChildAt(it)) }
        else -> null
    }
}
