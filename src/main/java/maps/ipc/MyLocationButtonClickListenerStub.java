/*
 * Receiving side of the my-location-button click callback: code 1 calls onMyLocationButtonClick
 * and sends its boolean result back in the reply.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class MyLocationButtonClickListenerStub extends zzb implements MyLocationButtonClickListener {
	public MyLocationButtonClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				boolean consumed = onMyLocationButtonClick();
				// consumed is written after writeNoException, so the reply holds the success
				// marker first and the boolean second.
				reply.writeNoException();
				zzc.zzd(reply, consumed);
				return true;
			// Any other code returns false and writes nothing to reply.
			default:
				return false;
		}
	}
}
