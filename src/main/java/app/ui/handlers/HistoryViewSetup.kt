/*
 * Builds or adjusts the history screen's view binding, as a no-argument function returning Any.
 * Variant 0 inflates the history layout and looks up the delete button, the empty-state container
 * and image, the list and the toolbar by ID. It then wraps them with the root in a HistoryBinding.
 * Any other variant hides the delete button through activity.binding, so it needs a binding from a
 * variant 0 call already assigned to the activity.
 */
package app.ui.handlers

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital

class HistoryViewSetup(
    val activity: DigiHistoryActivityDigital,
    // 0 inflates the screen binding, anything else hides the delete button.
    val variant: Int
) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> {
            // Inflated with no parent and attachToRoot false, so the root comes back detached and
            // the caller decides where it goes.
            val inflated = activity.layoutInflater.inflate(
                LayoutIds.activitydigihistory,
                null,
                false
            )
            // Views are looked up in a fixed order. The first missing one throws a
            // NullPointerException naming its resource, and the later ones are not checked. A view
            // present under the ID but of another class throws ClassCastException from the cast.
            val btnDelete = ViewBindings.findChildViewById(inflated, IdResources.btnDelete) as ImageView?
            if (btnDelete == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.btnDelete))
                )
            } else {
                val clNoHistory = ViewBindings.findChildViewById(inflated, IdResources.clNoHistory) as ConstraintLayout?
                if (clNoHistory == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.clNoHistory))
                    )
                } else {
                    val imgNoHistory = ViewBindings.findChildViewById(inflated, IdResources.imgNoHistory) as ImageView?
                    if (imgNoHistory == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.imgNoHistory))
                        )
                    } else {
                        val rvHistory = ViewBindings.findChildViewById(inflated, IdResources.rvHistory) as RecyclerView?
                        if (rvHistory == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.rvHistory))
                            )
                        } else {
                            val toolbar = ViewBindings.findChildViewById(inflated, IdResources.toolbar) as Toolbar?
                            if (toolbar == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.toolbar))
                                )
                            } else {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // even after every child lookup has passed.
                                HistoryBinding(
                                    inflated as ConstraintLayout,
                                    btnDelete,
                                    clNoHistory,
                                    imgNoHistory,
                                    rvHistory,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        else -> {
            activity.binding.btnDelete.visibility = View.GONE
            // Unit is yielded explicitly so this branch still produces a value for the Any return
            // type.
            Unit
        }
    }
}
