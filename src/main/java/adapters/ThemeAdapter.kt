package adapters

/** The theme grid's adapter under the name the background page uses. */
typealias ThemeAdapter = app.ui.adapters.ThemesAdapter
