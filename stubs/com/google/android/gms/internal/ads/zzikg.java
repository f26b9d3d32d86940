package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's factory, which is itself a provider of what it builds. */
public interface zzikg<T> extends zzikp<T> {
}
