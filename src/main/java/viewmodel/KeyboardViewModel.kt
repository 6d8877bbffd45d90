package viewmodel

import data.AppRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Language picker and target-language onboarding; selectedLanguageCode holds the picked code. */
class KeyboardViewModel(adsConfig: AppRepository) : ViewModel() {
    @JvmField
    val repository: AppRepository = adsConfig

    @JvmField
    val selectedLanguageCode = MutableLiveData<String>()
}
