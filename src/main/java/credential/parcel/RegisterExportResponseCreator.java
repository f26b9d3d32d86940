/*
 * Parcels a RegisterExportResponse, which carries no data. writeToParcel emits an empty SafeParcel
 * object: just a header whose length covers no fields. createFromParcel consumes such an object
 * and returns a new empty response.
 */
package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.RegisterExportResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RegisterExportResponseCreator implements Parcelable.Creator<RegisterExportResponse> {

    @NonNull
    @Override
    public RegisterExportResponse createFromParcel(@NonNull Parcel parcel) {
        // Reading the header is still needed, because it moves past the object's start and yields
        // end even when no fields follow.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // There are no case labels, so every id found goes to SafeParcelReader.skipUnknownField, including ids from a writer
        // that has fields.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the position is exactly end after any skipping.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new RegisterExportResponse();
    }

    @NonNull
    @Override
    public RegisterExportResponse[] newArray(int size) {
        // Required by Parcelable.Creator; the array holds only nulls.
        return new RegisterExportResponse[size];
    }

    public static void writeToParcel(RegisterExportResponse instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Closing the header is still required, so the stored length covers no fields and the
        // reader's end is correct.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
