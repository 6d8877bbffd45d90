package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Dictionary page. */
class DictionaryViewModel(adsConfig: AppRepository) : ViewModel() {
    @JvmField
    val repository: AppRepository = adsConfig
}
