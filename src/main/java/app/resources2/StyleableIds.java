/*
 * Each index constant is its attribute's position in the digiEmojicndigi array;
 * digiEmojicndigi_digiemojicnts, 1, picks the second element.
 */
package app.resources2;

import com.welnofen.voicekeyboard.R;

public abstract class StyleableIds {
    public static int digiEmojicndigi_digieiTl = 0;
    public static int digiEmojicndigi_digiemojicnts = 1;
    public static int digiEmojicndigi_emojdigiis = 2;

    public static int[] digiEmojicndigi = { R.attr.digieiTl, R.attr.digiemojicnts, R.attr.emojdigiis };
}
