package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * A list of CredentialOption at id 1, a bundle at 2, a string at 3 and a ResultReceiver at 4.
 */
public final class GetCredentialRequestCreator implements Parcelable.Creator<GetCredentialRequest> {

    @NonNull
    @Override
    public GetCredentialRequest createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // All four stay null when absent, including the list, which is not defaulted to empty.
        ArrayList list = null;
        Bundle bundle = null;
        String str = null;
        ResultReceiver resultReceiver = null;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                case 1:
                    // Elements are built with CredentialOption.CREATOR, so the list written under
                    // id 1 must hold CredentialOption values.
                    list = a_2.L(parcel, header, CredentialOption.CREATOR);
                    break;
                case 2:
                    bundle = a_2.g(parcel, header);
                    break;
                case 3:
                    str = a_2.G(parcel, header);
                    break;
                case 4:
                    resultReceiver = a_2.C(parcel, header, ResultReceiver.CREATOR);
                    break;
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new GetCredentialRequest(list, bundle, str, resultReceiver);
    }

    @NonNull
    @Override
    public GetCredentialRequest[] newArray(int size) {
        return new GetCredentialRequest[size];
    }

    public static void writeToParcel(GetCredentialRequest instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.d0(out, 1, instance.M(), false);
        b_2.k(out, 2, instance.Z(), false);
        b_2.Y(out, 3, instance.a0(), false);
        // Flags are passed only for the ResultReceiver at id 4.
        b_2.S(out, 4, instance.z0(), flags, false);
        b_2.b(out, start);
    }
}
