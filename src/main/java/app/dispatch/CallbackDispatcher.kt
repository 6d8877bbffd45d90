/*
 * Serves as one (Any?) -> Unit callback whose behaviour is fixed by the integer kind set at
 * construction. invoke casts the incoming value to the type that kind expects and forwards it to
 * handleLoad, showAd or bindSheet, which switch on kind again; kind 3 runs an immediate in-app
 * update check inline. The branches show dictionary results, store a suggested theme, start an
 * app-open ad load, load native ads for three screens and build a keyboard preview bottom sheet.
 * An instance holds only its three constructor values; shared state is read and written in
 * AppOpenAdState and BottomSheetHolder.
 */
package app.dispatch

import app.ui.handlers.KeyStyler
import androidx.core.content.ContextCompat
import helpers.ToastUtils
import app.ui.handlers.BottomSheetHolder
import app.resources2.ColorRes
import app.resources2.LayoutIds
import app.binding.ThemeFragmentBinding
import app.theme.preview.ScreenSetupAction
import app.theme.preview.ThemePreviewHandler
import app.ui.handlers.ObserverAdapter
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel
import com.welnofen.voicekeyboard.digimodelsDigital.DigiMeaning
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.SugesstionThemeModel
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity
import com.welnofen.voicekeyboard.modelsDigitalPashto.AppOpenAdItem
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.card.MaterialCardView
import app.fragments.DictionaryFragment
import app.theme.ContextClickListener
import app.theme.GradientAdFlagResetRunnable
import app.theme.GradientThemeFragment
import app.theme.SolidAdDismissAction
import app.theme.SolidAdFlagResetRunnable
import app.theme.SolidThemeFragment
import app.theme.GradientAdDismissAction
import app.theme.ThemeSelectClickListener
import app.conversation.ConversationAdHider
import app.conversation.ConversationFragment
import app.conversation.showAdCoroutine
import app.conversation.SpeechToTextFragment
import app.nativeads.AppOpenAdCallback
import app.nativeads.AppOpenAdState
import app.nativeads.NativeAdHelper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.binding.ThemeSelectionBottomSheetBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.ArrayList
import kotlinx.coroutines.launch

// The theme and ad models are Kotlin data classes; this file reads them through their getters.
private fun DigiThemeModel.getBgButtton() = bgButtton
private fun DigiThemeModel.getTextColor() = textColor
private fun DigiThemeModel.getBgDrawable() = bgDrawable
private fun DigiThemeModel.getThemeId() = themeId
/**
 * Used only by the app-open branch of handleLoad, which passes the returned id to AppOpenAd.load
 * as the ad unit.
 */
private fun AppOpenAdItem.getAdmobId() = admobId

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [target] and [payload] are the values it works on.
 */
