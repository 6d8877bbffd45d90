/*
 * Holds the language screen's views as final fields: the list, the toolbar and the top and bottom
 * ad cards, all passed in by the caller.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of activitydigilanguage.
 */
public final class LanguageBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView bottomAdContainer;
    public final MaterialCardView topAdContainer;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * bottomAdContainer comes before topAdContainer. Both are MaterialCardView, so swapping them
     * still compiles.
     */
    public LanguageBinding(ConstraintLayout rootView, MaterialCardView bottomAdContainer,
            MaterialCardView topAdContainer, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomAdContainer = bottomAdContainer;
        this.topAdContainer = topAdContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
