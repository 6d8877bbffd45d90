package app.dispatch

import app.ui.handlers.KeyStyler
import androidx.core.content.ContextCompat
import helpers.ToastUtils
import app.ui.handlers.BottomSheetHolder
import app.resources2.ColorRes
import app.resources2.LayoutIds
import app.binding.ThemeFragmentBinding
import app.theme.preview.ClickRunnable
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
        when (kind) {
            // The cast to non-null Boolean means a null value fails here, before any branch runs.
            4, 6, 12 -> handleLoad(value as Boolean)
            5, 9, 10 -> showAd(value as NativeAdLoadItem)
            7, 8, 11 -> bindSheet(value as FragmentActivity)
            3 -> {
                val updateInfo = value as AppUpdateInfo
                // Any other value here returns without checking options or launching anything.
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
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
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
                            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build()
                            // Launching needs a registered launcher and options the update info
                            // accepts; the manager marks the info used, so the same info object
                            // launches nothing more.
                            if (launcher != null && updateInfo.isUpdateTypeAllowed(options)) {
                                updateManager.startUpdateFlowForResult(updateInfo, launcher, options)
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 6 and 4 ignore allowed. Only the last branch, the app-open load, checks it.
     */
    fun handleLoad(allowed: Boolean) {
        when (kind) {
            6 -> {
                val fragment = target as DictionaryFragment
                val binding = fragment.binding
                binding.resultLayout.setVisibility(View.VISIBLE)
                // Every meaning's definitions are flattened into one list in order, and a null
                // definition list counts as empty. With meanings A [d1, d2] and B [null], allDefinitions
                // becomes [d1, d2].
                val meanings = payload as List<*>
                val allDefinitions = ArrayList<Any?>()
                for (meaning in meanings) {
                    val definitions = (meaning as DigiMeaning).getDefinitions() ?: emptyList()
                    allDefinitions.addAll(definitions)
                }
                Log.d("dasd", "setMeanings: 1  $allDefinitions")
                // The part of speech comes from the first meaning only. It falls back to "" when
                // the list is empty or that meaning has none.
                val first = if (meanings.isNotEmpty()) meanings[0] else null
                val firstPartOfSpeech = (first as DigiMeaning?)?.getPartOfSpeech()
                val partOfSpeech = firstPartOfSpeech ?: ""
                Log.d("dasd", "setMeanings: 2  $partOfSpeech")
                DictionaryFragment.displayDefinitions(fragment, allDefinitions, partOfSpeech)
            }
            4 -> {
                val activity = target as SugesstionThemeActivity
                val viewModel = activity.getViewModel()
                val themeId = (payload as SugesstionThemeModel).themeModel.getThemeId()
                // The theme id is written with apply(), which returns before the write reaches
                // disk. The fragment name below goes through a separate preferences call.
                viewModel.repository.prefs.sharedPreferences.edit().putInt("selected_theme", themeId).apply()
                viewModel.repository.prefs.putString("selected_theme_fragment", "SolidThemeFragment")
                val adapter: RecyclerView.Adapter<*> = activity.themesAdapter
                adapter.notifyDataSetChanged()
                // The main activity is started only after both preference writes and the adapter
                // notification.
                val intent = Intent(activity, DigiMainActivityDigital::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                ToastUtils.showToast(activity, "Theme Selected")
            }
            else -> {
                // isLoading is set before AppOpenAd.load, so a second call made while it is still
                // true does nothing. Nothing in this class sets it back to false.
                if (allowed && !AppOpenAdState.isLoading) {
                    val item = target as AppOpenAdItem
                    val context = payload as Context
                    AppOpenAdState.isLoading = true
                    Log.d("Ads_", "AppOpen Loading")
                    // A fresh callback replaces any earlier one in AppOpenAdState before loading.
                    // The next lines read back the callback just stored.
                    AppOpenAdState.loadCallback = AppOpenAdCallback()
                    val admobId = item.getAdmobId()
                    val request = AdRequest.Builder().build()
                    val callback = AppOpenAdState.loadCallback!!
                    AppOpenAd.load(context, admobId, request, callback)
                }
            }
        }
    }

    /**
     * Shows a native ad on one of three screens. kind selects the fragment type expected in
     * payload, the placement name and the click action.
     */
    fun showAd(item: NativeAdLoadItem) {
        when (kind) {
            5 -> {
                val dataRepository = NativeAdHelper.dataRepository
                val activity = target as FragmentActivity
                val dict = payload as DictionaryFragment
                val binding = dict.binding
                val clickAction = ClickRunnable(dict, 7)
                val card: MaterialCardView = binding.nativeAdContainerTop
                // The dictionary screen passes its card as both the container and the card. The
                // other two screens pass a separate container.
                NativeAdHelper.loadScreenNativeAd(activity, item, "dictionary_screen", card, card, clickAction)
            }
            9 -> {
                val dataRepository = NativeAdHelper.dataRepository
                val activity = target as FragmentActivity
                val conv = payload as ConversationFragment
                val binding = conv.binding
                val hideAds = ConversationAdHider(conv)
                val card: MaterialCardView = binding.nativeAdContainerBottom
                NativeAdHelper.loadScreenNativeAd(activity, item, "conversation_screen", binding.nativeAdContainerTop, card, hideAds)
            }
            else -> {
                val dataRepository = NativeAdHelper.dataRepository
                val activity = target as FragmentActivity
                val speech = payload as SpeechToTextFragment
                val binding = speech.binding
                val clickAction = ClickRunnable(speech, 9)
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
                val sheetBinding = ThemeSelectionBottomSheetBinding.bind(host.layoutInflater.inflate(LayoutIds.theme_selection_bottom_sheet, null, false))
                sheetBinding.ivPreview.setImageDrawable(null)
                val binding: ThemeFragmentBinding = host.binding
                val rootContext: Context? = binding.root.getContext()
                // The preview's background color is set only when the root view has a context;
                // otherwise the layout's default stays.
                if (rootContext != null) {
                    val color = ContextCompat.getColor(rootContext, android.R.color.transparent)
                    sheetBinding.ivPreview.setBackgroundColor(color)
                }
                val observerSource = host.getViewModel().repository.themePreviewNativeAd
                val lifecycleOwner: LifecycleOwner = host.getViewLifecycleOwner()
                val previewHandler = ThemePreviewHandler(activity, sheetBinding, host, 3)
                // The observer is registered against the fragment's view lifecycle owner, not the
                // fragment itself.
                observerSource.observe(lifecycleOwner, ObserverAdapter(12, previewHandler))
                val glide = Glide.with(host)
                val model = payload as DigiThemeModel
                // getBgDrawable() is loaded here as an image through Glide. The solid branch
                // passes the same field to getColor instead, so the model's value must suit
                // whichever branch receives it.
                glide.load(model.getBgDrawable()).into(sheetBinding.ivPreview)
                val keyboard = sheetBinding.keyboardPreview
                val backgroundView: View = keyboard.backgroundView
                val keyboardRoot: LinearLayout = keyboard.rootLayout
                backgroundView.setBackgroundColor(ContextCompat.getColor(keyboardRoot.getContext(), ColorRes.transparent))
                val iconKey1Background: Drawable? = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey1: ImageView = keyboard.iconKey1
                iconKey1.setBackground(iconKey1Background)
                val iconKey2Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey2: ImageView = keyboard.iconKey2
                iconKey2.setBackground(iconKey2Background)
                val iconKey3Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey3: ImageView = keyboard.iconKey3
                iconKey3.setBackground(iconKey3Background)
                val iconKey4Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey4: ImageView = keyboard.iconKey4
                iconKey4.setBackground(iconKey4Background)
                iconKey4.setBackground(ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton()))
                // KeyStyler calls nest innermost first. Each receives the Context returned by
                // the call inside it, starting from keyboardRoot's context, and the color or
                // drawable is resolved against the outermost result. Reordering the nesting
                // changes the order in which the views are passed.
                val icon1Tint = ColorStateList.valueOf(ContextCompat.getColor(KeyStyler.styleKey(model, keyboardRoot.getContext(), iconKey1, keyboardRoot), model.getTextColor()))
                keyboard.icon1.setImageTintList(icon1Tint)
                val icon2Tint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.icon2.setImageTintList(icon2Tint)
                val icon3Tint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.icon3.setImageTintList(icon3Tint)
                val icon4Tint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.icon4.setImageTintList(icon4Tint)
                val key1Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model, keyboardRoot.getContext(), iconKey2, keyboardRoot),
                                iconKey3, keyboardRoot),
                            iconKey4, keyboardRoot),
                        iconKey4, keyboardRoot),
                    model.getBgButtton(),
                )
                val key1: TextView = keyboard.key1
                key1.setBackground(key1Background)
                val key2TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key2: TextView = keyboard.key2
                key2.setTextColor(key2TextColor)
                val key3Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key3: TextView = keyboard.key3
                key3.setBackground(key3Background)
                val key4TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key4: TextView = keyboard.key4
                key4.setTextColor(key4TextColor)
                val key5Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key5: TextView = keyboard.key5
                key5.setBackground(key5Background)
                val key6TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key6: TextView = keyboard.key6
                key6.setTextColor(key6TextColor)
                val key7Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key7: TextView = keyboard.key7
                key7.setBackground(key7Background)
                val key8TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key8: TextView = keyboard.key8
                key8.setTextColor(key8TextColor)
                val key9Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key9: TextView = keyboard.key9
                key9.setBackground(key9Background)
                val key10TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key10: TextView = keyboard.key10
                key10.setTextColor(key10TextColor)
                val key11Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key11: TextView = keyboard.key11
                key11.setBackground(key11Background)
                val key12TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key12: TextView = keyboard.key12
                key12.setTextColor(key12TextColor)
                val key13Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key13: TextView = keyboard.key13
                key13.setBackground(key13Background)
                val key14TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key14: TextView = keyboard.key14
                key14.setTextColor(key14TextColor)
                val key15TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key15: TextView = keyboard.key15
                key15.setTextColor(key15TextColor)
                val key16Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key16: TextView = keyboard.key16
                key16.setBackground(key16Background)
                val key17TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key17: TextView = keyboard.key17
                key17.setTextColor(key17TextColor)
                val key18Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key18: TextView = keyboard.key18
                key18.setBackground(key18Background)
                val key19TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key19: TextView = keyboard.key19
                key19.setTextColor(key19TextColor)
                val key20Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key20: TextView = keyboard.key20
                key20.setBackground(key20Background)
                val key21Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), key15, keyboardRoot), key19, keyboardRoot),
                    model.getBgButtton(),
                )
                val key21: TextView = keyboard.key21
                key21.setBackground(key21Background)
                // key17 already has a text color and gets a background here as well. In the solid
                // branch, key6 gets both instead.
                key17.setBackground(ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton()))
                val key22Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model, keyboardRoot.getContext(), key4, keyboardRoot),
                                    key6, keyboardRoot),
                                key8, keyboardRoot),
                            key10, keyboardRoot),
                        key10, keyboardRoot),
                    model.getBgButtton(),
                )
                val key22: TextView = keyboard.key22
                key22.setBackground(key22Background)
                val key23Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model, keyboardRoot.getContext(), key2, keyboardRoot),
                                key14, keyboardRoot),
                            key12, keyboardRoot),
                        key21, keyboardRoot),
                    model.getBgButtton(),
                )
                val key23: TextView = keyboard.key23
                key23.setBackground(key23Background)
                val key24Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, keyboardRoot.getContext(), key22, keyboardRoot),
                    model.getBgButtton(),
                )
                val key24: TextView = keyboard.key24
                key24.setBackground(key24Background)
                val key25Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key25: TextView = keyboard.key25
                key25.setBackground(key25Background)
                val key26Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key26: TextView = keyboard.key26
                key26.setBackground(key26Background)
                val key27Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.key27.setBackground(key27Background)
                // key9's text color is resolved against the context returned after key1 through
                // key8 have been passed in turn.
                key9.setTextColor(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model,
                                        KeyStyler.styleKey(model,
                                            KeyStyler.styleKey(model,
                                                KeyStyler.styleKey(model, keyboardRoot.getContext(), key1, keyboardRoot),
                                                key2, keyboardRoot),
                                            key3, keyboardRoot),
                                        key4, keyboardRoot),
                                    key5, keyboardRoot),
                                key6, keyboardRoot),
                            key7, keyboardRoot),
                        key8, keyboardRoot).getColor(model.getTextColor()),
                )
                // This chain passes key11 and key10 first, then key13 through key26, skipping
                // key15 and taking key23 ahead of key22. key27's text color is resolved against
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
                                                                        KeyStyler.styleKey(model, keyboardRoot.getContext(), key11, keyboardRoot),
                                                                        key10, keyboardRoot),
                                                                    key13, keyboardRoot),
                                                                key14, keyboardRoot),
                                                            key16, keyboardRoot),
                                                        key17, keyboardRoot),
                                                    key18, keyboardRoot),
                                                key19, keyboardRoot),
                                            key20, keyboardRoot),
                                        key21, keyboardRoot),
                                    key23, keyboardRoot),
                                key22, keyboardRoot),
                            key24, keyboardRoot),
                        key25, keyboardRoot),
                    key26, keyboardRoot)
                keyboard.key27.setTextColor(styledContext.getColor(model.getTextColor()))
                val key28Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.key28.setBackground(key28Background)
                val key29Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.key29.setBackground(key29Background)
                val key30Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                keyboard.key30.setBackground(key30Background)
                val key28TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                keyboard.key28.setTextColor(key28TextColor)
                val key29TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                keyboard.key29.setTextColor(key29TextColor)
                val key30TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                keyboard.key30.setTextColor(key30TextColor)
                sheetBinding.btnApply.setOnClickListener(ThemeSelectClickListener(host, model, activity, 1))
                sheetBinding.ivClose.setOnClickListener(ContextClickListener(activity, 4))
                // Runs on the main thread 2000 ms after the sheet is built, and nothing in this
                // method cancels it.
                Handler(Looper.getMainLooper()).postDelayed(GradientAdFlagResetRunnable(host, 2), 2000L)
                // The activity is assigned before the instance is created (only when none exists
                // yet) and before createDialog receives the view returned by sheetBinding.getRoot().
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                // The dialog is shown only when createDialog returns non-null.
                if (BottomSheetHolder.createDialog(sheetBinding.getRoot(), GradientAdDismissAction(host, 2)) != null) {
                    BottomSheetHolder.showDialog()
                }
            }
            8 -> {
                val host = target as SolidThemeFragment
                val sheetBinding = ThemeSelectionBottomSheetBinding.bind(host.layoutInflater.inflate(LayoutIds.theme_selection_bottom_sheet, null, false))
                sheetBinding.ivPreview.setImageDrawable(null)
                val observerSource = host.getViewModel().repository.themePreviewNativeAd
                val lifecycleOwner: LifecycleOwner = host.getViewLifecycleOwner()
                val previewHandler = ThemePreviewHandler(activity, sheetBinding, host, 4)
                // In this branch the observer is registered before the preview background is set,
                // the reverse of kind 7.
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
                // getBgDrawable() is used as a color resource id here, not as an image to load.
                preview.setBackgroundColor(ContextCompat.getColor(context, model.getBgDrawable()))
                val keyboard = sheetBinding.keyboardPreview
                val backgroundView: View = keyboard.backgroundView
                val keyboardRoot: LinearLayout = keyboard.rootLayout
                backgroundView.setBackgroundColor(ContextCompat.getColor(keyboardRoot.getContext(), ColorRes.transparent))
                val iconKey1Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey1: ImageView = keyboard.iconKey1
                iconKey1.setBackground(iconKey1Background)
                val iconKey2Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey2: ImageView = keyboard.iconKey2
                iconKey2.setBackground(iconKey2Background)
                val iconKey3Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey3: ImageView = keyboard.iconKey3
                iconKey3.setBackground(iconKey3Background)
                val iconKey4Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val iconKey4: ImageView = keyboard.iconKey4
                iconKey4.setBackground(iconKey4Background)
                iconKey4.setBackground(ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton()))
                val icon1Tint = ColorStateList.valueOf(ContextCompat.getColor(KeyStyler.styleKey(model, keyboardRoot.getContext(), iconKey1, keyboardRoot), model.getTextColor()))
                keyboard.icon1.setImageTintList(icon1Tint)
                val icon2Tint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.icon2.setImageTintList(icon2Tint)
                val icon3Tint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.icon3.setImageTintList(icon3Tint)
                val icon4Tint = ColorStateList.valueOf(ContextCompat.getColor(keyboardRoot.getContext(), model.getTextColor()))
                keyboard.icon4.setImageTintList(icon4Tint)
                val key1Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model, keyboardRoot.getContext(), iconKey2, keyboardRoot),
                                iconKey3, keyboardRoot),
                            iconKey4, keyboardRoot),
                        iconKey4, keyboardRoot),
                    model.getBgButtton(),
                )
                val key1: TextView = keyboard.key1
                key1.setBackground(key1Background)
                val key2TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key2: TextView = keyboard.key2
                key2.setTextColor(key2TextColor)
                val key3Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key3: TextView = keyboard.key3
                key3.setBackground(key3Background)
                val key4TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key4: TextView = keyboard.key4
                key4.setTextColor(key4TextColor)
                val key5Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key5: TextView = keyboard.key5
                key5.setBackground(key5Background)
                val key6TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key6: TextView = keyboard.key6
                key6.setTextColor(key6TextColor)
                val key7Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key7: TextView = keyboard.key7
                key7.setBackground(key7Background)
                val key8TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key8: TextView = keyboard.key8
                key8.setTextColor(key8TextColor)
                val key9Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key9: TextView = keyboard.key9
                key9.setBackground(key9Background)
                val key10TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key10: TextView = keyboard.key10
                key10.setTextColor(key10TextColor)
                val key11Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key11: TextView = keyboard.key11
                key11.setBackground(key11Background)
                val key12TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key12: TextView = keyboard.key12
                key12.setTextColor(key12TextColor)
                val key13Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key13: TextView = keyboard.key13
                key13.setBackground(key13Background)
                val key14TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key14: TextView = keyboard.key14
                key14.setTextColor(key14TextColor)
                val key15TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key15: TextView = keyboard.key15
                key15.setTextColor(key15TextColor)
                val key16Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key16: TextView = keyboard.key16
                key16.setBackground(key16Background)
                val key17TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key17: TextView = keyboard.key17
                key17.setTextColor(key17TextColor)
                val key18Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key18: TextView = keyboard.key18
                key18.setBackground(key18Background)
                val key19TextColor = keyboardRoot.getContext().getColor(model.getTextColor())
                val key19: TextView = keyboard.key19
                key19.setTextColor(key19TextColor)
                val key20Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key20: TextView = keyboard.key20
                key20.setBackground(key20Background)
                val key21Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), key15, keyboardRoot), key19, keyboardRoot),
                    model.getBgButtton(),
                )
                val key21: TextView = keyboard.key21
                key21.setBackground(key21Background)
                // key6 keeps the text color set earlier and also gets a background resolved after
                // key17 and key4 are passed.
                key6.setBackground(
                    ContextCompat.getDrawable(
                        KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), key17, keyboardRoot), key4, keyboardRoot),
                        model.getBgButtton(),
                    ),
                )
                val key22Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model, keyboardRoot.getContext(), key8, keyboardRoot),
                            key10, keyboardRoot),
                        key10, keyboardRoot),
                    model.getBgButtton(),
                )
                val key22: TextView = keyboard.key22
                key22.setBackground(key22Background)
                val key23Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model, keyboardRoot.getContext(), key2, keyboardRoot),
                            key14, keyboardRoot),
                        key21, keyboardRoot),
                    model.getBgButtton(),
                )
                val key23: TextView = keyboard.key23
                key23.setBackground(key23Background)
                val key24Background = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), key22, keyboardRoot), key12, keyboardRoot),
                    model.getBgButtton(),
                )
                val key24: TextView = keyboard.key24
                key24.setBackground(key24Background)
                val key25Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key25: TextView = keyboard.key25
                key25.setBackground(key25Background)
                val key26Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key26: TextView = keyboard.key26
                key26.setBackground(key26Background)
                val key27Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key27: TextView = keyboard.key27
                key27.setBackground(key27Background)
                // key10's text color is resolved after key1 through key9 and then key11 are
                // passed.
                key10.setTextColor(
                    KeyStyler.styleKey(model,
                        KeyStyler.styleKey(model,
                            KeyStyler.styleKey(model,
                                KeyStyler.styleKey(model,
                                    KeyStyler.styleKey(model,
                                        KeyStyler.styleKey(model,
                                            KeyStyler.styleKey(model,
                                                KeyStyler.styleKey(model,
                                                    KeyStyler.styleKey(model,
                                                        KeyStyler.styleKey(model, keyboardRoot.getContext(), key1, keyboardRoot),
                                                        key2, keyboardRoot),
                                                    key3, keyboardRoot),
                                                key4, keyboardRoot),
                                            key5, keyboardRoot),
                                        key6, keyboardRoot),
                                    key7, keyboardRoot),
                                key8, keyboardRoot),
                            key9, keyboardRoot),
                        key11, keyboardRoot).getColor(model.getTextColor()),
                )
                val key28Background = ContextCompat.getDrawable(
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
                                                                        KeyStyler.styleKey(model, keyboardRoot.getContext(), key13, keyboardRoot),
                                                                        key14, keyboardRoot),
                                                                    key16, keyboardRoot),
                                                                key17, keyboardRoot),
                                                            key18, keyboardRoot),
                                                        key19, keyboardRoot),
                                                    key20, keyboardRoot),
                                                key21, keyboardRoot),
                                            key23, keyboardRoot),
                                        key22, keyboardRoot),
                                    key24, keyboardRoot),
                                key25, keyboardRoot),
                            key26, keyboardRoot),
                        key27, keyboardRoot),
                    model.getBgButtton(),
                )
                val key28: TextView = keyboard.key28
                key28.setBackground(key28Background)
                val key29Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key29: TextView = keyboard.key29
                key29.setBackground(key29Background)
                val key30Background = ContextCompat.getDrawable(keyboardRoot.getContext(), model.getBgButtton())
                val key30: TextView = keyboard.key30
                key30.setBackground(key30Background)
                // key30's text color is resolved against the context returned after key28 and then
                // key29 are passed.
                val styledContext = KeyStyler.styleKey(model, KeyStyler.styleKey(model, keyboardRoot.getContext(), key28, keyboardRoot), key29, keyboardRoot)
                key30.setTextColor(styledContext.getColor(model.getTextColor()))
                sheetBinding.btnApply.setOnClickListener(ThemeSelectClickListener(host, model, activity, 2))
                sheetBinding.ivClose.setOnClickListener(ContextClickListener(activity, 7))
                // Same 2000 ms main-thread delay as the gradient branch, with
                // SolidAdFlagResetRunnable.
                Handler(Looper.getMainLooper()).postDelayed(SolidAdFlagResetRunnable(host, 2), 2000L)
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                if (BottomSheetHolder.createDialog(sheetBinding.getRoot(), SolidAdDismissAction(host, 2)) != null) {
                    BottomSheetHolder.showDialog()
                }
            }
            else -> {
                val host = target as SpeechToTextFragment
                val lifecycleOwner: LifecycleOwner = host.getViewLifecycleOwner()
                // payload must be a String here. launch is called on the CoroutineScope of the
                // fragment's view lifecycle owner.
                lifecycleOwner.lifecycleScope.launch { showAdCoroutine(activity, host, payload as String) }
            }
        }
    }
}
