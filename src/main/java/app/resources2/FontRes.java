/*
 * Static int handles for the two bundled font resources, used for font lookups.
 */
package app.resources2;

public abstract class FontRes {
    public static int croissant_one = 0x7f0a0300;
    public static int inter_semibold = 0x7f0a0301;
}
