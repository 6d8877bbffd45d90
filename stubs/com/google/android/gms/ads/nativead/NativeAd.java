// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): a plain ad with a
// placeholder headline, body, call to action, icon and media, loaded by the stand-in AdLoader.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StandInAds;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The stand-in's ad. */
    public static NativeAd standIn() {
        final Drawable icon = StandInAds.placeholder(Color.rgb(0xFF, 0x98, 0x00));
        final Drawable media = StandInAds.placeholder(Color.rgb(0x90, 0xCA, 0xF9));
        return new NativeAd() {
            @Override public String getHeadline() { return StandInAds.HEADLINE; }

            @Override public String getBody() { return StandInAds.BODY; }

            @Override public String getCallToAction() { return StandInAds.CALL_TO_ACTION; }

            @Override public Image getIcon() {
                return new Image() {
                    @Override public Drawable getDrawable() { return icon; }
                };
            }

            @Override public MediaContent getMediaContent() {
                return new MediaContent() {
                    @Override public Drawable getMainImage() { return media; }
                };
            }

            // Does nothing here; the real destroy() releases the ad's resources.
            @Override public void destroy() {}
        };
    }
}
