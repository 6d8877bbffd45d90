/*
 * Gson model for one meaning in a dictionary entry: a partOfSpeech string and its list of
 * DigiDefinition entries, each read from the JSON key of the same name and exposed through plain
 * getters and setters.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DigiMeaning {

    @SerializedName("partOfSpeech")
    private String partOfSpeech;
    /**
     * A payload without the definitions key leaves this list null.
     */
    @SerializedName("definitions")
    private List<DigiDefinition> definitions = null;

    public List<DigiDefinition> getDefinitions() {
        return definitions;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public void setDefinitions(List<DigiDefinition> definitions) {
        this.definitions = definitions;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

}
