/*
 * Parcels a RegistrationResponse that has no content. The writer emits an empty SafeParcel object.
 * The reader consumes one, skips whatever fields it holds and returns a new response.
 */
package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.RegistrationResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * This type has no fields: the reader has no case labels, and the writer puts nothing between
 * SafeParcelWriter.beginObjectHeader and SafeParcelWriter.finishObjectHeader.
 */
public final class RegistrationResponseCreator implements Parcelable.Creator<RegistrationResponse> {

    @NonNull
    @Override
    public RegistrationResponse createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The loop is still needed: a stream that carries extra ids is passed over up to end
        // instead of being left unread.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the position is exactly end after skipping.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new RegistrationResponse();
    }

    @NonNull
    @Override
    public RegistrationResponse[] newArray(int size) {
        // Required by Parcelable.Creator; every slot starts null.
        return new RegistrationResponse[size];
    }

    public static void writeToParcel(RegistrationResponse instance, Parcel out, int flags) {
        // start marks the place where finishObjectHeader later writes the length.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
