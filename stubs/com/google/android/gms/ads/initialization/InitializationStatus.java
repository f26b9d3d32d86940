package com.google.android.gms.ads.initialization;

/** Stand-in for Mobile Ads' InitializationStatus: here there are no ad networks to report on. */
public class InitializationStatus {
}
