package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.RegisterExportResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

public final class RegisterExportResponseCreator implements Parcelable.Creator<RegisterExportResponse> {

    @NonNull
    @Override
    public RegisterExportResponse createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // There are no case labels, so every id found goes to a_2.h0, including ids from a writer
        // that has fields.
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new RegisterExportResponse();
    }

    @NonNull
    @Override
    public RegisterExportResponse[] newArray(int size) {
        return new RegisterExportResponse[size];
    }

    public static void writeToParcel(RegisterExportResponse instance, Parcel out, int flags) {
        // Nothing is written between the start value and its close, so this object carries no
        // state.
        int start = b_2.a(out);
        b_2.b(out, start);
    }
}
