/*
 * Click listener for the dictionary page's two buttons, told apart by action.
 */
package app.fragments

import android.view.View

/**
 * 0 clears the word field and the page, 1 looks the word up.
 */
class ButtonClickListener(val fragment: DictionaryFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action other than 0 starts a lookup, passing true to fetchMeanings.
        when (action) {
            // InputTextWatcher empties the page once the field is empty.
            0 -> fragment.binding.etInputDictionary.text.clear()
            else -> fragment.fetchMeanings(true)
        }
    }
}
