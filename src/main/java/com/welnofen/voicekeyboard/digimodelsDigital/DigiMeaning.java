package com.welnofen.voicekeyboard.digimodelsDigital;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DigiMeaning {

    @SerializedName("partOfSpeech")
    private String partOfSpeech;
    /**
     * The JSON key is digiDefinitions, not the name the accessors use; a payload without that key
     * leaves this list null.
     */
    @SerializedName("digiDefinitions")
    private List<com.welnofen.voicekeyboard.digimodelsDigital.DigiDefinition> digiDefinitions = null;

    public List<com.welnofen.voicekeyboard.digimodelsDigital.DigiDefinition> getDefinitions() {
        return digiDefinitions;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public void setDefinitions(List<com.welnofen.voicekeyboard.digimodelsDigital.DigiDefinition> digiDefinitions) {
        this.digiDefinitions = digiDefinitions;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

}
