/*
 * Keeps the theme suggestion screen's root, its button, the bottom ad card and the RecyclerView as
 * final fields for the screen's code.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of activity_sugesstion_theme.
 */
public final class SuggestionBinding {
    public final ConstraintLayout root;
    public final MaterialButton confirmButton;
    public final MaterialCardView nativeAdContainerBottom;
    public final RecyclerView recyclerView;

    /**
     * The btnSkip argument is stored as confirmButton and sugesstionThemeRcv as recyclerView, and
     * the argument order differs from the field order.
     */
    public SuggestionBinding(ConstraintLayout root, MaterialButton btnSkip, MaterialCardView nativeAdContainerBottom, RecyclerView sugesstionThemeRcv) {
        this.root = root;
        this.confirmButton = btnSkip;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.recyclerView = sugesstionThemeRcv;
    }
}
