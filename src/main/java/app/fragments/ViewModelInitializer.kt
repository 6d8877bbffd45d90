/*
 * A callable that resolves a Koin-provided ViewModel for a fragment, chosen by index. invoke sends
 * every index to createViewModel, which calls resolveViewModel with the class for that index. It
 * uses the ViewModelStore of whatever owner storeOwnerProvider returns, together with the
 * fragment's Koin scope. Indices 3 to 5 take their creation extras from that owner when it offers
 * them; every other index uses the fragment's extras.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import viewmodel.ConversationViewModel
import viewmodel.DictionaryViewModel
import viewmodel.SettingsViewModel
import viewmodel.ThemeViewModel
import viewmodel.TranslationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Builds the ViewModel for an index: 0 Dictionary, 1 Settings, 2–5 Theme, 6 Conversation,
 * anything else Translation. The store comes from storeOwnerProvider, so its index decides
 * fragment or activity scope.
 */
@OptIn(KoinInternalApi::class)
class ViewModelInitializer(
    val fragment: Fragment,
    val storeOwnerProvider: OwnerProvider,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Every branch returns createViewModel's result. The index is examined again there to pick
        // the class.
        return when (index) {
            0 -> {
                createViewModel()
            }
            1 -> {
                createViewModel()
            }

            2 -> {
                createViewModel()
            }

            3 -> {
                createViewModel()
            }

            4 -> {
                createViewModel()
            }

            5 -> {
                createViewModel()
            }

            6 -> {
                createViewModel()
            }

            else -> {
                // Indices outside 0 to 6 reach createViewModel's own fallback.
                createViewModel()

            }
        }
    }

    /**
     * Each call resolves again. The fragment's lazy holds the first result.
     */
    fun createViewModel(): ViewModel {
        // Indices 2 to 5 all yield ThemeViewModel; they differ only in which extras they pass.
        return when (index) {
            0 -> {
                // The cast throws ClassCastException if the provider returns a non-owner. Fragment
                // and FragmentActivity are both ViewModelStoreOwners.
                resolveViewModel(
                    DictionaryViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    null, fragment.defaultViewModelCreationExtras, null,
                    fragment.getKoinScope(), null
                )
            }
            // Same steps as index 0, with SettingsViewModel.
            1 -> {
                resolveViewModel(
                    SettingsViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    null, fragment.defaultViewModelCreationExtras, null,
                    fragment.getKoinScope(), null
                )
            }

            // Uses the fragment's extras even when the provider returns the activity. Only indices
            // 3 to 5 switch to the owner's extras.
            2 -> {
                resolveViewModel(
                    ThemeViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    null, fragment.defaultViewModelCreationExtras, null,
                    fragment.getKoinScope(), null
                )
            }

            3 -> {
                // The provider is invoked once so the store and the extras come from the same
                // owner.
                val owner = storeOwnerProvider.invoke() as ViewModelStoreOwner
                // For activity-scoped indices the owner's own creation extras are used when it is
                // a HasDefaultViewModelProviderFactory. Otherwise the fragment's extras are used.
                resolveViewModel(
                    ThemeViewModel::class,
                    owner.viewModelStore,
                    null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras,
                    null, fragment.getKoinScope(), null
                )
            }

            4 -> {
                // Same steps as index 3. If the provider returns the fragment itself, both sources
                // of extras are the same object, so the call matches index 2.
                val owner = storeOwnerProvider.invoke() as ViewModelStoreOwner
                resolveViewModel(
                    ThemeViewModel::class,
                    owner.viewModelStore,
                    null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras,
                    null, fragment.getKoinScope(), null
                )
            }

            5 -> {
                // Same steps as index 4. With the activity as owner, anything the ViewModel reads
                // from the extras comes from the activity.
                val owner = storeOwnerProvider.invoke() as ViewModelStoreOwner
                resolveViewModel(
                    ThemeViewModel::class,
                    owner.viewModelStore,
                    null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras,
                    null, fragment.getKoinScope(), null
                )
            }

            6 -> {
                // ConversationViewModel, using the fragment's extras.
                resolveViewModel(
                    ConversationViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    null, fragment.defaultViewModelCreationExtras, null,
                    fragment.getKoinScope(), null
                )
            }

            else -> {
                // Any index outside 0 to 6, negatives included, resolves TranslationViewModel;
                // index 9, for example, lands here.
                resolveViewModel(
                    TranslationViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    null, fragment.defaultViewModelCreationExtras, null,
                    fragment.getKoinScope(), null
                )

            }
        }
    }
}
