package app.resources2;

public abstract class DimenRes {
    public static int dot_margin = 0x7f060300;
    public static int keyboard_height = 0x7f060800;
}
