package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

/**
 * Binding of theme_selection_bottom_sheet. inflateFirstBannerShimmer and inflateSecondBannerShimmer
 * bind the first and second native ad placeholders, whose getRoot() is their root.
 */
public final class ThemeSelectionBottomSheetBinding {
    public final ConstraintLayout root;
    public final ImageView ivPreview;
    public final KeyboardBinding keyboardPreview;
    public final MaterialCardView adCard;
    public final MaterialButton btnApply;
    public final ImageView ivClose;

    private ThemeSelectionBottomSheetBinding(ConstraintLayout root, ImageView ivPreview, KeyboardBinding keyboardPreview, MaterialCardView adCard, MaterialButton btnApply, ImageView ivClose) {
        this.root = root;
        this.ivPreview = ivPreview;
        this.keyboardPreview = keyboardPreview;
        this.adCard = adCard;
        this.btnApply = btnApply;
        this.ivClose = ivClose;
    }

    public static ThemeSelectionBottomSheetBinding bind(View view) {
        return new ThemeSelectionBottomSheetBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, IdResources.ivPreview),
                KeyboardBinding.bind(ViewBindings.findChildViewById(view, IdResources.keyboardPreview)),
                ViewBindings.findChildViewById(view, IdResources.adCard),
                ViewBindings.findChildViewById(view, IdResources.btnApply),
                ViewBindings.findChildViewById(view, IdResources.ivClose));
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ThemeSelectionBottomSheetBinding inflateFirstBannerShimmer(LayoutInflater inflater) {
        return new ThemeSelectionBottomSheetBinding((ConstraintLayout) inflater.inflate(LayoutIds.native_first_banner_shimmer, null, false), null, null, null, null, null);
    }

    public static ThemeSelectionBottomSheetBinding inflateSecondBannerShimmer(LayoutInflater inflater) {
        return new ThemeSelectionBottomSheetBinding((ConstraintLayout) inflater.inflate(LayoutIds.native_second_banner_shimmer, null, false), null, null, null, null, null);
    }
}
