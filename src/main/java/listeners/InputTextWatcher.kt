/*
 * Reacts only after the text has changed; the other two callbacks do nothing. The fragment must
 * match the kind, because each kind casts it, and any other kind does nothing.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.conversation.SpeechToTextFragment
import app.fragments.DictionaryFragment

/**
 * Text watcher of the app's input fields, by kind. 1: the dictionary page empties its result
 * page when the word field becomes empty. 2: the translate page hides the output of the earlier
 * translation once its input is emptied.
 */
class InputTextWatcher(val fragment: Fragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Blank counts as empty here, so a field holding only spaces also hides the result.
            1 -> if (s.isNullOrBlank()) {
                val binding = (fragment as DictionaryFragment).binding
                // Views are only hidden here; nothing in this watcher shows them again.
                binding.tvWord.visibility = View.GONE
                binding.resultLayout.visibility = View.GONE
            }
            // Here only an empty field hides the output, so spaces keep it visible.
            2 -> if (s.isNullOrEmpty()) {
                (fragment as SpeechToTextFragment).binding.outputContainer.visibility = View.GONE
            }
        }
    }
}
