package app.emoji;

/**
 * Static helpers. centeredX and centeredY place a key's hint glyph: the key's centre
 * (position + size / divisor), moved right or up by the offset.
 */
public final class BackspaceIconHelper {
    public static float centeredX(int width, int divisor, int x, int offset) {
        return x + (float) width / divisor + offset;
    }

    public static float centeredY(int height, int divisor, int y, int offset) {
        return y + (float) height / divisor - offset;
    }
}
