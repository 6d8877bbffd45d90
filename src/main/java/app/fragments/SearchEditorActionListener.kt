/*
 * Editor-action listener for the dictionary's word field.
 */
package app.fragments

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's search action on the word field starts a lookup.
 */
class SearchEditorActionListener(val fragment: DictionaryFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks the search action as handled; any other action returns false,
        // leaving the editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.fetchMeanings(true)
            return true
        }
        return false
    }
}
