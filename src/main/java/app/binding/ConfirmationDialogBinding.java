package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.resources2.IdResources;

/**
 * Views of fragment_theme (filled field by field by ThemeFragment) and of confirmation_dialog
 * (filled by bind).
 */
public final class ConfirmationDialogBinding {
    public ConstraintLayout rootView;
    public TabLayout tabLayout;
    public TextView tvHedaing;
    public TextView tvSubTitle;
    public ViewPager2 viewPager;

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
        return root != null ? root : rootView;
    }
}
