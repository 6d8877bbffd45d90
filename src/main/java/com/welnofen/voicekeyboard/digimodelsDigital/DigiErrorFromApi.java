/*
 * Holds an error body parsed by Gson: the JSON keys message, resolution and title fill the
 * matching fields, and a key missing from the payload leaves its field null.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DigiErrorFromApi {
    @SerializedName("message")
    private String message;
    @SerializedName("resolution")
    private String resolution;
    @SerializedName("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
