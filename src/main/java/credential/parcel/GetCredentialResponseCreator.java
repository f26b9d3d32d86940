package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.GetCredentialResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * Wraps one Credential at id 1, which is null when the id is absent.
 */
public final class GetCredentialResponseCreator implements Parcelable.Creator<GetCredentialResponse> {

    @NonNull
    @Override
    public GetCredentialResponse createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        Credential credential = null;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            // Any id other than 1 goes to a_2.h0. If id 1 repeats, the last Credential read is
            // kept.
            if (a_2.O(header) != 1) {
                a_2.h0(parcel, header);
            } else {
                credential = a_2.C(parcel, header, Credential.CREATOR);
            }
        }
        a_2.N(parcel, beginPosition);

        return new GetCredentialResponse(credential);
    }

    @NonNull
    @Override
    public GetCredentialResponse[] newArray(int size) {
        return new GetCredentialResponse[size];
    }

    public static void writeToParcel(GetCredentialResponse instance, Parcel out, int flags) {
        int start = b_2.a(out);
        // M() is written with flags as a nested Parcelable under id 1.
        b_2.S(out, 1, instance.M(), flags, false);
        b_2.b(out, start);
    }
}
