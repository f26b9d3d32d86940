/*
 * Turns a CreateCredentialResponse into a SafeParcel object with its type string at field 1 and
 * its data bundle at field 2, and reads such an object back. The reader loops over field headers
 * up to the object's end. Fields may therefore come in any order, and unknown ids are skipped.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CreateCredentialResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CreateCredentialResponseCreator implements Parcelable.Creator<CreateCredentialResponse> {

    @NonNull
    @Override
    public CreateCredentialResponse createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String type = null;
        Bundle data = null;
        // If the object holds no fields, the loop never runs and both constructor arguments stay
        // null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    data = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // A skipped field is passed over by its stored size, so the next header is
                    // read from the right place.
                    SafeParcelReader.skipUnknownField(parcel, header);

            }
        }
        // Fails unless the reading position is exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new CreateCredentialResponse(type, data);
    }

    @NonNull
    @Override
    public CreateCredentialResponse[] newArray(int size) {
        return new CreateCredentialResponse[size];
    }

    /**
     * getType() is written as id 1 and getData() as id 2, matching the order of the constructor arguments on
     * the read side.
     */
    public static void writeToParcel(CreateCredentialResponse instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, instance.getType(), false);
        SafeParcelWriter.writeBundle(out, 2, instance.getData(), false);
        // Must follow all field writes, because it records the size that bounds the reader's loop.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
