package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import credential.parcel.RegistrationRequestCreator;

/** Stand-in for Play services' RegistrationRequest: the fields RegistrationRequestCreator writes and reads. */
public final class RegistrationRequest implements SafeParcelable {

    public static final Parcelable.Creator<RegistrationRequest> CREATOR = new RegistrationRequestCreator();

    private final byte[] bytes;
    private final byte[] bytes2;
    private final String str;
    private final String str2;
    private final List<String> list;
    private final String str3;
    private final String str4;

    public RegistrationRequest(byte[] bytes, byte[] bytes2, String str, String str2, List<String> list, String str3, String str4) {
        this.bytes = bytes;
        this.bytes2 = bytes2;
        this.str = str;
        this.str2 = str2;
        this.list = list;
        this.str3 = str3;
        this.str4 = str4;
    }

    public byte[] M() {
        return bytes;
    }

    public byte[] a0() {
        return bytes2;
    }

    public String J0() {
        return str;
    }

    public String C0() {
        return str2;
    }

    public List<String> z0() {
        return list;
    }

    public String getId() {
        return str3;
    }

    public String Z() {
        return str4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RegistrationRequestCreator.writeToParcel(this, out, flags);
    }
}
