package com.welnofen.voicekeyboard.digimodelsDigital

import android.os.Parcel
import android.os.Parcelable

/** A theme offered on the suggestion screen, with its name and a line about it. */
data class SugesstionThemeModel(val themeModel: DigiThemeModel, val heading: String, val description: String) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(themeModel.themeId)
        dest.writeInt(themeModel.bgDrawable)
        dest.writeInt(themeModel.textColor)
        dest.writeInt(themeModel.bgButtton)
        dest.writeString(heading)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SugesstionThemeModel> {
            override fun createFromParcel(source: Parcel) = SugesstionThemeModel(
                DigiThemeModel(source.readInt(), source.readInt(), source.readInt(), source.readInt()),
                source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SugesstionThemeModel>(size)
        }
    }
}
