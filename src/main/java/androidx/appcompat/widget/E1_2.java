package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.binding.KeyboardBinding;
import app.resources2.IdResources;
import app.resources2.LayoutIds;

/**
 * Binding of theme_selection_bottom_sheet: p the preview background, r the keyboard mock-up, s the
 * ad card, m Apply, n close; k() is the root. l and m bind the first and second native ad
 * placeholders, whose k() is their root.
 */
public final class E1_2 {
    public final ConstraintLayout root;
    public final ImageView p;
    public final KeyboardBinding r;
    public final MaterialCardView s;
    public final MaterialButton m;
    public final ImageView n;

    private E1_2(ConstraintLayout root, ImageView p, KeyboardBinding r, MaterialCardView s, MaterialButton m, ImageView n) {
        this.root = root;
        this.p = p;
        this.r = r;
        this.s = s;
        this.m = m;
        this.n = n;
    }

    public static E1_2 i(View view) {
        return new E1_2((ConstraintLayout) view, ViewBindings.findChildViewById(view, IdResources.ivPreview),
                KeyboardBinding.bind(ViewBindings.findChildViewById(view, IdResources.keyboardPreview)),
                ViewBindings.findChildViewById(view, IdResources.adCard),
                ViewBindings.findChildViewById(view, IdResources.btnApply),
                ViewBindings.findChildViewById(view, IdResources.ivClose));
    }

    public ConstraintLayout k() {
        return root;
    }

    public static E1_2 l(LayoutInflater inflater) {
        return new E1_2((ConstraintLayout) inflater.inflate(LayoutIds.native_first_banner_shimmer, null, false), null, null, null, null, null);
    }

    public static E1_2 m(LayoutInflater inflater) {
        return new E1_2((ConstraintLayout) inflater.inflate(LayoutIds.native_second_banner_shimmer, null, false), null, null, null, null, null);
    }
}
