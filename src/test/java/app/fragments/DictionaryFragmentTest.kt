/*
 * Robolectric test of the dictionary page inside the full main activity, against a
 * DictionaryServer started for the app. waitFor idles the main looper up to 400 times, 10 ms
 * apart, and fails naming the step it was waiting for. It also dismisses any showing dialog that
 * does not contain the dictionary input. The test opens the page from the bottom navigation, then
 * searches a known word, searches an unknown one, and clears the input.
 */
package app.fragments

import android.os.Looper
import android.view.View
import app.conversation.PageTestSupport
import app.resources2.IdResources
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import dictionaryserver.DictionaryServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen's dictionary page against the dictionary stand-in. */
@RunWith(RobolectricTestRunner::class)
class DictionaryFragmentTest {
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val ad = ShadowDialog.getLatestDialog()
            // A dialog whose view holds etInputDictionary is left open; any other showing dialog
            // is closed so the flow can continue.
            if (ad != null && ad.isShowing && ad.window?.decorView?.findViewById<View>(IdResources.etInputDictionary) == null) ad.dismiss()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun searchShowsMeaningsSynonymsAntonymsUnknownWordShowsErrorClearEmpties() {
        DictionaryServer.startForApp()
        val activity = Robolectric.buildActivity(DigiMainActivityDigital::class.java).setup().visible().get()
        PageTestSupport.online(true)
        // performClick returns true only when a click listener ran, so this asserts the nav item
        // is wired.
        assertTrue(activity.findViewById<View>(IdResources.navDictionary).performClick())
        // The fragment is attached asynchronously, so the test waits until it has a view before
        // using its binding.
        waitFor("dictionary page") { activity.supportFragmentManager.fragments.any { it is DictionaryFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is DictionaryFragment } as DictionaryFragment
        val b = page.binding

        b.etInputDictionary.setText("happy")
        b.ivSearchInputDictionary.performClick()
        waitFor("meanings") { b.tvDefination.text.contains("pleasure") }
        assertEquals(View.VISIBLE, b.resultLayout.visibility)
        assertTrue(b.tvWord.text.startsWith("happy"))
        assertEquals("adjective", b.tvAdjective.text.toString())
        // Only lower bounds are checked for the synonym and antonym lists.
        assertTrue(b.listSynonyms.adapter!!.itemCount >= 4)
        assertTrue(b.listAutonams.adapter!!.itemCount >= 3)

        b.etInputDictionary.setText("qwzx")
        b.ivSearchInputDictionary.performClick()
        // An unknown word ends in a toast starting 'Sorry pal', with the progress layout hidden.
        waitFor("error") { ShadowToast.getTextOfLatestToast()?.startsWith("Sorry pal") == true }
        assertEquals(View.GONE, b.layoutProgress.visibility)

        // Clearing empties the input and also hides the previous result.
        b.ivClearInputDictionary.performClick()
        assertEquals("", b.etInputDictionary.text.toString())
        assertEquals(View.GONE, b.resultLayout.visibility)
    }
}
