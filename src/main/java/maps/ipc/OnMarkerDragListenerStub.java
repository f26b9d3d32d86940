/*
 * Receiving side of the marker-drag callback: codes 1, 2 and 3 map to drag start, drag and drag
 * end, and each reads the same single marker binder before calling its handler. The cases break
 * out of the switch so one shared writeNoException and return true follow them, while any other
 * code returns false before reaching that point.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzz;

public abstract class OnMarkerDragListenerStub extends zzb implements OnMarkerDragListener {
	public OnMarkerDragListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			// Braces give each case its own scope, so every case can declare its own marker local.
			case 1: {
				zzaa marker = zzz.zzb(parcel.readStrongBinder());
				zzc.zzc(parcel);
				onMarkerDragStart(marker);
				break;
			}
			case 2: {
				zzaa marker = zzz.zzb(parcel.readStrongBinder());
				zzc.zzc(parcel);
				onMarkerDrag(marker);
				break;
			}
			case 3: {
				zzaa marker = zzz.zzb(parcel.readStrongBinder());
				zzc.zzc(parcel);
				onMarkerDragEnd(marker);
				break;
			}
			// Returning here skips the shared success reply below.
			default:
				return false;
		}
		reply.writeNoException();
		return true;
	}
}
