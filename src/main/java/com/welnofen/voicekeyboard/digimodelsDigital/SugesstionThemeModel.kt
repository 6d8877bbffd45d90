/*
 * A suggested theme that can be written to a Parcel. writeToParcel packs the four theme ids into
 * one int array, then writes the heading and the description. createFromParcel reads the array and
 * both strings back in that order and rebuilds the inner DigiThemeModel from array positions 0 to
 * 3.
 */
package com.welnofen.voicekeyboard.digimodelsDigital

import android.os.Parcel
import android.os.Parcelable

/** A theme offered on the suggestion screen, with its name and a line about it. */
data class SugesstionThemeModel(val themeModel: DigiThemeModel, val heading: String, val description: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(intArrayOf(themeModel.themeId, themeModel.bgDrawable, themeModel.textColor, themeModel.bgButtton))
        dest.writeString(heading)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<SugesstionThemeModel> {
        override fun createFromParcel(source: Parcel): SugesstionThemeModel {
            val ids = source.createIntArray()!!
            return SugesstionThemeModel(DigiThemeModel(ids[0], ids[1], ids[2], ids[3]), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<SugesstionThemeModel>(size)
    }
}
