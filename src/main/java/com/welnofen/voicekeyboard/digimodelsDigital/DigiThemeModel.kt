package com.welnofen.voicekeyboard.digimodelsDigital

/** A keyboard theme: its index and the background, key text colour and key background ids. */
data class DigiThemeModel(val themeId: Int, val bgDrawable: Int, val textColor: Int, val bgButtton: Int)
