package app.ui.handlers

import androidx.lifecycle.ViewModel
import app.viewmodels.FavoriteViewModel
import app.viewmodels.KeyboardViewModel
import app.viewmodels.LanguageViewModel
import app.viewmodels.SetupViewModel
import app.viewmodels.SettingsViewModel
import d.r_2
import viewmodel.ViewModelResolver

/**
 * Wraps several view-model resolutions behind one class, picked by variant, so an instance can be
 * passed wherever a () -> ViewModel factory is expected.
 */
class ViewModelCreator(
    val activity: r_2,
    // Selects which view model this shared instance resolves.
    val variant: Int
) : () -> ViewModel {

    /**
     * Every branch passes the same store, extras and scope from activity; only the class differs.
     * Variants 1 and 4 both give LanguageViewModel, and 3, 6 and 7 all give SetupViewModel.
     * Variant 2, negative numbers and anything above 7 give KeyboardViewModel.
     */
    fun createViewModel(): ViewModel = when (variant) {
        0 -> ViewModelResolver.resolveViewModel(
            FavoriteViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        1 -> ViewModelResolver.resolveViewModel(
            LanguageViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        2 -> ViewModelResolver.resolveViewModel(
            KeyboardViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        3 -> ViewModelResolver.resolveViewModel(
            SetupViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        4 -> ViewModelResolver.resolveViewModel(
            LanguageViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        5 -> ViewModelResolver.resolveViewModel(
            SettingsViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        6 -> ViewModelResolver.resolveViewModel(
            SetupViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        7 -> ViewModelResolver.resolveViewModel(
            SetupViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
        else -> ViewModelResolver.resolveViewModel(
            KeyboardViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            null,
            ViewModelResolver.scopeOf(activity),
            null
        )
    }

    /**
     * Resolves again on each call, since the class keeps no result, so callers get whatever the
     * resolver returns for this store at that moment.
     */
    override fun invoke(): ViewModel = createViewModel()
}
