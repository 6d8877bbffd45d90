/*
 * Maps XML resource names to int ids through static fields of an abstract holder, in name order
 * with rising ids; a suffixed variant like digiarabicdigiemail2 sits one above its base.
 */
package app.resources2;

public abstract class XmlIds {
    public static int digiarabicdigiemail = 2132082688;
    public static int digiarabicdigiemail2 = 2132082689;
    public static int digiengdigicdigiemail = 2132082690;
    public static int digiengdigiemail = 2132082691;
    public static int digiengdigishiftdigiemail = 2132082692;
    public static int digikeypaddiginum = 2132082693;
    public static int diginetworkdigisecuritydigiconfig = 2132082694;
    public static int digipopupdigiemail = 2132082695;
    public static int digipopupdigikeyboard = 2132082696;
    public static int digipopupdigipunctuation = 2132082697;
    public static int digipopupdigiwords = 2132082698;
    /**
     * A name that prefixes another sorts first, so digiqwertydigiarb precedes
     * digiqwertydigiarbdigic.
     */
    public static int digiqwertydigiarb = 2132082699;
    public static int digiqwertydigiarbdigic = 2132082700;
    public static int digiqwertydigiemoji = 2132082701;
    public static int digiqwertydigieng = 2132082702;
    public static int digiqwertydigiengdigic = 2132082703;
    public static int digiqwertydigiengdigishift = 2132082704;
    public static int digisymbolsdigiarabic = 2132082705;
    public static int digisymbolsdigiarabic2 = 2132082706;
    public static int digisymbolsdigieng = 2132082707;
    public static int digisymbolsdigieng2 = 2132082708;
    public static int digiurdudigisymbols = 2132082709;
    /**
     * Values step by one up to 2132082709, then jump by three to 2132082712, so ids cannot be
     * derived from a neighbour.
     */
    public static int method = 2132082712;
    public static int remote_config_defaults = 2132082713;
}
