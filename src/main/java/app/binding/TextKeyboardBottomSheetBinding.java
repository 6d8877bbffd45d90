/*
 * Binds the try-the-keyboard bottom sheet: its root layout, a close icon and the text field for
 * typing. bind casts the given view to ConstraintLayout, so it must get the sheet's root itself,
 * and finds both children under it by id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/** Binding of text_keybaord_bottom_sheet. */
public final class TextKeyboardBottomSheetBinding {
    public final ConstraintLayout root;
    public final ImageView ivCloseTry;
    public final EditText etTryKeyboard;

    private TextKeyboardBottomSheetBinding(ConstraintLayout root, ImageView ivCloseTry, EditText etTryKeyboard) {
        this.root = root;
        this.ivCloseTry = ivCloseTry;
        this.etTryKeyboard = etTryKeyboard;
    }

    public static TextKeyboardBottomSheetBinding bind(View view) {
        // Any other root type throws ClassCastException here. A child id that is not found leaves
        // its field null.
        return new TextKeyboardBottomSheetBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, IdResources.ivCloseTry),
                ViewBindings.findChildViewById(view, IdResources.etTryKeyboard));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
