package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * This type has no fields: the reader has no case labels, and the writer opens with b_2.a and
 * closes with b_2.b with nothing between.
 */
public final class SignalCredentialStateResponseCreator implements Parcelable.Creator<SignalCredentialStateResponse> {

    @NonNull
    @Override
    public SignalCredentialStateResponse createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new SignalCredentialStateResponse();
    }

    @NonNull
    @Override
    public SignalCredentialStateResponse[] newArray(int size) {
        return new SignalCredentialStateResponse[size];
    }

    public static void writeToParcel(SignalCredentialStateResponse instance, Parcel out, int flags) {
        // The value from b_2.a must still be handed to b_2.b, even with no fields.
        int start = b_2.a(out);
        b_2.b(out, start);
    }
}
