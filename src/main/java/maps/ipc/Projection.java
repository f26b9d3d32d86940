/*
 * Binder interface translating between screen points and map coordinates and reporting the
 * currently visible region; ProjectionProxy implements each method as a call through a binder.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Screen points travel as IObjectWrapper handles, while map positions are LatLng values.
 */
public interface Projection extends IInterface {
	/**
	 * Inverse of toScreenLocation: a wrapped screen point in, a LatLng out.
	 */
	@NonNull
	LatLng fromScreenLocation(@NonNull IObjectWrapper point) throws RemoteException;

	@NonNull
	VisibleRegion getVisibleRegion() throws RemoteException;

	@NonNull
	IObjectWrapper toScreenLocation(@NonNull LatLng location) throws RemoteException;
}
