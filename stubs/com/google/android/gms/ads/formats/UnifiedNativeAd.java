// Stand-in for Google Mobile Ads' UnifiedNativeAd: a plain placeholder native ad (a headline and a button, no icon, price or rating).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public static class MediaContent {
        public float getAspectRatio() {
            // Fixed here; the real one gives the media's own ratio.
            return 16f / 9f;
        }
    }

    public UnifiedNativeAd() {
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }
}
