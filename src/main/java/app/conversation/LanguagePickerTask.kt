/*
 * Builds the picker intent with the current code and starts it through one of four result
 * launchers held by the host fragment. kind decides which fragment type the host is cast to, and
 * requestCode decides between that fragment's source and destination launcher.
 */
package app.conversation

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital

/**
 * Opens the language picker with the current code. kind 0 serves ConversationFragment, kind 1
 * SpeechToTextFragment; requestCode 1 is the source side and 2 the target side, whose launcher
 * gets the picked code back.
 */
class LanguagePickerTask(
    private val requestCode: Int,
    private val kind: Int,
    private val fragment: Fragment,
    private val currentCode: String
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        val intent = Intent(activity, DigiLanguageActivityDigital::class.java)
        intent.putExtra("source_language_code", currentCode)
        val launcher = if (kind == 0) {
            val conversation = fragment as ConversationFragment
            // Any requestCode that does not equal the fragment's source code falls to the
            // destination launcher, so 2 and 7 behave alike.
            if (requestCode == conversation.sourceLangRequest) conversation.sourceLanguageLauncher else conversation.destLanguageLauncher
        } else {
            val translate = fragment as SpeechToTextFragment
            if (requestCode == translate.sourceRequestCode) translate.sourceLangLauncher else translate.destLangLauncher
        }
        launcher.launch(intent)
    }
}
