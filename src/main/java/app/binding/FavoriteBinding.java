/*
 * Holds the favourites screen's views, which the caller finds and passes in, as final fields.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activitydigifavorite.
 */
public final class FavoriteBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnDelete;
    public final ConstraintLayout emptyView;
    public final ImageView emptyImage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The parameters are renamed when stored: clNoFavrite becomes emptyView, imgNoFavorite becomes
     * emptyImage and rvFavourite becomes recyclerView. Null arguments are stored as given.
     */
    public FavoriteBinding(ConstraintLayout rootView, ImageView btnDelete, ConstraintLayout clNoFavrite,
            ImageView imgNoFavorite, RecyclerView rvFavourite, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.emptyView = clNoFavrite;
        this.emptyImage = imgNoFavorite;
        this.recyclerView = rvFavourite;
        this.toolbar = toolbar;
    }
}
