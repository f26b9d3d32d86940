package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * Two strings at ids 1 and 2 and a bundle at id 3, all null when absent.
 */
public final class SignalCredentialStateRequestCreator implements Parcelable.Creator<SignalCredentialStateRequest> {

    @NonNull
    @Override
    public SignalCredentialStateRequest createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        String str = null;
        String str2 = null;
        Bundle bundle = null;
        // Ids are matched by case, so their order in the parcel is free. A repeated id keeps the
        // last value read.
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                case 1:
                    str = a_2.G(parcel, header);
                    break;
                case 2:
                    str2 = a_2.G(parcel, header);
                    break;
                case 3:
                    bundle = a_2.g(parcel, header);
                    break;
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new SignalCredentialStateRequest(str, str2, bundle);
    }

    @NonNull
    @Override
    public SignalCredentialStateRequest[] newArray(int size) {
        return new SignalCredentialStateRequest[size];
    }

    /**
     * a0() is read back as the first constructor argument, M() as the second and Z() as the third.
     */
    public static void writeToParcel(SignalCredentialStateRequest instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.Y(out, 1, instance.a0(), false);
        b_2.Y(out, 2, instance.M(), false);
        b_2.k(out, 3, instance.Z(), false);
        b_2.b(out, start);
    }
}
