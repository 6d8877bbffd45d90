/*
 * A Room entity for a favourite translation that can also travel in an Intent or Bundle as a
 * Parcelable. Room reads and writes the public fields directly and builds rows with the
 * six-argument constructor; the @Ignore constructor is for new rows. writeToParcel and CREATOR
 * must stay in step, writing and reading the same six values in the same order.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A translation the user marked as favourite; its id is the id of the translation row.
 */
@Entity(tableName = "DigiFavoriteTable")
public class DigiFavoriteTable implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String inputString;
    public String outputString;
    public String sourceLanCode;
    public String destLanCode;
    public boolean isFavorite;

    public DigiFavoriteTable(int id, String inputString, String outputString, String sourceLanCode, String destLanCode, boolean isFavorite) {
        this.id = id;
        this.inputString = inputString;
        this.outputString = outputString;
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
        this.isFavorite = isFavorite;
    }

    @Ignore
    public DigiFavoriteTable(String inputString, String outputString, String sourceLanCode, String destLanCode, boolean isFavorite) {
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
        // The flag goes as 1 for true and 0 for false; createFromParcel reads any non-zero int
        // back as true.
        dest.writeInt(isFavorite ? 1 : 0);
    }

    public static final Creator<DigiFavoriteTable> CREATOR = new Creator<DigiFavoriteTable>() {
        @Override
        public DigiFavoriteTable createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in the order
            // writeToParcel wrote them; swapping two string arguments would swap those fields.
            return new DigiFavoriteTable(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public DigiFavoriteTable[] newArray(int size) {
            return new DigiFavoriteTable[size];
        }
    };
}
