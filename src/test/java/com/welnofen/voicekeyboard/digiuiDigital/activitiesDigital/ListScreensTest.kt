/*
 * Tests the history and favourites screens against the database the app gets from Koin. onIo
 * inserts rows on one background thread and blocks until that is done, then the screen is opened.
 * Because the screens load and update their lists asynchronously, waitFor polls with main-looper
 * idles. Helpers open a row's detail sheet and press buttons in sheets and dialogs found through
 * BottomSheetHolder.dialog. They also empty a list through its delete-all dialog and leave through
 * back, dismissing any interstitial first.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources
import app.ui.handlers.BottomSheetHolder
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.DigiMyDatabase
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import helpers.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executors

/** History and Favourites screens over rows in the app's own database. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    /**
     * One thread for all database work, kept off the main thread the screens run on.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Looked up on every use, so it is always the database of the current test's application.
     */
    private val db get() = GlobalContext.get().get<DigiMyDatabase>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun newProcess() {
        // The click throttle's last time is static and outlives a test. Zeroing it stops a click
        // from an earlier test from swallowing the first click here.
        ToastUtils.lastClickTime = 0
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Up to 300 tries with 10 ms sleeps, about three seconds plus the idles. The looper is
        // idled before each check so posted updates reach the views.
        repeat(300) {
            idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Blocks until the block finishes; an exception thrown inside comes back wrapped by get.
     */
    private fun <T> onIo(block: () -> T): T = io.submit<T> { block() }.get()

    private fun favouriteInputs(): List<String> = onIo {
        // use closes the cursor even if reading fails, and the sequence ends when moveToNext runs
        // out of rows.
        db.query("select inputString from DigiFavoriteTable", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    private fun rows(list: RecyclerView): List<View> {
        // A fixed 1080 by 1920 px size makes RecyclerView lay out its rows as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps a row and returns the detail sheet's content. */
    private fun openDetail(row: View): View {
        // The click goes to the item layout inside the row. performClick returns true only when a
        // listener ran.
        assertTrue(row.findViewById<View>(IdResources.clHistoryItem).performClick())
        idle()
        // The sheet is the dialog BottomSheetHolder holds last; null here would mean the tap
        // opened nothing.
        val sheet = BottomSheetHolder.dialog!!
        assertTrue(sheet.isShowing)
        return sheet.window!!.decorView
    }

    private fun tap(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    /** Taps the throttled delete button (it ignores a tap within 500 ms of the last) and a dialog button. */
    private fun confirm(button: View, choice: Int) {
        // Moves the looper clock a second ahead, so the 500 ms throttle has passed since the
        // previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        idle()
        // The dialog the button opened is the one BottomSheetHolder now holds.
        tap(BottomSheetHolder.dialog!!.window!!.decorView, choice)
        idle()
    }

    /** Delete all: cancel in its dialog keeps the rows, confirm empties the list and shows the empty view. */
    private fun deleteAll(button: View, list: RecyclerView, empty: View) {
        val count = list.adapter!!.itemCount
        confirm(button, IdResources.btnCancel)
        assertEquals(count, list.adapter!!.itemCount)
        confirm(button, IdResources.btnConfirm)
        waitFor("list emptied") { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    /** Back shows the back-press interstitial when one is served; closing it closes the screen. */
    private fun back(activity: androidx.activity.ComponentActivity) {
        // Kept so that a newly shown dialog can be told apart from one left over from earlier
        // steps.
        val before = ShadowDialog.getLatestDialog()
        activity.onBackPressedDispatcher.onBackPressed()
        // Either outcome ends the wait: the screen closed at once, or a dialog other than the
        // earlier one appeared.
        waitFor("ad or close") { activity.isFinishing || ShadowDialog.getLatestDialog() !== before }
        // A dialog is there only when the screen did not close, and dismissing it is what lets the
        // screen finish.
        if (!activity.isFinishing) ShadowDialog.getLatestDialog().dismiss()
        waitFor("closed") { activity.isFinishing }
    }

    @Test
    fun historyListsNewestFirstAndItsDetailAndClearAllWork() {
        // Inserted oldest first, so newest-first order puts hello at the top.
        onIo {
            db.translationTblDao().insert(DigiTranslationTable(0, "good morning", "buenos dias", "en", "es", false))
            db.translationTblDao().insert(DigiTranslationTable(0, "hello", "hola", "en", "es", false))
        }
        val activity = Robolectric.buildActivity(DigiHistoryActivityDigital::class.java).setup().visible().get()
        val list = activity.binding.recyclerView
        waitFor("two rows") { list.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, activity.binding.btnDelete.visibility)
        val first = rows(list)[0]
        assertEquals("hello", first.findViewById<TextView>(IdResources.tvInputText).text.toString())

        tap(openDetail(first), IdResources.btnDetailCopy)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("hola"))
        // Three seconds of looper time let the delayed work after the copy run before the next
        // sheet opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val detail = openDetail(first)
        tap(detail, IdResources.ivDetailFavorite)
        // The favourite is stored in the background, so the table is polled until it holds exactly
        // hello.
        waitFor("favourite stored") { favouriteInputs() == listOf("hello") }
        tap(detail, IdResources.btnDetailShare)
        // Share starts a chooser intent, which the shadow records instead of launching.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(openDetail(first), IdResources.btnDetailDelete)
        // Deleting from the detail sheet removes only that row.
        waitFor("row deleted") { list.adapter!!.itemCount == 1 }

        deleteAll(activity.binding.btnDelete, list, activity.binding.clNoHistory)
        back(activity)
    }

    @Test
    fun favouritesListUnfavouriteDeleteAllAndBack() {
        onIo {
            db.favoriteTblDao().insert(DigiFavoriteTable(1, "thanks", "gracias", "en", "es", true))
            db.favoriteTblDao().insert(DigiFavoriteTable(2, "cat", "gato", "en", "es", true))
            db.favoriteTblDao().insert(DigiFavoriteTable(3, "dog", "perro", "en", "es", true))
        }
        val controller = Robolectric.buildActivity(DigiFavoriteActivityDigital::class.java).setup().visible()
        val activity = controller.get()
        val list = activity.binding.recyclerView
        waitFor("three rows") { list.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, activity.binding.btnDelete.visibility)

        // Un-favouriting the top row removes it from both the list and the table.
        tap(openDetail(rows(list)[0]), IdResources.ivDetailFavorite)
        waitFor("un-favourited") { list.adapter!!.itemCount == 2 }
        // Sorted because the query sets no order. The inputs left show that dog was the top row.
        assertEquals(listOf("cat", "thanks"), favouriteInputs().sorted())

        deleteAll(activity.binding.btnDelete, list, activity.binding.emptyView)

        back(activity)
    }
}
