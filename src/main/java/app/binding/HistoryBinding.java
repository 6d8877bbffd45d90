/*
 * Holds the history screen's views, which the caller finds and passes in, as final fields.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activitydigihistory.
 */
public final class HistoryBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnDelete;
    public final ConstraintLayout clNoHistory;
    public final ImageView emptyImage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * imgNoHistory is stored as emptyImage and rvHistory as recyclerView, while clNoHistory keeps
     * its name. Null arguments are stored as given.
     */
    public HistoryBinding(ConstraintLayout rootView, ImageView btnDelete, ConstraintLayout clNoHistory,
            ImageView imgNoHistory, RecyclerView rvHistory, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.clNoHistory = clNoHistory;
        this.emptyImage = imgNoHistory;
        this.recyclerView = rvHistory;
        this.toolbar = toolbar;
    }
}
