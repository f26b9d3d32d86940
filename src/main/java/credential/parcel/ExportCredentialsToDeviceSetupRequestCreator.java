package credential.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupRequest;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * A Uri at id 1 and a bundle at id 2, both null when absent.
 */
public final class ExportCredentialsToDeviceSetupRequestCreator implements Parcelable.Creator<ExportCredentialsToDeviceSetupRequest> {

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupRequest createFromParcel(@NonNull Parcel parcel) {
        int beginPosition = a_2.i0(parcel);

        Uri uri = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < beginPosition) {
            int header = a_2.X(parcel);
            switch (a_2.O(header)) {
                case 1:
                    // The Uri is read with Uri.CREATOR, matching the Uri the writer passes to
                    // b_2.S with flags.
                    uri = a_2.C(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    bundle = a_2.g(parcel, header);
                    break;
                default:
                    a_2.h0(parcel, header);
            }
        }
        a_2.N(parcel, beginPosition);

        return new ExportCredentialsToDeviceSetupRequest(uri, bundle);
    }

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupRequest[] newArray(int size) {
        return new ExportCredentialsToDeviceSetupRequest[size];
    }

    public static void writeToParcel(ExportCredentialsToDeviceSetupRequest instance, Parcel out, int flags) {
        // Z() is written as id 1 and M() as id 2. Flags are passed only for the Uri.
        int start = b_2.a(out);
        b_2.S(out, 1, instance.Z(), flags, false);
        b_2.k(out, 2, instance.M(), false);
        b_2.b(out, start);
    }
}
