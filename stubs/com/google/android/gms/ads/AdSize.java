package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Mobile Ads' AdSize as an anchored adaptive banner size: a phone banner's 50 dp height
 * (90 dp from 728 dp wide).
 */
public class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed heights here; the SDK computes the height per device.
        return new AdSize(width >= 728 ? 90 : 50);
    }

    public int getHeight() {
        return height;
    }
}
