/*
 * Checks the language picker end to end. It is opened with a source code in the intent, the
 * adapter must mark that code, the toolbar's search item is expanded and given a query, and the
 * one row left is tapped. rows idles the looper and then lays the list out at a fixed size so the
 * filtered rows exist as child views, and name reads a row's language label. The chosen code comes
 * back in the activity's result intent.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The language picker: the passed language is marked, search narrows the list, a tap returns the code. */
@RunWith(RobolectricTestRunner::class)
class DigiLanguageActivityDigitalTest {
    private fun rows(list: RecyclerView): List<View> {
        // The filter result reaches the adapter through the main looper, so the looper is idled
        // before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 4000 px size makes RecyclerView lay out rows. Only rows that fit become
        // children, not every item in the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(IdResources.tvLanguageName).text.toString()

    @Test
    fun marksPassedLanguageSearchesAndReturnsTappedCode() {
        val intent = Intent().putExtra("source_language_code", "fr")
        val controller = Robolectric.buildActivity(DigiLanguageActivityDigital::class.java, intent).setup().visible()
        val activity = controller.get()
        val list = activity.binding.recyclerView
        assertTrue(list.adapter!!.itemCount > 50)
        // the passed code is the one the adapter marks
        assertEquals("fr", (list.adapter as adapters.LanguageAdapter).selectedCode)

        val menuItem = activity.binding.toolbar.menu.findItem(IdResources.searchLanguage)
        // Expands the search item so its action view is the SearchView read on the next line.
        activity.binding.toolbar.menu.performIdentifierAction(IdResources.searchLanguage, 0)
        val search = menuItem.actionView as SearchView
        // Passing false filters the list without submitting the query.
        search.setQuery("span", false)
        val shown = rows(list)
        // Only the name before " (" is compared, so any bracketed text after the name does not
        // matter.
        assertEquals(listOf("Spanish"), shown.map { name(it).substringBefore(" (") })

        shown[0].performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("es", shadowOf(activity).resultIntent.getStringExtra("lnguage_code"))
    }
}
