package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** Main, intro and theme-suggestion screens. */
class SetupViewModel : ViewModel() {
    lateinit var repository: AdsConfig

    var adsConfig: AdsConfig
        get() = repository
        set(value) {
            repository = value
        }
}
