/*
 * Parcels a GetCredentialResponse as a SafeParcel object that holds a single nested Credential
 * under id 1. writeToParcel writes the credential as a parcelable inside an object header.
 * createFromParcel reads fields up to that header's end, rebuilds the Credential through
 * Credential.CREATOR and wraps it in the response.
 */
package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.GetCredentialResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetCredentialResponseCreator implements Parcelable.Creator<GetCredentialResponse> {

    @NonNull
    @Override
    public GetCredentialResponse createFromParcel(@NonNull Parcel parcel) {
        // Returns the position where this object's fields stop, so the nested Credential is read
        // only within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Credential credential = null;
        // If id 1 is absent, as when getCredential() was null at write time, the response is built
        // with null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any id other than 1 goes to SafeParcelReader.skipUnknownField. If id 1 repeats, the last Credential read is
            // kept.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                credential = SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new GetCredentialResponse(credential);
    }

    @NonNull
    @Override
    public GetCredentialResponse[] newArray(int size) {
        // Required by Parcelable.Creator; every slot starts null.
        return new GetCredentialResponse[size];
    }

    public static void writeToParcel(GetCredentialResponse instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // getCredential() is written with flags as a nested Parcelable under id 1.
        SafeParcelWriter.writeParcelable(out, 1, instance.getCredential(), flags, false);
        // Stores the length counted from start so the reader can find end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
