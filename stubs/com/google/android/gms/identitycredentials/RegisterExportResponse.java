package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.RegisterExportResponseCreator;

/** Stand-in for Play services' RegisterExportResponse: no fields, as RegisterExportResponseCreator writes none. */
public final class RegisterExportResponse implements SafeParcelable {

    public static final Parcelable.Creator<RegisterExportResponse> CREATOR = new RegisterExportResponseCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RegisterExportResponseCreator.writeToParcel(this, out, flags);
    }
}
