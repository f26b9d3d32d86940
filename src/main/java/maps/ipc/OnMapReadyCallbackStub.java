package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

/**
 * Receives the map-ready call and hands the decoded delegate to onMapReady.
 */
public abstract class OnMapReadyCallbackStub extends zzb implements OnMapReadyCallback {
	public OnMapReadyCallbackStub() {
		super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
	}

	@Override
	public final boolean zza(int i, Parcel parcel, Parcel out, int flags) throws RemoteException {
		switch (i) {
			case 1:
				IBinder strongBinder = parcel.readStrongBinder();
				GoogleMapDelegate delegate;

				// A null binder is passed on as a null delegate, so onMapReady must accept null.
				if (strongBinder == null) {
					delegate = null;
				} else {
					// Same-process binders return the local object; remote ones get a proxy
					IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
					if (localInterface instanceof GoogleMapDelegate) {
						delegate = (GoogleMapDelegate) localInterface;
					} else {
						delegate = new GoogleMapDelegateProxy(strongBinder);
					}
				}
				zzc.zzc(parcel);
				onMapReady(delegate);
				// Reached only if onMapReady returns normally; if it throws, no reply header is
				// written.
				out.writeNoException();
				return true;
			// Any other code returns false and writes nothing to the reply.
			default:
				return false;
		}
	}
}
