/*
 * Holds the target-language screen's views: a done button, a language list, and top and bottom
 * native ad containers. It has a public constructor instead of bind, so the caller finds every
 * view and passes it in.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activity_target_language_sugession.
 */
public final class TargetLanguageBinding {
    public final ConstraintLayout root;
    public final MaterialTextView doneButton;
    public final MaterialCardView nativeAdContainerBottom;
    public final MaterialCardView nativeAdContainerTop;
    public final RecyclerView languageRecyclerView;

    /**
     * The parameter names differ from the fields: btnDone fills doneButton and rcvLanguage fills
     * languageRecyclerView. The bottom ad container is passed before the top one.
     */
    public TargetLanguageBinding(ConstraintLayout root, MaterialTextView btnDone, MaterialCardView nativeAdContainerBottom, MaterialCardView nativeAdContainerTop, RecyclerView rcvLanguage) {
        this.root = root;
        this.doneButton = btnDone;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.nativeAdContainerTop = nativeAdContainerTop;
        this.languageRecyclerView = rcvLanguage;
    }
}
