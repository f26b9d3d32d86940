/*
 * Receiving side of the marker-click callback: for code 1 it obtains a zzaa marker from the
 * incoming binder through zzz.zzb, calls onMarkerClick, and writes the boolean result after the
 * success marker.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzz;

public abstract class OnMarkerClickListenerStub extends zzb implements OnMarkerClickListener {
	public OnMarkerClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				zzaa marker = zzz.zzb(parcel.readStrongBinder());
				zzc.zzc(parcel);
				boolean consumed = onMarkerClick(marker);
				reply.writeNoException();
				// The boolean follows writeNoException, giving the reply the same layout as the
				// my-location-button stub.
				zzc.zzd(reply, consumed);
				return true;
			// Unknown codes return false and leave reply empty.
			default:
				return false;
		}
	}
}
