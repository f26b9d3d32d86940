package bannersize;

import android.content.Context;

/** Stand-in for a renamed Mobile Ads adaptive banner size: a phone banner's 50 dp height (90 dp from 728 dp wide). */
public class AdaptiveBannerSize {
    private final int height;

    private AdaptiveBannerSize(int height) {
        this.height = height;
    }

    public static AdaptiveBannerSize forWidth(Context context, int width) {
        return new AdaptiveBannerSize(width >= 728 ? 90 : 50);
    }

    public int getHeight() {
        return height;
    }
}
