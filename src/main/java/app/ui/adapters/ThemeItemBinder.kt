/*
 * Binds one list item to a RecyclerView holder, choosing the layout logic by viewType: 0 is a
 * favorite translation row, 1 is a history translation row, and any other value is a theme preview
 * card. Both translation branches trim and show the input and output texts. They then look up
 * readable language names through the hosting activity and attach an ItemClickListener carrying
 * the same type code. The theme branch works out whether the theme is currently applied from the
 * holder's theme preferences, styles the apply button to match, and paints a miniature keyboard
 * preview from the theme model's drawable and color resources. Many of those lookups go through
 * nested KeyStyler.styleKey calls, and each call's returned context feeds the next, so the order
 * of key assignments matters.
 */
package app.ui.adapters

import binder.ItemBinder
import app.resources2.ColorRes
import app.ui.handlers.KeyStyler
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.content.res.ColorStateList
import android.os.Parcelable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digimodelsDigital.SugesstionThemeModel
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital
import com.google.android.material.card.MaterialCardView
import holders.FavoriteViewHolder
import holders.HistoryViewHolder
import holders.ItemClickListener
import holders.ThemeApplyListener
import holders.ThemeViewHolder

/**
 * An [ItemBinder] that binds a single favorite, history or theme suggestion item,
 * depending on [viewType].
 */
