/*
 * Receiving side of the map-ready callback: for code 1 it reads one binder, turns it into a
 * GoogleMapDelegate and passes it to onMapReady before writing a success reply. A null binder
 * yields a null delegate; otherwise a same-process object that already implements
 * GoogleMapDelegate is used as is, and any other binder is wrapped in GoogleMapDelegateProxy.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMapReadyCallbackStub extends zzb implements OnMapReadyCallback {
	public OnMapReadyCallbackStub() {
		super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				IBinder binder = parcel.readStrongBinder();
				GoogleMapDelegate delegate;

				// A null binder is passed on as a null delegate, so onMapReady implementations can
				// receive null.
				if (binder == null) {
					delegate = null;
				} else {
					// Same-process binders return the local object; remote ones get a proxy
					IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
					// The descriptor given to queryLocalInterface must equal the one the local
					// object was attached under; on a mismatch even a same-process object goes
					// down the proxy branch.
					if (localInterface instanceof GoogleMapDelegate) {
						delegate = (GoogleMapDelegate) localInterface;
					} else {
						delegate = new GoogleMapDelegateProxy(binder);
					}
				}
				zzc.zzc(parcel);
				onMapReady(delegate);
				reply.writeNoException();
				return true;
			default:
				return false;
		}
	}
}
