/*
 * Draws a custom keyboard that adds small secondary characters over the standard key rendering,
 * and sends fixed key codes when many keys are long-pressed. onDraw first lets KeyboardView draw
 * the keys. It then tints the icons of a fixed set of function keys through applyIconTint, picks
 * one hint color from the saved theme, and paints at most one hint per labelled key. The tint and
 * the hint color both read the same ThemePreferences: the stored fragment name decides whether the
 * theme id is used at all. onLongPress maps codes or labels to replacement codes for the action
 * listener, and anything unmatched goes to KeyboardView.
 */
package com.welnofen.voicekeyboard.digiuiDigital.digicustomViewDigital

import dictionary.ThemePreferences
import app.emoji.BackspaceIconHelper
import app.keyboard.view.ThemedKeyboard
import app.resources.SdpDimens
import app.resources2.ColorRes
import app.resources2.DimenRes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.inputmethodservice.Keyboard
import android.inputmethodservice.Keyboard.Key
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

/**
 * A KeyboardView whose keyboard must be a ThemedKeyboard (see getKeyboard). It keeps no fields of
 * its own and reads the theme from preferences on every draw, so a theme change shows on the next
 * onDraw.
 */
class DigiMyLatinKeyboardViewDigital(context: Context, attrs: AttributeSet) : KeyboardView(context, attrs) {
    /**
     * Runs the base drawing first so that tints and hints go on top: super.onDraw paints key
     * backgrounds, labels and icons. Two passes over keyboard.keys follow, one for icon tint and
     * one for hint text. Both passes go through the overridden getKeyboard, so a keyboard that is
     * not a ThemedKeyboard makes this method throw.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A fresh Paint is built on each draw and shared by every hint in this pass. With CENTER
        // alignment, the x passed to drawText is the middle of the hint text rather than its left
        // edge, and the y is its baseline.
        val textPaint = Paint()
        textPaint.textAlign = Paint.Align.CENTER
        // The hint text size comes from a dimension resource resolved to whole pixels, so every
        // hint in one draw has the same size.
        textPaint.textSize = resources.getDimensionPixelSize(DimenRes.assistantKey_text_size).toFloat()
        // Read once per draw and passed both to applyIconTint and to the hint color choice below,
        // so icons and hints are keyed by the same theme id.
        val themeIndex = ThemePreferences.getInstance(context).selectedThemeId()

        // Only the first entry of each key's codes array decides whether its icon is tinted; any
        // further codes a key carries are ignored here.
        for (key in keyboard.keys) {
            val keyCode = key.codes[0]
            // A fixed allow-list made of the platform constants for delete, mode change and shift
            // plus literal codes. Keys with any other first code keep their icons untinted by this
            // view even when they have one, so a new function key needs its code added here.
            if (keyCode == 10 || keyCode == Keyboard.KEYCODE_DELETE
                || keyCode == Keyboard.KEYCODE_MODE_CHANGE
                || keyCode == -200
                || keyCode == Keyboard.KEYCODE_SHIFT
                || keyCode == -11
                || keyCode == -12
                || keyCode == -14
                || keyCode == -15
                || keyCode == 32 || keyCode == -999
            ) {
                // applyIconTint returns at once for keys without an icon, and it reads the saved
                // fragment name again for every matched key instead of reusing a value from this
                // method.
                applyIconTint(key, themeIndex)
            }
        }

        // With no saved value this falls back to "SolidThemeFragment". A null result matches no
        // branch below and leaves hintColorRes null.
        val selectedFragment = ThemePreferences.getInstance(context).sharedPreferences.getString("selected_theme_fragment", "SolidThemeFragment")

        // Holds a color resource id, not a color value; it is resolved once below.
        var hintColorRes: Int? = null
        // An unknown fragment name, or a solid-theme index outside 0..23, leaves hintColorRes null, so
        // the hints stay in the paint's default black.
        when (selectedFragment) {
            "GradientThemeFragment", "BackgroundThemeFragment", "ImageThemeFragment" -> {
                // Every non-solid theme type gets white hints, whatever the theme id is.
                hintColorRes = ColorRes.white
            }

            "SolidThemeFragment" -> {
                // The theme id picks the resource numbered one higher: id 0 gives t1lngtxtclr, id
                // 12 gives t13lngtxtclr, id 23 gives t24lngtxtclr. The icon table in applyIconTint
                // falls back to white for ids it does not list, whereas this table leaves the hint
                // color unset.
                when (themeIndex) {
                    0 -> hintColorRes = ColorRes.t1lngtxtclr
                    1 -> hintColorRes = ColorRes.t2lngtxtclr
                    2 -> hintColorRes = ColorRes.t3lngtxtclr
                    3 -> hintColorRes = ColorRes.t4lngtxtclr
                    4 -> hintColorRes = ColorRes.t5lngtxtclr
                    5 -> hintColorRes = ColorRes.t6lngtxtclr
                    6 -> hintColorRes = ColorRes.t7lngtxtclr
                    7 -> hintColorRes = ColorRes.t8lngtxtclr
                    8 -> hintColorRes = ColorRes.t9lngtxtclr
                    9 -> hintColorRes = ColorRes.t10lngtxtclr
                    10 -> hintColorRes = ColorRes.t11lngtxtclr
                    11 -> hintColorRes = ColorRes.t12lngtxtclr
                    12 -> hintColorRes = ColorRes.t13lngtxtclr
                    13 -> hintColorRes = ColorRes.t14lngtxtclr
                    14 -> hintColorRes = ColorRes.t15lngtxtclr
                    15 -> hintColorRes = ColorRes.t16lngtxtclr
                    16 -> hintColorRes = ColorRes.t17lngtxtclr
                    17 -> hintColorRes = ColorRes.t18lngtxtclr
                    18 -> hintColorRes = ColorRes.t19lngtxtclr
                    19 -> hintColorRes = ColorRes.t20lngtxtclr
                    20 -> hintColorRes = ColorRes.t21lngtxtclr
                    21 -> hintColorRes = ColorRes.t22lngtxtclr
                    22 -> hintColorRes = ColorRes.t23lngtxtclr
                    23 -> hintColorRes = ColorRes.t24lngtxtclr
                }
            }
        }
        // The color is set once on the shared paint, so every hint in this draw has the same
        // color.
        hintColorRes?.let {
            textPaint.color =
                this.resources.getColor(it)
        }

        // A fixed distance in pixels from a key's top edge; adding key.y turns it into an absolute
        // baseline, so hints placed with it sit at the same height inside every key regardless of
        // key height. Example: if this resolves to 30 px and a key's y is 100, the hint's baseline
        // is at y 130.
        val hintBaseline = resources.getDimensionPixelSize(SdpDimens._13sdp)
        // Passed as the last argument to centeredX for most labels that end in a space, in place
        // of the 10, 20 or 25 used by the other groups.
        val accentHintOffset = 5

        // Second pass: each label runs through one if-else chain, so at most one hint is drawn per
        // key and the first matching branch wins. Keys whose label matches no branch get no hint.
        for (key in keyboard.keys) {
            // Icon-only keys have no label and are skipped here; the tint pass above is what
            // handles them.
            if (key.label == null) continue
            // This first group compares key.label.toString() and places its hints with centeredX
            // offset 10 on the fixed baseline; the later groups compare key.label with == instead.
            if (key.label.toString() == "\u0d32") {
                canvas.drawText(
                    "\u0d62",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d2f") {
                canvas.drawText(
                    "\u0d0c",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d37") {
                canvas.drawText(
                    "\u0d63",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d38") {
                canvas.drawText(
                    "\u0d61",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d28") {
                canvas.drawText(
                    "\u0d29",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d31") {
                canvas.drawText(
                    "\u0d44",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d24") {
                canvas.drawText(
                    "\u0d3a",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d30") {
                canvas.drawText(
                    "\u0d60",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d2a") {
                canvas.drawText(
                    "\u0d3d",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d4c") {
                canvas.drawText(
                    "\u0d57",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d6c") {
                canvas.drawText(
                    "\u0d7f",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label.toString() == "\u0d69") {
                canvas.drawText(
                    "\u0d4e",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 10),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "q") {
                // Single lowercase letters use centeredX offset 25 and take their vertical
                // position from centeredY with the key's height, 2, its y and 24, rather than from
                // the fixed baseline. onLongPress has branches for the same letters.
                canvas.drawText(
                    "1",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "e ") {
                // Labels ending in a space, such as "e " here, are different strings from the bare
                // letter, so this branch never catches the plain "e" key. These hints use
                // accentHintOffset and the fixed hintBaseline.
                canvas.drawText(
                    "\u0113",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "w") {
                canvas.drawText(
                    "2",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "e") {
                canvas.drawText(
                    "3",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "r") {
                canvas.drawText(
                    "4",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "t") {
                canvas.drawText(
                    "5",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "y") {
                canvas.drawText(
                    "6",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "u") {
                canvas.drawText(
                    "7",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "i") {
                canvas.drawText(
                    "8",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "o") {
                canvas.drawText(
                    "9",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "p") {
                canvas.drawText(
                    "0",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "a") {
                canvas.drawText(
                    "@",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "s") {
                canvas.drawText(
                    "#",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "d") {
                canvas.drawText(
                    "&",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "f") {
                canvas.drawText(
                    "*",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "g") {
                canvas.drawText(
                    "-",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "h") {
                canvas.drawText(
                    "+",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "j") {
                canvas.drawText(
                    "=",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "k") {
                canvas.drawText(
                    "(",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "l") {
                canvas.drawText(
                    ")",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "z") {
                canvas.drawText(
                    "_",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "x") {
                canvas.drawText(
                    "$",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "c") {
                canvas.drawText(
                    "\"",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "v") {
                canvas.drawText(
                    "'",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "b") {
                canvas.drawText(
                    ":",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "n") {
                canvas.drawText(
                    ";",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "m") {
                canvas.drawText(
                    "/",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "u ") {
                // Unlike the other labels ending in a space, "u " is placed with offset 25 and
                // centeredY, the same way as the plain letters.
                canvas.drawText(
                    "ū",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 25),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "i ") {
                canvas.drawText(
                    "ì",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "o ") {
                canvas.drawText(
                    "ó",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "a ") {
                canvas.drawText(
                    "ã",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "c ") {
                canvas.drawText(
                    "č",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "n ") {
                canvas.drawText(
                    "ñ",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "E ") {
                // Uppercase labels ending in a space are placed like the lowercase ones; each
                // needs its own branch because the comparison is case-sensitive.
                canvas.drawText(
                    "Ë",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "U ") {
                canvas.drawText(
                    "Ū",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "I ") {
                canvas.drawText(
                    "Ì",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "O ") {
                canvas.drawText(
                    "Ó",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "A ") {
                canvas.drawText(
                    "Á",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "C ") {
                canvas.drawText(
                    "Č",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "N ") {
                canvas.drawText(
                    "Ñ",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, accentHintOffset),
                    hintBaseline.toFloat() + key.y,
                    textPaint
                )
            } else if (key.label == "\u062c") {
                // This group uses centeredX offset 20 together with the same centeredY call as the
                // plain letters.
                canvas.drawText(
                    "\u0686",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0647") {
                canvas.drawText(
                    "\u06be",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0641") {
                canvas.drawText(
                    "\u06a4",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0642") {
                canvas.drawText(
                    "\u06a8",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0643") {
                canvas.drawText(
                    "\u06a9",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0627") {
                canvas.drawText(
                    "\u0622",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0644") {
                // The only hint made of two characters; the CENTER alignment keeps the pair
                // centered on the computed x.
                canvas.drawText(
                    "\u0644\u0627",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0628") {
                canvas.drawText(
                    "\u067e",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u064a") {
                canvas.drawText(
                    "\u0626",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0634") {
                canvas.drawText(
                    "\u069c",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0632") {
                canvas.drawText(
                    "\u0698",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            } else if (key.label == "\u0649") {
                canvas.drawText(
                    "\u06d1",
                    BackspaceIconHelper.centeredX(key.width, 2, key.x, 20),
                    BackspaceIconHelper.centeredY(key.height, 2, key.y, 24),
                    textPaint
                )
            }
        }
    }


    /**
     * Chooses a color resource from the stored theme fragment and colorIndex, resolves it, and
     * sets it as the tint of key.icon. onDraw calls it with the selected theme id for each key
     * whose first code is in its allow-list. It returns without touching the icon for an icon-less
     * key, a null fragment name or an unrecognised one.
     */
    fun applyIconTint(key: Key, colorIndex: Int) {
        if (key.icon == null) return

        // White is only the starting value: every path that reaches setTint assigns this again, so
        // the initial value never ends up used.
        var iconColorRes: Int = ColorRes.white
        // Read again on each call; the elvis return leaves the icon's existing tint in place when
        // the stored value is null.
        val selectedFragment = ThemePreferences.getInstance(context)
            .sharedPreferences.getString("selected_theme_fragment", "SolidThemeFragment") ?: return

        when (selectedFragment) {
            "SolidThemeFragment" -> {
                // Example: colorIndex 0 gives t1_icon_color, 12 gives t13_icon_color and 23 gives
                // t24_icon_color; an id outside 0..23, such as 24 or -1, falls to white.
                iconColorRes = when (colorIndex) {
                    0 -> ColorRes.t1_icon_color
                    1 -> ColorRes.t2_icon_color
                    2 -> ColorRes.t3_icon_color
                    3 -> ColorRes.t4_icon_color
                    4 -> ColorRes.t5_icon_color
                    5 -> ColorRes.t6_icon_color
                    // Id 6 is the one entry that does not follow the tN_icon_color naming; it uses
                    // _icnclr as it stands.
                    6 -> ColorRes._icnclr
                    7 -> ColorRes.t8_icon_color
                    8 -> ColorRes.t9_icon_color
                    9 -> ColorRes.t10_icon_color
                    10 -> ColorRes.t11_icon_color
                    11 -> ColorRes.t12_icon_color
                    12 -> ColorRes.t13_icon_color
                    13 -> ColorRes.t14_icon_color
                    14 -> ColorRes.t15_icon_color
                    15 -> ColorRes.t16_icon_color
                    16 -> ColorRes.t17_icon_color
                    17 -> ColorRes.t18_icon_color
                    18 -> ColorRes.t19_icon_color
                    19 -> ColorRes.t20_icon_color
                    20 -> ColorRes.t21_icon_color
                    21 -> ColorRes.t22_icon_color
                    22 -> ColorRes.t23_icon_color
                    23 -> ColorRes.t24_icon_color
                    else -> ColorRes.white
                }
            }

            "GradientThemeFragment", "BackgroundThemeFragment", "ImageThemeFragment" -> {
                iconColorRes = ColorRes.white
            }

            else -> return // Unknown theme type
        }

        // Resources.getColor(int) without a theme is deprecated, hence the suppression. The tint
        // is set on the drawable held by the key, so it stays until another call sets a different
        // one.
        @Suppress("DEPRECATION")
        key.icon.setTint(resources.getColor(iconColorRes))
    }

