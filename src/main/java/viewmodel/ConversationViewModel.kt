package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Conversation page. */
class ConversationViewModel : ViewModel() {
    lateinit var adsConfig: AppRepository

    fun stopSpeaking() {
        adsConfig.ttsManager.stopTTS()
    }

    fun getLanguageName(code: String): String = adsConfig.getLanguageName(code)
}
