/*
 * Reads and writes a Credential as a SafeParcel object with a type string at id 1 and a data
 * bundle at id 2. createFromParcel dispatches on each field id until it reaches the object's end.
 * writeToParcel produces exactly those two ids, leaving out any that are null. A null value on the
 * way out therefore comes back as null.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.Credential;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CredentialCreator implements Parcelable.Creator<Credential> {

    @NonNull
    @Override
    public Credential createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String type = null;
        Bundle data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // If id 2 appears more than once, the later bundle overwrites the earlier one,
                    // and only the last reaches the constructor.
                    data = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // An unknown field is jumped over by its stored size, which keeps the position
                    // aligned for the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new Credential(type, data);
    }

    @NonNull
    @Override
    public Credential[] newArray(int size) {
        return new Credential[size];
    }

    /**
     * Keep these ids in step with createFromParcel: getType() is read back as the first constructor
     * argument and getData() as the second.
     */
    public static void writeToParcel(Credential instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, instance.getType(), false);
        SafeParcelWriter.writeBundle(out, 2, instance.getData(), false);
        // Writes the length back at start; the reader's validateObjectHeader turns it into end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
