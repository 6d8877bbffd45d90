package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** Settings page: keyboard switches and the history/favourites rows. */
class SettingsViewModel : ViewModel() {
    lateinit var repository: AdsConfig

    var adsConfig: AdsConfig
        get() = repository
        set(value) {
            repository = value
        }

    fun putBoolean(key: String, value: Boolean) {
        repository.prefs.putBoolean(key, value)
    }
}
