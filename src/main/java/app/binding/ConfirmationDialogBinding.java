/*
 * Finds the confirmation dialog's message, its two buttons and its card inside an inflated view,
 * and keeps them with the root. bind checks none of the lookups, so a layout without one of these
 * ids leaves that field null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.IdResources;

/** Views of confirmation_dialog. */
public final class ConfirmationDialogBinding {
    /**
     * The fields are public and mutable; bind fills each one once.
     */
    public View root;
    public TextView message;
    public MaterialButton cancelButton;
    public MaterialButton confirmButton;
    public MaterialCardView cardView;

    public static ConfirmationDialogBinding bind(View view) {
        ConfirmationDialogBinding binding = new ConfirmationDialogBinding();
        binding.root = view;
        binding.message = ViewBindings.findChildViewById(view, IdResources.tvMessage);
        binding.cancelButton = ViewBindings.findChildViewById(view, IdResources.btnCancel);
        binding.confirmButton = ViewBindings.findChildViewById(view, IdResources.btnConfirm);
        binding.cardView = ViewBindings.findChildViewById(view, IdResources.dialogAdCard);
        return binding;
    }

    public View getRoot() {
        return root;
    }
}
