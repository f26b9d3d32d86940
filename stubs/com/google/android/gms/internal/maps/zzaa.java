package com.google.android.gms.internal.maps;

import android.os.IInterface;

/** Stand-in for Play services' marker delegate interface, as the maps listeners receive it. */
public interface zzaa extends IInterface {
}
