/*
 * Builds a keyboard theme preview in a bottom sheet and fills the sheet's ad card with a native
 * ad, all through one callback class whose kind selects the job. Kind 2 starts the flow. It paints
 * the preview keys from a DigiThemeModel, wires the buttons and shows the sheet through the shared
 * BottomSheetHolder state. It also creates a kind-1 handler that observes the repository's
 * themePreviewNativeAd and, for each emitted item, either places a preloaded ad into the card or
 * loads a fresh one. Kind 5 takes a loaded NativeAd and inflates one of four layouts into a card
 * according to the load item's adType.
 */
package app.theme.preview

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ThemeSelectionBottomSheetBinding
import androidx.fragment.app.FragmentActivity
import app.binding.NativeAdBinding
import app.binding.NativeAdBindingMedium
import app.binding.NativeAdBindingSmall
import app.ui.handlers.ObserverAdapter
import app.nativeads.NativeAdHelper
import app.resources2.ColorRes
import app.theme.BackgroundAdFlagResetRunnable
import app.theme.AdLoadCallback
import app.theme.BackgroundThemeFragment
import app.theme.CardHideAction
import app.theme.ContextClickListener
import app.theme.GradientThemeFragment
import app.theme.SolidThemeFragment
import app.theme.BackgroundAdDismissAction
import app.theme.ThemeSelectClickListener
import app.theme.UnitAction
import app.ui.handlers.BottomSheetHolder
import app.ui.handlers.KeyStyler
import androidx.core.content.ContextCompat
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView

/**
 * A single callback whose behavior is chosen by kind, and kind decides how context, holder and
 * extra are cast. Kinds 1, 3 and 4 load a preview-sheet ad. Kind 2 binds the theme preview. Kind
 * 5 shows a loaded native ad in a card. A kind used with the wrong field types fails with
 * ClassCastException.
 */
