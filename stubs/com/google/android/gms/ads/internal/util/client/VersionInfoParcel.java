package com.google.android.gms.ads.internal.util.client;

/**
 * Stand-in for the Mobile Ads SDK's version info. The factories here only pass it on, so it
 * carries nothing.
 */
public final class VersionInfoParcel {
}
