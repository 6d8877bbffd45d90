package com.welnofen.voicekeyboard.digimodelsDigital

/** A theme offered on the suggestion screen, with its name and a line about it. */
data class SugesstionThemeModel(val themeModel: DigiThemeModel, val heading: String, val description: String)
