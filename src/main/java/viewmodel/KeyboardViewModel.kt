package viewmodel

import ads.AdsConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Language picker and target-language onboarding; selectedLanguageCode holds the picked code. */
class KeyboardViewModel(adsConfig: AdsConfig) : ViewModel() {
    @JvmField
    val repository: AdsConfig = adsConfig

    @JvmField
    val selectedLanguageCode = MutableLiveData<String>()
}
