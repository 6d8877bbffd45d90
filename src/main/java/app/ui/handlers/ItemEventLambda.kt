/*
 * Dispatches a two-argument callback on a target object by the variant fixed at construction. The
 * cases cover item clicks on the favorites and history screens, the splash consent result, a theme
 * change gated by an interstitial ad, and a fold step that checks a flow emission's coroutine
 * context. The item branches read an event name from second and act only on the names they match,
 * building a detail bottom sheet whose buttons each get a listener bound to the activity and the
 * item. The file-level suppression lets the last branch read internal kotlinx.coroutines members
 * such as SafeCollector.collectContext.
 */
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
 * Two-argument callback chosen by variant: 0 handles favorites item events, 1 handles history item
 * events, 2 stores the splash consent result, 3 applies a theme, and any other value runs the flow
 * context check.
 */
internal class ItemEventLambda(private val target: Any?, private val variant: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                // first may be null for the cast, but both ViewClick and FavClick dereference it
                // with !!, so a null item throws NullPointerException there. Any other event name
                // does nothing.
                first as DigiFavoriteTable?
                second as String

                if (second == "ViewClick") {
                    val activity = target as DigiFavoriteActivityDigital

                    // While detailOpen is true, further ViewClick events are ignored, so only one
                    // detail dialog is built.
                    if (!activity.detailOpen) {

                        activity.detailOpen = true
                        val detailBinding = DetailDialogBinding.bind(
                            activity.layoutInflater.inflate(
                                LayoutIds.history_and_fav_detail_show,
                                null
                            )
                        )

                        detailBinding.inputText.text =
                            first?.inputString

                        detailBinding.outputText.text =
                            first?.outputString

                        // A mutable box, so the toggle listener can keep flipping the shared
                        // favorite state on later clicks, after this method has returned.
                        val isFavorite = Ref.BooleanRef()

                        val item = first!!
                        // A missing language code throws on !! and is caught here, which leaves
                        // the labels at their layout defaults while the rest of the sheet is still
                        // built. If sourceLanCode is present but destLanCode is missing, only the
                        // source label is set.
                        try {
                            detailBinding.sourceLang.text =
                                activity.getLanguageName(item.sourceLanCode!!)
                            detailBinding.destLang.text = activity.getLanguageName(item.destLanCode!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // On this screen the close button uses FavoriteClickListener variant 1,
                        // and the copy and share buttons use FavoriteCopyShareListener variants 0
                        // and 1.
                        detailBinding.closeButton.setOnClickListener(FavoriteClickListener(activity, 1))
                        detailBinding.copyButton.setOnClickListener(
                            FavoriteCopyShareListener(activity, item, 0)
                        )
                        detailBinding.shareButton.setOnClickListener(
                            FavoriteCopyShareListener(activity, item, 1)
                        )

                        isFavorite.element = item.isFavorite
                        // The filled icon is set without reading isFavorite. The toggle listener
                        // receives variant 0 for the favorites screen.
                        detailBinding.favoriteButton.setImageResource(DrawableRes.ic_fill_favroite_icon)
                        detailBinding.favoriteButton.setOnClickListener(
                            FavoriteToggleListener(isFavorite, detailBinding, activity, item, 0)
                        )

                        // After 2000 ms on the main looper, DelayedRunnable variant 8 runs against
                        // the activity, whether or not the sheet below was created.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(activity, 8), 2000L)

                        BottomSheetHolder.activity = activity
                        val sheet = BottomSheetHolder.getInstance()
                            .createDialog(detailBinding.root)

                        if (sheet != null) {
                            BottomSheetHolder.showDialog()
                        }
                    }
                } else if (second == "FavClick") {
                    val activity= target as DigiFavoriteActivityDigital
                    // FavClick does not check detailOpen and acts at once.
                    activity.toggleFavorite(first!!)
                }
            }

            1 -> {
                first as DigiTranslationTable?
                second as String

                // Event names other than the three below fall through and do nothing.
                when (second) {
                    "ViewClick" -> {
                        val activity = target as DigiHistoryActivityDigital

                        if (!activity.detailOpen) {

                            activity.detailOpen = true
                            val detailBinding = DetailDialogBinding.bind(
                                activity.layoutInflater.inflate(
                                    LayoutIds.history_and_fav_detail_show,
                                    null
                                )
                            )

                            detailBinding.inputText.text =
                                first?.inputString

                            detailBinding.outputText.text =
                                first?.outputString

                            val isFavorite = Ref.BooleanRef()

                            val item = first!!
                            try {
                                detailBinding.sourceLang.text =
                                    activity.getLanguageName(item.sourceLanCode!!)
                                detailBinding.destLang.text = activity.getLanguageName(item.destLanCode!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The close button here uses HistoryClickListener variant 4. Copy,
                            // share and delete use HistoryItemClickListener variants 0, 1 and 2.
                            detailBinding.closeButton.setOnClickListener(HistoryClickListener(activity, 4))

                            detailBinding.copyButton.setOnClickListener(
                                HistoryItemClickListener(activity, item, 0)
                            )

                            detailBinding.shareButton.setOnClickListener(
                                HistoryItemClickListener(activity, item, 1)
                            )
                            isFavorite.element = item.isFavorite
                            // Here the icon follows the stored flag: true shows the filled icon,
                            // and false shows the unfilled one.
                            if (isFavorite.element) {
                                detailBinding.favoriteButton.setImageResource(DrawableRes.ic_fill_favroite_icon)
                            } else {
                                detailBinding.favoriteButton.setImageResource(DrawableRes.ic_unfill_favorite_icon)
                            }
                            detailBinding.favoriteButton.setOnClickListener(
                                FavoriteToggleListener(isFavorite, detailBinding, activity, item, 1)
                            )
                            // Only the history sheet makes the delete button visible. The
                            // favorites sheet leaves it as the layout defines it.
                            detailBinding.deleteButton.visibility = View.VISIBLE
                            detailBinding.deleteButton.setOnClickListener(
                                HistoryItemClickListener(activity, item, 2)
                            )

                            // The same delayed step as the favorites branch, but with
                            // DelayedRunnable variant 9.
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
                        activity.toggleFavorite(first!!)
                    }
                    "DelClick" -> {
                        val activity= target as DigiHistoryActivityDigital
                        // DelClick deletes at once, without a confirmation sheet and without
                        // checking detailOpen.
                        activity.deleteItem(first!!)
                    }
                }
            }

            2 -> {
                first as Boolean
                second as Boolean

                target as DigiSplashActivityDigital
                // Both flags are written under fixed keys before navigateNext is called.
                target.preferences.putBoolean("GDPRShown", first)
                target.preferences.putBoolean("canRequestAds", second)
                target.navigateNext()
            }

            3 -> {
                first as SugesstionThemeModel
                second as Boolean

                target as SugesstionThemeActivity

                // updateTheme runs only inside onAdClosed, so the theme is applied only when the
                // helper calls that callback. adItem is passed as null.
                AdDisplayHelper.showInterstitialAd(
                    activity = target,
                    adItem = null,
                    placement = "suggestion_theme_apply",
                    onAdClosed = {
                        target.updateTheme(first)
                    }
                )
            }

            else -> {
                // Fold step over one element of the emitting context. first is the running count
                // and second is the element. A match returns count + 1. A mismatch returns
                // Int.MIN_VALUE, and a few later increments still leave that negative, so the
                // total cannot equal the element count of the collect context.
                first as Int
                second as CoroutineContext.Element

                val key = second.key
                val collectContext = (target as SafeCollector<*>).collectContext
                // The element of the collect context with the same key, or null when the collect
                // context has no such element.
                val collectKey = collectContext[key]
                if (key === Job) {
                    val collectJob = collectKey as Job?
                    val stateJob = second as Job?
                    var job: Job? = stateJob
                    // Walks up from the emitting Job through ScopeCoroutine parents. It stops at
                    // the collector's Job, at a Job that is not a ScopeCoroutine, or at null once
                    // past the root.
                    while (true) {
                        if (job == null) {
                            break
                        }
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            break
                        }
                        job = job.parent
                    }
                    // Example: a child coroutine launched inside the flow body emits. Its Job is
                    // not a ScopeCoroutine, so the walk stops on it, and because it is not the
                    // collect Job, error throws IllegalStateException with this message.
                    if (job !== collectJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $job, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // Take a collect context holding a Job and a dispatcher. An emission with the
                    // same dispatcher and a Job that walks up to the collect Job folds 0 to 1 to
                    // 2. When the collect context has no Job, the emitting Job adds nothing.
                    return if (collectJob != null) first + 1 else first
                } else {
                    // Identity decides a match, not equals, so an element that is equal but a
                    // different instance counts as a mismatch.
                    return if (second !== collectKey) Int.MIN_VALUE else first + 1
                }
            }
        }
        // Variants 0 to 3 end here and return Unit. Only the last branch returns an Int.
        return Unit
    }
}
