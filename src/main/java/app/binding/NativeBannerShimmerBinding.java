/*
 * Wraps one of two shimmer placeholder layouts, inflated without a parent, so a caller can place
 * it in an ad slot. The private constructor leaves the two factories as the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;

/** Binding of the first and second native ad placeholders (native_first/second_banner_shimmer). */
public final class NativeBannerShimmerBinding {
    public final ConstraintLayout root;

    private NativeBannerShimmerBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NativeBannerShimmerBinding inflateFirstBannerShimmer(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached. The cast
        // throws ClassCastException if that root is not a ConstraintLayout.
        return new NativeBannerShimmerBinding((ConstraintLayout) inflater.inflate(LayoutIds.native_first_banner_shimmer, null, false));
    }

    public static NativeBannerShimmerBinding inflateSecondBannerShimmer(LayoutInflater inflater) {
        return new NativeBannerShimmerBinding((ConstraintLayout) inflater.inflate(LayoutIds.native_second_banner_shimmer, null, false));
    }
}
