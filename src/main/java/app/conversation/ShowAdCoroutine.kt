/*
 * Translates text on the IO dispatcher. When a result comes back, it shows an interstitial ad
 * whose callback receives that result; on a null result it restores the translate button if the
 * view still exists.
 */
package app.conversation

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.nativeads.AdDisplayHelper
import app.theme.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.TranslationService

suspend fun showAdCoroutine(context: FragmentActivity, fragment: SpeechToTextFragment, text: String) {
    // The result sits in a Ref holder so the same holder can be passed on to AdLoadCallback.
    val result = Ref.ObjectRef<String?>()
    withContext(Dispatchers.IO) {
        result.element = TranslationService.translate(text, fragment.sourceLanguage, fragment.destLanguage)
    }
    // For a nullable String, equals(null, false) is true only when the value is null, so any
    // non-null translation, even an empty one, takes the ad path.
    if (!result.element.equals(null, false)) {
        val interstitialAd = fragment.getViewModel().repository.onboardingLanguageScreenAd
        AdDisplayHelper.showInterstitialAd(context, interstitialAd, "speech_text", AdLoadCallback(fragment, context, result, text))
    } else if (fragment.view != null) {
        // A failed translation gives the translate button back in place of the progress bar.
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.translationButton.visibility = View.VISIBLE
    }
}
