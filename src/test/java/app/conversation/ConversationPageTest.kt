/*
 * Robolectric tests of the conversation page, hosted in a plain AppCompatActivity with the local
 * translation server running and the microphone granted. Each mic click starts a speech request
 * that speak() answers. The test then waits for the adapter to show the new bubble and checks the
 * rows Room wrote: the output text, chatMode 0 for the left side and 1 for the right, and matching
 * view types. Recreating the activity checks that both rows come back. Deletion is checked for a
 * long-pressed selection and for clear-all after the confirmation dialog.
 */
package app.conversation

import android.content.DialogInterface
import data.AppRepository
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.conversation.PageTestSupport.rows
import app.conversation.PageTestSupport.speak
import app.conversation.PageTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConversationPageTest {
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var page: ConversationFragment

    @Before
    fun setUp() {
        PageTestSupport.startServer()
        PageTestSupport.grantMic()
        // Stores 'es' as the conversation target before the fragment exists, so the page reads it
        // when it starts; the first test asserts destLanguageCode took it.
        KoinJavaComponent.get<AppRepository>(AppRepository::class.java).prefs.putString("lastSelectedConversationDestLan", "es")
        page = ConversationFragment()
        controller = PageTestSupport.host(page)
    }

    @After
    fun tearDown() = PageTestSupport.stopServer()

    private fun items() = page.binding.rcvConversation.adapter!!.itemCount

    /** Each side speaks a line; both land translated on the speaker's side, in the table too. */
    private fun talk() {
        page.binding.clLeftMicButton.performClick()
        speak(controller.get(), "good morning friend")
        // Translation and the database work run off the main thread. Waiting for each bubble
        // orders the speakers, so the right side's line becomes row 2.
        waitUntil { items() == 1 }
        page.binding.clRightMicButton.performClick()
        speak(controller.get(), "hola amigo")
        waitUntil { items() == 2 }
    }

    @Test
    fun bothSidesAreTranslatedAndSurviveARestart() {
        assertEquals("es", page.destLanguageCode)
        talk()
        val saved = rows("DigiConversationTable")
        // Rows are ordered by id: the left English line comes back in Spanish, then the right
        // Spanish line comes back in English.
        assertEquals("buenos días amigo", saved[0]["outputString"])
        assertEquals("0", saved[0]["chatMode"])
        assertEquals("hello friend", saved[1]["outputString"])
        assertEquals("1", saved[1]["chatMode"])
        assertEquals(0, page.binding.rcvConversation.adapter!!.getItemViewType(0))
        assertEquals(1, page.binding.rcvConversation.adapter!!.getItemViewType(1))
        controller.recreate()
        // Recreation replaces the fragment instance; the restored one is found by the 'page' tag
        // that host() gave it.
        page = controller.get().supportFragmentManager.findFragmentByTag("page") as ConversationFragment
        waitUntil { items() == 2 }
    }

    @Test
    fun selectedAndAllRowsCanBeDeleted() {
        talk()
        // Measure and layout give the RecyclerView real children, so position 0 has a view holder
        // to long-press.
        page.binding.rcvConversation.measure(0, 0)
        page.binding.rcvConversation.layout(0, 0, 1000, 2000)
        page.binding.rcvConversation.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // With a selection active, this removes only the selected first bubble and leaves the
        // right side's line.
        page.binding.ivDeleteAll.performClick()
        waitUntil { items() == 1 }
        assertEquals("hola amigo", rows("DigiConversationTable").single()["inputString"])
        // btnDelete opens a confirmation AlertDialog, and its positive button clears every row.
        page.binding.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { items() == 0 }
        assertEquals(0, rows("DigiConversationTable").size)
    }
}
