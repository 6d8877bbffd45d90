package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** History and keyboard-setup screens. */
class LanguageViewModel : ViewModel() {
    lateinit var repository: AdsConfig
    lateinit var state: AdsConfig

    var adsConfig: AdsConfig
        get() = repository
        set(value) {
            repository = value
            state = value
        }
}
