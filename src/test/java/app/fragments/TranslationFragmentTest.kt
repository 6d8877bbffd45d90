/*
 * Checks that the Translate tab of the main activity hosts a TranslationFragment whose tabs hold
 * the translation and conversation pages. The test clicks the bottom navigation item and polls
 * until the fragment and its first page have views. It then checks the tab titles, selects the
 * second tab and polls until the conversation page has a view.
 */
package app.fragments

import android.view.View
import app.conversation.PageTestSupport.waitUntil
import app.resources2.IdResources
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslationFragmentTest {
    /** The main screen's Translate tab: the translation page under the first tab, conversation under the second. */
    @Test
    fun translateTabHoldsBothPages() {
        // visible() attaches the window, so clicks and fragment views behave as on screen.
        val main = Robolectric.buildActivity(DigiMainActivityDigital::class.java).setup().visible().get()
        main.findViewById<View>(IdResources.navTranslate).performClick()
        // screen is set inside the polling block; it is read only after waitUntil has seen a
        // fragment there.
        lateinit var screen: TranslationFragment
        // Each poll keeps the latest TranslationFragment found, and the condition holds only once
        // its translation page has created a view.
        waitUntil {
            val found = main.supportFragmentManager.fragments.filterIsInstance<TranslationFragment>().firstOrNull()
            if (found != null) screen = found
            found?.translationPage?.view != null
        }
        assertEquals("Translation", screen.binding.tabs.getTabAt(0)!!.text)
        assertEquals("Conversation", screen.binding.tabs.getTabAt(1)!!.text)
        // Selecting the second tab must give the conversation page a view.
        screen.binding.tabs.getTabAt(1)!!.select()
        waitUntil { screen.conversationPage.view != null }
    }
}
