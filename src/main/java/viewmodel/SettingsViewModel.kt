package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** Settings page: keyboard switches and the history/favourites rows. */
class SettingsViewModel : ViewModel() {
    lateinit var adsConfig: AdsConfig

    fun putBoolean(key: String, value: Boolean) {
        adsConfig.prefs.putBoolean(key, value)
    }
}
