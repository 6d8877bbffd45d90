package app.resources2;

/**
 * Each field holds the int Android uses to look up one resource of this type. The build pins each
 * value to the resource of that name. Not final, as in LayoutIds.
 */
public abstract class DrawableRes {
    public static int ic_fill_favroite_icon = 0x7f070500;
    public static int ic_unfill_favorite_icon = 0x7f070501;
}
