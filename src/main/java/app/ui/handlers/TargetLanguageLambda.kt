/*
 * Holds the no-argument callbacks of the target-language screen. Index 0 inflates the screen
 * layout, checks each required child view in turn and wraps the views it found in a
 * TargetLanguageBinding. Every other index calls hideAdContainers, which sets both native ad cards
 * in activity.binding to GONE. Indexes 1 to 4 are the ad callbacks that TargetLanguageActionLambda
 * and TargetLanguageAdLambda hand out, so the ad cards disappear whenever one of them is invoked.
 */
package app.ui.handlers

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.binding.TargetLanguageBinding
import kotlin.jvm.internal.Lambda
import app.resources2.IdResources
import app.resources2.LayoutIds

// ---------------------------------------------------------------------------
// TargetLanguageSugessionActivity
// ---------------------------------------------------------------------------

// caseIndex 0 inflates the screen binding, every other index hides both ad cards.
class TargetLanguageLambda(
    val activity: TargetLanguageSugessionActivity,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val view = activity.layoutInflater.inflate(
                    LayoutIds.activity_target_language_sugession,
                    null,
                    false
                )
                // id follows the view being looked up, so the exception below names whichever view
                // was absent.
                var id = IdResources.btnDone
                val btnDone = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                if (btnDone != null) {
                    id = IdResources.nativeAdContainerBottom
                    val nativeAdContainerBottom = ViewBindings.findChildViewById(view, id) as MaterialCardView?
                    if (nativeAdContainerBottom != null) {
                        id = IdResources.nativeAdContainerTop
                        val nativeAdContainerTop = ViewBindings.findChildViewById(view, id) as MaterialCardView?
                        if (nativeAdContainerTop != null) {
                            id = IdResources.rcvLanguage
                            val rcvLanguage = ViewBindings.findChildViewById(view, id) as RecyclerView?
                            if (rcvLanguage != null) {
                                id = IdResources.toolbar
                                // toolbar and tvTextId are only checked for presence; the binding
                                // keeps neither view.
                                if ((ViewBindings.findChildViewById(view, id) as MaterialToolbar?) != null) {
                                    id = IdResources.tvTextId
                                    if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                        // The root is cast to ConstraintLayout, which throws
                                        // ClassCastException if the layout's root is another type.
                                        return TargetLanguageBinding(
                                            view as ConstraintLayout,
                                            btnDone,
                                            nativeAdContainerBottom,
                                            nativeAdContainerTop,
                                            rcvLanguage
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, a layout without rcvLanguage leaves id at IdResources.rcvLanguage,
                // and the message carries that resource's name.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Both branches reach hideAdContainers, which switches on caseIndex itself; only index
            // 3 behaves differently, by logging first.
            1, 2, 3 -> {
                hideAdContainers()
            }

            else -> {
                hideAdContainers()
            }
        }
        return Unit
    }

    fun hideAdContainers() {
        // activity.binding must already be set when this runs, since every branch reads both ad
        // cards from it.
        when (caseIndex) {
            1 -> {
                activity.binding.nativeAdContainerTop.visibility = View.GONE
                activity.binding.nativeAdContainerBottom.visibility = View.GONE
            }

            2 -> {
                activity.binding.nativeAdContainerTop.visibility = View.GONE
                activity.binding.nativeAdContainerBottom.visibility = View.GONE
            }

            3 -> {
                // Index 3 is the failure callback of the single retry in TargetLanguageAdLambda,
                // which is why this branch logs before hiding.
                Log.d(activity.adTag, "Retry failed again for screen app_language")
                activity.binding.nativeAdContainerTop.visibility = View.GONE
                activity.binding.nativeAdContainerBottom.visibility = View.GONE
            }

            else -> {
                activity.binding.nativeAdContainerTop.visibility = View.GONE
                activity.binding.nativeAdContainerBottom.visibility = View.GONE
            }
        }
    }
}
