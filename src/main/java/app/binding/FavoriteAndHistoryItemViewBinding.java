/*
 * Binds one favourite or history row. bind finds the five child views inside the inflated row and
 * hands them, with the root, to the private constructor. The lookups are not checked, so a row
 * layout without one of the ids gives a null field instead of an error.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/** Binding of favorite_and_history_item_view, a favourite or history row. */
public final class FavoriteAndHistoryItemViewBinding {
    public final View root;
    public final TextView tvInputText;
    public final ConstraintLayout clHistoryItem;
    public final TextView tvSourceLang;
    public final TextView tvDestLang;
    public final TextView tvOutputText;

    private FavoriteAndHistoryItemViewBinding(View root, TextView tvInputText, ConstraintLayout clHistoryItem, TextView tvSourceLang, TextView tvDestLang, TextView tvOutputText) {
        this.root = root;
        this.tvInputText = tvInputText;
        this.clHistoryItem = clHistoryItem;
        this.tvSourceLang = tvSourceLang;
        this.tvDestLang = tvDestLang;
        this.tvOutputText = tvOutputText;
    }

    /**
     * This is the only way to build a binding. The argument order matches the constructor, where
     * TextViews and a ConstraintLayout are interleaved.
     */
    public static FavoriteAndHistoryItemViewBinding bind(View view) {
        return new FavoriteAndHistoryItemViewBinding(view, ViewBindings.findChildViewById(view, IdResources.tvInputText),
                ViewBindings.findChildViewById(view, IdResources.clHistoryItem),
                ViewBindings.findChildViewById(view, IdResources.tvSourceLang),
                ViewBindings.findChildViewById(view, IdResources.tvDestLang),
                ViewBindings.findChildViewById(view, IdResources.tvOutputText));
    }

    public View getRoot() {
        return root;
    }
}
