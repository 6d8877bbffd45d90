package app.ui.handlers

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel

/**
 * Paints one key of a keyboard mock-up in a theme: the key background, and the label colour or
 * icon tint. Each call returns the mock-up root's context, which the callers chain into the next.
 * The callers reach it under several names.
 */
object ColorResolver {
    @JvmStatic
    fun styleKey(model: DigiThemeModel, context: Context, key: View, root: LinearLayout): Context {
        key.background = ContextCompat.getDrawable(context, model.bgButtton)
        val color = ContextCompat.getColor(context, model.textColor)
        if (key is TextView) key.setTextColor(color)
        if (key is ImageView) key.imageTintList = ColorStateList.valueOf(color)
        return root.context
    }

    @JvmStatic fun styleImageKey(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun styleTextKeyColor(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun styleTextKeyBackground(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun tintIcon(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun styleText(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun styleBackground(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun imageKeyContext(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun textKeyContext(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
    @JvmStatic fun keyContext(m: DigiThemeModel, c: Context, k: View, r: LinearLayout) = styleKey(m, c, k, r)
}
