/*
 * Receiving side of the camera-move-canceled callback: the constructor hands zzb this interface's
 * descriptor, and zza routes transaction code 1 to onCameraMoveCanceled, which subclasses
 * implement.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class CameraMoveCanceledListenerStub extends zzb implements CameraMoveCanceledListener {
	public CameraMoveCanceledListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		// Code 1 carries no arguments, so only the empty success marker goes into the reply; any
		// other code returns false and leaves the reply untouched.
		switch (code) {
			case 1:
				onCameraMoveCanceled();
				reply.writeNoException();
				return true;
			default:
				return false;
		}
	}
}