class ThemePreviewHandler(
    val context: Any?,
    val holder: Any?,
    val extra: Any?,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Receives the pre-load item for kinds 1, 3 and 4 from invoke. It expects context to be the
     * activity, holder the sheet binding and extra the page fragment, which is the order used by
     * the kind-1 handler built in kind 2. A disabled item leaves the card untouched, and nothing
     * is loaded or observed.
     */
    fun onPreLoadItem(item: NativeAdPreLoadItem) {
        // The branches differ only in their codes and fragment type. Kind 1 uses
        // BackgroundThemeFragment with 11, 0 and 2. Kind 3 uses GradientThemeFragment with 12, 2
        // and 5. Every other kind, including 4, uses SolidThemeFragment with 13, 1 and 8. extra
        // must match its branch's fragment type.
        when (kind) {
            // This branch serves the handler created in kind 2, whose extra is a
            // BackgroundThemeFragment, so the cast below holds on that path.
            1 -> {
                if (item.enabled) {
                    // preLoad picks between two paths. The first reuses an ad through
                    // preloadIntoView and then watches the shared loadingState. The second builds
                    // a load item and requests a fresh ad for this screen.
                    if (item.preLoad) {
                        val activity = context as FragmentActivity
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
                        // The same ad card is passed for both view arguments under the placement
                        // name "theme_preview_sheet". UnitAction.INSTANCE_0 is passed as the final
                        // argument, and each branch passes its own instance.
                        NativeAdHelper.preloadIntoView(
                            activity,
                            "theme_preview_sheet",
                            item,
                            card,
                            card,
                            UnitAction.INSTANCE_0
                        )
                        // The observer is tied to the page's view lifecycle (the dismiss actions
                        // remove it there) and is registered after the load has started.
                        NativeAdHelper.loadingState.observe(
                            (extra as androidx.fragment.app.Fragment).viewLifecycleOwner,
                            ObserverAdapter(11, AdLoadCallback(
                                extra as BackgroundThemeFragment,
                                item,
                                activity,
                                binding,
                                0
                            ))
                        )
                    } else {
                        // Only admobId, enabled, ctaBtnColor and adType carry over into the load
                        // item, so the preLoad flag plays no further part in this load.
                        val activity = context as FragmentActivity
                        val loadItem = NativeAdLoadItem(
                            item.admobId,
                            item.enabled,
                            item.ctaBtnColor,
                            item.adType
                        )
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
                        // CardHideAction receives the binding and the branch code 2, which is how
                        // it is told which page made the request.
                        NativeAdHelper.loadScreenNativeAd(
                            activity,
                            loadItem,
                            "theme_preview_sheet",
                            card,
                            card,
                            CardHideAction(binding, 2)
                        )
                    }
                }
            }

            // Kind 3 repeats kind 1 for a GradientThemeFragment page, so extra must be that
            // fragment type or the cast inside the observer setup throws.
            3 -> {
                if (item.enabled) {
                    if (item.preLoad) {
                        val activity = context as FragmentActivity
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
                        NativeAdHelper.preloadIntoView(
                            activity,
                            "theme_preview_sheet",
                            item,
                            card,
                            card,
                            UnitAction.INSTANCE_2
                        )
                        // This observer is also bound to the fragment's view lifecycle, so it
                        // stops receiving updates once that view is destroyed.
                        NativeAdHelper.loadingState.observe(
                            (extra as androidx.fragment.app.Fragment).viewLifecycleOwner,
                            ObserverAdapter(12, AdLoadCallback(
                                extra as GradientThemeFragment,
                                item,
                                activity,
                                binding,
                                2
                            ))
                        )
                    } else {
                        val activity = context as FragmentActivity
                        val loadItem = NativeAdLoadItem(
                            item.admobId,
                            item.enabled,
                            item.ctaBtnColor,
                            item.adType
                        )
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
                        // Code 5 here plays the same role that code 2 plays in the kind-1 branch.
                        NativeAdHelper.loadScreenNativeAd(
                            activity,
                            loadItem,
                            "theme_preview_sheet",
                            card,
                            card,
                            CardHideAction(binding, 5)
                        )
                    }
                }
            }

            else -> {
                // Kind 4 and every other kind land here. Extra must then be a SolidThemeFragment,
                // so a kind-2 or kind-5 handler that reached this method would throw on the cast.
                if (item.enabled) {
                    if (item.preLoad) {
                        val activity = context as FragmentActivity
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
                        NativeAdHelper.preloadIntoView(
                            activity,
                            "theme_preview_sheet",
                            item,
                            card,
                            card,
                            UnitAction.INSTANCE_4
                        )
                        // AdLoadCallback gets code 1 here, and ObserverAdapter gets 13, matching
                        // the fragment type of this branch.
                        NativeAdHelper.loadingState.observe(
                            (extra as androidx.fragment.app.Fragment).viewLifecycleOwner,
                            ObserverAdapter(13, AdLoadCallback(
                                extra as SolidThemeFragment,
                                item,
                                activity,
                                binding,
                                1
                            ))
                        )
                    } else {
                        val activity = context as FragmentActivity
                        val loadItem = NativeAdLoadItem(
                            item.admobId,
                            item.enabled,
                            item.ctaBtnColor,
                            item.adType
                        )
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
                        // Code 8 is the third CardHideAction code, after 2 and 5 in the other
                        // branches.
                        NativeAdHelper.loadScreenNativeAd(
                            activity,
                            loadItem,
                            "theme_preview_sheet",
                            card,
                            card,
                            CardHideAction(binding, 8)
                        )
                    }
                }
            }
        }
    }

    /**
     * Routes by kind, and the meaning of value changes with it: a pre-load item for kinds 1, 3 and
     * 4, the activity for kind 2 and the loaded ad for kind 5. Any kind outside 1 to 5 falls
     * through the when and does nothing.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 1 is reached when the observer registered in kind 2 delivers an emission from
            // themePreviewNativeAd.
            1 -> onPreLoadItem(value as NativeAdPreLoadItem)
            2 -> {
                // Here value is the activity, context the fragment, extra the binding and holder the
                // theme model.
                val activity = value as FragmentActivity
                // The fragment cast fails unless this handler was built with a
                // BackgroundThemeFragment as its context.
                val fragment = context as BackgroundThemeFragment
                // The repository comes from the fragment's view model, so every kind-2 call on the
                // same fragment observes the same source.
                val previewAd = fragment.viewModel.repository.themePreviewNativeAd
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val binding = extra as ThemeSelectionBottomSheetBinding
                // Arguments are placed in the order onPreLoadItem casts them: activity as context,
                // binding as holder and fragment as extra. Each kind-2 call registers one more
                // observer on the view lifecycle.
                val preLoadHandler = ThemePreviewHandler(activity, binding, fragment, 1)
                previewAd.observe(viewLifecycleOwner, ObserverAdapter(11, preLoadHandler))
                val model = holder as DigiThemeModel
                // Glide.with(fragment) ties the image request to the fragment's lifecycle and
                // loads the model's background into the preview image.
                Glide.with(fragment)
                    .load(model.bgDrawable)
                    .into(binding.ivPreview)

                // The steps below paint the keyboard preview: most keys get model.bgButtton as
                // background, others get model.textColor as text or tint.
                val keyboardBinding = binding.keyboardPreview
                val topView = keyboardBinding.topView
                val rootLayout = keyboardBinding.rootLayout
                topView.setBackgroundColor(
                    ContextCompat.getColor(rootLayout.context, ColorRes.transparent)
                )
                // Each key asks ContextCompat.getDrawable separately instead of sharing one
                // variable between views.
                val shiftKeyBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val shiftKey = keyboardBinding.shiftKey
                shiftKey.background = shiftKeyBackground
                val deleteKeyBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val deleteKey = keyboardBinding.deleteKey
                deleteKey.background = deleteKeyBackground
                val symbolKeyBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val symbolKey = keyboardBinding.symbolKey
                symbolKey.background = symbolKeyBackground
                val nextKeyBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val nextKey = keyboardBinding.nextKey
                nextKey.background = nextKeyBackground
                // This assignment replaces the drawable set just above with another drawable from
                // the same resource.
                nextKey.background = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)

                // KeyStyler.styleKey is called for the shift key first, and the context it returns
                // is then used to resolve textColor for the emoji tint.
                val emojiKeyTint = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        KeyStyler.styleKey(model, rootLayout.context, shiftKey, rootLayout),
                        model.textColor
                    )
                )
                keyboardBinding.emojiKey.imageTintList = emojiKeyTint
                // The theme, mic and settings keys resolve their tints from the root layout's
                // context, not from a styled one.
                val themeKeyTint = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, model.textColor))
                keyboardBinding.themeKey.imageTintList = themeKeyTint
                val micKeyTint = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, model.textColor))
                keyboardBinding.micKey.imageTintList = micKeyTint
                val settingsKeyTint = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, model.textColor))
                keyboardBinding.settingsKey.imageTintList = settingsKeyTint

                // Nested calls run inside out. The delete key is styled first, then symbolKey,
                // then nextKey twice, and each call is given the context the previous one
                // returned. The last context resolves the letterA background.
                val letterABackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(
                            model,
                            KeyStyler.styleKey(
                                model,
                                KeyStyler.styleKey(model, rootLayout.context, deleteKey, rootLayout),
                                symbolKey, rootLayout
                            ),
                            nextKey, rootLayout
                        ),
                        nextKey, rootLayout
                    ),
                    model.bgButtton
                )
                val letterA = keyboardBinding.letterA
                letterA.background = letterABackground
                // Context.getColor requires API level 23 or later, while ContextCompat.getColor,
                // used elsewhere in this method, also handles older levels.
                val letterBTextColor = rootLayout.context.getColor(model.textColor)
                val letterB = keyboardBinding.letterB
                letterB.setTextColor(letterBTextColor)
                val letterCBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterC = keyboardBinding.letterC
                letterC.background = letterCBackground
                val letterDTextColor = rootLayout.context.getColor(model.textColor)
                val letterD = keyboardBinding.letterD
                letterD.setTextColor(letterDTextColor)
                val letterEBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterE = keyboardBinding.letterE
                letterE.background = letterEBackground
                val letterFTextColor = rootLayout.context.getColor(model.textColor)
                val letterF = keyboardBinding.letterF
                letterF.setTextColor(letterFTextColor)
                val letterGBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterG = keyboardBinding.letterG
                letterG.background = letterGBackground
                val letterHTextColor = rootLayout.context.getColor(model.textColor)
                val letterH = keyboardBinding.letterH
                letterH.setTextColor(letterHTextColor)
                val letterIBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterI = keyboardBinding.letterI
                letterI.background = letterIBackground
                val letterJTextColor = rootLayout.context.getColor(model.textColor)
                val letterJ = keyboardBinding.letterJ
                letterJ.setTextColor(letterJTextColor)
                val letterKBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterK = keyboardBinding.letterK
                letterK.background = letterKBackground
                val letterLTextColor = rootLayout.context.getColor(model.textColor)
                val letterL = keyboardBinding.letterL
                letterL.setTextColor(letterLTextColor)
                val letterMBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterM = keyboardBinding.letterM
                letterM.background = letterMBackground
                val letterNTextColor = rootLayout.context.getColor(model.textColor)
                val letterN = keyboardBinding.letterN
                letterN.setTextColor(letterNTextColor)
                // letterP gets a text color rather than a background, and letterO, coming after
                // it, gets the background, which breaks the alphabetical alternation.
                val letterPTextColor = rootLayout.context.getColor(model.textColor)
                val letterP = keyboardBinding.letterP
                letterP.setTextColor(letterPTextColor)
                val letterOBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterO = keyboardBinding.letterO
                letterO.background = letterOBackground
                val letterRTextColor = rootLayout.context.getColor(model.textColor)
                val letterR = keyboardBinding.letterR
                letterR.setTextColor(letterRTextColor)
                val letterQBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterQ = keyboardBinding.letterQ
                letterQ.background = letterQBackground
                val textKeyTextColor = rootLayout.context.getColor(model.textColor)
                val textKey = keyboardBinding.textKey
                textKey.setTextColor(textKeyTextColor)
                val letterSBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterS = keyboardBinding.letterS
                letterS.background = letterSBackground

                // The chain styles letterP and then textKey before the letterT background is
                // resolved from the final context.
                val letterTBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(model, rootLayout.context, letterP, rootLayout),
                        textKey, rootLayout
                    ),
                    model.bgButtton
                )
                val letterT = keyboardBinding.letterT
                letterT.background = letterTBackground
                // Reading from the innermost call outward, the keys are styled in the order R, D,
                // F, H, J and then J again, and the last context yields the letterU background.
                val letterUBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(
                            model,
                            KeyStyler.styleKey(
                                model,
                                KeyStyler.styleKey(
                                    model,
                                    KeyStyler.styleKey(
                                        model,
                                        KeyStyler.styleKey(model, rootLayout.context, letterR, rootLayout),
                                        letterD, rootLayout
                                    ),
                                    letterF, rootLayout
                                ),
                                letterH, rootLayout
                            ),
                            letterJ, rootLayout
                        ),
                        letterJ, rootLayout
                    ),
                    model.bgButtton
                )
                val letterU = keyboardBinding.letterU
                letterU.background = letterUBackground
                // This chain styles B, N, T and L in that order before the letterV background is
                // taken.
                val letterVBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(
                            model,
                            KeyStyler.styleKey(
                                model,
                                KeyStyler.styleKey(model, rootLayout.context, letterB, rootLayout),
                                letterN, rootLayout
                            ),
                            letterT, rootLayout
                        ),
                        letterL, rootLayout
                    ),
                    model.bgButtton
                )
                val letterV = keyboardBinding.letterV
                letterV.background = letterVBackground
                // Only letterU is styled here, and letterW's background comes from the context
                // that call returns.
                val letterWBackground = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, rootLayout.context, letterU, rootLayout),
                    model.bgButtton
                )
                val letterW = keyboardBinding.letterW
                letterW.background = letterWBackground
                val letterXBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterX = keyboardBinding.letterX
                letterX.background = letterXBackground
                val letterYBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterY = keyboardBinding.letterY
                letterY.background = letterYBackground
                val letterZBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterZ = keyboardBinding.letterZ
                letterZ.background = letterZBackground

                // A chain over A through G, seven calls, produces the context whose textColor
                // becomes letterH's text color. This replaces the color set on letterH earlier in
                // the method.
                letterH.setTextColor(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(
                            model,
                            KeyStyler.styleKey(
                                model,
                                KeyStyler.styleKey(
                                    model,
                                    KeyStyler.styleKey(
                                        model,
                                        KeyStyler.styleKey(
                                            model,
                                            KeyStyler.styleKey(model, rootLayout.context, letterA, rootLayout),
                                            letterB, rootLayout
                                        ),
                                        letterC, rootLayout
                                    ),
                                    letterD, rootLayout
                                ),
                                letterE, rootLayout
                            ),
                            letterF, rootLayout
                        ),
                        letterG, rootLayout
                    ).getColor(model.textColor)
                )

                // The context is threaded through one reassignment per key instead of nesting.
                // Seventeen keys, from letterI to letterZ plus textKey, are styled in the listed
                // order, and the final context resolves the space key background.
                var styledContext = KeyStyler.styleKey(model, rootLayout.context, letterI, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterK, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterJ, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterM, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterN, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterO, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterR, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterQ, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, textKey, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterS, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterT, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterV, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterU, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterW, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterX, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterY, rootLayout)
                styledContext = KeyStyler.styleKey(model, styledContext, letterZ, rootLayout)
                val spaceKeyBackground = ContextCompat.getDrawable(styledContext, model.bgButtton)
                val spaceKey = keyboardBinding.spaceKey
                spaceKey.background = spaceKeyBackground
                // The language and enter keys take their backgrounds straight from the root
                // layout's context.
                val switchLanguageKeyBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val switchLanguageKey = keyboardBinding.switchLanguageKey
                switchLanguageKey.background = switchLanguageKeyBackground
                val enterKeyBackground = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val enterKey = keyboardBinding.enterKey
                enterKey.background = enterKeyBackground
                // Space and then the language key are styled, and the returned context supplies
                // the enter key's text color.
                enterKey.setTextColor(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(model, rootLayout.context, spaceKey, rootLayout),
                        switchLanguageKey, rootLayout
                    ).getColor(model.textColor)
                )

                // The apply listener gets the fragment, the model and the activity with code 0, so
                // applying acts on the theme being previewed.
                binding.btnApply.setOnClickListener(
                    ThemeSelectClickListener(fragment, model, activity, 0)
                )
                // The close button's listener gets only the activity and code 1.
                binding.ivClose.setOnClickListener(
                    ContextClickListener(activity, 1)
                )
                // Posts BackgroundAdFlagResetRunnable to the main thread to run after 2000 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    BackgroundAdFlagResetRunnable(fragment, 0),
                    2000L
                )

                // BottomSheetHolder keeps static state. Its activity is replaced on every call,
                // while its instance is created only the first time and reused after that.
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }

                // A View can have only one parent, and attaching one that still has a parent
                // throws IllegalStateException. The root is therefore detached before it goes into
                // a new dialog.
                val sheetRoot = binding.getRoot()
                (sheetRoot.parent as? ViewGroup)?.removeView(sheetRoot)

                // The sheet root is passed together with BackgroundAdDismissAction using code 2,
                // the action tied to the fragment's dismissal.
                val result = BottomSheetHolder.createDialog(
                    binding.getRoot(),
                    BackgroundAdDismissAction(fragment, 2)
                )
                // The dialog is shown only when createDialog returns a result.
                if (result != null) {
                    BottomSheetHolder.showDialog()
                }
            }
            // Kind 3 runs the GradientThemeFragment branch of onPreLoadItem.
            3 -> onPreLoadItem(value as NativeAdPreLoadItem)
            // Kind 4 has no branch of its own in onPreLoadItem and runs through its else branch
            // with SolidThemeFragment.
            4 -> onPreLoadItem(value as NativeAdPreLoadItem)
            // value is the loaded ad, context the card, holder the load item and extra the activity.
            5 -> {
                // adType picks the layout. 1 gives the small layout, 3 the third media layout, 4
                // the medium layout, and any other value, such as 0, 2 or 5, the compact second
                // banner. For example, adType 4 passes the checks for 1 and 3, then meets the
                // check for 4 and inflates the medium binding.
                var adView: View
                val nativeAd = value as NativeAd
                val cardView = context as MaterialCardView

                // The card is made visible before adType is checked, so it is shown whichever
                // layout is then inflated.
                cardView.setVisibility(View.VISIBLE)

                val adLoadItem = holder as NativeAdLoadItem
                val adType = adLoadItem.adType
                if (adType != 1) {
                    if (adType != 3) {
                        // This inflater serves the compact and medium paths. The small path uses
                        // LayoutInflater.from on the same activity, and both cast extra to
                        // Activity.
                        val inflater = (extra as Activity).layoutInflater

                        if (adType != 4) {
                            // Any adType other than 1, 3 or 4 reaches this compact layout, so it
                            // also takes unexpected values.
                            val defaultBinding = NativeAdBinding.inflateSecondBanner(inflater)
                            NativeAdHelper.bindCompactAdView(
                                nativeAd,
                                adLoadItem,
                                defaultBinding
                            )
                            // Each path clears the card before adding its view, so the card holds
                            // one ad view at a time even when kind 5 runs more than once.
                            cardView.removeAllViews()
                            // containerLayout is cast to NativeAdView, and a layout whose
                            // container has another type would throw here.
                            adView = defaultBinding.containerLayout as NativeAdView
                            cardView.addView(adView)
                            // Returning here stops the code from going on to the medium, third and
                            // small paths below.
                            return
                        }

                        // adType 4 uses the medium layout with bindMediaAdView.
                        val mediumBinding = NativeAdBindingMedium.inflate(inflater)
                        NativeAdHelper.bindMediaAdView(
                            nativeAd,
                            adLoadItem,
                            mediumBinding
                        )
                        cardView.removeAllViews()
                        adView = mediumBinding.root
                        cardView.addView(adView)
                        return
                    }

                    // adType 3 reaches this layout, which NativeAdHelper.bindFullAdView fills, and
                    // its rootView is then cast to NativeAdView.
                    val alternateBinding = NativeAdBinding.inflateThirdMediaAdmob((extra as Activity).layoutInflater)
                    NativeAdHelper.bindFullAdView(nativeAd, adLoadItem, alternateBinding)
                    cardView.removeAllViews()
                    adView = alternateBinding.rootView as NativeAdView
                    cardView.addView(adView)
                    return
                }

                // adType 1 gets the small layout with bindSmallAdView, and this path ends the
                // method without an explicit return.
                val smallBinding = NativeAdBindingSmall.inflate(
                    LayoutInflater.from(extra as Activity)
                )
                NativeAdHelper.bindSmallAdView(nativeAd, adLoadItem, smallBinding)
                // The card is cleared here too before the small ad view is added, as in the other
                // paths.
                cardView.removeAllViews()
                adView = smallBinding.root
                cardView.addView(adView)
            }
        }
    }
}
