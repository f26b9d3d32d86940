package credential.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.CreateCredentialResponse;

import androidx.annotation.NonNull;
import obdeno.a_2;
import obdeno.b_2;

/**
 * Ids 1 and 2 written here must match the case labels read in createFromParcel.
 */
public final class CreateCredentialHandleCreator implements Parcelable.Creator<CreateCredentialHandle> {

    @Override
    @NonNull
    public CreateCredentialHandle createFromParcel(@NonNull Parcel in) {
        int beginPosition = a_2.i0(in);

        // If their ids are absent, these stay null and the handle is built with nulls.
        PendingIntent pendingIntent = null;
        CreateCredentialResponse createCredentialResponse = null;
        while (in.dataPosition() < beginPosition) {
            int header = a_2.X(in);
            switch (a_2.O(header)) {

                case 1:
                    pendingIntent = a_2.C(in, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    createCredentialResponse = a_2.C(in, header, CreateCredentialResponse.CREATOR);
                    break;
                default:
                    a_2.h0(in, header);
            }
        }
        a_2.N(in, beginPosition);
        return new CreateCredentialHandle(pendingIntent, createCredentialResponse);
    }

    @Override
    @NonNull
    public CreateCredentialHandle[] newArray(int size) {
        return new CreateCredentialHandle[size];
    }

    /**
     * Z() becomes the constructor's first argument and M() its second, so a round trip keeps each
     * value in place.
     */
    public static void writeToParcel(CreateCredentialHandle instance, Parcel out, int flags) {
        int start = b_2.a(out);
        b_2.S(out, 1, instance.Z(), flags, false);
        b_2.S(out, 2, instance.M(), flags, false);
        b_2.b(out, start);
    }
}
