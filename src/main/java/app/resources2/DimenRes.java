package app.resources2;

/**
 * Ids of dimension resources, as passed to Resources.getDimensionPixelSize. Not final, so each read fetches the current value.
 */
public abstract class DimenRes {
    public static int assistantKey_text_size = 0x7f060700;
    public static int candidate_font_height = 0x7f060701;
    public static int candidate_vertical_padding = 0x7f060702;
}
