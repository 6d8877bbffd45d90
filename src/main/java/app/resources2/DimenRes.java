package app.resources2;

/**
 * Dimension ids, in the style of LayoutIds: each field names one dimen resource.
 */
public abstract class DimenRes {
    public static int keyboard_height = 0x7f060800;
}
