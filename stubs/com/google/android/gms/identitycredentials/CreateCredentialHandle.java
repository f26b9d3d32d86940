package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import credential.parcel.CreateCredentialHandleCreator;

/** Stand-in for Play services' CreateCredentialHandle: the fields CreateCredentialHandleCreator writes and reads. */
public final class CreateCredentialHandle implements SafeParcelable {

    public static final Parcelable.Creator<CreateCredentialHandle> CREATOR = new CreateCredentialHandleCreator();

    private final PendingIntent pendingIntent;
    private final CreateCredentialResponse createCredentialResponse;

    public CreateCredentialHandle(PendingIntent pendingIntent, CreateCredentialResponse createCredentialResponse) {
        this.pendingIntent = pendingIntent;
        this.createCredentialResponse = createCredentialResponse;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public CreateCredentialResponse getCreateCredentialResponse() {
        return createCredentialResponse;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CreateCredentialHandleCreator.writeToParcel(this, out, flags);
    }
}
