package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.conversation.SpeechToTextFragment

/**
 * Watches the translate screen's input (kind 2): once the input is emptied, the output area of the
 * earlier translation is hidden.
 */
class InputTextWatcher(private val fragment: SpeechToTextFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            fragment.binding.outputContainer.visibility = View.GONE
        }
    }
}
