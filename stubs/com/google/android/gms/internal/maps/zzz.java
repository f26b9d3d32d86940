package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' marker delegate lookup: the delegate behind a binder is null for a
 * null binder, the local object in the same process, or else a proxy over the binder.
 */
public final class zzz {

    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private zzz() {
    }

    public static zzaa zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof zzaa ? (zzaa) local : new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzaa {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
