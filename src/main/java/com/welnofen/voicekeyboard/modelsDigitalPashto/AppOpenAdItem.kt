package com.welnofen.voicekeyboard.modelsDigitalPashto

/** The app-open ad placement. */
data class AppOpenAdItem(val admobId: String, val enabled: Boolean)
