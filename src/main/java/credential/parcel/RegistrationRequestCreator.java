package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.RegistrationRequest;

import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

public final class RegistrationRequestCreator implements Parcelable.Creator<RegistrationRequest> {

    @NonNull
    @Override
    public RegistrationRequest createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // Absent fields default to an empty list or empty string rather than null, though the byte
        // arrays stay null.
        List list = Collections.EMPTY_LIST;
        byte[] bytes = null;
        byte[] bytes2 = null;
        String str = "";
        // These are copied from str before the loop, so they start empty and do not change when
        // field 3 later replaces str.
        String str2 = str;
        String str3 = str;
        String str4 = str;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                case 1:
                    bytes = a_2.h(parcel, header);
                    break;
                case 2:
                    bytes2 = a_2.h(parcel, header);
                    break;
                case 3:
                    str = a_2.G(parcel, header);
                    break;
                case 4:
                    str2 = a_2.G(parcel, header);
                    break;
                case 5:
                    list = a_2.I(parcel, header);
                    break;
                case 6:
                    str3 = a_2.G(parcel, header);
                    break;
                case 7:
                    str4 = a_2.G(parcel, header);
                    break;
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new RegistrationRequest(bytes, bytes2, str, str2, list, str3, str4);
    }

    @NonNull
    @Override
    public RegistrationRequest[] newArray(int size) {
        return new RegistrationRequest[size];
    }

    public static void writeToParcel(RegistrationRequest instance, Parcel out, int flags) {
        int start = b_2.a(out);
        // Byte arrays go at ids 1 and 2, strings at 3, 4, 6 and 7, and the list at 5. getId() is
        // id 6, the sixth constructor argument.
        b_2.m(out, 1, instance.M(), false);
        b_2.m(out, 2, instance.a0(), false);
        b_2.Y(out, 3, instance.J0(), false);
        b_2.Y(out, 4, instance.C0(), false);
        b_2.a0(out, 5, instance.z0(), false);
        b_2.Y(out, 6, instance.getId(), false);
        b_2.Y(out, 7, instance.Z(), false);
        b_2.b(out, start);
    }
}
