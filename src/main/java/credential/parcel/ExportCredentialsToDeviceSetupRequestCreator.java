/*
 * Moves an ExportCredentialsToDeviceSetupRequest through a parcel as one SafeParcel object holding
 * a Uri at id 1 and a data bundle at id 2. writeToParcel opens the object, writes both values and
 * closes it with its length. createFromParcel uses that length to bound a loop that picks fields
 * by id and skips the rest. It then passes the two values to the constructor.
 */
package credential.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupRequest;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ExportCredentialsToDeviceSetupRequestCreator implements Parcelable.Creator<ExportCredentialsToDeviceSetupRequest> {

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupRequest createFromParcel(@NonNull Parcel parcel) {
        // Returns the absolute position just past this object's fields; both the loop and
        // ensureAtEnd compare against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Uri uri = null;
        Bundle data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The Uri is read with Uri.CREATOR, matching the Uri the writer passes to
                    // SafeParcelWriter.writeParcelable with flags.
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    // A missing id 2, as when getData() was null on the write side, leaves data
                    // null.
                    data = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // An unknown id is passed over by its stored size, which keeps later headers
                    // aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new ExportCredentialsToDeviceSetupRequest(uri, data);
    }

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupRequest[] newArray(int size) {
        // Required by Parcelable.Creator; every slot starts null.
        return new ExportCredentialsToDeviceSetupRequest[size];
    }

    public static void writeToParcel(ExportCredentialsToDeviceSetupRequest instance, Parcel out, int flags) {
        // getUri() is written as id 1 and getData() as id 2. Flags are passed only for the Uri.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, instance.getUri(), flags, false);
        SafeParcelWriter.writeBundle(out, 2, instance.getData(), false);
        // Must run after both writes, because it fills in the length that createFromParcel relies
        // on.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
