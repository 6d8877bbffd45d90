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
     * Does nothing when the item is disabled. A preLoad item goes through loadScreenAd and a
     * loadingState observer. Any other item is copied into a NativeAdLoadItem and loaded with a
     * CardHideAction. The card view is passed for both view arguments.
     */
    fun onPreLoadItem(item: NativeAdPreLoadItem) {
        // The branches differ only in their codes and fragment type. Kind 1 uses
        // BackgroundThemeFragment with 11, 0 and 2. Kind 3 uses GradientThemeFragment with 12, 2
        // and 5. Every other kind, including 4, uses SolidThemeFragment with 13, 1 and 8. extra
        // must match its branch's fragment type.
        when (kind) {
            1 -> {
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
                        val activity = context as FragmentActivity
                        // Only these four fields are carried over. The argument order must match
                        // the NativeAdLoadItem constructor.
                        val loadItem = NativeAdLoadItem(
                            item.admobId,
                            item.enabled,
                            item.ctaBtnColor,
                            item.adType
                        )
                        val binding = holder as ThemeSelectionBottomSheetBinding
                        val card = binding.adCard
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

    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> onPreLoadItem(p1 as NativeAdPreLoadItem)
            2 -> {
                // Here p1 is the activity, context the fragment, extra the binding and holder the
                // theme model.
                val mContext = p1 as FragmentActivity
                val fragment = context as BackgroundThemeFragment
                val adsConfig = fragment.viewModel.repository.adsConfig
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val binding = extra as ThemeSelectionBottomSheetBinding
                // The roles are swapped on purpose so the kind 1 casts hold: the activity goes in
                // as context, the binding as holder and the fragment as extra.
                val preLoadHandler = ThemePreviewHandler(mContext, binding, fragment, 1)
                // Observes through viewLifecycleOwner, so it stops when the fragment's view is
                // destroyed.
                adsConfig.observe(viewLifecycleOwner, ObserverAdapter(11, preLoadHandler))
                val model = holder as DigiThemeModel
                Glide.with(fragment)
                    .load(model.bgDrawable)
                    .into(binding.ivPreview)

                val keyboardBinding = binding.keyboardPreview
                val topView = keyboardBinding.topView
                val rootLayout = keyboardBinding.rootLayout
                topView.setBackgroundColor(
                    ContextCompat.getColor(rootLayout.context, ColorRes.transparent)
                )
                // Each key gets its own drawable from its own getDrawable call, because one
                // Drawable instance holds one set of bounds and state and cannot serve several
                // views.
                val drawable = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val shiftKey = keyboardBinding.shiftKey
                shiftKey.background = drawable
                val drawable1 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val deleteKey = keyboardBinding.deleteKey
                deleteKey.background = drawable1
                val drawable2 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val symbolKey = keyboardBinding.symbolKey
                symbolKey.background = drawable2
                val drawable3 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val nextKey = keyboardBinding.nextKey
                nextKey.background = drawable3
                nextKey.background = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)

                val list = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        KeyStyler.styleKey(model, rootLayout.context, shiftKey, rootLayout),
                        model.textColor
                    )
                )
                keyboardBinding.emojiKey.imageTintList = list
                val list1 = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, model.textColor))
                keyboardBinding.themeKey.imageTintList = list1
                val list2 = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, model.textColor))
                keyboardBinding.micKey.imageTintList = list2
                val list3 = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, model.textColor))
                keyboardBinding.settingsKey.imageTintList = list3

                // The nested calls run from the inside out: deleteKey, symbolKey, nextKey, then
                // nextKey again. The final context resolves letterA's background.
                val drawable4 = ContextCompat.getDrawable(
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
                letterA.background = drawable4
                // From letterA to textKey the keys alternate: one gets the button background, the
                // next gets the text color.
                val color = rootLayout.context.getColor(model.textColor)
                val letterB = keyboardBinding.letterB
                letterB.setTextColor(color)
                val drawable5 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterC = keyboardBinding.letterC
                letterC.background = drawable5
                val color1 = rootLayout.context.getColor(model.textColor)
                val letterD = keyboardBinding.letterD
                letterD.setTextColor(color1)
                val drawable6 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterE = keyboardBinding.letterE
                letterE.background = drawable6
                val color2 = rootLayout.context.getColor(model.textColor)
                val letterF = keyboardBinding.letterF
                letterF.setTextColor(color2)
                val drawable7 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterG = keyboardBinding.letterG
                letterG.background = drawable7
                val color3 = rootLayout.context.getColor(model.textColor)
                val letterH = keyboardBinding.letterH
                letterH.setTextColor(color3)
                val drawable8 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterI = keyboardBinding.letterI
                letterI.background = drawable8
                val color4 = rootLayout.context.getColor(model.textColor)
                val letterJ = keyboardBinding.letterJ
                letterJ.setTextColor(color4)
                val drawable9 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterK = keyboardBinding.letterK
                letterK.background = drawable9
                val color5 = rootLayout.context.getColor(model.textColor)
                val letterL = keyboardBinding.letterL
                letterL.setTextColor(color5)
                val drawable10 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterM = keyboardBinding.letterM
                letterM.background = drawable10
                val color6 = rootLayout.context.getColor(model.textColor)
                val letterN = keyboardBinding.letterN
                letterN.setTextColor(color6)
                val color7 = rootLayout.context.getColor(model.textColor)
                val letterP = keyboardBinding.letterP
                letterP.setTextColor(color7)
                val drawable11 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterO = keyboardBinding.letterO
                letterO.background = drawable11
                val color8 = rootLayout.context.getColor(model.textColor)
                val letterR = keyboardBinding.letterR
                letterR.setTextColor(color8)
                val drawable12 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterQ = keyboardBinding.letterQ
                letterQ.background = drawable12
                val color9 = rootLayout.context.getColor(model.textColor)
                val textKey = keyboardBinding.textKey
                textKey.setTextColor(color9)
                val drawable13 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterS = keyboardBinding.letterS
                letterS.background = drawable13

                // Styles letterP, then textKey, and the result gives letterT's background.
                val drawable14 = ContextCompat.getDrawable(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(model, rootLayout.context, letterP, rootLayout),
                        textKey, rootLayout
                    ),
                    model.bgButtton
                )
                val letterT = keyboardBinding.letterT
                letterT.background = drawable14
                // Styles letterR, D, F, H, then J twice, before letterU's background is resolved.
                val drawable15 = ContextCompat.getDrawable(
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
                letterU.background = drawable15
                val drawable16 = ContextCompat.getDrawable(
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
                letterV.background = drawable16
                val drawable17 = ContextCompat.getDrawable(
                    KeyStyler.styleKey(model, rootLayout.context, letterU, rootLayout),
                    model.bgButtton
                )
                val letterW = keyboardBinding.letterW
                letterW.background = drawable17
                val drawable18 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterX = keyboardBinding.letterX
                letterX.background = drawable18
                val drawable19 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterY = keyboardBinding.letterY
                letterY.background = drawable19
                val drawable20 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val letterZ = keyboardBinding.letterZ
                letterZ.background = drawable20

                // Styles letterA through letterG in order, and the last context supplies letterH's
                // text color.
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

                // Each call takes the context returned by the one before it, so this order decides
                // which context resolves the space key's drawable.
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
                val drawable21 = ContextCompat.getDrawable(styledContext, model.bgButtton)
                val spaceKey = keyboardBinding.spaceKey
                spaceKey.background = drawable21
                val drawable22 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val switchLanguageKey = keyboardBinding.switchLanguageKey
                switchLanguageKey.background = drawable22
                val drawable23 = ContextCompat.getDrawable(rootLayout.context, model.bgButtton)
                val enterKey = keyboardBinding.enterKey
                enterKey.background = drawable23
                // The enter key's text color comes from the context left after spaceKey and then
                // switchLanguageKey are styled.
                enterKey.setTextColor(
                    KeyStyler.styleKey(
                        model,
                        KeyStyler.styleKey(model, rootLayout.context, spaceKey, rootLayout),
                        switchLanguageKey, rootLayout
                    ).getColor(model.textColor)
                )

                binding.btnApply.setOnClickListener(
                    ThemeSelectClickListener(fragment, model, mContext, 0)
                )
                binding.ivClose.setOnClickListener(
                    ContextClickListener(mContext, 1)
                )
                // Posts BackgroundAdFlagResetRunnable to the main thread to run after 2000 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    BackgroundAdFlagResetRunnable(fragment, 0),
                    2000L
                )

                // The activity is set on every call, but the instance is created only once.
                BottomSheetHolder.activity = mContext
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }

                // A View can have only one parent, and adding one that already has a parent throws
                // IllegalStateException, so the root is detached first.
                val theView = binding.getRoot()
                val parent = theView.parent
                (parent as? ViewGroup)?.removeView(theView)

                val result = BottomSheetHolder.createDialog(
                    binding.getRoot(),
                    BackgroundAdDismissAction(fragment, 2)
                )
                // The dialog is shown only when setupDialog returns a result.
                if (result != null) {
                    BottomSheetHolder.showDialog()
                }
            }
            3 -> onPreLoadItem(p1 as NativeAdPreLoadItem)
            4 -> onPreLoadItem(p1 as NativeAdPreLoadItem)
            // p1 is the loaded ad, context the card, holder the load item and extra the activity.
            5 -> {
                var adView: View
                val nativeAd = p1 as NativeAd
                val cardView = context as MaterialCardView

                // The card is made visible before any layout is chosen.
                cardView.setVisibility(View.VISIBLE)

                val adLoadItem = holder as NativeAdLoadItem
                val adType = adLoadItem.adType
                // adType 1 uses the small layout, 3 the alternate, 4 the medium, and any other
                // value the default.
                if (adType != 1) {
                    if (adType != 3) {
                        val inflater = (extra as Activity).layoutInflater

                        if (adType != 4) {
                            val defaultBinding = NativeAdBinding.inflateSecondBanner(inflater)
                            NativeAdHelper.bindCompactAdView(
                                nativeAd,
                                adLoadItem,
                                defaultBinding
                            )
                            // Views are cleared first so the card only ever holds the newest ad
                            // view.
                            cardView.removeAllViews()
                            adView = defaultBinding.containerLayout as NativeAdView
                            cardView.addView(adView)
                            return
                        }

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

                    val alternateBinding = NativeAdBinding.inflateThirdMediaAdmob((extra as Activity).layoutInflater)
                    NativeAdHelper.bindFullAdView(nativeAd, adLoadItem, alternateBinding)
                    cardView.removeAllViews()
                    adView = alternateBinding.rootView as NativeAdView
                    cardView.addView(adView)
                    return
                }

                val smallBinding = NativeAdBindingSmall.inflate(
                    LayoutInflater.from(extra as Activity)
                )
                NativeAdHelper.bindSmallAdView(nativeAd, adLoadItem, smallBinding)
                cardView.removeAllViews()
                adView = smallBinding.root
                cardView.addView(adView)
            }
        }
    }
}
