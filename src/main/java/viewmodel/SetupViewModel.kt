package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Main, intro and theme-suggestion screens. */
class SetupViewModel : ViewModel() {
    lateinit var repository: AppRepository

    var adsConfig: AppRepository
        get() = repository
        set(value) {
            repository = value
        }
}
