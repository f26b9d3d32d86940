package com.google.android.gms.internal.identity_credentials;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' identity-credential parcel helpers. */
public final class zzc {

    private zzc() {
    }

    /** Reads a presence int, then the Parcelable when it is present. */
    public static <T extends Parcelable> T zza(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** Writes a presence int, then the Parcelable when it is not null. */
    public static void zzb(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    /** Writes the interface's binder, or null. */
    public static void zzc(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
