/*
 * Caller-side proxy for the projection interface: each method takes a fresh data parcel from zza,
 * writes its argument, passes it to zzH with a fixed code (1 for fromScreenLocation, 2 for
 * toScreenLocation, 3 for getVisibleRegion), reads the result from the parcel zzH returns and then
 * recycles that reply.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ProjectionProxy extends zza implements Projection {
	public ProjectionProxy(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
	}

	@Override
	public final IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
		Parcel data = zza();
		// The LatLng goes into the data parcel before zzH is called with code 2.
		zzc.zze(data, latLng);
		Parcel reply = zzH(2, data);
		// The point arrives as a strong binder that IObjectWrapper.Stub.asInterface turns into a
		// wrapper; it must be read before recycle, since a recycled parcel can no longer be used.
		IObjectWrapper point = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return point;
	}

	@Override
	public final LatLng fromScreenLocation(IObjectWrapper point) throws RemoteException {
		Parcel data = zza();
		zzc.zzg(data, point);
		Parcel reply = zzH(1, data);
		// The LatLng is rebuilt from the reply through its Parcelable CREATOR.
		LatLng latLng = zzc.zza(reply, LatLng.CREATOR);
		reply.recycle();
		return latLng;
	}

	@Override
	public final VisibleRegion getVisibleRegion() throws RemoteException {
		// No arguments are written, so the parcel from zza goes to zzH as it is.
		Parcel reply = zzH(3, zza());
		VisibleRegion visibleRegion = zzc.zza(reply, VisibleRegion.CREATOR);
		reply.recycle();
		return visibleRegion;
	}
}
