/*
 * Handles one speech-recognizer result in a fixed order: take the first recognized line, translate
 * it off the main thread, store the row, then speak the translation. side swaps the language pair,
 * so the right mic translates from destLanguageCode into sourceLanguageCode.
 */
package app.conversation

import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable
import helpers.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.TranslationService

/**
 * A line recognized on one side (0 the source/left mic, 1 the destination/right mic) is
 * translated to the other side's language, stored as a conversation row on the speaker's side,
 * and the translation is read aloud. The list follows the table.
 */
class SpeechResultTask(
    private val result: ActivityResult,
    private val fragment: ConversationFragment,
    private val side: Int
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // Missing data, no results or an empty result list ends the task silently. Only the first
        // match is used.
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
        val from = if (side == 0) fragment.sourceLanguageCode else fragment.destLanguageCode
        val to = if (side == 0) fragment.destLanguageCode else fragment.sourceLanguageCode
        val config = fragment.getViewModel().repository
        fragment.lifecycleScope.launch {
            // A null from translate means failure: a toast appears and nothing is stored or
            // spoken.
            val translated = withContext(Dispatchers.IO) { TranslationService.translate(spoken, from, to) }
            if (translated == null) {
                ToastUtils.showToast(activity, "Translation failed")
                return@launch
            }
            withContext(Dispatchers.IO) {
                // The row stores the spoken text, its translation and both codes in the direction
                // used, with the flag true only for side 1.
                config.conversationDao.insert(DigiConversationTable(0, spoken, translated, from, to, side == 1))
            }
            // Any speech still playing stops before the translation is read in the target
            // language's locale.
            config.ttsManager.stopTTS()
            config.ttsManager.setLangAndSpeakOut(config.getLocaleCode(to), translated)
        }
    }
}
