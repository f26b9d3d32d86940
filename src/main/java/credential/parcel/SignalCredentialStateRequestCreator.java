/*
 * Converts a SignalCredentialStateRequest to and from a SafeParcel object. The object holds a type
 * string at id 1, an origin string at id 2 and a request data bundle at id 3. createFromParcel
 * loops over field headers until the object's end, keeps each known value, skips the others and
 * then builds the request. writeToParcel writes the same ids and leaves out any null value.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignalCredentialStateRequestCreator implements Parcelable.Creator<SignalCredentialStateRequest> {

    @NonNull
    @Override
    public SignalCredentialStateRequest createFromParcel(@NonNull Parcel parcel) {
        // Returns the absolute position just past this object's fields, which bounds the loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String type = null;
        String origin = null;
        Bundle requestData = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // Ids 1 and 2 are both strings, so only the id keeps type and origin apart.
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    requestData = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // An unknown id is passed over by its encoded size so the next header lines
                    // up.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new SignalCredentialStateRequest(type, origin, requestData);
    }

    @NonNull
    @Override
    public SignalCredentialStateRequest[] newArray(int size) {
        // Required by Parcelable.Creator; the array holds only nulls.
        return new SignalCredentialStateRequest[size];
    }

    /**
     * getType() is read back as the first constructor argument, getOrigin() as the second and
     * getRequestData() as the third.
     */
    public static void writeToParcel(SignalCredentialStateRequest instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, instance.getType(), false);
        SafeParcelWriter.writeString(out, 2, instance.getOrigin(), false);
        SafeParcelWriter.writeBundle(out, 3, instance.getRequestData(), false);
        // Writes the length back at start, which gives the reader its end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
