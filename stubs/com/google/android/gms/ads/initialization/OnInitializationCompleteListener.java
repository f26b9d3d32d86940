package com.google.android.gms.ads.initialization;

/** Stand-in for Mobile Ads' OnInitializationCompleteListener: told when the ads library is ready. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
