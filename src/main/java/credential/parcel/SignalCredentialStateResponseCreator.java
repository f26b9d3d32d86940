package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * This type has no fields: the reader has no case labels, and the writer opens with SafeParcelWriter.beginObjectHeader and
 * closes with SafeParcelWriter.finishObjectHeader with nothing between.
 */
public final class SignalCredentialStateResponseCreator implements Parcelable.Creator<SignalCredentialStateResponse> {

    @NonNull
    @Override
    public SignalCredentialStateResponse createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new SignalCredentialStateResponse();
    }

    @NonNull
    @Override
    public SignalCredentialStateResponse[] newArray(int size) {
        return new SignalCredentialStateResponse[size];
    }

    public static void writeToParcel(SignalCredentialStateResponse instance, Parcel out, int flags) {
        // The value from SafeParcelWriter.beginObjectHeader must still be handed to SafeParcelWriter.finishObjectHeader, even with no fields.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