public class CallbackDispatcher public constructor(
    public val kind: Int,
    public val target: Any?,
    public val payload: Any?,
) : (Any?) -> Unit {

    /**
     * Routes on kind alone. value, target and payload are cast to whatever that kind expects, so
     * pairing a kind with the wrong objects fails with ClassCastException rather than being
     * ignored. 4, 6 and 12 go to handleLoad; 5, 9 and 10 go to showAd; 7, 8 and 11 go to
     * bindSheet. Kind 3 is handled inline.
     */
    override fun invoke(value: Any?) {
        // kind never changes after construction, so every call on one instance takes the same
        // branch. A kind outside 3 to 12 matches no case, and the call returns without casting or
        // touching anything.
        when (kind) {
            // handleLoad switches on kind again: 6 and 4 have their own branches, so only kind 12
            // reaches the app-open load branch, and that is the only branch that reads the
            // Boolean.
            4, 6, 12 -> handleLoad(value as Boolean)
            // showAd re-checks kind: 5 loads into the dictionary screen, 9 into the conversation
            // screen, and 10 falls through to the else branch for the speech-to-text screen.
            5, 9, 10 -> showAd(value as NativeAdLoadItem)
            // In bindSheet, 7 and 8 build the theme preview sheet for their fragment, and 11
            // reaches the else branch that launches showAdCoroutine with this same activity.
            7, 8, 11 -> bindSheet(value as FragmentActivity)
            // Kind 3 consumes the AppUpdateInfo returned by a Play Core update check. target must
            // be the AppUpdateManager and payload the DigiMainActivityDigital, but both are cast
            // only once the availability and allowed-type checks have passed, so a call with no
            // update pending never touches them.
            3 -> {
                val updateInfo = value as AppUpdateInfo
                // Any other availability value, such as no update or an update already in
                // progress, ends the call here with nothing launched and nothing reported.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Both option properties are always set here, so the check never fails.
                    val optionFlags = ((0 or 1) or 2).toByte()
                    if (optionFlags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((optionFlags.toInt() and 1) == 0) {
                            builder.append(" appUpdateType")
                        }
                        if ((optionFlags.toInt() and 2) == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    // This first gate asks whether an IMMEDIATE update is allowed with the
                    // library's default options. If only a flexible update is allowed, the call
                    // ends silently and no flexible flow is offered in its place.
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        // Only IntentSender.SendIntentException is caught. A ClassCastException
                        // from casting target or payload, or an IllegalStateException from the
                        // property check below, still propagates to whoever invoked the
                        // dispatcher.
                        try {
                            val updateManager = target as AppUpdateManager
                            @Suppress("UNCHECKED_CAST")
                            val launcher = (payload as DigiMainActivityDigital).updateLauncher as ActivityResultLauncher<IntentSenderRequest>?
                            val requestFlags = ((0 or 1) or 2).toByte()
                            if (requestFlags.toInt() != 3) {
                                val builder = StringBuilder()
                                if ((requestFlags.toInt() and 1) == 0) {
                                    builder.append(" appUpdateType")
                                }
                                if ((requestFlags.toInt() and 2) == 0) {
                                    builder.append(" allowAssetPackDeletion")
                                }
                                throw IllegalStateException("Missing required properties:" + builder.toString())
                            }
                            // The same options object is used for both the isUpdateTypeAllowed
                            // guard and startUpdateFlowForResult, so the flow is started with
                            // exactly the settings that were just checked: IMMEDIATE, with asset
                            // pack deletion not allowed.
                            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build()
                            // Launching needs a registered launcher and options the update info
                            // accepts; the manager marks the info used, so the same info object
                            // launches nothing more.
                            if (launcher != null && updateInfo.isUpdateTypeAllowed(options)) {
                                // The outcome, whether the user accepts or cancels, is delivered
                                // to the callback registered with updateLauncher, not back to this
                                // dispatcher, which keeps no record of the launch.
                                updateManager.startUpdateFlowForResult(updateInfo, launcher, options)
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            // A failure to send the update intent is only printed. The call
                            // returns normally and the caller gets no signal that the update flow
                            // did not start.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the kind 4, 6 and 12 actions that invoke forwards here. allowed matters only to the
     * app-open branch, where false skips the load entirely. It can also be called directly, but
     * target and payload must still match kind, and any kind other than 4 or 6 is treated as the
     * app-open case.
     */
    fun handleLoad(allowed: Boolean) {
        when (kind) {
            6 -> {
                // Kind 6: target is the DictionaryFragment to fill and payload is the list of
                // DigiMeaning objects for the looked-up word.
                val fragment = target as DictionaryFragment
                val binding = fragment.binding
                // The result area is made visible before anything else is computed, so it appears
                // even when meanings is empty and displayDefinitions receives an empty list with
                // an empty label.
                binding.resultLayout.setVisibility(View.VISIBLE)
                // Every meaning's definitions are flattened into one list in order, and a null
                // definition list counts as empty. With meanings A [d1, d2] and B [null], allDefinitions
                // becomes [d1, d2].
                val meanings = payload as List<*>
                val allDefinitions = ArrayList<Any?>()
                for (meaning in meanings) {
                    // A null element or an element of another type makes this cast throw, which
                    // aborts the call after the result area has already been shown.
                    val definitions = (meaning as DigiMeaning).getDefinitions() ?: emptyList()
                    allDefinitions.addAll(definitions)
                }
                // Logs the flattened list under the tag dasd; this has no effect on what is
                // displayed.
                Log.d("dasd", "setMeanings: 1  $allDefinitions")
                // Only the first meaning supplies the part of speech. With meanings [A(noun),
                // B(verb)] the label is noun even though B's definitions are shown too; with an
                // empty list first is null.
                val first = if (meanings.isNotEmpty()) meanings[0] else null
                val firstPartOfSpeech = (first as DigiMeaning?)?.getPartOfSpeech()
                // A missing first meaning or a null part of speech becomes an empty string, so
                // displayDefinitions never receives null for the label.
                val partOfSpeech = firstPartOfSpeech ?: ""
                Log.d("dasd", "setMeanings: 2  $partOfSpeech")
                // The fragment is passed explicitly to DictionaryFragment's companion function
                // together with both computed values.
                DictionaryFragment.displayDefinitions(fragment, allDefinitions, partOfSpeech)
            }
            4 -> {
                // Kind 4: target is the SugesstionThemeActivity and payload the chosen
                // SugesstionThemeModel. The id that gets stored comes from the wrapped themeModel,
                // not from the suggestion wrapper itself.
                val activity = target as SugesstionThemeActivity
                val viewModel = activity.getViewModel()
                val themeId = (payload as SugesstionThemeModel).themeModel.getThemeId()
                // The theme id is written straight to SharedPreferences with apply, which updates
                // the in-memory values at once and writes to disk in the background, so the
                // activity started below already reads the new id.
                viewModel.repository.prefs.sharedPreferences.edit().putInt("selected_theme", themeId).apply()
                // The value stored under selected_theme_fragment is always SolidThemeFragment in
                // this branch, whichever suggested theme was picked.
                viewModel.repository.prefs.putString("selected_theme_fragment", "SolidThemeFragment")
                // themesAdapter is read only as a plain RecyclerView.Adapter; the whole list is
                // redrawn after the preference changes.
                val adapter: RecyclerView.Adapter<*> = activity.themesAdapter
                adapter.notifyDataSetChanged()
                val intent = Intent(activity, DigiMainActivityDigital::class.java)
                // NEW_TASK together with CLEAR_TASK clears the existing task, this activity
                // included, before DigiMainActivityDigital starts as its root, so Back does not
                // return to the suggestion screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                ToastUtils.showToast(activity, "Theme Selected")
            }
            else -> {
                // App-open branch, kind 12: a load starts only when allowed is true and no load is
                // already in flight. AppOpenAdState.isLoading is shared by all instances, so a
                // second dispatcher invoked before the first load finishes does nothing.
                if (allowed && !AppOpenAdState.isLoading) {
                    val item = target as AppOpenAdItem
                    val context = payload as Context
                    // The flag is set before AppOpenAd.load so a re-entrant call sees it at once.
                    // Nothing in this method clears it; resetting it is left to code outside this
                    // file.
                    AppOpenAdState.isLoading = true
                    Log.d("Ads_", "AppOpen Loading")
                    // A fresh AppOpenAdCallback replaces any earlier one each time a load starts
                    // and is kept in AppOpenAdState, where other code can reach it; the !! below
                    // reads back the value assigned here.
                    AppOpenAdState.loadCallback = AppOpenAdCallback()
                    val admobId = item.getAdmobId()
                    val request = AdRequest.Builder().build()
                    val callback = AppOpenAdState.loadCallback!!
                    // target must be an AppOpenAdItem supplying the ad unit id and payload a
                    // Context. The loaded ad or the failure arrives later, asynchronously, on the
                    // stored callback.
                    AppOpenAd.load(context, admobId, request, callback)
                }
            }
        }
    }

    /**
     * Loads a native ad for one screen from the NativeAdLoadItem that invoke received, choosing
     * the screen by kind. Every branch expects target to be the hosting FragmentActivity and
     * payload the screen's fragment, whose binding supplies the ad containers; the string passed
     * to the loader names the screen.
     */
    fun showAd(item: NativeAdLoadItem) {
        when (kind) {
            5 -> {
                val dataRepository = NativeAdHelper.dataRepository
                val activity = target as FragmentActivity
                val dict = payload as DictionaryFragment
                val binding = dict.binding
                // ScreenSetupAction(dict, 7) goes to the loader as its last argument; the speech
                // branch builds the same class with its own fragment and 9.
                val clickAction = ScreenSetupAction(dict, 7)
                val card: MaterialCardView = binding.nativeAdContainerTop
                // The dictionary screen passes nativeAdContainerTop in both container positions,
                // whereas the conversation and speech screens pass their top and bottom containers
                // separately.
                NativeAdHelper.loadScreenNativeAd(activity, item, "dictionary_screen", card, card, clickAction)
            }
            9 -> {
                val dataRepository = NativeAdHelper.dataRepository
                val activity = target as FragmentActivity
                val conv = payload as ConversationFragment
                val binding = conv.binding
                // ConversationAdHider takes the place that ScreenSetupAction has in the other two
                // branches.
                val hideAds = ConversationAdHider(conv)
                val card: MaterialCardView = binding.nativeAdContainerBottom
                NativeAdHelper.loadScreenNativeAd(activity, item, "conversation_screen", binding.nativeAdContainerTop, card, hideAds)
            }
            else -> {
                val dataRepository = NativeAdHelper.dataRepository
                val activity = target as FragmentActivity
                // Kind 10 reaches this branch, and so would any kind other than 5 and 9 if showAd
                // were called directly; payload must then be a SpeechToTextFragment.
                val speech = payload as SpeechToTextFragment
                val binding = speech.binding
                val clickAction = ScreenSetupAction(speech, 9)
                val card: MaterialCardView = binding.nativeAdContainerBottom
                NativeAdHelper.loadScreenNativeAd(activity, item, "speech_text_screen", binding.nativeAdContainerTop, card, clickAction)
            }
        }
    }

    /**
     * Builds and shows the theme preview sheet for GradientThemeFragment (kind 7) and
     * SolidThemeFragment (kind 8). Any other kind starts showAdCoroutine for SpeechToTextFragment.
     */
    fun bindSheet(activity: FragmentActivity) {
        when (kind) {
            7 -> {
                val host = target as GradientThemeFragment
                // The sheet layout is inflated with no parent and attachToRoot false, so it stays
                // detached until its root is handed to BottomSheetHolder.createDialog at the end
                // of this branch.
                val sheetBinding = ThemeSelectionBottomSheetBinding.bind(host.layoutInflater.inflate(LayoutIds.theme_selection_bottom_sheet, null, false))
                sheetBinding.ivPreview.setImageDrawable(null)
                val binding: ThemeFragmentBinding = host.binding
                val rootContext: Context? = binding.root.getContext()
                // The transparent background is applied only when the fragment root has a context;
                // without one the preview keeps the background from its layout.
                if (rootContext != null) {
                    val color = ContextCompat.getColor(rootContext, android.R.color.transparent)
                    sheetBinding.ivPreview.setBackgroundColor(color)
                }
                // The observer is registered with the fragment's view lifecycle owner, tying it to
                // the fragment's view rather than to the fragment. Each run of this branch adds
                // another observer to the same source.
                val observerSource = host.getViewModel().repository.themePreviewNativeAd
                val lifecycleOwner: LifecycleOwner = host.getViewLifecycleOwner()
                val previewHandler = ThemePreviewHandler(activity, sheetBinding, host, 3)
                // ObserverAdapter gets 12 and the ThemePreviewHandler 3 here; the solid branch
                // uses 13 and 4.
                observerSource.observe(lifecycleOwner, ObserverAdapter(12, previewHandler))
                val glide = Glide.with(host)
                val model = payload as DigiThemeModel
                // Gradient themes treat bgDrawable as an image and load it through Glide, bound to
                // the host fragment's lifecycle; the solid branch treats the same field as a color
                // resource.
                glide.load(model.getBgDrawable()).into(sheetBinding.ivPreview)
                val keyboard = sheetBinding.keyboardPreview
                val topView: View = keyboard.topView
                val keyboardRoot: LinearLayout = keyboard.rootLayout
                topView.setBackgroundColor(ContextCompat.getColor(keyboardRoot.getContext(), ColorRes.transparent))
                // Every key background below resolves model's bgButtton resource afresh with
                // ContextCompat.getDrawable, so each key gets its own Drawable object rather than
                // sharing one.
                val shiftKeyBackground: Drawable? = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val shiftKey: ImageView = keyboard.shiftKey
                shiftKey.setBackground(shiftKeyBackground)
                val deleteKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val deleteKey: ImageView = keyboard.deleteKey
                deleteKey.setBackground(deleteKeyBackground)
                val symbolKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val symbolKey: ImageView = keyboard.symbolKey
                symbolKey.setBackground(symbolKeyBackground)
                val nextKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val nextKey: ImageView = keyboard.nextKey
                nextKey.setBackground(nextKeyBackground)
                // nextKey's background is set a second time with another drawable from the same
                // resource, replacing the one set just above.
                nextKey.setBackground(ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton()))
                // KeyStyler calls nest innermost first. Each receives the Context returned by
                // the call inside it, starting from keyboardRoot's context, and the color or
                // drawable is resolved against the outermost result. Reordering the nesting
                // changes the order in which the views are passed.
                val emojiKeyTint = ColorStateList.valueOf(ContextCompat.getColor(KeyStyler.styleKey(model, keyboardRoot.getContext(), shiftKey, keyboardRoot), model.getTextColor()))
                keyboard.emojiKey.setImageTintList(emojiKeyTint)
                // themeKey, micKey and settingsKey are tinted with textColor resolved directly
                // against keyboardRoot's context, without any KeyStyler pass.
                val themeKeyTint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.themeKey.setImageTintList(themeKeyTint)
                val micKeyTint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.micKey.setImageTintList(micKeyTint)
                val settingsKeyTint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.settingsKey.setImageTintList(settingsKeyTint)
                // letterA's background is resolved against the context returned after deleteKey,
                // symbolKey and then nextKey twice have passed through KeyStyler, innermost first.
                val letterABackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model, keyboardRoot.getContext(), deleteKey, keyboardRoot),
                                symbolKey, keyboardRoot),
                            nextKey, keyboardRoot),
                        nextKey, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterA: TextView = keyboard.letterA
                letterA.setBackground(letterABackground)
                // From letterA to letterT the keys alternate: A, C, E, G, I, K, M, P, R and T get
                // a button background, while B, D, F, H, J, L, N, O, Q and S get textColor, with N
                // and O taking a text color back to back.
                val letterBTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterB: TextView = keyboard.letterB
                letterB.setTextColor(letterBTextColor)
                val letterCBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterC: TextView = keyboard.letterC
                letterC.setBackground(letterCBackground)
                val letterDTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterD: TextView = keyboard.letterD
                letterD.setTextColor(letterDTextColor)
                val letterEBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterE: TextView = keyboard.letterE
                letterE.setBackground(letterEBackground)
                val letterFTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterF: TextView = keyboard.letterF
                letterF.setTextColor(letterFTextColor)
                val letterGBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterG: TextView = keyboard.letterG
                letterG.setBackground(letterGBackground)
                val letterHTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterH: TextView = keyboard.letterH
                letterH.setTextColor(letterHTextColor)
                val letterIBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterI: TextView = keyboard.letterI
                letterI.setBackground(letterIBackground)
                val letterJTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterJ: TextView = keyboard.letterJ
                letterJ.setTextColor(letterJTextColor)
                val letterKBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterK: TextView = keyboard.letterK
                letterK.setBackground(letterKBackground)
                val letterLTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterL: TextView = keyboard.letterL
                letterL.setTextColor(letterLTextColor)
                val letterMBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterM: TextView = keyboard.letterM
                letterM.setBackground(letterMBackground)
                val letterNTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterN: TextView = keyboard.letterN
                letterN.setTextColor(letterNTextColor)
                val letterOTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterO: TextView = keyboard.letterO
                letterO.setTextColor(letterOTextColor)
                val letterPBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterP: TextView = keyboard.letterP
                letterP.setBackground(letterPBackground)
                val letterQTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterQ: TextView = keyboard.letterQ
                letterQ.setTextColor(letterQTextColor)
                val letterRBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterR: TextView = keyboard.letterR
                letterR.setBackground(letterRBackground)
                val letterSTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterS: TextView = keyboard.letterS
                letterS.setTextColor(letterSTextColor)
                val letterTBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterT: TextView = keyboard.letterT
                letterT.setBackground(letterTBackground)
                // letterU's background context comes from passing letterO and then letterS through
                // KeyStyler.
                val letterUBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), letterO, keyboardRoot), letterS, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterU: TextView = keyboard.letterU
                letterU.setBackground(letterUBackground)
                // letterQ already has a text color and gets a background here as well. In the solid
                // branch, letterF gets both instead.
                letterQ.setBackground(ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton()))
                // letterV's chain passes letterD, letterF, letterH and then letterJ twice before
                // its background is resolved.
                val letterVBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model, keyboardRoot.getContext(), letterD, keyboardRoot),
                                    letterF, keyboardRoot),
                                letterH, keyboardRoot),
                            letterJ, keyboardRoot),
                        letterJ, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterV: TextView = keyboard.letterV
                letterV.setBackground(letterVBackground)
                // letterW's chain passes letterB, letterN, letterL and letterU in that order.
                val letterWBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model, keyboardRoot.getContext(), letterB, keyboardRoot),
                                letterN, keyboardRoot),
                            letterL, keyboardRoot),
                        letterU, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterW: TextView = keyboard.letterW
                letterW.setBackground(letterWBackground)
                // letterX takes a single KeyStyler pass, with letterV.
                val letterXBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, keyboardRoot.getContext(), letterV, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterX: TextView = keyboard.letterX
                letterX.setBackground(letterXBackground)
                // letterY, letterZ and commaKey get plain backgrounds from keyboardRoot's context.
                val letterYBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterY: TextView = keyboard.letterY
                letterY.setBackground(letterYBackground)
                val letterZBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterZ: TextView = keyboard.letterZ
                letterZ.setBackground(letterZBackground)
                val commaKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.commaKey.setBackground(commaKeyBackground)
                // letterI's text color is resolved against the context returned after letterA through
                // letterH have been passed in turn.
                letterI.setTextColor(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model,
                                        KeyStyler.styleKey(model,
                                            KeyStyler.styleKey(model,
                                                KeyStyler.styleKey(model, keyboardRoot.getContext(), letterA, keyboardRoot),
                                                letterB, keyboardRoot),
                                            letterC, keyboardRoot),
                                        letterD, keyboardRoot),
                                    letterE, keyboardRoot),
                                letterF, keyboardRoot),
                            letterG, keyboardRoot),
                        letterH, keyboardRoot).getColor(model.getTextColor()),
                )
                // This chain passes letterK and letterJ first, then letterM through letterZ, skipping
                // letterO and taking letterW ahead of letterV. commaKey's text color is resolved against
                // the result.
                val styledContext = KeyStyler.styleKey(model,
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model,
                                        KeyStyler.styleKey(model,
                                            KeyStyler.styleKey(model,
                                                KeyStyler.styleKey(model,
                                                    KeyStyler.styleKey(model,
                                                        KeyStyler.styleKey(model,
                                                            KeyStyler.styleKey(model,
                                                                KeyStyler.styleKey(model,
                                                                    KeyStyler.styleKey(model,
                                                                        KeyStyler.styleKey(model, keyboardRoot.getContext(), letterK, keyboardRoot),
                                                                        letterJ, keyboardRoot),
                                                                    letterM, keyboardRoot),
                                                                letterN, keyboardRoot),
                                                            letterP, keyboardRoot),
                                                        letterQ, keyboardRoot),
                                                    letterR, keyboardRoot),
                                                letterS, keyboardRoot),
                                            letterT, keyboardRoot),
                                        letterU, keyboardRoot),
                                    letterW, keyboardRoot),
                                letterV, keyboardRoot),
                            letterX, keyboardRoot),
                        letterY, keyboardRoot),
                    letterZ, keyboardRoot)
                // commaKey ends up with both a button background and this text color.
                keyboard.commaKey.setTextColor(styledContext.getColor(model.getTextColor()))
                // The bottom row keys get button backgrounds and textColor straight from
                // keyboardRoot's context, with no KeyStyler pass.
                val spaceKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.spaceKey.setBackground(spaceKeyBackground)
                val switchLanguageKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.switchLanguageKey.setBackground(switchLanguageKeyBackground)
                val enterKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.enterKey.setBackground(enterKeyBackground)
                val spaceKeyTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                keyboard.spaceKey.setTextColor(spaceKeyTextColor)
                val switchLanguageKeyTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                keyboard.switchLanguageKey.setTextColor(switchLanguageKeyTextColor)
                val enterKeyTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                keyboard.enterKey.setTextColor(enterKeyTextColor)
                // The apply and close listeners share the same activity; ThemeSelectClickListener
                // gets 1 here and 2 in the solid branch, and ContextClickListener gets 4 here and
                // 7 there.
                sheetBinding.btnApply.setOnClickListener(ThemeSelectClickListener(host, model, activity, 1))
                sheetBinding.ivClose.setOnClickListener(ContextClickListener(activity, 4))
                // Two seconds after the sheet is built, GradientAdFlagResetRunnable(host, 2) runs
                // on the main thread. It is posted whether or not the dialog is shown below, and
                // the Handler holds host until then.
                Handler(Looper.getMainLooper()).postDelayed(GradientAdFlagResetRunnable(host, 2), 2000L)
                // The activity is assigned before the instance is created (only when none exists
                // yet) and before createDialog receives the view returned by sheetBinding.getRoot().
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                // GradientAdDismissAction(host, 2) is handed to createDialog with the sheet view.
                // showDialog runs only on a non-null result; on null the sheet is built but never
                // shown.
                if (BottomSheetHolder.createDialog(sheetBinding.getRoot(), GradientAdDismissAction(host, 2)) != null) {
                    BottomSheetHolder.showDialog()
                }
            }
            8 -> {
                // Kind 8 mirrors kind 7 for SolidThemeFragment. The differences are that the
                // observer is registered before the background check, the preview gets a solid
                // color instead of a Glide image, and several KeyStyler chains differ.
                val host = target as SolidThemeFragment
                val sheetBinding = ThemeSelectionBottomSheetBinding.bind(host.layoutInflater.inflate(LayoutIds.theme_selection_bottom_sheet, null, false))
                sheetBinding.ivPreview.setImageDrawable(null)
                val observerSource = host.getViewModel().repository.themePreviewNativeAd
                val lifecycleOwner: LifecycleOwner = host.getViewLifecycleOwner()
                val previewHandler = ThemePreviewHandler(activity, sheetBinding, host, 4)
                // ObserverAdapter gets 13 and ThemePreviewHandler 4 here, against 12 and 3 in the
                // gradient branch.
                observerSource.observe(lifecycleOwner, ObserverAdapter(13, previewHandler))
                val binding: ThemeFragmentBinding = host.binding
                val themeRoot: View? = binding.root
                val rootContext: Context? = themeRoot?.getContext()
                if (rootContext != null) {
                    val color = ContextCompat.getColor(rootContext, android.R.color.transparent)
                    sheetBinding.ivPreview.setBackgroundColor(color)
                }
                val preview: View = sheetBinding.ivPreview
                val previewRoot: View? = host.binding.root
                // Requires host.binding.root and its context to be non-null. Unlike the
                // guarded check above, a null here throws NullPointerException.
                val context: Context = previewRoot?.getContext()!!
                val model = payload as DigiThemeModel
                // For solid themes bgDrawable must name a color resource; ContextCompat.getColor
                // throws Resources.NotFoundException for an id that does not resolve to a color.
                preview.setBackgroundColor(ContextCompat.getColor(context, model.getBgDrawable()))
                val keyboard = sheetBinding.keyboardPreview
                val topView: View = keyboard.topView
                val keyboardRoot: LinearLayout = keyboard.rootLayout
                topView.setBackgroundColor(ContextCompat.getColor(keyboardRoot.getContext(), ColorRes.transparent))
                val shiftKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val shiftKey: ImageView = keyboard.shiftKey
                shiftKey.setBackground(shiftKeyBackground)
                val deleteKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val deleteKey: ImageView = keyboard.deleteKey
                deleteKey.setBackground(deleteKeyBackground)
                val symbolKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val symbolKey: ImageView = keyboard.symbolKey
                symbolKey.setBackground(symbolKeyBackground)
                val nextKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val nextKey: ImageView = keyboard.nextKey
                nextKey.setBackground(nextKeyBackground)
                nextKey.setBackground(ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton()))
                val emojiKeyTint = ColorStateList.valueOf(ContextCompat.getColor(KeyStyler.styleKey(model, keyboardRoot.getContext(), shiftKey, keyboardRoot), model.getTextColor()))
                keyboard.emojiKey.setImageTintList(emojiKeyTint)
                val themeKeyTint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.themeKey.setImageTintList(themeKeyTint)
                val micKeyTint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.micKey.setImageTintList(micKeyTint)
                val settingsKeyTint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.settingsKey.setImageTintList(settingsKeyTint)
                // letterA's chain matches the gradient branch: deleteKey, symbolKey, then nextKey
                // twice.
                val letterABackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model, keyboardRoot.getContext(), deleteKey, keyboardRoot),
                                symbolKey, keyboardRoot),
                            nextKey, keyboardRoot),
                        nextKey, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterA: TextView = keyboard.letterA
                letterA.setBackground(letterABackground)
                // The same alternation of backgrounds and text colors from letterA to letterT as
                // in the gradient branch follows.
                val letterBTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterB: TextView = keyboard.letterB
                letterB.setTextColor(letterBTextColor)
                val letterCBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterC: TextView = keyboard.letterC
                letterC.setBackground(letterCBackground)
                val letterDTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterD: TextView = keyboard.letterD
                letterD.setTextColor(letterDTextColor)
                val letterEBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterE: TextView = keyboard.letterE
                letterE.setBackground(letterEBackground)
                val letterFTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterF: TextView = keyboard.letterF
                letterF.setTextColor(letterFTextColor)
                val letterGBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterG: TextView = keyboard.letterG
                letterG.setBackground(letterGBackground)
                val letterHTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterH: TextView = keyboard.letterH
                letterH.setTextColor(letterHTextColor)
                val letterIBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterI: TextView = keyboard.letterI
                letterI.setBackground(letterIBackground)
                val letterJTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterJ: TextView = keyboard.letterJ
                letterJ.setTextColor(letterJTextColor)
                val letterKBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterK: TextView = keyboard.letterK
                letterK.setBackground(letterKBackground)
                val letterLTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterL: TextView = keyboard.letterL
                letterL.setTextColor(letterLTextColor)
                val letterMBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterM: TextView = keyboard.letterM
                letterM.setBackground(letterMBackground)
                val letterNTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterN: TextView = keyboard.letterN
                letterN.setTextColor(letterNTextColor)
                val letterOTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterO: TextView = keyboard.letterO
                letterO.setTextColor(letterOTextColor)
                val letterPBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterP: TextView = keyboard.letterP
                letterP.setBackground(letterPBackground)
                val letterQTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterQ: TextView = keyboard.letterQ
                letterQ.setTextColor(letterQTextColor)
                val letterRBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterR: TextView = keyboard.letterR
                letterR.setBackground(letterRBackground)
                val letterSTextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val letterS: TextView = keyboard.letterS
                letterS.setTextColor(letterSTextColor)
                val letterTBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterT: TextView = keyboard.letterT
                letterT.setBackground(letterTBackground)
                val letterUBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), letterO, keyboardRoot), letterS, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterU: TextView = keyboard.letterU
                letterU.setBackground(letterUBackground)
                // letterF keeps the text color set earlier and also gets a background resolved after
                // letterQ and letterD are passed.
                letterF.setBackground(
                    ContextCompat.getDrawable(
                        KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), letterQ, keyboardRoot), letterD, keyboardRoot),
                        model.getBgButtton(),
                    ),
                )
                // letterV's chain here starts at letterH and then passes letterJ twice, leaving
                // out the letterD and letterF passes that the gradient branch makes first.
                val letterVBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model, keyboardRoot.getContext(), letterH, keyboardRoot),
                            letterJ, keyboardRoot),
                        letterJ, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterV: TextView = keyboard.letterV
                letterV.setBackground(letterVBackground)
                // letterW passes letterB, letterN and letterU, without the letterL pass of the
                // gradient branch.
                val letterWBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model, keyboardRoot.getContext(), letterB, keyboardRoot),
                            letterN, keyboardRoot),
                        letterU, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterW: TextView = keyboard.letterW
                letterW.setBackground(letterWBackground)
                // letterX passes letterV and then letterL, one pass more than in the gradient
                // branch.
                val letterXBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), letterV, keyboardRoot), letterL, keyboardRoot),
                    model.getBgButtton(),
                )
                val letterX: TextView = keyboard.letterX
                letterX.setBackground(letterXBackground)
                val letterYBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterY: TextView = keyboard.letterY
                letterY.setBackground(letterYBackground)
                val letterZBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val letterZ: TextView = keyboard.letterZ
                letterZ.setBackground(letterZBackground)
                // In this branch commaKey gets only a background; no text color is set for it
                // here.
                val commaKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val commaKey: TextView = keyboard.commaKey
                commaKey.setBackground(commaKeyBackground)
                // letterJ's text color is resolved after letterA through letterI and then letterK are
                // passed.
                letterJ.setTextColor(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model,
                                        KeyStyler.styleKey(model,
                                            KeyStyler.styleKey(model,
                                                KeyStyler.styleKey(model,
                                                    KeyStyler.styleKey(model,
                                                        KeyStyler.styleKey(model, keyboardRoot.getContext(), letterA, keyboardRoot),
                                                        letterB, keyboardRoot),
                                                    letterC, keyboardRoot),
                                                letterD, keyboardRoot),
                                            letterE, keyboardRoot),
                                        letterF, keyboardRoot),
                                    letterG, keyboardRoot),
                                letterH, keyboardRoot),
                            letterI, keyboardRoot),
                        letterK, keyboardRoot).getColor(model.getTextColor()),
                )
                // spaceKey's background is resolved after letterM through commaKey pass in turn,
                // skipping letterO and taking letterW ahead of letterV; in the gradient branch
                // spaceKey gets a plain background instead.
                val spaceKeyBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model,
                                        KeyStyler.styleKey(model,
                                            KeyStyler.styleKey(model,
                                                KeyStyler.styleKey(model,
                                                    KeyStyler.styleKey(model,
                                                        KeyStyler.styleKey(model,
                                                            KeyStyler.styleKey(model,
                                                                KeyStyler.styleKey(model,
                                                                    KeyStyler.styleKey(model,
                                                                        KeyStyler.styleKey(model, keyboardRoot.getContext(), letterM, keyboardRoot),
                                                                        letterN, keyboardRoot),
                                                                    letterP, keyboardRoot),
                                                                letterQ, keyboardRoot),
                                                            letterR, keyboardRoot),
                                                        letterS, keyboardRoot),
                                                    letterT, keyboardRoot),
                                                letterU, keyboardRoot),
                                            letterW, keyboardRoot),
                                        letterV, keyboardRoot),
                                    letterX, keyboardRoot),
                                letterY, keyboardRoot),
                            letterZ, keyboardRoot),
                        commaKey, keyboardRoot),
                    model.getBgButtton(),
                )
                val spaceKey: TextView = keyboard.spaceKey
                spaceKey.setBackground(spaceKeyBackground)
                val switchLanguageKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val switchLanguageKey: TextView = keyboard.switchLanguageKey
                switchLanguageKey.setBackground(switchLanguageKeyBackground)
                val enterKeyBackground = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val enterKey: TextView = keyboard.enterKey
                enterKey.setBackground(enterKeyBackground)
                // enterKey's text color is resolved against the context returned after spaceKey and then
                // switchLanguageKey are passed.
                val styledContext = KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), spaceKey, keyboardRoot), switchLanguageKey, keyboardRoot)
                enterKey.setTextColor(styledContext.getColor(model.getTextColor()))
                sheetBinding.btnApply.setOnClickListener(ThemeSelectClickListener(host, model, activity, 2))
                sheetBinding.ivClose.setOnClickListener(ContextClickListener(activity, 7))
                // SolidAdFlagResetRunnable takes the place of the gradient runnable, with the same
                // two-second delay on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(SolidAdFlagResetRunnable(host, 2), 2000L)
                // BottomSheetHolder is prepared in the same order as in the gradient branch:
                // activity first, the instance only if none exists, then createDialog with
                // SolidAdDismissAction.
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                if (BottomSheetHolder.createDialog(sheetBinding.getRoot(), SolidAdDismissAction(host, 2)) != null) {
                    BottomSheetHolder.showDialog()
                }
            }
            else -> {
                // Kind 11, or any other kind passed to bindSheet directly, lands here; the
                // activity argument goes unchanged to showAdCoroutine.
                val host = target as SpeechToTextFragment
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view, before onCreateView or after onDestroyView. The coroutine launched on its
                // lifecycleScope is cancelled when that view lifecycle is destroyed.
                val lifecycleOwner: LifecycleOwner = host.getViewLifecycleOwner()
                // payload must be a String here. launch is called on the CoroutineScope of the
                // fragment's view lifecycle owner.
                lifecycleOwner.lifecycleScope.launch { showAdCoroutine(activity, host, payload as String) }
            }
        }
    }
}
