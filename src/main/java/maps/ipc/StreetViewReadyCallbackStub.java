/*
 * Receiving side of the panorama-ready callback, built like OnMapReadyCallbackStub: code 1 reads
 * one binder, resolves it to a StreetViewPanoramaDelegate and passes it to
 * onStreetViewPanoramaReady before writing a success reply. A same-process object implementing the
 * interface is used directly, any other binder is wrapped in StreetViewPanoramaDelegateProxy, and
 * a null binder becomes a null delegate.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class StreetViewReadyCallbackStub extends zzb implements StreetViewReadyCallback {
	public StreetViewReadyCallbackStub() {
		super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1:
				IBinder binder = parcel.readStrongBinder();
				StreetViewPanoramaDelegate delegate;
				// A null binder is passed on as a null delegate, so the handler can receive null.
				if (binder == null) {
					delegate = null;
				} else {
					// Same-process binders return the local object; remote ones get a proxy
					IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// The descriptor given to queryLocalInterface must equal the one the local
					// object was attached under; on a mismatch a same-process object is wrapped in
					// a proxy instead.
					if (localInterface instanceof StreetViewPanoramaDelegate) {
						delegate = (StreetViewPanoramaDelegate) localInterface;
					} else {
						delegate = new StreetViewPanoramaDelegateProxy(binder);
					}
				}
				zzc.zzc(parcel);
				onStreetViewPanoramaReady(delegate);
				reply.writeNoException();
				return true;
			// Unknown codes return false without writing to reply.
			default:
				return false;
		}
	}
}
