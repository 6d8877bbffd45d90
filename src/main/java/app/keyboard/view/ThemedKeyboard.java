/*
 * Keyboard layout that records each special key by its first key code while its XML is parsed. The
 * caller can then swap those keys' icons and labels to suit the current field and tint them for
 * the selected theme. createKeyFromXml runs for every key during the Keyboard constructor, so the
 * key fields are filled only after super returns, and updateKeyIcons must come after that. The
 * enter key follows the editor's action, the shift key follows the keyboard mode, and tintIcon
 * reads the theme choice from ThemePreferences on every call.
 */
package app.keyboard.view;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.StringIds;

import dictionary.ThemePreferences;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedKeyboard extends Keyboard {
    public TouchOffsetKey enterKey;
    public TouchOffsetKey deleteKey;
    public TouchOffsetKey languageKey;
    public TouchOffsetKey symbolsKey;
    public TouchOffsetKey shiftKey;
    public TouchOffsetKey capsLockKey;
    public TouchOffsetKey capsOffKey;
    public TouchOffsetKey voiceKey;
    public TouchOffsetKey abcKey;
    public TouchOffsetKey spaceKey;
    public TouchOffsetKey emojiKey;

    public ThemedKeyboard(Context context, int id) {
        super(context, id);
    }

    @Override
    public final Keyboard.Key createKeyFromXml(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
        Intrinsics.checkNotNullParameter(res, "resources");
        Intrinsics.checkNotNullParameter(parent, "row");
        Intrinsics.checkNotNullParameter(parser, "xmlResourceParser");

        // Every key is built as a TouchOffsetKey, so its hit-test rule applies across the whole
        // layout.
        var key = new TouchOffsetKey(res, parent, x, y, parser);

        // Keys with other codes are returned without being recorded. A second key with the same
        // code replaces the earlier reference, so only the last one is themed.
        switch (key.codes[0]) {
            case Keyboard.KEYCODE_DELETE -> deleteKey = key;
            case 10 -> enterKey = key;
            case -15 -> abcKey = key;
            case -14 -> voiceKey = key;
            case -12 -> capsOffKey = key;
            case Keyboard.KEYCODE_SHIFT -> shiftKey = key;
            case Keyboard.KEYCODE_MODE_CHANGE -> languageKey = key;
            case -11 -> capsLockKey = key;
            case -200 -> symbolsKey = key;
            case 32 -> spaceKey = key;
            case -999 -> emojiKey = key;
        }

        return key;
    }

    /**
     * Keys absent from the layout stay null and are skipped. themeIndex only chooses the tint
     * colour.
     */
    public final void updateKeyIcons(int themeIndex, Context context, Resources resources, int imeOptions, int keyboardMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resources, "resources");

        // The field references are read once. Icons and labels are changed on the key objects
        // themselves, which the keyboard's key list also holds.
        var enterKey = this.enterKey;
        var deleteKey = this.deleteKey;
        var languageKey = this.languageKey;
        var symbolsKey = this.symbolsKey;
        var shiftKey = this.shiftKey;
        var capsLockKey = this.capsLockKey;
        var capsOffKey = this.capsOffKey;
        var voiceKey = this.voiceKey;
        var abcKey = this.abcKey;
        var spaceKey = this.spaceKey;
        var emojiKey = this.emojiKey;

        if (deleteKey != null) {
            deleteKey.icon = context.getDrawable(DrawableRes.backspace);
            tintIcon(deleteKey, themeIndex, context);
        }

        if (languageKey != null) {
            languageKey.icon = context.getDrawable(DrawableRes.digiarabicdigisymbolsdigiic);
            tintIcon(languageKey, themeIndex, context);
        }

        if (symbolsKey != null) {
            symbolsKey.icon = context.getDrawable(DrawableRes.symbols_ic);
            tintIcon(symbolsKey, themeIndex, context);
        }

        if (capsLockKey != null) {
            capsLockKey.icon = context.getDrawable(DrawableRes.ic_shift);
            tintIcon(capsLockKey, themeIndex, context);
        }

        if (capsOffKey != null) {
            capsOffKey.icon = context.getDrawable(DrawableRes.ic_shift_lock);
            tintIcon(capsOffKey, themeIndex, context);
        }

        if (voiceKey != null) {
            voiceKey.icon = context.getDrawable(DrawableRes.digilangdigiic);
            tintIcon(voiceKey, themeIndex, context);
        }

        if (abcKey != null) {
            abcKey.icon = context.getDrawable(DrawableRes.digiabcdigiic);
            tintIcon(abcKey, themeIndex, context);
        }

        if (spaceKey != null) {
            spaceKey.icon = context.getDrawable(DrawableRes.space);
            tintIcon(spaceKey, themeIndex, context);
        }

        if (emojiKey != null) {
            emojiKey.icon = context.getDrawable(DrawableRes.digiemojiedigi);
            tintIcon(emojiKey, themeIndex, context);
        }

        // Keyboard modes 1–5 each pick a shift drawable. The key is tinted even when no new
        // drawable is chosen.
        if (shiftKey != null) {
            int icon = 0;
            switch (keyboardMode) {
                case 1: icon = DrawableRes.digipage1digiarabic; break;
                case 2: icon = DrawableRes.digipage2digiarabic; break;
                case 3: icon = DrawableRes.digipage1digiic; break;
                case 4: icon = DrawableRes.digipage2digiic; break;
                case 5: icon = DrawableRes.ic_shift_normal; break;
            }

            // Other modes keep the current icon
            if (icon != 0) {
                shiftKey.icon = context.getDrawable(icon);
            }
            tintIcon(shiftKey, themeIndex, context);
        }

        if (enterKey != null) {
            // The mask includes IME_FLAG_NO_ENTER_ACTION, so a field with that flag never matches
            // an action case. IME_ACTION_SEARCH (3) with the flag (0x40000000) gives 0x40000003
            // and goes to default.
            switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    // Go, Send and Next show a text label with no icon, so the tintIcon call after
                    // the switch does nothing for them.
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(StringIds.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    // Search and the default case show an icon and clear the label; unlike the
                    // label cases, they leave iconPreview as it was.
                    enterKey.icon = context.getDrawable(DrawableRes.ic_search);
                    var searchKey = this.enterKey;
                    Intrinsics.checkNotNull(searchKey);
                    searchKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(StringIds.label_send_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(StringIds.label_next_key);
                    break;
                default:
                    enterKey.icon = context.getDrawable(DrawableRes.next);
                    Keyboard.Key nextKey = this.enterKey;
                    Intrinsics.checkNotNull(nextKey);
                    nextKey.label = null;
            }

            tintIcon(enterKey, themeIndex, context);
        }

    }

    /**
     * Keys without an icon are skipped. The theme name defaults to SolidThemeFragment when it is
     * unset. The three picture-style theme names tint white, the solid theme maps themeIndex to a
     * colour, and any other name leaves the icon untinted.
     */
    public static void tintIcon(TouchOffsetKey key, int themeIndex, Context context) {
        if (key.icon != null) {

            var manager = ThemePreferences.getInstance(context);
            String theme = manager.sharedPreferences.getString("selected_theme_fragment", "SolidThemeFragment");

            if (theme != null) {
                switch (theme) {
                    case "GradientThemeFragment":
                    case "BackgroundThemeFragment":
                    case "ImageThemeFragment":
                        key.icon.setTint(context.getColor(ColorRes.white));
                        break;

                    case "SolidThemeFragment":
                        // For example, themeIndex 6 uses _icnclr, while 24 or -1 fall through to
                        // white.
                        switch (themeIndex) {

                            case 0: key.icon.setTint(context.getColor(ColorRes.t1_icon_color)); break;
                            case 1: key.icon.setTint(context.getColor(ColorRes.t2_icon_color)); break;
                            case 2: key.icon.setTint(context.getColor(ColorRes.t3_icon_color)); break;
                            case 3: key.icon.setTint(context.getColor(ColorRes.t4_icon_color)); break;
                            case 4: key.icon.setTint(context.getColor(ColorRes.t5_icon_color)); break;
                            case 5: key.icon.setTint(context.getColor(ColorRes.t6_icon_color)); break;
                            case 6: key.icon.setTint(context.getColor(ColorRes._icnclr)); break;
                            case 7: key.icon.setTint(context.getColor(ColorRes.t8_icon_color)); break;

                            case 8: key.icon.setTint(context.getColor(ColorRes.t9_icon_color)); break;
                            case 9: key.icon.setTint(context.getColor(ColorRes.t10_icon_color)); break;
                            case 10: key.icon.setTint(context.getColor(ColorRes.t11_icon_color)); break;
                            case 11: key.icon.setTint(context.getColor(ColorRes.t12_icon_color)); break;

                            case 12: key.icon.setTint(context.getColor(ColorRes.t13_icon_color)); break;
                            case 13: key.icon.setTint(context.getColor(ColorRes.t14_icon_color)); break;
                            case 14: key.icon.setTint(context.getColor(ColorRes.t15_icon_color)); break;
                            case 15: key.icon.setTint(context.getColor(ColorRes.t16_icon_color)); break;

                            case 16: key.icon.setTint(context.getColor(ColorRes.t17_icon_color)); break;
                            case 17: key.icon.setTint(context.getColor(ColorRes.t18_icon_color)); break;
                            case 18: key.icon.setTint(context.getColor(ColorRes.t19_icon_color)); break;
                            case 19: key.icon.setTint(context.getColor(ColorRes.t20_icon_color)); break;

                            case 20: key.icon.setTint(context.getColor(ColorRes.t21_icon_color)); break;
                            case 21: key.icon.setTint(context.getColor(ColorRes.t22_icon_color)); break;
                            case 22: key.icon.setTint(context.getColor(ColorRes.t23_icon_color)); break;
                            case 23: key.icon.setTint(context.getColor(ColorRes.t24_icon_color)); break;
                            default: key.icon.setTint(context.getColor(ColorRes.white));
                        }
                }
            }
        }
    }

}
