@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.DetailDialogBinding
import app.conversation.DelayedRunnable
import app.nativeads.AdDisplayHelper
import app.resources2.DrawableRes
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digimodelsDigital.SugesstionThemeModel
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSplashActivityDigital
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Two-argument callback chosen by arity: 0 handles favorites item events, 1 handles history item
 * events, 2 stores the splash consent result, 3 applies a theme, and any other value runs the flow
 * context check.
 */
internal class ItemEventLambda(private val target: Any?, private val arity: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (arity) {
            0 -> {
                arg0 as DigiFavoriteTable?
                arg1 as String

                if (arg1 == "ViewClick") {
                    val activity = target as DigiFavoriteActivityDigital

                    // While exitPending is true, further ViewClick events are ignored, so only one
                    // detail dialog is built.
                    if (!activity.exitPending) {

                        activity.exitPending = true
                        val detailBinding = DetailDialogBinding.bind(
                            activity.layoutInflater.inflate(
                                LayoutIds.history_and_fav_detail_show,
                                null
                            )
                        )

                        detailBinding.inputText.text =
                            arg0?.inputString

                        detailBinding.outputText.text =
                            arg0?.outputString

                        // The toggle listener shares this holder, so changes it makes to the
                        // favorite flag go through the same object.
                        val isFavorite = Ref.BooleanRef()

                        // From here the item must be non-null. The listeners below keep a
                        // reference to it.
                        val item = arg0!!
                        // A missing language code throws inside the try. The trace is printed and
                        // the language labels keep their inflated text.
                        try {
                            detailBinding.sourceLang.text =
                                activity.getLanguageName(item.sourceLanCode!!)
                            detailBinding.destLang.text = activity.getLanguageName(item.destLanCode!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        detailBinding.closeButton.setOnClickListener(FavoriteClickListener(activity, 1))
                        detailBinding.copyButton.setOnClickListener(
                            FavoriteCopyShareListener(activity, item, 0)
                        )
                        detailBinding.shareButton.setOnClickListener(
                            FavoriteCopyShareListener(activity, item, 1)
                        )

                        isFavorite.element = item.isFavorite
                        // On the favorites screen the filled icon is always set, whatever
                        // isFavorite holds. The history branch picks the icon from the flag
                        // instead.
                        detailBinding.favoriteButton.setImageResource(DrawableRes.ic_fill_favroite_icon)
                        detailBinding.favoriteButton.setOnClickListener(
                            FavoriteToggleListener(isFavorite, detailBinding, activity, item, 0)
                        )

                        // DelayedRunnable runs on the main looper 2000 ms after the dialog is
                        // built.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(activity, 8), 2000L)

                        BottomSheetHolder.activity = activity
                        val sheet = BottomSheetHolder.getInstance()
                            .createDialog(detailBinding.root)

                        if (sheet != null) {
                            BottomSheetHolder.showDialog()
                        }
                    }
                } else if (arg1 == "FavClick") {
                    val activity= target as DigiFavoriteActivityDigital
                    activity.toggleFavorite(arg0!!)
                }
            }

            1 -> {
                arg0 as DigiTranslationTable?
                arg1 as String

                when (arg1) {
                    "ViewClick" -> {
                        val activity = target as DigiHistoryActivityDigital

                        if (!activity.exitPending) {

                            activity.exitPending = true
                            val detailBinding = DetailDialogBinding.bind(
                                activity.layoutInflater.inflate(
                                    LayoutIds.history_and_fav_detail_show,
                                    null
                                )
                            )

                            detailBinding.inputText.text =
                                arg0?.inputString

                            detailBinding.outputText.text =
                                arg0?.outputString

                            val isFavorite = Ref.BooleanRef()

                            val item = arg0!!
                            try {
                                detailBinding.sourceLang.text =
                                    activity.getLanguageName(item.sourceLanCode!!)
                                detailBinding.destLang.text = activity.getLanguageName(item.destLanCode!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            detailBinding.closeButton.setOnClickListener(HistoryClickListener(activity, 4))

                            detailBinding.copyButton.setOnClickListener(
                                HistoryItemClickListener(activity, item, 0)
                            )

                            detailBinding.shareButton.setOnClickListener(
                                HistoryItemClickListener(activity, item, 1)
                            )
                            isFavorite.element = item.isFavorite
                            if (isFavorite.element) {
                                detailBinding.favoriteButton.setImageResource(DrawableRes.ic_fill_favroite_icon)
                            } else {
                                detailBinding.favoriteButton.setImageResource(DrawableRes.ic_unfill_favorite_icon)
                            }
                            detailBinding.favoriteButton.setOnClickListener(
                                FavoriteToggleListener(isFavorite, detailBinding, activity, item, 1)
                            )
                            // Only the history detail dialog shows a delete button.
                            detailBinding.deleteButton.visibility = View.VISIBLE
                            detailBinding.deleteButton.setOnClickListener(
                                HistoryItemClickListener(activity, item, 2)
                            )

                            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(activity, 9), 2000L)

                            BottomSheetHolder.activity = activity
                            val sheet = BottomSheetHolder.getInstance()
                                .createDialog(detailBinding.root)

                            if (sheet != null) {
                                BottomSheetHolder.showDialog()
                            }
                        }
                    }

                    "FavClick" -> {
                        val activity= target as DigiHistoryActivityDigital
                        activity.toggleFavorite(arg0!!)
                    }
                    "DelClick" -> {
                        val activity= target as DigiHistoryActivityDigital
                        activity.deleteItem(arg0!!)
                    }
                }
            }

            2 -> {
                arg0 as Boolean
                arg1 as Boolean

                target as DigiSplashActivityDigital
                // Both consent flags are written before navigateNext runs.
                target.preferences.putBoolean("GDPRShown", arg0)
                target.preferences.putBoolean("canRequestAds", arg1)
                target.navigateNext()
            }

            3 -> {
                arg0 as SugesstionThemeModel
                arg1 as Boolean

                target as SugesstionThemeActivity

                // updateTheme runs only from onAdClosed, so the theme changes after the ad flow
                // ends, not when the item is tapped.
                AdDisplayHelper.showInterstitialAd(
                    activity = target,
                    adItem = null,
                    placement = "suggestion_theme_apply",
                    onAdClosed = {
                        target.updateTheme(arg0)
                    }
                )
            }

            else -> {
                // Fold step over one element of the emitting context. arg0 is the running count
                // and arg1 is the element. A match returns count + 1. A mismatch returns
                // Int.MIN_VALUE, and a few later increments still leave that negative, so the
                // total cannot equal the element count of the collect context.
                arg0 as Int
                arg1 as CoroutineContext.Element

                val key = arg1.key
                val collectContext = (target as SafeCollector<*>).collectContext
                val collectKey = collectContext[key]
                // For the Job key, the walk climbs from the emitting job through ScopeCoroutine
                // parents. It passes only if it reaches the collector's job, or if both jobs are
                // null.
                if (key === Job) {
                    val collectJob = collectKey as Job?
                    val stateJob = arg1 as Job?
                    var p: Job? = stateJob
                    while (true) {
                        if (p == null) {
                            break
                        }
                        if (p === collectJob || p !is ScopeCoroutine<*>) {
                            break
                        }
                        p = p.parent
                    }
                    if (p !== collectJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $p, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // When the collect context has no Job, nothing is added. Example: collect
                    // context {Job, dispatcher} with both matching folds 0 → 1 → 2.
                    return if (collectJob != null) arg0 + 1 else arg0
                } else {
                    // The identity comparison means an equal but distinct element still counts as
                    // a mismatch.
                    return if (arg1 !== collectKey) Int.MIN_VALUE else arg0 + 1
                }
            }
        }
        return Unit
    }
}
