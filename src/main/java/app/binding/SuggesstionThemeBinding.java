/*
 * Finds the suggestion card's views under a given root by id and keeps them in final fields,
 * binding the nested keyboard preview through KeyboardBinding. bind is the only way to build one,
 * and it keeps the root as a plain View without casting it.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.IdResources;

/** Binding of suggesstion_theme, a theme suggestion card. */
public final class SuggesstionThemeBinding {
    public final View root;
    public final MaterialButton btnApplyTheme;
    public final MaterialCardView cvThemeCard;
    public final KeyboardBinding suggestionKeyboard;
    public final MaterialTextView tvThemeDescription;
    public final MaterialTextView tvThemeHeading;

    private SuggesstionThemeBinding(View root, MaterialButton btnApplyTheme, MaterialCardView cvThemeCard, KeyboardBinding suggestionKeyboard, MaterialTextView tvThemeDescription, MaterialTextView tvThemeHeading) {
        this.root = root;
        this.btnApplyTheme = btnApplyTheme;
        this.cvThemeCard = cvThemeCard;
        this.suggestionKeyboard = suggestionKeyboard;
        this.tvThemeDescription = tvThemeDescription;
        this.tvThemeHeading = tvThemeHeading;
    }

    public static SuggesstionThemeBinding bind(View view) {
        // findChildViewById returns null for an id it does not find. Each result takes its
        // parameter's type by generic inference, so a view of another class throws
        // ClassCastException here. The keyboard child is handed straight to KeyboardBinding.bind.
        return new SuggesstionThemeBinding(view, ViewBindings.findChildViewById(view, IdResources.btnApplyTheme),
                ViewBindings.findChildViewById(view, IdResources.cvThemeCard),
                KeyboardBinding.bind(ViewBindings.findChildViewById(view, IdResources.suggestionKeyboard)),
                ViewBindings.findChildViewById(view, IdResources.tvThemeDescription),
                ViewBindings.findChildViewById(view, IdResources.tvThemeHeading));
    }

    public View getRoot() {
        return root;
    }
}
