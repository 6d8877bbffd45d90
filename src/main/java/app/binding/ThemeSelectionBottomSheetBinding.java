/*
 * Binds the theme-selection bottom sheet: a preview image, a keyboard preview bound through
 * KeyboardBinding, an ad card, an apply button and a close icon. bind is the only way to build
 * one. It casts the given view to ConstraintLayout, so it must receive the sheet's root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.IdResources;

/** Binding of theme_selection_bottom_sheet. */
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
        // The arguments follow the constructor order: preview image, keyboard, ad card, apply
        // button, close icon. findChildViewById searches only below view, and an id it does not
        // find yields null.
        return new ThemeSelectionBottomSheetBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, IdResources.ivPreview),
                KeyboardBinding.bind(ViewBindings.findChildViewById(view, IdResources.keyboardPreview)),
                ViewBindings.findChildViewById(view, IdResources.adCard),
                ViewBindings.findChildViewById(view, IdResources.btnApply),
                ViewBindings.findChildViewById(view, IdResources.ivClose));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
