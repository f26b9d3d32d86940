package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.RegistrationResponseCreator;

/** Stand-in for Play services' RegistrationResponse: no fields, as RegistrationResponseCreator writes none. */
public final class RegistrationResponse implements SafeParcelable {

    public static final Parcelable.Creator<RegistrationResponse> CREATOR = new RegistrationResponseCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RegistrationResponseCreator.writeToParcel(this, out, flags);
    }
}
