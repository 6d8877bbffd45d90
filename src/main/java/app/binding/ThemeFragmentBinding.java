package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the three theme pages (variant 0 background, 1 gradient, 2 solid). The pages reach the
 * same view under more than one name.
 */
public final class ThemeFragmentBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ImageView actionButton;
    public final MaterialCardView nativeAdCard;
    public final MaterialCardView nativeAdFrame;
    public final MaterialCardView adPlaceholderCard;
    public final RecyclerView themesRecycler;
    public final RecyclerView themesRecyclerView;
    public final int variant;

    public ThemeFragmentBinding(ConstraintLayout root, ImageView fab, MaterialCardView nativeAdContainerBottom,
                                MaterialCardView nativeAdContainerTop, RecyclerView rcv, int variant) {
        this.root = this.rootView = root;
        this.actionButton = fab;
        this.nativeAdCard = nativeAdContainerTop;
        this.nativeAdFrame = this.adPlaceholderCard = nativeAdContainerBottom;
        this.themesRecycler = this.themesRecyclerView = rcv;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
