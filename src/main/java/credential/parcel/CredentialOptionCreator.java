/*
 * Encodes a CredentialOption as six SafeParcel fields, strings and bundles under ids 1 to 6, and
 * decodes them into the six-argument constructor. Unlike most readers here, three of the string
 * fields start as the empty string. A stream that lacks them still yields non-null type, request
 * type and protocol type. Because the writer omits null values, a null getType(), getRequestType()
 * or getProtocolType() comes back as the empty string.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CredentialOption;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CredentialOptionCreator implements Parcelable.Creator<CredentialOption> {

    @NonNull
    @Override
    public CredentialOption createFromParcel(@NonNull Parcel parcel) {
        // Returns the position where this object's fields end; it is used below as the loop bound
        // and for the final check.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // type, requestType and protocolType start as the empty string, while requestMatcher and both
        // bundles start null.
        // Missing ids keep these defaults.
        String type = "";
        Bundle credentialRetrievalData = null;
        Bundle candidateQueryData = null;
        String requestMatcher = null;
        // These copies are taken before the loop, so a later read into type leaves them
        // untouched.
        String requestType = type;
        String protocolType = type;
        // For example, a stream holding only id 1 ends the loop with type set and requestType and
        // protocolType both still empty.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // Ids 2 and 3 both carry bundles, so only the id separates retrieval data from
                    // candidate query data.
                    credentialRetrievalData = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    candidateQueryData = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    requestMatcher = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    requestType = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    protocolType = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its encoded length, so extra fields do not
                    // disturb the known ones.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new CredentialOption(type, credentialRetrievalData, candidateQueryData, requestMatcher, requestType, protocolType);
    }

    @NonNull
    @Override
    public CredentialOption[] newArray(int size) {
        return new CredentialOption[size];
    }

    /**
     * Ids 1 to 6 take getType, getCredentialRetrievalData, getCandidateQueryData,
     * getRequestMatcher, getRequestType and getProtocolType in constructor order. Id 4 is the one
     * string that defaults to null when absent.
     */
    public static void writeToParcel(CredentialOption instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, instance.getType(), false);
        SafeParcelWriter.writeBundle(out, 2, instance.getCredentialRetrievalData(), false);
        SafeParcelWriter.writeBundle(out, 3, instance.getCandidateQueryData(), false);
        // A null matcher is not written, and the reader's null default for id 4 restores it.
        SafeParcelWriter.writeString(out, 4, instance.getRequestMatcher(), false);
        SafeParcelWriter.writeString(out, 5, instance.getRequestType(), false);
        SafeParcelWriter.writeString(out, 6, instance.getProtocolType(), false);
        // Stores the object's length at start; createFromParcel's validateObjectHeader turns it
        // into end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
