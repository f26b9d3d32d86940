package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.GetCredentialTransferCapabilitiesRequest;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * One bundle at id 1, the same layout as CredentialTransferCapabilitiesCreator but written from
 * M() rather than C0().
 */
public final class GetCredentialTransferCapabilitiesRequestCreator implements Parcelable.Creator<GetCredentialTransferCapabilitiesRequest> {

    @NonNull
    @Override
    public GetCredentialTransferCapabilitiesRequest createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // This stays null when id 1 is absent, and the request is then built with null.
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

        return new GetCredentialTransferCapabilitiesRequest(bundle);
    }

    @NonNull
    @Override
    public GetCredentialTransferCapabilitiesRequest[] newArray(int size) {
        return new GetCredentialTransferCapabilitiesRequest[size];
    }

    public static void writeToParcel(GetCredentialTransferCapabilitiesRequest instance, Parcel out, int flags) {
        int start = b_2.a(out);
        // Keep this id at 1, since the reader stores nothing else.
        b_2.k(out, 1, instance.M(), false);
        b_2.b(out, start);
    }
}
