// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which no registry serves.
package com.google.android.gms.ads;

public class AdRequest {
    /** Stand-in switch: while true, every load answers through its failure callback. */
    public static volatile boolean standInFailLoads = false;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
