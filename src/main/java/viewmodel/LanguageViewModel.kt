package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** History and keyboard-setup screens. */
class LanguageViewModel : ViewModel() {
    lateinit var repository: AdsConfig

    var adsConfig: AdsConfig
        get() = repository
        set(value) {
            repository = value
        }
}
