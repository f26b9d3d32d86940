package com.google.android.gms.ads.admanager;

/** Stand-in for Mobile Ads' AdManagerAdRequest, made through its Builder. */
public class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
