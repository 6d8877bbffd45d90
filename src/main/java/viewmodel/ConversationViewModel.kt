package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** Conversation page. */
class ConversationViewModel : ViewModel() {
    lateinit var adsConfig: AdsConfig

    fun stopSpeaking() {
        adsConfig.ttsManager.stopTTS()
    }

    fun getLanguageName(code: String): String = adsConfig.getLanguageName(code)
}
