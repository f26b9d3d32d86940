package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.RegistrationResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * This type has no fields: the reader has no case labels, and the writer puts nothing between
 * b_2.a and b_2.b.
 */
public final class RegistrationResponseCreator implements Parcelable.Creator<RegistrationResponse> {

    @NonNull
    @Override
    public RegistrationResponse createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);
        // Entries from a writer that adds fields land in the default branch.
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new RegistrationResponse();
    }

    @NonNull
    @Override
    public RegistrationResponse[] newArray(int size) {
        return new RegistrationResponse[size];
    }

    public static void writeToParcel(RegistrationResponse instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.b(out, start);
    }
}
