/*
 * A Room entity holding one saved translation, also Parcelable so it can be passed between
 * screens. Room fills the public fields through the six-argument constructor, while callers making
 * a new row use the @Ignore constructor, which leaves the key at 0. The parcel layout is the id,
 * then the four strings in field order, then the favourite flag as an int, and CREATOR reads them
 * back in that same sequence.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One saved translation: the typed text, its translation and both language codes.
 */
@Entity(tableName = "DigiTranslationTable")
public class DigiTranslationTable implements Parcelable {
    /**
     * Room assigns the key on insert when the row carries 0, so rows built with the shorter
     * constructor get a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String inputString;
    public String outputString;
    public String sourceLanCode;
    public String destLanCode;
    public boolean isFavorite;

    public DigiTranslationTable(int id, String inputString, String outputString, String sourceLanCode, String destLanCode, boolean isFavorite) {
        this.id = id;
        this.inputString = inputString;
        this.outputString = outputString;
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
        this.isFavorite = isFavorite;
    }

    @Ignore
    public DigiTranslationTable(String inputString, String outputString, String sourceLanCode, String destLanCode, boolean isFavorite) {
        this(0, inputString, outputString, sourceLanCode, destLanCode, isFavorite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inputString);
        dest.writeString(outputString);
        dest.writeString(sourceLanCode);
        dest.writeString(destLanCode);
        dest.writeInt(isFavorite ? 1 : 0);
    }

    public static final Creator<DigiTranslationTable> CREATOR = new Creator<DigiTranslationTable>() {
        @Override
        public DigiTranslationTable createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which matches the write order; a written 0
            // gives false and 1 gives true.
            return new DigiTranslationTable(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public DigiTranslationTable[] newArray(int size) {
            return new DigiTranslationTable[size];
        }
    };
}
