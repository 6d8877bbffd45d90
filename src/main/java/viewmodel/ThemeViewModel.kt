/*
 * Holds a lateinit repository and a shared Boolean LiveData. A new observer also receives the last
 * value set before it subscribed.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Theme pages. themeChanged fires when a theme is applied on one tab, so the other tabs
 * (which observe it) refresh their selection.
 */
class ThemeViewModel : ViewModel() {
    lateinit var repository: AppRepository

    @JvmField
    val themeChanged = MutableLiveData<Boolean>()
}
