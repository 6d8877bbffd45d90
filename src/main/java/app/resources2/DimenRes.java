package app.resources2;

/**
 * Dimension ids (the sdp/ssp sizes are the sdp-android and ssp-android libraries' own). Values are pinned to the packaged resource table by the build.
 */
public abstract class DimenRes {
    public static int _12ssp = 0x7f060400;
    public static int _13ssp = 0x7f060401;
}
