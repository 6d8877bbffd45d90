/*
 * Carries the views shared by the three theme pages, plus the variant number, so one binding type
 * serves all of them and code can branch on variant. Nothing here inflates or looks up views; the
 * caller supplies every one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the three theme pages (variant 0 background, 1 gradient, 2 solid).
 */
public final class ThemeFragmentBinding {
    public final ConstraintLayout root;
    public final ImageView actionButton;
    public final MaterialCardView nativeAdContainerTop;
    public final MaterialCardView nativeAdContainerBottom;
    public final RecyclerView themesRecyclerView;
    public final int variant;

    /**
     * The bottom ad container comes before the top one, and fab becomes actionButton. Swapping the
     * two cards at a call site still compiles, because both have the same type.
     */
    public ThemeFragmentBinding(ConstraintLayout root, ImageView fab, MaterialCardView nativeAdContainerBottom,
                                MaterialCardView nativeAdContainerTop, RecyclerView themesRecyclerView, int variant) {
        this.root = root;
        this.actionButton = fab;
        this.nativeAdContainerTop = nativeAdContainerTop;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.themesRecyclerView = themesRecyclerView;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
