/*
 * Holds the empty failure actions that the onboarding screens pass when they preload ads, kept as
 * shared constants.
 */
package app.ui.handlers

/**
 * The failure actions the onboarding screens hand to NativeAdHelper.preloadIntoView: a preloaded
 * ad that cannot show leaves nothing to undo (its slot stays empty), so they do nothing.
 */
object PreloadCallbacks {
    @JvmField
    val introScreen: () -> Unit = {}

    @JvmField
    val themeSuggestion: () -> Unit = {}
}

/** The same empty failure action, for the target-language screen. */
object DefaultAdCallback {
    @JvmField
    val instance: () -> Unit = {}
}
