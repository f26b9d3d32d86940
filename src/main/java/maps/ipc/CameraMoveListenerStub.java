/*
 * Receiving side of the camera-move callback: the constructor gives zzb this interface's
 * descriptor, and zza maps code 1 to onCameraMove, then writes an exception-free reply; other
 * codes return false.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class CameraMoveListenerStub extends zzb implements CameraMoveListener {
	public CameraMoveListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				onCameraMove();
				reply.writeNoException();
				return true;
			default:
				return false;
		}
	}
}
