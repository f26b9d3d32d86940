/*
 * Converts a CreateCredentialHandle to and from a SafeParcel object. writeToParcel puts the
 * pending intent at field 1 and the create response at field 2, inside an object header.
 * createFromParcel walks the fields between that header and its end and rebuilds the handle from
 * them. Both methods must use the same ids. The reader matches fields by id, so their order in the
 * stream does not matter.
 */
package credential.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.CreateCredentialResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CreateCredentialHandleCreator implements Parcelable.Creator<CreateCredentialHandle> {

    @Override
    @NonNull
    public CreateCredentialHandle createFromParcel(@NonNull Parcel in) {
        // validateObjectHeader consumes the header that beginObjectHeader wrote and returns the
        // absolute position where this object's fields stop.
        int end = SafeParcelReader.validateObjectHeader(in);

        PendingIntent pendingIntent = null;
        CreateCredentialResponse createCredentialResponse = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {

                case 1:
                    // The nested PendingIntent is rebuilt with its own CREATOR. If the writer left
                    // this field out, the value stays null.
                    pendingIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    createCredentialResponse = SafeParcelReader.createParcelable(in, header, CreateCredentialResponse.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by its encoded size, so a stream with extra fields
                    // still lines up on the next header.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Fails when reading did not stop exactly at end, so a wrong length is reported instead of
        // misaligning later reads.
        SafeParcelReader.ensureAtEnd(in, end);
        return new CreateCredentialHandle(pendingIntent, createCredentialResponse);
    }

    @Override
    @NonNull
    public CreateCredentialHandle[] newArray(int size) {
        // Required by Parcelable.Creator; every slot of the new array starts null.
        return new CreateCredentialHandle[size];
    }

    /**
     * getPendingIntent() becomes the constructor's first argument and getCreateCredentialResponse()
     * its second, so a round trip keeps each value in place.
     */
    public static void writeToParcel(CreateCredentialHandle instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, instance.getPendingIntent(), flags, false);
        SafeParcelWriter.writeParcelable(out, 2, instance.getCreateCredentialResponse(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