class ThemeItemBinder(
    val item: Parcelable?,
    val viewType: Int
) : ItemBinder() {

    /**
     * Precondition: the holder class must match viewType (FavoriteViewHolder for 0,
     * HistoryViewHolder for 1, ThemeViewHolder otherwise), and item must be the matching model. A
     * mismatch throws ClassCastException from the casts below. position is not read.
     */
    override fun bind(holder: ViewHolder, position: Int) {

        // Any viewType other than 0 or 1, negatives included, falls through to the theme card
        // branch.
        when (viewType) {
            /** this view Type is for displaying favorite items */
            0 -> {

                /** casting received holder to corresponding holder */
                val viewHolder = holder as FavoriteViewHolder

                /** casting our recived item to the favorite table object */
                val item = (item as DigiFavoriteTable?)
                // inputString and outputString are required. A null item or a null text throws
                // NullPointerException here, before any language text or listener is set.
                // Surrounding whitespace is trimmed for display, so "  hola " shows as "hola".
                with(viewHolder.binding) {

                    tvInputText.text = item?.inputString!!.trim()
                    tvOutputText.text = item?.outputString!!.trim()
                    // Asserts non-null so the following lines can read item's fields without safe
                    // calls; the preceding !! has already guaranteed it.
                    item!!

                    // Language names come from the favorites activity hosting this view. If the
                    // context is another type, or a language code is null, the exception is only
                    // printed. The language views then keep whatever an earlier binding of this
                    // recycled row left; tvSourceLang can be updated while tvDestLang is not.
                    // Example: a name " english" becomes "English".
                    try {
                        tvSourceLang.text = (root.context as DigiFavoriteActivityDigital).getLanguageName(item.sourceLanCode!!).trim().replaceFirstChar { it.uppercaseChar() }
                        tvDestLang.text = (root.context as DigiFavoriteActivityDigital).getLanguageName(item.destLanCode!!).trim().replaceFirstChar { it.uppercaseChar() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Passes the same type code 0 as this branch, together with the holder and the
                    // non-null favorite item.
                    clHistoryItem.setOnClickListener(
                        ItemClickListener(
                            0,
                            viewHolder,
                            item
                        )
                    )
                }
            }
            /** this view Type is for displaying history items */
            1 -> {

                /** casting received holder to correcponding holder */
                val viewHolder = holder as HistoryViewHolder

                /** casting our recived item to the translation table object */
                val item = (item as DigiTranslationTable?)
                // Same flow as the favorite branch, but item is a DigiTranslationTable, and a null
                // item or null text throws before any view changes.
                with(viewHolder.binding) {

                    tvInputText.text = item?.inputString!!.trim()
                    tvOutputText.text = item?.outputString!!.trim()
                    item!!

                    // Language lookup goes through the history activity. A different context type
                    // or a null code is printed and leaves the language views as they were.
                    try {
                        tvSourceLang.text = (root.context as DigiHistoryActivityDigital).getLanguageName(item.sourceLanCode!!).trim().replaceFirstChar { it.uppercaseChar() }
                        tvDestLang.text = (root.context as DigiHistoryActivityDigital).getLanguageName(item.destLanCode!!).trim().replaceFirstChar { it.uppercaseChar() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Type code 1 matches this branch's viewType.
                    clHistoryItem.setOnClickListener(
                        ItemClickListener(
                            1,
                            viewHolder,
                            item
                        )
                    )
                }
            }
            /** this view Type is for displaying Themes ViewHolder Items */
            else -> {

                /** casting received holder to corresponding holder */
                val themeHolder = holder as ThemeViewHolder

                /** casting our recived item to the theme suggestion model object */
                val themeItem: SugesstionThemeModel = item as SugesstionThemeModel? ?: return


                // Reached only with a non-null SugesstionThemeModel. A null item returned just
                // above without touching the holder, so a recycled card keeps its previous
                // content.
                val digiThemeModel = themeItem.themeModel

                // Heading and description are shown as given. Unlike the translation rows, they
                // are not trimmed.
                with(themeHolder.binding) {
                    tvThemeHeading.text = themeItem.heading
                    tvThemeDescription.text = themeItem.description


                    // A theme counts as applied only when its id equals the stored selected id and
                    // the stored "selected_theme_fragment" value is "SolidThemeFragment". A
                    // missing key defaults to "SolidThemeFragment", so it counts as a match.
                    // Example: selected id 4, themeId 4, key absent gives applied; same ids with
                    // any other stored string gives not applied.
                    val isApplied: Boolean =
                        themeHolder.themePrefs.value.selectedThemeId() == digiThemeModel.themeId &&
                                themeHolder.themePrefs.value.sharedPreferences.getString(
                                    "selected_theme_fragment",
                                    "SolidThemeFragment"
                                ) == "SolidThemeFragment"


                    // isApplied is captured when the row is bound, so the listener keeps that
                    // value until the row is bound again.
                    btnApplyTheme.setOnClickListener(
                        ThemeApplyListener(
                            themeHolder,
                            themeItem,
                            isApplied
                        )
                    )

                    // Both branches set the tint and the label, so a recycled button never keeps
                    // the other state. Applied cards get color_primary and "Applied"; all others
                    // get un_selected_apply_color and "Apply".
                    val context = root.context
                    val appliedText: String
                    if (isApplied) {
                        btnApplyTheme.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.color_primary))

                        appliedText = "Applied"
                    } else {
                        btnApplyTheme.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.un_selected_apply_color))

                        appliedText = "Apply"
                    }

                    btnApplyTheme.text = appliedText


                    // The card background is replaced by the theme's bgDrawable, and the radius is
                    // set afterwards. CardView takes its radius in pixels, so 12F is not scaled
                    // for screen density.
                    cvThemeCard.background =
                        ContextCompat.getDrawable(
                            cvThemeCard.context,
                            digiThemeModel.bgDrawable
                        )
                    cvThemeCard.radius = 12F

                    /**
                     * Change Colors and drawable of the inner keys to match keyboard rep.
                     * Each [KeyStyler] call takes a key and returns the context used for the next lookup.
                     */
                    suggestionKeyboard.apply {

                        // The top strip is set transparent so it adds no color of its own over the
                        // card background.
                        topView.setBackgroundColor(ContextCompat.getColor(rootLayout.context, ColorRes.transparent))


                        // Each function key makes its own getDrawable call for the theme's
                        // bgButtton resource. shiftKey must be assigned before the emojiKey tint
                        // below passes it to styleKey.
                        shiftKey.background = ContextCompat.getDrawable(
                            rootLayout.context,
                            themeItem.themeModel.bgButtton
                        )

                        deleteKey.background = ContextCompat.getDrawable(
                            rootLayout.context, themeItem.themeModel.bgButtton
                        )


                        symbolKey.background = ContextCompat.getDrawable(
                            rootLayout.context, themeItem.themeModel.bgButtton
                        )


                        nextKey.background = ContextCompat.getDrawable(
                            rootLayout.context, themeItem.themeModel.bgButtton
                        )

                        nextKey.background = ContextCompat.getDrawable(
                            rootLayout.context, themeItem.themeModel.bgButtton
                        )


                        // The tint color is resolved in the context returned by KeyStyler.styleKey
                        // for shiftKey. themeKey, micKey and settingsKey below resolve the same
                        // textColor directly from rootLayout.context.
                        emojiKey.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    KeyStyler.styleKey(
                                        digiThemeModel, rootLayout.context, shiftKey, rootLayout
                                    ),
                                    themeItem.themeModel.textColor
                                )
                            )

                        themeKey.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(rootLayout.context, themeItem.themeModel.textColor)
                            )

                        micKey.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(rootLayout.context, themeItem.themeModel.textColor)
                            )

                        settingsKey.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(rootLayout.context, themeItem.themeModel.textColor)
                            )

                        // Nested calls evaluate innermost first: styleKey runs for deleteKey, then
                        // symbolKey, then nextKey, then nextKey again. Each call receives the
                        // previous call's returned context, and the last context loads letterA's
                        // background. All four keys got their backgrounds above.
                        letterA.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, deleteKey, rootLayout),
                                    symbolKey, rootLayout),
                                    nextKey, rootLayout),
                                    nextKey, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // From letterA to letterS the keys alternate between a bgButtton
                        // background and a textColor text color. Several of them are passed to
                        // styleKey again in the chains further down.
                        letterB.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )

                        letterC.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterD.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )

                        letterE.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )

                        letterF.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )


                        letterG.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterH.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )

                        letterI.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterJ.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )

                        letterK.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterL.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )


                        letterM.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterN.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )


                        // textKey is colored here, before the letterT chain below passes it to
                        // styleKey.
                        textKey.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )

                        letterO.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterP.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )

                        letterQ.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterR.setTextColor(
                            rootLayout.context.getColor(themeItem.themeModel.textColor)
                        )


                        letterS.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        // Chain order is textKey, then letterR; both were styled above. letterT
                        // must be assigned before the letterV and switchLanguageKey chains pass it
                        // on.
                        letterT.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, textKey, rootLayout),
                                    letterR, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // letterF keeps the text color set above and now also gets a background.
                        // The background's context comes from styleKey on letterP, then letterD.
                        letterF.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, letterP, rootLayout),
                                    letterD, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // Chain order is letterH, then letterJ twice. letterZ must get its
                        // background here, before the letterU and switchLanguageKey chains pass
                        // letterZ.
                        letterZ.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, letterH, rootLayout),
                                    letterJ, rootLayout),
                                    letterJ, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // The three styleKey calls for letterB, letterN and letterL run
                        // before the outer styleKey call for letterT. letterT's background is
                        // assigned above.
                        letterV.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, letterB, rootLayout),
                                    letterN, rootLayout),
                                    letterL, rootLayout),
                                    letterT, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // A single styleKey call on letterZ, which was styled just above, supplies
                        // the context for letterU's background.
                        letterU.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, letterZ, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // letterW, letterX and letterY get plain backgrounds here. They are
                        // passed, in that order, at the end of the switchLanguageKey chain below.
                        letterW.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        letterX.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )

                        letterY.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        // Ten styleKey calls run from letterA first to letterK last, skipping
                        // letterJ itself. getColor on the final returned context replaces the text
                        // color letterJ received earlier, so letterJ's visible color is decided
                        // here.
                        letterJ.setTextColor(
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel, rootLayout.context, letterA, rootLayout),
                                letterB, rootLayout),
                                letterC, rootLayout),
                                letterD, rootLayout),
                                letterE, rootLayout),
                                letterF, rootLayout),
                                letterG, rootLayout),
                                letterH, rootLayout),
                                letterI, rootLayout),
                                letterK, rootLayout)
                                .getColor(themeItem.themeModel.textColor)
                        )


                        // Fourteen styleKey calls run from letterM first to letterY last. Every
                        // key in this chain has had its background or text color assigned above,
                        // so moving this block earlier would pass those keys in a different state.
                        switchLanguageKey.background =
                            ContextCompat.getDrawable(
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel,
                                KeyStyler.styleKey(digiThemeModel, rootLayout.context, letterM, rootLayout),
                                    letterN, rootLayout),
                                    letterO, rootLayout),
                                    letterP, rootLayout),
                                    letterQ, rootLayout),
                                    letterR, rootLayout),
                                    letterS, rootLayout),
                                    letterT, rootLayout),
                                    letterV, rootLayout),
                                    letterZ, rootLayout),
                                    letterU, rootLayout),
                                    letterW, rootLayout),
                                    letterX, rootLayout),
                                    letterY, rootLayout),
                                themeItem.themeModel.bgButtton
                            )


                        // spaceKey must get its background before the commaKey text-color chain
                        // passes it. commaKey's background is also set before that chain runs.
                        spaceKey.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        commaKey.background =
                            ContextCompat.getDrawable(
                                rootLayout.context, themeItem.themeModel.bgButtton
                            )


                        // Chain order is switchLanguageKey, then spaceKey; both were assigned just
                        // above. The resulting context supplies commaKey's text color, applied
                        // after its background.
                        commaKey.setTextColor(
                            KeyStyler.styleKey(digiThemeModel,
                            KeyStyler.styleKey(digiThemeModel, rootLayout.context, switchLanguageKey, rootLayout),
                                spaceKey, rootLayout)
                                .getColor(themeItem.themeModel.textColor)
                        )


                    }
                }
            }
        }
    }

    /**
     * Each binder stands for exactly one list row, whichever viewType it carries.
     */
    override fun getItemCount() = 1

}
