/*
 * Receiving side of the snapshot callback: zza decodes the parcel according to the transaction
 * code, hands the result to the matching SnapshotReadyCallback method, and then writes one shared
 * success reply.
 */
package maps.ipc;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Code 1 carries a Bitmap value and code 2 an IObjectWrapper binder; each goes to its own handler.
 */
public abstract class SnapshotReadyCallbackStub extends zzb implements SnapshotReadyCallback {
	public SnapshotReadyCallbackStub() {
		super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				// The Bitmap is rebuilt through Bitmap.CREATOR; no other value is read from the
				// parcel for this code.
				Bitmap bitmap = zzc.zza(parcel, Bitmap.CREATOR);
				zzc.zzc(parcel);
				onSnapshotBitmap(bitmap);
				break;
			case 2:
				// The snapshot handle comes back as a strong binder, wrapped by
				// IObjectWrapper.Stub.asInterface.
				IObjectWrapper snapshot = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
				zzc.zzc(parcel);
				onSnapshotWrapped(snapshot);
				break;
			// Only codes 1 and 2 reach the shared writeNoException; any other code returns false
			// with an empty reply.
			default:
				return false;
		}
		reply.writeNoException();
		return true;
	}
}
