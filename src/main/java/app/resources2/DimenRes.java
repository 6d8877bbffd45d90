package app.resources2;

public abstract class DimenRes {
    public static int _12ssp = 0x7f060400;
    public static int _13ssp = 0x7f060401;
    public static int dot_margin = 0x7f060300;
    public static int keyboard_height = 0x7f060800;
}
