package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CredentialOption;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

public final class CredentialOptionCreator implements Parcelable.Creator<CredentialOption> {

    @NonNull
    @Override
    public CredentialOption createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // str, str3 and str4 start as the empty string, while str2 and both bundles start null.
        // Missing ids keep these defaults.
        String str = "";
        Bundle bundle = null;
        Bundle bundle2 = null;
        String str2 = null;
        // These copies are taken before the loop, so a later read into str leaves them untouched.
        String str3 = str;
        String str4 = str;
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
                    str4 = a_2.G(parcel, header);
                    break;
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new CredentialOption(str, bundle, bundle2, str2, str3, str4);
    }

    @NonNull
    @Override
    public CredentialOption[] newArray(int size) {
        return new CredentialOption[size];
    }

    /**
     * Ids 1 to 6 take J0, Z, M, z0, C0 and a0 in constructor order. Id 4 is the one string that
     * defaults to null when absent.
     */
    public static void writeToParcel(CredentialOption instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.Y(out, 1, instance.J0(), false);
        b_2.k(out, 2, instance.Z(), false);
        b_2.k(out, 3, instance.M(), false);
        b_2.Y(out, 4, instance.z0(), false);
        b_2.Y(out, 5, instance.C0(), false);
        b_2.Y(out, 6, instance.a0(), false);
        b_2.b(out, start);
    }
}
