package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/** Stand-in for Mobile Ads' AdManagerAdView: with no ad server it shows an empty banner of its size. */
public class AdManagerAdView extends FrameLayout {
    private AdSize adSize;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /** No ad server to ask here, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Takes the banner's height; no ad arrives, so the banner stays empty. */
    public void loadAd(AdManagerAdRequest request) {
        // Unlike the SDK, loadAd throws nothing when the size or unit id is unset.
        if (adSize != null) {
            setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
        }
    }
}
