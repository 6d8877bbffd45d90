/*
 * Each instance is fixed to one fragment and one kind and is handed out as a plain () -> Unit, so
 * the caller runs it without knowing which step it performs. Every kind except 0 calls
 * fragment.viewLifecycleOwner, which throws IllegalStateException when the fragment has no view.
 * Those kinds must therefore run while the view exists.
 */
package app.theme

import android.view.View
import app.nativeads.NativeAdHelper

/**
 * Mirrors GradientAdDismissAction for BackgroundThemeFragment. Kind 0 hides the ad views, kind 1
 * removes both ad observers, and any other kind also resets adPending.
 */
class BackgroundAdDismissAction(val fragment: BackgroundThemeFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The binding is skipped once the fragment is no longer attached.
                if (fragment.isAdded && !fragment.isDetached) {
                    fragment.binding.nativeAdContainerTop.setVisibility(View.GONE)
                    fragment.binding.nativeAdContainerBottom.setVisibility(View.GONE)
                }
            }
            1 -> {
                // removeObservers(owner) detaches every observer this owner registered on the
                // LiveData, not just one of them.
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
