package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CredentialTransferCapabilities;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * A single bundle at id 1. Any other id goes to a_2.h0 and is not stored.
 */
public final class CredentialTransferCapabilitiesCreator implements Parcelable.Creator<CredentialTransferCapabilities> {

    @NonNull
    @Override
    public CredentialTransferCapabilities createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // This stays null if id 1 never appears, and the object is then built with null.
        Bundle bundle = null;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            if (a_2.O(header) != 1) {
                a_2.h0(parcel, header);
            } else {
                bundle = a_2.g(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new CredentialTransferCapabilities(bundle);
    }

    @NonNull
    @Override
    public CredentialTransferCapabilities[] newArray(int size) {
        return new CredentialTransferCapabilities[size];
    }

    public static void writeToParcel(CredentialTransferCapabilities instance, Parcel out, int flags) {
        int start = b_2.a(out);
        // Written from C0() under id 1, the only id the reader keeps.
        b_2.k(out, 1, instance.C0(), false);
        b_2.b(out, start);
    }
}
