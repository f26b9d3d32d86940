package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * One bundle at id 1. Every other id is handed to a_2.h0 and not stored.
 */
public final class ExportCredentialsToDeviceSetupResponseCreator implements Parcelable.Creator<ExportCredentialsToDeviceSetupResponse> {

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupResponse createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        // This stays null if id 1 is missing from the parcel.
        Bundle bundle = null;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            if (a_2.O(header) != 1) {
                a_2.h0(parcel, header);
            } else {
                bundle = a_2.g(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new ExportCredentialsToDeviceSetupResponse(bundle);
    }

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupResponse[] newArray(int size) {
        return new ExportCredentialsToDeviceSetupResponse[size];
    }

    public static void writeToParcel(ExportCredentialsToDeviceSetupResponse instance, Parcel out, int flags) {
        int start = b_2.a(out);
        // C0() is the only value written, and its id must stay 1 to match the reader's check.
        b_2.k(out, 1, instance.C0(), false);
        b_2.b(out, start);
    }
}
