/*
 * Binds the history and favourite detail dialog, whose root must be a CardView. Every child is
 * found through find, which throws when a lookup fails. A binding that is built therefore has no
 * null fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/**
 * Views of history_and_fav_detail_show.
 */
public final class DetailDialogBinding {
    public final CardView root;
    public final TextView inputText;
    public final TextView outputText;
    public final TextView sourceLang;
    public final TextView destLang;
    public final View closeButton;
    public final View copyButton;
    public final View shareButton;
    public final View deleteButton;
    public final ImageView favoriteButton;

    private DetailDialogBinding(CardView root) {
        this.root = root;
        this.inputText = find(root, IdResources.tvDetailInput);
        this.outputText = find(root, IdResources.tvDetailOutput);
        this.sourceLang = find(root, IdResources.tvDetailSourceLang);
        this.destLang = find(root, IdResources.tvDetailDestLang);
        this.closeButton = find(root, IdResources.btnDetailClose);
        this.copyButton = find(root, IdResources.btnDetailCopy);
        this.shareButton = find(root, IdResources.btnDetailShare);
        this.deleteButton = find(root, IdResources.btnDetailDelete);
        this.favoriteButton = find(root, IdResources.ivDetailFavorite);
    }

    /**
     * T is inferred from the field being assigned, and the cast is checked at that assignment, so
     * a view of the wrong type fails with ClassCastException while binding.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into the resource's full name, so the message
            // shows which view is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static DetailDialogBinding bind(View view) {
        // A view that is not a CardView throws ClassCastException before any lookup runs.
        return new DetailDialogBinding((CardView) view);
    }
}
