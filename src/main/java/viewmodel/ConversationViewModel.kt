/*
 * Delegates to the lateinit repository: it stops text-to-speech through ttsManager and looks up
 * language names by code.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Conversation page. */
class ConversationViewModel : ViewModel() {
    lateinit var repository: AppRepository

    fun stopSpeaking() {
        repository.ttsManager.stopTTS()
    }

    fun getLanguageName(code: String): String = repository.getLanguageName(code)
}
