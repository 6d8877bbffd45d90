// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Drops code and domain; Google Mobile Ads' AdError keeps them for getCode() and getDomain().
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
