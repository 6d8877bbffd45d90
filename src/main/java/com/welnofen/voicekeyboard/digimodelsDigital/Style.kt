package com.welnofen.voicekeyboard.digimodelsDigital

/** One styled part of a heading: the index range (inclusive) and its font, colour and size ids. */
data class Style(val range: IntRange, val font: Int, val color: Int, val textSize: Int)
