/*
 * Resolves one of the app's view models through Koin for a given activity, with the class chosen
 * by the variant fixed at construction. Each branch calls resolveViewModel with the activity's
 * ViewModelStore, its default creation extras and its Koin scope, passing null for key, qualifier
 * and parameters. Several variants map to the same class: 1 and 4 give LanguageViewModel, 3, 6 and
 * 7 give SetupViewModel, and 2 and any unlisted value give KeyboardViewModel.
 */
package app.ui.handlers

import androidx.lifecycle.ViewModel
import viewmodel.FavoriteViewModel
import viewmodel.KeyboardViewModel
import viewmodel.LanguageViewModel
import viewmodel.SetupViewModel
import viewmodel.SettingsViewModel
import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * resolveViewModel is marked as Koin internal API, so the class opts in to call it.
 */
@OptIn(KoinInternalApi::class)
class ViewModelCreator(
    val activity: ComponentActivity,
    // Selects which view model this shared instance resolves.
    val variant: Int
) : () -> ViewModel {

    /**
     * With no key or qualifier, the view model is stored by its class in the activity's store.
     * Repeated calls, or two variants that share a class on the same activity, get the same stored
     * instance back rather than a new one.
     */
    fun createViewModel(): ViewModel = when (variant) {
        0 -> resolveViewModel(
            FavoriteViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        1 -> resolveViewModel(
            LanguageViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        2 -> resolveViewModel(
            KeyboardViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        3 -> resolveViewModel(
            SetupViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        4 -> resolveViewModel(
            LanguageViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        5 -> resolveViewModel(
            SettingsViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        6 -> resolveViewModel(
            SetupViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        7 -> resolveViewModel(
            SetupViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
        else -> resolveViewModel(
            KeyboardViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
    }

    /**
     * Implementing () -> ViewModel lets an instance be passed wherever a no-argument view model
     * factory function is expected; each call goes through createViewModel.
     */
    override fun invoke(): ViewModel = createViewModel()
}
