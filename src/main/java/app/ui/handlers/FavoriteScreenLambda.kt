/*
 * Serves two no-argument callbacks of the favorites screen. Index 0 inflates the screen layout and
 * looks up each required child view in turn. It returns a FavoriteBinding only when every lookup
 * succeeds and throws otherwise. Index 1 passes the activity's selected ids to the view model's
 * delete call and shows a toast. The inflate path returns the binding; the delete path returns
 * Unit.
 */
package app.ui.handlers

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import app.binding.FavoriteBinding
import kotlin.jvm.internal.Lambda
import app.resources2.IdResources
import app.resources2.LayoutIds
import helpers.ToastUtils

// caseIndex 0 inflates the favorites screen binding, any other index deletes all favorites.
class FavoriteScreenLambda(
    val activity: DigiFavoriteActivityDigital,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Inflated with no parent and attachToRoot false, so the returned root is not
                // attached to anything here.
                val view: View = activity.layoutInflater.inflate(LayoutIds.activitydigifavorite, null, false)
                // id is reassigned before each lookup so that, if a lookup fails, it still holds
                // the id of the view that was missing.
                var id = IdResources.btnDelete
                val btnDelete = ViewBindings.findChildViewById(view, id) as ImageView?
                if (btnDelete != null) {
                    id = IdResources.clNoFavrite
                    val clNoFavrite = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                    if (clNoFavrite != null) {
                        id = IdResources.imgNoFavorite
                        val imgNoFavorite = ViewBindings.findChildViewById(view, id) as ImageView?
                        if (imgNoFavorite != null) {
                            id = IdResources.rvFavourite
                            val rvFavourite = ViewBindings.findChildViewById(view, id) as RecyclerView?
                            if (rvFavourite != null) {
                                id = IdResources.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, id) as Toolbar?
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout, so a layout whose root
                                    // is another type throws ClassCastException here.
                                    return FavoriteBinding(
                                        view as ConstraintLayout,
                                        btnDelete,
                                        clNoFavrite,
                                        imgNoFavorite,
                                        rvFavourite,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, a missing rvFavourite
                // leaves id at IdResources.rvFavourite, so that resource's name appears in the
                // message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Deletes exactly the entries in activity.selectedIds; the toast follows as soon
                // as the call returns, with no result checked.
                activity.viewModel.deleteAllFavorites(activity.selectedIds)
                ToastUtils.showToast(
                    activity,
                    "Delete All Favourite."
                )
            }
        }
        // Index 0 either returned the binding or threw, so only the delete path gets here.
        return Unit
    }
}
