/*
 * Forwards each StreetViewPanoramaDelegate call to a panorama delegate behind a binder. Every
 * method starts from the parcel zza() returns, appends its arguments in a fixed order, and passes
 * it to zzH with the method's transaction code. It then recycles the parcel zzH returns after
 * reading any result from it. Booleans go through sendBoolean and readBoolean, so the write and
 * the int decoding live in one place. Listeners and IObjectWrapper arguments are written with
 * zzc.zzg, model objects with zzc.zze.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of a panorama in another process; transaction codes follow the declaration order
 * of StreetViewPanoramaDelegate, from 1.
 */
public final class StreetViewPanoramaDelegateProxy extends zza implements StreetViewPanoramaDelegate {
	public StreetViewPanoramaDelegateProxy(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
	}

	@Override
	public final StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException {
		Parcel reply = zzH(1, zza());
		StreetViewPanoramaCamera camera = zzc.zza(reply, StreetViewPanoramaCamera.CREATOR);
		reply.recycle();
		return camera;
	}

	@Override
	public final void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException {
		Parcel data = zza();
		zzc.zze(data, camera);
		data.writeLong(duration);
		zzH(2, data).recycle();
	}

	@Override
	public final void setOnPanoramaCameraChangeListener(StreetViewPanoramaOrientationCallback listener) throws RemoteException {
		Parcel data = zza();
		zzc.zzg(data, listener);
		zzH(3, data).recycle();
	}

	@Override
	public final IObjectWrapper orientationToPoint(StreetViewPanoramaOrientation orientation) throws RemoteException {
		Parcel data = zza();
		zzc.zze(data, orientation);
		Parcel reply = zzH(4, data);
		IObjectWrapper point = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return point;
	}

	@Override
	public final void setPanningGesturesEnabled(boolean isPanningGesturesEnabled) throws RemoteException {
		sendBoolean(5, isPanningGesturesEnabled);
	}

	@Override
	public final void setZoomGesturesEnabled(boolean isZoomGesturesEnabled) throws RemoteException {
		sendBoolean(6, isZoomGesturesEnabled);
	}

	@Override
	public final boolean isPanningGesturesEnabled() throws RemoteException {
		return readBoolean(7);
	}

	@Override
	public final void setOnPanoramaChangeListener(StreetViewPanoramaChangeListener listener) throws RemoteException {
		Parcel data = zza();
		zzc.zzg(data, listener);
		zzH(8, data).recycle();
	}

	@Override
	public final void setPosition(LatLng position) throws RemoteException {
		Parcel data = zza();
		zzc.zze(data, position);
		zzH(9, data).recycle();
	}

	@Override
	public final void setPanoramaId(String panoId) throws RemoteException {
		Parcel data = zza();
		data.writeString(panoId);
		zzH(10, data).recycle();
	}

	@Override
	public final void setPositionWithSource(LatLng position, StreetViewSource source) throws RemoteException {
		Parcel data = zza();
		zzc.zze(data, position);
		zzc.zze(data, source);
		zzH(11, data).recycle();
	}

	@Override
	public final boolean isZoomGesturesEnabled() throws RemoteException {
		return readBoolean(12);
	}

	@Override
	public final void setOnPanoramaClickListener(StreetViewPanoramaClickListener listener) throws RemoteException {
		Parcel data = zza();
		zzc.zzg(data, listener);
		zzH(13, data).recycle();
	}

	@Override
	public final boolean isUserNavigationEnabled() throws RemoteException {
		return readBoolean(14);
	}

	@Override
	public final void setPositionWithRadius(LatLng position, int radius) throws RemoteException {
		Parcel data = zza();
		zzc.zze(data, position);
		data.writeInt(radius);
		zzH(15, data).recycle();
	}

	@Override
	public final StreetViewPanoramaLocation getPanoramaLocation() throws RemoteException {
		Parcel reply = zzH(16, zza());
		StreetViewPanoramaLocation location = zzc.zza(reply, StreetViewPanoramaLocation.CREATOR);
		reply.recycle();
		return location;
	}

	@Override
	public final StreetViewPanoramaOrientation pointToOrientation(IObjectWrapper point) throws RemoteException {
		Parcel data = zza();
		zzc.zzg(data, point);
		Parcel reply = zzH(17, data);
		StreetViewPanoramaOrientation orientation = zzc.zza(reply, StreetViewPanoramaOrientation.CREATOR);
		reply.recycle();
		return orientation;
	}

	@Override
	public final void setUserNavigationEnabled(boolean isUserNavigationEnabled) throws RemoteException {
		sendBoolean(18, isUserNavigationEnabled);
	}

	@Override
	public final void setOnPanoramaLoadedListener(StreetViewPanoramaLoadedListener listener) throws RemoteException {
		Parcel data = zza();
		zzc.zzg(data, listener);
		zzH(19, data).recycle();
	}

	@Override
	public final void setStreetNamesEnabled(boolean isStreetNamesEnabled) throws RemoteException {
		sendBoolean(20, isStreetNamesEnabled);
	}

	@Override
	public final boolean isStreetNamesEnabled() throws RemoteException {
		return readBoolean(21);
	}

	@Override
	public final void setPositionWithRadiusAndSource(LatLng position, int radius, StreetViewSource source) throws RemoteException {
		Parcel data = zza();
		zzc.zze(data, position);
		data.writeInt(radius);
		zzc.zze(data, source);
		zzH(22, data).recycle();
	}

	/**
	 * Shared by the four boolean setters; the value is written with zzc.zzd and nothing is read
	 * back.
	 */
	private void sendBoolean(int code, boolean value) throws RemoteException {
		Parcel data = zza();
		zzc.zzd(data, value);
		zzH(code, data).recycle();
	}

	/**
	 * Decodes the first int of the returned parcel as the flag: 1 gives true, 0 gives false, and
	 * any other nonzero value also gives true.
	 */
	private boolean readBoolean(int code) throws RemoteException {
		Parcel reply = zzH(code, zza());
		boolean value = reply.readInt() != 0;
		reply.recycle();
		return value;
	}
}
