/*
 * Acts as a single callback whose behaviour depends on kind, with four loosely typed fields that
 * each branch casts. Kinds 0 to 2 take a map of preloaded native ads for the theme preview sheet
 * of the background, solid and gradient theme fragments. If the preload item is enabled and an ad
 * is present, the ad is shown in the sheet's card. If no ad is present, one fresh load is started
 * through NativeAdHelper.loadScreenAd, guarded by the fragment's adPending flag. Kind 3 shows a
 * finished translation in SpeechToTextFragment and saves it through the view model. Any other kind
 * places a loaded NativeAd into a keyboard banner layout and records the load in preferences.
 */
package app.theme

import android.view.View
import dictionary.ThemePreferences
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ThemeSelectionBottomSheetBinding
import androidx.fragment.app.FragmentActivity
import callbacks.AdFailureAction
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import app.conversation.SpeechToTextFragment
import app.binding.NativeAdBindingSmall
import kotlin.jvm.internal.Ref
import nativeads.BannerNativeAd
import app.nativeads.NativeAdHelper
import voicekeyboard.R

class AdLoadCallback : (Any?) -> Unit {
    /**
     * Picks the branch: 0 to 2 for theme sheet ads, 3 for a translation result, and anything else
     * for a banner ad.
     */
    val kind: Int
    /**
     * These four fields are cast inside each branch, so pairing them wrongly with kind fails only
     * when the callback runs, with a ClassCastException.
     */
    val owner: Any
    val view: KeyEvent.Callback
    val item: Any
    val payload: Any

    /**
     * Translation constructor, which fixes kind to 3; translatedText is read only when invoke
     * runs.
     */
    constructor(
        fragment: SpeechToTextFragment,
        activity: FragmentActivity,
        translatedText: Ref.ObjectRef<String?>,
        sourceText: String
    ) {
        this.kind = 3
        this.owner = fragment
        this.view = activity
        this.item = translatedText
        this.payload = sourceText
    }

    /**
     * For kinds 0 to 2: owner is the fragment, item a NativeAdPreLoadItem, view a FragmentActivity
     * and payload an ThemeSelectionBottomSheetBinding. For banner kinds: owner is a Context, item a RelativeLayout, view a
     * LinearLayout and payload a TextView.
     */
    constructor(owner: Any, item: Any, view: KeyEvent.Callback, payload: Any, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.item = item
        this.view = view
        this.payload = payload
    }

    /**
     * Kinds 0 and 1 are matched explicitly and every other kind is treated as the gradient case.
     * The branches differ only in fragment type and in the kinds passed on: 0 gives CardHideAction
     * 0, NativeAdLoadHandler 0 and AdFailureAction 1; 1 gives 3, 1 and 2; others give 6, 2 and 3.
     */
    fun onAdsLoaded(map: Map<*, *>) {
        when (kind) {
            0 -> {
                // A missing key and a null value both yield null and lead to the fresh-load path.
                val ad = map["theme_preview_sheet"] as NativeAd?
                val fragment = owner as BackgroundThemeFragment
                if (ad != null) {
                    Log.d(fragment.adTagPrefix, "Ad loaded successfully on screen intro_native")
                    val preloadItem = item as NativeAdPreLoadItem
                    // With the item enabled, a preloaded ad is shown even if adPending is already
                    // true. Setting the flag means a later call with no ad will not start another
                    // load.
                    if (preloadItem.enabled) {
                        fragment.adPending = true
                        Log.d(fragment.adTagPrefix, "theme_preview_sheet ->  $preloadItem")
                        val activity = view as FragmentActivity
                        val sheetBinding = payload as ThemeSelectionBottomSheetBinding
                        val card = sheetBinding.adCard
                        NativeAdHelper.preloadInflatedAd(
                            activity, ad, "theme_preview_sheet", preloadItem, card, card, CardHideAction(sheetBinding, 0)
                        )
                    }
                } else {
                    Log.d(fragment.adTagPrefix, "Ad failed to load on screen app_language, retrying...")
                    val preloadItem = item as NativeAdPreLoadItem
                    // At most one fresh load starts while adPending stays true, however many empty
                    // results arrive.
                    if (preloadItem.enabled && !fragment.adPending) {
                        fragment.adPending = true
                        val activity = view as FragmentActivity
                        val sheetBinding = payload as ThemeSelectionBottomSheetBinding
                        val card = sheetBinding.adCard
                        // On success NativeAdLoadHandler fills the same card; on failure
                        // AdFailureAction receives the fragment and the sheet binding.
                        NativeAdHelper.loadScreenAd(
                            activity, preloadItem, "theme_preview_sheet", card, card,
                            NativeAdLoadHandler(activity, preloadItem, sheetBinding, 0),
                            AdFailureAction(1, fragment, sheetBinding)
                        )
                    }
                }
            }
            1 -> {
                val ad = map["theme_preview_sheet"] as NativeAd?
                val fragment = owner as SolidThemeFragment
                if (ad != null) {
                    Log.d(fragment.adTagPrefix, "Ad loaded successfully on screen intro_native")
                    val preloadItem = item as NativeAdPreLoadItem
                    if (preloadItem.enabled) {
                        fragment.adPending = true
                        Log.d(fragment.adTagPrefix, "theme_preview_sheet ->  $preloadItem")
                        val activity = view as FragmentActivity
                        val sheetBinding = payload as ThemeSelectionBottomSheetBinding
                        val card = sheetBinding.adCard
                        NativeAdHelper.preloadInflatedAd(
                            activity, ad, "theme_preview_sheet", preloadItem, card, card, CardHideAction(sheetBinding, 3)
                        )
                    }
                } else {
                    Log.d(fragment.adTagPrefix, "Ad failed to load on screen app_language, retrying...")
                    val preloadItem = item as NativeAdPreLoadItem
                    if (preloadItem.enabled && !fragment.adPending) {
                        fragment.adPending = true
                        val activity = view as FragmentActivity
                        val sheetBinding = payload as ThemeSelectionBottomSheetBinding
                        val card = sheetBinding.adCard
                        NativeAdHelper.loadScreenAd(
                            activity, preloadItem, "theme_preview_sheet", card, card,
                            NativeAdLoadHandler(activity, preloadItem, sheetBinding, 1),
                            AdFailureAction(2, fragment, sheetBinding)
                        )
                    }
                }
            }
            else -> {
                val ad = map["theme_preview_sheet"] as NativeAd?
                val fragment = owner as GradientThemeFragment
                if (ad != null) {
                    Log.d(fragment.adTagPrefix, "Ad loaded successfully on screen intro_native")
                    val preloadItem = item as NativeAdPreLoadItem
                    if (preloadItem.enabled) {
                        fragment.adPending = true
                        Log.d(fragment.adTagPrefix, "theme_preview_sheet ->  $preloadItem")
                        val activity = view as FragmentActivity
                        val sheetBinding = payload as ThemeSelectionBottomSheetBinding
                        val card = sheetBinding.adCard
                        NativeAdHelper.preloadInflatedAd(
                            activity, ad, "theme_preview_sheet", preloadItem, card, card, CardHideAction(sheetBinding, 6)
                        )
                    }
                } else {
                    Log.d(fragment.adTagPrefix, "Ad failed to load on screen app_language, retrying...")
                    val preloadItem = item as NativeAdPreLoadItem
                    if (preloadItem.enabled && !fragment.adPending) {
                        fragment.adPending = true
                        val activity = view as FragmentActivity
                        val sheetBinding = payload as ThemeSelectionBottomSheetBinding
                        val card = sheetBinding.adCard
                        NativeAdHelper.loadScreenAd(
                            activity, preloadItem, "theme_preview_sheet", card, card,
                            NativeAdLoadHandler(activity, preloadItem, sheetBinding, 2),
                            AdFailureAction(3, fragment, sheetBinding)
                        )
                    }
                }
            }
        }
    }

