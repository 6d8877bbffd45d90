package holders;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.binding.KeyboardBinding;
import app.resources2.IdResources;

/**
 * Views of one list row, under the letters ThemeItemBinder reads. A favourite or history row
 * (favorite_and_history_item_view): c input, g output, e and f the two language names, d the row.
 * A theme suggestion card (suggesstion_theme): g heading, f description, c Apply, d the card, e
 * the keyboard mock-up. g() is the root.
 */
public final class ItemViewBinding {
    public final View root;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    private ItemViewBinding(View root, Object c, Object d, Object e, Object f, Object g) {
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public static ItemViewBinding bindRow(View view) {
        return new ItemViewBinding(view, ViewBindings.findChildViewById(view, IdResources.tvInputText),
                ViewBindings.findChildViewById(view, IdResources.clHistoryItem),
                ViewBindings.findChildViewById(view, IdResources.tvSourceLang),
                ViewBindings.findChildViewById(view, IdResources.tvDestLang),
                ViewBindings.findChildViewById(view, IdResources.tvOutputText));
    }

    public static ItemViewBinding bindTheme(View view) {
        return new ItemViewBinding(view, ViewBindings.findChildViewById(view, IdResources.btnApplyTheme),
                ViewBindings.findChildViewById(view, IdResources.cvThemeCard),
                KeyboardBinding.bind(ViewBindings.findChildViewById(view, IdResources.suggestionKeyboard)),
                ViewBindings.findChildViewById(view, IdResources.tvThemeDescription),
                ViewBindings.findChildViewById(view, IdResources.tvThemeHeading));
    }

    public View g() {
        return root;
    }
}
