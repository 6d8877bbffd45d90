/*
 * Sets textColor in one of two ways, depending on the key's class: as the text colour of a
 * TextView, or as the image tint of an ImageView. A view that is neither gets only the background.
 */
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
 */
object KeyStyler {
    @JvmStatic
    fun styleKey(model: DigiThemeModel, context: Context, key: View, root: LinearLayout): Context {
        key.background = ContextCompat.getDrawable(context, model.bgButtton)
        val color = ContextCompat.getColor(context, model.textColor)
        if (key is TextView) key.setTextColor(color)
        if (key is ImageView) key.imageTintList = ColorStateList.valueOf(color)
        // The context argument is used only for resource lookups, and the value returned is always
        // root's context, whatever context was passed in.
        return root.context
    }
}
