package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.identitycredentials.CreateCredentialRequest;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * Six id-tagged fields: strings at 1, 4 and 5, bundles at 2 and 3, and a ResultReceiver at 6.
 */
public final class CreateCredentialRequestCreator implements Parcelable.Creator<CreateCredentialRequest> {

    @NonNull
    @Override
    public CreateCredentialRequest createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // Each value stays null unless its id appears before beginPosition.
        String str = null;
        Bundle bundle = null;
        Bundle bundle2 = null;
        String str2 = null;
        String str3 = null;
        ResultReceiver resultReceiver = null;
        // Reads until the position reaches beginPosition. Ids are matched by case, not by order,
        // and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                case 1:
                    str = a_2.G(parcel, header);
                    break;
                case 2:
                    bundle = a_2.g(parcel, header);
                    break;
                case 3:
                    bundle2 = a_2.g(parcel, header);
                    break;
                case 4:
                    str2 = a_2.G(parcel, header);
                    break;
                case 5:
                    str3 = a_2.G(parcel, header);
                    break;
                case 6:
                    resultReceiver = a_2.C(parcel, header, ResultReceiver.CREATOR);
                    break;
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new CreateCredentialRequest(str, bundle, bundle2, str2, str3, resultReceiver);
    }

    @NonNull
    @Override
    public CreateCredentialRequest[] newArray(int size) {
        return new CreateCredentialRequest[size];
    }

    /**
     * Writer ids map J0, Z, M, a0, z0 and C0 to constructor arguments one to six. Flags are passed
     * only for the ResultReceiver.
     */
    public static void writeToParcel(CreateCredentialRequest instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.Y(out, 1, instance.J0(), false);
        b_2.k(out, 2, instance.Z(), false);
        b_2.k(out, 3, instance.M(), false);
        b_2.Y(out, 4, instance.a0(), false);
        b_2.Y(out, 5, instance.z0(), false);
        b_2.S(out, 6, instance.C0(), flags, false);
        b_2.b(out, start);
    }
}
