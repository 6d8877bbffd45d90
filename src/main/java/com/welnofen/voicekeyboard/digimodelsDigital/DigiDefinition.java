/*
 * A Gson-mapped definition entry: each field is filled from the JSON key named in its
 * @SerializedName, and @Keep stops shrinking from removing the class. The lists start as null and
 * stay null when the JSON lacks that key, so callers must check them before iterating.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DigiDefinition {
    @SerializedName("definition")
    private String definition;
    @SerializedName("example")
    private String example;
    @SerializedName("synonyms")
    private List<String> synonyms = null;
    @SerializedName("antonyms")
    private List<String> antonyms = null;

    public String getDefinition() {
        return definition;
    }

    public String getExample() {
        return example;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }
}
