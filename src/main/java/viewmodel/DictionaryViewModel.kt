package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

/** Dictionary page. */
class DictionaryViewModel(adsConfig: AdsConfig) : ViewModel() {
    @JvmField
    val repository: AdsConfig = adsConfig
}
