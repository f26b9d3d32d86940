/*
 * Receiving side of the camera-move-started callback: code 1 is decoded into an int reason and
 * passed to onCameraMoveStarted, which subclasses implement.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class CameraMoveStartedListenerStub extends zzb implements CameraMoveStartedListener {
	public CameraMoveStartedListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				// The reason is the only argument in the parcel and is read before zzc.zzc and the
				// handler run; an unknown code returns false without writing to reply.
				int reason = parcel.readInt();
				zzc.zzc(parcel);
				onCameraMoveStarted(reason);
				reply.writeNoException();
				return true;
			default:
				return false;
		}
	}
}
