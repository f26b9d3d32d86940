package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's provider: zzb gives a value of T. */
public interface zzikp<T> {
    T zzb();
}
