package com.welnofen.voicekeyboard.digimodelsDigital

/** An interstitial placement: its ad unit and whether it is switched on. */
data class InterstitialAdItem(val admobId: String, val enabled: Boolean)

/** A native ad placement; adPosition "top" picks the top container, anything else the bottom. */
data class NativeAdLoadItem(
    val admobId: String,
    val enabled: Boolean,
    val ctaBtnColor: String,
    val adType: Int,
    val adPosition: String = "bottom"
)

/** A native ad placement that may be loaded ahead of its screen (preLoad). */
data class NativeAdPreLoadItem(
    val admobId: String,
    val enabled: Boolean,
    val ctaBtnColor: String,
    val adType: Int,
    val preLoad: Boolean,
    val adPosition: String
)
