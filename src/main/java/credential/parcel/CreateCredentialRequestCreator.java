/*
 * Serializes a CreateCredentialRequest as six SafeParcel fields and rebuilds it from them.
 * writeToParcel emits a header, then writes the type, two bundles, the origin, the request JSON
 * and the result receiver under ids 1 to 6. It then patches the header with the total length.
 * createFromParcel reads the fields back by id within that length and passes them to the
 * constructor in the same order. Any value the writer finds null is left out, so the reader keeps
 * null for it.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.identitycredentials.CreateCredentialRequest;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CreateCredentialRequestCreator implements Parcelable.Creator<CreateCredentialRequest> {

    @NonNull
    @Override
    public CreateCredentialRequest createFromParcel(@NonNull Parcel parcel) {
        // The returned end is the absolute position just past this object's fields; both the loop
        // and ensureAtEnd compare against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Each value stays null unless its id appears before end.
        String type = null;
        Bundle credentialData = null;
        Bundle candidateQueryData = null;
        String origin = null;
        String requestJson = null;
        ResultReceiver resultReceiver = null;
        // Reads until the position reaches end. Ids are matched by case, not by order,
        // and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // Ids 2 and 3 both hold bundles, so swapping these two case bodies would still
                    // compile but would exchange credential data with candidate query data.
                    credentialData = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    candidateQueryData = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    requestJson = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // ResultReceiver.CREATOR rebuilds the nested parcelable that the writer stored
                    // under id 6 with the caller's flags.
                    resultReceiver = SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end, which catches a length mismatch.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new CreateCredentialRequest(type, credentialData, candidateQueryData, origin, requestJson, resultReceiver);
    }

    @NonNull
    @Override
    public CreateCredentialRequest[] newArray(int size) {
        // Required by Parcelable.Creator; the array holds only nulls.
        return new CreateCredentialRequest[size];
    }

    /**
     * Writer ids map getType, getCredentialData, getCandidateQueryData, getOrigin, getRequestJson
     * and getResultReceiver to constructor arguments one to six. Flags are passed only for the
     * ResultReceiver.
     */
    public static void writeToParcel(CreateCredentialRequest instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Because the final argument is false, a null value writes no field at all, and the reader
        // then keeps its null default.
        SafeParcelWriter.writeString(out, 1, instance.getType(), false);
        SafeParcelWriter.writeBundle(out, 2, instance.getCredentialData(), false);
        SafeParcelWriter.writeBundle(out, 3, instance.getCandidateQueryData(), false);
        SafeParcelWriter.writeString(out, 4, instance.getOrigin(), false);
        SafeParcelWriter.writeString(out, 5, instance.getRequestJson(), false);
        SafeParcelWriter.writeParcelable(out, 6, instance.getResultReceiver(), flags, false);
        // finishObjectHeader goes back to start and stores the byte length, which
        // validateObjectHeader later turns into end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