    /**
     * Replaces the default long-press handling for matched keys: it sends a single code to
     * onKeyboardActionListener with a null codes array and returns true. Keys that match nothing
     * get KeyboardView's own handling, and its result is returned.
     */
    public override fun onLongPress(key: Key): Boolean {
            // Label-less keys always take the default path, so even a cancel key without a label
            // never reaches the -100 branch below.
            if (key.label == null) {
                return super.onLongPress(key)
            }
            // Only the first code is compared. The numeric branches that follow are checked before
            // any label branch, so a key that matches both is handled by its code.
            val primaryCode = key.codes[0]
            // Long-pressing the cancel key sends the code -100 to the listener instead of running
            // the default handling.
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                onKeyboardActionListener.onKey(
                    -100,
                    null
                )
            } else if (primaryCode == 3378) {
                onKeyboardActionListener.onKey(3426, null)
            } else if (primaryCode == 3375) {
                onKeyboardActionListener.onKey(3340, null)
            } else if (primaryCode == 3383) {
                onKeyboardActionListener.onKey(3427, null)
            } else if (primaryCode == 3384) {
                onKeyboardActionListener.onKey(3425, null)
            } else if (primaryCode == 3368) {
                onKeyboardActionListener.onKey(3369, null)
            } else if (primaryCode == 3377) {
                onKeyboardActionListener.onKey(3396, null)
            } else if (primaryCode == 3364) {
                onKeyboardActionListener.onKey(3386, null)
            } else if (primaryCode == 3376) {
                onKeyboardActionListener.onKey(3424, null)
            } else if (primaryCode == 3370) {
                onKeyboardActionListener.onKey(3389, null)
            } else if (primaryCode == 3404) {
                onKeyboardActionListener.onKey(3415, null)
            } else if (primaryCode == 3436) {
                onKeyboardActionListener.onKey(3455, null)
            } else if (primaryCode == 3433) {
                onKeyboardActionListener.onKey(3406, null)
            } else if (key.label == "q") {
                onKeyboardActionListener.onKey((49), null)
            } else if (key.label == "w") {
                onKeyboardActionListener.onKey((50), null)
            } else if (key.label == "e") {
                onKeyboardActionListener.onKey((51), null)
            } else if (key.label == "r") {
                onKeyboardActionListener.onKey((52), null)
            } else if (key.label == "t") {
                onKeyboardActionListener.onKey((53), null)
            } else if (key.label == "y") {
                onKeyboardActionListener.onKey((54), null)
            } else if (key.label == "u") {
                onKeyboardActionListener.onKey((55), null)
            } else if (key.label == "i") {
                onKeyboardActionListener.onKey((56), null)
            } else if (key.label == "o") {
                onKeyboardActionListener.onKey((57), null)
            } else if (key.label == "p") {
                onKeyboardActionListener.onKey((48), null)
            } else if (key.label == "a") {
                onKeyboardActionListener.onKey((64), null)
            } else if (key.label == "s") {
                onKeyboardActionListener.onKey((35), null)
            } else if (key.label == "d") {
                onKeyboardActionListener.onKey((38), null)
            } else if (key.label == "f") {
                onKeyboardActionListener.onKey((42), null)
            } else if (key.label == "g") {
                onKeyboardActionListener.onKey((45), null)
            } else if (key.label == "h") {
                onKeyboardActionListener.onKey((43), null)
            } else if (key.label == "j") {
                onKeyboardActionListener.onKey((61), null)
            } else if (key.label == "k") {
                onKeyboardActionListener.onKey((40), null)
            } else if (key.label == "l") {
                onKeyboardActionListener.onKey((41), null)
            } else if (key.label == "z") {
                onKeyboardActionListener.onKey((95), null)
            } else if (key.label == "x") {
                onKeyboardActionListener.onKey((36), null)
            } else if (key.label == "c") {
                onKeyboardActionListener.onKey((34), null)
            } else if (key.label == "v") {
                onKeyboardActionListener.onKey((39), null)
            } else if (key.label == "b") {
                onKeyboardActionListener.onKey((58), null)
            } else if (key.label == "n") {
                onKeyboardActionListener.onKey((59), null)
            } else if (key.label == "m") {
                onKeyboardActionListener.onKey((47), null)
            } else if (key.label == "\u062c") {
                onKeyboardActionListener.onKey(1670, null)
            } else if (key.label == "\u0647") {
                onKeyboardActionListener.onKey(1726, null)
            } else if (key.label == "\u0642") {
                onKeyboardActionListener.onKey(1704, null)
            } else if (key.label == "\u0628") {
                onKeyboardActionListener.onKey(1662, null)
            } else if (key.label == "\u064a") {
                onKeyboardActionListener.onKey(1574, null)
            } else if (key.label == "\u0634") {
                onKeyboardActionListener.onKey(1692, null)
            } else if (key.label == "\u0632") {
                onKeyboardActionListener.onKey(1688, null)
            } else if (key.label == "\u0649") {
                onKeyboardActionListener.onKey(1745, null)
            } else {
                return super.onLongPress(key)
            }
            // Every matched branch ends here, reporting the long press to KeyboardView as handled.
            return true

    }
    /**
     * Narrows the return type so callers get a ThemedKeyboard, including the keyboard property
     * that onDraw reads. If the keyboard set on the view is null or another Keyboard type, the
     * cast throws.
     */
    override fun getKeyboard(): ThemedKeyboard =
        super.getKeyboard() as ThemedKeyboard
}
