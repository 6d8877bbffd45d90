/*
 * Robolectric tests of the translate page, hosted alone with the local translation server running
 * and the network reported online. translate() types text, presses the button, and idles until the
 * progress bar leaves, dismissing any showing dialog on the way. pickTarget() answers the language
 * picker's activity result. The assertions show English to Arabic as the default pair. The tests
 * cover saving to history, swapping the pair, dictation, reading aloud, copy, share and favourite,
 * the empty-input toast, an unreachable server, and the offline dialog.
 */
package app.conversation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources2.StringIds
import app.conversation.PageTestSupport.host
import app.conversation.PageTestSupport.rows
import app.conversation.PageTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslatePageTest {
    private lateinit var page: SpeechToTextFragment
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        PageTestSupport.startServer()
        PageTestSupport.online(true)
        page = SpeechToTextFragment()
        activity = host(page).get()
    }

    @After
    fun tearDown() = PageTestSupport.stopServer()

    private fun translate(text: String) {
        page.binding.etInputText.setText(text)
        page.binding.translationButton.performClick()
        waitUntil {
            // The interstitial before the result: closed as the user closes it.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            // Done once the progress bar is no longer visible, whether the translation succeeded
            // or failed.
            page.binding.progressBar.visibility != View.VISIBLE
        }
    }

    private fun pickTarget(code: String) {
        page.binding.tvOutputLanguageText.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker receives the other side's code, 'ar' by default, and the answer is returned
        // under the extra key lnguage_code.
        assertEquals("ar", request.intent.getStringExtra("source_language_code"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("lnguage_code", code))
    }

    @Test
    fun typedTextIsTranslatedToThePickedLanguageAndKeptInHistory() {
        pickTarget("es")
        assertEquals("es", page.destLanguage)
        translate("good morning")
        assertEquals("buenos días", page.binding.tvOutputText.text.toString())
        assertEquals(View.VISIBLE, page.binding.outputContainer.visibility)
        assertEquals(View.VISIBLE, page.binding.translationButton.visibility)
        // The history insert runs on IO after the result is shown, so the test waits for the row
        // instead of reading it at once.
        waitUntil { rows("DigiTranslationTable").size == 1 }
        val last = rows("DigiTranslationTable").single()
        assertEquals("good morning", last["inputString"])
        assertEquals("buenos días", last["outputString"])
        assertEquals("es", last["destLanCode"])
    }

    @Test
    fun swapTurnsThePairAround() {
        // Swapping the default pair gives Arabic to English, so the Arabic input below comes back
        // in English.
        page.binding.swapeImage.performClick()
        assertEquals("ar", page.sourceLanguage)
        assertEquals("en", page.destLanguage)
        translate("مرحبا")
        assertEquals("hello", page.binding.tvOutputText.text.toString())
    }

    @Test
    fun spokenTextFillsTheInput() {
        PageTestSupport.grantMic()
        page.binding.clMicButton.performClick()
        PageTestSupport.speak(activity, "good night")
        assertEquals("good night", page.binding.etInputText.text.toString())
    }

    @Test
    fun listenReadsTheTranslationAloud() {
        translate("water")
        // The page's TextToSpeech is usable only after init succeeds and the target locale is
        // reported available, so both are faked here before listen is pressed.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        ShadowTextToSpeech.addLanguageAvailability(Locale("ar"))
        page.binding.imgOutputSpeakButton.performClick()
        assertEquals("ماء", shadowOf(tts).lastSpokenText)
    }

    @Test
    fun copyShareAndFavouriteActOnTheResult() {
        translate("book")
        page.binding.imgOutputCopyButton.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("كتاب", clipboard.primaryClip!!.getItemAt(0).text.toString())
        page.binding.imgOutputShareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share may be wrapped in a chooser. Then the real intent is its EXTRA_INTENT;
        // otherwise it is the started intent itself.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertEquals("كتاب", share.getStringExtra(Intent.EXTRA_TEXT))
        // Favouriting needs the saved row's id, which insertTranslation writes back from IO.
        // Waiting for a non-zero id avoids toggling a row that is not yet stored.
        waitUntil { rows("DigiTranslationTable").size == 1 && page.translationTable?.id != 0 }
        page.binding.imgOutputFavButton.performClick()
        waitUntil { rows("DigiTranslationTable")[0]["isFavorite"] == "1" }
    }

    @Test
    fun emptyInputIsRefused() {
        // Nothing was typed, so the page refuses with a toast and never shows progress.
        page.binding.translationButton.performClick()
        assertEquals(activity.getString(StringIds.empty), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, page.binding.translationButton.visibility)
        assertEquals(View.GONE, page.binding.progressBar.visibility)
    }

    @Test
    fun unreachableServiceGivesTheButtonBack() {
        PageTestSupport.stopServer()
        // With the server stopped, port 1 on localhost is a service that can't be reached, and
        // TranslationService turns the failure into null.
        System.setProperty("translation.baseUrl", "http://localhost:1/")
        translate("hello")
        assertEquals(View.VISIBLE, page.binding.translationButton.visibility)
        assertEquals(View.GONE, page.binding.outputContainer.visibility)
    }

    @Test
    fun noInternetShowsTheDialog() {
        // Connectivity is checked before any request, so the dialog shows right after the click,
        // with no waiting.
        PageTestSupport.online(false)
        page.binding.etInputText.setText("hello")
        page.binding.translationButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        assertEquals("Please turn on internet connection to continue", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
