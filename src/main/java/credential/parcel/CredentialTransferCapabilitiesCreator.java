/*
 * Parcels a CredentialTransferCapabilities as a SafeParcel object that holds one bundle.
 * writeToParcel wraps getData() between an object header and its length. createFromParcel scans
 * the fields inside that length, keeps only the bundle and builds the result from it.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CredentialTransferCapabilities;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A single bundle at id 1. Any other id goes to SafeParcelReader.skipUnknownField and is not stored.
 */
public final class CredentialTransferCapabilitiesCreator implements Parcelable.Creator<CredentialTransferCapabilities> {

    @NonNull
    @Override
    public CredentialTransferCapabilities createFromParcel(@NonNull Parcel parcel) {
        // The returned end marks where this object's fields stop, so reading never runs into
        // whatever follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Bundle data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If id 1 appears more than once, the last bundle read wins; if it never appears,
                // the result is built with null.
                data = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end, so a wrong length is not passed over.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new CredentialTransferCapabilities(data);
    }

    @NonNull
    @Override
    public CredentialTransferCapabilities[] newArray(int size) {
        // Required by Parcelable.Creator; the array holds only nulls.
        return new CredentialTransferCapabilities[size];
    }

    public static void writeToParcel(CredentialTransferCapabilities instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Written from getData() under id 1, the only id the reader keeps.
        SafeParcelWriter.writeBundle(out, 1, instance.getData(), false);
        // Fills in the header with the size the reader uses to find end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
