/*
 * Performs one of two fragment actions selected by actionKind: kind 0 prepares the speech-to-text
 * screen and any other kind starts a translation. Setup restores the last chosen languages,
 * configures the input and output views, and attaches ClickHandler or ClickActionListener
 * instances to the controls. The translate button's ClickHandler later runs this class again with
 * kind 1. The translate path checks that the activity and view are alive, that a usable network
 * exists, and that the input and language pair are valid. It then either dispatches the
 * translation or tells the user why not.
 */
package app.conversation

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.method.ScrollingMovementMethod
import android.view.View
import listeners.InputTextWatcher
import androidx.fragment.app.FragmentActivity
import helpers.UiUtils
import app.dispatch.CallbackDispatcher
import app.resources2.StringIds
import app.ui.handlers.ObserverAdapter
import helpers.ToastUtils

class FragmentSetupAction(
    private val fragment: SpeechToTextFragment,
    private val actionKind: Int
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        when (actionKind) {
            0 -> {
                // The native ad LiveData is observed with the view's lifecycle owner, so
                // observation ends when the fragment's view is destroyed.
                val observer = CallbackDispatcher(10, activity, fragment)
                val liveData = fragment.getViewModel().repository.speechTextScreenNativeAd
                val lifecycleOwner = fragment.viewLifecycleOwner
                liveData.observe(lifecycleOwner, ObserverAdapter(15, observer))
                // Languages fall back to "en" and "ar" when no earlier choice was saved, and they
                // must be set before the language names are shown below.
                fragment.sourceLanguage = fragment.getViewModel().repository.prefs.sharedPreferences.getString("lastSelectedSourceLanCode", "en").toString()
                fragment.destLanguage = fragment.getViewModel().repository.prefs.sharedPreferences.getString("lastSelectedDestLanCode", "ar").toString()
                // The output area stays hidden until a translation fills it.
                fragment.binding.outputContainer.visibility = View.GONE
                fragment.binding.etInputText.movementMethod = ScrollingMovementMethod()
                fragment.binding.tvOutputText.movementMethod = ScrollingMovementMethod()
                val textWatcher = InputTextWatcher(fragment, 2)
                fragment.binding.etInputText.addTextChangedListener(textWatcher)
                fragment.binding.tvInputLanguageText.setText(fragment.getViewModel().getLanguageName(fragment.sourceLanguage))
                fragment.binding.tvOutputLanguageText.setText(fragment.getViewModel().getLanguageName(fragment.destLanguage))
                // ClickActionListener ids are its own numbering and do not correspond to
                // ClickHandler's branch ids.
                fragment.binding.swapeImage.setOnClickListener(ClickActionListener(fragment, 0))
                fragment.binding.tvInputLanguageText.setOnClickListener(ClickHandler(activity, fragment, 0))
                fragment.binding.tvOutputLanguageText.setOnClickListener(ClickHandler(activity, fragment, 1))
                fragment.binding.translationButton.setOnClickListener(ClickHandler(activity, fragment, 2))
                fragment.binding.imgClearButton.setOnClickListener(ClickActionListener(fragment, 2))
                fragment.binding.clMicButton.setOnClickListener(ClickHandler(activity, fragment, 3))
                fragment.binding.clPastButton.setOnClickListener(ClickHandler(activity, fragment, 4))
                fragment.binding.imgOutputShareButton.setOnClickListener(ClickHandler(activity, fragment, 5))
                fragment.binding.imgOutputCopyButton.setOnClickListener(ClickHandler(activity, fragment, 6))
                // The two-argument constructor gives actionId 7, so this button runs
                // ClickHandler's favourite toggle.
                fragment.binding.imgOutputFavButton.setOnClickListener(ClickHandler(fragment, activity))
                fragment.binding.imgOutputSpeakButton.setOnClickListener(ClickActionListener(fragment, 1))
                fragment.binding.clSpeakButton.setOnClickListener(ClickActionListener(fragment, 3))
            }
            else -> {
                ToastUtils.hideKeyboard(activity)
                // The work is skipped when the activity is closing or the fragment has no view,
                // because the steps below touch the binding.
                if (!activity.isFinishing) {
                    if (fragment.view != null) {
                        try {
                            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetwork = connectivityManager.activeNetwork
                            if (activeNetwork != null) {
                                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                                // Wi-Fi, cellular or ethernet
                                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                    val inputText = fragment.binding.etInputText.text.toString()
                                    val message = if (inputText.length > 0) {
                                        // Codes are compared exactly, so "en" against "en" shows
                                        // the same-language message instead of translating, and
                                        // empty input shows the empty message.
                                        if (!fragment.sourceLanguage.contentEquals(fragment.destLanguage)) {
                                            // The button is hidden and the progress bar shown
                                            // before dispatch, and a failed translation in
                                            // showAdCoroutine swaps them back.
                                            fragment.binding.translationButton.visibility = View.INVISIBLE
                                            fragment.binding.progressBar.visibility = View.VISIBLE
                                            val task = CallbackDispatcher(11, fragment, inputText)
                                            UiUtils.withActivity(fragment, task)
                                            ToastUtils.hideKeyboard(activity)
                                            // Returning here skips the toast, since a started
                                            // translation has no message to show.
                                            return
                                        } else {
                                            fragment.getString(StringIds.sourcedigianddigitrandiginotdiginame)
                                        }
                                    } else {
                                        fragment.getString(StringIds.empty)
                                    }
                                    ToastUtils.showToast(fragment, message)
                                    return
                                }
                            }
                            // This is reached when there is no active network or its transports do
                            // not match, and an exception in any of these steps ends the action
                            // without a message.
                            UiUtils.withActivity(fragment, InternetDialogAction.noInternetAction)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