    /**
     * Kinds 0 to 2 expect a Map, kind 3 a Boolean and any other kind a NativeAd; a value of
     * another type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onAdsLoaded(value as Map<*, *>)
            1 -> onAdsLoaded(value as Map<*, *>)
            2 -> onAdsLoaded(value as Map<*, *>)
            3 -> {
                // The Boolean is only type-checked; whether it is true or false does not change
                // what follows.
                value as Boolean
                val fragment = owner as SpeechToTextFragment
                // The result and actions are shown, and the loading
                // view is hidden.
                fragment.binding.outputContainer.setVisibility(View.VISIBLE)
                fragment.binding.progressBar.setVisibility(View.GONE)
                fragment.binding.translationButton.setVisibility(View.VISIBLE)
                val activity = view as FragmentActivity
                // The favourite button shows the unfilled icon for each new result.
                Glide.with(activity).load(R.drawable.ic_unfill_favorite_icon).into(fragment.binding.imgOutputFavButton)
                val translatedText = item as Ref.ObjectRef<*>
                // element is read here, so the caller may set it after building the callback, but
                // by then it must be a non-null String or the cast throws.
                val text = translatedText.element as String
                fragment.binding.tvOutputText.setText(text)
                // The record holds payload as the source text, the translated text and the
                // fragment's current language pair. It is assigned to the fragment before being
                // inserted through the view model.
                fragment.translationTable = DigiTranslationTable(
                    payload as String, translatedText.element as String, fragment.sourceLanguage, fragment.destLanguage, false
                )
                val viewModel = fragment.getViewModel()
                val table = fragment.translationTable
                viewModel.insertTranslation(table!!)
            }
            else -> {
                val ad = value as NativeAd
                // Shared BannerNativeAd state is updated first: loading ends and this ad becomes
                // the current one.
                BannerNativeAd.isLoading = false
                BannerNativeAd.nativeAd = ad
                val context = owner as Context
                // Stores isBannerFirstAd as false and keyboardBannerPreviousTime as the load time
                // in epoch milliseconds.
                ThemePreferences.getInstance(context).putBoolean("isBannerFirstAd", false)
                val preferences = ThemePreferences.getInstance(context)
                val currentTimeMillis = System.currentTimeMillis()
                preferences.sharedPreferences.edit().putLong("keyboardBannerPreviousTime", currentTimeMillis).apply()
                (item as RelativeLayout).setVisibility(View.VISIBLE)
                val layout = view as LinearLayout
                layout.setVisibility(View.VISIBLE)
                (payload as TextView).setVisibility(View.GONE)
                val inflater = LayoutInflater.from(context)
                val adBinding = NativeAdBindingSmall.inflate(inflater)
                BannerNativeAd.populate(ad, adBinding)
                // Clearing first keeps exactly one ad view in the layout, even if this callback
                // runs again.
                layout.removeAllViews()
                layout.addView(adBinding.root)
            }
        }
    }
}
