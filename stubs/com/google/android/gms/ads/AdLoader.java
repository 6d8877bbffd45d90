// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): native ads only.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener listener;

    AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    /** The stand-in answers with one ad whatever the count. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        StandInAds.answer(() -> {
            if (onLoaded != null) onLoaded.onNativeAdLoaded(NativeAd.standIn());
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;

        /**
         * Ignores context and ad unit id, which the real Builder uses to reach the ad unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Options are dropped; the real loader applies them.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onLoaded, listener);
        }
    }
}
