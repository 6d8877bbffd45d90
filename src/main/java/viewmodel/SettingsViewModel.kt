package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Settings page: keyboard switches and the history/favourites rows. */
class SettingsViewModel : ViewModel() {
    lateinit var adsConfig: AppRepository

    fun putBoolean(key: String, value: Boolean) {
        adsConfig.prefs.putBoolean(key, value)
    }
}
