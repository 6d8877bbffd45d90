package androidx.appcompat.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/** Binding of text_keybaord_bottom_sheet: d the close icon, e the text box; g() is the root. */
public final class x_2 {
    public final ConstraintLayout root;
    public final ImageView d;
    public final EditText e;

    private x_2(ConstraintLayout root, ImageView d, EditText e) {
        this.root = root;
        this.d = d;
        this.e = e;
    }

    public static x_2 d(View view) {
        return new x_2((ConstraintLayout) view, ViewBindings.findChildViewById(view, IdResources.ivCloseTry),
                ViewBindings.findChildViewById(view, IdResources.etTryKeyboard));
    }

    public ConstraintLayout g() {
        return root;
    }
}
