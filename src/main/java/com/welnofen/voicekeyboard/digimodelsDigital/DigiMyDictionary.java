/*
 * Gson model for one looked-up word: the word, its phonetic and origin strings, and a list of
 * DigiMeaning entries, each of which holds definitions grouped by part of speech. Every field is
 * read from the JSON key named in its annotation, and a key absent from the response leaves its
 * field null.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DigiMyDictionary {
    /**
     * Changing the key stops meanings from being filled.
     */
    @SerializedName("meanings")
    private List<DigiMeaning> meanings = null;
    @SerializedName("origin")
    private String origin;
    @SerializedName("phonetic")
    private String phonetic;
    @SerializedName("word")
    private String word;

    public List<DigiMeaning> getMeanings() {
        return meanings;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getWord() {
        return word;
    }

    public void setMeanings(List<DigiMeaning> meanings) {
        this.meanings = meanings;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
