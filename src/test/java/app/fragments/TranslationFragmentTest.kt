package app.fragments

import app.conversation.PageTestSupport
import app.conversation.PageTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslationFragmentTest {
    @Test
    fun tabsHoldTheTranslationAndConversationPages() {
        val screen = TranslationFragment()
        PageTestSupport.host(screen)
        waitUntil { screen.translationPage.view != null }
        assertEquals("Translation", screen.binding.tabs.getTabAt(0)!!.text)
        assertEquals("Conversation", screen.binding.tabs.getTabAt(1)!!.text)
        screen.binding.tabs.getTabAt(1)!!.select()
        waitUntil { screen.conversationPage.view != null }
        assertEquals(1, screen.binding.viewPager.currentItem)
    }
}
