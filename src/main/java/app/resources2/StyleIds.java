/*
 * Maps ten style names to int ids via static fields; uppercase-initial names sort in character
 * order, and values rise from 2131951616 to 2131952369 with uneven steps.
 */
package app.resources2;

public abstract class StyleIds {
    public static int AdTheme = 2131951616;
    public static int AppTheme_Toolbar = 2131951628;
    public static int BottomNavigationTextStyle = 2131951905;
    public static int CustomIndicatorStyle = 2131951909;
    public static int MyOverflowButtonStyle = 2131951930;
    public static int SheetDialog = 2131952024;
    public static int TabLayoutTextStyle = 2131952025;
    public static int Theme = 2131952146;
    public static int Theme_Transparent = 2131952254;
    public static int TransparentActivity = 2131952369;
}
