/*
 * Builds a themed voice-input popup window that is full width and as tall as the keyboard, then
 * lets callers change its status text and switch it between idle and listening. The constructor
 * reads two shared-pref values and uses the saved theme name and themeIndex to pick a layout and
 * background. It then finds the recognition, start, language and message views and wires six
 * buttons to ActionClickListener with action indices 0 to 5. showMessage and setListening read the
 * theme name again on every call, so a theme change after construction alters text colors but not
 * the inflated layout. stopListening dismisses the window.
 */
package app.keyboard.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import dictionary.ThemePreferences
import androidx.core.content.ContextCompat
import input.KeyboardServiceLink
import imageloading.PopupImageLoader
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welnofen.voicekeyboard.digiuiDigital.digicustomViewDigital.DigiMyLatinKeyboardViewDigital
import com.bumptech.glide.Glide
import com.github.zagum.speechrecognitionview.RecognitionProgressView

/**
 * Voice input popup shown over the keyboard view, holding a [RecognitionProgressView], a start
 * button, a language label and a message line.
 *
 * The layout and colors follow the `selected_theme_fragment` shared pref and the current
 * `themeIndex`.
 */
class VoicePopup(
    view: DigiMyLatinKeyboardViewDigital,
    val context: Context,
    val themeIndex: Int,
    languageLabel: String,
) : PopupWindow(context) {

    companion object {
        @JvmField
        var closedByUser: Boolean = true
    }

    /**
     * This class never reads or sets this flag; it holds whatever callers assign.
     */
    var active = false
    @JvmField var deleteCallback: KeyboardServiceLink? = null
    @JvmField var startCallback: KeyboardServiceLink? = null
    @JvmField var periodCallback: KeyboardServiceLink? = null
    @JvmField var commaCallback: KeyboardServiceLink? = null
    @JvmField var spaceCallback: KeyboardServiceLink? = null
    var closeCallback: KeyboardServiceLink? = null

    /**
     * The constructor's keyboard view, kept under the wider View type.
     */
    val keyboardView: View = view
    @JvmField val recognitionView: RecognitionProgressView
    val startButton: ImageView
    val languageView: TextView
    val messageView: TextView

    init {
        // Every inflate below passes a null parent and attachToRoot false, because the inflated
        // tree becomes the popup's content view instead of a child of an existing view.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Initial inflate (overwritten if any when-branch matches the theme).
        var layoutView: View = layoutInflater.inflate(LayoutIds.gradiend_and_image_voice_popup, null, false)
        // A missing image URI reads as "", which later selects the built-in gradient instead of a
        // user image.
        val imageUriPref = ThemePreferences.getInstance(context).sharedPreferences.getString("PREF_SELECTED_IMAGE_URI", "")
        // When nothing is saved the solid theme is assumed, and the same default is used again in
        // showMessage and setListening.
        val themePref = ThemePreferences.getInstance(context).sharedPreferences.getString("selected_theme_fragment", "SolidThemeFragment")

        // One cross-fade option object is reused by every Glide load in this constructor.
        val crossFade = DrawableTransitionOptions.withCrossFade()

        when (themePref) {
            "SolidThemeFragment" -> {
                // One layout per theme index; index 0 and unknown indices use the first layout.
                when (themeIndex) {
                    // Solid layouts are numbered one above the index, so themeIndex 5 inflates
                    // customedigivoicedigi6 and 23 inflates customedigivoicedigi24.
                    1 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi2, null, false)
                    }
                    2 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi3, null, false)
                    }
                    3 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi4, null, false)
                    }
                    4 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi5, null, false)
                    }
                    5 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi6, null, false)
                    }
                    6 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi7, null, false)
                    }
                    7 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi8, null, false)
                    }
                    8 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi9, null, false)
                    }
                    9 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi10, null, false)
                    }
                    10 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi11, null, false)
                    }
                    11 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi12, null, false)
                    }
                    12 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi13, null, false)
                    }
                    13 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi14, null, false)
                    }
                    14 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi15, null, false)
                    }
                    15 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi16, null, false)
                    }
                    16 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi17, null, false)
                    }
                    17 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi18, null, false)
                    }
                    18 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi19, null, false)
                    }
                    19 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi20, null, false)
                    }
                    20 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi21, null, false)
                    }
                    21 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi22, null, false)
                    }
                    22 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi23, null, false)
                    }
                    23 -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi24, null, false)
                    }
                    else -> {
                        layoutView = layoutInflater.inflate(LayoutIds.customedigivoicedigi1, null, false)
                    }
                }
            }
            "ImageThemeFragment" -> {
                // Image, gradient and background themes share one layout and differ only in which
                // background child they make visible and fill.
                val popupView = layoutInflater.inflate(LayoutIds.gradiend_and_image_voice_popup, null, false)
                layoutView = popupView
                val backgroundImage = popupView.findViewById<View>(IdResources.background_img) as ImageView
                backgroundImage.visibility = View.VISIBLE
                if (imageUriPref == "") {
                    // No image chosen: show the first gradient instead.
                    PopupImageLoader.loadImage(DrawableRes.theme_grd_1, Glide.with(context), crossFade)
                        .centerCrop().into(backgroundImage)
                } else {
                    // A saved URI is loaded with Glide, which shows the first gradient as a
                    // placeholder while the image loads.
                    val imageUri = Uri.parse(imageUriPref)
                    Glide.with(context).load(imageUri).transition(crossFade)
                        .centerCrop().placeholder(DrawableRes.theme_grd_1).into(backgroundImage)
                }
            }
            "GradientThemeFragment" -> {
                // Only the bgView child is shown here, not background_img.
                val popupView = layoutInflater.inflate(LayoutIds.gradiend_and_image_voice_popup, null, false)
                layoutView = popupView
                val backgroundView = popupView.findViewById<View>(IdResources.bgView)
                backgroundView.visibility = View.VISIBLE
                // Indices 0 to 8 map to theme_grd_1 to theme_grd_9; for any other index no
                // background drawable is assigned, so the layout's own bgView background stays.
                when (themeIndex) {
                    0 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_1)
                    1 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_2)
                    2 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_3)
                    3 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_4)
                    4 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_5)
                    5 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_6)
                    6 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_7)
                    7 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_8)
                    8 -> backgroundView.background = ContextCompat.getDrawable(context, DrawableRes.theme_grd_9)
                }
            }
            "BackgroundThemeFragment" -> {
                val popupView = layoutInflater.inflate(LayoutIds.gradiend_and_image_voice_popup, null, false)
                layoutView = popupView
                val backgroundImage = popupView.findViewById<View>(IdResources.background_img) as ImageView
                backgroundImage.visibility = View.VISIBLE
                // Indices 0 to 8 load background_theme_1 to background_theme_9, each using the
                // same drawable as its placeholder; any other index loads nothing into
                // backgroundImage.
                when (themeIndex) {
                    0 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_1, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_1).into(backgroundImage)
                    }
                    1 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_2, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_2).into(backgroundImage)
                    }
                    2 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_3, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_3).into(backgroundImage)
                    }
                    3 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_4, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_4).into(backgroundImage)
                    }
                    4 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_5, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_5).into(backgroundImage)
                    }
                    5 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_6, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_6).into(backgroundImage)
                    }
                    6 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_7, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_7).into(backgroundImage)
                    }
                    7 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_8, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_8).into(backgroundImage)
                    }
                    8 -> {
                        PopupImageLoader.loadImage(DrawableRes.background_theme_9, Glide.with(context), crossFade)
                            .centerCrop().placeholder(DrawableRes.background_theme_9).into(backgroundImage)
                    }
                }
            }
        }

        // Each layout chosen above must contain these ids, because the results go into non-null
        // vals that the other methods use without checks.
        recognitionView = layoutView.findViewById<RecognitionProgressView>(IdResources.recognition_view)
        startButton = layoutView.findViewById<ImageView>(IdResources.start)
        languageView = layoutView.findViewById<TextView>(IdResources.textview_language)
        messageView = layoutView.findViewById<TextView>(IdResources.message)
        languageView.text = languageLabel

        // Each button gets its own action index; the back key repeats while held.
        layoutView.findViewById<View>(IdResources.back).setOnTouchListener(
            RepeatTouchListener(ActionClickListener(this, 0), 0)
        )
        // Indices run back 0, start 1, dot 2, comma 3, space 4, eng 5, and all six listeners
        // receive this popup.
        layoutView.findViewById<View>(IdResources.start).setOnClickListener(ActionClickListener(this, 1))
        layoutView.findViewById<View>(IdResources.dot).setOnClickListener(ActionClickListener(this, 2))
        layoutView.findViewById<View>(IdResources.comma).setOnClickListener(ActionClickListener(this, 3))
        layoutView.findViewById<View>(IdResources.space).setOnClickListener(ActionClickListener(this, 4))
        // The eng button gets an action but no field, so the language label is the only part of it
        // that changes, through languageView.
        layoutView.findViewById<View>(IdResources.eng).setOnClickListener(ActionClickListener(this, 5))

        // The content view is set only after every child is found and wired, so the window is
        // fully prepared before any show call.
        contentView = layoutView
        // Asks the window to keep the soft input visible while this popup is up.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // getDimension returns pixels as a float and toInt truncates, so a value of 250.7 px gives
        // a height of 250.
        height = context.resources.getDimension(DimenRes.keyboard_height).toInt()
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Updates the status text of the popup. Errors are shown in red; otherwise the color is
     * theme-driven: the theme's text color for solid themes, white for gradient, background and
     * image themes, and unchanged for anything else.
     */
    fun showMessage(newText: String, error: Boolean) {
        // The error color wins regardless of theme; the text itself is set after the branch in
        // every case.
        if (error) {
            messageView.setTextColor(context.getColor(ColorRes.red))
        } else {
            val theme = ThemePreferences.getInstance(context).sharedPreferences.getString(
                "selected_theme_fragment", "SolidThemeFragment"
            )
            when (theme) {
                "SolidThemeFragment" -> {
                    // The solid-theme mapping is off by one like the layouts: themeIndex 0 uses
                    // t1txtclr and 23 uses t24txtclr. Any other index uses white here, whereas
                    // setListening uses t1txtclr, so index 30 gives white messages but a t1txtclr
                    // listening color.
                    val colorId: Int = when (themeIndex) {
                        0 -> ColorRes.t1txtclr.toInt()
                        1 -> ColorRes.t2txtclr.toInt()
                        2 -> ColorRes.t3txtclr.toInt()
                        3 -> ColorRes.t4txtclr.toInt()
                        4 -> ColorRes.t5txtclr.toInt()
                        5 -> ColorRes.t6txtclr.toInt()
                        6 -> ColorRes.t7txtclr.toInt()
                        7 -> ColorRes.t8txtclr.toInt()
                        8 -> ColorRes.t9txtclr.toInt()
                        9 -> ColorRes.t10txtclr.toInt()
                        10 -> ColorRes.t11txtclr.toInt()
                        11 -> ColorRes.t12txtclr.toInt()
                        12 -> ColorRes.t13txtclr.toInt()
                        13 -> ColorRes.t14txtclr.toInt()
                        14 -> ColorRes.t15txtclr.toInt()
                        15 -> ColorRes.t16txtclr.toInt()
                        16 -> ColorRes.t17txtclr.toInt()
                        17 -> ColorRes.t18txtclr.toInt()
                        18 -> ColorRes.t19txtclr.toInt()
                        19 -> ColorRes.t20txtclr.toInt()
                        20 -> ColorRes.t21txtclr.toInt()
                        21 -> ColorRes.t22txtclr.toInt()
                        22 -> ColorRes.t23txtclr.toInt()
                        23 -> ColorRes.t24txtclr.toInt()
                        else -> ColorRes.white.toInt()
                    }
                    messageView.setTextColor(context.getColor(colorId))
                }
                "GradientThemeFragment", "BackgroundThemeFragment", "ImageThemeFragment" -> {
                    messageView.setTextColor(context.getColor(ColorRes.white))
                }
                else -> Unit
            }
        }
        messageView.text = newText
    }

    /**
     * Switches between idle and listening. Listening hides the start button, shows and plays the
     * recognition view, and colors the message from the theme. Idle reverses the visibility and
     * sets the message to white. Only the message color depends on the theme.
     */
    fun setListening(listening: Boolean) {
        val color: Int
        if (listening) {
            val themeName = ThemePreferences.getInstance(context).sharedPreferences.getString(
                "selected_theme_fragment", "SolidThemeFragment"
            ) ?: return
            val colorId = when (themeName) {
                "SolidThemeFragment" -> when (themeIndex) {
                    0 -> ColorRes.t1txtclr
                    1 -> ColorRes.t2txtclr
                    2 -> ColorRes.t3txtclr
                    3 -> ColorRes.t4txtclr
                    4 -> ColorRes.t5txtclr
                    5 -> ColorRes.t6txtclr
                    6 -> ColorRes.t7txtclr
                    7 -> ColorRes.t8txtclr
                    8 -> ColorRes.t9txtclr
                    9 -> ColorRes.t10txtclr
                    10 -> ColorRes.t11txtclr
                    11 -> ColorRes.t12txtclr
                    12 -> ColorRes.t13txtclr
                    13 -> ColorRes.t14txtclr
                    14 -> ColorRes.t15txtclr
                    15 -> ColorRes.t16txtclr
                    16 -> ColorRes.t17txtclr
                    17 -> ColorRes.t18txtclr
                    18 -> ColorRes.t19txtclr
                    19 -> ColorRes.t20txtclr
                    20 -> ColorRes.t21txtclr
                    21 -> ColorRes.t22txtclr
                    22 -> ColorRes.t23txtclr
                    23 -> ColorRes.t24txtclr
                    else -> ColorRes.t1txtclr
                }
                "GradientThemeFragment", "BackgroundThemeFragment", "ImageThemeFragment" -> ColorRes.white
                else -> return
            }
            // While listening the recognition view replaces the start button.
            recognitionView.visibility = View.VISIBLE
            startButton.visibility = View.GONE
            recognitionView.play()
            // The color is resolved after play starts, so the message color follows the animation
            // rather than preceding it.
            color = context.getColor(colorId)
        } else {
            recognitionView.visibility = View.GONE
            startButton.visibility = View.VISIBLE
            // The idle branch uses Resources.getColor without a theme, while the listening branch
            // uses Context.getColor.
            color = context.resources.getColor(ColorRes.white)
        }
        messageView.setTextColor(color)
    }

    /**
     * Dismisses the window first, then makes the two calls on recognitionView. Visibility is left
     * as setListening last set it, so a popup dismissed while listening still has its start button
     * hidden.
     */
    fun stopListening() {
        dismiss()
        recognitionView.d()
        recognitionView.b()
    }
}
