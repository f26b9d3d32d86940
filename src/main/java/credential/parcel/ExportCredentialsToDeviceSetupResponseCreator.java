/*
 * Carries an ExportCredentialsToDeviceSetupResponse across a parcel as a SafeParcel object with
 * one bundle. writeToParcel writes getData() under id 1 between an object header and its length.
 * createFromParcel reads fields up to that length and keeps the id 1 bundle for the constructor.
 */
package credential.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One bundle at id 1. Every other id is handed to SafeParcelReader.skipUnknownField and not stored.
 */
public final class ExportCredentialsToDeviceSetupResponseCreator implements Parcelable.Creator<ExportCredentialsToDeviceSetupResponse> {

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupResponse createFromParcel(@NonNull Parcel parcel) {
        // The returned end is where this object's fields stop; the loop reads no further than
        // that.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Bundle data = null;
        // An empty object means the loop body never runs, so the response is built with a null
        // bundle.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // A repeated id 1 replaces the earlier bundle.
                data = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new ExportCredentialsToDeviceSetupResponse(data);
    }

    @NonNull
    @Override
    public ExportCredentialsToDeviceSetupResponse[] newArray(int size) {
        // Required by Parcelable.Creator; the array holds only nulls.
        return new ExportCredentialsToDeviceSetupResponse[size];
    }

    public static void writeToParcel(ExportCredentialsToDeviceSetupResponse instance, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // getData() is the only value written, and its id must stay 1 to match the reader's check.
        SafeParcelWriter.writeBundle(out, 1, instance.getData(), false);
        // Writes the length back at start, which gives the reader its end.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
