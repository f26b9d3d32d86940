package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.Credential;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * A string at id 1 and a bundle at id 2. Either stays null when its id is missing.
 */
public final class CredentialCreator implements Parcelable.Creator<Credential> {

    @NonNull
    @Override
    public Credential createFromParcel(@NonNull Parcel parcel) {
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

        return new Credential(str, bundle);
    }

    @NonNull
    @Override
    public Credential[] newArray(int size) {
        return new Credential[size];
    }

    /**
     * Keep these ids in step with createFromParcel: Z() is read back as the first constructor
     * argument and M() as the second.
     */
    public static void writeToParcel(Credential instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.Y(out, 1, instance.Z(), false);
        b_2.k(out, 2, instance.M(), false);
        b_2.b(out, start);
    }
}
