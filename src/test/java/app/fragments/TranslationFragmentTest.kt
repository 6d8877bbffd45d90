package app.fragments

import android.view.View
import app.conversation.PageTestSupport
import app.conversation.PageTestSupport.waitUntil
import app.resources2.IdResources
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TranslationFragmentTest {
    @After
    fun tearDown() = PageTestSupport.stopServer()

    /** From the main screen's Translate tab: both pages under their tabs, and a translation. */
    @Test
    fun translateTabHoldsBothPagesAndTranslates() {
        PageTestSupport.startServer()
        PageTestSupport.online(true)
        val main = Robolectric.buildActivity(DigiMainActivityDigital::class.java).setup().visible().get()
        main.findViewById<View>(IdResources.navTranslate).performClick()
        lateinit var screen: TranslationFragment
        waitUntil {
            val found = main.supportFragmentManager.fragments.filterIsInstance<TranslationFragment>().firstOrNull()
            if (found != null) screen = found
            found?.translationPage?.view != null
        }
        assertEquals("Translation", screen.binding.tabs.getTabAt(0)!!.text)
        assertEquals("Conversation", screen.binding.tabs.getTabAt(1)!!.text)
        val page = screen.translationPage
        page.binding.etInputText.setText("good night")
        page.binding.translationButton.performClick()
        waitUntil {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            page.binding.tvOutputText.text.isNotEmpty()
        }
        assertEquals("جيد ليل", page.binding.tvOutputText.text.toString())
        screen.binding.tabs.getTabAt(1)!!.select()
        waitUntil { screen.conversationPage.view != null }
    }
}
