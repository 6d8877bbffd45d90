/*
 * Writes boolean settings straight through to the repository's prefs; the repository is lateinit
 * and must be set first.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Settings page: keyboard switches and the history/favourites rows. */
class SettingsViewModel : ViewModel() {
    lateinit var repository: AppRepository

    fun putBoolean(key: String, value: Boolean) {
        repository.prefs.putBoolean(key, value)
    }
}
