package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import wrapper.ObjectWrapper;

/**
 * Screen points travel as ObjectWrapper handles, while map positions are LatLng values.
 */
public interface Projection extends IInterface {
	@annotation.NonNull
	LatLng fromScreenLocation(@annotation.NonNull ObjectWrapper point) throws RemoteException;

	@annotation.NonNull
	VisibleRegion getVisibleRegion() throws RemoteException;

	@annotation.NonNull
	ObjectWrapper toScreenLocation(@annotation.NonNull LatLng location) throws RemoteException;
}
