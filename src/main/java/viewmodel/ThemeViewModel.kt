package viewmodel

import data.AppRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Theme pages. themeChanged fires when a theme is applied on one tab, so the other tabs
 * (which observe it as themeResetEvent) refresh their selection.
 */
class ThemeViewModel : ViewModel() {
    lateinit var repository: AppRepository
    lateinit var settings: AppRepository

    var adsConfig: AppRepository
        get() = repository
        set(value) {
            repository = value
            settings = value
        }

    @JvmField
    val themeChanged = MutableLiveData<Boolean>()

    val themeResetEvent: MutableLiveData<Boolean>
        get() = themeChanged
}
