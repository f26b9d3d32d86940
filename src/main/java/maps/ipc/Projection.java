package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import wrapper.ObjectWrapper;

/**
 * Screen points travel as ObjectWrapper handles, while map positions are LatLng values.
 */
public interface Projection extends IInterface {
	@NonNull
	LatLng fromScreenLocation(@NonNull ObjectWrapper point) throws RemoteException;

	@NonNull
	VisibleRegion getVisibleRegion() throws RemoteException;

	@NonNull
	ObjectWrapper toScreenLocation(@NonNull LatLng location) throws RemoteException;
}
