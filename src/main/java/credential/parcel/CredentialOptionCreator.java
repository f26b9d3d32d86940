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
        int beginPosition = SafeParcelReader.validateObjectHeader(parcel);

        // str, str3 and str4 start as the empty string, while str2 and both bundles start null.
        // Missing ids keep these defaults.
        String str = "";
        Bundle bundle = null;
        Bundle bundle2 = null;
        String str2 = null;
        // These copies are taken before the loop, so a later read into str leaves them untouched.
        String str3 = str;
        String str4 = str;
        while (parcel.dataPosition() < beginPosition) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    bundle2 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, beginPosition);

        return new CredentialOption(str, bundle, bundle2, str2, str3, str4);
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
        SafeParcelWriter.writeString(out, 4, instance.getRequestMatcher(), false);
        SafeParcelWriter.writeString(out, 5, instance.getRequestType(), false);
        SafeParcelWriter.writeString(out, 6, instance.getProtocolType(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
