package app.resources2;

public abstract class DimenRes {
    public static int dot_margin = 0x7f060300;
}
