package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import credential.parcel.RegistrationRequestCreator;

/** Stand-in for Play services' RegistrationRequest: the fields RegistrationRequestCreator writes and reads. */
public final class RegistrationRequest implements SafeParcelable {

    public static final Parcelable.Creator<RegistrationRequest> CREATOR = new RegistrationRequestCreator();

    private final byte[] credentials;
    private final byte[] matcher;
    private final String type;
    private final String requestType;
    private final List<String> protocolTypes;
    private final String id;
    private final String intentAction;

    public RegistrationRequest(byte[] credentials, byte[] matcher, String type, String requestType, List<String> protocolTypes, String id, String intentAction) {
        this.credentials = credentials;
        this.matcher = matcher;
        this.type = type;
        this.requestType = requestType;
        this.protocolTypes = protocolTypes;
        this.id = id;
        this.intentAction = intentAction;
    }

    public byte[] getCredentials() {
        return credentials;
    }

    public byte[] getMatcher() {
        return matcher;
    }

    public String getType() {
        return type;
    }

    public String getRequestType() {
        return requestType;
    }

    public List<String> getProtocolTypes() {
        return protocolTypes;
    }

    public String getId() {
        return id;
    }

    public String getIntentAction() {
        return intentAction;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RegistrationRequestCreator.writeToParcel(this, out, flags);
    }
}
