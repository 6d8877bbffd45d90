/*
 * Maps one untyped callback onto one of four actions chosen by `kind` at construction. Kind 0
 * takes a loaded native ad and puts it into the settings screen's top ad container. Kinds 1 and 2
 * show an interstitial and then pass control to NavigationCallback with index 0 or 1. Any other
 * kind opens a mail app for feedback. The value is cast without a check, so callers must pass a
 * NativeAdLoadItem for kind 0 and a View for every other kind, or a ClassCastException is thrown.
 */
package app.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.nativeads.AdDisplayHelper
import app.nativeads.NativeAdHelper
import app.resources2.StringIds
import app.theme.preview.ScreenSetupAction
import com.welnofen.voicekeyboard.digidataDigital.feedbackEmail
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem

class ClickHandler(
    val activity: FragmentActivity,
    val host: SettingsFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0->{
                val item = value as NativeAdLoadItem
                val repository = NativeAdHelper.dataRepository
                // The `!!` throws if the host's binding is null, so kind 0 may only run while the
                // settings view exists.
                val binding = host.binding!!
                NativeAdHelper.loadScreenNativeAd(
                    activity,
                    item,
                    "setting_screen",
                    binding.nativeAdContainerTop,
                    binding.nativeAdContainerTop,
                    ScreenSetupAction(host, 8)
                )
            }
            1-> onClick(value as View)

            2-> onClick(value as View)

            else-> onClick(value as View)
        }
    }

    /**
     * onClick checks `kind` again, so a direct call on a kind-0 handler falls into the else branch
     * and opens the feedback mail.
     */
    fun onClick(view: View) {
        when (kind) {
            // History opens behind an interstitial gated by historyClickAd, and favourites by
            // favouriteClickAd.
            1-> {
                AdDisplayHelper.showInterstitialAd(
                    activity,
                    host.getViewModel().repository.historyClickAd,
                    "history_click",
                    NavigationCallback(host, 0)
                )
            }

            2-> {
                AdDisplayHelper.showInterstitialAd(
                    activity,
                    host.getViewModel().repository.favouriteClickAd,
                    "favourite_click",
                    NavigationCallback(host, 1)
                )
            }

            else->{
                // Opens an e-mail app with a feedback message
                val recipients = arrayOf(feedbackEmail())
                val appName = host.getString(StringIds.appdiginame)

                // The label already ends with a space and another space is added, so two spaces
                // follow the colon before the app name.
                val subject = "FeedBack: " + " " + appName + " " + "1.27"

                // ACTION_SENDTO with a bare "mailto:" URI matches only apps that handle mailto
                // links; the recipients go in EXTRA_EMAIL instead of the URI.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.setData(Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, recipients)

                if (subject.length > 0) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                }
                // resolveActivity is checked on a copy of the intent and returns null when no app
                // can handle it; then the click does nothing and shows nothing, instead of
                // startActivity throwing ActivityNotFoundException.
                if (Intent(intent).resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
