package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CreateCredentialResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * Two fields: a string at id 1 and a bundle at id 2. Each is null if its id is not found in the
 * parcel.
 */
public final class CreateCredentialResponseCreator implements Parcelable.Creator<CreateCredentialResponse> {

    @NonNull
    @Override
    public CreateCredentialResponse createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                case 1:
                    str = a_2.G(parcel, header);
                    break;
                case 2:
                    bundle = a_2.g(parcel, header);
                    break;
                default:
                    a_2.h0(parcel, header);

            }
        }
        a_2.N(parcel, beginPosition);

        return new CreateCredentialResponse(str, bundle);
    }

    @NonNull
    @Override
    public CreateCredentialResponse[] newArray(int size) {
        return new CreateCredentialResponse[size];
    }

    /**
     * Z() is written as id 1 and M() as id 2, matching the order of the constructor arguments on
     * the read side.
     */
    public static void writeToParcel(CreateCredentialResponse instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.Y(out, 1, instance.Z(), false);
        b_2.k(out, 2, instance.M(), false);
        b_2.b(out, start);
    }
}
