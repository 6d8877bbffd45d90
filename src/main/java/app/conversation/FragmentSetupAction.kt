package app.conversation

import android.net.ConnectivityManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.widget.InputTextWatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.FragmentActions
import app.dispatch.CallbackDispatcher
import app.resources2.StringIds
import app.ui.handlers.ObserverAdapter
import helpers.ToastUtils

/**
 * actionKind 0 performs the one-time view setup. Any other value runs the translate flow.
 */
class FragmentSetupAction(
    private val fragment: SpeechToTextFragment,
    private val actionKind: Int
) : (FragmentActivity) -> Unit {

    override fun invoke(myContext: FragmentActivity) {
        when (actionKind) {
            0 -> {
                val observer = CallbackDispatcher(10, myContext, fragment)
                val liveData = fragment.getTranslator().app.resultLiveData
                val lifecycleOwner = fragment.viewLifecycleOwner
                liveData.observe(lifecycleOwner, ObserverAdapter(15, observer))
                // Defaults are "en" and "ar" when nothing is saved. Both must be set before the
                // language labels below read them.
                fragment.sourceLanguage = fragment.getTranslator().app.prefs.sharedPreferences.getString("lastSelectedSourceLanCode", "en").toString()
                fragment.destLanguage = fragment.getTranslator().app.prefs.sharedPreferences.getString("lastSelectedDestLanCode", "ar").toString()
                fragment.binding.hiddenView.visibility = View.GONE
                fragment.binding.inputText.movementMethod = ScrollingMovementMethod()
                fragment.binding.resultText.movementMethod = ScrollingMovementMethod()
                val textWatcher = InputTextWatcher(fragment, 2)
                fragment.binding.inputText.addTextChangedListener(textWatcher)
                fragment.binding.sourceLanguageText.setText(fragment.getTranslator().languageName(fragment.sourceLanguage))
                fragment.binding.destLanguageText.setText(fragment.getTranslator().languageName(fragment.destLanguage))
                // Each ClickHandler id must match its branch in ClickHandler.onClick.
                // favoriteButton uses the two-argument constructor, so it gets id 7.
                fragment.binding.swapButton.setOnClickListener(ClickActionListener(fragment, 0))
                fragment.binding.sourceLanguageText.setOnClickListener(ClickHandler(myContext, fragment, 0))
                fragment.binding.destLanguageText.setOnClickListener(ClickHandler(myContext, fragment, 1))
                fragment.binding.translateButton.setOnClickListener(ClickHandler(myContext, fragment, 2))
                fragment.binding.clearButton.setOnClickListener(ClickActionListener(fragment, 3))
                fragment.binding.micButton.setOnClickListener(ClickHandler(myContext, fragment, 3))
                fragment.binding.pasteButton.setOnClickListener(ClickHandler(myContext, fragment, 4))
                fragment.binding.shareButton.setOnClickListener(ClickHandler(myContext, fragment, 5))
                fragment.binding.copyButton.setOnClickListener(ClickHandler(myContext, fragment, 6))
                fragment.binding.favoriteButton.setOnClickListener(ClickHandler(fragment, myContext))
                fragment.binding.speakButton.setOnClickListener(ClickActionListener(fragment, 1))
                fragment.binding.backButton.setOnClickListener(ClickActionListener(fragment, 2))
            }
            else -> {
                val ctx = myContext
                ToastUtils.hideKeyboard(ctx)
                // Nothing runs once the activity is finishing or the fragment has no view, because
                // the binding is read below.
                if (!ctx.isFinishing) {
                    val frag = fragment
                    if (frag.view != null) {
                        // Any exception in this block is caught and nothing is shown to the user.
                        try {
                            val connectivityManager = ctx.getSystemService("connectivity") as ConnectivityManager
                            val activeNetwork = connectivityManager.activeNetwork
                            if (activeNetwork != null) {
                                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                                // Wi-Fi, cellular or ethernet
                                if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(3))) {
                                    val s = frag.binding.inputText.text.toString()
                                    // Checks run in order: input must be non-empty, then the two
                                    // languages must differ. Each failure shows its own toast.
                                    val message = if (s.length > 0) {
                                        if (!frag.sourceLanguage.contentEquals(frag.destLanguage)) {
                                            // While translation runs, the progress bar takes the
                                            // translate button's place.
                                            frag.binding.translateButton.visibility = View.INVISIBLE
                                            frag.binding.progressBar.visibility = View.VISIBLE
                                            val coroutine = CallbackDispatcher(11, frag, s)
                                            FragmentActions.runWithActivity(frag, coroutine)
                                            ToastUtils.hideKeyboard(ctx)
                                            // Returning here skips both the toast and the
                                            // no-internet dialog below.
                                            return
                                        } else {
                                            frag.getString(StringIds.sourcedigianddigitrandiginotdiginame)
                                        }
                                    } else {
                                        frag.getString(StringIds.empty)
                                    }
                                    ToastUtils.showToast(frag, message)
                                    return
                                }
                            }
                            // Reached when there is no active network, or when none of the three
                            // listed transports is present.
                            FragmentActions.runWithActivity(frag, InternetDialogAction.noInternetAction)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
