package app.theme

import android.view.View
import kotlin.Function0
import app.nativeads.NativeAdHelper
import kotlin.jvm.internal.Lambda

// Branch 0 hides the native ad cards; the other branches stop observing ad events, branch 2 also clears the pending flag.
class SolidAdDismissAction(
    val fragment: SolidThemeFragment,
    val branch: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (branch) {
            0 -> {
                // The binding is touched only while the fragment is added and not detached. A late
                // callback does nothing.
                if (fragment.isAdded && !fragment.isDetached) {
                    val binding = fragment.binding
                    val adCard = binding.nativeAdContainerTop
                    if (adCard != null) {
                        adCard.setVisibility(View.GONE)
                    }
                    val placeholderCard = binding.nativeAdContainerBottom
                    if (placeholderCard != null) {
                        placeholderCard.setVisibility(View.GONE)
                    }
                }
            }

            1 -> {
                fragment.viewModel.repository.themePreviewNativeAd.removeObservers(fragment.viewLifecycleOwner)
                NativeAdHelper.loadingState.removeObservers(fragment.viewLifecycleOwner)
            }

            else -> {
                fragment.viewModel.repository.themePreviewNativeAd.removeObservers(fragment.viewLifecycleOwner);
                NativeAdHelper.loadingState.removeObservers(fragment.viewLifecycleOwner);
                // Only this branch also clears adPending. Branch 1 stops observing and leaves the
                // flag set.
                fragment.adPending = false
            }
        }
    }
}
