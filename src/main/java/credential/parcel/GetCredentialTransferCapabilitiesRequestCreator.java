/*
 * Reads and writes a GetCredentialTransferCapabilitiesRequest as a SafeParcel object whose only
 * stored field is a bundle at id 1. writeToParcel brackets getData() with an object header and its
 * length. createFromParcel walks the fields up to that length and passes the bundle to the
 * constructor, or null when it is absent.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.GetCredentialTransferCapabilitiesRequest;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One bundle at id 1, the same layout as CredentialTransferCapabilitiesCreator, written from the
 * request's getData().
 */
public final class GetCredentialTransferCapabilitiesRequestCreator implements Parcelable.Creator<GetCredentialTransferCapabilitiesRequest> {

    @NonNull
    @Override
    public GetCredentialTransferCapabilitiesRequest createFromParcel(@NonNull Parcel parcel) {
        // The returned end is the absolute position just past this object's fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Bundle data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                // Any other id is passed over by its encoded size, so the next header is read from
                // the right place.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // A later id 1 overwrites an earlier one.
                data = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new GetCredentialTransferCapabilitiesRequest(data);
    }

    @NonNull
    @Override
    public GetCredentialTransferCapabilitiesRequest[] newArray(int size) {
        // Required by Parcelable.Creator; the array holds only nulls.
        return new GetCredentialTransferCapabilitiesRequest[size];
    }

    public static void writeToParcel(GetCredentialTransferCapabilitiesRequest instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A null bundle writes nothing, so the reader returns a request with null data.
        SafeParcelWriter.writeBundle(out, 1, instance.getData(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
