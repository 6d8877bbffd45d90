/*
 * Reacts to values pushed to the history screen, acting as a one-argument callback that takes Any?
 * and returns nothing. Variant 0 treats the value as a Boolean and closes the activity. Every
 * other variant treats the value as a nullable list of DigiTranslationTable rows. It then switches
 * the screen between its empty state and its list state through the shared activity.binding and
 * activity.adapter, so both must be ready before the first value arrives.
 */
package app.ui.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital

class HistoryStateObserver(
    val activity: DigiHistoryActivityDigital,
    // 0 finishes the screen, anything else shows the history list.
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The cast only checks the type: true and false both finish the activity, while a
                // null or non-Boolean value throws instead of finishing.
                value as Boolean
                activity.finish()
            }
            else -> {
                // The unchecked cast verifies only that the value is a List or null; the element
                // type is not checked at this point.
                @Suppress("UNCHECKED_CAST")
                var list = value as List<DigiTranslationTable>?
                if (list != null) {
                    // Normalizes an empty list to null, so emptyList() and null both take the
                    // empty-state branch below: delete button hidden, placeholder shown, adapter
                    // given null.
                    list = if (!list.isEmpty()) list else null
                }
                if (list == null) {
                    activity.binding.btnDelete.visibility = View.GONE
                    val adapter = activity.adapter
                    // The network state is queried here but its result is not used.
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        ) {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        }
                    }
                    adapter.setItems(null)
                    activity.binding.clNoHistory.visibility = View.VISIBLE
                } else {
                    activity.binding.btnDelete.visibility = View.VISIBLE
                    activity.binding.clNoHistory.visibility = View.GONE
                    val adapter = activity.adapter
                    // The network state is queried here but its result is not used.
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        ) {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        }
                    }
                    // Here list is non-null and holds at least one row.
                    adapter.setItems(list)
                }
            }
        }
    }
}
