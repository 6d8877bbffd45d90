/*
 * Routes a one-argument callback to one of three behaviours on DigiFavoriteActivityDigital, chosen
 * by the variant fixed at construction: closing the screen, refreshing the favorites list from a
 * list that may be null, or building and showing the delete confirmation bottom sheet. The list
 * branch rebuilds activity.selectedIds from scratch on each call, so it holds the ids of the last
 * list delivered. The dialog branch stores its binding in activity.dialogView and sets
 * BottomSheetHolder.activity before asking the holder for a sheet.
 */
package app.ui.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Gravity
import android.view.View
import app.binding.ConfirmationDialogBinding
import app.resources2.LayoutIds
import app.resources2.StringIds
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital

/**
 * Callback type whose behaviour depends on variant: 0 finishes the activity, 1 shows a favorites
 * list, and any other value opens the delete confirmation dialog.
 */
internal class FavoriteLambda(
    private val activity: DigiFavoriteActivityDigital,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The Boolean is only cast. True and false both finish the activity, and a value
                // that is not a Boolean throws ClassCastException before finish is reached.
                value as Boolean

                activity.finish()
            }

            1 -> {
                // A null list takes the same path as an empty one, through the isNullOrEmpty check
                // below.
                val list = value as List<DigiFavoriteTable>?
                activity.selectedIds.clear()

                if (!list.isNullOrEmpty()) {

                    // The list, the empty view and the delete button are switched together, so the
                    // list and the button are shown only when there is data.
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.emptyView.visibility = View.GONE
                    activity.binding.btnDelete.visibility = View.VISIBLE

                    // The network state is looked up here, but the result is not used
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        ) {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        }
                    }

                    activity.adapter.setItems(list)
                    // For a list of three favorites with ids 4, 7 and 9, the adapter receives all
                    // three and selectedIds ends up containing 4, 7 and 9.
                    list.forEachIndexed { _, item ->
                        try {
                            activity.selectedIds.add(item.id)
                        } catch (e: Exception) {
                        }
                    }
                } else {

                    // The network state is looked up here, but the result is not used
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        ) {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        }
                    }

                    // Passing null rather than an empty list clears the adapter's items.
                    activity.adapter.setItems(null)
                    activity.binding.emptyView.visibility = View.VISIBLE
                    activity.binding.recyclerView.visibility = View.GONE
                }

            }

            else -> {
                // Only the cast is done, and the clicked View itself is not read.
                value as View

                // Each call replaces activity.dialogView, so the confirm and cancel listeners
                // belong to the newest dialog. Confirm (3) deletes, cancel (2) only dismisses.
                activity.dialogView = ConfirmationDialogBinding.bind(
                    activity.layoutInflater.inflate(
                        LayoutIds.confirmation_dialog,
                        null
                    )
                )

                activity.dialogView.message.text =
                    activity.getString(StringIds.digiconfirmdigideletedigifavorite)
                // START aligns the message to the leading edge in both left-to-right and
                // right-to-left layouts.
                activity.dialogView.message.gravity = Gravity.START

                activity.dialogView.confirmButton.setOnClickListener(
                    FavoriteClickListener(activity, 3)
                )
                activity.dialogView.cancelButton.setOnClickListener(
                    FavoriteClickListener(activity, 2)
                )

                // The holder reads the activity from this static field, so it is set before
                // getInstance().createDialog is called.
                BottomSheetHolder.activity = activity
                // The sheet wraps the dialog's cardView rather than the root of the inflated
                // layout.
                val sheet = BottomSheetHolder.getInstance()
                    .createDialog(activity.dialogView.cardView)

                // The sheet is built around the dialog's card view and shown only when it could
                // be built.
                if (sheet != null) {
                    BottomSheetHolder.showDialog()
                }
            }
        }
    }
}
