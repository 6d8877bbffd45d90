package app.resources2;

/**
 * Font ids. Values are pinned to the packaged resource table by the build.
 */
public abstract class FontRes {
    public static int croissant_one = 0x7f0a0400;
    public static int inter_semibold = 0x7f0a0401;
}
