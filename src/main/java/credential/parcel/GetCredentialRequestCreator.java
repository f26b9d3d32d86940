/*
 * Serializes a GetCredentialRequest as a SafeParcel object with four fields: a typed list of
 * CredentialOption values, a data bundle, an origin string and a ResultReceiver. createFromParcel
 * reads ids 1 to 4 until the object's end and passes them to the constructor in id order. The list
 * elements are rebuilt with CredentialOption.CREATOR. Any value the writer found null is left out
 * and read back as null.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetCredentialRequestCreator implements Parcelable.Creator<GetCredentialRequest> {

    @NonNull
    @Override
    public GetCredentialRequest createFromParcel(@NonNull Parcel parcel) {
        // The returned end bounds the loop, so nested list elements and parcelables are read only
        // within this object.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        ArrayList<CredentialOption> credentialOptions = null;
        Bundle data = null;
        String origin = null;
        ResultReceiver resultReceiver = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // createTypedList builds a new ArrayList and reads each element through
                    // CredentialOption.CREATOR.
                    credentialOptions = SafeParcelReader.createTypedList(parcel, header, CredentialOption.CREATOR);
                    break;
                case 2:
                    data = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Rebuilt with ResultReceiver.CREATOR from the nested parcelable the writer
                    // stored under id 4.
                    resultReceiver = SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by its encoded size, so extra fields do not shift
                    // the known ones.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new GetCredentialRequest(credentialOptions, data, origin, resultReceiver);
    }

    @NonNull
    @Override
    public GetCredentialRequest[] newArray(int size) {
        return new GetCredentialRequest[size];
    }

    public static void writeToParcel(GetCredentialRequest instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // writeTypedList writes each option through its own writeToParcel. A null list is omitted
        // and comes back null, while an empty list is written and comes back empty.
        SafeParcelWriter.writeTypedList(out, 1, instance.getCredentialOptions(), false);
        SafeParcelWriter.writeBundle(out, 2, instance.getData(), false);
        SafeParcelWriter.writeString(out, 3, instance.getOrigin(), false);
        // This is the only field that receives the caller's flags, which pass into the nested
        // parcelable's write.
        SafeParcelWriter.writeParcelable(out, 4, instance.getResultReceiver(), flags, false);
        // Completes the header with the total length, which gives the reader its end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
