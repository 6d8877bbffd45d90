package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.activity.CreationExtrasOwner
import app.injection.PermissionUtils
import app.viewmodels.ConversationViewModel
import app.viewmodels.DictionaryViewModel
import app.viewmodels.FavouriteViewModel
import app.viewmodels.HistoryViewModel
import app.viewmodels.TranslationViewModel

/**
 * Builds the ViewModel for an index: 0 Dictionary, 1 History, 2–5 Favourite, 6 Conversation,
 * anything else Translation. The store comes from storeOwnerProvider, so its index decides
 * fragment or activity scope.
 */
class TranslatorInitializer(
    val fragment: Fragment,
    val storeOwnerProvider: OwnerProvider,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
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
                createViewModel()

            }
        }
    }

    /**
     * Each call resolves again. The fragment's lazy holds the first result.
     */
    fun createViewModel(): ViewModel {
        return when (index) {
            0 -> {
                // The cast throws ClassCastException if the provider returns a non-owner. Fragment
                // and FragmentActivity are both ViewModelStoreOwners.
                PermissionUtils.resolveViewModel(
                    DictionaryViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    fragment.getDefaultViewModelCreationExtras(), null,
                    PermissionUtils.scopeOf(
                        fragment
                    ), null
                )
            }
            1 -> {
                PermissionUtils.resolveViewModel(
                    HistoryViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    fragment.getDefaultViewModelCreationExtras(), null,
                    PermissionUtils.scopeOf(
                        fragment
                    ), null
                )
            }

            2 -> {
                PermissionUtils.resolveViewModel(
                    FavouriteViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    fragment.getDefaultViewModelCreationExtras(), null,
                    PermissionUtils.scopeOf(
                        fragment
                    ), null
                )
            }

            3 -> {
                // The provider is invoked once so the store and the extras come from the same
                // owner.
                val owner = storeOwnerProvider.invoke() as ViewModelStoreOwner
                // For activity-scoped indices the owner's own creation extras are used when it is
                // a CreationExtrasOwner. Otherwise the fragment's extras are used.
                PermissionUtils.resolveViewModel(
                    FavouriteViewModel::class,
                    owner.viewModelStore,
                    (owner as? CreationExtrasOwner)?.defaultViewModelCreationExtras ?: fragment.getDefaultViewModelCreationExtras(),
                    null, PermissionUtils.scopeOf(fragment), null
                )
            }

            4 -> {
                val owner = storeOwnerProvider.invoke() as ViewModelStoreOwner
                PermissionUtils.resolveViewModel(
                    FavouriteViewModel::class,
                    owner.viewModelStore,
                    (owner as? CreationExtrasOwner)?.defaultViewModelCreationExtras ?: fragment.getDefaultViewModelCreationExtras(),
                    null, PermissionUtils.scopeOf(fragment), null
                )
            }

            5 -> {
                val owner = storeOwnerProvider.invoke() as ViewModelStoreOwner
                PermissionUtils.resolveViewModel(
                    FavouriteViewModel::class,
                    owner.viewModelStore,
                    (owner as? CreationExtrasOwner)?.defaultViewModelCreationExtras ?: fragment.getDefaultViewModelCreationExtras(),
                    null, PermissionUtils.scopeOf(fragment), null
                )
            }

            6 -> {
                PermissionUtils.resolveViewModel(
                    ConversationViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    fragment.getDefaultViewModelCreationExtras(), null,
                    PermissionUtils.scopeOf(
                        fragment
                    ), null
                )
            }

            else -> {
                PermissionUtils.resolveViewModel(
                    TranslationViewModel::class,
                    (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore,
                    fragment.getDefaultViewModelCreationExtras(), null,
                    PermissionUtils.scopeOf(
                        fragment
                    ), null
                )

            }
        }
    }
}
