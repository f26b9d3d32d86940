/*
 * Encodes a RegistrationRequest as seven SafeParcel fields and decodes them into the
 * seven-argument constructor. The fields are two byte arrays, four strings and a string list. The
 * read side supplies defaults for absent fields: the byte arrays start null, the strings start
 * empty and the protocol type list starts as an empty, unmodifiable list. Because the writer omits
 * null values, a null string or list on the write side comes back as its empty default.
 */
package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.RegistrationRequest;

import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RegistrationRequestCreator implements Parcelable.Creator<RegistrationRequest> {

    @NonNull
    @Override
    public RegistrationRequest createFromParcel(@NonNull Parcel parcel) {
        // Returns the position where this object's fields stop; the loop and ensureAtEnd both use
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Collections.emptyList() cannot be modified, so when id 5 is absent the constructor
        // receives an unmodifiable empty list.
        List<String> protocolTypes = Collections.emptyList();
        byte[] credentials = null;
        byte[] matcher = null;
        String type = "";
        // These are copied from type before the loop, so they start empty and do not change when
        // field 3 later replaces type.
        String requestType = type;
        String id = type;
        String intentAction = type;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // createByteArray returns a new array holding the stored bytes; if id 1 is
                    // missing, credentials stays null.
                    credentials = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 2:
                    matcher = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    requestType = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // createStringList rebuilds the list that writeStringList stored under id 5,
                    // replacing the empty default.
                    protocolTypes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    intentAction = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its stored size, which keeps later headers
                    // aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        // Constructor arguments follow ids 1 to 7, as writeToParcel does, so renumbering only one
        // side would put values in the wrong places.
        return new RegistrationRequest(credentials, matcher, type, requestType, protocolTypes, id, intentAction);
    }

    @NonNull
    @Override
    public RegistrationRequest[] newArray(int size) {
        return new RegistrationRequest[size];
    }

    public static void writeToParcel(RegistrationRequest instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Because the final argument is false, a null array writes no field, and the reader leaves
        // it null.
        SafeParcelWriter.writeByteArray(out, 1, instance.getCredentials(), false);
        SafeParcelWriter.writeByteArray(out, 2, instance.getMatcher(), false);
        SafeParcelWriter.writeString(out, 3, instance.getType(), false);
        SafeParcelWriter.writeString(out, 4, instance.getRequestType(), false);
        SafeParcelWriter.writeStringList(out, 5, instance.getProtocolTypes(), false);
        SafeParcelWriter.writeString(out, 6, instance.getId(), false);
        SafeParcelWriter.writeString(out, 7, instance.getIntentAction(), false);
        // Writes the object's length back at start; the reader turns it into end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
