// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;
import java.util.List;

/** loadAd hands back, synchronously, one plain install ad and one plain content ad. */
public final class AdLoader {
    private final Builder b;

    private AdLoader(Builder b) { this.b = b; }

    /**
     * Calls back at once on the calling thread with fixed ads and never fails, unlike the SDK,
     * which fetches ads over the network and reports the result later.
     */
    public void loadAd(AdRequest request) {
        if (b.install != null) b.install.onAppInstallAdLoaded(new InstallAd());
        if (b.content != null) b.content.onContentAdLoaded(new ContentAd());
        if (b.listener != null) b.listener.onAdLoaded();
    }

    public static final class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener install;
        private NativeContentAd.OnContentAdLoadedListener content;
        private AdListener listener;

        /**
         * The context and ad unit id are ignored here; the SDK uses them to request ads.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener l) { install = l; return this; }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener l) { content = l; return this; }

        public Builder withAdListener(AdListener l) { listener = l; return this; }

        public AdLoader build() { return new AdLoader(this); }
    }

    private static final class ColorImage extends NativeAd.Image {
        private final int color;
        ColorImage(int color) { this.color = color; }
        @Override public Drawable getDrawable() { return new ColorDrawable(color); }
    }

    private static final class InstallAd extends NativeAppInstallAd {
        @Override public NativeAd.Image getIcon() { return new ColorImage(0xFF4CAF50); }
        @Override public CharSequence getHeadline() { return "Stand-in install ad"; }
        @Override public CharSequence getBody() { return "Stand-in ad; no ad network."; }
        @Override public CharSequence getCallToAction() { return "Install"; }
        @Override public CharSequence getPrice() { return "Free"; }
        @Override public CharSequence getStore() { return "Store"; }
        @Override public Double getStarRating() { return 4.0; }
    }

    private static final class ContentAd extends NativeContentAd {
        @Override public CharSequence getHeadline() { return "Stand-in content ad"; }
        @Override public CharSequence getBody() { return "Stand-in ad; no ad network."; }
        @Override public CharSequence getCallToAction() { return "Open"; }
        @Override public CharSequence getAdvertiser() { return "Stand-in advertiser"; }
        @Override public List<NativeAd.Image> getImages() {
            return Collections.<NativeAd.Image>singletonList(new ColorImage(0xFF2196F3));
        }
        @Override public NativeAd.Image getLogo() { return new ColorImage(0xFFFF9800); }
    }
}
