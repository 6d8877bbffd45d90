/*
 * Instances carry a fixed kind and are passed around as () -> Unit, so the caller only invokes
 * them. Kind 0 checks isAdded and isDetached on its own. The other kinds read
 * fragment.viewLifecycleOwner, which throws IllegalStateException when the fragment has no view.
 * Those kinds must run between view creation and view destruction.
 */
package app.theme

import android.view.View
import app.nativeads.NativeAdHelper

/**
 * Callback for GradientThemeFragment. Kind 0 sets the ad card and frame to GONE, kind 1 removes
 * both native-ad observers, and any other kind also clears adPending.
 */
class GradientAdDismissAction(val fragment: GradientThemeFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Views are touched only while the fragment is added and not detached, so the
                // binding is never used after it leaves its host.
                if (fragment.isAdded && !fragment.isDetached) {
                    fragment.binding.nativeAdContainerTop.setVisibility(View.GONE)
                    fragment.binding.nativeAdContainerBottom.setVisibility(View.GONE)
                }
            }
            1 -> {
                // removeObservers(owner) detaches every observer this owner registered, on each of
                // the two LiveData objects.
                fragment.viewModel.repository.themePreviewNativeAd.removeObservers(fragment.viewLifecycleOwner)
                NativeAdHelper.loadingState.removeObservers(fragment.viewLifecycleOwner)
            }
            else -> {
                fragment.viewModel.repository.themePreviewNativeAd.removeObservers(fragment.viewLifecycleOwner)
                NativeAdHelper.loadingState.removeObservers(fragment.viewLifecycleOwner)
                fragment.adPending = false
            }
        }
    }
}
