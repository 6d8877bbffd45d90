/*
 * Builds the language screen's view binding or hides its ad containers, as a no-argument function
 * returning Any. Variant 0 inflates the language layout and requires the bottom and top ad cards,
 * the language list and the toolbar. It wraps them with the root in a LanguageBinding. Other
 * variants set both ad containers to GONE through activity.binding, so they need a binding from a
 * variant 0 call assigned first. LanguageSelectionObserver hands a variant 1 instance to
 * NativeAdHelper.
 */
package app.ui.handlers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import app.binding.LanguageBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital

class LanguageViewSetup(
    val activity: DigiLanguageActivityDigital,
    // 0 inflates the screen binding, anything else hides both ad containers.
    val variant: Int
) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> {
            // No parent and attachToRoot false: the root comes back detached for the activity to
            // place.
            val inflated = activity.layoutInflater.inflate(
                LayoutIds.activitydigilanguage,
                null,
                false
            )
            // Lookups run bottom ad card, top ad card, list, then toolbar. The first absent view
            // throws a NullPointerException with its resource name, and a view of another class
            // under the ID throws ClassCastException.
            val bottomAdContainer = ViewBindings.findChildViewById(
                inflated,
                IdResources.nativeAdContainerBottom
            ) as MaterialCardView?
            if (bottomAdContainer == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.nativeAdContainerBottom))
                )
            } else {
                val topAdContainer = ViewBindings.findChildViewById(
                    inflated,
                    IdResources.nativeAdContainerTop
                ) as MaterialCardView?
                if (topAdContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.nativeAdContainerTop))
                    )
                } else {
                    val rcvLanguage = ViewBindings.findChildViewById(
                        inflated,
                        IdResources.rcvLanguage
                    ) as RecyclerView?
                    if (rcvLanguage == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.rcvLanguage))
                        )
                    } else {
                        val toolbar = ViewBindings.findChildViewById(
                            inflated,
                            IdResources.toolbar
                        ) as MaterialToolbar?
                        if (toolbar == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.toolbar))
                            )
                        } else {
                            // Reached only with all four children found; the root must itself be a
                            // ConstraintLayout or the cast throws.
                            LanguageBinding(
                                inflated as ConstraintLayout,
                                bottomAdContainer,
                                topAdContainer,
                                rcvLanguage,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        else -> {
            activity.binding.topAdContainer.visibility = View.GONE
            activity.binding.bottomAdContainer.visibility = View.GONE
            // An explicit Unit gives this branch a value for the Any return type.
            Unit
        }
    }
}
